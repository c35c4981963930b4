/*
 * Holds typed references to the views of the dialog_setting_ewa layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and passes its root to bind, which may
 * also be called on a tree that was already inflated. bind looks up eight child ids in a set order
 * and runs the private constructor only when every lookup returns a view. The first failed lookup
 * stops the rest and is reported as a NullPointerException naming that id.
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

public final class DialogSettingEwaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dividerLanguage and dividerPhoneNumber are typed as plain View, so any widget with those ids
   * passes the lookup and only View methods are offered.
   */
  @NonNull
  public final View dividerLanguage;

  @NonNull
  public final View dividerPhoneNumber;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llChangePhoneNumber;

  @NonNull
  public final LinearLayout llChangePin;

  @NonNull
  public final LinearLayout llForgotPin;

  @NonNull
  public final LinearLayout llListRekening;

  @NonNull
  public final TextView txtSetting;

  /**
   * Private, so instances come only from bind, once all eight children and the root have been
   * resolved.
   */
  private DialogSettingEwaBinding(@NonNull LinearLayout rootView, @NonNull View dividerLanguage,
      @NonNull View dividerPhoneNumber, @NonNull ImageView icClose,
      @NonNull LinearLayout llChangePhoneNumber, @NonNull LinearLayout llChangePin,
      @NonNull LinearLayout llForgotPin, @NonNull LinearLayout llListRekening,
      @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.dividerLanguage = dividerLanguage;
    this.dividerPhoneNumber = dividerPhoneNumber;
    this.icClose = icClose;
    this.llChangePhoneNumber = llChangePhoneNumber;
    this.llChangePin = llChangePin;
    this.llForgotPin = llForgotPin;
    this.llListRekening = llListRekening;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingEwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching is left
    // to the explicit check below.
    View root = inflater.inflate(R.layout.dialog_setting_ewa, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingEwaBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the id it is about to seek, so on a break id names the first view that was
    // not found. For example, a missing llForgotPin leaves id as R.id.llForgotPin and skips the
    // last two lookups.
    missingId: {
      id = R.id.dividerLanguage;
      View dividerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dividerLanguage == null) {
        break missingId;
      }

      id = R.id.dividerPhoneNumber;
      View dividerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.llChangePhoneNumber;
      LinearLayout llChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.llChangePin;
      LinearLayout llChangePin = ViewBindings.findChildViewById(rootView, id);
      if (llChangePin == null) {
        break missingId;
      }

      id = R.id.llForgotPin;
      LinearLayout llForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPin == null) {
        break missingId;
      }

      id = R.id.llListRekening;
      LinearLayout llListRekening = ViewBindings.findChildViewById(rootView, id);
      if (llListRekening == null) {
        break missingId;
      }

      id = R.id.txtSetting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type throws
      // ClassCastException at this point.
      return new DialogSettingEwaBinding((LinearLayout) rootView, dividerLanguage,
          dividerPhoneNumber, icClose, llChangePhoneNumber, llChangePin, llForgotPin, llListRekening,
          txtSetting);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
