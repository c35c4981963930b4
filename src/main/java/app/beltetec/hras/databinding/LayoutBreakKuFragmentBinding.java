/*
 * Turns the layout_break_ku_fragment screen into fifteen typed view references under a
 * CoordinatorLayout root. Among them are an app bar with a collapsing toolbar, a RecyclerView, a
 * SwipeRefreshLayout, a ProgressBar and several text and image views. Both inflate overloads build
 * the tree unattached, optionally add it to a parent, and pass its root to bind. bind looks up
 * each child by id in a fixed order, stops at the first one it cannot find, and otherwise hands
 * all fifteen to the private constructor. No public field refers back to the root; only getRoot
 * exposes it.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBreakKuFragmentBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind was given; bind casts it to this type only after every child
   * lookup succeeds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the id app_bar; myRecyclerView, profileImage and toolbarLayout likewise come from
   * the ids my_recycler_view, profile_image and toolbar_layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPreviousMonth;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtLate;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTitleTelat;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, after each of the fifteen lookups returned a
   * non-null view.
   */
  private LayoutBreakKuFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imgWarning, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llPreviousMonth, @NonNull ProgressBar loading,
      @NonNull CardView mLayoutImages, @NonNull RecyclerView myRecyclerView,
      @NonNull CircleImageView profileImage, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textNoInternet, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView txtLate, @NonNull TextView txtPhone, @NonNull TextView txtTitleTelat,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgWarning = imgWarning;
    this.llItem = llItem;
    this.llPreviousMonth = llPreviousMonth;
    this.loading = loading;
    this.mLayoutImages = mLayoutImages;
    this.myRecyclerView = myRecyclerView;
    this.profileImage = profileImage;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
    this.toolbarLayout = toolbarLayout;
    this.txtLate = txtLate;
    this.txtPhone = txtPhone;
    this.txtTitleTelat = txtTitleTelat;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreakKuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreakKuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the layout root that bind needs; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_break_ku_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere from this layout; besides the missing-view error, a
   * found view or root of an unexpected type raises ClassCastException.
   */
  @NonNull
  public static LayoutBreakKuFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; app_bar is
    // checked first, so a tree lacking it reports app_bar even if other views are also absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llPreviousMonth;
      LinearLayout llPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousMonth == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      // A missing swiperefresh stops the search here, so textNoInternet and the views after it are
      // not looked up.
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtLate;
      TextView txtLate = ViewBindings.findChildViewById(rootView, id);
      if (txtLate == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtTitleTelat;
      TextView txtTitleTelat = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTelat == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is always reported
      // before a root of the wrong type can throw.
      return new LayoutBreakKuFragmentBinding((CoordinatorLayout) rootView, appBar, imgWarning,
          llItem, llPreviousMonth, loading, mLayoutImages, myRecyclerView, profileImage,
          swiperefresh, textNoInternet, toolbarLayout, txtLate, txtPhone, txtTitleTelat, txtTotal);
    }
    // The failure is thrown as NullPointerException carrying the resource name, for example
    // "app.beltetec.hras:id/txtTotal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
