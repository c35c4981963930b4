/*
 * Gives typed, non-null references to the views of the fragment_my_perjalanan_dinas layout. Both
 * inflate overloads end in bind, and a caller that already holds an inflated root can call bind
 * directly. bind looks up sixteen child views by id in a fixed order. It stops at the first view
 * it cannot find and throws with that view's resource name; otherwise it passes all of them with
 * the root to the private constructor. Every field is final and set once, so an instance never
 * changes after bind returns it.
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

/**
 * View binding untuk layout fragment_my_perjalanan_dinas
 *
 */
public final class FragmentMyPerjalananDinasBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever root it receives to CoordinatorLayout, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as ExtendedFloatingActionButton, unlike fab1 to fab3, which are plain
   * FloatingActionButton. The class declared in the layout must be assignable to the field's type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  /**
   * Declared only as View, so code using it gets View methods unless it casts.
   */
  @NonNull
  public final View fabBGLayout;

  @NonNull
  public final LinearLayout fabLayout1;

  @NonNull
  public final LinearLayout fabLayout2;

  @NonNull
  public final LinearLayout fabLayout3;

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
   * Private, so instances come only from bind, which has already null-checked every view before
   * passing it in.
   */
  private FragmentMyPerjalananDinasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ExtendedFloatingActionButton fab,
      @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull View fabBGLayout,
      @NonNull LinearLayout fabLayout1, @NonNull LinearLayout fabLayout2,
      @NonNull LinearLayout fabLayout3, @NonNull ImageView imgWarning,
      @NonNull LinearLayout llWarning, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvPerjalanDinas, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabBGLayout = fabBGLayout;
    this.fabLayout1 = fabLayout1;
    this.fabLayout2 = fabLayout2;
    this.fabLayout3 = fabLayout3;
    this.imgWarning = imgWarning;
    this.llWarning = llWarning;
    this.loading = loading;
    this.rvPerjalanDinas = rvPerjalanDinas;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the same CoordinatorLayout that bind received; every other field's view lies beneath
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentMyPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and bind gets the right view. Passing parent still lets the inflater build layout
    // params for the root. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_perjalanan_dinas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception comes with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyPerjalananDinasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order. If both app_bar and fab were missing, the break here comes
      // first, and the message names app_bar only.
      id = R.id.app_bar;
      // findChildViewById searches the views beneath rootView. The result is cast on assignment,
      // so a view of another class under this id throws ClassCastException, not the missing-view
      // error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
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

      id = R.id.fabLayout1;
      LinearLayout fabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout1 == null) {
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

      // Reached only when all sixteen lookups returned a view.
      return new FragmentMyPerjalananDinasBinding((CoordinatorLayout) rootView, appBar, fab, fab1,
          fab2, fab3, fabBGLayout, fabLayout1, fabLayout2, fabLayout3, imgWarning, llWarning,
          loading, rvPerjalanDinas, swiperefresh, textNoInternet, toolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:id/name form. A missing fab, for
    // example, gives a message ending in ":id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
