/*
 * Binds the views of the item_list_claim_approved layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind requires
 * eleven children by id, checks them in field order and throws a NullPointerException naming the
 * first absent one. No field aliases the root, so llList is a separate child found by lookup.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemListClaimApprovedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the given root to it, so binding a tree with any other root
   * type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFinish;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TableRow trID;

  @NonNull
  public final TableRow trNote;

  @NonNull
  public final TextView txtCatatan;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtJumlah;

  @NonNull
  public final TextView txtKeperluan;

  @NonNull
  public final TextView txtTanggal;

  private ItemListClaimApprovedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFinish, @NonNull LinearLayout llList, @NonNull TableLayout tbLast,
      @NonNull TableRow trID, @NonNull TableRow trNote, @NonNull TextView txtCatatan,
      @NonNull TextView txtCreator, @NonNull TextView txtID, @NonNull TextView txtJumlah,
      @NonNull TextView txtKeperluan, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.cbFinish = cbFinish;
    this.llList = llList;
    this.tbLast = tbLast;
    this.trID = trID;
    this.trNote = trNote;
    this.txtCatatan = txtCatatan;
    this.txtCreator = txtCreator;
    this.txtID = txtID;
    this.txtJumlah = txtJumlah;
    this.txtKeperluan = txtKeperluan;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListClaimApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListClaimApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done by addView below, so the
    // root handed to bind is the item, not the parent.
    View root = inflater.inflate(R.layout.item_list_claim_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListClaimApprovedBinding bind(@NonNull View rootView) {
    // id tracks the last lookup so the error after the block can name the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: with txtID and txtTanggal both absent, the block stops at
      // txtID and only that id is reported.
      id = R.id.cbFinish;
      CheckBox cbFinish = ViewBindings.findChildViewById(rootView, id);
      if (cbFinish == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // id trID that is not a TableRow throws a ClassCastException, not the missing-id error.
      id = R.id.trID;
      TableRow trID = ViewBindings.findChildViewById(rootView, id);
      if (trID == null) {
        break missingId;
      }

      id = R.id.trNote;
      TableRow trNote = ViewBindings.findChildViewById(rootView, id);
      if (trNote == null) {
        break missingId;
      }

      id = R.id.txtCatatan;
      TextView txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      id = R.id.txtKeperluan;
      TextView txtKeperluan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeperluan == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast here, the only place its
      // type is checked.
      return new ItemListClaimApprovedBinding((LinearLayout) rootView, cbFinish, llList, tbLast,
          trID, trNote, txtCatatan, txtCreator, txtID, txtJumlah, txtKeperluan, txtTanggal);
    }
    // getResourceName gives a name like app.beltetec.hras:id/cbFinish for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
