/*
 * Wraps the item_organization_child layout: a ConstraintLayout root holding a profile image, three
 * text views and three plain views. inflate creates the tree, and bind finds the seven children by
 * id, in declaration order, before building the holder. A missing child stops binding with a
 * NullPointerException carrying that child's resource name.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOrganizationChildBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root in this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtPosition;

  /**
   * view10, view11 and viewDotted are typed only as View. Callers need a cast for any
   * widget-specific method.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View viewDotted;

  /**
   * Private and reached only from bind, which has verified each argument is non-null.
   */
  private ItemOrganizationChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtLevel, @NonNull TextView txtPosition, @NonNull View view10,
      @NonNull View view11, @NonNull View viewDotted) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtPosition = txtPosition;
    this.view10 = view10;
    this.view11 = view11;
    this.viewDotted = viewDotted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationChildBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error message can name it after a break.
    int id;
    missingId: {
      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.viewDotted;
      View viewDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewDotted == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when every child is present.
      return new ItemOrganizationChildBinding((ConstraintLayout) rootView, imgProfile,
          txtEmployeeName, txtLevel, txtPosition, view10, view11, viewDotted);
    }
    // getResourceName gives the full name, including package and type. For example, a missing
    // txtLevel appears as a name ending in id/txtLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
