/*
 * Wraps one inflated item_last_summary_attendance layout with typed fields for its
 * ConstraintLayout root, a TextView, an ImageView and two more TextViews. inflate builds the tree
 * and passes it to bind. bind searches for four children by id in field order and throws at the
 * first one absent. The root is also exposed as mMainLayout, so that field and getRoot return the
 * same view.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemLastSummaryAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelCorner;

  /**
   * Filled by casting the root, not by lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTanggal;

  private ItemLastSummaryAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelCorner, @NonNull ConstraintLayout mMainLayout,
      @NonNull ImageView profileImage, @NonNull TextView txtName, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.labelCorner = labelCorner;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.txtName = txtName;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastSummaryAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastSummaryAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_last_summary_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastSummaryAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so an early break leaves id naming the missing view. For
    // example, if labelCorner is absent, profile_image and the later ids are never checked.
    missingId: {
      id = R.id.labelCorner;
      TextView labelCorner = ViewBindings.findChildViewById(rootView, id);
      if (labelCorner == null) {
        break missingId;
      }

      // This cast happens after the labelCorner lookup, so a wrong root type is reported as
      // missing labelCorner whenever that child is also absent.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      // The field is profileImage while the resource id is profile_image, so renaming the id in
      // the layout breaks this lookup.
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      return new ItemLastSummaryAttendanceBinding((ConstraintLayout) rootView, labelCorner,
          mMainLayout, profileImage, txtName, txtTanggal);
    }
    // Turns the stored int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
