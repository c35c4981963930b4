/*
 * Wraps the dialog_global_warning_two_confirmation layout: a LinearLayout root with a Lottie
 * animation, two MaterialButtons and two TextViews exposed as public final fields. Inflation and
 * binding are split, so a tree created by any means can be bound. bind checks the five children in
 * a fixed order and throws on the first absent one, so a partially matching layout never yields a
 * half-filled binding.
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

public final class DialogGlobalWarningTwoConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnTidak;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are positional and btnApprove and btnTidak share a type, so swapping them here would
   * compile yet wire each field to the other button.
   */
  private DialogGlobalWarningTwoConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnTidak, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnApprove = btnApprove;
    this.btnTidak = btnTidak;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Exposes the private root with its concrete LinearLayout type, so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalWarningTwoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalWarningTwoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the returned View is the layout root itself;
    // addView below then attaches it, throwing if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_global_warning_two_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalWarningTwoConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Both buttons are required; when the layout lacks both, the exception names btnApprove
      // because it is checked before btnTidak.
      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnTidak;
      MaterialButton btnTidak = ViewBindings.findChildViewById(rootView, id);
      if (btnTidak == null) {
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

      return new DialogGlobalWarningTwoConfirmationBinding((LinearLayout) rootView, animationView,
          btnApprove, btnTidak, txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
