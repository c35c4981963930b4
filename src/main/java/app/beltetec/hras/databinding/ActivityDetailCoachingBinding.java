/*
 * Holds typed references to the views of the activity_detail_coaching layout, so callers can reach
 * them without repeated lookups. Callers either use one of the two inflate methods, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up each required child by
 * resource ID in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that ID. Only when every lookup succeeds does it call the private constructor. So
 * each public field of a returned binding refers to a view found under the root, and the root
 * itself must be a ConstraintLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Instances never change: every field is final and set once in the constructor. A binding
 * therefore keeps referring to the same view objects it was built with.
 */
public final class ActivityDetailCoachingBinding implements ViewBinding {
  /**
   * Stored with the narrower ConstraintLayout type, which bind gets by casting the root it was
   * given. It is kept private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can hold null, because bind throws before construction if any
   * lookup fails. Removing one of these IDs from the layout therefore makes every bind of that
   * layout fail.
   */
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnHapus;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgTipe;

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
  public final ImageView mImageViewCertificate;

  @NonNull
  public final CardView mLayoutCertificate;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final CardView mLayoutScoring;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtNoteCertificate;

  @NonNull
  public final TextView mTxtTglCertificate;

  /**
   * The Java name drops the underscore of the resource ID and uses camel case, so profil_email
   * fills profilEmail. The same holds for the three fields that follow and for profile_image.
   */
  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final TextView profilPhone;

  @NonNull
  public final TextView profilRole;

  /**
   * Typed as the CircleImageView class from the imported library. The view with ID profile_image
   * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tbProgress;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TableRow trDesease;

  @NonNull
  public final TableRow trExpiredDate;

  @NonNull
  public final TableRow trFinish;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCoachingStatus;

  @NonNull
  public final TextView txtCoachingType;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMateri;

  @NonNull
  public final TextView txtNoteGrade;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtisDesease;

  /**
   * Declared as plain View, so the view with this ID may be of any class; only its presence is
   * checked.
   */
  @NonNull
  public final View vw1;

