/*
 * Gives typed access to the views of the item_certificate_employe layout, so callers do not repeat
 * view lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child once and creates the binding only if every lookup succeeds. bind can also be called
 * directly on a view tree inflated elsewhere. The root must be a ConstraintLayout, and it is
 * exposed through getRoot and also through mMainLayout. If any view is missing, bind throws a
 * NullPointerException that names the missing view, so callers never get a binding with null
 * fields.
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

public final class ItemCertificateEmployeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvInfoRiwayatRequestEditProfil;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CircleImageView imgBgItemCertificate;

  /**
   * Filled from the id img_edit; the field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final ImageView imgEdit;

  /**
   * Holds the same object as rootView, not a child, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtStatus;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView txtDesc;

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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemCertificateEmployeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInfoRiwayatRequestEditProfil, @NonNull ImageView imageView12,
      @NonNull ImageView imageView3, @NonNull CircleImageView imgBgItemCertificate,
      @NonNull ImageView imgEdit, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtStatus, @NonNull TextView textView35, @NonNull TextView textView41,
      @NonNull TextView txtDesc, @NonNull TextView txtPerusahaan,
      @NonNull TextView txtRiwayatCatatanRequestEditProfil,
      @NonNull TextView txtRiwayatPeresponRequestEditProfil,
      @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.cvInfoRiwayatRequestEditProfil = cvInfoRiwayatRequestEditProfil;
    this.imageView12 = imageView12;
    this.imageView3 = imageView3;
    this.imgBgItemCertificate = imgBgItemCertificate;
    this.imgEdit = imgEdit;
    this.mMainLayout = mMainLayout;
    this.mTxtStatus = mTxtStatus;
    this.textView35 = textView35;
    this.textView41 = textView41;
    this.txtDesc = txtDesc;
    this.txtPerusahaan = txtPerusahaan;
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
  public static ItemCertificateEmployeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes from the XML are dropped until a caller adds the view to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateEmployeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the new root, and bind would then search the wrong tree; the parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.item_certificate_employe, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateEmployeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvInfoRiwayatRequestEditProfil;
      // The search covers only the root's descendants and returns null for an absent id instead of
      // throwing; each null leaves id set to that view's id for the message below.
      MaterialCardView cvInfoRiwayatRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoRiwayatRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgBgItemCertificate;
      CircleImageView imgBgItemCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgBgItemCertificate == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the search skips the root itself; if
      // the layout's root is some other class, this throws ClassCastException before the later
      // lookups run.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtStatus;
      TextView mTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStatus == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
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
      TextView txtRiwayatTanggalPengajuanRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatTanggalPengajuanRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeeded, so every non-null field annotation
      // holds for the new binding.
      return new ItemCertificateEmployeBinding((ConstraintLayout) rootView,
          cvInfoRiwayatRequestEditProfil, imageView12, imageView3, imgBgItemCertificate, imgEdit,
          mMainLayout, mTxtStatus, textView35, textView41, txtDesc, txtPerusahaan,
          txtRiwayatCatatanRequestEditProfil, txtRiwayatPeresponRequestEditProfil,
          txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil,
          txtTanggal);
    }
    // Turns the number into its full resource name for the message, such as
    // "app.beltetec.hras:id/txtTanggal" when txtTanggal is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of the lookups decides which view gets reported. If imageView3 and txtTanggal are
    // both absent, the break at imageView3 leaves id equal to R.id.imageView3, so only imageView3
    // is named; txtTanggal shows up only on a later run once imageView3 is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
