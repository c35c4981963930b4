/*
 * Binds the views of the item_budget_official_travel layout to typed fields. It covers two text
 * inputs, a remove icon, two labels, two guidelines and an inner ConstraintLayout. inflate builds
 * the tree and gives the root to bind, which finds each of the eight views by id in declaration
 * order before calling the private constructor. The first id with no matching descendant stops
 * bind, which throws a NullPointerException naming it instead of returning a binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemBudgetOfficialTravelBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; unlike constraintLayout4 it is not looked up
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root by id, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText edtBudgetNominalOfficilTravel;

  @NonNull
  public final EditText edtTypeOfficialTravel;

  /**
   * Guideline views are bound like any other child, so a layout that drops either guideline makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView tvNumTypeOfficialTravel;

  /**
   * Private, so instances exist only after bind has located all eight views.
   */
  private ItemBudgetOfficialTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4,
      @NonNull EditText edtBudgetNominalOfficilTravel, @NonNull EditText edtTypeOfficialTravel,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16, @NonNull ImageView ivRemove,
      @NonNull TextView textView129, @NonNull TextView tvNumTypeOfficialTravel) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.edtBudgetNominalOfficilTravel = edtBudgetNominalOfficilTravel;
    this.edtTypeOfficialTravel = edtTypeOfficialTravel;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.ivRemove = ivRemove;
    this.textView129 = textView129;
    this.tvNumTypeOfficialTravel = tvNumTypeOfficialTravel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetOfficialTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetOfficialTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflated root, not the parent, is returned and can be cast in bind. The
    // parent still supplies the root's layout params before addView attaches it.
    View root = inflater.inflate(R.layout.item_budget_official_travel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetOfficialTravelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id pointing at the failed lookup.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.edtBudgetNominalOfficilTravel;
      EditText edtBudgetNominalOfficilTravel = ViewBindings.findChildViewById(rootView, id);
      if (edtBudgetNominalOfficilTravel == null) {
        break missingId;
      }

      id = R.id.edtTypeOfficialTravel;
      EditText edtTypeOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (edtTypeOfficialTravel == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.tvNumTypeOfficialTravel;
      TextView tvNumTypeOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTypeOfficialTravel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all eight lookups have passed.
      return new ItemBudgetOfficialTravelBinding((ConstraintLayout) rootView, constraintLayout4,
          edtBudgetNominalOfficilTravel, edtTypeOfficialTravel, guideline15, guideline16, ivRemove,
          textView129, tvNumTypeOfficialTravel);
    }
    // For example, if ivRemove is absent, the five lookups before it succeed and id stays at
    // R.id.ivRemove. getResourceName then gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
