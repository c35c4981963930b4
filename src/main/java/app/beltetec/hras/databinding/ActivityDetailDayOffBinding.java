/*
 * Binds the views of the activity_detail_day_off layout to typed, non-null fields, so callers
 * reach each child without doing their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up forty child views by id in a fixed order and only then
 * calls the private constructor. A caller that has already inflated that layout can call bind on
 * it directly. The first id that is not found stops the lookup and throws a NullPointerException
 * naming that id, so a binding that is returned holds every one of its views.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, so holding one means every lookup below succeeded against the
 * same root view.
 */
public final class ActivityDetailDayOffBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and filled once by the constructor, so it keeps pointing at the
   * same view for as long as that tree lives.
   */
  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnHapus;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final TextView mTxtEnd;

  @NonNull
  public final TextView mTxtHowManyDay;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtReason;

  @NonNull
  public final TextView mTxtStart;

  @NonNull
  public final TextView mTxtStatus;

  @NonNull
  public final TextView mTxtTgl1;

  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final TextView profilPhone;

  @NonNull
  public final TextView profilRole;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The two TableLayout fields are separate lookups of tbApprover and tbApprover2; a layout that
   * has only one of them fails in bind.
   */
  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbApprover2;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TableRow trDesease;

  @NonNull
  public final TextView txtApprover;

  @NonNull
  public final TextView txtApprover2;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtComment2;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDateApprove;

  @NonNull
  public final TextView txtDateApprove2;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtisDesease;

  /**
   * Declared as plain View, so any widget class carrying the id vw1 satisfies it, unlike the other
   * fields.
   */
  @NonNull
  public final View vw1;

  private ActivityDetailDayOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnHapus,
      @NonNull MaterialButton btnReject, @NonNull ImageView imgContact,
      @NonNull ImageView imgWarning, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llWarning, @NonNull ImageView mIconStatus, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutImages, @NonNull TextView mTxtEnd, @NonNull TextView mTxtHowManyDay,
      @NonNull TextView mTxtNote, @NonNull TextView mTxtReason, @NonNull TextView mTxtStart,
      @NonNull TextView mTxtStatus, @NonNull TextView mTxtTgl1, @NonNull TextView profilEmail,
      @NonNull TextView profilNama, @NonNull TextView profilPhone, @NonNull TextView profilRole,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlProfil,
      @NonNull ScrollView scrollView, @NonNull TableLayout tbApprover,
      @NonNull TableLayout tbApprover2, @NonNull TextView textNoInternet,
      @NonNull TableRow trDesease, @NonNull TextView txtApprover, @NonNull TextView txtApprover2,
      @NonNull TextView txtComment, @NonNull TextView txtComment2, @NonNull TextView txtCompany,
      @NonNull TextView txtDateApprove, @NonNull TextView txtDateApprove2,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi, @NonNull TextView txtisDesease,
      @NonNull View vw1) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnHapus = btnHapus;
    this.btnReject = btnReject;
    this.imgContact = imgContact;
    this.imgWarning = imgWarning;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llWarning = llWarning;
    this.mIconStatus = mIconStatus;
    this.mImageView = mImageView;
    this.mLayoutImages = mLayoutImages;
    this.mTxtEnd = mTxtEnd;
    this.mTxtHowManyDay = mTxtHowManyDay;
    this.mTxtNote = mTxtNote;
    this.mTxtReason = mTxtReason;
    this.mTxtStart = mTxtStart;
    this.mTxtStatus = mTxtStatus;
    this.mTxtTgl1 = mTxtTgl1;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.tbApprover = tbApprover;
    this.tbApprover2 = tbApprover2;
    this.textNoInternet = textNoInternet;
    this.trDesease = trDesease;
    this.txtApprover = txtApprover;
    this.txtApprover2 = txtApprover2;
    this.txtComment = txtComment;
    this.txtComment2 = txtComment2;
    this.txtCompany = txtCompany;
    this.txtDateApprove = txtDateApprove;
    this.txtDateApprove2 = txtDateApprove2;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtisDesease = txtisDesease;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailDayOffBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent to turn them into layout
    // params, and attachToParent must be false here because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailDayOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than parent,
    // which is what bind needs in order to search beneath it.
    View root = inflater.inflate(R.layout.activity_detail_day_off, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached, so an attached root that lacks a
    // view still leaves the view added to parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailDayOffBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails, it still holds the id that
      // failed for the message below.
      id = R.id.btnApprove;
      // findChildViewById is generic and the local's type fixes the cast, so a view with this id
      // but of another class throws ClassCastException here instead of the missing-view exception.
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        // Breaking out skips every later lookup, so only the first missing id in this order is
        // reported. If both btnHapus and txtLevel were absent, the message would name btnHapus
        // alone.
        break missingId;
      }

      id = R.id.btnHapus;
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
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

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      // The CardView type here is the androidx one imported above; a framework or other CardView
      // class with this id would fail the cast.
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mTxtEnd;
      TextView mTxtEnd = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEnd == null) {
        break missingId;
      }

      id = R.id.mTxtHowManyDay;
      TextView mTxtHowManyDay = ViewBindings.findChildViewById(rootView, id);
      if (mTxtHowManyDay == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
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

      id = R.id.mTxtStatus;
      TextView mTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStatus == null) {
        break missingId;
      }

      id = R.id.mTxtTgl1;
      TextView mTxtTgl1 = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTgl1 == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields: the id profil_email is stored as profilEmail, so
      // search the layout for the id and not for the field name.
      id = R.id.profil_email;
      TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilEmail == null) {
        break missingId;
      }

      id = R.id.profil_nama;
      TextView profilNama = ViewBindings.findChildViewById(rootView, id);
      if (profilNama == null) {
        break missingId;
      }

      id = R.id.profil_phone;
      TextView profilPhone = ViewBindings.findChildViewById(rootView, id);
      if (profilPhone == null) {
        break missingId;
      }

      id = R.id.profil_role;
      TextView profilRole = ViewBindings.findChildViewById(rootView, id);
      if (profilRole == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbApprover;
      TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover == null) {
        break missingId;
      }

      id = R.id.tbApprover2;
      TableLayout tbApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover2 == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.trDesease;
      // A TableRow is looked up like any other view; it need not be a direct child of rootView,
      // since the search covers nested views such as those inside tbApprover.
      TableRow trDesease = ViewBindings.findChildViewById(rootView, id);
      if (trDesease == null) {
        break missingId;
      }

      id = R.id.txtApprover;
      TextView txtApprover = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover == null) {
        break missingId;
      }

      id = R.id.txtApprover2;
      TextView txtApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover2 == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtComment2;
      TextView txtComment2 = ViewBindings.findChildViewById(rootView, id);
      if (txtComment2 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtDateApprove;
      TextView txtDateApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove == null) {
        break missingId;
      }

      id = R.id.txtDateApprove2;
      TextView txtDateApprove2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove2 == null) {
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

      id = R.id.txtisDesease;
      TextView txtisDesease = ViewBindings.findChildViewById(rootView, id);
      if (txtisDesease == null) {
        break missingId;
      }

      id = R.id.vw1;
      // Because the local is a plain View, only absence, never a type mismatch, can fail this last
      // lookup.
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout, even though every child was found.
      return new ActivityDetailDayOffBinding((ConstraintLayout) rootView, btnApprove, btnHapus,
          btnReject, imgContact, imgWarning, llDetail, llItem, llWarning, mIconStatus, mImageView,
          mLayoutImages, mTxtEnd, mTxtHowManyDay, mTxtNote, mTxtReason, mTxtStart, mTxtStatus,
          mTxtTgl1, profilEmail, profilNama, profilPhone, profilRole, profileImage, rlProfil,
          scrollView, tbApprover, tbApprover2, textNoInternet, trDesease, txtApprover, txtApprover2,
          txtComment, txtComment2, txtCompany, txtDateApprove, txtDateApprove2, txtLevel,
          txtOrganisasi, txtisDesease, vw1);
    }
    // Turns the failing id into its full resource name. For example, a layout without profil_nama
    // yields a name ending in :id/profil_nama, which the message below then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers of inflate or bind are not
    // forced to catch it; the failure surfaces at screen setup, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
