/*
 * Holds typed references to the views of the activity_detail_claim layout so callers reach each
 * widget through a field instead of looking it up by ID. An instance comes only from bind, which
 * the inflate overloads call after inflating the layout. bind looks up every required child ID
 * under the given root in a fixed order, passes all of them to the private constructor, and casts
 * the root to ConstraintLayout. If any ID is not found, bind throws a NullPointerException naming
 * that ID, so no partly filled binding is ever returned. The fields are final, so a binding always
 * points at the views that existed when it was bound.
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
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class ActivityDetailClaimBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is ConstraintLayout because
   * bind casts the root to that class before constructing, so a layout with a different root class
   * fails in bind rather than later.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null for the life of the binding, since bind only
   * constructs once every lookup has returned a view. A field refers to the same object that sits
   * in the view tree, so changing it here changes what is on screen.
   */
  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnCair;

  @NonNull
  public final MaterialButton btnCekSaldo;

  @NonNull
  public final MaterialButton btnCloseKasbon;

  @NonNull
  public final MaterialButton btnHapus;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final CardView cvPencairan;

  @NonNull
  public final RelativeLayout headerProfil;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextView lblCategory;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llArrows;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llHeaderPencairan;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final ImageView mIconStatusCair;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutImagesDetailClaim;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtStart;

  /**
   * Fields use camelCase while this layout ID keeps underscores (profil_email). Search the layout
   * and R.id for the underscored name, not the field name; the same holds for profilNama,
   * profilPhone, profilRole and profileImage.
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
   * Typed as CircleImageView from the de.hdodenhof library rather than a framework class, so the
   * view with ID profile_image in the layout must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * The field name and the layout ID are identical here, unlike the profil_ fields above.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbApprover2;

  @NonNull
  public final TableLayout tbDetailCair;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TableRow trRealisasi;

  @NonNull
  public final TableRow trStatusKasbon;

  @NonNull
  public final TextView txtAktifitas;

  @NonNull
  public final TextView txtApprover;

  @NonNull
  public final TextView txtApprover2;

  @NonNull
  public final TextView txtCairComment;

  @NonNull
  public final TextView txtCairer;

  @NonNull
  public final TextView txtCek;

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
  public final TextView txtDateCair;

  @NonNull
  public final TextView txtJumlah;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtStatusKasbon;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTransfer;

  /**
   * Declared as plain View, so whatever widget class carries ID vw1 in the layout passes the
   * lookup; callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vw1;

  /**
   * Private, so bind is the only way to get an instance. Parameter order matches field order and
   * the argument list in bind. Adding or removing a view means changing the field, this parameter,
   * the assignment below and the lookup and argument in bind together, or the arguments will no
   * longer line up.
   */
  private ActivityDetailClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnCair,
      @NonNull MaterialButton btnCekSaldo, @NonNull MaterialButton btnCloseKasbon,
      @NonNull MaterialButton btnHapus, @NonNull MaterialButton btnReject,
      @NonNull CardView cvPencairan, @NonNull RelativeLayout headerProfil,
      @NonNull ImageView imgContact, @NonNull ImageView imgWarning, @NonNull TextView lblCategory,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llArrows, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llHeaderPencairan, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llWarning, @NonNull ImageView mIconStatus,
      @NonNull ImageView mIconStatusCair, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutImagesDetailClaim, @NonNull TextView mTxtNote,
      @NonNull TextView mTxtStart, @NonNull TextView profilEmail, @NonNull TextView profilNama,
      @NonNull TextView profilPhone, @NonNull TextView profilRole,
      @NonNull CircleImageView profileImage, @NonNull ScrollView scrollView,
      @NonNull TableLayout tbApprover, @NonNull TableLayout tbApprover2,
      @NonNull TableLayout tbDetailCair, @NonNull TextView textNoInternet,
      @NonNull TableRow trRealisasi, @NonNull TableRow trStatusKasbon,
      @NonNull TextView txtAktifitas, @NonNull TextView txtApprover, @NonNull TextView txtApprover2,
      @NonNull TextView txtCairComment, @NonNull TextView txtCairer, @NonNull TextView txtCek,
      @NonNull TextView txtComment, @NonNull TextView txtComment2, @NonNull TextView txtCompany,
      @NonNull TextView txtDateApprove, @NonNull TextView txtDateApprove2,
      @NonNull TextView txtDateCair, @NonNull TextView txtJumlah, @NonNull TextView txtKategori,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi, @NonNull TextView txtStatusKasbon,
      @NonNull TextView txtTanggal, @NonNull TextView txtTransfer, @NonNull View vw1) {
    // Plain reference assignments with no checks; non-null values are guaranteed by bind, which
    // returns before reaching this constructor if any lookup fails.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCair = btnCair;
    this.btnCekSaldo = btnCekSaldo;
    this.btnCloseKasbon = btnCloseKasbon;
    this.btnHapus = btnHapus;
    this.btnReject = btnReject;
    this.cvPencairan = cvPencairan;
    this.headerProfil = headerProfil;
    this.imgContact = imgContact;
    this.imgWarning = imgWarning;
    this.lblCategory = lblCategory;
    this.llArrow = llArrow;
    this.llArrows = llArrows;
    this.llDetail = llDetail;
    this.llHeaderPencairan = llHeaderPencairan;
    this.llItem = llItem;
    this.llTop = llTop;
    this.llWarning = llWarning;
    this.mIconStatus = mIconStatus;
    this.mIconStatusCair = mIconStatusCair;
    this.mImageView = mImageView;
    this.mLayoutImagesDetailClaim = mLayoutImagesDetailClaim;
    this.mTxtNote = mTxtNote;
    this.mTxtStart = mTxtStart;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.scrollView = scrollView;
    this.tbApprover = tbApprover;
    this.tbApprover2 = tbApprover2;
    this.tbDetailCair = tbDetailCair;
    this.textNoInternet = textNoInternet;
    this.trRealisasi = trRealisasi;
    this.trStatusKasbon = trStatusKasbon;
    this.txtAktifitas = txtAktifitas;
    this.txtApprover = txtApprover;
    this.txtApprover2 = txtApprover2;
    this.txtCairComment = txtCairComment;
    this.txtCairer = txtCairer;
    this.txtCek = txtCek;
    this.txtComment = txtComment;
    this.txtComment2 = txtComment2;
    this.txtCompany = txtCompany;
    this.txtDateApprove = txtDateApprove;
    this.txtDateApprove2 = txtDateApprove2;
    this.txtDateCair = txtDateCair;
    this.txtJumlah = txtJumlah;
    this.txtKategori = txtKategori;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtStatusKasbon = txtStatusKasbon;
    this.txtTanggal = txtTanggal;
    this.txtTransfer = txtTransfer;
    this.vw1 = vw1;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout. This is sound because bind
   * casts the root before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent LayoutInflater has nothing to
   * build layout params from, so layout_ attributes on the root element of the XML are not applied
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityDetailClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching is wanted. LayoutInflater with attach set to
    // true returns the parent instead of the inflated view, but bind needs the layout root itself.
    // Passing parent still lets the root's layout_ attributes become layout params of the parent's
    // type.
    View root = inflater.inflate(R.layout.activity_detail_claim, parent, false);
    // attachToParent must only be true when parent is non-null, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if bind throws for a missing view the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any root view that already holds this layout's children, not only one produced by
   * inflate. Lookups run top to bottom, so when several IDs are missing only the first one in this
   * order is reported.
   */
  @NonNull
  public static ActivityDetailClaimBinding bind(@NonNull View rootView) {
    // Any required view that cannot be found breaks out with its ID for the error below.
    int id;
    // The return sits at the end of this labeled block, so the code after the block is reached
    // only by a break. The id variable is set before each lookup so it still holds the failing ID
    // when the break happens. For example, if btnApprove and btnCair are found but btnCekSaldo is
    // not, the break at its check leaves id equal to R.id.btnCekSaldo, and that is the name in the
    // exception.
    missingId: {
      id = R.id.btnApprove;
      // findChildViewById is generic and infers MaterialButton from this assignment. A view with
      // this ID but of another class fails with ClassCastException at this line rather than at the
      // null check, and that error does not go through the missing-ID message below. The same
      // applies to every typed lookup in this method.
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCair;
      MaterialButton btnCair = ViewBindings.findChildViewById(rootView, id);
      if (btnCair == null) {
        break missingId;
      }

      id = R.id.btnCekSaldo;
      MaterialButton btnCekSaldo = ViewBindings.findChildViewById(rootView, id);
      if (btnCekSaldo == null) {
        break missingId;
      }

      id = R.id.btnCloseKasbon;
      MaterialButton btnCloseKasbon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseKasbon == null) {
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

      id = R.id.cvPencairan;
      CardView cvPencairan = ViewBindings.findChildViewById(rootView, id);
      if (cvPencairan == null) {
        break missingId;
      }

      id = R.id.headerProfil;
      RelativeLayout headerProfil = ViewBindings.findChildViewById(rootView, id);
      if (headerProfil == null) {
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

      id = R.id.lblCategory;
      TextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llArrows;
      LinearLayout llArrows = ViewBindings.findChildViewById(rootView, id);
      if (llArrows == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llHeaderPencairan;
      LinearLayout llHeaderPencairan = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderPencairan == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.mIconStatusCair;
      ImageView mIconStatusCair = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatusCair == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mLayoutImagesDetailClaim;
      CardView mLayoutImagesDetailClaim = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagesDetailClaim == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      id = R.id.mTxtStart;
      TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStart == null) {
        break missingId;
      }

      // The lookup uses the underscored resource name while the local and field use camelCase.
      // Renaming the ID in the layout means editing this R.id reference, and the field name stays
      // as it is.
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

      // Needs the CircleImageView class at runtime. If the layout used a plain ImageView for this
      // ID, the lookup would find it but the assignment would throw a cast error.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      id = R.id.tbDetailCair;
      TableLayout tbDetailCair = ViewBindings.findChildViewById(rootView, id);
      if (tbDetailCair == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.trRealisasi;
      TableRow trRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (trRealisasi == null) {
        break missingId;
      }

      id = R.id.trStatusKasbon;
      TableRow trStatusKasbon = ViewBindings.findChildViewById(rootView, id);
      if (trStatusKasbon == null) {
        break missingId;
      }

      id = R.id.txtAktifitas;
      TextView txtAktifitas = ViewBindings.findChildViewById(rootView, id);
      if (txtAktifitas == null) {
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

      id = R.id.txtCairComment;
      TextView txtCairComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCairComment == null) {
        break missingId;
      }

      id = R.id.txtCairer;
      TextView txtCairer = ViewBindings.findChildViewById(rootView, id);
      if (txtCairer == null) {
        break missingId;
      }

      id = R.id.txtCek;
      TextView txtCek = ViewBindings.findChildViewById(rootView, id);
      if (txtCek == null) {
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

      id = R.id.txtDateCair;
      TextView txtDateCair = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCair == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      id = R.id.txtKategori;
      TextView txtKategori = ViewBindings.findChildViewById(rootView, id);
      if (txtKategori == null) {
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

      id = R.id.txtStatusKasbon;
      TextView txtStatusKasbon = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusKasbon == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTransfer;
      TextView txtTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtTransfer == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every ID above was found in the tree.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Several neighbours
      // share a type, such as txtApprover and txtApprover2 or tbApprover and tbApprover2, so
      // swapping two of them still compiles but binds the wrong views. The ConstraintLayout cast
      // runs only after all lookups succeed, so a layout with another root class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityDetailClaimBinding((ConstraintLayout) rootView, btnApprove, btnCair,
          btnCekSaldo, btnCloseKasbon, btnHapus, btnReject, cvPencairan, headerProfil, imgContact,
          imgWarning, lblCategory, llArrow, llArrows, llDetail, llHeaderPencairan, llItem, llTop,
          llWarning, mIconStatus, mIconStatusCair, mImageView, mLayoutImagesDetailClaim, mTxtNote,
          mTxtStart, profilEmail, profilNama, profilPhone, profilRole, profileImage, scrollView,
          tbApprover, tbApprover2, tbDetailCair, textNoInternet, trRealisasi, trStatusKasbon,
          txtAktifitas, txtApprover, txtApprover2, txtCairComment, txtCairer, txtCek, txtComment,
          txtComment2, txtCompany, txtDateApprove, txtDateApprove2, txtDateCair, txtJumlah,
          txtKategori, txtLevel, txtOrganisasi, txtStatusKasbon, txtTanggal, txtTransfer, vw1);
    }
    // Turns the numeric ID into "package:type/entry" form for the message, for example
    // "app.beltetec.hras:id/btnCair". This works because every id tried here comes from R.id in
    // this package.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing hard instead of returning null means inflate and bind callers never need a null
    // check; a layout that no longer matches this class shows up as a crash naming the first
    // absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
