/*
 * Wraps R.layout.item_category_asset, whose root is a ConstraintLayout, and exposes its one
 * required TextView. inflate builds the layout and calls bind. bind finds the TextView by id, or
 * throws a NullPointerException naming that id when it is absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemCategoryAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemCategoryAsset;

  /**
   * The constructor is private, so every instance passes through bind's null check first.
   */
  private ItemCategoryAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemCategoryAsset) {
    this.rootView = rootView;
    this.tvItemCategoryAsset = tvItemCategoryAsset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_category_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvItemCategoryAsset;
      TextView tvItemCategoryAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategoryAsset == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. A root of any other type
      // throws ClassCastException here.
      return new ItemCategoryAssetBinding((ConstraintLayout) rootView, tvItemCategoryAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
