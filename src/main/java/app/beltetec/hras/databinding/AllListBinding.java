/*
 * Gives typed access to the seven required child views of the all_list layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up each child id in order
 * and throws on the first one absent; otherwise it builds the binding from all seven views. The
 * root is reachable only through getRoot.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The constructor is private, so every instance comes from bind and all fields are non-null.
 */
public final class AllListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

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

  private AllListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView imgWarning, @NonNull ProgressBar loading,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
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
  public static AllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens on the next line, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until all seven lookups pass. A root that is not a CoordinatorLayout
   * therefore still goes through every id and only then fails with ClassCastException.
   */
  @NonNull
  public static AllListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing: with both
      // app_bar and loading absent, only app_bar is named.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      return new AllListBinding((CoordinatorLayout) rootView, appBar, imgWarning, loading,
          myRecyclerView, swiperefresh, textNoInternet, toolbarLayout);
    }
    // id still holds the last attempted lookup, so the message names exactly the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
