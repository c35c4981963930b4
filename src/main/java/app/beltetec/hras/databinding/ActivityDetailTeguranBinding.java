/*
 * Holds direct references to the views of the activity_detail_teguran layout, which include three
 * buttons, several text fields, a CircleImageView and two plain views. Both inflate methods create
 * the view tree and pass it to bind. bind can also be called on a tree that already exists. bind
 * checks twenty-six ids in a fixed order. It either passes all the views it found to the private
 * constructor or throws an exception naming the first id that is absent. An instance therefore
 * only exists when every field refers to a real view inside the tree whose top view is held in
 * rootView.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDetailTeguranBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to ConstraintLayout, so if the layout's top element is
   * of another type, binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final CardView mLayoutImagess;

  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final TextView profilPhone;

  @NonNull
  public final TextView profilRole;

  /**
   * The lookup for this field is typed as the circle image view class from the de.hdodenhof
   * library. The element with id profile_image must be that class, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final Button prosesDelete;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtCatatan;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTanggal;

  /**
   * This field and vw1x are typed as plain View, so any kind of element with these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View vw1;

  @NonNull
  public final View vw1x;

  private ActivityDetailTeguranBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDel,
      @NonNull Button btnUpdate, @NonNull ImageView imgContact, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llStatus, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutImages, @NonNull CardView mLayoutImagess,
      @NonNull TextView profilEmail, @NonNull TextView profilNama, @NonNull TextView profilPhone,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull Button prosesDelete, @NonNull RelativeLayout rlProfil, @NonNull ScrollView scrollView,
      @NonNull TextView txtCatatan, @NonNull TextView txtCompany, @NonNull TextView txtCreator,
      @NonNull TextView txtKategori, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTanggal, @NonNull View vw1, @NonNull View vw1x) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnUpdate = btnUpdate;
    this.imgContact = imgContact;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llStatus = llStatus;
    this.mImageView = mImageView;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutImagess = mLayoutImagess;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.prosesDelete = prosesDelete;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.txtCatatan = txtCatatan;
    this.txtCompany = txtCompany;
    this.txtCreator = txtCreator;
    this.txtKategori = txtKategori;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTanggal = txtTanggal;
    this.vw1 = vw1;
    this.vw1x = vw1x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the tree is created without a parent and gets
   * no layout params from one.
   */
  @NonNull
  public static ActivityDetailTeguranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When parent is given it only supplies layout
   * params, and the tree is added to it afterwards, and only when requested. A true attachToParent
   * therefore needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityDetailTeguranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout params are created from that parent even though
    // the tree is not attached yet.
    View root = inflater.inflate(R.layout.activity_detail_teguran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches rootView's descendants for each id and returns null
   * when none has it. Each result is assigned to a local of the field's type.
   */
  @NonNull
  public static ActivityDetailTeguranBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. The
    // checks stop at the first null, so when several views are absent only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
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

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutImagess;
      CardView mLayoutImagess = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagess == null) {
        break missingId;
      }

      // Ids written with underscores in the layout, such as profil_email, map to camel-case fields
      // such as profilEmail. A failure here reports the underscore form.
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

      // The field name profileImage comes from the id profile_image; the order of these checks is
      // what decides which missing id appears in the error.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.prosesDelete;
      Button prosesDelete = ViewBindings.findChildViewById(rootView, id);
      if (prosesDelete == null) {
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

      id = R.id.txtCatatan;
      TextView txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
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

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // The last two checks accept a View of any kind, so they fail only when no descendant has
      // the id at all, never because of the element's type.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      id = R.id.vw1x;
      View vw1x = ViewBindings.findChildViewById(rootView, id);
      if (vw1x == null) {
        break missingId;
      }

      // Reached only when all twenty-six views were found; the arguments follow the constructor's
      // parameter order.
      return new ActivityDetailTeguranBinding((ConstraintLayout) rootView, btnDel, btnUpdate,
          imgContact, llDetail, llItem, llStatus, mImageView, mLayoutImages, mLayoutImagess,
          profilEmail, profilNama, profilPhone, profilRole, profileImage, prosesDelete, rlProfil,
          scrollView, txtCatatan, txtCompany, txtCreator, txtKategori, txtLevel, txtOrganisasi,
          txtTanggal, vw1, vw1x);
    }
    // Converts the numeric id into its resource name. For example, if only txtLevel is absent,
    // every earlier check passes, id holds R.id.txtLevel, and the message ends with a name of the
    // form package:id/txtLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
