/*
 * Binds the dialog_response_perjalanan_dinas layout to typed fields. inflate builds the view tree,
 * then bind finds five required children by ID and, only when all are present, keeps them with the
 * root in one immutable object. Both inflate overloads end in bind, so they share its missing-view
 * check.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogResponsePerjalananDinasBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnApproveRequest;

  @NonNull
  public final MaterialButton btnRejectRequest;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final EditText mEdtNote;

  @NonNull
  public final TextView txtNama;

  private DialogResponsePerjalananDinasBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull MaterialButton btnRejectRequest,
      @NonNull LinearLayout llClose, @NonNull EditText mEdtNote, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.btnRejectRequest = btnRejectRequest;
    this.llClose = llClose;
    this.mEdtNote = mEdtNote;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResponsePerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponsePerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own top view; with true it would return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_response_perjalanan_dinas, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResponsePerjalananDinasBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnApproveRequest;
      // Lookups run in field order and the first miss stops the rest, so the message names only
      // that view.
      MaterialButton btnApproveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveRequest == null) {
        break missingId;
      }

      id = R.id.btnRejectRequest;
      MaterialButton btnRejectRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectRequest == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.mEdtNote;
      EditText mEdtNote = ViewBindings.findChildViewById(rootView, id);
      if (mEdtNote == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a NestedScrollView; another root type throws
      // ClassCastException.
      return new DialogResponsePerjalananDinasBinding((NestedScrollView) rootView,
          btnApproveRequest, btnRejectRequest, llClose, mEdtNote, txtNama);
    }
    // getResourceName gives a readable package:id/entry name for the exception message, e.g. one
    // ending in id/txtNama.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
