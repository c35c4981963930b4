/*
 * Binds the layout item_perjalanan_dinas to one final typed field per view it uses, so callers can
 * reach those views without their own id lookups. Both inflate methods inflate the layout and pass
 * its root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * resolves every id in a fixed order and throws on the first one it cannot find. An instance
 * therefore exists only when every field is non-null. getRoot returns the same root the lookups
 * ran against, which mMainLayout also holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPerjalananDinasBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object here and in
   * mMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final MaterialCardView layoutCardView;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItemPembuat;

  @NonNull
  public final LinearLayout llItemTanggalDibuat;

  @NonNull
  public final LinearLayout llItemTotalAnggaran;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final ImageView mIconStatusRealization;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout, so it
   * and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  /**
   * Bound from the id profile_image, whose spelling differs from this field name, so the layout
   * must keep that id.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView177;

  @NonNull
  public final TextView textView178;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPembuat;

  @NonNull
  public final TextView txtTanggalDibuat;

  @NonNull
  public final TextView txtTotalAnggaran;

  /**
   * Typed as plain View, so bind accepts a view of any class under the vw1 id without a cast
   * failure.
   */
  @NonNull
  public final View vw1;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private ItemPerjalananDinasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline13, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull ImageView imgArrow, @NonNull MaterialCardView layoutCardView,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llItemPembuat,
      @NonNull LinearLayout llItemTanggalDibuat, @NonNull LinearLayout llItemTotalAnggaran,
      @NonNull ImageView mIconStatus, @NonNull ImageView mIconStatusRealization,
      @NonNull ConstraintLayout mMainLayout, @NonNull CircleImageView profileImage,
      @NonNull TextView textView127, @NonNull TextView textView128, @NonNull TextView textView137,
      @NonNull TextView textView138, @NonNull TextView textView177, @NonNull TextView textView178,
      @NonNull TextView txtCompany, @NonNull TextView txtEmployeeName, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtPembuat,
      @NonNull TextView txtTanggalDibuat, @NonNull TextView txtTotalAnggaran, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline13 = guideline13;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imgArrow = imgArrow;
    this.layoutCardView = layoutCardView;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llIcon = llIcon;
    this.llItem = llItem;
    this.llItemPembuat = llItemPembuat;
    this.llItemTanggalDibuat = llItemTanggalDibuat;
    this.llItemTotalAnggaran = llItemTotalAnggaran;
    this.mIconStatus = mIconStatus;
    this.mIconStatusRealization = mIconStatusRealization;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.textView127 = textView127;
    this.textView128 = textView128;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.textView177 = textView177;
    this.textView178 = textView178;
    this.txtCompany = txtCompany;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPembuat = txtPembuat;
    this.txtTanggalDibuat = txtTanggalDibuat;
    this.txtTotalAnggaran = txtTotalAnggaran;
    this.vw1 = vw1;
  }

  /**
   * Returns the view passed to bind, which is also mMainLayout; it is the view to add to a
   * hierarchy when inflate was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so root layout attributes that need a parent
   * are not applied; delegates to the three-argument form.
   */
  @NonNull
  public static ItemPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static ItemPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root's layout parameters be built for that parent and
    // leaves attaching to the explicit addView below, so the inflater returns the layout root for
    // bind rather than the parent.
    View root = inflater.inflate(R.layout.item_perjalanan_dinas, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the exception is thrown
      // with the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 29 ids beneath rootView, and the root itself must be a ConstraintLayout or the cast
   * for mMainLayout throws ClassCastException.
   */
  @NonNull
  public static ItemPerjalananDinasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // A failed lookup breaks out of this labeled block, and the block ends in a return, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.guideline13;
      // The generic lookup is assigned to a typed local, so a view under this id that is not a
      // Guideline fails here with ClassCastException rather than being reported as missing.
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutCardView;
      MaterialCardView layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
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

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llItemPembuat;
      LinearLayout llItemPembuat = ViewBindings.findChildViewById(rootView, id);
      if (llItemPembuat == null) {
        break missingId;
      }

      id = R.id.llItemTanggalDibuat;
      LinearLayout llItemTanggalDibuat = ViewBindings.findChildViewById(rootView, id);
      if (llItemTanggalDibuat == null) {
        break missingId;
      }

      id = R.id.llItemTotalAnggaran;
      LinearLayout llItemTotalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (llItemTotalAnggaran == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mIconStatusRealization;
      ImageView mIconStatusRealization = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatusRealization == null) {
        break missingId;
      }

      // No id is set here, so id still holds the mIconStatusRealization id. The cast runs after
      // the first 14 lookups, so a root that is not a ConstraintLayout reports a missing id if one
      // of those 14 is absent, and otherwise fails here with ClassCastException.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView137;
      TextView textView137 = ViewBindings.findChildViewById(rootView, id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView138;
      TextView textView138 = ViewBindings.findChildViewById(rootView, id);
      if (textView138 == null) {
        break missingId;
      }

      id = R.id.textView177;
      TextView textView177 = ViewBindings.findChildViewById(rootView, id);
      if (textView177 == null) {
        break missingId;
      }

      id = R.id.textView178;
      TextView textView178 = ViewBindings.findChildViewById(rootView, id);
      if (textView178 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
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

      id = R.id.txtPembuat;
      TextView txtPembuat = ViewBindings.findChildViewById(rootView, id);
      if (txtPembuat == null) {
        break missingId;
      }

      id = R.id.txtTanggalDibuat;
      TextView txtTanggalDibuat = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalDibuat == null) {
        break missingId;
      }

      id = R.id.txtTotalAnggaran;
      TextView txtTotalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAnggaran == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null, so every field of the new instance is
      // non-null; rootView and mMainLayout receive the same object.
      return new ItemPerjalananDinasBinding((ConstraintLayout) rootView, guideline13, guideline8,
          guideline9, imgArrow, layoutCardView, llArrow, llDetail, llIcon, llItem, llItemPembuat,
          llItemTanggalDibuat, llItemTotalAnggaran, mIconStatus, mIconStatusRealization, mMainLayout,
          profileImage, textView127, textView128, textView137, textView138, textView177, textView178,
          txtCompany, txtEmployeeName, txtLevel, txtOrganisasi, txtPembuat, txtTanggalDibuat,
          txtTotalAnggaran, vw1);
    }
    // id holds the first id whose lookup failed, in the order above; for example, if both txtLevel
    // and vw1 are absent, only txtLevel is named.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported by a NullPointerException carrying the id's
    // resource name, not by a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
