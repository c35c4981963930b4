/*
 * Binds the dialog_search_employee layout, rooted in a ConstraintLayout, to three typed child
 * fields. Either inflate overload inflates the layout and delegates to bind, which checks each
 * required child by ID and builds the object only when all three are present.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogSearchEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mEtTanggalExp3;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView textView87;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument.
   */
  private DialogSearchEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtTanggalExp3, @NonNull RecyclerView recyclerView3,
      @NonNull TextView textView87) {
    this.rootView = rootView;
    this.mEtTanggalExp3 = mEtTanggalExp3;
    this.recyclerView3 = recyclerView3;
    this.textView87 = textView87;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_employee, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchEmployeeBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can still read the last ID tried.
    int id;
    missingId: {
      id = R.id.mEtTanggalExp3;
      // Each lookup searches rootView's descendants by ID; a null result means the layout lacks
      // that view.
      EditText mEtTanggalExp3 = ViewBindings.findChildViewById(rootView, id);
      if (mEtTanggalExp3 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      // Only reached when no break fired, so all three children are non-null; the root must be a
      // ConstraintLayout for the cast.
      return new DialogSearchEmployeeBinding((ConstraintLayout) rootView, mEtTanggalExp3,
          recyclerView3, textView87);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
