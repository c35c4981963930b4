/*
 * Gives typed access to the views of the activity_fab layout. Its CoordinatorLayout root holds an
 * app bar and collapsing toolbar, a swipe-to-refresh list, a progress bar, an image view and text
 * view, one extended and two plain floating action buttons, two LinearLayouts and a plain
 * background view. inflate builds the layout and passes its root to bind. bind resolves the
 * thirteen child views in a fixed order and either returns a complete instance or throws, naming
 * the first missing id.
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

public final class ActivityFabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * fab is an ExtendedFloatingActionButton while fab2 and fab3 are plain FloatingActionButtons, so
   * extend and shrink exist only on fab.
   */
  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast.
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
  public final RecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private; only bind constructs it, once all thirteen views have been found.
   */
  private ActivityFabBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ExtendedFloatingActionButton fab, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull View fabBGLayout,
      @NonNull LinearLayout fabLayout2, @NonNull LinearLayout fabLayout3,
      @NonNull ImageView imgWarning, @NonNull ProgressBar loading,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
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
    this.myRecyclerView = myRecyclerView;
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
  public static ActivityFabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation, so the return value is the CoordinatorLayout root that bind
    // expects; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_fab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    // Order matters for the report: if fab2 and loading are both absent, the exception names fab2,
    // because lookups stop at the first miss.
    missingId: {
      id = R.id.app_bar;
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

      // A view of another class under this id would make this assignment throw ClassCastException
      // rather than the missing-view error, since findChildViewById returns whatever type the
      // variable asks for.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // All lookups passed; a root that is not a CoordinatorLayout still fails here with
      // ClassCastException.
      return new ActivityFabBinding((CoordinatorLayout) rootView, appBar, fab, fab2, fab3,
          fabBGLayout, fabLayout2, fabLayout3, imgWarning, loading, myRecyclerView, swiperefresh,
          textNoInternet, toolbarLayout);
    }
    // id is left at the failed lookup; getResourceName gives its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
