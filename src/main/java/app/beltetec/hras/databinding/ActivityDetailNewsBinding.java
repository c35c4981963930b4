/*
 * Holds references to the eight child views of the activity_detail_news layout plus its
 * ConstraintLayout root. Both inflate methods inflate the layout and hand the result to bind,
 * which is also the entry point for an already inflated root. bind checks the views in declaration
 * order and throws on the first one absent, naming its resource id, so every instance it returns
 * has all view fields non-null.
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

public final class ActivityDetailNewsBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind supplies it by casting the view it receives
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTanggal;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeskripsi;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View vw11;

  /**
   * Only bind calls this, after each argument has been found, so the constructor does no checks of
   * its own.
   */
  private ActivityDetailNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTanggal, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutImages, @NonNull ScrollView scrollView, @NonNull TextView txtDate,
      @NonNull TextView txtDeskripsi, @NonNull TextView txtHeader, @NonNull View vw11) {
    this.rootView = rootView;
    this.llTanggal = llTanggal;
    this.mImageView = mImageView;
    this.mLayoutImages = mLayoutImages;
    this.scrollView = scrollView;
    this.txtDate = txtDate;
    this.txtDeskripsi = txtDeskripsi;
    this.txtHeader = txtHeader;
    this.vw11 = vw11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; with false, inflate returns the layout's
    // root, which is attached in the next step only if requested, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the view that was not found; the
    // return at its end is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.llTanggal;
      LinearLayout llTanggal = ViewBindings.findChildViewById(rootView, id);
      if (llTanggal == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDeskripsi;
      TextView txtDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskripsi == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.vw11;
      View vw11 = ViewBindings.findChildViewById(rootView, id);
      if (vw11 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new ActivityDetailNewsBinding((ConstraintLayout) rootView, llTanggal, mImageView,
          mLayoutImages, scrollView, txtDate, txtDeskripsi, txtHeader, vw11);
    }
    // Example: if mLayoutImages is absent, llTanggal and mImageView are found first, then the
    // break leaves id at R.id.mLayoutImages, whose package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
