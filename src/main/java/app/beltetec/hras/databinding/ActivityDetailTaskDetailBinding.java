/*
 * Holds direct references to the views of the activity_detail_task_detail layout so callers can
 * use them without repeated id lookups. Both inflate methods create the view tree and then hand it
 * to bind. bind can also be called on a tree that already exists. It finds every required child by
 * id in a fixed order, then either builds the binding or throws an exception naming the first id
 * it could not find, so every field of an instance that exists is non-null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityDetailTaskDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCChecked;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final CardView mLayoutImagezzz;

  @NonNull
  public final CardView mLayoutIssmage;

  @NonNull
  public final TextView mTxtDate;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final LinearLayout rlmapss;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtAlamat;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtSum;

  private ActivityDetailTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCChecked, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutImages, @NonNull CardView mLayoutImagezzz,
      @NonNull CardView mLayoutIssmage, @NonNull TextView mTxtDate, @NonNull TextView mTxtNote,
      @NonNull LinearLayout rlmapss, @NonNull ScrollView scrollView, @NonNull TextView txtAlamat,
      @NonNull TextView txtDetails, @NonNull TextView txtSum) {
    this.rootView = rootView;
    this.imgCChecked = imgCChecked;
    this.mImageView = mImageView;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutImagezzz = mLayoutImagezzz;
    this.mLayoutIssmage = mLayoutIssmage;
    this.mTxtDate = mTxtDate;
    this.mTxtNote = mTxtNote;
    this.rlmapss = rlmapss;
    this.scrollView = scrollView;
    this.txtAlamat = txtAlamat;
    this.txtDetails = txtDetails;
    this.txtSum = txtSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the tree is created detached and gets no
   * layout params from any parent.
   */
  @NonNull
  public static ActivityDetailTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; the tree is
   * added to it afterwards, and only when requested. A true attachToParent therefore needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityDetailTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches rootView's descendants for the id and returns null
   * when none has it.
   */
  @NonNull
  public static ActivityDetailTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    // The checks stop at the first null, so only one missing view is reported even when several
    // are absent.
    missingId: {
      id = R.id.imgCChecked;
      ImageView imgCChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgCChecked == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutImagezzz;
      CardView mLayoutImagezzz = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagezzz == null) {
        break missingId;
      }

      id = R.id.mLayoutIssmage;
      CardView mLayoutIssmage = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutIssmage == null) {
        break missingId;
      }

      id = R.id.mTxtDate;
      TextView mTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtDate == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      id = R.id.rlmapss;
      LinearLayout rlmapss = ViewBindings.findChildViewById(rootView, id);
      if (rlmapss == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtAlamat;
      TextView txtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamat == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtSum;
      TextView txtSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityDetailTaskDetailBinding((ConstraintLayout) rootView, imgCChecked,
          mImageView, mLayoutImages, mLayoutImagezzz, mLayoutIssmage, mTxtDate, mTxtNote, rlmapss,
          scrollView, txtAlamat, txtDetails, txtSum);
    }
    // Converts the numeric id into its name. For example, if only mLayoutIssmage is absent, the
    // message ends with a name of the form package:id/mLayoutIssmage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
