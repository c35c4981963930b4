/*
 * Binds the dialog_respon_cuti layout, whose root is a NestedScrollView, to fifteen typed public
 * fields: the approve and reject buttons, a note input, an image card, a table layout and several
 * text views. inflate creates the view tree and hands the root to bind. bind resolves each id in
 * sequence and constructs the binding only when all are present. The first id that cannot be found
 * ends bind with a NullPointerException carrying that id's resource name.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogResponCutiBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its type is NestedScrollView because bind casts the bound root view
   * to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public view fields are final, assigned once in the constructor, and non-null because bind
   * checks each one before constructing.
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
  public final CardView mLayoutImages;

  @NonNull
  public final RelativeLayout rlLast;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtJumlahHariLast;

  @NonNull
  public final TextView txtKeperluanLast;

  @NonNull
  public final TextView txtLastTitle;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtTanggalLast;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument here can be null.
   */
  private DialogResponCutiBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull MaterialButton btnRejectRequest,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llLast, @NonNull EditText mEdtNote,
      @NonNull CardView mLayoutImages, @NonNull RelativeLayout rlLast, @NonNull TableLayout tbLast,
      @NonNull TextView txtCatatanLast, @NonNull TextView txtCreatorLast,
      @NonNull TextView txtJumlahHariLast, @NonNull TextView txtKeperluanLast,
      @NonNull TextView txtLastTitle, @NonNull TextView txtNama,
      @NonNull TextView txtTanggalLast) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.btnRejectRequest = btnRejectRequest;
    this.llClose = llClose;
    this.llLast = llLast;
    this.mEdtNote = mEdtNote;
    this.mLayoutImages = mLayoutImages;
    this.rlLast = rlLast;
    this.tbLast = tbLast;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtJumlahHariLast = txtJumlahHariLast;
    this.txtKeperluanLast = txtKeperluanLast;
    this.txtLastTitle = txtLastTitle;
    this.txtNama = txtNama;
    this.txtTanggalLast = txtTanggalLast;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResponCutiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout attributes are not
    // resolved into LayoutParams, since there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponCutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching
    // is then done by hand, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_respon_cuti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, on the same root view that was just inflated.
    return bind(root);
  }

  @NonNull
  public static DialogResponCutiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names the first view found missing in
    // this order; for example, if mLayoutImages and tbLast are both absent, mLayoutImages is
    // reported.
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

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.rlLast;
      RelativeLayout rlLast = ViewBindings.findChildViewById(rootView, id);
      if (rlLast == null) {
        break missingId;
      }

      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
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

      // The root view must be a NestedScrollView, or this cast throws ClassCastException even
      // though every child lookup succeeded.
      return new DialogResponCutiBinding((NestedScrollView) rootView, btnApproveRequest,
          btnRejectRequest, llClose, llLast, mEdtNote, mLayoutImages, rlLast, tbLast,
          txtCatatanLast, txtCreatorLast, txtJumlahHariLast, txtKeperluanLast, txtLastTitle,
          txtNama, txtTanggalLast);
    }
    // Only a break reaches this point; getResourceName turns the stored integer id into its
    // readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, so a layout lacking txtNama fails naming
    // txtNama's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
