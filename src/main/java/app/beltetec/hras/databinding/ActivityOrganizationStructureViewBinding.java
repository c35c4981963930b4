/*
 * Binds the activity_organization_structure_view layout. inflate loads it and calls bind, which
 * finds an AppBarLayout, a RecyclerView and two TextViews by id and builds an instance whose root
 * is a ConstraintLayout. The fields are fixed after construction, and a missing id makes bind
 * throw rather than return.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityOrganizationStructureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is materialup_appbar with underscores, unlike the field name; the lookup in bind uses
   * the id's own spelling.
   */
  @NonNull
  public final AppBarLayout materialupAppbar;

  @NonNull
  public final RecyclerView rvOrgStructure;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtOrganizationName;

  private ActivityOrganizationStructureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout materialupAppbar, @NonNull RecyclerView rvOrgStructure,
      @NonNull TextView txtCompanyName, @NonNull TextView txtOrganizationName) {
    this.rootView = rootView;
    this.materialupAppbar = materialupAppbar;
    this.rvOrgStructure = rvOrgStructure;
    this.txtCompanyName = txtCompanyName;
    this.txtOrganizationName = txtOrganizationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationStructureViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationStructureViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes the root's layout params unless
    // attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.activity_organization_structure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationStructureViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id on that missing
    // view; if rvOrgStructure is absent, neither TextView is looked up.
    missingId: {
      id = R.id.materialup_appbar;
      AppBarLayout materialupAppbar = ViewBindings.findChildViewById(rootView, id);
      if (materialupAppbar == null) {
        break missingId;
      }

      id = R.id.rvOrgStructure;
      RecyclerView rvOrgStructure = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgStructure == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtOrganizationName;
      TextView txtOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganizationName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children are found, and it throws if
      // the layout's top view is another type.
      return new ActivityOrganizationStructureViewBinding((ConstraintLayout) rootView,
          materialupAppbar, rvOrgStructure, txtCompanyName, txtOrganizationName);
    }
    // Turns the stored id into a readable resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
