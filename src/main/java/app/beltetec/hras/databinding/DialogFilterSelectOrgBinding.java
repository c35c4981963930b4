/*
 * Wraps an inflated dialog_filter_select_org layout, whose root is a LinearLayout, and exposes its
 * search EditText, RecyclerView and TextView as non-null final fields. Both inflate overloads end
 * in bind, and bind can also be called on a view tree the caller already holds. bind resolves
 * every child by ID before it builds the object, so an instance never holds a missing view.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogFilterSelectOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEdtSearchOrg;

  @NonNull
  public final RecyclerView rvOrg;

  @NonNull
  public final TextView txtTutupDialogPilihOrg;

  private DialogFilterSelectOrgBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEdtSearchOrg, @NonNull RecyclerView rvOrg,
      @NonNull TextView txtTutupDialogPilihOrg) {
    this.rootView = rootView;
    this.mEdtSearchOrg = mEdtSearchOrg;
    this.rvOrg = rvOrg;
    this.txtTutupDialogPilihOrg = txtTutupDialogPilihOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the next step. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_select_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break leaves id naming the first absent
    // view, and the lookups after it are skipped.
    missingId: {
      id = R.id.mEdtSearchOrg;
      EditText mEdtSearchOrg = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSearchOrg == null) {
        break missingId;
      }

      id = R.id.rvOrg;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      id = R.id.txtTutupDialogPilihOrg;
      TextView txtTutupDialogPilihOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtTutupDialogPilihOrg == null) {
        break missingId;
      }

      return new DialogFilterSelectOrgBinding((LinearLayout) rootView, mEdtSearchOrg, rvOrg,
          txtTutupDialogPilihOrg);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in rvOrg, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
