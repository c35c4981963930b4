/*
 * Binds R.layout.item_add_task_new, whose root is a ConstraintLayout holding a second
 * ConstraintLayout, constraintLayout4, together with the EditText editTextContentTask, the
 * ImageViews ivMoving and ivRemove, and the TextView tvNumTask. Both inflate overloads inflate the
 * layout and call bind on the new root. bind looks the five children up in order, stops at the
 * first id it cannot find and throws with that id's resource name. Only a full set of found views
 * reaches the private constructor.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemAddTaskNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id under the root; it is not the same object as rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText editTextContentTask;

  @NonNull
  public final ImageView ivMoving;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvNumTask;

  private ItemAddTaskNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull EditText editTextContentTask,
      @NonNull ImageView ivMoving, @NonNull ImageView ivRemove, @NonNull TextView tvNumTask) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.editTextContentTask = editTextContentTask;
    this.ivMoving = ivMoving;
    this.ivRemove = ivRemove;
    this.tvNumTask = tvNumTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null; with false the root is returned
    // unattached but already carries layout params built for that parent.
    View root = inflater.inflate(R.layout.item_add_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTaskNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // constraintLayout4 is looked up first, so a layout missing both it and a later view reports
      // constraintLayout4 in the exception.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.editTextContentTask;
      EditText editTextContentTask = ViewBindings.findChildViewById(rootView, id);
      if (editTextContentTask == null) {
        break missingId;
      }

      id = R.id.ivMoving;
      ImageView ivMoving = ViewBindings.findChildViewById(rootView, id);
      if (ivMoving == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvNumTask;
      TextView tvNumTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a root of that class, even when
      // all five children are present.
      return new ItemAddTaskNewBinding((ConstraintLayout) rootView, constraintLayout4,
          editTextContentTask, ivMoving, ivRemove, tvNumTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
