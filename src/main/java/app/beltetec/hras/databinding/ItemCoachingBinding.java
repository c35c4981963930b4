/*
 * Gives typed, final access to every required view in the item_coaching layout. A layout is
 * inflated by either inflate overload, or supplied already inflated to bind. bind resolves each
 * child by ID in a fixed sequence, stopping at the first one it cannot find. When all are present,
 * they go to the private constructor in one call, and the resulting object exposes them as public
 * fields plus the root through getRoot.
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

public final class ItemCoachingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object that bind also stores in mMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtCategory;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtStart;

  /**
   * Resolved from the ID profile_image, so an error for it uses that name rather than the field
   * name.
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
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtContractExpired;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtType;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID. Every other field
   * needs its declared widget type, and a mismatched type throws ClassCastException during bind.
   */
  @NonNull
  public final View vw1;

  /**
   * Only bind calls this, and only after all lookups have succeeded. No field is ever assigned
   * null.
   */
  private ItemCoachingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtCategory, @NonNull TextView mTxtJudul, @NonNull TextView mTxtStart,
      @NonNull CircleImageView profileImage, @NonNull TextView textView108,
      @NonNull TextView textView110, @NonNull TextView textView111, @NonNull TextView textView112,
      @NonNull TextView textView117, @NonNull TextView textView118, @NonNull TextView textView124,
      @NonNull TextView textView126, @NonNull TextView textView128, @NonNull TextView textView25,
      @NonNull TextView txtCompany, @NonNull TextView txtContractExpired,
      @NonNull TextView txtCreator, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtType, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtCategory = mTxtCategory;
    this.mTxtJudul = mTxtJudul;
    this.mTxtStart = mTxtStart;
    this.profileImage = profileImage;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView124 = textView124;
    this.textView126 = textView126;
    this.textView128 = textView128;
    this.textView25 = textView25;
    this.txtCompany = txtCompany;
    this.txtContractExpired = txtContractExpired;
    this.txtCreator = txtCreator;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtType = txtType;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same instance as mMainLayout, and the top of the item_coaching view tree.
    return rootView;
  }

  @NonNull
  public static ItemCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root is built without a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is deliberate. Passing true would make LayoutInflater return the parent, not
    // the inflated root that bind must inspect. The parent argument still lets the root's layout
    // params be generated.
    View root = inflater.inflate(R.layout.item_coaching, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so callers pair true with
      // a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from item_coaching. A missing child leads to
   * NullPointerException naming its ID, and a root that is not a ConstraintLayout leads to
   * ClassCastException at the cast below.
   */
  @NonNull
  public static ItemCoachingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup reports the missing view by name.
    int id;
    // Breaking out of this label skips the return and lands on the error lines after the block.
    // Because the check sequence is fixed, the reported ID is the first missing one. For example,
    // if llItem is absent, the check for mIconStatus and later views never runs, and the message
    // names llItem.
    missingId: {
      id = R.id.guideline5;
      // findChildViewById looks among rootView's children and their subtrees, not at rootView
      // itself.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      // Obtained by casting the root, since a search limited to children could never return the
      // root. No ID is recorded for this step, so it never appears in the error message.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtCategory;
      TextView mTxtCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCategory == null) {
        break missingId;
      }

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.mTxtStart;
      TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStart == null) {
        break missingId;
      }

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

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      // The numbered text views must all exist. The order of checks only affects which missing one
      // is reported, not whether binding fails.
      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtContractExpired;
      TextView txtContractExpired = ViewBindings.findChildViewById(rootView, id);
      if (txtContractExpired == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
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
      // Final lookup. Passing this check means all the required child views were found.
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // The arguments line up with the constructor's parameters by position. Because most share
      // the TextView type, a reordering would compile and silently swap which view each field
      // refers to.
      return new ItemCoachingBinding((ConstraintLayout) rootView, guideline5, imgArrow, llArrow,
          llDetail, llItem, mIconStatus, mLayoutImages, mMainLayout, mTxtCategory, mTxtJudul,
          mTxtStart, profileImage, textView108, textView110, textView111, textView112, textView117,
          textView118, textView124, textView126, textView128, textView25, txtCompany, txtContractExpired,
          txtCreator, txtLevel, txtOrganisasi, txtType, vw1);
    }
    // Looks up the full name of the failed ID, in package:type/entry form such as
    // <package>:id/txtCreator, so the exception message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Executes only when a break left the labeled block. A complete binding returns from inside
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
