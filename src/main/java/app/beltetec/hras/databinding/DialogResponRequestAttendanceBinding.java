/*
 * Wraps the view tree of the dialog_respon_request_attendance layout in a binding whose nineteen
 * view fields give typed access to its views, among them a RecyclerView, two buttons and an
 * editable note field. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind looks up nineteen ids in order, stops at the first
 * that is missing and throws a NullPointerException naming it; otherwise it casts the root to
 * NestedScrollView and calls the private constructor. The result is a fixed set of references with
 * no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

/**
 * Exposes the same getRoot contract as other ViewBinding classes, so the root can be handed to a
 * dialog without knowing this type.
 */
public final class DialogResponRequestAttendanceBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind; every field below is also final and non-null once an
   * instance exists, because bind never constructs one with a missing view.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final RecyclerView myRecyclerView;

  @NonNull
  public final RelativeLayout rlLast;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtDurasi;

  @NonNull
  public final TextView txtJumlahHariLast;

  @NonNull
  public final TextView txtKeperluanLast;

  @NonNull
  public final TextView txtLastTitle;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTanggalLast;

  @NonNull
  public final TextView txtVia;

  /**
   * Reachable only from bind, which has already checked every view argument for null.
   */
  private DialogResponRequestAttendanceBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull MaterialButton btnRejectRequest,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llLast, @NonNull EditText mEdtNote,
      @NonNull CardView mLayoutImages, @NonNull RecyclerView myRecyclerView,
      @NonNull RelativeLayout rlLast, @NonNull TableLayout tbLast,
      @NonNull TextView txtCatatanLast, @NonNull TextView txtCreatorLast,
      @NonNull TextView txtDurasi, @NonNull TextView txtJumlahHariLast,
      @NonNull TextView txtKeperluanLast, @NonNull TextView txtLastTitle, @NonNull TextView txtNama,
      @NonNull TextView txtTanggal, @NonNull TextView txtTanggalLast, @NonNull TextView txtVia) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.btnRejectRequest = btnRejectRequest;
    this.llClose = llClose;
    this.llLast = llLast;
    this.mEdtNote = mEdtNote;
    this.mLayoutImages = mLayoutImages;
    this.myRecyclerView = myRecyclerView;
    this.rlLast = rlLast;
    this.tbLast = tbLast;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtDurasi = txtDurasi;
    this.txtJumlahHariLast = txtJumlahHariLast;
    this.txtKeperluanLast = txtKeperluanLast;
    this.txtLastTitle = txtLastTitle;
    this.txtNama = txtNama;
    this.txtTanggal = txtTanggal;
    this.txtTanggalLast = txtTanggalLast;
    this.txtVia = txtVia;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static DialogResponRequestAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent fails at addView, so a parent is required in
   * that case.
   */
  @NonNull
  public static DialogResponRequestAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root itself; attaching happens
    // separately below so bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.dialog_respon_request_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only finds views in an existing tree built from this layout; it inflates nothing, and the root
   * must be a NestedScrollView for the final cast.
   */
  @NonNull
  public static DialogResponRequestAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed check leaves id at the id just tried, which the code after the block
    // turns into the error message; for example, a tree lacking txtDurasi fails on the twelfth
    // lookup and reports that id.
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

      // The layout id is my_recycler_view while the field is myRecyclerView; renaming the layout
      // id means changing this lookup to match.
      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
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

      id = R.id.txtDurasi;
      TextView txtDurasi = ViewBindings.findChildViewById(rootView, id);
      if (txtDurasi == null) {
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

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTanggalLast;
      TextView txtTanggalLast = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalLast == null) {
        break missingId;
      }

      id = R.id.txtVia;
      TextView txtVia = ViewBindings.findChildViewById(rootView, id);
      if (txtVia == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogResponRequestAttendanceBinding((NestedScrollView) rootView, btnApproveRequest,
          btnRejectRequest, llClose, llLast, mEdtNote, mLayoutImages, myRecyclerView, rlLast,
          tbLast, txtCatatanLast, txtCreatorLast, txtDurasi, txtJumlahHariLast, txtKeperluanLast,
          txtLastTitle, txtNama, txtTanggal, txtTanggalLast, txtVia);
    }
    // Resolves the numeric id left by the failed lookup to its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return of bind and of both inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
