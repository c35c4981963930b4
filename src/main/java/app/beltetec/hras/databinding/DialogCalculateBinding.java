/*
 * Gives typed, non-null references to the views of the dialog_calculate layout, so callers reach
 * its image, button, text, card and plain views without their own id lookups. Both inflate
 * overloads build the view tree and pass its root to bind, which searches for each of fifteen
 * required children by id in a fixed order. bind calls the private constructor only when every
 * child is found; otherwise it throws, naming the first id that failed. The result holds no other
 * state, and every reference is final and set once.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

public final class DialogCalculateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; it is the same
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseCalculate;

  @NonNull
  public final Button mButtonNext;

  @NonNull
  public final TextView mTxtAdminFee;

  @NonNull
  public final TextView mTxtInsPeriod;

  @NonNull
  public final TextView mTxtdiscountPremium;

  @NonNull
  public final TextView mTxtinsPeriodType;

  @NonNull
  public final TextView mTxtinsuredAge;

  @NonNull
  public final TextView mTxtpremium;

  @NonNull
  public final TextView mTxtpremiumPoint;

  @NonNull
  public final TextView mTxtprintFee;

  @NonNull
  public final TextView mTxttotalPremium;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductNameCard;

  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only route to an instance and every argument has already passed a null
   * check there. Most parameters share the TextView type, so the argument order in bind must match
   * this list exactly; a swap would still compile but bind the wrong view to a field.
   */
  private DialogCalculateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseCalculate, @NonNull Button mButtonNext,
      @NonNull TextView mTxtAdminFee, @NonNull TextView mTxtInsPeriod,
      @NonNull TextView mTxtdiscountPremium, @NonNull TextView mTxtinsPeriodType,
      @NonNull TextView mTxtinsuredAge, @NonNull TextView mTxtpremium,
      @NonNull TextView mTxtpremiumPoint, @NonNull TextView mTxtprintFee,
      @NonNull TextView mTxttotalPremium, @NonNull MaterialCardView materialCardView2,
      @NonNull TextView txtProductName, @NonNull TextView txtProductNameCard,
      @NonNull View view9) {
    this.rootView = rootView;
    this.imgCloseCalculate = imgCloseCalculate;
    this.mButtonNext = mButtonNext;
    this.mTxtAdminFee = mTxtAdminFee;
    this.mTxtInsPeriod = mTxtInsPeriod;
    this.mTxtdiscountPremium = mTxtdiscountPremium;
    this.mTxtinsPeriodType = mTxtinsPeriodType;
    this.mTxtinsuredAge = mTxtinsuredAge;
    this.mTxtpremium = mTxtpremium;
    this.mTxtpremiumPoint = mTxtpremiumPoint;
    this.mTxtprintFee = mTxtprintFee;
    this.mTxttotalPremium = mTxttotalPremium;
    this.materialCardView2 = materialCardView2;
    this.txtProductName = txtProductName;
    this.txtProductNameCard = txtProductNameCard;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; without a parent, the layout_ attributes on the
    // root element have nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, not parent;
    // parent, when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_calculate, parent, false);
    // Requires a non-null parent when true; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds the dialog_calculate tree; lookups search below rootView,
   * and rootView itself must be a ConstraintLayout or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static DialogCalculateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so after a break id still holds the failing view's id;
    // with both mTxtAdminFee and view9 absent, the third step breaks and mTxtAdminFee is reported.
    missingId: {
      id = R.id.imgCloseCalculate;
      // A view found under this id but of another class fails the implicit cast to ImageView with
      // ClassCastException, not the missing-view exception below.
      ImageView imgCloseCalculate = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseCalculate == null) {
        break missingId;
      }

      id = R.id.mButtonNext;
      Button mButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (mButtonNext == null) {
        break missingId;
      }

      id = R.id.mTxtAdminFee;
      TextView mTxtAdminFee = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAdminFee == null) {
        break missingId;
      }

      id = R.id.mTxtInsPeriod;
      TextView mTxtInsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (mTxtInsPeriod == null) {
        break missingId;
      }

      id = R.id.mTxtdiscountPremium;
      TextView mTxtdiscountPremium = ViewBindings.findChildViewById(rootView, id);
      if (mTxtdiscountPremium == null) {
        break missingId;
      }

      id = R.id.mTxtinsPeriodType;
      TextView mTxtinsPeriodType = ViewBindings.findChildViewById(rootView, id);
      if (mTxtinsPeriodType == null) {
        break missingId;
      }

      id = R.id.mTxtinsuredAge;
      TextView mTxtinsuredAge = ViewBindings.findChildViewById(rootView, id);
      if (mTxtinsuredAge == null) {
        break missingId;
      }

      id = R.id.mTxtpremium;
      TextView mTxtpremium = ViewBindings.findChildViewById(rootView, id);
      if (mTxtpremium == null) {
        break missingId;
      }

      id = R.id.mTxtpremiumPoint;
      TextView mTxtpremiumPoint = ViewBindings.findChildViewById(rootView, id);
      if (mTxtpremiumPoint == null) {
        break missingId;
      }

      id = R.id.mTxtprintFee;
      TextView mTxtprintFee = ViewBindings.findChildViewById(rootView, id);
      if (mTxtprintFee == null) {
        break missingId;
      }

      id = R.id.mTxttotalPremium;
      TextView mTxttotalPremium = ViewBindings.findChildViewById(rootView, id);
      if (mTxttotalPremium == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductNameCard;
      TextView txtProductNameCard = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNameCard == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new DialogCalculateBinding((ConstraintLayout) rootView, imgCloseCalculate, mButtonNext,
          mTxtAdminFee, mTxtInsPeriod, mTxtdiscountPremium, mTxtinsPeriodType, mTxtinsuredAge,
          mTxtpremium, mTxtpremiumPoint, mTxtprintFee, mTxttotalPremium, materialCardView2,
          txtProductName, txtProductNameCard, view9);
    }
    // Turns the numeric id into its full resource name for a readable message, so the caller gets
    // an exception instead of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
