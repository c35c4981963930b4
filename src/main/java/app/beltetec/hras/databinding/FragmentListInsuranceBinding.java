/*
 * Gives typed access to the views of the fragment_list_insurance layout, whose root is a
 * ConstraintLayout. inflate creates the tree and forwards its root to bind. bind looks up six
 * required children one after another and, if all are present, passes them to the private
 * constructor. A single absent child ends construction with an exception that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class FragmentListInsuranceBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llEmptyORnoAccessContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvListInsurance;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Reached only from bind, once every one of the six views has been found.
   */
  private FragmentListInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWarning, @NonNull LinearLayout llEmptyORnoAccessContainer,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvListInsurance,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.llEmptyORnoAccessContainer = llEmptyORnoAccessContainer;
    this.loading = loading;
    this.rvListInsurance = rvListInsurance;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and builds no parent layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate hand back the layout root itself, which bind expects. A non-null
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_list_insurance, parent, false);
    // Attaching with a null parent fails at addView, so true needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed check jump straight to the error path, while id keeps
    // the ID of the view just searched.
    missingId: {
      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.llEmptyORnoAccessContainer;
      LinearLayout llEmptyORnoAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyORnoAccessContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // rvListInsurance is looked up only after imgWarning, llEmptyORnoAccessContainer and loading
      // are found; an earlier miss is the one reported.
      id = R.id.rvListInsurance;
      RecyclerView rvListInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvListInsurance == null) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentListInsuranceBinding((ConstraintLayout) rootView, imgWarning,
          llEmptyORnoAccessContainer, loading, rvListInsurance, swiperefresh, textNoInternet);
    }
    // getResourceName turns the numeric ID into a readable name. If swiperefresh were missing, the
    // message would end with package:id/swiperefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
