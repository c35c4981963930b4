/*
 * Binds one inflated item_job_employe layout to typed fields: a ConstraintLayout root, a
 * MaterialCardView, three image views and twenty text views. The inflate overloads create the view
 * tree and pass it to bind, and bind can also wrap a view that already exists, such as a recycled
 * row. bind searches for 24 children in the same order as the fields and returns a binding only
 * when all of them are found. Otherwise it throws at the first gap. The root is never searched
 * for; it is cast and then used both as rootView and as mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemJobEmployeBinding implements ViewBinding {
  /**
   * Private, so it can be reached only through getRoot. mMainLayout refers to this same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cv_info. Field names drop the underscore and capitalise the next letter, as
   * imgEdit does for img_edit.
   */
  @NonNull
  public final MaterialCardView cvInfo;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final CircleImageView imgBgJobEmployee;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtJabatan;

  @NonNull
  public final TextView txtNamaAtasan;

  @NonNull
  public final TextView txtPerusahaan;

  @NonNull
  public final TextView txtPhoneAtasan;

  @NonNull
  public final TextView txtRiwayatCatatanRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatPeresponRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatStatusRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatTanggalPengajuanRequestEditProfil;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private, so instances come only from bind, which has already checked all 24 looked-up children
   * for null. The first and sixth arguments are the same root object.
   */
  private ItemJobEmployeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInfo, @NonNull ImageView imageView12,
      @NonNull CircleImageView imgBgJobEmployee, @NonNull ImageView imgEdit,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView textView21,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView32,
      @NonNull TextView textView37, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView textView4, @NonNull TextView textView40, @NonNull TextView textView7,
      @NonNull TextView txtDesc, @NonNull TextView txtJabatan, @NonNull TextView txtNamaAtasan,
      @NonNull TextView txtPerusahaan, @NonNull TextView txtPhoneAtasan,
      @NonNull TextView txtRiwayatCatatanRequestEditProfil,
      @NonNull TextView txtRiwayatPeresponRequestEditProfil,
      @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.imageView12 = imageView12;
    this.imgBgJobEmployee = imgBgJobEmployee;
    this.imgEdit = imgEdit;
    this.mMainLayout = mMainLayout;
    this.textView21 = textView21;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView32 = textView32;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView4 = textView4;
    this.textView40 = textView40;
    this.textView7 = textView7;
    this.txtDesc = txtDesc;
    this.txtJabatan = txtJabatan;
    this.txtNamaAtasan = txtNamaAtasan;
    this.txtPerusahaan = txtPerusahaan;
    this.txtPhoneAtasan = txtPhoneAtasan;
    this.txtRiwayatCatatanRequestEditProfil = txtRiwayatCatatanRequestEditProfil;
    this.txtRiwayatPeresponRequestEditProfil = txtRiwayatPeresponRequestEditProfil;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobEmployeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to build layout params from, and it is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobEmployeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be built from it. Attaching happens in the
    // next step, and attachToParent true requires a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_job_employe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobEmployeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id holding the first view not found. The code after the block then reports that view
    // by name.
    missingId: {
      id = R.id.cv_info;
      // findChildViewById is generic over the target type. A view with this id that is not a
      // MaterialCardView fails with ClassCastException at this assignment; it does not come back
      // as null.
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgBgJobEmployee;
      // Same typed lookup as above, with the target type CircleImageView.
      CircleImageView imgBgJobEmployee = ViewBindings.findChildViewById(rootView, id);
      if (imgBgJobEmployee == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed. If the root is not a
      // ConstraintLayout and cv_info is also absent, the missing-id error is thrown, not the
      // ClassCastException.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The lookups follow field order, which sorts names as text, so textView4 comes between
      // textView39 and textView40. If both textView4 and textView40 were absent, textView4 is the
      // one reported.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtJabatan;
      TextView txtJabatan = ViewBindings.findChildViewById(rootView, id);
      if (txtJabatan == null) {
        break missingId;
      }

      id = R.id.txtNamaAtasan;
      TextView txtNamaAtasan = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaAtasan == null) {
        break missingId;
      }

      id = R.id.txtPerusahaan;
      TextView txtPerusahaan = ViewBindings.findChildViewById(rootView, id);
      if (txtPerusahaan == null) {
        break missingId;
      }

      id = R.id.txtPhoneAtasan;
      TextView txtPhoneAtasan = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneAtasan == null) {
        break missingId;
      }

      // The four Riwayat fields are looked up one after another, but a missing one still stops the
      // search at once and hides any later gaps.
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

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // The second cast of the same root. Both ConstraintLayout parameters of the constructor
      // receive this one object.
      return new ItemJobEmployeBinding((ConstraintLayout) rootView, cvInfo, imageView12,
          imgBgJobEmployee, imgEdit, mMainLayout, textView21, textView27, textView28, textView32,
          textView37, textView38, textView39, textView4, textView40, textView7, txtDesc, txtJabatan,
          txtNamaAtasan, txtPerusahaan, txtPhoneAtasan, txtRiwayatCatatanRequestEditProfil,
          txtRiwayatPeresponRequestEditProfil, txtRiwayatStatusRequestEditProfil,
          txtRiwayatTanggalPengajuanRequestEditProfil, txtTanggal);
    }
    // getResourceName turns the int id into its full resource name. If only the last lookup
    // failed, for example, the message ends with id/txtTanggal.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout missing any of the 24 ids fails right where it is bound
    // instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
