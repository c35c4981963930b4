/*
 * Binds the item_select_constanta layout and exposes its ConstraintLayout root, the image
 * imageView7 and the radio button rbConstansta as final fields. An instance comes from inflate,
 * which inflates and then calls bind, or from bind alone on an existing tree. bind checks both
 * children before building the object, so callers can read the fields without null checks.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemSelectConstantaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RadioButton rbConstansta;

  private ItemSelectConstantaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull RadioButton rbConstansta) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.rbConstansta = rbConstansta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static ItemSelectConstantaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectConstantaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_select_constanta, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectConstantaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If imageView7 is found but rbConstansta is not, id holds R.id.rbConstansta when the block is
    // left, and the exception below reports that name.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.rbConstansta;
      RadioButton rbConstansta = ViewBindings.findChildViewById(rootView, id);
      if (rbConstansta == null) {
        break missingId;
      }

      return new ItemSelectConstantaBinding((ConstraintLayout) rootView, imageView7, rbConstansta);
    }
    // getResourceName returns the package-qualified entry name, so the message reads as a resource
    // reference rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
