/*
 * Holds typed references to the views of the layout_input_beneficiery layout: a ScrollView root,
 * two MaterialButtons, six EditTexts, a TextView and a plain View. An instance comes either from
 * inflate, which builds the view tree and passes its root to bind, or from bind called directly on
 * a tree that is already inflated. bind looks up all ten children by their R.id and constructs the
 * object only when every lookup succeeds, so no public field is ever null. The fields are final,
 * so one binding belongs to exactly one view tree; inflating the layout again requires a new
 * binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutInputBeneficieryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton mButtonCancel;

  @NonNull
  public final MaterialButton mButtonSave;

  @NonNull
  public final EditText mEdtBenIdCardNumber;

  @NonNull
  public final EditText mEdtBenJenkel;

  @NonNull
  public final EditText mEdtBenName;

  @NonNull
  public final EditText mEdtBenRelation;

  @NonNull
  public final EditText mEdtBenTglLahir;

  @NonNull
  public final EditText mEdtPercentage;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final View view9;

  /**
   * Private so that instances come only from bind, which has already found each argument in the
   * tree before this runs.
   */
  private LayoutInputBeneficieryBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton mButtonCancel, @NonNull MaterialButton mButtonSave,
      @NonNull EditText mEdtBenIdCardNumber, @NonNull EditText mEdtBenJenkel,
      @NonNull EditText mEdtBenName, @NonNull EditText mEdtBenRelation,
      @NonNull EditText mEdtBenTglLahir, @NonNull EditText mEdtPercentage,
      @NonNull TextView txtProductName, @NonNull View view9) {
    this.rootView = rootView;
    this.mButtonCancel = mButtonCancel;
    this.mButtonSave = mButtonSave;
    this.mEdtBenIdCardNumber = mEdtBenIdCardNumber;
    this.mEdtBenJenkel = mEdtBenJenkel;
    this.mEdtBenName = mEdtBenName;
    this.mEdtBenRelation = mEdtBenRelation;
    this.mEdtBenTglLahir = mEdtBenTglLahir;
    this.mEdtPercentage = mEdtPercentage;
    this.txtProductName = txtProductName;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBeneficieryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBeneficieryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false even when attachToParent is true. Given a parent, the
    // inflater still derives layout params from it without attaching. With true it would return
    // the parent instead of the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_input_beneficiery, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputBeneficieryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the matching id is written to id. A break therefore leaves id holding the
    // view that was not found. Lookups run in field order and stop at the first failure, so only
    // one missing view is reported per call.
    missingId: {
      id = R.id.mButtonCancel;
      // findChildViewById searches the children of rootView, at any depth, but not rootView
      // itself, and it returns null rather than throwing when nothing matches.
      MaterialButton mButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCancel == null) {
        break missingId;
      }

      id = R.id.mButtonSave;
      MaterialButton mButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSave == null) {
        break missingId;
      }

      id = R.id.mEdtBenIdCardNumber;
      EditText mEdtBenIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (mEdtBenIdCardNumber == null) {
        break missingId;
      }

      id = R.id.mEdtBenJenkel;
      EditText mEdtBenJenkel = ViewBindings.findChildViewById(rootView, id);
      if (mEdtBenJenkel == null) {
        break missingId;
      }

      id = R.id.mEdtBenName;
      EditText mEdtBenName = ViewBindings.findChildViewById(rootView, id);
      if (mEdtBenName == null) {
        break missingId;
      }

      id = R.id.mEdtBenRelation;
      EditText mEdtBenRelation = ViewBindings.findChildViewById(rootView, id);
      if (mEdtBenRelation == null) {
        break missingId;
      }

      id = R.id.mEdtBenTglLahir;
      EditText mEdtBenTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (mEdtBenTglLahir == null) {
        break missingId;
      }

      id = R.id.mEdtPercentage;
      EditText mEdtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mEdtPercentage == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast still throws ClassCastException if
      // the layout's root element is not a ScrollView.
      return new LayoutInputBeneficieryBinding((ScrollView) rootView, mButtonCancel, mButtonSave,
          mEdtBenIdCardNumber, mEdtBenJenkel, mEdtBenName, mEdtBenRelation, mEdtBenTglLahir,
          mEdtPercentage, txtProductName, view9);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message names
    // the view. For example, it names mEdtBenName rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
