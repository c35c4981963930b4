/*
 * Binds the dialog_term_of_use layout, whose root is a LinearLayout, to four typed children: a
 * Button, a CheckBox, a LinearLayout and a TextView. Both inflate overloads lead into bind, which
 * resolves each child by id. bind builds the binding only when all four are present; otherwise it
 * throws before any object is created.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogTermOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAcceptTermOfUse;

  @NonNull
  public final CheckBox cbTermOfUse;

  @NonNull
  public final LinearLayout llLinkTermOfUse;

  @NonNull
  public final TextView txtSetting;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private DialogTermOfUseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAcceptTermOfUse, @NonNull CheckBox cbTermOfUse,
      @NonNull LinearLayout llLinkTermOfUse, @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.btnAcceptTermOfUse = btnAcceptTermOfUse;
    this.cbTermOfUse = cbTermOfUse;
    this.llLinkTermOfUse = llLinkTermOfUse;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent is passed only to derive layout
    // params, and the add happens below.
    View root = inflater.inflate(R.layout.dialog_term_of_use, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermOfUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it holds the id of the first absent child.
    // The lookup order (button, checkbox, layout, text) decides which one is named when several
    // are missing.
    missingId: {
      id = R.id.btnAcceptTermOfUse;
      Button btnAcceptTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTermOfUse == null) {
        break missingId;
      }

      id = R.id.cbTermOfUse;
      CheckBox cbTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (cbTermOfUse == null) {
        break missingId;
      }

      id = R.id.llLinkTermOfUse;
      LinearLayout llLinkTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llLinkTermOfUse == null) {
        break missingId;
      }

      id = R.id.txtSetting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a LinearLayout.
      return new DialogTermOfUseBinding((LinearLayout) rootView, btnAcceptTermOfUse, cbTermOfUse,
          llLinkTermOfUse, txtSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure ends in an exception rather than null, so a returned binding always has all four
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
