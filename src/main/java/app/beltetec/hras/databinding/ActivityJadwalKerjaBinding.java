/*
 * Wraps the views of the activity_jadwal_kerja layout in one object, so callers reach the
 * calendar, chips, list and status views through typed fields instead of id lookups. Both inflate
 * overloads hand the inflated root to bind. bind looks up each of the nineteen required child
 * views by id in a fixed order, then passes them, with the root cast to CoordinatorLayout, to the
 * private constructor. Since the constructor is private, every instance comes from bind and has
 * all fields non-null. A layout lacking any of these ids makes bind throw rather than return a
 * partly filled binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ActivityJadwalKerjaBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, typed as CoordinatorLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor from a bind lookup and, being
   * final, keeps pointing at the same view for the binding's lifetime; none is null because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final Chip chipCompany;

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
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView imgSearchFilter;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final RelativeLayout rlJadwal;

  @NonNull
  public final RelativeLayout rlkosong;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtEmptyList;

  /**
   * Stores the arguments unchanged and checks nothing itself, so the non-null guarantee rests on
   * bind being its only caller.
   */
  private ActivityJadwalKerjaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialCalendarView calendarView,
      @NonNull Chip chipCompany, @NonNull ChipGroup chipGroupStatus, @NonNull Chip chipNama,
      @NonNull Chip chipOrganization, @NonNull Chip chipStatus, @NonNull Chip chipTanggal,
      @NonNull HorizontalScrollView hsv, @NonNull ImageView imgSearchFilter,
      @NonNull ImageView imgWarning, @NonNull ProgressBar loading, @NonNull CardView mLayoutImages,
      @NonNull RecyclerView myRecyclerView, @NonNull RelativeLayout rlJadwal,
      @NonNull RelativeLayout rlkosong, @NonNull TextView textNoInternet,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calendarView = calendarView;
    this.chipCompany = chipCompany;
    this.chipGroupStatus = chipGroupStatus;
    this.chipNama = chipNama;
    this.chipOrganization = chipOrganization;
    this.chipStatus = chipStatus;
    this.chipTanggal = chipTanggal;
    this.hsv = hsv;
    this.imgSearchFilter = imgSearchFilter;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.mLayoutImages = mLayoutImages;
    this.myRecyclerView = myRecyclerView;
    this.rlJadwal = rlJadwal;
    this.rlkosong = rlkosong;
    this.textNoInternet = textNoInternet;
    this.toolbarLayout = toolbarLayout;
    this.txtEmptyList = txtEmptyList;
  }

  /**
   * Returns the exact view bind received, so the root and every field view belong to one
   * hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a layout with no parent: parent is null and nothing is attached, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityJadwalKerjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * with addView.
   */
  @NonNull
  public static ActivityJadwalKerjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false still lets the inflater build layout params from
    // parent, but returns the layout's own root rather than parent, which bind needs in order to
    // find the ids and cast the root.
    View root = inflater.inflate(R.layout.activity_jadwal_kerja, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params already set during
      // inflation.
      parent.addView(root);
    }
    // A missing id therefore surfaces here as the exception from bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child view by id in field order, and the first failed lookup stops the rest, so
   * only one id is reported even if several are missing. Example: if chipNama and hsv were both
   * absent, the message names chipNama because its lookup runs first.
   */
  @NonNull
  public static ActivityJadwalKerjaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the failing resource id; the block itself never completes normally because it ends in a
    // return.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.img_search_filter;
      ImageView imgSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchFilter == null) {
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

      id = R.id.rlJadwal;
      RelativeLayout rlJadwal = ViewBindings.findChildViewById(rootView, id);
      if (rlJadwal == null) {
        break missingId;
      }

      id = R.id.rlkosong;
      RelativeLayout rlkosong = ViewBindings.findChildViewById(rootView, id);
      if (rlkosong == null) {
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

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a CoordinatorLayout, since bind accepts any View.
      return new ActivityJadwalKerjaBinding((CoordinatorLayout) rootView, appBar, calendarView,
          chipCompany, chipGroupStatus, chipNama, chipOrganization, chipStatus, chipTanggal, hsv,
          imgSearchFilter, imgWarning, loading, mLayoutImages, myRecyclerView, rlJadwal, rlkosong,
          textNoInternet, toolbarLayout, txtEmptyList);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "app.beltetec.hras:id/calendarView", so the message names the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout mismatch
    // propagates out of bind unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
