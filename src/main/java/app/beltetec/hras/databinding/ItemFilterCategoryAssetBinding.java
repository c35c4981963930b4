/*
 * Binds the item_filter_category_asset layout to final fields for its radio button, label and an
 * inner container. The inflate overloads create the view tree and pass it to bind. bind requires
 * all three children and otherwise throws, naming the first one that is missing.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemFilterCategoryAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RadioButton rbCategory;

  @NonNull
  public final TextView txtCategory;

  private ItemFilterCategoryAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RadioButton rbCategory,
      @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rbCategory = rbCategory;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent contributes only layout parameters until the addView below.
    View root = inflater.inflate(R.layout.item_filter_category_asset, parent, false);
    if (attachToParent) {
      // Runs only when attaching, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryAssetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The three lookups stop at the first null. For example, a missing rb_category leaves id at
    // R.id.rb_category, so txtCategory is never searched and that id is reported.
    missingId: {
      id = R.id.container_layout;
      // Searches descendants only; a match of another class fails with ClassCastException rather
      // than returning null.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rb_category;
      RadioButton rbCategory = ViewBindings.findChildViewById(rootView, id);
      if (rbCategory == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child was found.
      return new ItemFilterCategoryAssetBinding((ConstraintLayout) rootView, containerLayout,
          rbCategory, txtCategory);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
