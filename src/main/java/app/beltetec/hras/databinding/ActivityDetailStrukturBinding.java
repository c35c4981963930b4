/*
 * Wraps an inflated activity_detail_struktur layout and holds direct references to its root
 * ConstraintLayout and twelve child views, so callers read fields instead of searching by id.
 * Either inflate overload builds the view tree and hands it to bind, which resolves every child
 * once and passes them all to the private constructor. bind can also be called alone on a tree
 * that already exists. Each reference is final and set only at construction, so a binding always
 * points at one view tree.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDetailStrukturBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvid;

  @NonNull
  public final RelativeLayout layoutTenant;

  @NonNull
  public final RelativeLayout llfoto;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView rlTracking;

  @NonNull
  public final ScrollView scroolview1;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textRoles;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityDetailStrukturBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvid,
      @NonNull RelativeLayout layoutTenant, @NonNull RelativeLayout llfoto,
      @NonNull ProgressBar loading, @NonNull CircleImageView profileImage,
      @NonNull RecyclerView recyclerView, @NonNull CardView rlTracking,
      @NonNull ScrollView scroolview1, @NonNull TextView textNoInternet,
      @NonNull TextView textRole, @NonNull TextView textRoles, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cvid = cvid;
    this.layoutTenant = layoutTenant;
    this.llfoto = llfoto;
    this.loading = loading;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.rlTracking = rlTracking;
    this.scroolview1 = scroolview1;
    this.textNoInternet = textNoInternet;
    this.textRole = textRole;
    this.textRoles = textRoles;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailStrukturBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailStrukturBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true the inflater would return the parent, but
    // bind needs the layout's own root. The parent is still passed so the root gets matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_detail_struktur, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailStrukturBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before checking for null. A break skips the return and
    // reaches the throw with id naming the absent view. Lookups run in this fixed order, so when
    // several views are absent only the first is reported.
    missingId: {
      id = R.id.cvid;
      // findChildViewById searches below rootView, not rootView itself. The result is assigned to
      // the declared type, so a view of another class with this id fails with ClassCastException.
      CardView cvid = ViewBindings.findChildViewById(rootView, id);
      if (cvid == null) {
        break missingId;
      }

      id = R.id.layoutTenant;
      RelativeLayout layoutTenant = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenant == null) {
        break missingId;
      }

      id = R.id.llfoto;
      RelativeLayout llfoto = ViewBindings.findChildViewById(rootView, id);
      if (llfoto == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTracking;
      CardView rlTracking = ViewBindings.findChildViewById(rootView, id);
      if (rlTracking == null) {
        break missingId;
      }

      id = R.id.scroolview1;
      ScrollView scroolview1 = ViewBindings.findChildViewById(rootView, id);
      if (scroolview1 == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.textRoles;
      TextView textRoles = ViewBindings.findChildViewById(rootView, id);
      if (textRoles == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the tree's top view to
      // be a ConstraintLayout.
      return new ActivityDetailStrukturBinding((ConstraintLayout) rootView, cvid, layoutTenant,
          llfoto, loading, profileImage, recyclerView, rlTracking, scroolview1, textNoInternet,
          textRole, textRoles, txtName);
    }
    // Example: if llfoto is absent, cvid and layoutTenant are found and id is left at R.id.llfoto,
    // so the message ends with the full resource name in package:type/entry form, ending in
    // id/llfoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
