/*
 * Inflates the layout activity_add_update_organization, whose root must be a ScrollView, and
 * exposes five of its child views. inflate creates the tree and passes it to bind. bind resolves
 * each required id in order and either builds the object or throws with the name of the first id
 * not found. The ids edt_deskripsi, edt_nama, mBtnRequest, mEdtTglLulus and mEdtTglMulai match
 * those in the certificate binding. Each lookup only searches its own root.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Instances come only from bind, so all five view fields are non-null.
 */
public final class ActivityAddUpdateOrganizationBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot and typed as ScrollView to match the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtDeskripsi;

  @NonNull
  public final EditText edtNama;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final EditText mEdtTglLulus;

  @NonNull
  public final EditText mEdtTglMulai;

  /**
   * Invoked only once bind has found every view. It stores the references unchanged.
   */
  private ActivityAddUpdateOrganizationBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtDeskripsi, @NonNull EditText edtNama, @NonNull LinearLayout linearLayout8,
      @NonNull Button mBtnRequest, @NonNull EditText mEdtTglLulus, @NonNull EditText mEdtTglMulai) {
    this.rootView = rootView;
    this.edtDeskripsi = edtDeskripsi;
    this.edtNama = edtNama;
    this.linearLayout8 = linearLayout8;
    this.mBtnRequest = mBtnRequest;
    this.mEdtTglLulus = mEdtTglLulus;
    this.mEdtTglMulai = mEdtTglMulai;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpdateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityAddUpdateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_update_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so if bind throws, root stays added to parent.
    return bind(root);
  }

  /**
   * The cast to ScrollView happens only after all five lookups pass, so missing views are reported
   * before a wrong root type.
   */
  @NonNull
  public static ActivityAddUpdateOrganizationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // id is set before each lookup and keeps that value on a break, so only the first missing view
    // is reported. For example, if linearLayout8 is absent, the block exits with id equal to
    // R.id.linearLayout8, and mBtnRequest and the two date fields are never looked up.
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

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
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

      return new ActivityAddUpdateOrganizationBinding((ScrollView) rootView, edtDeskripsi, edtNama,
          linearLayout8, mBtnRequest, mEdtTglLulus, mEdtTglMulai);
    }
    // Turns the id into its package:type/entry name, for example ending in id/linearLayout8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
