/*
 * Binds the views of the activity_detail_request_attendance layout to typed final fields, so
 * callers reach each one without their own lookups. Callers either inflate the layout through one
 * of the two inflate methods or hand an inflated tree to bind. Both paths end in bind, which looks
 * up every required id beneath the root and only then calls the private constructor. A single
 * missing view stops the whole binding with a NullPointerException naming that id, so no instance
 * is ever created with a null field. Every field is final and set once, so a binding keeps the
 * same view objects for its whole life.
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
 * Implements ViewBinding so code that accepts any binding can call getRoot on it. The class is
 * final and its constructor private, so bind is the only way an instance is made.
 */
public final class ActivityDetailRequestAttendanceBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree. It is kept private and reached only
   * through getRoot, unlike the public child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view whose id matches its name. The reference is fixed
   * at construction and is never null, because bind refuses to build a binding when any of these
   * views is absent.
   */
  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnHapus;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnViewCheckIN;

  @NonNull
  public final CardView cvWarning;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llAbsenDitolak;

  @NonNull
  public final RelativeLayout llArrow;

  @NonNull
  public final LinearLayout llButtonApprove;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llWarning;

  /**
   * Distinct from llWarning above. The two ids differ only in letter case, so each field points to
   * its own view, and a change made to one name must not be applied to the other.
   */
  @NonNull
  public final LinearLayout llwarning;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutAttendance;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Bound under the id mLayoutImagezzzt exactly as spelled. Renaming that id in the layout changes
   * both this field and its lookup in bind.
   */
  @NonNull
  public final CardView mLayoutImagezzzt;

  @NonNull
  public final TextView mTxtStart;

  /**
   * The profil_ and profile_ ids in the layout use underscores, while their fields use camel case,
   * so profilEmail holds the view with id profil_email.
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
   * Typed as CircleImageView from the hdodenhof library, so the layout element with this id must
   * be of that class. Any other class fails with a ClassCastException when bind stores it.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView rejecter;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final RelativeLayout rlSubwarning;

  @NonNull
  public final LinearLayout rlmapss;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbApprover2;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TableRow trNote;

  @NonNull
  public final TableRow trTerlambat;

  @NonNull
  public final TextView txtAbsen;

  @NonNull
  public final TextView txtAlamat;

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
  public final TextView txtIDAbsen;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtNoteReject;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTerlambat;

  @NonNull
  public final TextView txtTglReject;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVia;

  /**
   * Typed as plain View, so only base View methods such as setVisibility are available without a
   * cast. vw1s and vw1x below are typed the same way.
   */
  @NonNull
  public final View vw1;

  @NonNull
  public final View vw1s;

  @NonNull
  public final View vw1x;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private ActivityDetailRequestAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnHapus,
      @NonNull MaterialButton btnReject, @NonNull MaterialButton btnViewCheckIN,
      @NonNull CardView cvWarning, @NonNull ImageView imgContact, @NonNull ImageView imgWarning,
      @NonNull LinearLayout llAbsenDitolak, @NonNull RelativeLayout llArrow,
      @NonNull LinearLayout llButtonApprove, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llStatus, @NonNull LinearLayout llWarning,
      @NonNull LinearLayout llwarning, @NonNull ImageView mIconStatus, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutAttendance, @NonNull CardView mLayoutImages,
      @NonNull CardView mLayoutImagezzzt, @NonNull TextView mTxtStart,
      @NonNull TextView profilEmail, @NonNull TextView profilNama, @NonNull TextView profilPhone,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull TextView rejecter, @NonNull RelativeLayout rlProfil,
      @NonNull RelativeLayout rlSubwarning, @NonNull LinearLayout rlmapss,
      @NonNull ScrollView scrollView, @NonNull TableLayout tbApprover,
      @NonNull TableLayout tbApprover2, @NonNull TextView textNoInternet, @NonNull TableRow trNote,
      @NonNull TableRow trTerlambat, @NonNull TextView txtAbsen, @NonNull TextView txtAlamat,
      @NonNull TextView txtApprover, @NonNull TextView txtApprover2, @NonNull TextView txtComment,
      @NonNull TextView txtComment2, @NonNull TextView txtCompany, @NonNull TextView txtDateApprove,
      @NonNull TextView txtDateApprove2, @NonNull TextView txtIDAbsen, @NonNull TextView txtLatitude,
      @NonNull TextView txtLevel, @NonNull TextView txtLongitude, @NonNull TextView txtNote,
      @NonNull TextView txtNoteReject, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTerlambat, @NonNull TextView txtTglReject, @NonNull TextView txtTime,
      @NonNull TextView txtVia, @NonNull View vw1, @NonNull View vw1s, @NonNull View vw1x) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
    // finished its lookups first.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnHapus = btnHapus;
    this.btnReject = btnReject;
    this.btnViewCheckIN = btnViewCheckIN;
    this.cvWarning = cvWarning;
    this.imgContact = imgContact;
    this.imgWarning = imgWarning;
    this.llAbsenDitolak = llAbsenDitolak;
    this.llArrow = llArrow;
    this.llButtonApprove = llButtonApprove;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llStatus = llStatus;
    this.llWarning = llWarning;
    this.llwarning = llwarning;
    this.mIconStatus = mIconStatus;
    this.mImageView = mImageView;
    this.mLayoutAttendance = mLayoutAttendance;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutImagezzzt = mLayoutImagezzzt;
    this.mTxtStart = mTxtStart;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.rejecter = rejecter;
    this.rlProfil = rlProfil;
    this.rlSubwarning = rlSubwarning;
    this.rlmapss = rlmapss;
    this.scrollView = scrollView;
    this.tbApprover = tbApprover;
    this.tbApprover2 = tbApprover2;
    this.textNoInternet = textNoInternet;
    this.trNote = trNote;
    this.trTerlambat = trTerlambat;
    this.txtAbsen = txtAbsen;
    this.txtAlamat = txtAlamat;
    this.txtApprover = txtApprover;
    this.txtApprover2 = txtApprover2;
    this.txtComment = txtComment;
    this.txtComment2 = txtComment2;
    this.txtCompany = txtCompany;
    this.txtDateApprove = txtDateApprove;
    this.txtDateApprove2 = txtDateApprove2;
    this.txtIDAbsen = txtIDAbsen;
    this.txtLatitude = txtLatitude;
    this.txtLevel = txtLevel;
    this.txtLongitude = txtLongitude;
    this.txtNote = txtNote;
    this.txtNoteReject = txtNoteReject;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTerlambat = txtTerlambat;
    this.txtTglReject = txtTglReject;
    this.txtTime = txtTime;
    this.txtVia = txtVia;
    this.vw1 = vw1;
    this.vw1s = vw1s;
    this.vw1x = vw1x;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast. It returns the same object that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater builds no LayoutParams for the root from its layout_ attributes, and the tree
   * stays detached.
   */
  @NonNull
  public static ActivityDetailRequestAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailRequestAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. LayoutInflater
    // then returns the layout's own root rather than parent, which is the view bind needs, while a
    // non-null parent is still used to build matching LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_detail_request_attendance, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either way the search starts from the inflated root, so views that sit elsewhere in parent
    // are never bound.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout. Each call returns a new binding,
   * so two calls on the same tree give two objects holding the same views.
   */
  @NonNull
  public static ActivityDetailRequestAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block is used so that each failed lookup jumps past the return straight to the
    // error code below. Lookups run in field order, so when several views are missing, only the
    // first in this order is reported.
    missingId: {
      // Each step stores the id in the shared variable before looking it up, so at any break id
      // still names the view just found missing. For example, if btnApprove is found but btnHapus
      // is not, the break comes right after id was set to R.id.btnHapus, and that id is reported.
      id = R.id.btnApprove;
      // findChildViewById searches beneath rootView for a view with this id and returns null when
      // there is none. Its generic result is cast to the declared type on assignment, so a view of
      // the wrong class fails here with a ClassCastException before the null check runs.
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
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

      id = R.id.btnViewCheckIN;
      MaterialButton btnViewCheckIN = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCheckIN == null) {
        break missingId;
      }

      id = R.id.cvWarning;
      CardView cvWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvWarning == null) {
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

      id = R.id.llAbsenDitolak;
      LinearLayout llAbsenDitolak = ViewBindings.findChildViewById(rootView, id);
      if (llAbsenDitolak == null) {
        break missingId;
      }

      id = R.id.llArrow;
      RelativeLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llButtonApprove;
      LinearLayout llButtonApprove = ViewBindings.findChildViewById(rootView, id);
      if (llButtonApprove == null) {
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

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      // Looked up separately from R.id.llWarning above. The two resource ids differ only in case
      // and are separate entries, so finding one says nothing about the other.
      id = R.id.llwarning;
      LinearLayout llwarning = ViewBindings.findChildViewById(rootView, id);
      if (llwarning == null) {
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

      id = R.id.mLayoutAttendance;
      CardView mLayoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutAttendance == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutImagezzzt;
      CardView mLayoutImagezzzt = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagezzzt == null) {
        break missingId;
      }

      id = R.id.mTxtStart;
      TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStart == null) {
        break missingId;
      }

      // The resource entry is profil_email while the local variable and field are profilEmail. The
      // error message below uses the underscore form, because it comes from the resource name.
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

      id = R.id.rejecter;
      TextView rejecter = ViewBindings.findChildViewById(rootView, id);
      if (rejecter == null) {
        break missingId;
      }

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

      id = R.id.rlSubwarning;
      RelativeLayout rlSubwarning = ViewBindings.findChildViewById(rootView, id);
      if (rlSubwarning == null) {
        break missingId;
      }

      id = R.id.rlmapss;
      LinearLayout rlmapss = ViewBindings.findChildViewById(rootView, id);
      if (rlmapss == null) {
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

      id = R.id.trNote;
      TableRow trNote = ViewBindings.findChildViewById(rootView, id);
      if (trNote == null) {
        break missingId;
      }

      id = R.id.trTerlambat;
      TableRow trTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (trTerlambat == null) {
        break missingId;
      }

      id = R.id.txtAbsen;
      TextView txtAbsen = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsen == null) {
        break missingId;
      }

      id = R.id.txtAlamat;
      TextView txtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamat == null) {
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

      id = R.id.txtIDAbsen;
      TextView txtIDAbsen = ViewBindings.findChildViewById(rootView, id);
      if (txtIDAbsen == null) {
        break missingId;
      }

      id = R.id.txtLatitude;
      TextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtLongitude;
      TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLongitude == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtNoteReject;
      TextView txtNoteReject = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteReject == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtTerlambat;
      TextView txtTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (txtTerlambat == null) {
        break missingId;
      }

      id = R.id.txtTglReject;
      TextView txtTglReject = ViewBindings.findChildViewById(rootView, id);
      if (txtTglReject == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtVia;
      TextView txtVia = ViewBindings.findChildViewById(rootView, id);
      if (txtVia == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      id = R.id.vw1s;
      View vw1s = ViewBindings.findChildViewById(rootView, id);
      if (vw1s == null) {
        break missingId;
      }

      // This is the last lookup, so passing this check means every required view was found.
      id = R.id.vw1x;
      View vw1x = ViewBindings.findChildViewById(rootView, id);
      if (vw1x == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityDetailRequestAttendanceBinding((ConstraintLayout) rootView, btnApprove,
          btnHapus, btnReject, btnViewCheckIN, cvWarning, imgContact, imgWarning, llAbsenDitolak,
          llArrow, llButtonApprove, llDetail, llItem, llStatus, llWarning, llwarning, mIconStatus,
          mImageView, mLayoutAttendance, mLayoutImages, mLayoutImagezzzt, mTxtStart, profilEmail,
          profilNama, profilPhone, profilRole, profileImage, rejecter, rlProfil, rlSubwarning,
          rlmapss, scrollView, tbApprover, tbApprover2, textNoInternet, trNote, trTerlambat, txtAbsen,
          txtAlamat, txtApprover, txtApprover2, txtComment, txtComment2, txtCompany, txtDateApprove,
          txtDateApprove2, txtIDAbsen, txtLatitude, txtLevel, txtLongitude, txtNote, txtNoteReject,
          txtOrganisasi, txtTerlambat, txtTglReject, txtTime, txtVia, vw1, vw1s, vw1x);
    }
    // Control gets here only through a break, so id holds a real R.id value. getResourceName
    // returns the full "package:type/entry" form, for example "app.beltetec.hras:id/btnApprove"
    // when btnApprove is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods receive it
    // without a throws clause, and no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
