/*
 * Gives the fragment_my_list_change_work_schedule layout a typed binding with thirteen required
 * children under a CoordinatorLayout root. There is one ExtendedFloatingActionButton, plus three
 * FloatingActionButtons each paired with a LinearLayout, a background View, and the list, refresh,
 * progress and warning views. inflate creates the view tree and delegates to bind. bind resolves
 * every ID before the private constructor runs, so a binding is never built with a missing view. A
 * single absent child makes the whole bind fail with a NullPointerException that names it.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMyListChangeWorkScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as CoordinatorLayout because bind casts the root to that class
   * before constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as ExtendedFloatingActionButton, unlike the three FloatingActionButton fields, so the
   * lookup result for R.id.fab is assigned to that type.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Typed as plain View, so any view class in the layout satisfies this ID.
   */
  @NonNull
  public final View fabBGLayout;

  @NonNull
  public final LinearLayout fabLayoutTukarJadwalTeman;

  @NonNull
  public final LinearLayout fabLayoutUbahJadwalPegawai;

  @NonNull
  public final LinearLayout fabLayoutUbahJadwalku;

  @NonNull
  public final FloatingActionButton fabTukarJadwalTeman;

  @NonNull
  public final FloatingActionButton fabUbahJadwalPegawai;

  @NonNull
  public final FloatingActionButton fabUbahJadwalku;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvMyListChangeWorkSchedule;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Private; bind supplies all thirteen views in this parameter order, and the order must match
   * its argument list when a view is added or removed.
   */
  private FragmentMyListChangeWorkScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull View fabBGLayout,
      @NonNull LinearLayout fabLayoutTukarJadwalTeman,
      @NonNull LinearLayout fabLayoutUbahJadwalPegawai,
      @NonNull LinearLayout fabLayoutUbahJadwalku,
      @NonNull FloatingActionButton fabTukarJadwalTeman,
      @NonNull FloatingActionButton fabUbahJadwalPegawai,
      @NonNull FloatingActionButton fabUbahJadwalku, @NonNull ImageView imgWarning,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvMyListChangeWorkSchedule,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabBGLayout = fabBGLayout;
    this.fabLayoutTukarJadwalTeman = fabLayoutTukarJadwalTeman;
    this.fabLayoutUbahJadwalPegawai = fabLayoutUbahJadwalPegawai;
    this.fabLayoutUbahJadwalku = fabLayoutUbahJadwalku;
    this.fabTukarJadwalTeman = fabTukarJadwalTeman;
    this.fabUbahJadwalPegawai = fabUbahJadwalPegawai;
    this.fabUbahJadwalku = fabUbahJadwalku;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvMyListChangeWorkSchedule = rvMyListChangeWorkSchedule;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root is detached and has no container
   * layout params.
   */
  @NonNull
  public static FragmentMyListChangeWorkScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is requested, because the parent here only supplies
    // layout params; adding the view is handled below, which keeps it from being added twice.
    View root = inflater.inflate(R.layout.fragment_my_list_change_work_schedule, parent, false);
    // If the caller passes true together with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListChangeWorkScheduleBinding bind(@NonNull View rootView) {
    // Always reflects the last ID tried, so the error path after the block reports the lookup that
    // failed.
    int id;
    // The thirteen lookups run in a fixed sequence from fab to textNoInternet, each breaking out
    // on null. If everything up to fabTukarJadwalTeman resolves but fabUbahJadwalPegawai is
    // absent, id is left at R.id.fabUbahJadwalPegawai, and fabUbahJadwalku and the five views
    // after it are never searched.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabBGLayout;
      // Because the local is a plain View, a match of any view class for this ID is accepted here.
      View fabBGLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabBGLayout == null) {
        break missingId;
      }

      id = R.id.fabLayoutTukarJadwalTeman;
      LinearLayout fabLayoutTukarJadwalTeman = ViewBindings.findChildViewById(rootView, id);
      if (fabLayoutTukarJadwalTeman == null) {
        break missingId;
      }

      id = R.id.fabLayoutUbahJadwalPegawai;
      LinearLayout fabLayoutUbahJadwalPegawai = ViewBindings.findChildViewById(rootView, id);
      if (fabLayoutUbahJadwalPegawai == null) {
        break missingId;
      }

      id = R.id.fabLayoutUbahJadwalku;
      LinearLayout fabLayoutUbahJadwalku = ViewBindings.findChildViewById(rootView, id);
      if (fabLayoutUbahJadwalku == null) {
        break missingId;
      }

      id = R.id.fabTukarJadwalTeman;
      // The FloatingActionButton lookups follow all three LinearLayout lookups, so a missing
      // layout wrapper is reported before any missing button.
      FloatingActionButton fabTukarJadwalTeman = ViewBindings.findChildViewById(rootView, id);
      if (fabTukarJadwalTeman == null) {
        break missingId;
      }

      id = R.id.fabUbahJadwalPegawai;
      FloatingActionButton fabUbahJadwalPegawai = ViewBindings.findChildViewById(rootView, id);
      if (fabUbahJadwalPegawai == null) {
        break missingId;
      }

      id = R.id.fabUbahJadwalku;
      FloatingActionButton fabUbahJadwalku = ViewBindings.findChildViewById(rootView, id);
      if (fabUbahJadwalku == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvMyListChangeWorkSchedule;
      RecyclerView rvMyListChangeWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvMyListChangeWorkSchedule == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      // Building the binding casts the root, which throws ClassCastException if the inflated top
      // view is not a CoordinatorLayout.
      return new FragmentMyListChangeWorkScheduleBinding((CoordinatorLayout) rootView, fab,
          fabBGLayout, fabLayoutTukarJadwalTeman, fabLayoutUbahJadwalPegawai, fabLayoutUbahJadwalku,
          fabTukarJadwalTeman, fabUbahJadwalPegawai, fabUbahJadwalku, imgWarning, loading,
          rvMyListChangeWorkSchedule, swiperefresh, textNoInternet);
    }
    // Only reached by a break; the resource name of the unresolved ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
