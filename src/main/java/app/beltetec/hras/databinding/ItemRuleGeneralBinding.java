/*
 * Links the item_rule_general layout to typed view references. inflate builds the tree and hands
 * its root to bind. bind looks up five children in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. mMainLayout is taken from the
 * root itself rather than from a lookup.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, so a binding refers to a single
 * inflated tree.
 */
public final class ItemRuleGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImagess;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final CircleImageView profileImage;

  private ItemRuleGeneralBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llItem,
      @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImagess,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImagess = mLayoutImagess;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the new root, not the parent, reaches bind. A true
   * attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemRuleGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rule_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break reports the first missing view in
    // this order. For example, with llItem and mTxtJudul both absent, only llItem is named.
    missingId: {
      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutImagess;
      CardView mLayoutImagess = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagess == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast, so mMainLayout and getRoot return the same
      // object, and a wrong root type throws ClassCastException.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      // The resource ID is profile_image while the field is profileImage, so errors show the
      // resource name.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ItemRuleGeneralBinding((ConstraintLayout) rootView, llItem, mIconStatus,
          mLayoutImagess, mMainLayout, mTxtJudul, profileImage);
    }
    // Turns the failing int ID into its resource name; getResourceName throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
