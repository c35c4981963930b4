/*
 * Holds typed references to the views of the dialog_setting layout, whose root is a LinearLayout.
 * inflate builds the tree, optionally adds it to a parent, and hands the root to bind; bind can
 * also wrap a tree inflated elsewhere. bind checks ten child ids in a fixed order, from
 * dividerLanguage to txtSetting, and creates the binding only when all ten are found. A missing id
 * ends the checks at once and is reported through a NullPointerException that carries its resource
 * name. Since every field is final and non-null, callers can use the views without null checks
 * once they hold an instance.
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

public final class DialogSettingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so callers can place the whole dialog
   * content without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts any widget carrying this id and the binding
   * only offers View methods for it.
   */
  @NonNull
  public final View dividerLanguage;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llGPS;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final LinearLayout llSelectLanguage;

  @NonNull
  public final LinearLayout llSyarat;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final TextView txtSetting;

  /**
   * Private; bind is the single path that calls it, so the argument order there and the parameter
   * order here must stay aligned.
   */
  private DialogSettingBinding(@NonNull LinearLayout rootView, @NonNull View dividerLanguage,
      @NonNull ImageView icClose, @NonNull LinearLayout llChangePassword,
      @NonNull LinearLayout llGPS, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llReminder, @NonNull LinearLayout llSelectLanguage,
      @NonNull LinearLayout llSyarat, @NonNull LinearLayout llTheme, @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.dividerLanguage = dividerLanguage;
    this.icClose = icClose;
    this.llChangePassword = llChangePassword;
    this.llGPS = llGPS;
    this.llNotification = llNotification;
    this.llReminder = llReminder;
    this.llSelectLanguage = llSelectLanguage;
    this.llSyarat = llSyarat;
    this.llTheme = llTheme;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is built without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false lets it produce parent-typed layout params
    // without attaching; attachment is handled below.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the view sought, so a break leaves the first missing id
    // here; with llGPS absent, dividerLanguage, icClose and llChangePassword pass, id becomes
    // R.id.llGPS, and later ids are skipped.
    missingId: {
      id = R.id.dividerLanguage;
      // findChildViewById looks among the root's descendants, so each id must belong to a view
      // inside the root rather than to the root itself.
      View dividerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dividerLanguage == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.llChangePassword;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.llGPS;
      LinearLayout llGPS = ViewBindings.findChildViewById(rootView, id);
      if (llGPS == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llReminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.llSelectLanguage;
      LinearLayout llSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLanguage == null) {
        break missingId;
      }

      id = R.id.llSyarat;
      LinearLayout llSyarat = ViewBindings.findChildViewById(rootView, id);
      if (llSyarat == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.txtSetting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with a different root type throws
      // ClassCastException here even when all ten children exist.
      return new DialogSettingBinding((LinearLayout) rootView, dividerLanguage, icClose,
          llChangePassword, llGPS, llNotification, llReminder, llSelectLanguage, llSyarat, llTheme,
          txtSetting);
    }
    // The resource name of the failing id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
