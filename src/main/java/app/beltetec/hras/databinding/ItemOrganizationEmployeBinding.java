/*
 * Binds the views of the item_organization_employe layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind resolves each child by ID and passes them all to the private constructor. bind can also be
 * called directly on a view inflated elsewhere. The resulting object only holds references and
 * keeps no other state, and the root must be a ConstraintLayout for the casts in bind to succeed.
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

public final class ItemOrganizationEmployeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind sets it to the same object as mMainLayout, so both fields refer
   * to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvInfo;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final CircleImageView itemImageOrganization;

  /**
   * Not found by an ID lookup: bind casts the root view itself, so this field is the root rather
   * than one of its children.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPerusahaan;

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
   * Typed as a plain View, so any view class placed under the ID view in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ItemOrganizationEmployeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInfo, @NonNull ImageView imageView12, @NonNull ImageView imgEdit,
      @NonNull CircleImageView itemImageOrganization, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView txtDate, @NonNull TextView txtPerusahaan,
      @NonNull TextView txtRiwayatCatatanRequestEditProfil,
      @NonNull TextView txtRiwayatPeresponRequestEditProfil,
      @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil, @NonNull TextView txtTanggal,
      @NonNull View view) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.imageView12 = imageView12;
    this.imgEdit = imgEdit;
    this.itemImageOrganization = itemImageOrganization;
    this.mMainLayout = mMainLayout;
    this.txtDate = txtDate;
    this.txtPerusahaan = txtPerusahaan;
    this.txtRiwayatCatatanRequestEditProfil = txtRiwayatCatatanRequestEditProfil;
    this.txtRiwayatPeresponRequestEditProfil = txtRiwayatPeresponRequestEditProfil;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
    this.txtTanggal = txtTanggal;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static ItemOrganizationEmployeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationEmployeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent only supplies
    // layout parameters. With true, the inflater would return the parent instead of the item root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_organization_employe, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationEmployeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each null lookup breaks out to the throw below with id still holding the
    // failed ID. A successful pass returns from inside and never reaches the throw. For example,
    // if img_edit and txtDate are both absent, the block stops at img_edit and that name is
    // reported.
    missingId: {
      id = R.id.cv_info;
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.itemImageOrganization;
      CircleImageView itemImageOrganization = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOrganization == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, but only when those four children were all found. id is not
      // changed because no lookup happens on this step.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtPerusahaan;
      TextView txtPerusahaan = ViewBindings.findChildViewById(rootView, id);
      if (txtPerusahaan == null) {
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
      TextView txtRiwayatTanggalPengajuanRequestEditProfil =
          ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatTanggalPengajuanRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemOrganizationEmployeBinding((ConstraintLayout) rootView, cvInfo, imageView12,
          imgEdit, itemImageOrganization, mMainLayout, txtDate, txtPerusahaan,
          txtRiwayatCatatanRequestEditProfil, txtRiwayatPeresponRequestEditProfil,
          txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil, txtTanggal,
          view);
    }
    // Turns the numeric ID into its full resource name for the message. id always names the lookup
    // that failed, because it is assigned right before each findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
