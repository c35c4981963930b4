/*
 * Binds the dialog_update_app layout to twelve view references: three Buttons, three plain View
 * dividers, three LinearLayouts, two TextViews and a ScrollView. The two inflate overloads build
 * the tree and delegate to bind, which resolves eleven children by id in field order and stops at
 * the first one that is absent. The scroll field is not looked up: it is the root itself, so
 * scroll and getRoot() return the same object. The constructor runs only after every lookup has
 * succeeded, so no field of a returned binding is null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNoDialog;

  @NonNull
  public final Button btnOkDialog;

  @NonNull
  public final Button btnYesDialog;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout layoutSingleButton;

  @NonNull
  public final LinearLayout layoutTwoButton;

  @NonNull
  public final LinearLayout layoutUtama;

  @NonNull
  public final TextView messageDialog;

  /**
   * Refers to the same ScrollView as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView titleDialog;

  /**
   * Private: instances come only from bind, which has already null-checked the arguments.
   */
  private DialogUpdateAppBinding(@NonNull ScrollView rootView, @NonNull Button btnNoDialog,
      @NonNull Button btnOkDialog, @NonNull Button btnYesDialog, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider4, @NonNull LinearLayout layoutSingleButton,
      @NonNull LinearLayout layoutTwoButton, @NonNull LinearLayout layoutUtama,
      @NonNull TextView messageDialog, @NonNull ScrollView scroll, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.btnNoDialog = btnNoDialog;
    this.btnOkDialog = btnOkDialog;
    this.btnYesDialog = btnYesDialog;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.layoutSingleButton = layoutSingleButton;
    this.layoutTwoButton = layoutTwoButton;
    this.layoutUtama = layoutUtama;
    this.messageDialog = messageDialog;
    this.scroll = scroll;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params for the
    // root, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so when a break leaves the block it names the
    // absent view. If both messageDialog and titleDialog are missing, only messageDialog is
    // reported because it is checked first.
    missingId: {
      id = R.id.btnNoDialog;
      Button btnNoDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDialog == null) {
        break missingId;
      }

      id = R.id.btnOkDialog;
      Button btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.btnYesDialog;
      Button btnYesDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnYesDialog == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Dividers are looked up as plain View, so a view of any type with this id is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layoutSingleButton;
      LinearLayout layoutSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleButton == null) {
        break missingId;
      }

      id = R.id.layoutTwoButton;
      LinearLayout layoutTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoButton == null) {
        break missingId;
      }

      id = R.id.layoutUtama;
      LinearLayout layoutUtama = ViewBindings.findChildViewById(rootView, id);
      if (layoutUtama == null) {
        break missingId;
      }

      id = R.id.messageDialog;
      TextView messageDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageDialog == null) {
        break missingId;
      }

      // scroll has no id lookup: the root is cast directly. If bind gets a root that is not a
      // ScrollView, this cast throws ClassCastException before titleDialog is checked.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scroll.
      return new DialogUpdateAppBinding((ScrollView) rootView, btnNoDialog, btnOkDialog,
          btnYesDialog, divider1, divider2, divider4, layoutSingleButton, layoutTwoButton,
          layoutUtama, messageDialog, scroll, titleDialog);
    }
    // Names the first missing view, for example "app.beltetec.hras:id/titleDialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
