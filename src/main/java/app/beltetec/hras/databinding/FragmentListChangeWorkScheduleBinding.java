/*
 * Holds the views of the fragment_list_change_work_schedule layout. The inflate overloads build
 * the view tree and pass its root to bind. bind finds five required children by ID and gives them,
 * with the CoordinatorLayout root, to the private constructor. If any child is missing, bind
 * throws, so a binding is never partial.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentListChangeWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvListChangeWorkSchedule;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field here is ever
   * null.
   */
  private FragmentListChangeWorkScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgWarning, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvListChangeWorkSchedule, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvListChangeWorkSchedule = rvListChangeWorkSchedule;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are built for the root and it stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs. parent only supplies layout params here, and any attaching happens
    // just below.
    View root = inflater.inflate(R.layout.fragment_list_change_work_schedule, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListChangeWorkScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // Lookups run in a fixed order and stop at the first miss.
    missingId: {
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

      id = R.id.rvListChangeWorkSchedule;
      RecyclerView rvListChangeWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvListChangeWorkSchedule == null) {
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

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentListChangeWorkScheduleBinding((CoordinatorLayout) rootView, imgWarning,
          loading, rvListChangeWorkSchedule, swiperefresh, textNoInternet);
    }
    // Reached only through a break. For example, if imgWarning is found but loading is not, id is
    // R.id.loading and the message ends with that resource's name in package:id/loading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
