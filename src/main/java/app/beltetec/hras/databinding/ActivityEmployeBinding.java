/*
 * Wraps the six child views of the activity_employe layout, whose root is a RelativeLayout, in
 * final fields. The inflate overloads build the layout and pass its root to bind, which looks up
 * each id in turn and either returns a complete binding or throws a NullPointerException naming
 * the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityEmployeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view bind received, cast to RelativeLayout, and all
   * six fields were found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgWarning;

  /**
   * Typed as the FloatingActionMenu from the com.github.clans.fab library, a different class from
   * the Material fab above, so each of these ids must carry its own matching widget class.
   */
  @NonNull
  public final FloatingActionMenu materialDesignAndroidFloatingActionMenu;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmptyList;

  private ActivityEmployeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView imgWarning,
      @NonNull FloatingActionMenu materialDesignAndroidFloatingActionMenu,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.fab = fab;
    this.imgWarning = imgWarning;
    this.materialDesignAndroidFloatingActionMenu = materialDesignAndroidFloatingActionMenu;
    this.myRecyclerView = myRecyclerView;
    this.swiperefresh = swiperefresh;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the root is added by
    // addView before bind runs, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_employe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw with id still set to that lookup. The
    // typed assignments also throw ClassCastException if an id belongs to another widget class.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.material_design_android_floating_action_menu;
      FloatingActionMenu materialDesignAndroidFloatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignAndroidFloatingActionMenu == null) {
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

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, so a different root class
      // fails here rather than with the missing-view message.
      return new ActivityEmployeBinding((RelativeLayout) rootView, fab, imgWarning,
          materialDesignAndroidFloatingActionMenu, myRecyclerView, swiperefresh, txtEmptyList);
    }
    // The name has the form package:id/entry. For example, a missing fab gives
    // "app.beltetec.hras:id/fab" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
