/*
 * Wraps the dialog_edit_photo_profile layout, a LinearLayout root with a close image, three
 * LinearLayout rows and a TextView. The inflate methods create the tree, optionally attach it and
 * hand the root to bind. bind finds each child by id and builds the object only if all five are
 * present, otherwise it throws naming the first missing id.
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

public final class DialogEditPhotoProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose is typed ImageView, so the layout must use an ImageView (or subclass) for this id, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llDeleteProfilePicture;

  @NonNull
  public final LinearLayout llSelectCamera;

  @NonNull
  public final LinearLayout llSelectGallery;

  @NonNull
  public final TextView txtSetting;

  /**
   * Called only from bind after all five views are found, so no field is null.
   */
  private DialogEditPhotoProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout llDeleteProfilePicture, @NonNull LinearLayout llSelectCamera,
      @NonNull LinearLayout llSelectGallery, @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llDeleteProfilePicture = llDeleteProfilePicture;
    this.llSelectCamera = llSelectCamera;
    this.llSelectGallery = llSelectGallery;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPhotoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPhotoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return parent, not this root.
    View root = inflater.inflate(R.layout.dialog_edit_photo_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPhotoProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If llSelectCamera and txtSetting are both missing, id holds
      // R.id.llSelectCamera at the break, so that name is reported.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llDeleteProfilePicture;
      LinearLayout llDeleteProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteProfilePicture == null) {
        break missingId;
      }

      id = R.id.llSelectCamera;
      LinearLayout llSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCamera == null) {
        break missingId;
      }

      id = R.id.llSelectGallery;
      LinearLayout llSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGallery == null) {
        break missingId;
      }

      id = R.id.txtSetting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogEditPhotoProfileBinding((LinearLayout) rootView, btnClose,
          llDeleteProfilePicture, llSelectCamera, llSelectGallery, txtSetting);
    }
    // Turns the int id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
