/*
 * Binds the views of the item_list_beneficiery_edit layout to typed final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id and, at the first one absent, throws a
 * NullPointerException naming that id. The root must be a ConstraintLayout and serves as both
 * getRoot() and mMainLayout. Every field is set once in the private constructor, so a binding
 * stays tied to one inflated tree.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemListBeneficieryEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object that mMainLayout holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llEditBeneficiary;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtBirthDate;

  @NonNull
  public final TextView mTxtGender;

  @NonNull
  public final TextView mTxtName;

  @NonNull
  public final TextView mTxtNik;

  @NonNull
  public final TextView mTxtPercent;

  @NonNull
  public final TextView mTxtRelation;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  private ItemListBeneficieryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull LinearLayout llEditBeneficiary,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtBirthDate,
      @NonNull TextView mTxtGender, @NonNull TextView mTxtName, @NonNull TextView mTxtNik,
      @NonNull TextView mTxtPercent, @NonNull TextView mTxtRelation, @NonNull TextView textView100,
      @NonNull TextView textView101, @NonNull TextView textView54, @NonNull TextView textView91,
      @NonNull TextView textView92, @NonNull TextView textView93, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull TextView textView96, @NonNull TextView textView97,
      @NonNull TextView textView98, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.llEditBeneficiary = llEditBeneficiary;
    this.mMainLayout = mMainLayout;
    this.mTxtBirthDate = mTxtBirthDate;
    this.mTxtGender = mTxtGender;
    this.mTxtName = mTxtName;
    this.mTxtNik = mTxtNik;
    this.mTxtPercent = mTxtPercent;
    this.mTxtRelation = mTxtRelation;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView54 = textView54;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
  }

  /**
   * Returns the top view of the bound tree, the same object held in mMainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes produce no layout params until
   * a container adds it.
   */
  @NonNull
  public static ItemListBeneficieryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build layout params for the root. A true attachToParent
   * requires a non-null parent, because parent.addView is then called directly.
   */
  @NonNull
  public static ItemListBeneficieryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind always receives the inflated root, not
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_list_beneficiery_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all are present.
   * The order decides which id is reported: with both mTxtName and textView99 absent, the error
   * names mTxtName.
   */
  @NonNull
  public static ItemListBeneficieryEditBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it is exactly the missing view's id.
    int id;
    // Labeled block: any break jumps past the return to the error code below, so no separate flag
    // is needed.
    missingId: {
      id = R.id.guideline2;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when no match exists.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.llEditBeneficiary;
      LinearLayout llEditBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llEditBeneficiary == null) {
        break missingId;
      }

      // The cast sets no id, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException instead of the missing-id error.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtBirthDate;
      TextView mTxtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtBirthDate == null) {
        break missingId;
      }

      id = R.id.mTxtGender;
      TextView mTxtGender = ViewBindings.findChildViewById(rootView, id);
      if (mTxtGender == null) {
        break missingId;
      }

      id = R.id.mTxtName;
      TextView mTxtName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtName == null) {
        break missingId;
      }

      id = R.id.mTxtNik;
      TextView mTxtNik = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNik == null) {
        break missingId;
      }

      id = R.id.mTxtPercent;
      TextView mTxtPercent = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPercent == null) {
        break missingId;
      }

      id = R.id.mTxtRelation;
      TextView mTxtRelation = ViewBindings.findChildViewById(rootView, id);
      if (mTxtRelation == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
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

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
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

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field, so rootView and mMainLayout reference
      // the same view.
      return new ItemListBeneficieryEditBinding((ConstraintLayout) rootView, guideline2,
          llEditBeneficiary, mMainLayout, mTxtBirthDate, mTxtGender, mTxtName, mTxtNik, mTxtPercent,
          mTxtRelation, textView100, textView101, textView54, textView91, textView92, textView93,
          textView94, textView95, textView96, textView97, textView98, textView99);
    }
    // Turns the numeric id into its resource name, such as app.beltetec.hras:id/textView54, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any of these ids fail at bind time, not later at a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
