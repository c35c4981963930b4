/*
 * Binds R.layout.item_add_task, a LinearLayout root holding the EditText editText1, the ImageViews
 * imgClose and imgMoving, and the TextView txtNum. inflate creates the view tree and passes its
 * root to bind. bind resolves the four children in declaration order and throws with the resource
 * name of the first one missing. When this binding is reused for several inflated copies of the
 * layout, each copy needs its own bind call, because the fields point at one tree only.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemAddTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMoving;

  @NonNull
  public final TextView txtNum;

  private ItemAddTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText editText1,
      @NonNull ImageView imgClose, @NonNull ImageView imgMoving, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.imgClose = imgClose;
    this.imgMoving = imgMoving;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it; the add happens below only on request.
    View root = inflater.inflate(R.layout.item_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If editText1 is present but imgClose is missing, the break fires with id equal to
    // R.id.imgClose, and imgMoving and txtNum are never looked up.
    missingId: {
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMoving;
      ImageView imgMoving = ViewBindings.findChildViewById(rootView, id);
      if (imgMoving == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout's root is
      // another type.
      return new ItemAddTaskBinding((LinearLayout) rootView, editText1, imgClose, imgMoving, txtNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
