/*
 * Binds the views of the app_bar_home layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every view was found. The view under the include id
 * is wrapped in its own ContentHomeBinding before the other lookups run. The first missing id ends
 * the search and is reported by resource name in a NullPointerException.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AppBarHomeBinding implements ViewBinding {
  /**
   * The same CoordinatorLayout that bind received; getRoot returns it so a caller can attach or
   * show the whole tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the view found under the include id; its own fields give access to the views of the
   * included layout.
   */
  @NonNull
  public final ContentHomeBinding include;

  @NonNull
  public final LinearLayout llAtendance;

  @NonNull
  public final LinearLayout llCuti;

  @NonNull
  public final LinearLayout llPinjaman;

  @NonNull
  public final LinearLayout llTeguran;

  @NonNull
  public final TextView titleToday;

  @NonNull
  public final TextView titleToday1;

  @NonNull
  public final TextView titleToday2;

  @NonNull
  public final TextView titleToday3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView txtHaiName;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views that passed
   * their null checks; each field is assigned once here and never changes.
   */
  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentHomeBinding include, @NonNull LinearLayout llAtendance,
      @NonNull LinearLayout llCuti, @NonNull LinearLayout llPinjaman,
      @NonNull LinearLayout llTeguran, @NonNull TextView titleToday, @NonNull TextView titleToday1,
      @NonNull TextView titleToday2, @NonNull TextView titleToday3, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull Toolbar toolbars,
      @NonNull TextView txtHaiName) {
    this.rootView = rootView;
    this.include = include;
    this.llAtendance = llAtendance;
    this.llCuti = llCuti;
    this.llPinjaman = llPinjaman;
    this.llTeguran = llTeguran;
    this.titleToday = titleToday;
    this.titleToday1 = titleToday1;
    this.titleToday2 = titleToday2;
    this.titleToday3 = titleToday3;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbars = toolbars;
    this.txtHaiName = txtHaiName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation has no container to take layout parameters from, and the returned
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs for its
    // CoordinatorLayout cast; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported even though the root was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the failed view; if
    // llCuti and txtHaiName are both absent, the block exits at llCuti and only that name is
    // reported.
    missingId: {
      id = R.id.include;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception it throws
      // surfaces ahead of a missing view in this layout.
      ContentHomeBinding binding_include = ContentHomeBinding.bind(include);

      id = R.id.llAtendance;
      LinearLayout llAtendance = ViewBindings.findChildViewById(rootView, id);
      if (llAtendance == null) {
        break missingId;
      }

      id = R.id.llCuti;
      LinearLayout llCuti = ViewBindings.findChildViewById(rootView, id);
      if (llCuti == null) {
        break missingId;
      }

      id = R.id.llPinjaman;
      LinearLayout llPinjaman = ViewBindings.findChildViewById(rootView, id);
      if (llPinjaman == null) {
        break missingId;
      }

      id = R.id.llTeguran;
      LinearLayout llTeguran = ViewBindings.findChildViewById(rootView, id);
      if (llTeguran == null) {
        break missingId;
      }

      id = R.id.titleToday;
      TextView titleToday = ViewBindings.findChildViewById(rootView, id);
      if (titleToday == null) {
        break missingId;
      }

      id = R.id.titleToday1;
      TextView titleToday1 = ViewBindings.findChildViewById(rootView, id);
      if (titleToday1 == null) {
        break missingId;
      }

      id = R.id.titleToday2;
      TextView titleToday2 = ViewBindings.findChildViewById(rootView, id);
      if (titleToday2 == null) {
        break missingId;
      }

      id = R.id.titleToday3;
      TextView titleToday3 = ViewBindings.findChildViewById(rootView, id);
      if (titleToday3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbars;
      Toolbar toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.txtHaiName;
      TextView txtHaiName = ViewBindings.findChildViewById(rootView, id);
      if (txtHaiName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type raises
      // ClassCastException here, and only after every lookup has succeeded.
      return new AppBarHomeBinding((CoordinatorLayout) rootView, binding_include, llAtendance,
          llCuti, llPinjaman, llTeguran, titleToday, titleToday1, titleToday2, titleToday3, toolbar,
          toolbarLayout, toolbars, txtHaiName);
    }
    // getResourceName gives the package:type/entry form, so a missing llCuti yields a message
    // ending in id/llCuti.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
