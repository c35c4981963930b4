/*
 * Wraps the fragment_list_perjalan_dinas layout so callers reach its eight child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each child by ID and only then calls the private constructor, so a
 * binding exists only when every view was found. The layout root must be a CoordinatorLayout, and
 * getRoot hands that same root back for the caller to place in its hierarchy.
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

public final class FragmentListPerjalanDinasBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires; the cast
   * in bind fixes its type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvPerjalanDinas;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup
   * result.
   */
  private FragmentListPerjalanDinasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imgWarning,
      @NonNull LinearLayout llWarning, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvPerjalanDinas, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgWarning = imgWarning;
    this.llWarning = llWarning;
    this.loading = loading;
    this.rvPerjalanDinas = rvPerjalanDinas;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentListPerjalanDinasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPerjalanDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and passing false here keeps the view from being added twice.
    View root = inflater.inflate(R.layout.fragment_list_perjalan_dinas, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPerjalanDinasBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after an early exit from the labeled block it
    // still names the view that was missing.
    int id;
    // Lookups run in a fixed order, app_bar first and toolbar_layout last, and the first null
    // result breaks out of the block. For example, if app_bar and imgWarning are found but
    // llWarning is absent, id equals R.id.llWarning at the break, and the remaining five views are
    // never searched.
    missingId: {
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

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvPerjalanDinas;
      RecyclerView rvPerjalanDinas = ViewBindings.findChildViewById(rootView, id);
      if (rvPerjalanDinas == null) {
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

      // Throws ClassCastException if the layout root is not a CoordinatorLayout, even when all
      // eight children were found.
      return new FragmentListPerjalanDinasBinding((CoordinatorLayout) rootView, appBar, imgWarning,
          llWarning, loading, rvPerjalanDinas, swiperefresh, textNoInternet, toolbarLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, so the
    // failure names the absent view rather than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
