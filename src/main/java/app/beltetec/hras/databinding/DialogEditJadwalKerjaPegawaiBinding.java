/*
 * Gives typed access to the dialog_edit_jadwal_kerja_pegawai layout: a LinearLayout root, a
 * button, a close icon, a checkbox, four EditText fields and a TextView. The inflate methods build
 * the tree, optionally attach it to a parent and pass the root to bind. bind can also be called on
 * an existing tree. bind finds each child by id in order and fails fast on the first one that is
 * absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogEditJadwalKerjaPegawaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final CheckBox cbHariKerjaAktif;

  @NonNull
  public final EditText edtJamIstirahatMulai;

  @NonNull
  public final EditText edtJamIstirahatSelesai;

  @NonNull
  public final EditText edtJamMasuk;

  @NonNull
  public final EditText edtJamPulang;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only once all eight
   * lookups succeed.
   */
  private DialogEditJadwalKerjaPegawaiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApply, @NonNull CheckBox cbHariKerjaAktif,
      @NonNull EditText edtJamIstirahatMulai, @NonNull EditText edtJamIstirahatSelesai,
      @NonNull EditText edtJamMasuk, @NonNull EditText edtJamPulang, @NonNull ImageView icClose,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cbHariKerjaAktif = cbHariKerjaAktif;
    this.edtJamIstirahatMulai = edtJamIstirahatMulai;
    this.edtJamIstirahatSelesai = edtJamIstirahatSelesai;
    this.edtJamMasuk = edtJamMasuk;
    this.edtJamPulang = edtJamPulang;
    this.icClose = icClose;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditJadwalKerjaPegawaiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditJadwalKerjaPegawaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the LinearLayout root and
    // break the cast in bind, so attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_edit_jadwal_kerja_pegawai, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditJadwalKerjaPegawaiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If edtJamMasuk and txtTanggal are both
      // absent, the break happens at edtJamMasuk, so only that name appears.
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cbHariKerjaAktif;
      // The assignment casts to CheckBox; a view with this id of another type throws
      // ClassCastException.
      CheckBox cbHariKerjaAktif = ViewBindings.findChildViewById(rootView, id);
      if (cbHariKerjaAktif == null) {
        break missingId;
      }

      id = R.id.edtJamIstirahatMulai;
      EditText edtJamIstirahatMulai = ViewBindings.findChildViewById(rootView, id);
      if (edtJamIstirahatMulai == null) {
        break missingId;
      }

      id = R.id.edtJamIstirahatSelesai;
      EditText edtJamIstirahatSelesai = ViewBindings.findChildViewById(rootView, id);
      if (edtJamIstirahatSelesai == null) {
        break missingId;
      }

      id = R.id.edtJamMasuk;
      EditText edtJamMasuk = ViewBindings.findChildViewById(rootView, id);
      if (edtJamMasuk == null) {
        break missingId;
      }

      id = R.id.edtJamPulang;
      EditText edtJamPulang = ViewBindings.findChildViewById(rootView, id);
      if (edtJamPulang == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children are
      // found.
      return new DialogEditJadwalKerjaPegawaiBinding((LinearLayout) rootView, btnApply,
          cbHariKerjaAktif, edtJamIstirahatMulai, edtJamIstirahatSelesai, edtJamMasuk, edtJamPulang,
          icClose, txtTanggal);
    }
    // getResourceName gives the readable name of the id the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
