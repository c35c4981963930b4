/*
 * Binds the children of the xml_prototype layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout with one of the inflate overloads, which
 * pass the new root on to bind, or hands an already inflated root straight to bind. bind resolves
 * each child by id in a fixed order and builds the holder only when all of them are found. The
 * first id that cannot be found stops the lookup, and it is reported by its resource name in a
 * NullPointerException.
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

/**
 * Holds one final reference per id-bearing child plus the root ConstraintLayout, all set once in
 * the private constructor, so an instance can only come from bind.
 */
public final class XmlPrototypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llEditBeneficiary;

  @NonNull
  public final TextView mTxtBirthDate;

  @NonNull
  public final TextView mTxtGender;

  @NonNull
  public final TextView mTxtName;

  @NonNull
  public final TextView mTxtNik;

  @NonNull
  public final TextView mTxtRelation;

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

  /**
   * Private so that no instance can exist with a view that bind did not find.
   */
  private XmlPrototypeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull LinearLayout llEditBeneficiary, @NonNull TextView mTxtBirthDate,
      @NonNull TextView mTxtGender, @NonNull TextView mTxtName, @NonNull TextView mTxtNik,
      @NonNull TextView mTxtRelation, @NonNull TextView textView54, @NonNull TextView textView91,
      @NonNull TextView textView92, @NonNull TextView textView93, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull TextView textView96, @NonNull TextView textView97,
      @NonNull TextView textView98, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.llEditBeneficiary = llEditBeneficiary;
    this.mTxtBirthDate = mTxtBirthDate;
    this.mTxtGender = mTxtGender;
    this.mTxtName = mTxtName;
    this.mTxtNik = mTxtNik;
    this.mTxtRelation = mTxtRelation;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as the layout's top-level
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static XmlPrototypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPrototypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the inflater's own attach flag off, so the call returns the layout root rather
    // than the parent; the root is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_prototype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the child lookup is done on the root itself.
    return bind(root);
  }

  @NonNull
  public static XmlPrototypeBinding bind(@NonNull View rootView) {
    // Tracks the id being tried, so that after a break the exception message names exactly the
    // view that was absent.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and falls through to the
    // throw; reaching the return means every child was found.
    missingId: {
      id = R.id.guideline2;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries that id.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.llEditBeneficiary;
      LinearLayout llEditBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llEditBeneficiary == null) {
        break missingId;
      }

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

      id = R.id.mTxtRelation;
      TextView mTxtRelation = ViewBindings.findChildViewById(rootView, id);
      if (mTxtRelation == null) {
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

      // The cast requires the root passed in to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new XmlPrototypeBinding((ConstraintLayout) rootView, guideline2, llEditBeneficiary,
          mTxtBirthDate, mTxtGender, mTxtName, mTxtNik, mTxtRelation, textView54, textView91,
          textView92, textView93, textView94, textView95, textView96, textView97, textView98,
          textView99);
    }
    // Example: if mTxtNik is absent, id still holds R.id.mTxtNik after the break, so the message
    // ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
