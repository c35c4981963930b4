/*
 * Binds the activity_permission_status layout to one object holding typed references to its
 * thirteen required child views: five chips and their chip group, a horizontal scroll view, the
 * action button and menu, a warning image, a list with its refresh container, and an empty-list
 * text. inflate builds the tree from the layout resource and forwards its root to bind, and bind
 * can also be used alone on an existing tree. bind resolves every ID in a fixed sequence and stops
 * at the first one that is absent, so a returned object never has a null field.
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

public final class ActivityPermissionStatusBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout. It is not found by ID but taken from the view passed to bind
   * and then cast, so the layout must have a RelativeLayout as its top element.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private ActivityPermissionStatusBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPermissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The resulting root gets no parent-derived
    // layout parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root itself, which bind needs as
    // its starting point. Passing the parent still gives the root suitable layout parameters, and
    // the addView below covers the attach case.
    View root = inflater.inflate(R.layout.activity_permission_status, parent, false);
    // With a true flag and a null parent, the call fails with a NullPointerException at addView,
    // and no binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to the single error path after it. Because id
    // is set before each lookup, the exception names the exact missing view, and no lookups after
    // it are attempted.
    missingId: {
      id = R.id.chipCompany;
      // findChildViewById is generic, so its result is cast to Chip at this assignment. A view
      // with this ID but of an incompatible class causes a ClassCastException instead of a break.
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // If hsv is missing, the scan stops here even when every later view exists. The message then
      // names hsv, and imgWarning and the views after it are never checked.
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

      // Reached only when all thirteen lookups succeed. The cast throws a ClassCastException if
      // rootView is not a RelativeLayout, for example when bind is given an inner child view
      // instead of the layout root.
      return new ActivityPermissionStatusBinding((RelativeLayout) rootView, chipCompany,
          chipGroupStatus, chipNama, chipOrganization, chipStatus, chipTanggal, fab, hsv, imgWarning,
          materialDesignAndroidFloatingActionMenu, myRecyclerView, swiperefresh, txtEmptyList);
    }
    // Converts the numeric ID that caused the break into its resource name, so the message shows
    // the layout's ID name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
