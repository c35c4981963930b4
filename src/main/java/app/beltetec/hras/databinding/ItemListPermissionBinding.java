/*
 * Binds the item_list_permission layout to typed final fields. The inflate overloads create the
 * tree and call bind. bind looks up ll1, mIconStatus, mLayoutImages, mLayoutNews and txtRule by id
 * in that order and aliases the ConstraintLayout root as mMainLayout. It throws a
 * NullPointerException naming the first id not found.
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

public final class ItemListPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ImageView mIconStatus;

  /**
   * Typed CardView, so the view with this id must be a CardView or one of its subclasses.
   */
  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView txtRule;

  private ItemListPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImages,
      @NonNull LinearLayout mLayoutNews, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView txtRule) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutNews = mLayoutNews;
    this.mMainLayout = mMainLayout;
    this.txtRule = txtRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; addView below attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so after a break it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      // Set between the lookups without touching id. If the root is not a ConstraintLayout, the
      // cast throws a ClassCastException after the four earlier lookups have passed.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtRule;
      TextView txtRule = ViewBindings.findChildViewById(rootView, id);
      if (txtRule == null) {
        break missingId;
      }

      // Returned only when all five lookups succeed; the root is cast again for the private
      // rootView field, the same object as mMainLayout.
      return new ItemListPermissionBinding((ConstraintLayout) rootView, ll1, mIconStatus,
          mLayoutImages, mLayoutNews, mMainLayout, txtRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
