/*
 * Binds the fragment_my_employee_track_record layout, a CoordinatorLayout root with ten required
 * children, to typed public fields. inflate creates the tree and passes it straight to bind. bind
 * looks up the two floating action buttons, their two LinearLayout wrappers, a plain background
 * View, and the list, refresh, progress and warning views. It only constructs the binding if none
 * of these lookups comes back null. There is no app bar or toolbar in this binding.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMyEmployeeTrackRecordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as CoordinatorLayout because bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  /**
   * Declared as a plain View, so the layout may use any view class for this ID without breaking
   * the lookup.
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
  public final RecyclerView rvMyTrackRecord;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Private; bind is the only caller and passes ten views it has already checked for null.
   */
  private FragmentMyEmployeeTrackRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab2, @NonNull FloatingActionButton fab3,
      @NonNull View fabBGLayout, @NonNull LinearLayout fabLayout2,
      @NonNull LinearLayout fabLayout3, @NonNull ImageView imgWarning,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvMyTrackRecord,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabBGLayout = fabBGLayout;
    this.fabLayout2 = fabLayout2;
    this.fabLayout3 = fabLayout3;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvMyTrackRecord = rvMyTrackRecord;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentMyEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is used only for layout
    // params, and the manual addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_my_employee_track_record, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEmployeeTrackRecordBinding bind(@NonNull View rootView) {
    // Left holding whichever ID was last tried, which is how the error path knows which view was
    // absent.
    int id;
    // Lookups go from fab2 through textNoInternet, and the first null breaks out. If fab2, fab3
    // and fabBGLayout resolve but fabLayout2 does not, id stays at R.id.fabLayout2, and the last
    // six views are never looked up.
    missingId: {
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
      // Typed as View, so this lookup matches whatever view class carries the ID; a null result
      // still breaks out of the block.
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

      id = R.id.rvMyTrackRecord;
      RecyclerView rvMyTrackRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTrackRecord == null) {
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

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      return new FragmentMyEmployeeTrackRecordBinding((CoordinatorLayout) rootView, fab2, fab3,
          fabBGLayout, fabLayout2, fabLayout3, imgWarning, loading, rvMyTrackRecord, swiperefresh,
          textNoInternet);
    }
    // Converts the missing numeric ID to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
