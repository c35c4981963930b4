/*
 * Gives typed access to the views of the activity_evaluasi_modul layout. Its RelativeLayout root
 * holds an app bar with a collapsing toolbar, a horizontally scrolling group of chips, a
 * swipe-to-refresh list, an extended floating action button, and an image view and a text view.
 * inflate creates the layout and passes its root to bind, which looks up all fourteen child views
 * by id in a fixed order. The result is either an instance with every field set or a
 * NullPointerException naming the first absent id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityEvaluasiModulBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Chip chipCompany;

  /**
   * Held alongside the individual chips; bind searches for each chip by its own id under the root,
   * so a chip reference does not depend on going through this group.
   */
  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final Chip chipNama;

  @NonNull
  public final Chip chipOrganization;

  @NonNull
  public final Chip chipStatus;

  @NonNull
  public final Chip chipTanggal;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtEmptyList;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityEvaluasiModulBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Chip chipCompany, @NonNull ChipGroup chipGroupStatus,
      @NonNull Chip chipNama, @NonNull Chip chipOrganization, @NonNull Chip chipStatus,
      @NonNull Chip chipTanggal, @NonNull ExtendedFloatingActionButton fab,
      @NonNull HorizontalScrollView hsv, @NonNull ImageView imgWarning,
      @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chipCompany = chipCompany;
    this.chipGroupStatus = chipGroupStatus;
    this.chipNama = chipNama;
    this.chipOrganization = chipOrganization;
    this.chipStatus = chipStatus;
    this.chipTanggal = chipTanggal;
    this.fab = fab;
    this.hsv = hsv;
    this.imgWarning = imgWarning;
    this.myRecyclerView = myRecyclerView;
    this.swiperefresh = swiperefresh;
    this.toolbarLayout = toolbarLayout;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluasiModulBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is unattached and its root has no layout params taken
    // from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluasiModulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself; attaching is done
    // below when asked, and a given parent still lends layout params.
    View root = inflater.inflate(R.layout.activity_evaluasi_modul, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluasiModulBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    // Each step stores the id before searching, so on a miss id names exactly the view that broke
    // the chain, and later views are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chipCompany;
      Chip chipCompany = ViewBindings.findChildViewById(rootView, id);
      if (chipCompany == null) {
        break missingId;
      }

      id = R.id.chipGroupStatus;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = R.id.chipNama;
      Chip chipNama = ViewBindings.findChildViewById(rootView, id);
      if (chipNama == null) {
        break missingId;
      }

      id = R.id.chipOrganization;
      Chip chipOrganization = ViewBindings.findChildViewById(rootView, id);
      if (chipOrganization == null) {
        break missingId;
      }

      id = R.id.chipStatus;
      Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.chipTanggal;
      Chip chipTanggal = ViewBindings.findChildViewById(rootView, id);
      if (chipTanggal == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      // Required like every other view: a layout variant without imgWarning makes bind throw
      // rather than leave the field null.
      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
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

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Last in the chain, so reaching the constructor below means all fourteen lookups succeeded.
      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException even though all lookups passed.
      return new ActivityEvaluasiModulBinding((RelativeLayout) rootView, appBar, chipCompany,
          chipGroupStatus, chipNama, chipOrganization, chipStatus, chipTanggal, fab, hsv, imgWarning,
          myRecyclerView, swiperefresh, toolbarLayout, txtEmptyList);
    }
    // getResourceName maps the failing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
