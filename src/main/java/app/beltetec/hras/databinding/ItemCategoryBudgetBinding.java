/*
 * Binds R.layout.item_category_budget, a ConstraintLayout root with two required children: a plain
 * View and a RadioButton. inflate creates the root and passes it to bind. bind checks line2 first
 * and rbItemCategoryBudget second. It returns a binding only when both exist, and otherwise throws
 * with the first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemCategoryBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final RadioButton rbItemCategoryBudget;

  private ItemCategoryBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull View line2,
      @NonNull RadioButton rbItemCategoryBudget) {
    this.rootView = rootView;
    this.line2 = line2;
    this.rbItemCategoryBudget = rbItemCategoryBudget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the new layout. Passing attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_category_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // This lookup runs only after line2 is found, so when both views are missing the message
      // names line2.
      id = R.id.rbItemCategoryBudget;
      RadioButton rbItemCategoryBudget = ViewBindings.findChildViewById(rootView, id);
      if (rbItemCategoryBudget == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the root has another
      // type.
      return new ItemCategoryBudgetBinding((ConstraintLayout) rootView, line2, rbItemCategoryBudget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
