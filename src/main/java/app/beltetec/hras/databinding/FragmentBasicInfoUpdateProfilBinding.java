/*
 * Holds typed references to the views of the fragment_basic_info_update_profil layout, whose root
 * is a ScrollView. inflate builds the tree and passes its root to bind. bind looks up each
 * required descendant by id in a fixed order, then either builds the immutable holder or throws an
 * exception naming the first absent id. The root is exposed twice: through getRoot, and through
 * the fragmentBasicInfo field, which bind takes by casting the root rather than by searching for
 * it.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentBasicInfoUpdateProfilBinding implements ViewBinding {
  /**
   * Same object as fragmentBasicInfo. bind casts the view it receives to ScrollView, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below except fragmentBasicInfo is a descendant of the root, found by id in
   * bind. None is null on a built instance, because construction happens only once every lookup
   * has succeeded.
   */
  @NonNull
  public final ImageView btnEditPhoto;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MaterialCardView cvInfoRiwayatRequestEditProfil;

  @NonNull
  public final EditText edtGenderProfil;

  @NonNull
  public final EditText edtKTP;

  @NonNull
  public final EditText edtNamaBelakangProfil;

  @NonNull
  public final EditText edtNamaDepanProfil;

  @NonNull
  public final EditText edtTTLProfil;

  @NonNull
  public final EditText edtTelephoneProfil;

  /**
   * Refers to the root itself rather than a descendant, so this field and getRoot return the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView fragmentBasicInfo;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final MaterialButton mBtnEdit;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final EditText mEdtTglLahir;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgJkel;

  @NonNull
  public final TextView tvKtp;

  @NonNull
  public final TextView tvNamaBelakang;

  @NonNull
  public final TextView tvNamaDepan;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtRiwayatStatusRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatTanggalPengajuanRequestEditProfil;

  @NonNull
  public final TextView txtTitleEmailProfil;

  @NonNull
  public final TextView txtTitleGenderProfil;

  @NonNull
  public final TextView txtTitleNamaProfilBelakang;

  @NonNull
  public final TextView txtTitleTTLProfil;

  @NonNull
  public final TextView txtTitleTelephoneProfil;

  /**
   * Private and called only from bind. Its thirty parameters run in field order, and many share a
   * type (EditText, TextView), so swapping two arguments in bind would still compile but would
   * bind the wrong views.
   */
  private FragmentBasicInfoUpdateProfilBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnEditPhoto, @NonNull LinearLayout containerLayout,
      @NonNull MaterialCardView cvInfoRiwayatRequestEditProfil, @NonNull EditText edtGenderProfil,
      @NonNull EditText edtKTP, @NonNull EditText edtNamaBelakangProfil,
      @NonNull EditText edtNamaDepanProfil, @NonNull EditText edtTTLProfil,
      @NonNull EditText edtTelephoneProfil, @NonNull ScrollView fragmentBasicInfo,
      @NonNull ImageView imageView12, @NonNull CircleImageView imgProfile,
      @NonNull MaterialButton mBtnEdit, @NonNull Button mBtnRequest, @NonNull EditText mEdtTglLahir,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgJkel,
      @NonNull TextView tvKtp, @NonNull TextView tvNamaBelakang, @NonNull TextView tvNamaDepan,
      @NonNull TextView tvPhone, @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil,
      @NonNull TextView txtTitleEmailProfil, @NonNull TextView txtTitleGenderProfil,
      @NonNull TextView txtTitleNamaProfilBelakang, @NonNull TextView txtTitleTTLProfil,
      @NonNull TextView txtTitleTelephoneProfil) {
    this.rootView = rootView;
    this.btnEditPhoto = btnEditPhoto;
    this.containerLayout = containerLayout;
    this.cvInfoRiwayatRequestEditProfil = cvInfoRiwayatRequestEditProfil;
    this.edtGenderProfil = edtGenderProfil;
    this.edtKTP = edtKTP;
    this.edtNamaBelakangProfil = edtNamaBelakangProfil;
    this.edtNamaDepanProfil = edtNamaDepanProfil;
    this.edtTTLProfil = edtTTLProfil;
    this.edtTelephoneProfil = edtTelephoneProfil;
    this.fragmentBasicInfo = fragmentBasicInfo;
    this.imageView12 = imageView12;
    this.imgProfile = imgProfile;
    this.mBtnEdit = mBtnEdit;
    this.mBtnRequest = mBtnRequest;
    this.mEdtTglLahir = mEdtTglLahir;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgJkel = rgJkel;
    this.tvKtp = tvKtp;
    this.tvNamaBelakang = tvNamaBelakang;
    this.tvNamaDepan = tvNamaDepan;
    this.tvPhone = tvPhone;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
    this.txtTitleEmailProfil = txtTitleEmailProfil;
    this.txtTitleGenderProfil = txtTitleGenderProfil;
    this.txtTitleNamaProfilBelakang = txtTitleNamaProfilBelakang;
    this.txtTitleTTLProfil = txtTitleTTLProfil;
    this.txtTitleTelephoneProfil = txtTitleTelephoneProfil;
  }

  /**
   * Returns the same view bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML have nothing to resolve
   * against and are dropped.
   */
  @NonNull
  public static FragmentBasicInfoUpdateProfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicInfoUpdateProfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is always
    // false here and, if requested, is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_basic_info_update_profil, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicInfoUpdateProfilBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping construction, and leaves id set to the id
    // that failed.
    missingId: {
      id = R.id.btnEditPhoto;
      // findChildViewById returns a generic type inferred from the assignment. If the view under
      // this id has a different class, the assignment fails with a ClassCastException rather than
      // giving null.
      ImageView btnEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      // The id here is container_layout while the field is containerLayout, and the rb_, rg_ and
      // tv_ ids below differ from their fields in the same way. Renaming one does not rename the
      // other.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cvInfoRiwayatRequestEditProfil;
      MaterialCardView cvInfoRiwayatRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoRiwayatRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.edtGenderProfil;
      EditText edtGenderProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtGenderProfil == null) {
        break missingId;
      }

      id = R.id.edtKTP;
      EditText edtKTP = ViewBindings.findChildViewById(rootView, id);
      if (edtKTP == null) {
        break missingId;
      }

      id = R.id.edtNamaBelakangProfil;
      EditText edtNamaBelakangProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtNamaBelakangProfil == null) {
        break missingId;
      }

      id = R.id.edtNamaDepanProfil;
      EditText edtNamaDepanProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtNamaDepanProfil == null) {
        break missingId;
      }

      id = R.id.edtTTLProfil;
      EditText edtTTLProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtTTLProfil == null) {
        break missingId;
      }

      id = R.id.edtTelephoneProfil;
      EditText edtTelephoneProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephoneProfil == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below the view it is given and never tests
      // that view itself, so the root is cast instead. id is left unchanged because nothing here
      // can be missing. A root of the wrong type fails at this cast, before any of the later
      // lookups run.
      ScrollView fragmentBasicInfo = (ScrollView) rootView;

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.mBtnEdit;
      MaterialButton mBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnEdit == null) {
        break missingId;
      }

      id = R.id.mBtnRequest;
      Button mBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequest == null) {
        break missingId;
      }

      id = R.id.mEdtTglLahir;
      EditText mEdtTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTglLahir == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_jkel;
      RadioGroup rgJkel = ViewBindings.findChildViewById(rootView, id);
      if (rgJkel == null) {
        break missingId;
      }

      id = R.id.tv_Ktp;
      TextView tvKtp = ViewBindings.findChildViewById(rootView, id);
      if (tvKtp == null) {
        break missingId;
      }

      id = R.id.tv_nama_belakang;
      TextView tvNamaBelakang = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaBelakang == null) {
        break missingId;
      }

      id = R.id.tv_nama_depan;
      TextView tvNamaDepan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaDepan == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.txtRiwayatStatusRequestEditProfil;
      TextView txtRiwayatStatusRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatStatusRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtRiwayatTanggalPengajuanRequestEditProfil;
      TextView txtRiwayatTanggalPengajuanRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatTanggalPengajuanRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtTitleEmailProfil;
      TextView txtTitleEmailProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEmailProfil == null) {
        break missingId;
      }

      id = R.id.txtTitleGenderProfil;
      TextView txtTitleGenderProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGenderProfil == null) {
        break missingId;
      }

      id = R.id.txtTitleNamaProfilBelakang;
      TextView txtTitleNamaProfilBelakang = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNamaProfilBelakang == null) {
        break missingId;
      }

      id = R.id.txtTitleTTLProfil;
      TextView txtTitleTTLProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTTLProfil == null) {
        break missingId;
      }

      id = R.id.txtTitleTelephoneProfil;
      TextView txtTitleTelephoneProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTelephoneProfil == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The root is passed twice, once as
      // rootView and once as fragmentBasicInfo.
      return new FragmentBasicInfoUpdateProfilBinding((ScrollView) rootView, btnEditPhoto,
          containerLayout, cvInfoRiwayatRequestEditProfil, edtGenderProfil, edtKTP,
          edtNamaBelakangProfil, edtNamaDepanProfil, edtTTLProfil, edtTelephoneProfil,
          fragmentBasicInfo, imageView12, imgProfile, mBtnEdit, mBtnRequest, mEdtTglLahir, rbFemale,
          rbMale, rgJkel, tvKtp, tvNamaBelakang, tvNamaDepan, tvPhone,
          txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil,
          txtTitleEmailProfil, txtTitleGenderProfil, txtTitleNamaProfilBelakang, txtTitleTTLProfil,
          txtTitleTelephoneProfil);
    }
    // id holds the last id tried, which is the one that failed. For example, if every view up to
    // edtTelephoneProfil is present but imageView12 is not, id was last set to R.id.imageView12,
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
