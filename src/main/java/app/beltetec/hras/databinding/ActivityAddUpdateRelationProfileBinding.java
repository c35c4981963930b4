/*
 * Inflates the layout activity_add_update_relation_profile, whose root must be a ScrollView, and
 * exposes ten of its child views, including a radio group with two radio buttons. The inflate
 * overloads produce the tree and hand it to bind. bind also accepts a tree inflated elsewhere.
 * bind checks every required id in a fixed order and calls the private constructor only when all
 * are present. Otherwise it throws, naming the first missing view. The fields are final and set
 * once, and the class keeps no other state.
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
 * No public constructor exists, so every instance has passed bind's checks and all its view fields
 * are non-null.
 */
public final class ActivityAddUpdateRelationProfileBinding implements ViewBinding {
  /**
   * Root of the tree, private and returned by getRoot. It is a ScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtEducation;

  @NonNull
  public final EditText edtJob;

  @NonNull
  public final EditText edtNama;

  @NonNull
  public final EditText edtRelation;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final EditText mEdtTglLahir;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgJkel;

  @NonNull
  public final TextView txtTitleGenderProfil;

  /**
   * Only reached after bind has found all ten views. It assigns the references without further
   * checks.
   */
  private ActivityAddUpdateRelationProfileBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtEducation, @NonNull EditText edtJob, @NonNull EditText edtNama,
      @NonNull EditText edtRelation, @NonNull Button mBtnRequest, @NonNull EditText mEdtTglLahir,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgJkel,
      @NonNull TextView txtTitleGenderProfil) {
    this.rootView = rootView;
    this.edtEducation = edtEducation;
    this.edtJob = edtJob;
    this.edtNama = edtNama;
    this.edtRelation = edtRelation;
    this.mBtnRequest = mBtnRequest;
    this.mEdtTglLahir = mEdtTglLahir;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgJkel = rgJkel;
    this.txtTitleGenderProfil = txtTitleGenderProfil;
  }

  /**
   * Returns the root bind received. This is the view to display or attach.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The caller must add the root
   * to a hierarchy.
   */
  @NonNull
  public static ActivityAddUpdateRelationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the direct addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddUpdateRelationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, if given, only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_add_update_relation_profile, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so when bind throws, root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views among the descendants of rootView. The ScrollView cast is the last step, after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityAddUpdateRelationProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Each step sets id before the lookup, so on a break id names the missing view, and nothing
    // after it is looked up. For example, if everything up to mEdtTglLahir exists but rb_female
    // does not, the block exits with id equal to R.id.rb_female, and rb_male, rg_jkel and
    // txtTitleGenderProfil are skipped.
    missingId: {
      id = R.id.edt_education;
      EditText edtEducation = ViewBindings.findChildViewById(rootView, id);
      if (edtEducation == null) {
        break missingId;
      }

      id = R.id.edt_job;
      EditText edtJob = ViewBindings.findChildViewById(rootView, id);
      if (edtJob == null) {
        break missingId;
      }

      id = R.id.edt_nama;
      EditText edtNama = ViewBindings.findChildViewById(rootView, id);
      if (edtNama == null) {
        break missingId;
      }

      id = R.id.edt_relation;
      EditText edtRelation = ViewBindings.findChildViewById(rootView, id);
      if (edtRelation == null) {
        break missingId;
      }

      id = R.id.mBtnRequest;
      Button mBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequest == null) {
        break missingId;
      }

      id = R.id.mEdtTglLahir;
      EditText mEdtTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTglLahir == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_jkel;
      RadioGroup rgJkel = ViewBindings.findChildViewById(rootView, id);
      if (rgJkel == null) {
        break missingId;
      }

      id = R.id.txtTitleGenderProfil;
      TextView txtTitleGenderProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGenderProfil == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is any view other than a ScrollView.
      return new ActivityAddUpdateRelationProfileBinding((ScrollView) rootView, edtEducation, edtJob,
          edtNama, edtRelation, mBtnRequest, mEdtTglLahir, rbFemale, rbMale, rgJkel,
          txtTitleGenderProfil);
    }
    // Resolves the id into its package:type/entry name, so the message ends in an id such as
    // id/rb_female instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
