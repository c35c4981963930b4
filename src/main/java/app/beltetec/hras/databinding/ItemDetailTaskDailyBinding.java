/*
 * Wraps the item_detail_task_daily layout, whose root is a LinearLayout, and exposes its two text
 * views as typed fields. Both inflate overloads end in bind, and bind throws unless both children
 * are found.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemDetailTaskDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNomer;

  @NonNull
  public final TextView txtNote;

  private ItemDetailTaskDailyBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNomer,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.txtNomer = txtNomer;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTaskDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTaskDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_task_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTaskDailyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so if txtNomer is missing the break reports txtNomer and
    // txtNote is never searched.
    missingId: {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ItemDetailTaskDailyBinding((LinearLayout) rootView, txtNomer, txtNote);
    }
    // Only reached by a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
