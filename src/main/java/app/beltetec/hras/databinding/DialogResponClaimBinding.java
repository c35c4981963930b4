/*
 * Binds the views of the dialog_respon_claim layout to typed public fields, so callers can reach
 * the approve and reject buttons, the note and amount inputs, the table rows and the text views
 * without looking any of them up. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up all twenty-two required ids in a fixed order and creates the instance
 * only when every one is found. If any id is missing, bind throws a NullPointerException naming
 * it, so a caller never receives a partly filled binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogResponClaimBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it has the ScrollView type because bind
   * casts the root view to ScrollView before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set only in the constructor, and each is non-null because
   * bind calls the constructor only after all lookups have succeeded.
   */
  @NonNull
  public final MaterialButton btnApproveRequest;

  @NonNull
  public final MaterialButton btnRejectRequest;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final EditText mEdtNote;

  @NonNull
  public final EditText mJumlah;

  @NonNull
  public final RelativeLayout rlLast;

  @NonNull
  public final TableRow trAmount;

  @NonNull
  public final TableRow trCategory;

  @NonNull
  public final TableRow trDate;

  @NonNull
  public final TableRow trNote;

  @NonNull
  public final TableRow trResponder;

  @NonNull
  public final TableRow trTotal;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtJumlahHariLast;

  @NonNull
  public final TextView txtKeperluanLast;

  @NonNull
  public final TextView txtLabelTotal;

  @NonNull
  public final TextView txtLastTitle;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtTanggalLast;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * this constructor stores them as given without checking again.
   */
  private DialogResponClaimBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull MaterialButton btnRejectRequest,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llLast, @NonNull EditText mEdtNote,
      @NonNull EditText mJumlah, @NonNull RelativeLayout rlLast, @NonNull TableRow trAmount,
      @NonNull TableRow trCategory, @NonNull TableRow trDate, @NonNull TableRow trNote,
      @NonNull TableRow trResponder, @NonNull TableRow trTotal, @NonNull TextView txtCatatanLast,
      @NonNull TextView txtCreatorLast, @NonNull TextView txtJumlahHariLast,
      @NonNull TextView txtKeperluanLast, @NonNull TextView txtLabelTotal,
      @NonNull TextView txtLastTitle, @NonNull TextView txtNama, @NonNull TextView txtTanggalLast,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.btnRejectRequest = btnRejectRequest;
    this.llClose = llClose;
    this.llLast = llLast;
    this.mEdtNote = mEdtNote;
    this.mJumlah = mJumlah;
    this.rlLast = rlLast;
    this.trAmount = trAmount;
    this.trCategory = trCategory;
    this.trDate = trDate;
    this.trNote = trNote;
    this.trResponder = trResponder;
    this.trTotal = trTotal;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtJumlahHariLast = txtJumlahHariLast;
    this.txtKeperluanLast = txtKeperluanLast;
    this.txtLabelTotal = txtLabelTotal;
    this.txtLastTitle = txtLastTitle;
    this.txtNama = txtNama;
    this.txtTanggalLast = txtTanggalLast;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResponClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; with a null parent, the inflater does
    // not turn the root's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so that inflate returns the
    // layout root instead of the parent, and then adds the root by hand; attachToParent true
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_respon_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so the lookups see the same view
    // tree in both cases.
    return bind(root);
  }

  @NonNull
  public static DialogResponClaimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the failing one; if
    // both llClose and txtTotal were missing, the error would name llClose because it is checked
    // first.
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

      id = R.id.llLast;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.mEdtNote;
      EditText mEdtNote = ViewBindings.findChildViewById(rootView, id);
      if (mEdtNote == null) {
        break missingId;
      }

      id = R.id.mJumlah;
      EditText mJumlah = ViewBindings.findChildViewById(rootView, id);
      if (mJumlah == null) {
        break missingId;
      }

      id = R.id.rlLast;
      RelativeLayout rlLast = ViewBindings.findChildViewById(rootView, id);
      if (rlLast == null) {
        break missingId;
      }

      id = R.id.trAmount;
      TableRow trAmount = ViewBindings.findChildViewById(rootView, id);
      if (trAmount == null) {
        break missingId;
      }

      id = R.id.trCategory;
      TableRow trCategory = ViewBindings.findChildViewById(rootView, id);
      if (trCategory == null) {
        break missingId;
      }

      id = R.id.trDate;
      TableRow trDate = ViewBindings.findChildViewById(rootView, id);
      if (trDate == null) {
        break missingId;
      }

      id = R.id.trNote;
      TableRow trNote = ViewBindings.findChildViewById(rootView, id);
      if (trNote == null) {
        break missingId;
      }

      id = R.id.trResponder;
      TableRow trResponder = ViewBindings.findChildViewById(rootView, id);
      if (trResponder == null) {
        break missingId;
      }

      id = R.id.trTotal;
      TableRow trTotal = ViewBindings.findChildViewById(rootView, id);
      if (trTotal == null) {
        break missingId;
      }

      id = R.id.txtCatatanLast;
      TextView txtCatatanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatanLast == null) {
        break missingId;
      }

      id = R.id.txtCreatorLast;
      TextView txtCreatorLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorLast == null) {
        break missingId;
      }

      id = R.id.txtJumlahHariLast;
      TextView txtJumlahHariLast = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlahHariLast == null) {
        break missingId;
      }

      id = R.id.txtKeperluanLast;
      TextView txtKeperluanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtKeperluanLast == null) {
        break missingId;
      }

      id = R.id.txtLabelTotal;
      TextView txtLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelTotal == null) {
        break missingId;
      }

      id = R.id.txtLastTitle;
      TextView txtLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTitle == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtTanggalLast;
      TextView txtTanggalLast = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalLast == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast requires the root view to be a ScrollView; any other root type throws
      // ClassCastException here, after all twenty-two lookups have passed.
      return new DialogResponClaimBinding((ScrollView) rootView, btnApproveRequest,
          btnRejectRequest, llClose, llLast, mEdtNote, mJumlah, rlLast, trAmount, trCategory,
          trDate, trNote, trResponder, trTotal, txtCatatanLast, txtCreatorLast, txtJumlahHariLast,
          txtKeperluanLast, txtLabelTotal, txtLastTitle, txtNama, txtTanggalLast, txtTotal);
    }
    // Reached only through a break; getResourceName turns the integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without trTotal fails here with the fixed prefix followed by the
    // resource name of trTotal, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
