/*
 * Maps the dialog_list_employee layout, a LinearLayout containing an EditText, a RecyclerView and
 * a TextView, onto public final fields. Either inflate overload creates the tree and forwards it
 * to bind. bind resolves edtSearchEmployeeName, rvListEmployee and txtTutupDialog in that order
 * and stops at the first one missing, raising an exception with its resource name.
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

public final class DialogListEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchEmployeeName;

  @NonNull
  public final RecyclerView rvListEmployee;

  @NonNull
  public final TextView txtTutupDialog;

  /**
   * Every argument is non-null here because bind breaks out before construction on any failed
   * lookup.
   */
  private DialogListEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearchEmployeeName, @NonNull RecyclerView rvListEmployee,
      @NonNull TextView txtTutupDialog) {
    this.rootView = rootView;
    this.edtSearchEmployeeName = edtSearchEmployeeName;
    this.rvListEmployee = rvListEmployee;
    this.txtTutupDialog = txtTutupDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is joined explicitly below so
    // the method still returns the layout root, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_list_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListEmployeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edtSearchEmployeeName;
      EditText edtSearchEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchEmployeeName == null) {
        break missingId;
      }

      id = R.id.rvListEmployee;
      RecyclerView rvListEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvListEmployee == null) {
        break missingId;
      }

      id = R.id.txtTutupDialog;
      TextView txtTutupDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtTutupDialog == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new DialogListEmployeeBinding((LinearLayout) rootView, edtSearchEmployeeName,
          rvListEmployee, txtTutupDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
