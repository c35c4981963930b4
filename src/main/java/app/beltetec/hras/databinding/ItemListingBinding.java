/*
 * Wraps the item_listing layout, a LinearLayout root with four LoaderTextViews, one
 * LoaderImageView and one RelativeLayout below it, as typed non-null fields. inflate produces the
 * root and bind resolves the six descendants in order, throwing with the first absent id's name.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;

public final class ItemListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderTextView mAlamatDetail;

  @NonNull
  public final LoaderTextView mHarga;

  @NonNull
  public final LoaderImageView mImage;

  @NonNull
  public final LoaderTextView mJudul;

  @NonNull
  public final RelativeLayout mLayoutEdit;

  @NonNull
  public final LoaderTextView mUkuran;

  /**
   * Private; instances come only from bind, after all six lookups returned non-null views.
   */
  private ItemListingBinding(@NonNull LinearLayout rootView, @NonNull LoaderTextView mAlamatDetail,
      @NonNull LoaderTextView mHarga, @NonNull LoaderImageView mImage,
      @NonNull LoaderTextView mJudul, @NonNull RelativeLayout mLayoutEdit,
      @NonNull LoaderTextView mUkuran) {
    this.rootView = rootView;
    this.mAlamatDetail = mAlamatDetail;
    this.mHarga = mHarga;
    this.mImage = mImage;
    this.mJudul = mJudul;
    this.mLayoutEdit = mLayoutEdit;
    this.mUkuran = mUkuran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the item root, not the parent, is returned; a true
    // attachToParent then calls addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all six ids below it; the root is cast only when
   * building, so a wrong root type surfaces as a ClassCastException after the lookups succeed.
   */
  @NonNull
  public static ItemListingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mAlamatDetail;
      // findChildViewById searches below the root and returns null on a miss; its result is cast
      // to LoaderTextView, so a view of another class under this id fails with a
      // ClassCastException.
      LoaderTextView mAlamatDetail = ViewBindings.findChildViewById(rootView, id);
      if (mAlamatDetail == null) {
        break missingId;
      }

      id = R.id.mHarga;
      LoaderTextView mHarga = ViewBindings.findChildViewById(rootView, id);
      if (mHarga == null) {
        break missingId;
      }

      id = R.id.mImage;
      LoaderImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mJudul;
      LoaderTextView mJudul = ViewBindings.findChildViewById(rootView, id);
      if (mJudul == null) {
        break missingId;
      }

      id = R.id.mLayoutEdit;
      RelativeLayout mLayoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutEdit == null) {
        break missingId;
      }

      id = R.id.mUkuran;
      LoaderTextView mUkuran = ViewBindings.findChildViewById(rootView, id);
      if (mUkuran == null) {
        break missingId;
      }

      return new ItemListingBinding((LinearLayout) rootView, mAlamatDetail, mHarga, mImage, mJudul,
          mLayoutEdit, mUkuran);
    }
    // getResourceName turns the stored id into package:type/entry form, e.g. ending in :id/mHarga
    // when mHarga is the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
