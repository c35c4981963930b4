/*
 * Gives typed access to the views of the item_recurring layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by ID in a fixed order and
 * hands them to the private constructor, and it can also be called on a tree inflated elsewhere. A
 * binding exists only when every view was found, so each public field is non-null, and mMainLayout
 * is the same object as the root.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemRecurringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final RelativeLayout mLayoutLate;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTitleJumlah;

  @NonNull
  public final TextView mTitleWaktu;

  @NonNull
  public final TextView mTxtAmount;

  @NonNull
  public final TextView mTxtIspayroll;

  @NonNull
  public final TextView mTxtPremiKe;

  /**
   * Private so every instance comes from bind with all views already checked. Several parameters
   * share the TextView type, so swapping their order at the call in bind would still compile but
   * bind the wrong views.
   */
  private ItemRecurringBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTipe,
      @NonNull LinearLayout llArrow, @NonNull CardView mLayoutImages,
      @NonNull RelativeLayout mLayoutLate, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTitleJumlah, @NonNull TextView mTitleWaktu, @NonNull TextView mTxtAmount,
      @NonNull TextView mTxtIspayroll, @NonNull TextView mTxtPremiKe) {
    this.rootView = rootView;
    this.imgTipe = imgTipe;
    this.llArrow = llArrow;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutLate = mLayoutLate;
    this.mMainLayout = mMainLayout;
    this.mTitleJumlah = mTitleJumlah;
    this.mTitleWaktu = mTitleWaktu;
    this.mTxtAmount = mTxtAmount;
    this.mTxtIspayroll = mTxtIspayroll;
    this.mTxtPremiKe = mTxtPremiKe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which makes it return the item root rather than the
    // parent. The parent, when given, only supplies layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.item_recurring, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the view that was not found. For
      // example, with llArrow absent the error reports llArrow and the later views are never
      // searched.
      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutLate;
      RelativeLayout mLayoutLate = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutLate == null) {
        break missingId;
      }

      // The root is the main layout itself, cast rather than searched among its children; a root
      // of another type throws ClassCastException.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTitleJumlah;
      TextView mTitleJumlah = ViewBindings.findChildViewById(rootView, id);
      if (mTitleJumlah == null) {
        break missingId;
      }

      id = R.id.mTitleWaktu;
      TextView mTitleWaktu = ViewBindings.findChildViewById(rootView, id);
      if (mTitleWaktu == null) {
        break missingId;
      }

      id = R.id.mTxtAmount;
      TextView mTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAmount == null) {
        break missingId;
      }

      id = R.id.mTxtIspayroll;
      TextView mTxtIspayroll = ViewBindings.findChildViewById(rootView, id);
      if (mTxtIspayroll == null) {
        break missingId;
      }

      id = R.id.mTxtPremiKe;
      TextView mTxtPremiKe = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPremiKe == null) {
        break missingId;
      }

      return new ItemRecurringBinding((ConstraintLayout) rootView, imgTipe, llArrow, mLayoutImages,
          mLayoutLate, mMainLayout, mTitleJumlah, mTitleWaktu, mTxtAmount, mTxtIspayroll,
          mTxtPremiKe);
    }
    // Turns the failing integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
