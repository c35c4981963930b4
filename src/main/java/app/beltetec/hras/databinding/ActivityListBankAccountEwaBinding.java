/*
 * Binds the activity_list_bank_account_ewa layout to typed fields: an extended floating action
 * button, a warning image, a progress bar, a RecyclerView, a SwipeRefreshLayout and a no-internet
 * text. Either inflate overload inflates the layout and hands its root to bind. bind finds the six
 * child views by id in a fixed order and builds the binding through the private constructor. An
 * instance exists only when every lookup succeeded, so callers can use each field without null
 * checks.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityListBankAccountEwaBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class; a root of any other type
   * fails the cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvRekening;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Private so that bind, which has already checked every view, is the only way to create an
   * instance.
   */
  private ActivityListBankAccountEwaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ImageView imgWarning,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvRekening,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.fab = fab;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.rvRekening = rvRekening;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBankAccountEwaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBankAccountEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so root stays the layout's own top view,
    // which bind requires; attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_bank_account_ewa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBankAccountEwaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run from fab first to textNoInternet last; the first one that returns null ends the
    // block and leaves its id in id for the message below.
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvRekening;
      RecyclerView rvRekening = ViewBindings.findChildViewById(rootView, id);
      if (rvRekening == null) {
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

      // Only reached after all six lookups returned views.
      return new ActivityListBankAccountEwaBinding((CoordinatorLayout) rootView, fab, imgWarning,
          loading, rvRekening, swiperefresh, textNoInternet);
    }
    // Converts the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
