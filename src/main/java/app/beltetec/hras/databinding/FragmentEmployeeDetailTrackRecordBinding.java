/*
 * Gives typed access to the views of the fragment_employee_detail_track_record layout, whose root
 * must be a SwipeRefreshLayout. Both inflate overloads create the view tree and pass it to bind.
 * bind finds the child views in order and throws a NullPointerException naming the first one it
 * can't find. The root is exposed both through getRoot and through the swiperefresh field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class FragmentEmployeeDetailTrackRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvTrackRecord;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  private FragmentEmployeeDetailTrackRecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgWarning, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvTrackRecord, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvTrackRecord = rvTrackRecord;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeDetailTrackRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeDetailTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout's own root for bind; with a non-null
    // parent that root still receives layout params from parent, and the next step adds it only
    // when asked, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_employee_detail_track_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeDetailTrackRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The root is not reachable through findChildViewById, which looks only below it, so it is
      // cast; a root of any other class throws ClassCastException here, before textNoInternet is
      // checked.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      return new FragmentEmployeeDetailTrackRecordBinding((SwipeRefreshLayout) rootView, imgWarning,
          loading, rvTrackRecord, swiperefresh, textNoInternet);
    }
    // Only reached when a lookup broke out; id is still the id of the missing view, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
