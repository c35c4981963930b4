/*
 * Binds the dialog_global_error layout, whose root is a LinearLayout, to a LottieAnimationView,
 * one MaterialButton and two TextViews. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds the four views by ID in order and builds the binding only when all are
 * present, so its public fields are never null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class DialogGlobalErrorBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, after all four views are known to exist.
   */
  private DialogGlobalErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnOk,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is returned detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens below. An
    // attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_global_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id holding that lookup's ID. Later lookups are
    // skipped, so only one missing view is reported per call.
    missingId: {
      id = R.id.animation_view;
      // Looks only below rootView. A view with this ID but of another class fails with
      // ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails if the supplied tree's root is some other view type.
      return new DialogGlobalErrorBinding((LinearLayout) rootView, animationView, btnOk, txtMessage,
          txtTitle);
    }
    // getResourceName maps the failed ID to a name of the form package:id/entry, so a missing
    // txtTitle is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
