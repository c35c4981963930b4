/*
 * Wraps the view tree of the activity_create_warning_letter layout and holds a typed reference to
 * each of its sixteen required child views. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an existing tree straight to bind. bind
 * resolves every child by id in a fixed order and builds the object only once all of them are
 * found, so a built instance never has a null field. The first missing id stops the search and is
 * reported in a NullPointerException.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.beltetec.hras.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCreateWarningLetterBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it was given to ConstraintLayout and stores it
   * here, so getRoot returns that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView cvLastWarning;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final Button mButtonSend10;

  @NonNull
  public final EditText mEditDescription2;

  @NonNull
  public final EditText mEtCategory3;

  @NonNull
  public final AutoCompleteTextView mEtEmployeeName2;

  @NonNull
  public final ImageView mImagViewChoose;

  @NonNull
  public final RoundedImageView mImageViewSelected;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView txtLastTitle2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCreateWarningLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CardView cvLastWarning,
      @NonNull LinearLayout dotsContainer, @NonNull Button mButtonSend10,
      @NonNull EditText mEditDescription2, @NonNull EditText mEtCategory3,
      @NonNull AutoCompleteTextView mEtEmployeeName2, @NonNull ImageView mImagViewChoose,
      @NonNull RoundedImageView mImageViewSelected, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textView101, @NonNull TextView textView102, @NonNull TextView textView103,
      @NonNull TextView textView104, @NonNull TextView txtLastTitle2,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.cvLastWarning = cvLastWarning;
    this.dotsContainer = dotsContainer;
    this.mButtonSend10 = mButtonSend10;
    this.mEditDescription2 = mEditDescription2;
    this.mEtCategory3 = mEtCategory3;
    this.mEtEmployeeName2 = mEtEmployeeName2;
    this.mImagViewChoose = mImagViewChoose;
    this.mImageViewSelected = mImageViewSelected;
    this.nestedScrollView = nestedScrollView;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.txtLastTitle2 = txtLastTitle2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWarningLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWarningLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater use parent only to build
    // the root's layout params. Attaching happens by hand below, so the returned root is the
    // layout's own top view rather than the parent, and bind needs that top view for its cast.
    View root = inflater.inflate(R.layout.activity_create_warning_letter, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWarningLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves id set to the view that was not
    // found. Example: if cvLastWarning is absent, constraintLayout2 is found, id is then set to
    // R.id.cvLastWarning, the null check breaks out, and the exception names that id; the later
    // views are never looked up.
    missingId: {
      id = R.id.constraintLayout2;
      // findChildViewById searches the views under rootView and returns the match through an
      // unchecked cast. A view with this id that is not a ConstraintLayout therefore throws
      // ClassCastException on this assignment instead of taking the missing-id path.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cvLastWarning;
      CardView cvLastWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvLastWarning == null) {
        break missingId;
      }

      id = R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.mButtonSend10;
      Button mButtonSend10 = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend10 == null) {
        break missingId;
      }

      id = R.id.mEditDescription2;
      EditText mEditDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (mEditDescription2 == null) {
        break missingId;
      }

      id = R.id.mEtCategory3;
      EditText mEtCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (mEtCategory3 == null) {
        break missingId;
      }

      id = R.id.mEtEmployeeName2;
      AutoCompleteTextView mEtEmployeeName2 = ViewBindings.findChildViewById(rootView, id);
      if (mEtEmployeeName2 == null) {
        break missingId;
      }

      id = R.id.mImagViewChoose;
      ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChoose == null) {
        break missingId;
      }

      id = R.id.mImageViewSelected;
      RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelected == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.txtLastTitle2;
      TextView txtLastTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTitle2 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout, so bind fails on a tree with any other root class.
      return new ActivityCreateWarningLetterBinding((ConstraintLayout) rootView, constraintLayout2,
          cvLastWarning, dotsContainer, mButtonSend10, mEditDescription2, mEtCategory3,
          mEtEmployeeName2, mImagViewChoose, mImageViewSelected, nestedScrollView, textView101,
          textView102, textView103, textView104, txtLastTitle2, viewPager2);
    }
    // getResourceName turns the integer id into its full package:type/entry name, for example one
    // ending in id/cvLastWarning, so the message points at the layout entry rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
