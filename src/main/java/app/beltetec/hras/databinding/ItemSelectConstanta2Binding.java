/*
 * Binds the item_select_constanta_2 layout to typed references for its root and two children,
 * imageView9 and textView88. inflate creates the tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. Either path ends in a binding whose fields are all
 * non-null, or in an exception naming the first child not found.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemSelectConstanta2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView88;

  private ItemSelectConstanta2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView9, @NonNull TextView textView88) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.textView88 = textView88;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectConstanta2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectConstanta2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not passed to the inflater. The view is inflated detached, with parent used
    // only for layout params, and is added by hand below when asked for.
    View root = inflater.inflate(R.layout.item_select_constanta_2, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectConstanta2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order with imageView9 first, so if both children are absent the error
    // names imageView9.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, the type getRoot returns.
      return new ItemSelectConstanta2Binding((ConstraintLayout) rootView, imageView9, textView88);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
