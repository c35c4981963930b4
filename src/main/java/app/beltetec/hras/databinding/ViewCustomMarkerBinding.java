/*
 * Binds the view_custom_marker layout, a FrameLayout root with a CircleImageView beneath it:
 * inflate creates the tree and bind wraps it, throwing if the image view is absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root itself rather than searching
   * for it.
   */
  @NonNull
  public final FrameLayout customMarkerView;

  @NonNull
  public final CircleImageView profileImage;

  private ViewCustomMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customMarkerView, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.customMarkerView = customMarkerView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerBinding bind(@NonNull View rootView) {
    // Cast rather than looked up, since findChildViewById only searches below the root; a root
    // that is not a FrameLayout throws ClassCastException here.
    FrameLayout customMarkerView = (FrameLayout) rootView;

    // The layout id is profile_image while the field is profileImage, so renaming either needs the
    // other checked; a missing view is reported by the id's resource name.
    int id = R.id.profile_image;
    CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
    if (profileImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ViewCustomMarkerBinding((FrameLayout) rootView, customMarkerView, profileImage);
  }
}
