/*
 * Binds the five views of the dialog_response_change_work_schedule layout to final fields, with
 * the NestedScrollView root kept for getRoot. inflate builds the tree unattached, adds it to the
 * parent when asked, and hands the root to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first one absent; only a complete set reaches the private
 * constructor.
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

/**
 * Fields are final and non-null once built, since the constructor is private and bind only calls
 * it with every view found.
 */
public final class DialogResponseChangeWorkScheduleBinding implements ViewBinding {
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

  private DialogResponseChangeWorkScheduleBinding(@NonNull NestedScrollView rootView,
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
  public static DialogResponseChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponseChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root that bind expects; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_response_change_work_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResponseChangeWorkScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it at the missing view's id; a tree
    // without mEdtNote, for example, passes three lookups and fails on the fourth.
    missingId: {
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

      // Casts only after all five lookups succeed; a root of another type throws
      // ClassCastException instead.
      return new DialogResponseChangeWorkScheduleBinding((NestedScrollView) rootView,
          btnApproveRequest, btnRejectRequest, llClose, mEdtNote, txtNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
