/*
 * Inflates the layout activity_add_update_certificate, whose root must be a ScrollView, and
 * exposes ten of its child views as typed public fields. Both inflate overloads build the view
 * tree and pass it to bind. bind can also be called on a tree that was inflated elsewhere. bind
 * looks up every required view in a fixed order and either throws on the first one that is absent
 * or passes them all to the private constructor. The object holds no other state, and its
 * references are set once and never reassigned.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * The constructor is private and only bind calls it, so an instance exists only after every
 * required view was found; no field is ever null.
 */
public final class ActivityAddUpdateCertificateBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as ScrollView because bind casts the root to that type,
   * and callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtDeskripsi;

  @NonNull
  public final EditText edtNama;

  @NonNull
  public final LinearLayout linearLayout7;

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
   * Reached only from the end of bind, after all ten lookups succeeded. It stores the references
   * as given and checks nothing again.
   */
  private ActivityAddUpdateCertificateBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtDeskripsi, @NonNull EditText edtNama, @NonNull LinearLayout linearLayout7,
      @NonNull Button mBtnRequest, @NonNull EditText mEdtTglLulus, @NonNull EditText mEdtTglMulai,
      @NonNull RadioButton rbGagal, @NonNull RadioButton rbLulus, @NonNull RadioGroup rgStatus,
      @NonNull TextView txtTitleGenderProfil) {
    this.rootView = rootView;
    this.edtDeskripsi = edtDeskripsi;
    this.edtNama = edtNama;
    this.linearLayout7 = linearLayout7;
    this.mBtnRequest = mBtnRequest;
    this.mEdtTglLulus = mEdtTglLulus;
    this.mEdtTglMulai = mEdtTglMulai;
    this.rbGagal = rbGagal;
    this.rbLulus = rbLulus;
    this.rgStatus = rgStatus;
    this.txtTitleGenderProfil = txtTitleGenderProfil;
  }

  /**
   * Returns the same root that bind received, so it can be passed to setContentView or added to a
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The caller must
   * place the returned root in the hierarchy itself.
   */
  @NonNull
  public static ActivityAddUpdateCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddUpdateCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent while leaving
    // the new tree detached. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_add_update_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ten ids. A root that is not a ScrollView fails at
   * the cast only after every lookup has passed.
   */
  @NonNull
  public static ActivityAddUpdateCertificateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // id is reassigned just before each lookup, so at a break it names exactly the view that was
    // not found, and the lookups after it never run. For example, if edt_deskripsi is found but
    // edt_nama is not, the block exits with id equal to R.id.edt_nama.
    missingId: {
      id = R.id.edt_deskripsi;
      EditText edtDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (edtDeskripsi == null) {
        break missingId;
      }

      id = R.id.edt_nama;
      EditText edtNama = ViewBindings.findChildViewById(rootView, id);
      if (edtNama == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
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

      // The cast throws ClassCastException when the root is some other view type.
      return new ActivityAddUpdateCertificateBinding((ScrollView) rootView, edtDeskripsi, edtNama,
          linearLayout7, mBtnRequest, mEdtTglLulus, mEdtTglMulai, rbGagal, rbLulus, rgStatus,
          txtTitleGenderProfil);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like id/edt_nama instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
