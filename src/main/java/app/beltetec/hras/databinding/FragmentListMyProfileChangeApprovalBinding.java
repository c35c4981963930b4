/*
 * Collects the thirteen required child views of the fragment_list_my_profile_change_approval
 * layout, plus its CoordinatorLayout root, into one immutable binding. Creation always passes
 * through bind, either directly with an existing root or via inflate. bind resolves the app bar,
 * three floating buttons and their holders, the fabBGLayout view, the list, the refresh wrapper,
 * the status views and the collapsing toolbar in that order. Two fields take names that differ
 * from their layout IDs: appBar comes from app_bar and toolbarLayout from toolbar_layout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentListMyProfileChangeApprovalBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.app_bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  /**
   * Typed as plain View, so the lookup accepts whatever view class uses this ID.
   */
  @NonNull
  public final View fabBGLayout;

  @NonNull
  public final LinearLayout fabLayout2;

  @NonNull
  public final LinearLayout fabLayout3;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvMyProfileChange;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Bound from R.id.toolbar_layout and checked last, so it is reported only when all twelve
   * earlier views are present.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Called only by bind with thirteen found views and the cast root, so every field is non-null.
   */
  private FragmentListMyProfileChangeApprovalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ExtendedFloatingActionButton fab,
      @NonNull FloatingActionButton fab2, @NonNull FloatingActionButton fab3,
      @NonNull View fabBGLayout, @NonNull LinearLayout fabLayout2, @NonNull LinearLayout fabLayout3,
      @NonNull ImageView imgWarning, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvMyProfileChange, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabBGLayout = fabBGLayout;
    this.fabLayout2 = fabLayout2;
    this.fabLayout3 = fabLayout3;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvMyProfileChange = rvMyProfileChange;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMyProfileChangeApprovalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMyProfileChangeApprovalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would make it return parent rather than the new root, so attaching
    // is kept false here and done separately below.
    View root = inflater.inflate(R.layout.fragment_list_my_profile_change_approval, parent, false);
    // A true flag with a null parent fails here, so callers asking for attaching must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMyProfileChangeApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it on the first absent view; later
    // views are never searched once one is missing.
    missingId: {
      id = R.id.app_bar;
      // The result type comes from the local variable. An app_bar view of another class fails with
      // ClassCastException here, not through the missing-ID path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fabBGLayout;
      View fabBGLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabBGLayout == null) {
        break missingId;
      }

      id = R.id.fabLayout2;
      LinearLayout fabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout2 == null) {
        break missingId;
      }

      id = R.id.fabLayout3;
      LinearLayout fabLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout3 == null) {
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

      id = R.id.rvMyProfileChange;
      RecyclerView rvMyProfileChange = ViewBindings.findChildViewById(rootView, id);
      if (rvMyProfileChange == null) {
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

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root, and the argument order must match the
      // constructor's parameters one for one.
      return new FragmentListMyProfileChangeApprovalBinding((CoordinatorLayout) rootView, appBar,
          fab, fab2, fab3, fabBGLayout, fabLayout2, fabLayout3, imgWarning, loading,
          rvMyProfileChange, swiperefresh, textNoInternet, toolbarLayout);
    }
    // Converts the failed ID into its full resource name for the message. If only toolbar_layout
    // were absent, the text would end with package:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
