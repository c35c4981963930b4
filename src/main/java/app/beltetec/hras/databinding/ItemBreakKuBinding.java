/*
 * Binds the views of the item_break_ku layout to typed fields. inflate builds the tree from the
 * layout and hands the root to bind. bind looks up eleven descendants in declaration order, binds
 * the root itself as mMainLayout, and passes all of them to the private constructor. The first
 * lookup that returns null ends the search and becomes the id named in the thrown
 * NullPointerException, so a binding is never returned with a missing view.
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

public final class ItemBreakKuBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot and the same object as mMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * The root itself rather than a descendant, so changes made through this field and through
   * getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtStart;

  /**
   * A TableRow; its lookup fails with a ClassCastException rather than the missing-view error if
   * the view with this id is another type.
   */
  @NonNull
  public final TableRow trDurasi;

  @NonNull
  public final TextView txtDurasi;

  @NonNull
  public final TextView txtGMT;

  @NonNull
  public final TextView txtTipe;

  @NonNull
  public final TextView txtVia;

  /**
   * Plain View type, so bind checks only that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View vw1;

  /**
   * Private, so bind, which has located every view first, is the only way to obtain an instance.
   */
  private ItemBreakKuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTipe,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtStart,
      @NonNull TableRow trDurasi, @NonNull TextView txtDurasi, @NonNull TextView txtGMT,
      @NonNull TextView txtTipe, @NonNull TextView txtVia, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgTipe = imgTipe;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtStart = mTxtStart;
    this.trDurasi = trDurasi;
    this.txtDurasi = txtDurasi;
    this.txtGMT = txtGMT;
    this.txtTipe = txtTipe;
    this.txtVia = txtVia;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakKuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against a
    // container and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakKuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the inflated root, which bind casts to ConstraintLayout.
    // Returning the parent instead would break that cast, and the parent here still provides
    // layout params.
    View root = inflater.inflate(R.layout.item_break_ku, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakKuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break exits this block with id set to the last id tried, which is the one not found.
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

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, so the root's own mMainLayout id is bound
      // by casting. A non-ConstraintLayout root throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtStart;
      TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStart == null) {
        break missingId;
      }

      id = R.id.trDurasi;
      TableRow trDurasi = ViewBindings.findChildViewById(rootView, id);
      if (trDurasi == null) {
        break missingId;
      }

      id = R.id.txtDurasi;
      TextView txtDurasi = ViewBindings.findChildViewById(rootView, id);
      if (txtDurasi == null) {
        break missingId;
      }

      id = R.id.txtGMT;
      TextView txtGMT = ViewBindings.findChildViewById(rootView, id);
      if (txtGMT == null) {
        break missingId;
      }

      id = R.id.txtTipe;
      TextView txtTipe = ViewBindings.findChildViewById(rootView, id);
      if (txtTipe == null) {
        break missingId;
      }

      id = R.id.txtVia;
      TextView txtVia = ViewBindings.findChildViewById(rootView, id);
      if (txtVia == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // The cast for rootView repeats the one already done for mMainLayout, so it cannot fail at
      // this point.
      return new ItemBreakKuBinding((ConstraintLayout) rootView, imgTipe, llDetail, llItem,
          mLayoutImages, mMainLayout, mTxtStart, trDurasi, txtDurasi, txtGMT, txtTipe, txtVia, vw1);
    }
    // For example, if txtGMT is absent, the lookups from imgTipe through txtDurasi succeed and the
    // break leaves id at R.id.txtGMT. getResourceName then gives its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
