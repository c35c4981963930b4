/*
 * Binds the activity_detail_work_schedule layout, a CoordinatorLayout tree holding an app bar, a
 * collapsing toolbar, a calendar view and a list. The inflate overloads create the tree and
 * delegate to bind, which requires all eight child ids to be present before constructing the
 * binding through its private constructor. Once built, getRoot and the final fields give the same
 * view objects for the binding's whole life.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Implements ViewBinding; getRoot narrows the return type to CoordinatorLayout.
 */
public final class ActivityDetailWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A MaterialCalendarView from the materialcalendarview library, found by id like the platform
   * widgets.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final RelativeLayout rlCalender;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtEmptyList;

  /**
   * Reached only from bind after every view has been found, so no argument is ever null.
   */
  private ActivityDetailWorkScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialCalendarView calendarView,
      @NonNull ImageView imgWarning, @NonNull CardView mLayoutImages,
      @NonNull RecyclerView myRecyclerView, @NonNull RelativeLayout rlCalender,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calendarView = calendarView;
    this.imgWarning = imgWarning;
    this.mLayoutImages = mLayoutImages;
    this.myRecyclerView = myRecyclerView;
    this.rlCalender = rlCalender;
    this.toolbarLayout = toolbarLayout;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root rather than parent. This
    // matters because bind casts that root to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_detail_work_schedule, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailWorkScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Layout ids written with underscores map to camelCase field names: app_bar becomes appBar,
      // my_recycler_view becomes myRecyclerView, and toolbar_layout becomes toolbarLayout.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlCalender;
      RelativeLayout rlCalender = ViewBindings.findChildViewById(rootView, id);
      if (rlCalender == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // The cast needs rootView to be a CoordinatorLayout; a different root type fails with
      // ClassCastException after all eight lookups have passed.
      return new ActivityDetailWorkScheduleBinding((CoordinatorLayout) rootView, appBar,
          calendarView, imgWarning, mLayoutImages, myRecyclerView, rlCalender, toolbarLayout,
          txtEmptyList);
    }
    // Only the first missing view is named, e.g. app.beltetec.hras:id/calendarView, because the
    // block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
