/*
 * Holds typed references to the twelve required views of the dialog_reject_insurance layout, which
 * is rooted at a ConstraintLayout. They are a confirm button, two EditTexts, a close image, a
 * RadioGroup with two RadioButtons, four TextViews and a plain View. The two inflate methods build
 * the view tree and hand it to bind, the only caller of the private constructor. bind searches for
 * each child in a fixed order and returns a binding only when all are present; the first absent
 * one aborts with NullPointerException. Fields are final, so a binding always refers to the views
 * found when it was made.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogRejectInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnKonfirmasiTolakAsuransi;

  @NonNull
  public final EditText edtAlasanTolakAsuransi;

  @NonNull
  public final EditText edtTanggalTolakAsuransi;

  @NonNull
  public final ImageView imgClose;

  /**
   * Found on its own, not through rgRejectInsurance; bind checks only that the button exists
   * somewhere under the root, not that it sits inside the group.
   */
  @NonNull
  public final RadioButton rbLapse;

  @NonNull
  public final RadioButton rbSurrender;

  @NonNull
  public final RadioGroup rgRejectInsurance;

  @NonNull
  public final TextView tanggalPembatalan;

  @NonNull
  public final TextView titleAlasanPembatalan;

  @NonNull
  public final TextView titleInsurance;

  @NonNull
  public final TextView titleTipePembatalan;

  /**
   * Typed as a plain View, so bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View view9;

  private DialogRejectInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnKonfirmasiTolakAsuransi,
      @NonNull EditText edtAlasanTolakAsuransi, @NonNull EditText edtTanggalTolakAsuransi,
      @NonNull ImageView imgClose, @NonNull RadioButton rbLapse, @NonNull RadioButton rbSurrender,
      @NonNull RadioGroup rgRejectInsurance, @NonNull TextView tanggalPembatalan,
      @NonNull TextView titleAlasanPembatalan, @NonNull TextView titleInsurance,
      @NonNull TextView titleTipePembatalan, @NonNull View view9) {
    this.rootView = rootView;
    this.btnKonfirmasiTolakAsuransi = btnKonfirmasiTolakAsuransi;
    this.edtAlasanTolakAsuransi = edtAlasanTolakAsuransi;
    this.edtTanggalTolakAsuransi = edtTanggalTolakAsuransi;
    this.imgClose = imgClose;
    this.rbLapse = rbLapse;
    this.rbSurrender = rbSurrender;
    this.rgRejectInsurance = rgRejectInsurance;
    this.tanggalPembatalan = tanggalPembatalan;
    this.titleAlasanPembatalan = titleAlasanPembatalan;
    this.titleInsurance = titleInsurance;
    this.titleTipePembatalan = titleTipePembatalan;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the dialog root. Attaching to the
    // parent is done separately, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.dialog_reject_insurance, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Twelve lookups follow in field order, and each one reassigns id first, so a break leaves
      // id on the failed lookup. If rbLapse and view9 are both absent, the thrown message names
      // rbLapse.
      id = R.id.btnKonfirmasiTolakAsuransi;
      MaterialButton btnKonfirmasiTolakAsuransi = ViewBindings.findChildViewById(rootView, id);
      if (btnKonfirmasiTolakAsuransi == null) {
        break missingId;
      }

      id = R.id.edtAlasanTolakAsuransi;
      EditText edtAlasanTolakAsuransi = ViewBindings.findChildViewById(rootView, id);
      if (edtAlasanTolakAsuransi == null) {
        break missingId;
      }

      id = R.id.edtTanggalTolakAsuransi;
      EditText edtTanggalTolakAsuransi = ViewBindings.findChildViewById(rootView, id);
      if (edtTanggalTolakAsuransi == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rbLapse;
      RadioButton rbLapse = ViewBindings.findChildViewById(rootView, id);
      if (rbLapse == null) {
        break missingId;
      }

      id = R.id.rbSurrender;
      RadioButton rbSurrender = ViewBindings.findChildViewById(rootView, id);
      if (rbSurrender == null) {
        break missingId;
      }

      id = R.id.rgRejectInsurance;
      RadioGroup rgRejectInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rgRejectInsurance == null) {
        break missingId;
      }

      id = R.id.tanggalPembatalan;
      TextView tanggalPembatalan = ViewBindings.findChildViewById(rootView, id);
      if (tanggalPembatalan == null) {
        break missingId;
      }

      id = R.id.titleAlasanPembatalan;
      TextView titleAlasanPembatalan = ViewBindings.findChildViewById(rootView, id);
      if (titleAlasanPembatalan == null) {
        break missingId;
      }

      id = R.id.titleInsurance;
      TextView titleInsurance = ViewBindings.findChildViewById(rootView, id);
      if (titleInsurance == null) {
        break missingId;
      }

      id = R.id.titleTipePembatalan;
      TextView titleTipePembatalan = ViewBindings.findChildViewById(rootView, id);
      if (titleTipePembatalan == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of any other type throws ClassCastException
      // here even when all children exist.
      return new DialogRejectInsuranceBinding((ConstraintLayout) rootView,
          btnKonfirmasiTolakAsuransi, edtAlasanTolakAsuransi, edtTanggalTolakAsuransi, imgClose,
          rbLapse, rbSurrender, rgRejectInsurance, tanggalPembatalan, titleAlasanPembatalan,
          titleInsurance, titleTipePembatalan, view9);
    }
    // Reached only by a break, where id is the lookup that returned null. The message carries the
    // full resource name, such as "app.beltetec.hras:id/view9".
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException because a required child is absent, not because an
    // argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
