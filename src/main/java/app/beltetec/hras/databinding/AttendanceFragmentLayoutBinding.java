/*
 * Holds typed references to the views of attendance_fragment_layout. Its RelativeLayout root holds
 * two cards, a progress bar, a button, a swipe-refresh container, a recycler list and two text
 * views. inflate builds the tree and delegates to bind, which checks each required child in order.
 * bind stops at the first absent child and names it in a NullPointerException. Only a complete set
 * reaches the private constructor, so every public field is non-null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class AttendanceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout activityReports;

  @NonNull
  public final CardView cardLayout1;

  @NonNull
  public final CardView cardLayoutss;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button mButtonSend;

  @NonNull
  public final SwipeRefreshLayout refreshCompany;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView tvEmptyRvReport;

  /**
   * Called only from bind, with views that have already passed their null checks; argument order
   * there must match this parameter order.
   */
  private AttendanceFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityReports, @NonNull CardView cardLayout1,
      @NonNull CardView cardLayoutss, @NonNull ProgressBar loading, @NonNull Button mButtonSend,
      @NonNull SwipeRefreshLayout refreshCompany, @NonNull RecyclerView rvReports,
      @NonNull TextView textNoInternet, @NonNull TextView tvEmptyRvReport) {
    this.rootView = rootView;
    this.activityReports = activityReports;
    this.cardLayout1 = cardLayout1;
    this.cardLayoutss = cardLayoutss;
    this.loading = loading;
    this.mButtonSend = mButtonSend;
    this.refreshCompany = refreshCompany;
    this.rvReports = rvReports;
    this.textNoInternet = textNoInternet;
    this.tvEmptyRvReport = tvEmptyRvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; passing false keeps the returned view as
    // the RelativeLayout root that bind casts, and any attaching happens below.
    View root = inflater.inflate(R.layout.attendance_fragment_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break targets this label; id always holds the id of the lookup that just ran, so the
    // code after the block knows which view failed.
    missingId: {
      // The root gets no lookup or null check; a root that is not a RelativeLayout fails here with
      // ClassCastException before any child is searched.
      RelativeLayout activityReports = (RelativeLayout) rootView;

      id = R.id.cardLayout1;
      CardView cardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.cardLayoutss;
      CardView cardLayoutss = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutss == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mButtonSend;
      Button mButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend == null) {
        break missingId;
      }

      id = R.id.refreshCompany;
      SwipeRefreshLayout refreshCompany = ViewBindings.findChildViewById(rootView, id);
      if (refreshCompany == null) {
        break missingId;
      }

      // Field names differ from ids: rv_reports maps to rvReports, so a missing-view message shows
      // the underscore form, ending in id/rv_reports.
      id = R.id.rv_reports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.tv_empty_rv_report;
      TextView tvEmptyRvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRvReport == null) {
        break missingId;
      }

      return new AttendanceFragmentLayoutBinding((RelativeLayout) rootView, activityReports,
          cardLayout1, cardLayoutss, loading, mButtonSend, refreshCompany, rvReports, textNoInternet,
          tvEmptyRvReport);
    }
    // Reached only through a break, when id names an absent view; getResourceName turns that
    // number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
