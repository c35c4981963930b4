/*
 * Holds typed references to the views of one inflated item_mutasi layout: an image, three
 * LinearLayouts, a CardView, three TextViews, a plain View and the root repeated as mMainLayout.
 * Both inflate overloads inflate the layout and give the root to bind. bind looks up nine children
 * by id in a fixed order and throws a NullPointerException naming the first absent one. Only bind
 * calls the private constructor, so a returned binding never carries a null field.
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

public final class ItemMutasiBinding implements ViewBinding {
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
   * Same object as getRoot's result, so a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final View vw1;

  /**
   * rootView and mMainLayout receive the same object from bind, so the binding holds the root
   * twice.
   */
  private ItemMutasiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTipe,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView txtFrom, @NonNull TextView txtTanggal, @NonNull TextView txtTo,
      @NonNull View vw1) {
    this.rootView = rootView;
    this.imgTipe = imgTipe;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.txtFrom = txtFrom;
    this.txtTanggal = txtTanggal;
    this.txtTo = txtTo;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMutasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent. A parent,
    // when given, still supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.item_mutasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMutasiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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

      // No lookup happens for mMainLayout, so id keeps the mLayoutImages id. A root that is not a
      // ConstraintLayout throws ClassCastException here, after five successful lookups.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      return new ItemMutasiBinding((ConstraintLayout) rootView, imgTipe, llArrow, llDetail, llItem,
          mLayoutImages, mMainLayout, txtFrom, txtTanggal, txtTo, vw1);
    }
    // Reached only by a break. For example, if txtTanggal is absent, id is its id and the message
    // names it, while txtTo and vw1 are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
