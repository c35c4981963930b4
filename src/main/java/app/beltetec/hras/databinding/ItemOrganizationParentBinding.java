/*
 * Binds the views of the item_organization_parent layout to typed fields. An inflate overload
 * creates the layout and passes the root to bind, which resolves seven children by ID and builds
 * the object through the private constructor. The root is kept only as rootView and returned by
 * getRoot; no public field refers to it.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOrganizationParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgShowChild;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtPosition;

  /**
   * Typed as a plain View, so any view class placed under viewDotted in the layout passes the
   * lookup.
   */
  @NonNull
  public final View viewDotted;

  private ItemOrganizationParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CircleImageView imgProfile,
      @NonNull ImageView imgShowChild, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtLevel, @NonNull TextView txtPosition, @NonNull View viewDotted) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgProfile = imgProfile;
    this.imgShowChild = imgShowChild;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtPosition = txtPosition;
    this.viewDotted = viewDotted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ItemOrganizationParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent rather than the
    // item root. addView below attaches it instead.
    View root = inflater.inflate(R.layout.item_organization_parent, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationParentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that ID. The
    // constructor call is reached only when all seven succeed.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgShowChild;
      ImageView imgShowChild = ViewBindings.findChildViewById(rootView, id);
      if (imgShowChild == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.viewDotted;
      View viewDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewDotted == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A missing child is therefore reported
      // before a non-ConstraintLayout root could raise ClassCastException.
      return new ItemOrganizationParentBinding((ConstraintLayout) rootView, frameLayout, imgProfile,
          imgShowChild, txtEmployeeName, txtLevel, txtPosition, viewDotted);
    }
    // Converts the integer ID into its full resource name so the message points at the missing
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
