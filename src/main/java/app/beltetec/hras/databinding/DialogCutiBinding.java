/*
 * Wraps the dialog_cuti layout, whose root is a ScrollView, and keeps typed references to ten of
 * its child views. The inflate methods create the view tree, optionally attach it to a parent and
 * pass the root to bind; bind can also be used on a tree the caller already holds. bind fetches
 * the children one by one by id and builds the object only when all of them are present. Otherwise
 * it throws with the name of the first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogCutiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button mButtonSend;

  @NonNull
  public final EditText mEdtMulai;

  @NonNull
  public final EditText mEdtNote;

  @NonNull
  public final EditText mEdtSelesai;

  @NonNull
  public final ImageView mImageChoose;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final EditText mKeperluan;

  @NonNull
  public final TextInputLayout mLayoutMulai;

  @NonNull
  public final TextInputLayout mLayoutSelesai;

  @NonNull
  public final TextInputLayout mReason;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so every field
   * holds a live view from the same tree.
   */
  private DialogCutiBinding(@NonNull ScrollView rootView, @NonNull Button mButtonSend,
      @NonNull EditText mEdtMulai, @NonNull EditText mEdtNote, @NonNull EditText mEdtSelesai,
      @NonNull ImageView mImageChoose, @NonNull ImageView mImageView, @NonNull EditText mKeperluan,
      @NonNull TextInputLayout mLayoutMulai, @NonNull TextInputLayout mLayoutSelesai,
      @NonNull TextInputLayout mReason) {
    this.rootView = rootView;
    this.mButtonSend = mButtonSend;
    this.mEdtMulai = mEdtMulai;
    this.mEdtNote = mEdtNote;
    this.mEdtSelesai = mEdtSelesai;
    this.mImageChoose = mImageChoose;
    this.mImageView = mImageView;
    this.mKeperluan = mKeperluan;
    this.mLayoutMulai = mLayoutMulai;
    this.mLayoutSelesai = mLayoutSelesai;
    this.mReason = mReason;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCutiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, inflate would return parent instead of
    // the ScrollView root, and the cast in bind would fail. parent is still supplied so layout
    // params can be generated for the root.
    View root = inflater.inflate(R.layout.dialog_cuti, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCutiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order only matters for the error. If mEdtNote is the first absent id, id holds
      // R.id.mEdtNote at the break even if mReason is also absent, so only mEdtNote is named.
      id = R.id.mButtonSend;
      Button mButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend == null) {
        break missingId;
      }

      id = R.id.mEdtMulai;
      EditText mEdtMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtMulai == null) {
        break missingId;
      }

      id = R.id.mEdtNote;
      EditText mEdtNote = ViewBindings.findChildViewById(rootView, id);
      if (mEdtNote == null) {
        break missingId;
      }

      id = R.id.mEdtSelesai;
      EditText mEdtSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSelesai == null) {
        break missingId;
      }

      id = R.id.mImageChoose;
      ImageView mImageChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImageChoose == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mKeperluan;
      EditText mKeperluan = ViewBindings.findChildViewById(rootView, id);
      if (mKeperluan == null) {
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

      id = R.id.mReason;
      TextInputLayout mReason = ViewBindings.findChildViewById(rootView, id);
      if (mReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView. It runs after all ten
      // lookups, so a missing child is reported before a wrong root type.
      return new DialogCutiBinding((ScrollView) rootView, mButtonSend, mEdtMulai, mEdtNote,
          mEdtSelesai, mImageChoose, mImageView, mKeperluan, mLayoutMulai, mLayoutSelesai, mReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // must catch that type to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
