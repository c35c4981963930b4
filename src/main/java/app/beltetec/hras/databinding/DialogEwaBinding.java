/*
 * Binds the dialog_ewa layout, whose root is a ConstraintLayout, to a single typed ImageView
 * reference. inflate builds the tree and calls bind, which looks up imgPopUpEwa and throws a
 * NullPointerException naming its id if it is absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogEwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPopUpEwa;

  private DialogEwaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPopUpEwa) {
    this.rootView = rootView;
    this.imgPopUpEwa = imgPopUpEwa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind always receives the layout's own root; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_ewa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEwaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here means imgPopUpEwa was not found, and id still holds its
    // resource id for the error message.
    missingId: {
      id = R.id.imgPopUpEwa;
      ImageView imgPopUpEwa = ViewBindings.findChildViewById(rootView, id);
      if (imgPopUpEwa == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogEwaBinding((ConstraintLayout) rootView, imgPopUpEwa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
