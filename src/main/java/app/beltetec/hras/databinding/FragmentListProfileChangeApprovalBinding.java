/*
 * Gives typed access to the seven child views of the fragment_list_profile_change_approval layout,
 * with a CoordinatorLayout as root. The inflate overloads create the tree and delegate to bind.
 * bind resolves every child by ID before the private constructor runs, so each public field is set
 * once and is non-null for the binding's lifetime. Any absent view makes bind throw instead of
 * producing a partial binding.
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

public final class FragmentListProfileChangeApprovalBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored with its concrete type because bind casts the root before
   * constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvProfileChange;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Only bind calls this, after all seven lookups succeed, so every field is assigned exactly once
   * with a found view.
   */
  private FragmentListProfileChangeApprovalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imgWarning,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvProfileChange,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textNoInternet,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvProfileChange = rvProfileChange;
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
   * Shorthand for the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentListProfileChangeApprovalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListProfileChangeApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so false is passed here even when the caller asked to
    // attach; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_list_profile_change_approval, parent, false);
    // addView runs only on request, and a null parent combined with true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListProfileChangeApprovalBinding bind(@NonNull View rootView) {
    // Tracks the ID of the most recent lookup, which is the one reported if the block exits early.
    int id;
    // Each lookup that returns null leaves the block at once, skipping the rest. If only
    // rvProfileChange is absent, app_bar, imgWarning and loading are found first, id is left at
    // R.id.rvProfileChange, and swiperefresh is never searched.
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvProfileChange;
      RecyclerView rvProfileChange = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileChange == null) {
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

      // The cast throws ClassCastException when the inflated root is some other view class.
      return new FragmentListProfileChangeApprovalBinding((CoordinatorLayout) rootView, appBar,
          imgWarning, loading, rvProfileChange, swiperefresh, textNoInternet, toolbarLayout);
    }
    // Reached only through a break; the resource name of the missing ID goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
