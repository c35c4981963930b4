/*
 * Holds typed references to one inflated item_jadwal_kerja layout: its CardView root and six
 * children, so callers need not call findViewById again. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child by id, stops at the first one it cannot find
 * and throws with that id's resource name. getRoot returns the view to attach or show, and every
 * field is final, set once by the private constructor.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemJadwalKerjaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cardLayout;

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

  private ItemJadwalKerjaBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtBreakEnd,
      @NonNull TextView txtBreakStart, @NonNull TextView txtNama, @NonNull TextView txtTanggal,
      @NonNull View vwdot) {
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
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached to nothing and has no container to build
   * layout params from.
   */
  @NonNull
  public static ItemJadwalKerjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJadwalKerjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent, and the add below then happens explicitly. Passing attachToParent as true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jadwal_kerja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJadwalKerjaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first view not found. For example, if txtNama is absent, the error names that resource
    // and txtTanggal and vwdot are never checked.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing id can be reported.
      CardView cardView = (CardView) rootView;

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

      id = R.id.vwdot;
      View vwdot = ViewBindings.findChildViewById(rootView, id);
      if (vwdot == null) {
        break missingId;
      }

      return new ItemJadwalKerjaBinding((CardView) rootView, cardView, mLayoutNews, txtBreakEnd,
          txtBreakStart, txtNama, txtTanggal, vwdot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, not the raw int, so a layout that lacks any
    // required id never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
