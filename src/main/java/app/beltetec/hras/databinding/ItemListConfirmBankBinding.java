/*
 * Binds the item_list_confirm_bank layout, whose ConstraintLayout root doubles as clBank, to final
 * fields for txtBankName, txtCodeBank and view7. Both inflate overloads delegate to bind. bind
 * checks those three ids in that order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ItemListConfirmBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root here.
   */
  @NonNull
  public final ConstraintLayout clBank;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCodeBank;

  @NonNull
  public final View view7;

  private ItemListConfirmBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBank, @NonNull TextView txtBankName,
      @NonNull TextView txtCodeBank, @NonNull View view7) {
    this.rootView = rootView;
    this.clBank = clBank;
    this.txtBankName = txtBankName;
    this.txtCodeBank = txtCodeBank;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListConfirmBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListConfirmBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes attachToRoot false and attaches by hand, so the view handed to bind is always
    // the inflated root.
    View root = inflater.inflate(R.layout.item_list_confirm_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListConfirmBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clBank = (ConstraintLayout) rootView;

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      // Reached only after txtBankName was found, so if both are missing the error names
      // txtBankName, not txtCodeBank.
      id = R.id.txtCodeBank;
      TextView txtCodeBank = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeBank == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new ItemListConfirmBankBinding((ConstraintLayout) rootView, clBank, txtBankName,
          txtCodeBank, view7);
    }
    // Converts the id kept from the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
