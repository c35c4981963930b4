/*
 * Binds the views of the item_list_category layout. bind takes an inflated root that must be a
 * ConstraintLayout and uses it as both rootView and clCategory. It then requires txtCategoryName
 * and view7 among the root's descendants and throws a NullPointerException naming the first one
 * absent. Both inflate overloads funnel into bind.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemListCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final View view7;

  private ItemListCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull TextView txtCategoryName,
      @NonNull View view7) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.txtCategoryName = txtCategoryName;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clCategory is the root itself, not a lookup, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException before any id is set.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new ItemListCategoryBinding((ConstraintLayout) rootView, clCategory, txtCategoryName,
          view7);
    }
    // id names whichever of txtCategoryName or view7 was tried last, for example
    // app.beltetec.hras:id/view7 when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
