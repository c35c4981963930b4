/*
 * Gives typed access to one inflated item_last_reprimand layout: a ConstraintLayout root holding a
 * CardView, a TableLayout and four TextViews. inflate creates the tree and passes it to bind. bind
 * looks up the six children in field order and either builds the binding or throws, naming the
 * first id it could not find. Callers show the layout through getRoot and fill the text fields
 * directly.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemLastReprimandBinding implements ViewBinding {
  /**
   * The root has no public twin field here; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtKategoriLast;

  @NonNull
  public final TextView txtTanggalLast;

  private ItemLastReprimandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull TableLayout tbLast, @NonNull TextView txtCatatanLast,
      @NonNull TextView txtCreatorLast, @NonNull TextView txtKategoriLast,
      @NonNull TextView txtTanggalLast) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.tbLast = tbLast;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtKategoriLast = txtKategoriLast;
    this.txtTanggalLast = txtTanggalLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastReprimandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastReprimandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_last_reprimand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastReprimandBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when the block is left early it still names the view
    // that failed. If txtCreatorLast is absent, txtKategoriLast and txtTanggalLast are never
    // looked up.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.tbLast;
      // The generic lookup casts to TableLayout at this assignment, so a view with this id but
      // another type throws ClassCastException rather than being treated as missing.
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.txtCatatanLast;
      TextView txtCatatanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatanLast == null) {
        break missingId;
      }

      id = R.id.txtCreatorLast;
      TextView txtCreatorLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorLast == null) {
        break missingId;
      }

      id = R.id.txtKategoriLast;
      TextView txtKategoriLast = ViewBindings.findChildViewById(rootView, id);
      if (txtKategoriLast == null) {
        break missingId;
      }

      id = R.id.txtTanggalLast;
      TextView txtTanggalLast = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalLast == null) {
        break missingId;
      }

      // The only cast of the root, made after all six lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here, and only once every child has been found.
      return new ItemLastReprimandBinding((ConstraintLayout) rootView, cardView2, tbLast,
          txtCatatanLast, txtCreatorLast, txtKategoriLast, txtTanggalLast);
    }
    // This converts the int id to its resource name so the message can be read. It runs only on an
    // early break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
