/*
 * Binds a layout with a ConstraintLayout root: six filter chips and their group in a horizontal
 * scroll view, plus an app bar, tabs and a ViewPager. Both inflate overloads give the inflated
 * root to bind, which checks ten ids in a fixed order. bind returns an object only when every view
 * was found; otherwise it throws a NullPointerException naming the first missing id. Besides these
 * references the object holds no state.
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

public final class ActivityChangeWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipCompany;

  /**
   * Found by its own id, like each chip, so the chips are bound whether or not they sit inside
   * this group.
   */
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
   * Private; only bind constructs the object, once every view lookup has succeeded.
   */
  private ActivityChangeWorkScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipCompany, @NonNull ChipGroup chipGroupStatus, @NonNull Chip chipNama,
      @NonNull Chip chipOrganization, @NonNull Chip chipStatus, @NonNull Chip chipTanggal,
      @NonNull HorizontalScrollView hsv, @NonNull AppBarLayout materialupAppbar,
      @NonNull TabLayout materialupTabs, @NonNull ViewPager materialupViewpager) {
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

  /**
   * Returns the root as ConstraintLayout, narrowing the View type from ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    // The parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_change_work_schedule, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWorkScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the view being searched for. Example: the group, chips and hsv are found,
    // materialup_tabs is absent, so the break leaves R.id.materialup_tabs in id for the message.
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

      // The id is snake case while the field is camel case. Renaming the layout id alone makes
      // R.id.materialup_appbar disappear and this line fail to compile.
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

      // Runs only after all ten views were found; a root of another type than ConstraintLayout
      // makes the cast throw.
      return new ActivityChangeWorkScheduleBinding((ConstraintLayout) rootView, chipCompany,
          chipGroupStatus, chipNama, chipOrganization, chipStatus, chipTanggal, hsv, materialupAppbar,
          materialupTabs, materialupViewpager);
    }
    // Resolves id to its package:type/name resource name, so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
