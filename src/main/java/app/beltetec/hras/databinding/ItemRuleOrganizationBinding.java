/*
 * Links the item_rule_organization layout to typed view references, including a nested
 * RecyclerView and a company TextView. inflate builds the tree and passes its root to bind. bind
 * searches eight children in a fixed order and passes them, with the root, to the private
 * constructor. The first missing child ends the search and is reported by resource name in a
 * NullPointerException, so no partial binding is ever returned.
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
 * Its fields match ItemRoleWebBinding's plus txtCompany, and all are final and set once.
 */
public final class ItemRuleOrganizationBinding implements ViewBinding {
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

  @NonNull
  public final TextView txtCompany;

  /**
   * Private, so instances exist only after bind has confirmed that all eight children and the root
   * are present.
   */
  private ItemRuleOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childRv, @NonNull LinearLayout llExpand, @NonNull LinearLayout llItem,
      @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImagess,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCompany) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.llExpand = llExpand;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImagess = mLayoutImagess;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.item_rule_organization, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break leaves the failing ID for the code after the
    // block. For example, if only txtCompany is absent, all seven earlier lookups succeed and the
    // message names txtCompany.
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

      // The root is cast rather than searched, so mMainLayout and rootView are one object; a
      // non-ConstraintLayout root throws ClassCastException at this point.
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

      // This is the last lookup, so it is reached only after the seven before it succeeded.
      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the private
      // rootView field.
      return new ItemRuleOrganizationBinding((ConstraintLayout) rootView, childRv, llExpand, llItem,
          mIconStatus, mLayoutImagess, mMainLayout, mTxtJudul, profileImage, txtCompany);
    }
    // Runs only after a break. getResourceName yields the full resource name of the failing ID and
    // throws Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
