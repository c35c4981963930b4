/*
 * Wraps the item_detail_task layout, whose root is a LinearLayout, and exposes two images and two
 * text views as typed fields. Both inflate overloads end in bind, which can also be called on a
 * view that is already inflated. bind searches the children in field order and throws on the first
 * one missing, so a built instance holds all four views.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemDetailTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCChecked;

  @NonNull
  public final TextView txtNomer;

  @NonNull
  public final TextView txtNote;

  private ItemDetailTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgCChecked, @NonNull TextView txtNomer, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCChecked = imgCChecked;
    this.txtNomer = txtNomer;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does that when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_detail_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view for the
    // exception. For example, if txtNomer is absent, txtNote is never searched and the message
    // names txtNomer.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgCChecked;
      ImageView imgCChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgCChecked == null) {
        break missingId;
      }

      id = R.id.txtNomer;
      TextView txtNomer = ViewBindings.findChildViewById(rootView, id);
      if (txtNomer == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ItemDetailTaskBinding((LinearLayout) rootView, imgArrow, imgCChecked, txtNomer,
          txtNote);
    }
    // Only reached through a break; getResourceName turns the id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