  /**
   * Private so that bind is the only way to build a binding. It does no checks of its own and
   * relies on bind having already rejected any missing view. The arguments come in the same order
   * in which bind looks them up, which makes the long call at the end of bind easy to match
   * against this list.
   */
  private ActivityDetailCoachingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnHapus,
      @NonNull MaterialButton btnProcess, @NonNull MaterialButton btnReject,
      @NonNull ImageView imgContact, @NonNull ImageView imgTipe, @NonNull ImageView imgWarning,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem, @NonNull LinearLayout llWarning,
      @NonNull ImageView mIconStatus, @NonNull ImageView mImageView,
      @NonNull ImageView mImageViewCertificate, @NonNull CardView mLayoutCertificate,
      @NonNull CardView mLayoutImages, @NonNull CardView mLayoutScoring, @NonNull TextView mTxtNote,
      @NonNull TextView mTxtNoteCertificate, @NonNull TextView mTxtTglCertificate,
      @NonNull TextView profilEmail, @NonNull TextView profilNama, @NonNull TextView profilPhone,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlProfil,
      @NonNull ScrollView scrollView, @NonNull TableLayout tbProgress,
      @NonNull TextView textNoInternet, @NonNull TableRow trDesease,
      @NonNull TableRow trExpiredDate, @NonNull TableRow trFinish, @NonNull TextView txtCategory,
      @NonNull TextView txtCoachingStatus, @NonNull TextView txtCoachingType,
      @NonNull TextView txtCompany, @NonNull TextView txtCost, @NonNull TextView txtCreator,
      @NonNull TextView txtDateCreated, @NonNull TextView txtGrade, @NonNull TextView txtLevel,
      @NonNull TextView txtMateri, @NonNull TextView txtNoteGrade, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtProgress, @NonNull TextView txtScore, @NonNull TextView txtTanggal,
      @NonNull TextView txtisDesease, @NonNull View vw1) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnHapus = btnHapus;
    this.btnProcess = btnProcess;
    this.btnReject = btnReject;
    this.imgContact = imgContact;
    this.imgTipe = imgTipe;
    this.imgWarning = imgWarning;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llWarning = llWarning;
    this.mIconStatus = mIconStatus;
    this.mImageView = mImageView;
    this.mImageViewCertificate = mImageViewCertificate;
    this.mLayoutCertificate = mLayoutCertificate;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutScoring = mLayoutScoring;
    this.mTxtNote = mTxtNote;
    this.mTxtNoteCertificate = mTxtNoteCertificate;
    this.mTxtTglCertificate = mTxtTglCertificate;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.progress = progress;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.tbProgress = tbProgress;
    this.textNoInternet = textNoInternet;
    this.trDesease = trDesease;
    this.trExpiredDate = trExpiredDate;
    this.trFinish = trFinish;
    this.txtCategory = txtCategory;
    this.txtCoachingStatus = txtCoachingStatus;
    this.txtCoachingType = txtCoachingType;
    this.txtCompany = txtCompany;
    this.txtCost = txtCost;
    this.txtCreator = txtCreator;
    this.txtDateCreated = txtDateCreated;
    this.txtGrade = txtGrade;
    this.txtLevel = txtLevel;
    this.txtMateri = txtMateri;
    this.txtNoteGrade = txtNoteGrade;
    this.txtOrganisasi = txtOrganisasi;
    this.txtProgress = txtProgress;
    this.txtScore = txtScore;
    this.txtTanggal = txtTanggal;
    this.txtisDesease = txtisDesease;
    this.vw1 = vw1;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, which Java
   * allows for an overriding method. Callers can then use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. With a null parent, LayoutInflater has
   * no parent to build layout parameters from, so the root's own layout_ attributes are not
   * applied.
   */
  @NonNull
  public static ActivityDetailCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters of the parent's type for the root. Attaching is then
    // done by hand with addView, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_detail_coaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCoachingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope after a break. At that point it
    // holds the ID of the lookup that failed.
    int id;
    // Each failed lookup leaves this block with break, which skips the return and lands on the
    // code that builds the error. Lookups run top to bottom, so only the first missing ID is
    // reported. For example, if btnDownload is found but btnHapus is not, id is R.id.btnHapus at
    // the break, the message names that ID, and the views after it are never searched for.
    missingId: {
      id = R.id.btnDownload;
      // findChildViewById searches the views below rootView and returns null when none of them has
      // the ID. Its generic return type means the result is cast to the declared variable type at
      // this assignment. A view of the wrong class therefore throws ClassCastException here rather
      // than reaching the null check.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnHapus;
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      id = R.id.btnProcess;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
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

      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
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

      id = R.id.mImageViewCertificate;
      ImageView mImageViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCertificate == null) {
        break missingId;
      }

      id = R.id.mLayoutCertificate;
      CardView mLayoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCertificate == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutScoring;
      CardView mLayoutScoring = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutScoring == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      id = R.id.mTxtNoteCertificate;
      TextView mTxtNoteCertificate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNoteCertificate == null) {
        break missingId;
      }

      id = R.id.mTxtTglCertificate;
      TextView mTxtTglCertificate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTglCertificate == null) {
        break missingId;
      }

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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tbProgress;
      TableLayout tbProgress = ViewBindings.findChildViewById(rootView, id);
      if (tbProgress == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.trDesease;
      TableRow trDesease = ViewBindings.findChildViewById(rootView, id);
      if (trDesease == null) {
        break missingId;
      }

      id = R.id.trExpiredDate;
      TableRow trExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (trExpiredDate == null) {
        break missingId;
      }

      id = R.id.trFinish;
      TableRow trFinish = ViewBindings.findChildViewById(rootView, id);
      if (trFinish == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCoachingStatus;
      TextView txtCoachingStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCoachingStatus == null) {
        break missingId;
      }

      id = R.id.txtCoachingType;
      TextView txtCoachingType = ViewBindings.findChildViewById(rootView, id);
      if (txtCoachingType == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtDateCreated;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txtGrade;
      TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtGrade == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtMateri;
      TextView txtMateri = ViewBindings.findChildViewById(rootView, id);
      if (txtMateri == null) {
        break missingId;
      }

      id = R.id.txtNoteGrade;
      TextView txtNoteGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteGrade == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtisDesease;
      TextView txtisDesease = ViewBindings.findChildViewById(rootView, id);
      if (txtisDesease == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast assumes the root passed in
      // is a ConstraintLayout; any other root type throws ClassCastException here, after all child
      // lookups have already succeeded.
      return new ActivityDetailCoachingBinding((ConstraintLayout) rootView, btnDownload, btnHapus,
          btnProcess, btnReject, imgContact, imgTipe, imgWarning, llDetail, llItem, llWarning,
          mIconStatus, mImageView, mImageViewCertificate, mLayoutCertificate, mLayoutImages,
          mLayoutScoring, mTxtNote, mTxtNoteCertificate, mTxtTglCertificate, profilEmail,
          profilNama, profilPhone, profilRole, profileImage, progress, rlProfil, scrollView,
          tbProgress, textNoInternet, trDesease, trExpiredDate, trFinish, txtCategory,
          txtCoachingStatus, txtCoachingType, txtCompany, txtCost, txtCreator, txtDateCreated,
          txtGrade, txtLevel, txtMateri, txtNoteGrade, txtOrganisasi, txtProgress, txtScore,
          txtTanggal, txtisDesease, vw1);
    }
    // A local variable may share the label's name because Java keeps labels in a separate
    // namespace. The name is looked up only on failure, so binds that succeed never touch
    // Resources. For ID profil_email the message ends with the full resource name, as in
    // "app.beltetec.hras:id/profil_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never hands back a partly filled binding.
    // Callers need no null checks on the fields of a binding they receive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
