/*
 * Holds typed references to the views of the dialog_filter_employee_activity layout, whose root
 * must be a ConstraintLayout. Inflating goes through bind, which finds fifteen child views of
 * mixed types by ID and builds the binding through the private constructor only when all are
 * present. The types include text views, buttons, edit fields, text input layouts, a card and one
 * plain View. A missing view makes bind throw a NullPointerException naming the first ID that was
 * not found. The final public fields are read directly by callers after inflating or binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * As a ViewBinding, generic code can fetch the inflated root through getRoot.
 */
public final class DialogFilterEmployeeActivityBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Titel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Button mButtonClear;

  @NonNull
  public final Button mButtonSearch;

  @NonNull
  public final EditText mEdtMulai;

  @NonNull
  public final EditText mEdtSearch;

  @NonNull
  public final EditText mEdtSelesai;

  @NonNull
  public final EditText mEdtStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final TextInputLayout mLayoutMulai;

  @NonNull
  public final TextInputLayout mLayoutSelesai;

  @NonNull
  public final TextInputLayout mLayoutStatus;

  @NonNull
  public final TextView mTxtCutiDiterima;

  @NonNull
  public final TextInputLayout til1;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without a cast failure
   * in bind.
   */
  @NonNull
  public final View vw1;

  /**
   * Private, so construction goes through bind and every argument has passed its null check.
   */
  private DialogFilterEmployeeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Titel, @NonNull ImageView imgClose, @NonNull Button mButtonClear,
      @NonNull Button mButtonSearch, @NonNull EditText mEdtMulai, @NonNull EditText mEdtSearch,
      @NonNull EditText mEdtSelesai, @NonNull EditText mEdtStatus,
      @NonNull CardView mLayoutImages, @NonNull TextInputLayout mLayoutMulai,
      @NonNull TextInputLayout mLayoutSelesai, @NonNull TextInputLayout mLayoutStatus,
      @NonNull TextView mTxtCutiDiterima, @NonNull TextInputLayout til1, @NonNull View vw1) {
    this.rootView = rootView;
    this.Titel = Titel;
    this.imgClose = imgClose;
    this.mButtonClear = mButtonClear;
    this.mButtonSearch = mButtonSearch;
    this.mEdtMulai = mEdtMulai;
    this.mEdtSearch = mEdtSearch;
    this.mEdtSelesai = mEdtSelesai;
    this.mEdtStatus = mEdtStatus;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutMulai = mLayoutMulai;
    this.mLayoutSelesai = mLayoutSelesai;
    this.mLayoutStatus = mLayoutStatus;
    this.mTxtCutiDiterima = mTxtCutiDiterima;
    this.til1 = til1;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, giving a detached root without parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogFilterEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root's layout parameters match that container; false keeps
    // the inflater from attaching it, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_filter_employee_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogFilterEmployeeActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id is set before each search, so a break leaves it holding the failed ID. For example, if
    // Titel, imgClose and mButtonClear are found but mButtonSearch is not, mButtonSearch is
    // reported and the remaining eleven are never searched.
    missingId: {
      id = R.id.Titel;
      TextView Titel = ViewBindings.findChildViewById(rootView, id);
      if (Titel == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mButtonClear;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this ID but an unrelated class would throw ClassCastException rather than
      // break out.
      Button mButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (mButtonClear == null) {
        break missingId;
      }

      id = R.id.mButtonSearch;
      Button mButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSearch == null) {
        break missingId;
      }

      id = R.id.mEdtMulai;
      EditText mEdtMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtMulai == null) {
        break missingId;
      }

      id = R.id.mEdtSearch;
      EditText mEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSearch == null) {
        break missingId;
      }

      id = R.id.mEdtSelesai;
      EditText mEdtSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSelesai == null) {
        break missingId;
      }

      id = R.id.mEdtStatus;
      EditText mEdtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mEdtStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutMulai;
      TextInputLayout mLayoutMulai = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMulai == null) {
        break missingId;
      }

      id = R.id.mLayoutSelesai;
      TextInputLayout mLayoutSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSelesai == null) {
        break missingId;
      }

      id = R.id.mLayoutStatus;
      TextInputLayout mLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutStatus == null) {
        break missingId;
      }

      id = R.id.mTxtCutiDiterima;
      TextView mTxtCutiDiterima = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCutiDiterima == null) {
        break missingId;
      }

      id = R.id.til1;
      TextInputLayout til1 = ViewBindings.findChildViewById(rootView, id);
      if (til1 == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException after all fifteen lookups passed.
      return new DialogFilterEmployeeActivityBinding((ConstraintLayout) rootView, Titel, imgClose,
          mButtonClear, mButtonSearch, mEdtMulai, mEdtSearch, mEdtSelesai, mEdtStatus,
          mLayoutImages, mLayoutMulai, mLayoutSelesai, mLayoutStatus, mTxtCutiDiterima, til1, vw1);
    }
    // getResourceName returns the package:type/entry form, for example <package>:id/mEdtStatus,
    // which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
