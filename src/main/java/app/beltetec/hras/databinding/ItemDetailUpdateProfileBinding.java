/*
 * Wraps the item_detail_update_profile layout, whose root is a ConstraintLayout, and exposes a
 * Guideline, three text views and an image as typed fields. Both inflate overloads end in bind,
 * which can also be called on a view that is already inflated. bind searches five ids in order and
 * throws on the first one it cannot find, so every field of a built instance is set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemDetailUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view used to position other children, but it is still
   * a required lookup here.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvData;

  /**
   * Although the name starts with tv, this field holds an ImageView.
   */
  @NonNull
  public final ImageView tvHyperlink;

  @NonNull
  public final TextView tvProperty;

  private ItemDetailUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline8, @NonNull TextView textView2, @NonNull TextView tvData,
      @NonNull ImageView tvHyperlink, @NonNull TextView tvProperty) {
    this.rootView = rootView;
    this.guideline8 = guideline8;
    this.textView2 = textView2;
    this.tvData = tvData;
    this.tvHyperlink = tvHyperlink;
    this.tvProperty = tvProperty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does it when requested, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailUpdateProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves the id of the first missing view for
    // the message after the block.
    missingId: {
      id = R.id.guideline8;
      // The guideline8 lookup comes first, so a layout missing several views reports guideline8
      // when it is among them.
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_hyperlink;
      // The id is tv_hyperlink, while the field is tvHyperlink; the view must be an ImageView or a
      // subclass of it, or the assignment throws ClassCastException.
      ImageView tvHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperlink == null) {
        break missingId;
      }

      id = R.id.tvProperty;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemDetailUpdateProfileBinding((ConstraintLayout) rootView, guideline8, textView2,
          tvData, tvHyperlink, tvProperty);
    }
    // Only reached through a break, with id naming the missing view; getResourceName turns it into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
