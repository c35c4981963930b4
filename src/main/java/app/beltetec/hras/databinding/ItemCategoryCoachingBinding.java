/*
 * Binds R.layout.item_category_coaching, a ConstraintLayout root holding two ImageViews, a
 * CardView and a TextView. inflate creates the root and hands it to bind. bind looks up those four
 * children by id in order and throws, naming the first one missing. mMainLayout is not searched
 * for: bind takes it from the root view, so it and getRoot refer to the same object.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemCategoryCoachingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Holds the same ConstraintLayout as rootView, so any change made through either field affects
   * the one root view.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView txtName;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private ItemCategoryCoachingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView13, @NonNull ImageView imgLogo, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imgLogo = imgLogo;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated ConstraintLayout that bind casts. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_coaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCoachingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks among the root's children, not
      // at the root itself. This line cannot trigger the missing-id path. A root of the wrong type
      // throws ClassCastException here, before txtName is checked.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor. Both casts yield the same object.
      return new ItemCategoryCoachingBinding((ConstraintLayout) rootView, imageView13, imgLogo,
          mLayoutImages, mMainLayout, txtName);
    }
    // Reached only after one of the four breaks, so id names imageView13, imgLogo, mLayoutImages
    // or txtName, never mMainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
