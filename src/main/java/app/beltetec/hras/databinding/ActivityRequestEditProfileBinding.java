/*
 * Wraps the inflated activity_request_edit_profile layout, whose root is a ScrollView, and exposes
 * 17 child views as final fields. Both inflate overloads end in bind. bind looks up each child by
 * its ID, throws on the first one that is absent, and otherwise passes all of them to the private
 * constructor. No other state is kept, and the stored references never change after construction.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityRequestEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ScrollView only after every child has been
   * found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAjukanPerubahan;

  /**
   * Declared as ImageView despite the btn prefix, so callers get only ImageView methods on it.
   */
  @NonNull
  public final ImageView btnEditPhoto;

  @NonNull
  public final MaterialCardView cvInfoRiwayatRequestEditProfil;

  /**
   * edtAddressProfil and the next three fields are EditText, the only editable inputs among the
   * bound views.
   */
  @NonNull
  public final EditText edtAddressProfil;

  @NonNull
  public final EditText edtEmailProfil;

  @NonNull
  public final EditText edtNamaProfil;

  @NonNull
  public final EditText edtTelephoneProfil;

  @NonNull
  public final ImageView imageView12;

  /**
   * CircleImageView comes from the de.hdodenhof library. The field holds that subclass, not a
   * plain ImageView.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtRiwayatCatatanRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatPeresponRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatStatusRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatTanggalPengajuanRequestEditProfil;

  @NonNull
  public final TextView txtTitleAddressProfil;

  @NonNull
  public final TextView txtTitleEmailProfil;

  @NonNull
  public final TextView txtTitleNamaProfil;

  @NonNull
  public final TextView txtTitleTelephoneProfil;

  /**
   * Only bind calls this, after null-checking every argument; the constructor copies the
   * references as given.
   */
  private ActivityRequestEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAjukanPerubahan, @NonNull ImageView btnEditPhoto,
      @NonNull MaterialCardView cvInfoRiwayatRequestEditProfil,
      @NonNull EditText edtAddressProfil, @NonNull EditText edtEmailProfil,
      @NonNull EditText edtNamaProfil, @NonNull EditText edtTelephoneProfil,
      @NonNull ImageView imageView12, @NonNull CircleImageView imgProfile,
      @NonNull TextView txtRiwayatCatatanRequestEditProfil,
      @NonNull TextView txtRiwayatPeresponRequestEditProfil,
      @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil,
      @NonNull TextView txtTitleAddressProfil, @NonNull TextView txtTitleEmailProfil,
      @NonNull TextView txtTitleNamaProfil, @NonNull TextView txtTitleTelephoneProfil) {
    this.rootView = rootView;
    this.btnAjukanPerubahan = btnAjukanPerubahan;
    this.btnEditPhoto = btnEditPhoto;
    this.cvInfoRiwayatRequestEditProfil = cvInfoRiwayatRequestEditProfil;
    this.edtAddressProfil = edtAddressProfil;
    this.edtEmailProfil = edtEmailProfil;
    this.edtNamaProfil = edtNamaProfil;
    this.edtTelephoneProfil = edtTelephoneProfil;
    this.imageView12 = imageView12;
    this.imgProfile = imgProfile;
    this.txtRiwayatCatatanRequestEditProfil = txtRiwayatCatatanRequestEditProfil;
    this.txtRiwayatPeresponRequestEditProfil = txtRiwayatPeresponRequestEditProfil;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
    this.txtTitleAddressProfil = txtTitleAddressProfil;
    this.txtTitleEmailProfil = txtTitleEmailProfil;
    this.txtTitleNamaProfil = txtTitleNamaProfil;
    this.txtTitleTelephoneProfil = txtTitleTelephoneProfil;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the returned root has no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityRequestEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater size LayoutParams for the parent while
    // still returning the layout root itself. The optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.activity_request_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches.
    return bind(root);
  }

  /**
   * Visits the 17 IDs in a fixed order and stops at the first one missing below rootView.
   */
  @NonNull
  public static ActivityRequestEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves id naming the view that
      // was not found.
      id = R.id.btnAjukanPerubahan;
      MaterialButton btnAjukanPerubahan = ViewBindings.findChildViewById(rootView, id);
      if (btnAjukanPerubahan == null) {
        break missingId;
      }

      id = R.id.btnEditPhoto;
      ImageView btnEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.cvInfoRiwayatRequestEditProfil;
      MaterialCardView cvInfoRiwayatRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoRiwayatRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.edtAddressProfil;
      EditText edtAddressProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressProfil == null) {
        break missingId;
      }

      id = R.id.edtEmailProfil;
      EditText edtEmailProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailProfil == null) {
        break missingId;
      }

      id = R.id.edtNamaProfil;
      EditText edtNamaProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtNamaProfil == null) {
        break missingId;
      }

      id = R.id.edtTelephoneProfil;
      EditText edtTelephoneProfil = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephoneProfil == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // findChildViewById is generic, so the declared type drives an unchecked cast. A view with
      // this ID but another class fails here with ClassCastException, not with the exception
      // below.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtRiwayatCatatanRequestEditProfil;
      TextView txtRiwayatCatatanRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatCatatanRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtRiwayatPeresponRequestEditProfil;
      TextView txtRiwayatPeresponRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatPeresponRequestEditProfil == null) {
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

      id = R.id.txtTitleAddressProfil;
      TextView txtTitleAddressProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAddressProfil == null) {
        break missingId;
      }

      id = R.id.txtTitleEmailProfil;
      TextView txtTitleEmailProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEmailProfil == null) {
        break missingId;
      }

      id = R.id.txtTitleNamaProfil;
      TextView txtTitleNamaProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNamaProfil == null) {
        break missingId;
      }

      id = R.id.txtTitleTelephoneProfil;
      TextView txtTitleTelephoneProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTelephoneProfil == null) {
        break missingId;
      }

      // Reached only after all 17 lookups returned non-null.
      return new ActivityRequestEditProfileBinding((ScrollView) rootView, btnAjukanPerubahan,
          btnEditPhoto, cvInfoRiwayatRequestEditProfil, edtAddressProfil, edtEmailProfil,
          edtNamaProfil, edtTelephoneProfil, imageView12, imgProfile,
          txtRiwayatCatatanRequestEditProfil, txtRiwayatPeresponRequestEditProfil,
          txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil,
          txtTitleAddressProfil, txtTitleEmailProfil, txtTitleNamaProfil, txtTitleTelephoneProfil);
    }
    // Example: if every lookup up to edtTelephoneProfil succeeds and imageView12 fails, id equals
    // R.id.imageView12 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
