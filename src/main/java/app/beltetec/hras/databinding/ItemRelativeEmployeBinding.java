/*
 * Gives typed access to the views of the item_relative_employe layout: a MaterialCardView, a
 * CircleImageView, two ImageViews and fifteen TextViews under a ConstraintLayout root. inflate
 * builds the tree from R.layout.item_relative_employe and passes its root to bind. bind finds
 * nineteen children by ID in field order and hands them, with the root, to the private
 * constructor. The root is exposed twice, through getRoot() and as mMainLayout. bind either
 * returns a binding with every field set or throws, so callers never see a partly filled one.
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

public final class ItemRelativeEmployeBinding implements ViewBinding {
  /**
   * Shared with mMainLayout, since bind stores the same cast root in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvInfo is read from R.id.cv_info and imgNotif from R.id.img_notif, so some field and ID names
   * differ in case style.
   */
  @NonNull
  public final MaterialCardView cvInfo;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgNotif;

  @NonNull
  public final CircleImageView itemImageRelative;

  /**
   * Not a child view: this is the root view itself under another name.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtHubungan;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtPekerjaan;

  @NonNull
  public final TextView txtRiwayatCatatanRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatPeresponRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatStatusRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatTanggalPengajuanRequestEditProfil;

  @NonNull
  public final TextView txtUmur;

  /**
   * Twenty-one parameters, fifteen of them TextView. Same-typed arguments can be swapped without a
   * compile error, so this order must match the call in bind exactly.
   */
  private ItemRelativeEmployeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInfo, @NonNull ImageView imageView12, @NonNull ImageView imgNotif,
      @NonNull CircleImageView itemImageRelative, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView19,
      @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView31,
      @NonNull TextView txtGender, @NonNull TextView txtHubungan, @NonNull TextView txtNama,
      @NonNull TextView txtPekerjaan, @NonNull TextView txtRiwayatCatatanRequestEditProfil,
      @NonNull TextView txtRiwayatPeresponRequestEditProfil,
      @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil, @NonNull TextView txtUmur) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.imageView12 = imageView12;
    this.imgNotif = imgNotif;
    this.itemImageRelative = itemImageRelative;
    this.mMainLayout = mMainLayout;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.txtGender = txtGender;
    this.txtHubungan = txtHubungan;
    this.txtNama = txtNama;
    this.txtPekerjaan = txtPekerjaan;
    this.txtRiwayatCatatanRequestEditProfil = txtRiwayatCatatanRequestEditProfil;
    this.txtRiwayatPeresponRequestEditProfil = txtRiwayatPeresponRequestEditProfil;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
    this.txtUmur = txtUmur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelativeEmployeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the root then gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelativeEmployeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_relative_employe, parent, false);
    if (attachToParent) {
      // Manual attach; a true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelativeEmployeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so when a lookup returns null the break leaves id on
      // that view. For example, if img_notif is missing, the error names it and itemImageRelative
      // onward is never searched.
      id = R.id.cv_info;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // ID. Its generic result is cast at this assignment, so a view of the wrong class throws
      // ClassCastException instead.
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.img_notif;
      ImageView imgNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgNotif == null) {
        break missingId;
      }

      id = R.id.itemImageRelative;
      CircleImageView itemImageRelative = ViewBindings.findChildViewById(rootView, id);
      if (itemImageRelative == null) {
        break missingId;
      }

      // The root is used directly, since the child search does not match the root itself. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the text views are
      // checked.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtHubungan;
      TextView txtHubungan = ViewBindings.findChildViewById(rootView, id);
      if (txtHubungan == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtPekerjaan;
      TextView txtPekerjaan = ViewBindings.findChildViewById(rootView, id);
      if (txtPekerjaan == null) {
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

      // Long IDs follow the same pattern, and each null check must stay paired with its own
      // assignment to id or the error would name the wrong view.
      id = R.id.txtRiwayatTanggalPengajuanRequestEditProfil;
      TextView txtRiwayatTanggalPengajuanRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatTanggalPengajuanRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtUmur;
      TextView txtUmur = ViewBindings.findChildViewById(rootView, id);
      if (txtUmur == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeeded; the root is cast a second time for the
      // rootView field.
      return new ItemRelativeEmployeBinding((ConstraintLayout) rootView, cvInfo, imageView12,
          imgNotif, itemImageRelative, mMainLayout, textView15, textView17, textView19, textView29,
          textView30, textView31, txtGender, txtHubungan, txtNama, txtPekerjaan,
          txtRiwayatCatatanRequestEditProfil, txtRiwayatPeresponRequestEditProfil,
          txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil, txtUmur);
    }
    // getResourceName turns the numeric ID into its package-qualified name. The exception is a
    // NullPointerException carrying that name, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
