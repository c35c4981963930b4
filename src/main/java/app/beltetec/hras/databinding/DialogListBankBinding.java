/*
 * Holds typed references into the dialog_list_bank layout: an EditText, a RecyclerView and a
 * TextView under a LinearLayout root. Callers inflate through either overload or pass an existing
 * root to bind, which looks the three children up in turn and throws naming the first missing id.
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

public final class DialogListBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtFilterBank;

  @NonNull
  public final RecyclerView rvDataBank;

  @NonNull
  public final TextView txtCloseDialogBank;

  /**
   * Private and reached only from bind, after all three lookups have succeeded.
   */
  private DialogListBankBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFilterBank,
      @NonNull RecyclerView rvDataBank, @NonNull TextView txtCloseDialogBank) {
    this.rootView = rootView;
    this.edtFilterBank = edtFilterBank;
    this.rvDataBank = rvDataBank;
    this.txtCloseDialogBank = txtCloseDialogBank;
  }

  /**
   * Gives callers the root as a LinearLayout for showing or adding to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root equal to the layout
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_list_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports edtFilterBank in the exception.
      id = R.id.edtFilterBank;
      EditText edtFilterBank = ViewBindings.findChildViewById(rootView, id);
      if (edtFilterBank == null) {
        break missingId;
      }

      id = R.id.rvDataBank;
      RecyclerView rvDataBank = ViewBindings.findChildViewById(rootView, id);
      if (rvDataBank == null) {
        break missingId;
      }

      id = R.id.txtCloseDialogBank;
      TextView txtCloseDialogBank = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseDialogBank == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogListBankBinding((LinearLayout) rootView, edtFilterBank, rvDataBank,
          txtCloseDialogBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
