/*
 * Binds the item_flow layout to final fields for its labels, photo container and image. The
 * inflate overloads create the view tree and pass it to bind. bind checks each required child in
 * turn and builds the binding only when all are present; otherwise it throws with the first
 * missing id. The ConstraintLayout root is exposed both by getRoot and as mMainLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelCorner;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtStage;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ItemFlowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelCorner,
      @NonNull LinearLayout llPhoto, @NonNull ConstraintLayout mMainLayout,
      @NonNull ImageView profileImage, @NonNull TextView txtID, @NonNull TextView txtName,
      @NonNull TextView txtNote, @NonNull TextView txtStage, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.labelCorner = labelCorner;
    this.llPhoto = llPhoto;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.txtID = txtID;
    this.txtName = txtName;
    this.txtNote = txtNote;
    this.txtStage = txtStage;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so parent only shapes the layout
    // parameters until addView runs.
    View root = inflater.inflate(R.layout.item_flow, parent, false);
    if (attachToParent) {
      // Executed only for attachToParent true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup sets id first, so a null result breaks out with the failing id intact. For
    // example, if all views up to txtNote are found but txtStage is missing, id stays
    // R.id.txtStage and txtTanggal is never searched.
    missingId: {
      id = R.id.labelCorner;
      // Searches only the descendants of rootView; a view of another class under this id fails
      // with ClassCastException rather than returning null.
      TextView labelCorner = ViewBindings.findChildViewById(rootView, id);
      if (labelCorner == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      // The root cannot match a child search, so it is cast directly. This throws
      // ClassCastException for a root of another type, but only after labelCorner and llPhoto have
      // been found.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      // The variable is typed as ImageView, so any ImageView subclass found under profile_image
      // satisfies this check.
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtStage;
      TextView txtStage = ViewBindings.findChildViewById(rootView, id);
      if (txtStage == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded, so no argument is null.
      return new ItemFlowBinding((ConstraintLayout) rootView, labelCorner, llPhoto, mMainLayout,
          profileImage, txtID, txtName, txtNote, txtStage, txtTanggal);
    }
    // Resolves the stored id to its resource name, of the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
