/*
 * Holds typed references to the views of the dialog_selected_ewa layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind resolves six child ids in a fixed order and
 * only then calls the private constructor. The first id it cannot find stops the lookups and is
 * named in the thrown exception.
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

public final class DialogSelectedEwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Button mButtonNext;

  @NonNull
  public final CheckBox mCheckboxEwa;

  @NonNull
  public final TextView mTxtEwaUmum;

  @NonNull
  public final TextView txtEwaName;

  /**
   * Typed as a plain View, so any widget with the view9 id satisfies the lookup and callers get
   * only View methods on it.
   */
  @NonNull
  public final View view9;

  /**
   * Private, so an instance exists only after bind has found all six children and the root.
   */
  private DialogSelectedEwaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull Button mButtonNext, @NonNull CheckBox mCheckboxEwa, @NonNull TextView mTxtEwaUmum,
      @NonNull TextView txtEwaName, @NonNull View view9) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.mButtonNext = mButtonNext;
    this.mCheckboxEwa = mCheckboxEwa;
    this.mTxtEwaUmum = mTxtEwaUmum;
    this.txtEwaName = txtEwaName;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedEwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; parent only guides layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.dialog_selected_ewa, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedEwaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being looked up, so breaking out of this block leaves the failing id in
    // place for the message below.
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

      id = R.id.mCheckboxEwa;
      CheckBox mCheckboxEwa = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxEwa == null) {
        break missingId;
      }

      id = R.id.mTxtEwaUmum;
      TextView mTxtEwaUmum = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEwaUmum == null) {
        break missingId;
      }

      id = R.id.txtEwaName;
      TextView txtEwaName = ViewBindings.findChildViewById(rootView, id);
      if (txtEwaName == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogSelectedEwaBinding((ConstraintLayout) rootView, imgClose, mButtonNext,
          mCheckboxEwa, mTxtEwaUmum, txtEwaName, view9);
    }
    // getResourceName gives the package:type/entry form of the failing id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
