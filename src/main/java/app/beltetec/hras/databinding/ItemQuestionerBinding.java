/*
 * Binds the layout item_questioner. inflate builds the view tree and hands its root to bind, which
 * finds a radio group, its two radio buttons, three text views, a card and a linear layout by id
 * and throws on the first one that is missing. The root is stored twice, as rootView and as
 * mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemQuestionerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup mGroupYesNo;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final LinearLayout mLayoutNews;

  /**
   * Same object as rootView, because bind casts the root instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final RadioButton mRadioNo;

  @NonNull
  public final RadioButton mRadioYes;

  @NonNull
  public final TextView mTxtId;

  @NonNull
  public final TextView mTxtNumber;

  @NonNull
  public final TextView mTxtQuestion;

  private ItemQuestionerBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup mGroupYesNo,
      @NonNull CardView mLayoutImages, @NonNull LinearLayout mLayoutNews,
      @NonNull ConstraintLayout mMainLayout, @NonNull RadioButton mRadioNo,
      @NonNull RadioButton mRadioYes, @NonNull TextView mTxtId, @NonNull TextView mTxtNumber,
      @NonNull TextView mTxtQuestion) {
    this.rootView = rootView;
    this.mGroupYesNo = mGroupYesNo;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutNews = mLayoutNews;
    this.mMainLayout = mMainLayout;
    this.mRadioNo = mRadioNo;
    this.mRadioYes = mRadioYes;
    this.mTxtId = mTxtId;
    this.mTxtNumber = mTxtNumber;
    this.mTxtQuestion = mTxtQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching is done by addView below so bind
    // gets the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_questioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root whose descendants carry all eight looked-up ids; a view under
   * one of these ids with the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ItemQuestionerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.mGroupYesNo;
      RadioGroup mGroupYesNo = ViewBindings.findChildViewById(rootView, id);
      if (mGroupYesNo == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      // The cast runs after three lookups and before the rest, so a root that is not a
      // ConstraintLayout throws ClassCastException here unless mGroupYesNo, mLayoutImages or
      // mLayoutNews was already missing.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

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

      id = R.id.mTxtId;
      TextView mTxtId = ViewBindings.findChildViewById(rootView, id);
      if (mTxtId == null) {
        break missingId;
      }

      id = R.id.mTxtNumber;
      TextView mTxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNumber == null) {
        break missingId;
      }

      id = R.id.mTxtQuestion;
      TextView mTxtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTxtQuestion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is null.
      return new ItemQuestionerBinding((ConstraintLayout) rootView, mGroupYesNo, mLayoutImages,
          mLayoutNews, mMainLayout, mRadioNo, mRadioYes, mTxtId, mTxtNumber, mTxtQuestion);
    }
    // id still names the first failed lookup, because the mMainLayout step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
