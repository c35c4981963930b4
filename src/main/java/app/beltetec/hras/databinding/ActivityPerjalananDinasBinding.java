/*
 * Binds the activity_perjalanan_dinas layout. inflate loads it and calls bind, which finds six
 * Chip views, a ChipGroup, a HorizontalScrollView, an AppBarLayout, a TabLayout and a ViewPager by
 * id and hands all eleven to the private constructor with the ConstraintLayout root. Lookups go in
 * a fixed order, and the first missing id ends bind with an exception naming it. An instance only
 * holds references: linking the tabs to the pager or reacting to chip clicks is not done here.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * All eleven child fields are public and final, so callers read them directly and cannot swap a
 * view once bound.
 */
public final class ActivityPerjalananDinasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Chip is found by its own id anywhere under the root; bind does not check which chips, if
   * any, sit inside chipGroupStatus.
   */
  @NonNull
  public final Chip chipCompany;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final Chip chipKategori;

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

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so the adapter set on it must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager materialupViewpager;

  /**
   * Private, so every instance comes from bind with all eleven views already checked for null.
   */
  private ActivityPerjalananDinasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipCompany, @NonNull ChipGroup chipGroupStatus, @NonNull Chip chipKategori,
      @NonNull Chip chipNama, @NonNull Chip chipOrganization, @NonNull Chip chipStatus,
      @NonNull Chip chipTanggal, @NonNull HorizontalScrollView hsv,
      @NonNull AppBarLayout materialupAppbar, @NonNull TabLayout materialupTabs,
      @NonNull ViewPager materialupViewpager) {
    this.rootView = rootView;
    this.chipCompany = chipCompany;
    this.chipGroupStatus = chipGroupStatus;
    this.chipKategori = chipKategori;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.activity_perjalanan_dinas, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerjalananDinasBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If chipCompany and chipGroupStatus are found but chipKategori is not, the break leaves id at
    // R.id.chipKategori and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.chipCompany;
      Chip chipCompany = ViewBindings.findChildViewById(rootView, id);
      if (chipCompany == null) {
        break missingId;
      }

      id = R.id.chipGroupStatus;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = R.id.chipKategori;
      Chip chipKategori = ViewBindings.findChildViewById(rootView, id);
      if (chipKategori == null) {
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

      // The three materialup ids use underscores, so their R.id names differ from the camel-case
      // fields they fill.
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

      // Runs only when every lookup returned a view; the cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new ActivityPerjalananDinasBinding((ConstraintLayout) rootView, chipCompany,
          chipGroupStatus, chipKategori, chipNama, chipOrganization, chipStatus, chipTanggal, hsv,
          materialupAppbar, materialupTabs, materialupViewpager);
    }
    // Converts the stored id to its resource name, so the message points at the first missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
