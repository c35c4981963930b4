/*
 * Holds typed references to the views of the activity_fingerprint layout, so callers can use them
 * without looking each one up again. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated view to bind. Both paths end in bind, which finds
 * each required child by ID and only then builds the object through the private constructor. A
 * lookup that comes back null stops the process with a NullPointerException naming that ID, so a
 * returned binding has every field set.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityFingerprintBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as the layout's root type; only getRoot reads it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer cronometer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button mButtonCheckin;

  @NonNull
  public final ImageView mImageFinger;

  @NonNull
  public final LinearLayout mLayoutFinger;

  @NonNull
  public final LinearLayout mLayoutNonFinger;

  @NonNull
  public final TextView txtDates;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityFingerprintBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer cronometer, @NonNull TextView desc, @NonNull TextView errorText,
      @NonNull ProgressBar loading, @NonNull Button mButtonCheckin,
      @NonNull ImageView mImageFinger, @NonNull LinearLayout mLayoutFinger,
      @NonNull LinearLayout mLayoutNonFinger, @NonNull TextView txtDates) {
    this.rootView = rootView;
    this.cronometer = cronometer;
    this.desc = desc;
    this.errorText = errorText;
    this.loading = loading;
    this.mButtonCheckin = mButtonCheckin;
    this.mImageFinger = mImageFinger;
    this.mLayoutFinger = mLayoutFinger;
    this.mLayoutNonFinger = mLayoutNonFinger;
    this.txtDates = txtDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated layout, and bind would then search and cast the
    // wrong view. The parent is still passed so that the root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_fingerprint, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, with id still
    // set to the ID that failed; the code after the block turns that ID into an exception.
    missingId: {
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.mLayoutNonFinger;
      LinearLayout mLayoutNonFinger = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNonFinger == null) {
        break missingId;
      }

      id = R.id.txtDates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all nine lookups succeed, so a root of another
      // type that still holds every ID gets through them all and then throws ClassCastException
      // here.
      return new ActivityFingerprintBinding((RelativeLayout) rootView, cronometer, desc, errorText,
          loading, mButtonCheckin, mImageFinger, mLayoutFinger, mLayoutNonFinger, txtDates);
    }
    // This builds the message from the full resource name, for example "app.beltetec.hras:id/desc".
    String missingId = rootView.getResources().getResourceName(id);
    // Suppose cronometer and desc are found but errorText is not. Then id holds R.id.errorText,
    // and the message reads "Missing required view with ID: app.beltetec.hras:id/errorText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
