/*
 * Binds the item_gaji layout to typed view references, so callers reach its image, text, container
 * and divider views without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind checks for every required child and then calls the private
 * constructor; it is also the entry point for a root that was inflated elsewhere. The resulting
 * object only holds references and adds no behaviour of its own, so all state lives in the views
 * it points to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemGajiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and getRoot refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView txtBulan;

  @NonNull
  public final TextView txtGaji;

  @NonNull
  public final View vw1;

  private ItemGajiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTipe,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView txtBulan, @NonNull TextView txtGaji,
      @NonNull View vw1) {
    this.rootView = rootView;
    this.imgTipe = imgTipe;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.txtBulan = txtBulan;
    this.txtGaji = txtGaji;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGajiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent-derived layout params and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGajiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while leaving attachment to the flag below; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_gaji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGajiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of producing the not-found
      // message.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtBulan;
      TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
      if (txtBulan == null) {
        break missingId;
      }

      id = R.id.txtGaji;
      TextView txtGaji = ViewBindings.findChildViewById(rootView, id);
      if (txtGaji == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      return new ItemGajiBinding((ConstraintLayout) rootView, imgTipe, llArrow, llDetail, llItem,
          mLayoutImages, mMainLayout, txtBulan, txtGaji, vw1);
    }
    // Reached only via break, so id still holds the last ID tried; e.g. if txtBulan was found but
    // txtGaji was not, this names txtGaji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
