/*
 * Binds the fragment_list_employee_track_record layout to typed, final view references. A
 * LayoutInflater or an already inflated root enters through inflate or bind. bind resolves eleven
 * children in declaration order and builds the object only when all of them exist. Callers then
 * reach the three floating buttons, their LinearLayout holders, the fabBGLayout view, the list,
 * the refresh wrapper and the status views through public fields, and reach the root through
 * getRoot.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentListEmployeeTrackRecordBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup.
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
  public final RecyclerView rvTrackRecord;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Private so that instances come only from bind, which passes non-null views for all twelve
   * parameters.
   */
  private FragmentListEmployeeTrackRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull View fabBGLayout,
      @NonNull LinearLayout fabLayout2, @NonNull LinearLayout fabLayout3,
      @NonNull ImageView imgWarning, @NonNull ProgressBar loading, @NonNull RecyclerView rvTrackRecord,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabBGLayout = fabBGLayout;
    this.fabLayout2 = fabLayout2;
    this.fabLayout3 = fabLayout3;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvTrackRecord = rvTrackRecord;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the three-argument form with a null parent and no attaching; the caller owns
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose: with true, inflate would return parent instead of
    // the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_list_employee_track_record, parent, false);
    // The caller must supply a non-null parent whenever it asks for attaching, since addView runs
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEmployeeTrackRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup's result type is inferred from its local. A view found under the right ID but of
    // another class therefore fails with ClassCastException at that assignment, not with the
    // missing-view error below.
    missingId: {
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvTrackRecord;
      RecyclerView rvTrackRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackRecord == null) {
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

      // The argument order must match the constructor's parameter order, and the root is cast to
      // CoordinatorLayout.
      return new FragmentListEmployeeTrackRecordBinding((CoordinatorLayout) rootView, fab, fab2,
          fab3, fabBGLayout, fabLayout2, fabLayout3, imgWarning, loading, rvTrackRecord, swiperefresh,
          textNoInternet);
    }
    // id still holds the ID of the failed lookup. With only fab3 absent, fab and fab2 are found
    // first, and the message names fab3's resource as package:id/fab3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
