/*
 * Links the item_role_web layout to typed view references, including a nested RecyclerView.
 * inflate builds the tree and passes its root to bind. bind checks seven children by ID in order
 * and throws for the first one it cannot find. mMainLayout is the root itself, not a child, so a
 * successful binding needs a ConstraintLayout root plus all seven children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and assigned once from bind's results, so a binding stays tied to the tree
 * it was built from.
 */
public final class ItemRoleWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final LinearLayout llExpand;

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

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ItemRoleWebBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView childRv,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImagess, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtJudul, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.llExpand = llExpand;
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
  public static ItemRoleWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind; attaching is done
    // separately with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_role_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleWebBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing ID in place. For example, if
    // child_rv is absent, nothing after it is searched and the message names child_rv.
    missingId: {
      id = R.id.child_rv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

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

      // The root is cast rather than searched for, which makes mMainLayout and getRoot the same
      // object; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemRoleWebBinding((ConstraintLayout) rootView, childRv, llExpand, llItem,
          mIconStatus, mLayoutImagess, mMainLayout, mTxtJudul, profileImage);
    }
    // Converts the failing ID into its resource name for the message; an unknown ID makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
