/*
 * Binds the activity_detail_akses_gaji_ewa layout to twenty-five typed references under a
 * ConstraintLayout root. These are two ImageViews, a CardView, a CircleImageView, two
 * LinearLayouts, a RelativeLayout, a ScrollView, sixteen TextViews and one plain View. Either
 * inflate overload ends in bind, which resolves the children one by one in declaration order. The
 * private constructor is called only when every lookup succeeds, so each public field is non-null.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first missing id,
 * and later ids are not checked.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityDetailAksesGajiEwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEwa;

  @NonNull
  public final ImageView imgIconTipe;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * CircleImageView comes from an external library. The layout must declare this class, or a
   * subclass of it, under profile_image, because the lookup's unchecked cast fails otherwise.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtBiayaAdmin;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDepartemenPosition;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtHeaderDate;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNamaBank;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNik;

  @NonNull
  public final TextView txtNoRekening;

  @NonNull
  public final TextView txtPemilikRekening;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtStatusPencairan;

  @NonNull
  public final TextView txtTanggalPemotongan;

  @NonNull
  public final TextView txtTotalPengajuan;

  /**
   * Declared as plain View, so the lookup accepts any view class that carries the vw1 id; only its
   * absence, not its type, can make bind fail.
   */
  @NonNull
  public final View vw1;

  /**
   * Stores references only. No view is inspected or changed, so building the binding has no effect
   * on the layout's state.
   */
  private ActivityDetailAksesGajiEwaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEwa, @NonNull ImageView imgIconTipe, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlProfil,
      @NonNull ScrollView scrollView, @NonNull TextView txtBiayaAdmin,
      @NonNull TextView txtCompany, @NonNull TextView txtDepartemenPosition,
      @NonNull TextView txtEmail, @NonNull TextView txtHeaderDate, @NonNull TextView txtKeterangan,
      @NonNull TextView txtLevel, @NonNull TextView txtNamaBank, @NonNull TextView txtName,
      @NonNull TextView txtNik, @NonNull TextView txtNoRekening, @NonNull TextView txtPemilikRekening,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtStatusPencairan,
      @NonNull TextView txtTanggalPemotongan, @NonNull TextView txtTotalPengajuan,
      @NonNull View vw1) {
    this.rootView = rootView;
    this.imgEwa = imgEwa;
    this.imgIconTipe = imgIconTipe;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.txtBiayaAdmin = txtBiayaAdmin;
    this.txtCompany = txtCompany;
    this.txtDepartemenPosition = txtDepartemenPosition;
    this.txtEmail = txtEmail;
    this.txtHeaderDate = txtHeaderDate;
    this.txtKeterangan = txtKeterangan;
    this.txtLevel = txtLevel;
    this.txtNamaBank = txtNamaBank;
    this.txtName = txtName;
    this.txtNik = txtNik;
    this.txtNoRekening = txtNoRekening;
    this.txtPemilikRekening = txtPemilikRekening;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtStatusPencairan = txtStatusPencairan;
    this.txtTanggalPemotongan = txtTanggalPemotongan;
    this.txtTotalPengajuan = txtTotalPengajuan;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, never a parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static ActivityDetailAksesGajiEwaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAksesGajiEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build layout params for root. Passing false keeps the
    // inflater from attaching, and the manual addView below does it instead, so root rather than
    // parent reaches bind.
    View root = inflater.inflate(R.layout.activity_detail_akses_gaji_ewa, parent, false);
    // If attachToParent is true, parent must not be null; addView on a null parent throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAksesGajiEwaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the same order as the fields. Example: with both imgEwa and txtNik absent, the
    // error names imgEwa, because the first break stops the search before txtNik is tried.
    missingId: {
      id = R.id.imgEwa;
      // findChildViewById searches the views beneath rootView and casts the match to the declared
      // type without checking it. A wrong view class under a correct id therefore throws
      // ClassCastException on this assignment instead of taking the missing-id path.
      ImageView imgEwa = ViewBindings.findChildViewById(rootView, id);
      if (imgEwa == null) {
        break missingId;
      }

      id = R.id.imgIconTipe;
      ImageView imgIconTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTipe == null) {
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

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // The layout id profile_image is in snake case, while the field is profileImage.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      id = R.id.txtBiayaAdmin;
      TextView txtBiayaAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtBiayaAdmin == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtDepartemenPosition;
      TextView txtDepartemenPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartemenPosition == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtHeaderDate;
      TextView txtHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDate == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNamaBank;
      TextView txtNamaBank = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaBank == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNik;
      TextView txtNik = ViewBindings.findChildViewById(rootView, id);
      if (txtNik == null) {
        break missingId;
      }

      id = R.id.txtNoRekening;
      TextView txtNoRekening = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRekening == null) {
        break missingId;
      }

      id = R.id.txtPemilikRekening;
      TextView txtPemilikRekening = ViewBindings.findChildViewById(rootView, id);
      if (txtPemilikRekening == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtStatusPencairan;
      TextView txtStatusPencairan = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPencairan == null) {
        break missingId;
      }

      id = R.id.txtTanggalPemotongan;
      TextView txtTanggalPemotongan = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalPemotongan == null) {
        break missingId;
      }

      id = R.id.txtTotalPengajuan;
      TextView txtTotalPengajuan = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPengajuan == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // All twenty-five lookups have succeeded at this point. The ConstraintLayout cast is the
      // last way bind can fail, and it fails for a root of any other class.
      return new ActivityDetailAksesGajiEwaBinding((ConstraintLayout) rootView, imgEwa, imgIconTipe,
          llDetail, llItem, mLayoutImages, profileImage, rlProfil, scrollView, txtBiayaAdmin,
          txtCompany, txtDepartemenPosition, txtEmail, txtHeaderDate, txtKeterangan, txtLevel,
          txtNamaBank, txtName, txtNik, txtNoRekening, txtPemilikRekening, txtPhoneNumber,
          txtStatusPencairan, txtTanggalPemotongan, txtTotalPengajuan, vw1);
    }
    // The break leaves the missing id in id, and this line resolves it to a name of the form
    // package:id/entry, so the message points at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
