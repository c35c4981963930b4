/*
 * Binds R.layout.image: inflate creates the layout, and bind finds the two ImageViews iv and
 * mImageRemove and the LinearLayout mLayoutFoto under a FrameLayout root. Lookups run in that
 * order and stop at the first missing id, which is then reported by name. A returned binding
 * therefore has all three child views set.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView mImageRemove;

  @NonNull
  public final LinearLayout mLayoutFoto;

  private ImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView mImageRemove, @NonNull LinearLayout mLayoutFoto) {
    this.rootView = rootView;
    this.iv = iv;
    this.mImageRemove = mImageRemove;
    this.mLayoutFoto = mLayoutFoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from any check skips the return and lands on the throw, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.mImageRemove;
      ImageView mImageRemove = ViewBindings.findChildViewById(rootView, id);
      if (mImageRemove == null) {
        break missingId;
      }

      id = R.id.mLayoutFoto;
      LinearLayout mLayoutFoto = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutFoto == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ImageBinding((FrameLayout) rootView, iv, mImageRemove, mLayoutFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
