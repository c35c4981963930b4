/*
 * Binds the views of the activity_fingerprint_home layout, whose root is a ScrollView, to typed
 * final fields. inflate loads the layout and passes its root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind casts the root first, then looks up eleven children
 * by ID in a fixed order. The first child not found ends the call with a NullPointerException that
 * names its resource. When all are found, the private constructor stores them, so callers never
 * see a partly filled binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityFingerprintHomeBinding implements ViewBinding {
  /**
   * This is the same object as activityFingerprint; both are set from the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is not looked up as a child: bind sets it from the root view itself, so it and
   * getRoot() return the same ScrollView.
   */
  @NonNull
  public final ScrollView activityFingerprint;

  @NonNull
  public final Chronometer cronometer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button mButtonCheckin;

  @NonNull
  public final ImageView mImageFinger;

  @NonNull
  public final LinearLayout mLayoutFinger;

  @NonNull
  public final RelativeLayout mLayoutMains;

  @NonNull
  public final LinearLayout mLayoutNonFinger;

  @NonNull
  public final TextView mTxtTotalLate;

  @NonNull
  public final TextView txtDates;

  @NonNull
  public final TextView txtgmt;

  /**
   * bind is the only caller, and it passes the root twice, once as rootView and once as
   * activityFingerprint.
   */
  private ActivityFingerprintHomeBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityFingerprint, @NonNull Chronometer cronometer,
      @NonNull TextView desc, @NonNull TextView errorText, @NonNull Button mButtonCheckin,
      @NonNull ImageView mImageFinger, @NonNull LinearLayout mLayoutFinger,
      @NonNull RelativeLayout mLayoutMains, @NonNull LinearLayout mLayoutNonFinger,
      @NonNull TextView mTxtTotalLate, @NonNull TextView txtDates, @NonNull TextView txtgmt) {
    this.rootView = rootView;
    this.activityFingerprint = activityFingerprint;
    this.cronometer = cronometer;
    this.desc = desc;
    this.errorText = errorText;
    this.mButtonCheckin = mButtonCheckin;
    this.mImageFinger = mImageFinger;
    this.mLayoutFinger = mLayoutFinger;
    this.mLayoutMains = mLayoutMains;
    this.mLayoutNonFinger = mLayoutNonFinger;
    this.mTxtTotalLate = mTxtTotalLate;
    this.txtDates = txtDates;
    this.txtgmt = txtgmt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, so the returned root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and adds the view by hand afterwards. Attaching
    // during inflation would make LayoutInflater return the parent, and bind would then treat the
    // parent as the root.
    View root = inflater.inflate(R.layout.activity_fingerprint_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView fails at once with
      // ClassCastException, before any NullPointerException for a missing child can be raised.
      ScrollView activityFingerprint = (ScrollView) rootView;

      id = R.id.cronometer;
      Chronometer cronometer = ViewBindings.findChildViewById(rootView, id);
      if (cronometer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.mButtonCheckin;
      Button mButtonCheckin = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCheckin == null) {
        break missingId;
      }

      id = R.id.mImageFinger;
      ImageView mImageFinger = ViewBindings.findChildViewById(rootView, id);
      if (mImageFinger == null) {
        break missingId;
      }

      id = R.id.mLayoutFinger;
      LinearLayout mLayoutFinger = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutFinger == null) {
        break missingId;
      }

      id = R.id.mLayoutMains;
      RelativeLayout mLayoutMains = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMains == null) {
        break missingId;
      }

      id = R.id.mLayoutNonFinger;
      LinearLayout mLayoutNonFinger = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNonFinger == null) {
        break missingId;
      }

      id = R.id.mTxtTotalLate;
      TextView mTxtTotalLate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTotalLate == null) {
        break missingId;
      }

      id = R.id.txtDates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
        break missingId;
      }

      id = R.id.txtgmt;
      TextView txtgmt = ViewBindings.findChildViewById(rootView, id);
      if (txtgmt == null) {
        break missingId;
      }

      // rootView is cast to ScrollView again here, but it is the same object already cast as
      // activityFingerprint, so once the first cast has passed this one cannot fail.
      return new ActivityFingerprintHomeBinding((ScrollView) rootView, activityFingerprint,
          cronometer, desc, errorText, mButtonCheckin, mImageFinger, mLayoutFinger, mLayoutMains,
          mLayoutNonFinger, mTxtTotalLate, txtDates, txtgmt);
    }
    // The name comes out as, for example, "app.beltetec.hras:id/txtgmt".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure. If mLayoutMains is the first ID not found, the lookups
    // from mLayoutNonFinger through txtgmt never run, and only mLayoutMains is reported even when
    // later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
