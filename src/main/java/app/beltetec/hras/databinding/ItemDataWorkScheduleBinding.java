/*
 * Binds a work-schedule list item that holds an edit icon, a container layout, a dot view, and
 * four text fields. Inflation and binding follow the same route as the other item bindings:
 * inflate, then bind. Here the root is exposed as cardLayout rather than mMainLayout. bind casts
 * the root first and then checks six children in order, throwing with the name of the first one
 * that is missing.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Only bind constructs it, after all six child lookups have succeeded.
 */
public final class ItemDataWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, taken from the root by a cast, not found by id.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView imgEditJadwal;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtBreakEnd;

  @NonNull
  public final TextView txtBreakStart;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final View vwdot;

  private ItemDataWorkScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView imgEditJadwal,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtBreakEnd,
      @NonNull TextView txtBreakStart, @NonNull TextView txtNama, @NonNull TextView txtTanggal,
      @NonNull View vwdot) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgEditJadwal = imgEditJadwal;
    this.mLayoutNews = mLayoutNews;
    this.txtBreakEnd = txtBreakEnd;
    this.txtBreakStart = txtBreakStart;
    this.txtNama = txtNama;
    this.txtTanggal = txtTanggal;
    this.vwdot = vwdot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout params, and addView runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_data_work_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataWorkScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is written; it needs no id because it cannot break, and a
      // non-ConstraintLayout root throws ClassCastException before any child is checked.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.imgEditJadwal;
      ImageView imgEditJadwal = ViewBindings.findChildViewById(rootView, id);
      if (imgEditJadwal == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.txtBreakEnd;
      TextView txtBreakEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtBreakEnd == null) {
        break missingId;
      }

      id = R.id.txtBreakStart;
      TextView txtBreakStart = ViewBindings.findChildViewById(rootView, id);
      if (txtBreakStart == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // vwdot is checked last, so a missing vwdot is reported only when the other five children
      // exist.
      id = R.id.vwdot;
      View vwdot = ViewBindings.findChildViewById(rootView, id);
      if (vwdot == null) {
        break missingId;
      }

      return new ItemDataWorkScheduleBinding((ConstraintLayout) rootView, cardLayout, imgEditJadwal,
          mLayoutNews, txtBreakEnd, txtBreakStart, txtNama, txtTanggal, vwdot);
    }
    // id is definitely set here, because every break follows an id assignment; for example, a
    // missing txtNama leaves id as R.id.txtNama.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
