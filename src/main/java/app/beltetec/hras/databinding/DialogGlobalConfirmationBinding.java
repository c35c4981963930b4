/*
 * Binds the dialog_global_confirmation layout, whose root is a LinearLayout, to a
 * LottieAnimationView, two MaterialButtons and two TextViews. The inflate overloads inflate the
 * layout and hand its root to bind, which looks up all five views by ID in a fixed order. bind
 * constructs the binding only if every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first ID that was not found.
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

public final class DialogGlobalConfirmationBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot and used as the content view wherever the binding
   * is shown.
   */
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
   * Private, so instances come only from bind. It stores the five views bind found as-is.
   */
  private DialogGlobalConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnTidak, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnApprove = btnApprove;
    this.btnTidak = btnTidak;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true the root is added afterwards,
    // which requires a non-null parent, and bind still receives the layout root.
    View root = inflater.inflate(R.layout.dialog_global_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and breaks on a null result, so after the block id names the view
    // that stopped the search.
    missingId: {
      // The resource ID animation_view is bound to the field animationView. A view with this ID
      // that is not a LottieAnimationView fails with ClassCastException.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      // Reached only after all five lookups return views. The cast requires the root to be a
      // LinearLayout.
      return new DialogGlobalConfirmationBinding((LinearLayout) rootView, animationView, btnApprove,
          btnTidak, txtMessage, txtTitle);
    }
    // For example, a layout that has animation_view and btnApprove but lacks btnTidak gives a
    // message ending in the resource name for btnTidak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
