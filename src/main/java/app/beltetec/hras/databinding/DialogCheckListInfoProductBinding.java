/*
 * Holds direct references to the views of the dialog_check_list_info_product layout so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind finds each required child by id, and the private constructor stores the results in
 * final fields. bind also accepts a tree inflated elsewhere, provided its root is a
 * ConstraintLayout. The binding keeps no other state, and getRoot returns the root it was built
 * from.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogCheckListInfoProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Button mButtonNext;

  @NonNull
  public final CheckBox mCheckboxPrint;

  @NonNull
  public final CheckBox mCheckboxRiplay;

  @NonNull
  public final TextView mTxtRiplayUmum;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView txtProductName;

  /**
   * Typed as a plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View view9;

  private DialogCheckListInfoProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull Button mButtonNext,
      @NonNull CheckBox mCheckboxPrint, @NonNull CheckBox mCheckboxRiplay,
      @NonNull TextView mTxtRiplayUmum, @NonNull TextView textView56,
      @NonNull TextView txtProductName, @NonNull View view9) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.mButtonNext = mButtonNext;
    this.mCheckboxPrint = mCheckboxPrint;
    this.mCheckboxRiplay = mCheckboxRiplay;
    this.mTxtRiplayUmum = mTxtRiplayUmum;
    this.textView56 = textView56;
    this.txtProductName = txtProductName;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckListInfoProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckListInfoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so bind runs on the new layout's own
    // root. The attach is done by hand below. A true flag needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_check_list_info_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckListInfoProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves id
    // naming that view for the code after the block, so only the first missing id in this order is
    // reported.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mButtonNext;
      Button mButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (mButtonNext == null) {
        break missingId;
      }

      id = R.id.mCheckboxPrint;
      CheckBox mCheckboxPrint = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxPrint == null) {
        break missingId;
      }

      id = R.id.mCheckboxRiplay;
      CheckBox mCheckboxRiplay = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxRiplay == null) {
        break missingId;
      }

      id = R.id.mTxtRiplayUmum;
      TextView mTxtRiplayUmum = ViewBindings.findChildViewById(rootView, id);
      if (mTxtRiplayUmum == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogCheckListInfoProductBinding((ConstraintLayout) rootView, imgClose,
          mButtonNext, mCheckboxPrint, mCheckboxRiplay, mTxtRiplayUmum, textView56, txtProductName,
          view9);
    }
    // getResourceName gives the full name, for example package:id/view9 when view9 was absent, and
    // the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
