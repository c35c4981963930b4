/*
 * Holds typed references to the views of the layout_search layout: a ScrollView root, two Buttons,
 * three EditTexts and two TextInputLayouts. inflate builds the tree and passes its root to bind,
 * which resolves the seven children by R.id in a fixed order. The binding is created only once
 * every lookup succeeds, so no public field is null. Because the fields are final, re-inflating
 * the layout needs a new binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutSearchBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button mButtonClear;

  @NonNull
  public final Button mButtonSearch;

  @NonNull
  public final EditText mEdtMulai;

  @NonNull
  public final EditText mEdtSearch;

  @NonNull
  public final EditText mEdtSelesai;

  @NonNull
  public final TextInputLayout mLayoutMulai;

  @NonNull
  public final TextInputLayout mLayoutSelesai;

  /**
   * Private so that instances exist only after bind has located each view.
   */
  private LayoutSearchBinding(@NonNull ScrollView rootView, @NonNull Button mButtonClear,
      @NonNull Button mButtonSearch, @NonNull EditText mEdtMulai, @NonNull EditText mEdtSearch,
      @NonNull EditText mEdtSelesai, @NonNull TextInputLayout mLayoutMulai,
      @NonNull TextInputLayout mLayoutSelesai) {
    this.rootView = rootView;
    this.mButtonClear = mButtonClear;
    this.mButtonSearch = mButtonSearch;
    this.mEdtMulai = mEdtMulai;
    this.mEdtSearch = mEdtSearch;
    this.mEdtSelesai = mEdtSelesai;
    this.mLayoutMulai = mLayoutMulai;
    this.mLayoutSelesai = mLayoutSelesai;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the ScrollView root is returned rather than the
    // parent, and bind searches the right tree. Attachment is done explicitly below.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id naming the first missing view.
    // Only that one view is reported, even if later ones are missing too.
    missingId: {
      id = R.id.mButtonClear;
      // findChildViewById searches descendants of rootView at any depth, excluding rootView
      // itself, and returns null on no match. An EditText nested inside a TextInputLayout is
      // therefore found as well.
      Button mButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (mButtonClear == null) {
        break missingId;
      }

      id = R.id.mButtonSearch;
      Button mButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSearch == null) {
        break missingId;
      }

      id = R.id.mEdtMulai;
      EditText mEdtMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtMulai == null) {
        break missingId;
      }

      id = R.id.mEdtSearch;
      EditText mEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSearch == null) {
        break missingId;
      }

      id = R.id.mEdtSelesai;
      EditText mEdtSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSelesai == null) {
        break missingId;
      }

      id = R.id.mLayoutMulai;
      TextInputLayout mLayoutMulai = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMulai == null) {
        break missingId;
      }

      id = R.id.mLayoutSelesai;
      TextInputLayout mLayoutSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSelesai == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root element is not a ScrollView.
      return new LayoutSearchBinding((ScrollView) rootView, mButtonClear, mButtonSearch, mEdtMulai,
          mEdtSearch, mEdtSelesai, mLayoutMulai, mLayoutSelesai);
    }
    // Converts the failing integer id into its package:id/entry name, for example one ending in
    // id/mEdtSelesai, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
