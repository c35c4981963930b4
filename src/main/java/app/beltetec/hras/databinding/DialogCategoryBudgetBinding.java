/*
 * Gives typed, non-null references to the four required views inside the dialog_category_budget
 * layout, whose root is a ScrollView. inflate creates the tree and passes the root to bind. bind
 * looks up each child by id, in order, and either builds the instance or throws naming the first
 * missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogCategoryBudgetBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind casts its argument to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final RecyclerView rvCategoryBudget;

  @NonNull
  public final TextView txtNama;

  /**
   * llClose and mLayoutNews are both LinearLayout, so swapping them in bind's call would compile
   * but mix up the fields.
   */
  private DialogCategoryBudgetBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout mLayoutNews, @NonNull RecyclerView rvCategoryBudget,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.mLayoutNews = mLayoutNews;
    this.rvCategoryBudget = rvCategoryBudget;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attaching, if asked for, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_category_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With llClose missing, the first step breaks and none of the other three lookups run.
    missingId: {
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.rvCategoryBudget;
      RecyclerView rvCategoryBudget = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryBudget == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // A ScrollView root is required here; any other root type throws ClassCastException after
      // all four lookups pass.
      return new DialogCategoryBudgetBinding((ScrollView) rootView, llClose, mLayoutNews,
          rvCategoryBudget, txtNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
