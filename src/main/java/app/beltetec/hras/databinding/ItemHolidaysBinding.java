/*
 * Holds typed references to the item_holidays layout's views. The root ConstraintLayout doubles as
 * the card container, and six children hold a dot, a container and four text fields. The inflate
 * overloads create the tree and end in bind, which resolves those children and builds the holder
 * through the private constructor.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemHolidaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns, not to a nested card.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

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

  private ItemHolidaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView txtBreakEnd, @NonNull TextView txtBreakStart, @NonNull TextView txtNama,
      @NonNull TextView txtTanggal, @NonNull View vwdot) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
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
    // Returns the root as supplied to bind, which inflate may or may not have attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ItemHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params;
    // attachment then depends only on attachToParent.
    View root = inflater.inflate(R.layout.item_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidaysBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The cast runs before any ID is assigned, so if the root is not a ConstraintLayout the
      // ClassCastException escapes bind and the not-found path is never reached.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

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

      // vwdot is typed as plain View, so a view of any class with this ID satisfies the lookup.
      id = R.id.vwdot;
      View vwdot = ViewBindings.findChildViewById(rootView, id);
      if (vwdot == null) {
        break missingId;
      }

      return new ItemHolidaysBinding((ConstraintLayout) rootView, cardLayout, mLayoutNews,
          txtBreakEnd, txtBreakStart, txtNama, txtTanggal, vwdot);
    }
    // Because the checks run in field order, only the earliest of several absent children is
    // named, e.g. mLayoutNews rather than txtNama.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
