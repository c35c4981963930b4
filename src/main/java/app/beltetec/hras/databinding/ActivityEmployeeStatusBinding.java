/*
 * Binds the activity_employee_status layout to typed fields: a RelativeLayout root, five Chip
 * views, a ChipGroup and a HorizontalScrollView, plus the same six list, refresh, warning and
 * floating-button views that ActivityEmployeBinding holds. Both inflate overloads build the layout
 * and pass its root to bind. bind resolves all 13 ids in order and throws a NullPointerException
 * naming the first one missing, so a returned binding always has every field set.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityEmployeeStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout, and every field
   * below was looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five Chip fields share one type, so only their ids tell them apart. chipGroupStatus is
   * bound as its own field, and the chip lookups start from the root, not from the group.
   */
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
  public final FloatingActionButton fab;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final FloatingActionMenu materialDesignAndroidFloatingActionMenu;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmptyList;

  /**
   * Private and positional; with five Chip arguments next to each other, reordering them in bind's
   * call would still compile but put chips into the wrong fields.
   */
  private ActivityEmployeeStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip chipCompany, @NonNull ChipGroup chipGroupStatus, @NonNull Chip chipNama,
      @NonNull Chip chipOrganization, @NonNull Chip chipStatus, @NonNull Chip chipTanggal,
      @NonNull FloatingActionButton fab, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView imgWarning,
      @NonNull FloatingActionMenu materialDesignAndroidFloatingActionMenu,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.chipCompany = chipCompany;
    this.chipGroupStatus = chipGroupStatus;
    this.chipNama = chipNama;
    this.chipOrganization = chipOrganization;
    this.chipStatus = chipStatus;
    this.chipTanggal = chipTanggal;
    this.fab = fab;
    this.hsv = hsv;
    this.imgWarning = imgWarning;
    this.materialDesignAndroidFloatingActionMenu = materialDesignAndroidFloatingActionMenu;
    this.myRecyclerView = myRecyclerView;
    this.swiperefresh = swiperefresh;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; the actual attach is the addView below, which runs
    // before bind and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_employee_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first null lookup leaves this block with id naming that view and skips the return, so
    // later ids are never checked.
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

      // Assigning to FloatingActionButton casts the result, so a fab id on another widget class
      // throws ClassCastException here, before any missing-view check.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.material_design_android_floating_action_menu;
      FloatingActionMenu materialDesignAndroidFloatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignAndroidFloatingActionMenu == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. The RelativeLayout cast comes last, so a wrong
      // root class shows up as ClassCastException rather than as the message below.
      return new ActivityEmployeeStatusBinding((RelativeLayout) rootView, chipCompany,
          chipGroupStatus, chipNama, chipOrganization, chipStatus, chipTanggal, fab, hsv, imgWarning,
          materialDesignAndroidFloatingActionMenu, myRecyclerView, swiperefresh, txtEmptyList);
    }
    // The message carries the full resource name, for example "app.beltetec.hras:id/hsv" when the
    // horizontal scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
