/*
 * Binds the views of the item_change_profile_approval layout to final, typed fields, including a
 * guideline, a divider view and a card that holds a circular profile image. Control always ends in
 * bind: the inflate overloads create the tree first, while other callers can pass in a tree that
 * already exists. bind checks twenty-two children one at a time in a fixed order. It stops at the
 * first absent one and turns that id into an exception message. The root is both getRoot's result
 * and the mMainLayout field, so changes through either one act on the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only view references fixed at construction; it neither keeps the inflater nor watches the
 * views, so it stays valid only as long as the caller keeps the view tree.
 */
public final class ItemChangeProfileApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View subclass, so it is looked up and checked for absence like the visible
   * children, even though it only positions the others.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed as CardView, so bind's lookup assigns the found view straight into this type; a view
   * with this id that is not a CardView fails there instead of later.
   */
  @NonNull
  public final CardView mLayoutImages;

  /**
   * The same instance as rootView; no separate lookup exists for it.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  /**
   * Comes from the id profile_image and uses the circular image view class from the imported
   * library, not a platform ImageView.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtType;

  /**
   * Declared as a plain View, so any widget class with the id vw1 satisfies the binding.
   */
  @NonNull
  public final View vw1;

  /**
   * Each argument has already passed bind's null check, which is why the constructor stores them
   * without checking again.
   */
  private ItemChangeProfileApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ImageView iconStatus, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull CircleImageView profileImage, @NonNull TextView textView108,
      @NonNull TextView textView110, @NonNull TextView textView111, @NonNull TextView textView112,
      @NonNull TextView textView113, @NonNull TextView textView114, @NonNull TextView txtCategory,
      @NonNull TextView txtCompanyName, @NonNull TextView txtDate,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtType, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.iconStatus = iconStatus;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.txtCategory = txtCategory;
    this.txtCompanyName = txtCompanyName;
    this.txtDate = txtDate;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtType = txtType;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeProfileApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false, so the
    // result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeProfileApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the new root is needed so bind
    // can search beneath it, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_change_profile_approval, parent, false);
    // A null parent together with a true flag makes addView throw, so callers who attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChangeProfileApprovalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline5;
      // The search looks at descendants, not at rootView itself; a root that is not a ViewGroup
      // has no descendants, so this first lookup would return null and end the block.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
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

      // The root is cast rather than looked up, because the descendant search would never find the
      // root itself; a root of another class throws ClassCastException here.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      // The id is profile_image even though the field is named profileImage, so a renamed id in
      // the layout shows up here as the missing view.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Runs only when none of the twenty-two checks broke out; the root cast here repeats the one
      // already stored in mMainLayout.
      return new ItemChangeProfileApprovalBinding((ConstraintLayout) rootView, guideline5,
          iconStatus, imgArrow, llArrow, llDetail, llItem, mLayoutImages, mMainLayout, profileImage,
          textView108, textView110, textView111, textView112, textView113, textView114,
          txtCategory, txtCompanyName, txtDate, txtEmployeeName, txtLevel, txtOrganisasi, txtType,
          vw1);
    }
    // Converts the numeric id into its resource name, such as "app.beltetec.hras:id/vw1", so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without txtType and vw1 gets through the earlier checks, breaks at txtType
    // with id set to R.id.txtType, and reports only that view; the absence of vw1 is found only on
    // a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
