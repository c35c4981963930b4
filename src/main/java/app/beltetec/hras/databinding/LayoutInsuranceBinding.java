/*
 * Holds typed references to the views of the layout_insurance layout: a CoordinatorLayout root,
 * five Chips, a ChipGroup, a HorizontalScrollView, an AppBarLayout, a TabLayout and a ViewPager.
 * inflate builds the tree and hands its root to bind, and bind can also be called on an existing
 * tree. bind resolves the ten children in a fixed order and throws on the first one it cannot
 * find. An instance therefore exists only when all ten views are present, and every public field
 * is non-null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public final class LayoutInsuranceBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a CoordinatorLayout rather than a
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip chipCompany;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final Chip chipNama;

  @NonNull
  public final Chip chipOrganization;

  @NonNull
  public final Chip chipStatus;

  @NonNull
  public final Chip chipTanggal;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final AppBarLayout materialupAppbar;

  @NonNull
  public final TabLayout materialupTabs;

  @NonNull
  public final ViewPager materialupViewpager;

  /**
   * Private; only bind calls it, and only after each argument has been located.
   */
  private LayoutInsuranceBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip chipCompany,
      @NonNull ChipGroup chipGroupStatus, @NonNull Chip chipNama, @NonNull Chip chipOrganization,
      @NonNull Chip chipStatus, @NonNull Chip chipTanggal, @NonNull HorizontalScrollView hsv,
      @NonNull AppBarLayout materialupAppbar, @NonNull TabLayout materialupTabs,
      @NonNull ViewPager materialupViewpager) {
    this.rootView = rootView;
    this.chipCompany = chipCompany;
    this.chipGroupStatus = chipGroupStatus;
    this.chipNama = chipNama;
    this.chipOrganization = chipOrganization;
    this.chipStatus = chipStatus;
    this.chipTanggal = chipTanggal;
    this.hsv = hsv;
    this.materialupAppbar = materialupAppbar;
    this.materialupTabs = materialupTabs;
    this.materialupViewpager = materialupViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and without parent-derived layout
    // params. The caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root. The parent
    // only supplies layout params, and bind receives the CoordinatorLayout rather than the parent.
    View root = inflater.inflate(R.layout.layout_insurance, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so breaking out of this labelled block carries the failing
    // id to the error message below. The checks stop at the first missing view, so later missing
    // views go unreported until this one exists.
    missingId: {
      id = R.id.chipCompany;
      // The search covers all descendants of rootView but not rootView itself. Views nested inside
      // other containers in this layout are found the same way as direct children.
      Chip chipCompany = ViewBindings.findChildViewById(rootView, id);
      if (chipCompany == null) {
        break missingId;
      }

      id = R.id.chipGroupStatus;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = R.id.chipNama;
      Chip chipNama = ViewBindings.findChildViewById(rootView, id);
      if (chipNama == null) {
        break missingId;
      }

      id = R.id.chipOrganization;
      Chip chipOrganization = ViewBindings.findChildViewById(rootView, id);
      if (chipOrganization == null) {
        break missingId;
      }

      id = R.id.chipStatus;
      Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.chipTanggal;
      Chip chipTanggal = ViewBindings.findChildViewById(rootView, id);
      if (chipTanggal == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      // The resource id is materialup_appbar while the field is materialupAppbar, so searching the
      // layout XML for the field name will not find it. The same applies to the next two lookups.
      id = R.id.materialup_appbar;
      AppBarLayout materialupAppbar = ViewBindings.findChildViewById(rootView, id);
      if (materialupAppbar == null) {
        break missingId;
      }

      id = R.id.materialup_tabs;
      TabLayout materialupTabs = ViewBindings.findChildViewById(rootView, id);
      if (materialupTabs == null) {
        break missingId;
      }

      id = R.id.materialup_viewpager;
      ViewPager materialupViewpager = ViewBindings.findChildViewById(rootView, id);
      if (materialupViewpager == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null. A ClassCastException is thrown here if
      // the layout's root element is not a CoordinatorLayout.
      return new LayoutInsuranceBinding((CoordinatorLayout) rootView, chipCompany, chipGroupStatus,
          chipNama, chipOrganization, chipStatus, chipTanggal, hsv, materialupAppbar, materialupTabs,
          materialupViewpager);
    }
    // Converts the integer id into its package:id/entry name, for example one ending in
    // id/chipTanggal, for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
