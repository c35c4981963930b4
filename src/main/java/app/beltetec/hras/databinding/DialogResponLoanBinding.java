/*
 * Wraps the view tree of the dialog_respon_loan layout so callers reach its thirty views through
 * typed, final fields instead of repeated id lookups. Either inflate overload builds the tree and
 * hands its root to bind. bind looks up every required id in a fixed order and, only if all are
 * present, casts the root to NestedScrollView and passes everything to the private constructor.
 * The first id that cannot be found stops the lookups and ends in a NullPointerException that
 * names it, so a returned instance never holds a null view. Instances keep no state beyond these
 * references and are never updated after construction.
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

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the dialog's root
 * through getRoot.
 */
public final class DialogResponLoanBinding implements ViewBinding {
  /**
   * Holds the same View that bind received, already cast, so getRoot hands it back without another
   * lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and set once by the constructor; since bind refuses to
   * construct with any lookup missing, none is null once an instance exists.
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
  public final LinearLayout llLssast;

  @NonNull
  public final LinearLayout llisBon;

  @NonNull
  public final EditText mCicilan;

  @NonNull
  public final EditText mEdtMulai;

  @NonNull
  public final EditText mEdtNote;

  @NonNull
  public final EditText mJumlah;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final RelativeLayout rlLast;

  @NonNull
  public final TableLayout tbCicilan;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TextView txtBonWeek;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCicilanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtCutoff;

  @NonNull
  public final TextView txtInstallmentLast;

  @NonNull
  public final TextView txtJumlahLoan;

  @NonNull
  public final TextView txtLastTitle;

  @NonNull
  public final TextView txtLastTitless;

  @NonNull
  public final TextView txtLoanTerbayar;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtNoteLast;

  @NonNull
  public final TextView txtSisaLoan;

  @NonNull
  public final TextView txtStatusLast;

  @NonNull
  public final TextView txtTanggalLast;

  @NonNull
  public final LinearLayout vb;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate; that is
   * what makes the non-null guarantee on every field hold.
   */
  private DialogResponLoanBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull MaterialButton btnRejectRequest,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llLast, @NonNull LinearLayout llLssast,
      @NonNull LinearLayout llisBon, @NonNull EditText mCicilan, @NonNull EditText mEdtMulai,
      @NonNull EditText mEdtNote, @NonNull EditText mJumlah, @NonNull CardView mLayoutImages,
      @NonNull RelativeLayout rlLast, @NonNull TableLayout tbCicilan, @NonNull TableLayout tbLast,
      @NonNull TextView txtBonWeek, @NonNull TextView txtCatatanLast,
      @NonNull TextView txtCicilanLast, @NonNull TextView txtCreatorLast,
      @NonNull TextView txtCutoff, @NonNull TextView txtInstallmentLast,
      @NonNull TextView txtJumlahLoan, @NonNull TextView txtLastTitle,
      @NonNull TextView txtLastTitless, @NonNull TextView txtLoanTerbayar, @NonNull TextView txtNama,
      @NonNull TextView txtNoteLast, @NonNull TextView txtSisaLoan, @NonNull TextView txtStatusLast,
      @NonNull TextView txtTanggalLast, @NonNull LinearLayout vb) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.btnRejectRequest = btnRejectRequest;
    this.llClose = llClose;
    this.llLast = llLast;
    this.llLssast = llLssast;
    this.llisBon = llisBon;
    this.mCicilan = mCicilan;
    this.mEdtMulai = mEdtMulai;
    this.mEdtNote = mEdtNote;
    this.mJumlah = mJumlah;
    this.mLayoutImages = mLayoutImages;
    this.rlLast = rlLast;
    this.tbCicilan = tbCicilan;
    this.tbLast = tbLast;
    this.txtBonWeek = txtBonWeek;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCicilanLast = txtCicilanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtCutoff = txtCutoff;
    this.txtInstallmentLast = txtInstallmentLast;
    this.txtJumlahLoan = txtJumlahLoan;
    this.txtLastTitle = txtLastTitle;
    this.txtLastTitless = txtLastTitless;
    this.txtLoanTerbayar = txtLoanTerbayar;
    this.txtNama = txtNama;
    this.txtNoteLast = txtNoteLast;
    this.txtSisaLoan = txtSisaLoan;
    this.txtStatusLast = txtStatusLast;
    this.txtTanggalLast = txtTanggalLast;
    this.vb = vb;
  }

  /**
   * Returns the stored root, the view a caller places in a dialog or container; it is the
   * NestedScrollView itself, not any parent it was attached to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * resolve against and the caller decides where the view goes.
   */
  @NonNull
  public static DialogResponLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is passed straight to
   * addView.
   */
  @NonNull
  public static DialogResponLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the new root rather than the parent, and
    // parent only supplies layout params for the root's layout_ attributes. Passing true would
    // hand the parent to bind, which would then try to cast the parent to NestedScrollView.
    View root = inflater.inflate(R.layout.dialog_respon_loan, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the returned binding pointing at the new root
      // while still adding that root to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches every required view under rootView by id and returns a binding, or throws; it inflates
   * nothing, so rootView must already be a tree built from the same layout, with a
   * NestedScrollView at its root.
   */
  @NonNull
  public static DialogResponLoanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight past the constructor call to the error path
    // below; id is reassigned before each lookup, so after a break it still holds the id that was
    // not found.
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest is reported. For example, if only txtCutoff is absent, the eighteen
      // earlier lookups succeed, the break leaves id equal to R.id.txtCutoff, and the exception
      // message names that id.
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

      id = R.id.llLssast;
      LinearLayout llLssast = ViewBindings.findChildViewById(rootView, id);
      if (llLssast == null) {
        break missingId;
      }

      id = R.id.llisBon;
      LinearLayout llisBon = ViewBindings.findChildViewById(rootView, id);
      if (llisBon == null) {
        break missingId;
      }

      id = R.id.mCicilan;
      EditText mCicilan = ViewBindings.findChildViewById(rootView, id);
      if (mCicilan == null) {
        break missingId;
      }

      id = R.id.mEdtMulai;
      EditText mEdtMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtMulai == null) {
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

      id = R.id.tbCicilan;
      TableLayout tbCicilan = ViewBindings.findChildViewById(rootView, id);
      if (tbCicilan == null) {
        break missingId;
      }

      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.txtBonWeek;
      TextView txtBonWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtBonWeek == null) {
        break missingId;
      }

      id = R.id.txtCatatanLast;
      TextView txtCatatanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatanLast == null) {
        break missingId;
      }

      id = R.id.txtCicilanLast;
      TextView txtCicilanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCicilanLast == null) {
        break missingId;
      }

      id = R.id.txtCreatorLast;
      TextView txtCreatorLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorLast == null) {
        break missingId;
      }

      id = R.id.txtCutoff;
      TextView txtCutoff = ViewBindings.findChildViewById(rootView, id);
      if (txtCutoff == null) {
        break missingId;
      }

      id = R.id.txtInstallmentLast;
      TextView txtInstallmentLast = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentLast == null) {
        break missingId;
      }

      id = R.id.txtJumlahLoan;
      TextView txtJumlahLoan = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlahLoan == null) {
        break missingId;
      }

      id = R.id.txtLastTitle;
      TextView txtLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTitle == null) {
        break missingId;
      }

      id = R.id.txtLastTitless;
      TextView txtLastTitless = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTitless == null) {
        break missingId;
      }

      id = R.id.txtLoanTerbayar;
      TextView txtLoanTerbayar = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanTerbayar == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtNoteLast;
      TextView txtNoteLast = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteLast == null) {
        break missingId;
      }

      id = R.id.txtSisaLoan;
      TextView txtSisaLoan = ViewBindings.findChildViewById(rootView, id);
      if (txtSisaLoan == null) {
        break missingId;
      }

      id = R.id.txtStatusLast;
      TextView txtStatusLast = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLast == null) {
        break missingId;
      }

      id = R.id.txtTanggalLast;
      TextView txtTanggalLast = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalLast == null) {
        break missingId;
      }

      id = R.id.vb;
      LinearLayout vb = ViewBindings.findChildViewById(rootView, id);
      if (vb == null) {
        break missingId;
      }

      // The cast runs only after all thirty views are found; a root that is not a NestedScrollView
      // fails here with ClassCastException rather than the missing-view error.
      return new DialogResponLoanBinding((NestedScrollView) rootView, btnApproveRequest,
          btnRejectRequest, llClose, llLast, llLssast, llisBon, mCicilan, mEdtMulai, mEdtNote,
          mJumlah, mLayoutImages, rlLast, tbCicilan, tbLast, txtBonWeek, txtCatatanLast,
          txtCicilanLast, txtCreatorLast, txtCutoff, txtInstallmentLast, txtJumlahLoan,
          txtLastTitle, txtLastTitless, txtLoanTerbayar, txtNama, txtNoteLast, txtSisaLoan,
          txtStatusLast, txtTanggalLast, vb);
    }
    // Turns the numeric id into its full resource name, such as "app.beltetec.hras:id/txtNama", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads, which return its result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
