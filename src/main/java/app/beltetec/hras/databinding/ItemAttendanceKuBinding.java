/*
 * Binds the views of the item_attendance_ku layout into one object of final, non-null fields, from
 * a fresh inflation or from an existing view. Each inflate overload hands its view to bind, which
 * checks twelve child ids in a fixed order and throws a NullPointerException naming the first
 * absent one. The root ConstraintLayout is stored as both rootView and mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemAttendanceKuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed as TableRow here, so the layout's llTerlambat must be a TableRow or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TableRow llTerlambat;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView txtAbsen;

  @NonNull
  public final TextView txtGMT;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTerlambat;

  @NonNull
  public final TextView txtVia;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vw1;

  private ItemAttendanceKuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTipe,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull TableRow llTerlambat, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView txtAbsen, @NonNull TextView txtGMT,
      @NonNull TextView txtID, @NonNull TextView txtTanggal, @NonNull TextView txtTerlambat,
      @NonNull TextView txtVia, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgTipe = imgTipe;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llTerlambat = llTerlambat;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.txtAbsen = txtAbsen;
    this.txtGMT = txtGMT;
    this.txtID = txtID;
    this.txtTanggal = txtTanggal;
    this.txtTerlambat = txtTerlambat;
    this.txtVia = txtVia;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout as mMainLayout.
    return rootView;
  }

  @NonNull
  public static ItemAttendanceKuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere and its root
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceKuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; parent, if given, is used only for
    // layout params here.
    View root = inflater.inflate(R.layout.item_attendance_ku, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Shares bind with direct callers, so inflated and existing views go through identical checks.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_attendance_ku; the casts below throw
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ItemAttendanceKuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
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

      id = R.id.llTerlambat;
      TableRow llTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (llTerlambat == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no missing-view case exists for it.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtAbsen;
      TextView txtAbsen = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsen == null) {
        break missingId;
      }

      id = R.id.txtGMT;
      TextView txtGMT = ViewBindings.findChildViewById(rootView, id);
      if (txtGMT == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTerlambat;
      TextView txtTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (txtTerlambat == null) {
        break missingId;
      }

      id = R.id.txtVia;
      TextView txtVia = ViewBindings.findChildViewById(rootView, id);
      if (txtVia == null) {
        break missingId;
      }

      // Checked last, so vw1 is reported only when every earlier view was found.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      return new ItemAttendanceKuBinding((ConstraintLayout) rootView, imgTipe, llDetail, llItem,
          llTerlambat, mLayoutImages, mMainLayout, txtAbsen, txtGMT, txtID, txtTanggal,
          txtTerlambat, txtVia, vw1);
    }
    // id still holds the lookup that broke out, for example R.id.llItem if llItem was the first
    // absent view, and getResourceName turns it into a readable name such as package:id/llItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
