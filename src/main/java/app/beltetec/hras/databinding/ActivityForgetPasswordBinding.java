/*
 * Gives typed access to the views of the activity_forget_password layout, whose root is a
 * ConstraintLayout. Its fields include a Material TextInputLayout alongside a plain EditText,
 * buttons and text views. The two inflate methods and a direct call to bind all reach the same
 * lookup sequence in bind. bind either returns a binding that holds all eight views or throws a
 * NullPointerException naming the first one it could not find.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * emailWrapper and mEdtEmail are each looked up by their own ID; the binding itself does not
   * link one to the other.
   */
  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button mButtonLogin;

  @NonNull
  public final EditText mEdtEmail;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtVersion;

  /**
   * This is reachable only from bind, which passes the root cast to ConstraintLayout along with
   * the eight views it found.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextInputLayout emailWrapper,
      @NonNull ImageView imageView2, @NonNull Button mButtonLogin, @NonNull EditText mEdtEmail,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emailWrapper = emailWrapper;
    this.imageView2 = imageView2;
    this.mButtonLogin = mButtonLogin;
    this.mEdtEmail = mEdtEmail;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's root, which is the view bind
    // must receive; parent serves here only to produce layout params.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // Attachment happens only at this point, and it needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null result from any lookup breaks out with id set to that lookup's ID and goes straight
    // to the exception below.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emailWrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mButtonLogin;
      Button mButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (mButtonLogin == null) {
        break missingId;
      }

      id = R.id.mEdtEmail;
      EditText mEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEdtEmail == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a root of another type that holds
      // every ID fails here with ClassCastException.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnBack, emailWrapper,
          imageView2, mButtonLogin, mEdtEmail, textView2, textView3, txtVersion);
    }
    // For example, this yields "app.beltetec.hras:id/txtVersion" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If btnBack is missing, id is still R.id.btnBack when the block is left. The message names
    // btnBack, and none of the later views are searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
