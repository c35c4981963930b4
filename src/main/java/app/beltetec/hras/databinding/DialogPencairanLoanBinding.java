/*
 * Binds the views of the dialog_pencairan_loan layout into one object whose public fields hold ten
 * required children, with a NestedScrollView as root. Callers either inflate the layout with one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind, the
 * only caller of the private constructor. bind looks up the children in a fixed order and builds
 * the object only when all are found; otherwise it throws NullPointerException naming the first
 * missing id. Every field is final, so a binding keeps pointing at the views found when it was
 * made.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogPencairanLoanBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView before storing it here, so a layout whose root has any
   * other type fails with ClassCastException and never reaches this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnApproveRequest;

  @NonNull
  public final CardView cvTransfer;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final EditText mEdtNote;

  @NonNull
  public final RadioGroup mGroupTransfer;

  @NonNull
  public final RadioButton mRadioTransfer;

  @NonNull
  public final RadioButton mRadioTunai;

  @NonNull
  public final TextView noticetxt;

  @NonNull
  public final TextView txtNama;

  private DialogPencairanLoanBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull CardView cvTransfer,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llItems, @NonNull EditText mEdtNote,
      @NonNull RadioGroup mGroupTransfer, @NonNull RadioButton mRadioTransfer,
      @NonNull RadioButton mRadioTunai, @NonNull TextView noticetxt, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.cvTransfer = cvTransfer;
    this.llClose = llClose;
    this.llItems = llItems;
    this.mEdtNote = mEdtNote;
    this.mGroupTransfer = mGroupTransfer;
    this.mRadioTransfer = mRadioTransfer;
    this.mRadioTunai = mRadioTunai;
    this.noticetxt = noticetxt;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPencairanLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPencairanLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but false always
    // goes to the inflater. That keeps the returned view the layout root rather than the parent,
    // so bind searches this dialog's own tree.
    View root = inflater.inflate(R.layout.dialog_pencairan_loan, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPencairanLoanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if both llClose and txtNama are
      // absent the message names llClose only.
      id = R.id.btnApproveRequest;
      MaterialButton btnApproveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveRequest == null) {
        break missingId;
      }

      id = R.id.cvTransfer;
      CardView cvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvTransfer == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.mEdtNote;
      EditText mEdtNote = ViewBindings.findChildViewById(rootView, id);
      if (mEdtNote == null) {
        break missingId;
      }

      id = R.id.mGroupTransfer;
      RadioGroup mGroupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (mGroupTransfer == null) {
        break missingId;
      }

      id = R.id.mRadioTransfer;
      RadioButton mRadioTransfer = ViewBindings.findChildViewById(rootView, id);
      if (mRadioTransfer == null) {
        break missingId;
      }

      id = R.id.mRadioTunai;
      RadioButton mRadioTunai = ViewBindings.findChildViewById(rootView, id);
      if (mRadioTunai == null) {
        break missingId;
      }

      id = R.id.noticetxt;
      TextView noticetxt = ViewBindings.findChildViewById(rootView, id);
      if (noticetxt == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // NestedScrollView.
      return new DialogPencairanLoanBinding((NestedScrollView) rootView, btnApproveRequest,
          cvTransfer, llClose, llItems, mEdtNote, mGroupTransfer, mRadioTransfer, mRadioTunai,
          noticetxt, txtNama);
    }
    // Reached only through a break, with id holding the lookup that failed. The name reads like
    // "app.beltetec.hras:id/txtNama" rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout that lacks a required id, not a null argument;
    // the message is a fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
