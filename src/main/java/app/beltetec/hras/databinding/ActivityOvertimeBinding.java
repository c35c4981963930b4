/*
 * Binds the activity_overtime layout. inflate loads it and defers to bind, which finds a
 * FloatingActionButton, a FloatingActionMenu, a ListView, a SwipeRefreshLayout and a TextView in
 * that order and builds an instance rooted at a RelativeLayout. Each field refers to a view in
 * that one tree for the life of the instance, and the first missing id ends bind with an
 * exception.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityOvertimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Comes from com.github.clans.fab, a separate type from the Material FloatingActionButton above;
   * both must exist in the layout.
   */
  @NonNull
  public final FloatingActionMenu materialDesignAndroidFloatingActionMenu;

  /**
   * Despite its name this field is a ListView, so code using it sets a ListAdapter, not a
   * RecyclerView adapter.
   */
  @NonNull
  public final ListView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmptyList;

  private ActivityOvertimeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab,
      @NonNull FloatingActionMenu materialDesignAndroidFloatingActionMenu,
      @NonNull ListView recyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.fab = fab;
    this.materialDesignAndroidFloatingActionMenu = materialDesignAndroidFloatingActionMenu;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params, and attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvertimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The id is spelled with underscores while the field is camel case; the lookup uses the id's
      // form.
      id = R.id.material_design_android_floating_action_menu;
      FloatingActionMenu materialDesignAndroidFloatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignAndroidFloatingActionMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic and takes its type from this variable, so a view of another
      // class under this id fails with ClassCastException here instead of returning null.
      ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast needs the layout's top view to be a
      // RelativeLayout.
      return new ActivityOvertimeBinding((RelativeLayout) rootView, fab,
          materialDesignAndroidFloatingActionMenu, recyclerView, swiperefresh, txtEmptyList);
    }
    // Reports the first id that came back null, as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
