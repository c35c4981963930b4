/*
 * Wraps the fragment_list_my_insurance layout, rooted in a ConstraintLayout, in an object with one
 * final field per required child view. Both inflate overloads end in bind. bind checks seven
 * children by ID in a fixed order and returns a new binding only when every check passes.
 * Otherwise it throws with the name of the first missing ID. The field myRecyclerView is filled
 * from the ID my_recycler_view, so the field name and the layout ID differ.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentListMyInsuranceBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as the concrete ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llEmptyORnoAccessContainer;

  @NonNull
  public final ProgressBar loading;

  /**
   * Bound from R.id.my_recycler_view; searching the layout for myRecyclerView will not find it.
   */
  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Private, so bind is the only path that creates a binding, and it passes only found views.
   */
  private FragmentListMyInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ImageView imgWarning,
      @NonNull LinearLayout llEmptyORnoAccessContainer, @NonNull ProgressBar loading,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.fab = fab;
    this.imgWarning = imgWarning;
    this.llEmptyORnoAccessContainer = llEmptyORnoAccessContainer;
    this.loading = loading;
    this.myRecyclerView = myRecyclerView;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself, so the return value is always the layout root
    // that bind needs, even when a parent is passed.
    View root = inflater.inflate(R.layout.fragment_list_my_insurance, parent, false);
    // Requires a non-null parent when true; addView is called without any null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMyInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each findChildViewById, id takes the next ID, so after a break it identifies exactly
    // which view failed.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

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

      // The ID uses underscores, unlike the camel-case local it fills.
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

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the arguments follow the constructor's parameter
      // order.
      return new FragmentListMyInsuranceBinding((ConstraintLayout) rootView, fab, imgWarning,
          llEmptyORnoAccessContainer, loading, myRecyclerView, swiperefresh, textNoInternet);
    }
    // Runs only after a break. For example, if fab exists but imgWarning does not, id is
    // R.id.imgWarning and the message ends with package:id/imgWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
