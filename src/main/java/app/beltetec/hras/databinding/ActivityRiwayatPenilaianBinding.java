/*
 * Binds the activity_riwayat_penilaian layout, whose RelativeLayout root contains five required
 * child views: a FloatingActionButton, a FloatingActionMenu, a RecyclerView, a SwipeRefreshLayout
 * and a TextView. inflate creates the views and calls bind. bind looks up each child by ID, in the
 * same order as the fields, and builds the binding only if all five are found; otherwise it throws
 * with the name of the first missing ID.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityRiwayatPenilaianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Material FloatingActionButton, a type distinct from the FloatingActionMenu below, which comes
   * from the com.github.clans.fab library.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionMenu materialDesignAndroidFloatingActionMenu;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmptyList;

  /**
   * Private and check-free; bind supplies five non-null children and the cast root.
   */
  private ActivityRiwayatPenilaianBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab,
      @NonNull FloatingActionMenu materialDesignAndroidFloatingActionMenu,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.fab = fab;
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
  public static ActivityRiwayatPenilaianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiwayatPenilaianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, affects only the root's LayoutParams. The attach step follows as a
    // separate addView.
    View root = inflater.inflate(R.layout.activity_riwayat_penilaian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiwayatPenilaianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The resource IDs are snake_case while the fields are camelCase. Renaming a field leaves
      // the R.id constant, and so the layout lookup, unchanged.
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

      // The cast to RelativeLayout comes after all five lookups, so a wrong root type surfaces
      // only once the children are found.
      return new ActivityRiwayatPenilaianBinding((RelativeLayout) rootView, fab,
          materialDesignAndroidFloatingActionMenu, myRecyclerView, swiperefresh, txtEmptyList);
    }
    // id still holds the last ID tried. For example, if swiperefresh is absent, the message names
    // swiperefresh and txtEmptyList is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
