/*
 * Binds the largest of these item layouts: a leave-style row with a profile image, status icon,
 * arrow, detail section, and many text fields, 23 views in all besides the root. The inflate
 * overloads build the layout and pass its root to bind. bind runs 22 id lookups in a fixed order
 * and casts the root for the 23rd. It either passes all of them to the private constructor or
 * throws naming the first id that was not found. getRoot and mMainLayout return the same
 * ConstraintLayout.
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
 * No public constructor exists, so holders of an instance get views that bind has already checked
 * for presence.
 */
public final class ItemCutiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a positioning helper for ConstraintLayout, yet it is looked up and required
   * like any visible view.
   */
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
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtReason;

  @NonNull
  public final TextView mTxtStart;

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
  public final TextView txtCompany;

  @NonNull
  public final TextView txtJumlahHari;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final View vw1;

  /**
   * Argument order matches the order of the return call in bind; swapping two same-typed TextView
   * arguments would compile but wire the wrong views to the fields.
   */
  private ItemCutiBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull TextView mTxtReason, @NonNull TextView mTxtStart,
      @NonNull CircleImageView profileImage, @NonNull TextView textView108,
      @NonNull TextView textView110, @NonNull TextView textView111, @NonNull TextView textView112,
      @NonNull TextView textView117, @NonNull TextView textView118, @NonNull TextView txtCompany,
      @NonNull TextView txtJumlahHari, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtReason = mTxtReason;
    this.mTxtStart = mTxtStart;
    this.profileImage = profileImage;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.txtCompany = txtCompany;
    this.txtJumlahHari = txtJumlahHari;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately means the method
    // returns the item root even when it is attached, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cuti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutiBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which failure is reported; for example, if both imgArrow and vw1 are
    // absent, id is R.id.imgArrow at the break and vw1 is never checked.
    missingId: {
      id = R.id.guideline5;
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

      // The only view taken without a lookup: the root is cast directly, so this step cannot break
      // the block, but a different root type throws ClassCastException.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.mTxtReason;
      TextView mTxtReason = ViewBindings.findChildViewById(rootView, id);
      if (mTxtReason == null) {
        break missingId;
      }

      id = R.id.mTxtStart;
      TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStart == null) {
        break missingId;
      }

      // Uses the resource id R.id.profile_image for the profileImage field.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // These six TextViews are required like the rest and are checked in ascending id-name order:
      // 108, 110, 111, 112, 117, then 118.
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

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtJumlahHari;
      TextView txtJumlahHari = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlahHari == null) {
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

      // The last of the 22 lookups, so reaching the return means each earlier lookup also
      // succeeded.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so it and mMainLayout point at
      // one object.
      return new ItemCutiBinding((ConstraintLayout) rootView, guideline5, imgArrow, llArrow,
          llDetail, llItem, mIconStatus, mLayoutImages, mMainLayout, mTxtJudul, mTxtReason,
          mTxtStart, profileImage, textView108, textView110, textView111, textView112, textView117,
          textView118, txtCompany, txtJumlahHari, txtLevel, txtOrganisasi, vw1);
    }
    // Resolves the recorded id to a readable name such as app.beltetec.hras:id/txtJumlahHari for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Exits bind with an exception instead of a result, so no binding exists for a layout missing
    // any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
