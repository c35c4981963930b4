/*
 * Inflates the layout activity_add_update_job_profile, whose root must be a ScrollView, and
 * exposes seven child views: six text fields and one button. inflate builds the tree and delegates
 * to bind. bind looks the views up in a fixed order and constructs the object only when all of
 * them are present. Otherwise it throws with the name of the first id not found. The fields are
 * final and hold no further state.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Only bind constructs this class, so every public field refers to a view that really exists in
 * the tree.
 */
public final class ActivityAddUpdateJobProfileBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. It is a ScrollView because bind casts it to that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtBossName;

  @NonNull
  public final EditText edtBossPhone;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtPosition;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final EditText mEdtTglMulai;

  @NonNull
  public final EditText mEdtTglSelesai;

  /**
   * Runs only after all seven lookups in bind have succeeded. It just stores the references.
   */
  private ActivityAddUpdateJobProfileBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtBossName, @NonNull EditText edtBossPhone, @NonNull EditText edtCompany,
      @NonNull EditText edtDesc, @NonNull EditText edtPosition, @NonNull Button mBtnRequest,
      @NonNull EditText mEdtTglMulai, @NonNull EditText mEdtTglSelesai) {
    this.rootView = rootView;
    this.edtBossName = edtBossName;
    this.edtBossPhone = edtBossPhone;
    this.edtCompany = edtCompany;
    this.edtDesc = edtDesc;
    this.edtPosition = edtPosition;
    this.mBtnRequest = mBtnRequest;
    this.mEdtTglMulai = mEdtTglMulai;
    this.mEdtTglSelesai = mEdtTglSelesai;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpdateJobProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. Otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddUpdateJobProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only provides layout parameters. Attaching, if requested,
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_add_update_job_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a bind failure leaves root inside parent.
    return bind(root);
  }

  /**
   * Can wrap any view tree containing these ids. The root type is checked last, by the cast in the
   * constructor call.
   */
  @NonNull
  public static ActivityAddUpdateJobProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Because id is set before every lookup, a break leaves it on the view that was missing, and
    // no later view is examined. For example, a tree lacking only mEdtTglSelesai passes the first
    // six lookups and exits with id equal to R.id.mEdtTglSelesai.
    missingId: {
      id = R.id.edt_boss_name;
      EditText edtBossName = ViewBindings.findChildViewById(rootView, id);
      if (edtBossName == null) {
        break missingId;
      }

      id = R.id.edt_boss_phone;
      EditText edtBossPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtBossPhone == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_position;
      EditText edtPosition = ViewBindings.findChildViewById(rootView, id);
      if (edtPosition == null) {
        break missingId;
      }

      id = R.id.mBtnRequest;
      Button mBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequest == null) {
        break missingId;
      }

      id = R.id.mEdtTglMulai;
      EditText mEdtTglMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTglMulai == null) {
        break missingId;
      }

      id = R.id.mEdtTglSelesai;
      EditText mEdtTglSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTglSelesai == null) {
        break missingId;
      }

      // A root other than a ScrollView makes this cast throw ClassCastException.
      return new ActivityAddUpdateJobProfileBinding((ScrollView) rootView, edtBossName,
          edtBossPhone, edtCompany, edtDesc, edtPosition, mBtnRequest, mEdtTglMulai,
          mEdtTglSelesai);
    }
    // Resolves the id to its package:type/entry name for the message, for example ending in
    // id/mEdtTglSelesai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
