/*
 * Binds the dialog_update layout, rooted at a LinearLayout, to a LottieAnimationView, two
 * MaterialButtons, a LinearLayout and two TextViews. inflate builds the tree from the layout and
 * passes it to bind. bind resolves the six children by id in order and calls the private
 * constructor only when all are found. An absent child becomes a NullPointerException naming its
 * id, so a returned binding always has every field set.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id animation_view; the field name is spelled differently from the id, so
   * searching the layout for animationView finds nothing.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnRemindMeLater;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final LinearLayout llDoubleButton;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnRemindMeLater,
      @NonNull MaterialButton btnUpdate, @NonNull LinearLayout llDoubleButton,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnRemindMeLater = btnRemindMeLater;
    this.btnUpdate = btnUpdate;
    this.llDoubleButton = llDoubleButton;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent lets the root take layout params built for that
    // parent, and the attach is done explicitly next.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id at the first missing child. Children are
    // checked in the order animation_view, btnRemindMeLater, btnUpdate, llDoubleButton,
    // txtMessage, txtTitle.
    missingId: {
      id = R.id.animation_view;
      // Returns null only when no descendant of rootView has this id.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnRemindMeLater;
      MaterialButton btnRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMeLater == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.llDoubleButton;
      LinearLayout llDoubleButton = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleButton == null) {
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

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here,
      // after all six lookups have passed.
      return new DialogUpdateBinding((LinearLayout) rootView, animationView, btnRemindMeLater,
          btnUpdate, llDoubleButton, txtMessage, txtTitle);
    }
    // The message carries the resource name, for example "app.beltetec.hras:id/animation_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
