/*
 * Holds typed references to the root and 37 child views of the activity_detail_lembur layout, so
 * callers can reach each widget without their own lookups. An instance comes from either inflate
 * overload, which inflates the layout and hands its root to bind, or from calling bind on a root
 * that is already inflated. bind looks up every required id in a fixed order and builds the
 * binding only when all of them are found. The first id that is missing ends the search and raises
 * a NullPointerException naming that id. Every field is final, so the binding keeps the views
 * found at bind time.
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
 * Instances are made only through the private constructor, and the only call to it in this class
 * is at the end of bind, after every lookup has succeeded, so no field of a returned binding is
 * null.
 */
public final class ActivityDetailLemburBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtStart;

  @NonNull
  public final TextView mTxtStatus;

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

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbApprover2;

  @NonNull
  public final TextView textNoInternet;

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
  public final TextView txtDurasi;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  /**
   * Declared as plain View, so the assignment in bind accepts any widget type that carries this
   * id; the other fields need the found view to match their declared type.
   */
  @NonNull
  public final View vw1;

  /**
   * Parameters are positional and must stay in the same order as the arguments in bind. Adding or
   * removing a view means changing the field, the parameter, the assignment and that call
   * together, or views land in the wrong fields.
   */
  private ActivityDetailLemburBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnHapus,
      @NonNull MaterialButton btnReject, @NonNull ImageView imgContact,
      @NonNull ImageView imgWarning, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llWarning, @NonNull ImageView mIconStatus, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutImages, @NonNull TextView mTxtEnd, @NonNull TextView mTxtJudul,
      @NonNull TextView mTxtNote, @NonNull TextView mTxtStart, @NonNull TextView mTxtStatus,
      @NonNull TextView profilEmail, @NonNull TextView profilNama, @NonNull TextView profilPhone,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout rlProfil, @NonNull ScrollView scrollView,
      @NonNull TableLayout tbApprover, @NonNull TableLayout tbApprover2,
      @NonNull TextView textNoInternet, @NonNull TextView txtApprover,
      @NonNull TextView txtApprover2, @NonNull TextView txtComment, @NonNull TextView txtComment2,
      @NonNull TextView txtCompany, @NonNull TextView txtDateApprove,
      @NonNull TextView txtDateApprove2, @NonNull TextView txtDurasi, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull View vw1) {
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
    this.mTxtJudul = mTxtJudul;
    this.mTxtNote = mTxtNote;
    this.mTxtStart = mTxtStart;
    this.mTxtStatus = mTxtStatus;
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
    this.txtApprover = txtApprover;
    this.txtApprover2 = txtApprover2;
    this.txtComment = txtComment;
    this.txtComment2 = txtComment2;
    this.txtCompany = txtCompany;
    this.txtDateApprove = txtDateApprove;
    this.txtDateApprove2 = txtDateApprove2;
    this.txtDurasi = txtDurasi;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view tree that bind received, not a copy, so changes made through the fields
    // show up under this root.
    return rootView;
  }

  @NonNull
  public static ActivityDetailLemburBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. Because no parent is given, layout_* attributes on
    // the layout's root tag are not resolved into LayoutParams, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLemburBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater.inflate returns the
    // parent instead of the inflated root, and bind needs the inflated root. Passing the parent
    // still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_detail_lembur, parent, false);
    // Precondition: if attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a missing id throws after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the constructor call casts it. Any
   * other root passes every lookup and then fails with a ClassCastException.
   */
  @NonNull
  public static ActivityDetailLemburBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds exactly the id that failed and
    // the message after the block can name it.
    int id;
    // Labeled block used as a forward jump: each break skips the remaining lookups and the return,
    // and lands on the code that builds the error.
    missingId: {
      id = R.id.btnApprove;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. Example: if btnHapus is absent, btnApprove is found, id becomes R.id.btnHapus,
      // that lookup returns null, the break fires, the message names btnHapus, and btnReject
      // onward are never queried.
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

      // Assigned to CardView, so a view with this id of another type fails with a
      // ClassCastException here instead of going through the missing-id path.
      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mTxtEnd;
      TextView mTxtEnd = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEnd == null) {
        break missingId;
      }

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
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

      id = R.id.mTxtStatus;
      TextView mTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStatus == null) {
        break missingId;
      }

      // The lookup key is the layout id profil_email, not the field name profilEmail. The profil_*
      // ids and profile_image use underscores while their fields use camel case, so renaming a
      // field leaves the lookup unchanged.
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
      // The declared type comes from the imported CircleImageView library, so the layout entry for
      // this id must be that class or a subclass.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

      // This lookup searches from rootView, not from the ScrollView, so views placed inside the
      // scroll container are still found directly by id.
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

      id = R.id.txtDurasi;
      TextView txtDurasi = ViewBindings.findChildViewById(rootView, id);
      if (txtDurasi == null) {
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

      id = R.id.vw1;
      // Last lookup in the sequence. Only when execution reaches past this check has every
      // required id been found.
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when no break fired. Each local is non-null here, so the @NonNull promises on
      // the fields hold for the returned binding.
      return new ActivityDetailLemburBinding((ConstraintLayout) rootView, btnApprove, btnHapus,
          btnReject, imgContact, imgWarning, llDetail, llItem, llWarning, mIconStatus, mImageView,
          mLayoutImages, mTxtEnd, mTxtJudul, mTxtNote, mTxtStart, mTxtStatus, profilEmail,
          profilNama, profilPhone, profilRole, profileImage, rlProfil, scrollView, tbApprover,
          tbApprover2, textNoInternet, txtApprover, txtApprover2, txtComment, txtComment2,
          txtCompany, txtDateApprove, txtDateApprove2, txtDurasi, txtLevel, txtOrganisasi, vw1);
    }
    // getResourceName returns the qualified name, for example "app.beltetec.hras:id/btnApprove",
    // which makes the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate have no throws clause to
    // handle. A layout that lacks a required id fails at binding time, before any field can be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
