/*
 * Gives typed access to the views of the activity_ewa layout, whose root is itself a
 * SwipeRefreshLayout around a list, an image view and a no-internet text. inflate builds the
 * layout and passes its root to bind. bind finds three children by id and takes the refresh layout
 * from the root itself.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityEwaBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final RecyclerView rvEwa;

  /**
   * The same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  private ActivityEwaBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView imgWarning,
      @NonNull RecyclerView rvEwa, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.rvEwa = rvEwa;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the SwipeRefreshLayout root; a given
    // parent receives it only below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_ewa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEwaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    // The first failing lookup stops the chain; imgWarning is tried first, so it is the one
    // reported even if rvEwa is also absent.
    missingId: {
      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.rvEwa;
      RecyclerView rvEwa = ViewBindings.findChildViewById(rootView, id);
      if (rvEwa == null) {
        break missingId;
      }

      // Taken from the root by cast instead of an id search, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      return new ActivityEwaBinding((SwipeRefreshLayout) rootView, imgWarning, rvEwa, swiperefresh,
          textNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
