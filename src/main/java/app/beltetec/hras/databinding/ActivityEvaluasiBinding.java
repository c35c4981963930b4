/*
 * Gives typed access to the views of the activity_evaluasi layout: a CoordinatorLayout root with
 * an app bar, a collapsing toolbar, an extended floating action button, a swipe-to-refresh list
 * and a no-internet text view. inflate builds the layout and forwards its root to bind. bind
 * resolves the six views by id in order and throws on the first one missing.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityEvaluasiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Reached only from bind, so every reference stored here has already been found under the root.
   */
  private ActivityEvaluasiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ExtendedFloatingActionButton fab,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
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
  public static ActivityEvaluasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is not attached and gets no layout params from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so the returned view is the layout root, not
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_evaluasi, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluasiBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    // Lookups follow field order; if fab and toolbar_layout are both absent, for example, the
    // exception names only fab.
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

      // The cast assumes the layout's root is a CoordinatorLayout; a different root type throws
      // ClassCastException.
      return new ActivityEvaluasiBinding((CoordinatorLayout) rootView, appBar, fab, myRecyclerView,
          swiperefresh, textNoInternet, toolbarLayout);
    }
    // id holds the failed lookup, converted to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
