/*
 * Binds the item_sort layout, whose root is a LinearLayout, to typed fields for the check image
 * mImageCheck, the text view mTxtSort and mItemSort, which is the root itself. inflate inflates
 * the layout and passes it to bind. bind looks up the two children and either returns a complete
 * binding or throws, naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageCheck;

  @NonNull
  public final LinearLayout mItemSort;

  @NonNull
  public final TextView mTxtSort;

  /**
   * bind passes the same object as rootView and mItemSort, so changes made through either field
   * act on one view.
   */
  private ItemSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageCheck,
      @NonNull LinearLayout mItemSort, @NonNull TextView mTxtSort) {
    this.rootView = rootView;
    this.mImageCheck = mImageCheck;
    this.mItemSort = mItemSort;
    this.mTxtSort = mTxtSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two ids are looked up. mItemSort sits between them in field order but is not searched,
    // so the error can only name mImageCheck or mTxtSort.
    missingId: {
      id = R.id.mImageCheck;
      ImageView mImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (mImageCheck == null) {
        break missingId;
      }

      // A cast rather than a lookup, because this view is the root; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout mItemSort = (LinearLayout) rootView;

      id = R.id.mTxtSort;
      TextView mTxtSort = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSort == null) {
        break missingId;
      }

      return new ItemSortBinding((LinearLayout) rootView, mImageCheck, mItemSort, mTxtSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
