/*
 * Binds the dialog_respon_aset layout, rooted at a plain ScrollView, and exposes approve and
 * reject MaterialButtons, a close LinearLayout, a note EditText and a TextView. Either inflate
 * method produces the view tree and delegates to bind. bind finds all five children or throws
 * NullPointerException naming the first absent one, and only bind constructs the object.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogResponAsetBinding implements ViewBinding {
  /**
   * Typed ScrollView rather than the NestedScrollView used by the other dialog roots above; the
   * cast in bind enforces this type.
   */
  @NonNull
  private final ScrollView rootView;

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

  private DialogResponAsetBinding(@NonNull ScrollView rootView,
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResponAsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponAsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater returns this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_respon_aset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResponAsetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Approve is looked up before reject, so a layout missing both reports btnApproveRequest.
      id = R.id.btnApproveRequest;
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

      // Reached only when all five lookups returned views; the cast requires a ScrollView root.
      return new DialogResponAsetBinding((ScrollView) rootView, btnApproveRequest,
          btnRejectRequest, llClose, mEdtNote, txtNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the failed id in full; for example, it ends in id/mEdtNote when the note
    // field is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
