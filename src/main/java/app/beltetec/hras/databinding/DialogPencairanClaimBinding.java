/*
 * Binds the dialog_pencairan_claim layout, rooted in a NestedScrollView, to seventeen typed child
 * views: a button, two CardViews, four LinearLayouts, an EditText, a RadioGroup with two
 * RadioButtons, a RecyclerView and five TextViews. Inflation and lookup are separate steps. The
 * inflate overloads create the tree, and bind walks the ids in declaration order, throwing with
 * the name of the first missing one, so a returned binding never has an unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogPencairanClaimBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnApproveRequest;

  /**
   * Both CardViews are required lookups like every other field, so the layout must keep cvLastid
   * and cvTransfer even when one is hidden at runtime.
   */
  @NonNull
  public final CardView cvLastid;

  @NonNull
  public final CardView cvTransfer;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final EditText mEdtNote;

  /**
   * bind finds the RadioGroup and both RadioButtons independently by id, so it does not check that
   * the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup mGroupTransfer;

  @NonNull
  public final RadioButton mRadioTransfer;

  @NonNull
  public final RadioButton mRadioTunai;

  /**
   * A RecyclerView child found by the mRootView id; the layout root itself is the private rootView
   * returned by getRoot.
   */
  @NonNull
  public final RecyclerView mRootView;

  @NonNull
  public final TextView mTxtSum;

  @NonNull
  public final TextView noticetxt;

  @NonNull
  public final TextView noticetxtList;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtTanggal;

  /**
   * All eighteen parameters are positional and several share a type (llItem and llItems,
   * mRadioTransfer and mRadioTunai, noticetxt and noticetxtList), so reordering them compiles but
   * silently swaps fields.
   */
  private DialogPencairanClaimBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull CardView cvLastid,
      @NonNull CardView cvTransfer, @NonNull LinearLayout llClose, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llItems, @NonNull EditText mEdtNote,
      @NonNull RadioGroup mGroupTransfer, @NonNull RadioButton mRadioTransfer,
      @NonNull RadioButton mRadioTunai, @NonNull RecyclerView mRootView, @NonNull TextView mTxtSum,
      @NonNull TextView noticetxt, @NonNull TextView noticetxtList, @NonNull TextView txtNama,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.cvLastid = cvLastid;
    this.cvTransfer = cvTransfer;
    this.llClose = llClose;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llItems = llItems;
    this.mEdtNote = mEdtNote;
    this.mGroupTransfer = mGroupTransfer;
    this.mRadioTransfer = mRadioTransfer;
    this.mRadioTunai = mRadioTunai;
    this.mRootView = mRootView;
    this.mTxtSum = mTxtSum;
    this.noticetxt = noticetxt;
    this.noticetxtList = noticetxtList;
    this.txtNama = txtNama;
    this.txtTanggal = txtTanggal;
  }

  /**
   * Typed as NestedScrollView, so callers can scroll or add the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPencairanClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPencairanClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root rather than parent, then adds it by
    // hand; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_pencairan_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPencairanClaimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so the exception names the earliest missing id; a layout
      // lacking both llItem and txtTanggal reports llItem.
      id = R.id.btnApproveRequest;
      MaterialButton btnApproveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveRequest == null) {
        break missingId;
      }

      id = R.id.cvLastid;
      CardView cvLastid = ViewBindings.findChildViewById(rootView, id);
      if (cvLastid == null) {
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

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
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

      // Each radio button is a required lookup of its own; losing either from the layout aborts
      // bind even if mGroupTransfer is present.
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

      id = R.id.mRootView;
      RecyclerView mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      id = R.id.mTxtSum;
      TextView mTxtSum = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSum == null) {
        break missingId;
      }

      id = R.id.noticetxt;
      TextView noticetxt = ViewBindings.findChildViewById(rootView, id);
      if (noticetxt == null) {
        break missingId;
      }

      id = R.id.noticetxtList;
      TextView noticetxtList = ViewBindings.findChildViewById(rootView, id);
      if (noticetxtList == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // The cast demands a NestedScrollView root; with another root type this throws
      // ClassCastException even after all seventeen lookups pass.
      return new DialogPencairanClaimBinding((NestedScrollView) rootView, btnApproveRequest,
          cvLastid, cvTransfer, llClose, llDetail, llItem, llItems, mEdtNote, mGroupTransfer,
          mRadioTransfer, mRadioTunai, mRootView, mTxtSum, noticetxt, noticetxtList, txtNama,
          txtTanggal);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into a
    // readable name, for example one ending in id/txtNama, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
