/*
 * Binds the dialog_create_activity layout, rooted at a ScrollView, to typed fields for its
 * buttons, note field and two images. inflate creates the view tree, detached unless attachment is
 * requested. bind then looks up each required child by id before the private constructor stores
 * them. If any lookup fails, bind throws rather than return a binding with missing views.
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

public final class DialogCreateActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button mButtonCancel;

  @NonNull
  public final Button mButtonSend;

  @NonNull
  public final EditText mEdtNote;

  @NonNull
  public final ImageView mImageChoose;

  @NonNull
  public final ImageView mImageView;

  private DialogCreateActivityBinding(@NonNull ScrollView rootView,
      @NonNull Button mButtonCancel, @NonNull Button mButtonSend, @NonNull EditText mEdtNote,
      @NonNull ImageView mImageChoose, @NonNull ImageView mImageView) {
    this.rootView = rootView;
    this.mButtonCancel = mButtonCancel;
    this.mButtonSend = mButtonSend;
    this.mEdtNote = mEdtNote;
    this.mImageChoose = mImageChoose;
    this.mImageView = mImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false in every case, so the layout root is returned. When attachToParent
    // is true, the code adds it with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups in field order, from mButtonCancel to mImageView; a missing view breaks out
    // with id set to its resource id.
    missingId: {
      id = R.id.mButtonCancel;
      Button mButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCancel == null) {
        break missingId;
      }

      id = R.id.mButtonSend;
      Button mButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend == null) {
        break missingId;
      }

      id = R.id.mEdtNote;
      EditText mEdtNote = ViewBindings.findChildViewById(rootView, id);
      if (mEdtNote == null) {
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

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new DialogCreateActivityBinding((ScrollView) rootView, mButtonCancel, mButtonSend,
          mEdtNote, mImageChoose, mImageView);
    }
    // For example, a layout without mImageChoose fails here with a name ending in id/mImageChoose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
