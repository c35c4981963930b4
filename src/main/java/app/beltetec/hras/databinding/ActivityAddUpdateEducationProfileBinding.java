/*
 * Inflates the layout activity_add_update_education_profile, whose root must be a ScrollView, and
 * exposes twelve of its child views as typed public fields. The inflate overloads create the tree
 * and call bind. bind can also wrap a tree inflated by other means. bind resolves every required
 * id in a fixed order, then builds the object through the private constructor. If any id is
 * absent, bind throws instead, naming the first missing view. Several ids here, such as
 * mBtnRequest, mEdtTglMulai and rg_status, are also looked up by the certificate binding. Each
 * lookup is limited to its own root, so the shared ids do not clash.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * An instance can only come from bind, which guarantees that all twelve view references are
 * non-null before the constructor runs.
 */
public final class ActivityAddUpdateEducationProfileBinding implements ViewBinding {
  /**
   * Root of the tree, private and returned by getRoot. It is declared as ScrollView because bind
   * casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtInstitution;

  @NonNull
  public final EditText edtIpk;

  @NonNull
  public final EditText edtLevelPendidikan;

  @NonNull
  public final EditText edtMajor;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final EditText mEdtTglLulus;

  @NonNull
  public final EditText mEdtTglMulai;

  @NonNull
  public final RadioButton rbGagal;

  @NonNull
  public final RadioButton rbLulus;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final TextView txtTitleGenderProfil;

  /**
   * Called only after bind has found every view. It copies the references into final fields and
   * does no further checks.
   */
  private ActivityAddUpdateEducationProfileBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtAddress, @NonNull EditText edtInstitution, @NonNull EditText edtIpk,
      @NonNull EditText edtLevelPendidikan, @NonNull EditText edtMajor, @NonNull Button mBtnRequest,
      @NonNull EditText mEdtTglLulus, @NonNull EditText mEdtTglMulai, @NonNull RadioButton rbGagal,
      @NonNull RadioButton rbLulus, @NonNull RadioGroup rgStatus,
      @NonNull TextView txtTitleGenderProfil) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtInstitution = edtInstitution;
    this.edtIpk = edtIpk;
    this.edtLevelPendidikan = edtLevelPendidikan;
    this.edtMajor = edtMajor;
    this.mBtnRequest = mBtnRequest;
    this.mEdtTglLulus = mEdtTglLulus;
    this.mEdtTglMulai = mEdtTglMulai;
    this.rbGagal = rbGagal;
    this.rbLulus = rbLulus;
    this.rgStatus = rgStatus;
    this.txtTitleGenderProfil = txtTitleGenderProfil;
  }

  /**
   * Gives back the root handed to bind, which is the view to show or attach.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching. The caller then owns placing the
   * root.
   */
  @NonNull
  public static ActivityAddUpdateEducationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityAddUpdateEducationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches on its own. parent only supplies
    // the layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_add_update_education_profile, parent, false);
    if (attachToParent) {
      // Manual attachment, done before bind. If bind then throws, root remains a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView. The ScrollView cast is applied last, so a missing
   * view is reported before a wrong root type.
   */
  @NonNull
  public static ActivityAddUpdateEducationProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Each step sets id first and then looks it up, so a break leaves id naming the view that
    // failed. Later ids are never checked. For example, if edt_address and edt_institution exist
    // but edt_ipk does not, the block exits with id equal to R.id.edt_ipk, and the nine lookups
    // after it are skipped.
    missingId: {
      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_institution;
      EditText edtInstitution = ViewBindings.findChildViewById(rootView, id);
      if (edtInstitution == null) {
        break missingId;
      }

      id = R.id.edt_ipk;
      EditText edtIpk = ViewBindings.findChildViewById(rootView, id);
      if (edtIpk == null) {
        break missingId;
      }

      id = R.id.edt_level_pendidikan;
      EditText edtLevelPendidikan = ViewBindings.findChildViewById(rootView, id);
      if (edtLevelPendidikan == null) {
        break missingId;
      }

      id = R.id.edt_major;
      EditText edtMajor = ViewBindings.findChildViewById(rootView, id);
      if (edtMajor == null) {
        break missingId;
      }

      id = R.id.mBtnRequest;
      Button mBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequest == null) {
        break missingId;
      }

      id = R.id.mEdtTglLulus;
      EditText mEdtTglLulus = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTglLulus == null) {
        break missingId;
      }

      id = R.id.mEdtTglMulai;
      EditText mEdtTglMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTglMulai == null) {
        break missingId;
      }

      id = R.id.rb_gagal;
      RadioButton rbGagal = ViewBindings.findChildViewById(rootView, id);
      if (rbGagal == null) {
        break missingId;
      }

      id = R.id.rb_lulus;
      RadioButton rbLulus = ViewBindings.findChildViewById(rootView, id);
      if (rbLulus == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.txtTitleGenderProfil;
      TextView txtTitleGenderProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGenderProfil == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ScrollView.
      return new ActivityAddUpdateEducationProfileBinding((ScrollView) rootView, edtAddress,
          edtInstitution, edtIpk, edtLevelPendidikan, edtMajor, mBtnRequest, mEdtTglLulus,
          mEdtTglMulai, rbGagal, rbLulus, rgStatus, txtTitleGenderProfil);
    }
    // Converts the numeric id to its package:type/entry name, so the failure message reads as an
    // id such as id/edt_ipk rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
