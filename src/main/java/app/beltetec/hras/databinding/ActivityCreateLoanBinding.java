/*
 * Binds the views of the activity_create_loan layout to typed, final fields so callers can use
 * them without repeated id lookups. A caller either calls inflate, which builds the view tree from
 * R.layout.activity_create_loan and hands its root to bind, or calls bind directly on a tree it
 * already holds. bind looks up every required child by id in a fixed order. Only when all of them
 * are found does it pass them to the private constructor; the first id that is not found ends the
 * lookups and is named in a NullPointerException. The resulting object holds no other state, and
 * getRoot returns the tree's top ConstraintLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Instances are created only by bind, because the constructor is private, so every field is set
 * once and refers to a view found under the same root.
 */
public final class ActivityCreateLoanBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and exposed through getRoot; bind fills it by casting the view
   * it receives, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLastWarning;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Button mButtonSend7;

  @NonNull
  public final EditText mEditAmountLoan;

  @NonNull
  public final EditText mEditCicilan;

  @NonNull
  public final EditText mEditDescription8;

  @NonNull
  public final EditText mEditLoanName;

  @NonNull
  public final RadioGroup mGroupPbon;

  @NonNull
  public final NestedScrollView mMainLayout;

  @NonNull
  public final RadioButton mRadioNo;

  @NonNull
  public final RadioButton mRadioYes;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView ttcct2;

  @NonNull
  public final TextView tvJumlahCicilan;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCicilanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtInstallmentLast;

  @NonNull
  public final TextView txtJumlahLoan;

  @NonNull
  public final TextView txtLoanTerbayar;

  @NonNull
  public final TextView txtNoteLast;

  @NonNull
  public final TextView txtSisaLoan;

  @NonNull
  public final TextView txtStatusLast;

  @NonNull
  public final TextView txtTanggalLast;

  /**
   * Takes the views bind has already resolved, in the same order as the lookups, and only stores
   * them; it does no null checks of its own and relies on bind having rejected any missing view.
   */
  private ActivityCreateLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLastWarning, @NonNull LinearLayout linearLayout2,
      @NonNull Button mButtonSend7, @NonNull EditText mEditAmountLoan,
      @NonNull EditText mEditCicilan, @NonNull EditText mEditDescription8,
      @NonNull EditText mEditLoanName, @NonNull RadioGroup mGroupPbon,
      @NonNull NestedScrollView mMainLayout, @NonNull RadioButton mRadioNo,
      @NonNull RadioButton mRadioYes, @NonNull TableLayout tbLast, @NonNull TextView textView54,
      @NonNull TextView textView56, @NonNull TextView textView91, @NonNull TextView textView92,
      @NonNull TextView textView93, @NonNull TextView textView95, @NonNull TextView textView96,
      @NonNull TextView ttcct2, @NonNull TextView tvJumlahCicilan,
      @NonNull TextView txtCatatanLast, @NonNull TextView txtCicilanLast,
      @NonNull TextView txtCreatorLast, @NonNull TextView txtInstallmentLast,
      @NonNull TextView txtJumlahLoan, @NonNull TextView txtLoanTerbayar,
      @NonNull TextView txtNoteLast, @NonNull TextView txtSisaLoan,
      @NonNull TextView txtStatusLast, @NonNull TextView txtTanggalLast) {
    this.rootView = rootView;
    this.cvLastWarning = cvLastWarning;
    this.linearLayout2 = linearLayout2;
    this.mButtonSend7 = mButtonSend7;
    this.mEditAmountLoan = mEditAmountLoan;
    this.mEditCicilan = mEditCicilan;
    this.mEditDescription8 = mEditDescription8;
    this.mEditLoanName = mEditLoanName;
    this.mGroupPbon = mGroupPbon;
    this.mMainLayout = mMainLayout;
    this.mRadioNo = mRadioNo;
    this.mRadioYes = mRadioYes;
    this.tbLast = tbLast;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.ttcct2 = ttcct2;
    this.tvJumlahCicilan = tvJumlahCicilan;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCicilanLast = txtCicilanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtInstallmentLast = txtInstallmentLast;
    this.txtJumlahLoan = txtJumlahLoan;
    this.txtLoanTerbayar = txtLoanTerbayar;
    this.txtNoteLast = txtNoteLast;
    this.txtSisaLoan = txtSisaLoan;
    this.txtStatusLast = txtStatusLast;
    this.txtTanggalLast = txtTanggalLast;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument; this is the view to show
   * or attach, while the public fields point into it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the tree is built standalone and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityCreateLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to LayoutInflater only so that the root's layout parameters are
   * made for that parent; attaching happens separately so that bind always receives the layout's
   * own root.
   */
  @NonNull
  public static ActivityCreateLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: with true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_create_loan, parent, false);
    // addView runs before bind, so if a lookup later throws, the root has already been added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order, and that order decides which id is named when
   * several are missing: if both mEditCicilan and txtSisaLoan are absent, the error names
   * mEditCicilan because it is checked first.
   */
  @NonNull
  public static ActivityCreateLoanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the constructor call, so
    // control falls to the error path below with id still holding the id that failed.
    missingId: {
      id = R.id.cvLastWarning;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // assigning its result to a CardView variable throws ClassCastException if the view under
      // this id is of another class.
      CardView cvLastWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvLastWarning == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mButtonSend7;
      Button mButtonSend7 = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend7 == null) {
        break missingId;
      }

      id = R.id.mEditAmountLoan;
      EditText mEditAmountLoan = ViewBindings.findChildViewById(rootView, id);
      if (mEditAmountLoan == null) {
        break missingId;
      }

      id = R.id.mEditCicilan;
      EditText mEditCicilan = ViewBindings.findChildViewById(rootView, id);
      if (mEditCicilan == null) {
        break missingId;
      }

      id = R.id.mEditDescription8;
      EditText mEditDescription8 = ViewBindings.findChildViewById(rootView, id);
      if (mEditDescription8 == null) {
        break missingId;
      }

      id = R.id.mEditLoanName;
      EditText mEditLoanName = ViewBindings.findChildViewById(rootView, id);
      if (mEditLoanName == null) {
        break missingId;
      }

      id = R.id.mGroupPbon;
      RadioGroup mGroupPbon = ViewBindings.findChildViewById(rootView, id);
      if (mGroupPbon == null) {
        break missingId;
      }

      id = R.id.mMainLayout;
      NestedScrollView mMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMainLayout == null) {
        break missingId;
      }

      id = R.id.mRadioNo;
      RadioButton mRadioNo = ViewBindings.findChildViewById(rootView, id);
      if (mRadioNo == null) {
        break missingId;
      }

      id = R.id.mRadioYes;
      RadioButton mRadioYes = ViewBindings.findChildViewById(rootView, id);
      if (mRadioYes == null) {
        break missingId;
      }

      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.ttcct2;
      TextView ttcct2 = ViewBindings.findChildViewById(rootView, id);
      if (ttcct2 == null) {
        break missingId;
      }

      id = R.id.tvJumlahCicilan;
      TextView tvJumlahCicilan = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahCicilan == null) {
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

      id = R.id.txtLoanTerbayar;
      TextView txtLoanTerbayar = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanTerbayar == null) {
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

      // Last required lookup; passing this check means all thirty-one children were found.
      id = R.id.txtTanggalLast;
      TextView txtTanggalLast = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalLast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child was found. Arguments must follow the constructor's parameter order,
      // because many of them are TextViews and a swap would still compile.
      return new ActivityCreateLoanBinding((ConstraintLayout) rootView, cvLastWarning,
          linearLayout2, mButtonSend7, mEditAmountLoan, mEditCicilan, mEditDescription8,
          mEditLoanName, mGroupPbon, mMainLayout, mRadioNo, mRadioYes, tbLast, textView54,
          textView56, textView91, textView92, textView93, textView95, textView96, ttcct2,
          tvJumlahCicilan, txtCatatanLast, txtCicilanLast, txtCreatorLast, txtInstallmentLast,
          txtJumlahLoan, txtLoanTerbayar, txtNoteLast, txtSisaLoan, txtStatusLast, txtTanggalLast);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // form, so an absent mEditCicilan yields a name ending in id/mEditCicilan.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
