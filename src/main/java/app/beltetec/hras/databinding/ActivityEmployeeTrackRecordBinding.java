/*
 * Gives typed access to the views of the activity_employee_track_record layout, whose root is a
 * ConstraintLayout holding an app bar, tabs, a view pager and a horizontally scrolling row of
 * chips. Both inflate overloads build the layout and pass its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up every view by id in a fixed order. It either
 * returns an instance with all fields set or throws, naming the first id it could not find.
 * Instances do not change once built.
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

public final class ActivityEmployeeTrackRecordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which satisfies ViewBinding while giving callers the root
   * typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ViewPager materialupViewpager;

  /**
   * Private, so an instance can only come from bind, after each argument has been checked for
   * null.
   */
  private ActivityEmployeeTrackRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent instead of the inflated root that bind needs; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_employee_track_record, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that flag with a null parent ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeTrackRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    // Lookups run in field order and stop at the first miss, so if both chipNama and hsv are
    // absent, only chipNama is reported.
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

      // Every lookup succeeded by this point; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityEmployeeTrackRecordBinding((ConstraintLayout) rootView, chipCompany,
          chipGroupStatus, chipKategori, chipNama, chipOrganization, chipStatus, chipTanggal, hsv,
          materialupAppbar, materialupTabs, materialupViewpager);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
