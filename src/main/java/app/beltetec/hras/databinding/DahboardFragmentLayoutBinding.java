/*
 * Holds typed references to the views of the dashboard layout resource, so a caller can reach each
 * one without doing its own lookups. A caller starts with one of the two inflate methods, which
 * inflate R.layout.dahboard_fragment_layout and pass the root to bind. A caller can also call bind
 * directly on a view tree that is already inflated. bind looks up each required id in a fixed
 * order, and only when all 76 are found does it pass them to the private constructor, which stores
 * them in final fields. The first missing id stops the lookups with a NullPointerException that
 * names that id, so a caller never receives a partly filled binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.slider.RangeSlider;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot. Each instance is
 * immutable once built: every field is final and is set once in the constructor.
 */
public final class DahboardFragmentLayoutBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to CoordinatorLayout. It is private and is exposed
   * only through getRoot, so callers cannot replace it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.app_bar. The field name differs from the id, so a search of the layout for
   * the field name will not find the id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cvEmptyBirthday;

  @NonNull
  public final CardView cvEmptyCoworker;

  @NonNull
  public final CardView cvEmptyNews;

  @NonNull
  public final CardView cvInfoInsurance;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Filled from R.id.ic_birthday, not from an id spelled like the field.
   */
  @NonNull
  public final ImageView icBirthday;

  /**
   * Filled from R.id.ic_news. The same rule holds here: the layout id uses the underscore form.
   */
  @NonNull
  public final ImageView icNews;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout element with this id
   * must be that class or a subclass. A plain ImageView there would make bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView5Cuti;

  @NonNull
  public final ImageView imageView5Lembur;

  @NonNull
  public final ImageView imageView5SP;

  @NonNull
  public final ImageView imageView5Tugas;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView6Cuti;

  @NonNull
  public final ImageView imageView6Lembur;

  @NonNull
  public final ImageView imageView6SP;

  @NonNull
  public final ImageView imageView6Tugas;

  @NonNull
  public final ImageView imgCS;

  /**
   * Filled from R.id.img_cal. Renaming that id in the layout means this field and its lookup in
   * bind must change to match.
   */
  @NonNull
  public final ImageView imgCal;

  @NonNull
  public final ImageView imgInsuranceStatus;

  /**
   * Filled from R.id.img_setting, which is another field whose name is the camel-case form of an
   * underscore id.
   */
  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout llCutiDiterima;

  @NonNull
  public final LinearLayout llCutiDitolak;

  @NonNull
  public final LinearLayout llLemburDiterima;

  @NonNull
  public final LinearLayout llLemburDitolak;

  @NonNull
  public final CardView mLayoutCuti;

  /**
   * A NestedScrollView, so the layout element with id mLayoutMain must be that class. The other
   * ids found beneath rootView may sit inside it, because the lookups in bind search the whole
   * tree and not just the direct children.
   */
  @NonNull
  public final NestedScrollView mLayoutMain;

  @NonNull
  public final CardView mLayoutOvertime;

  @NonNull
  public final CardView mLayoutTelat;

  @NonNull
  public final CardView mLayoutTugas;

  @NonNull
  public final CardView mLayoutWarning;

  @NonNull
  public final TextView mTitleNews;

  @NonNull
  public final TextView mTxtCutiDiterima;

  @NonNull
  public final TextView mTxtCutiDitolak;

  @NonNull
  public final TextView mTxtCutiTotal;

  @NonNull
  public final TextView mTxtLemburDiterima;

  @NonNull
  public final TextView mTxtLemburDitolak;

  @NonNull
  public final TextView mTxtTotalLembur;

  @NonNull
  public final TextView mTxtTotalSurat;

  @NonNull
  public final TextView mTxtTotalTelat;

  @NonNull
  public final TextView mTxtTotalTugas;

  /**
   * A Material RangeSlider. The element in the layout must be that type, or the typed assignment
   * in bind fails.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RecyclerView recycleViewNews;

  @NonNull
  public final RecyclerView recycleViewRekanKerja;

  /**
   * The field keeps the exact spelling of its id, recyclerViewBirthaday. Correcting the spelling
   * in only one place would break the lookup in bind.
   */
  @NonNull
  public final RecyclerView recyclerViewBirthaday;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutNews;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlEmptyBirthday;

  @NonNull
  public final RelativeLayout rlEmptyCoworker;

  @NonNull
  public final RelativeLayout rlEmptyNews;

  @NonNull
  public final RelativeLayout rlHai;

  /**
   * A SwipeRefreshLayout found by id like the other views. It is not the root; the root is always
   * the CoordinatorLayout held in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView53Cuti;

  @NonNull
  public final TextView textView53Lembur;

  @NonNull
  public final TextView textView53SP;

  @NonNull
  public final TextView textView53Tugas;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView titleRekanKerja;

  /**
   * Filled from R.id.toolbar_layout and typed as the Material CollapsingToolbarLayout.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtHaiName;

  @NonNull
  public final TextView txtInsurance;

  @NonNull
  public final TextView txtLihatSemuaRekanKerja;

  @NonNull
  public final TextView txtSeeAllBirthday;

  @NonNull
  public final TextView txtSeeAllNews;

  @NonNull
  public final TextView txtTitleBirthday;

  @NonNull
  public final TextView txtTitleBirthdayEmpty;

  @NonNull
  public final TextView txtTitleNewsEmpty;

  @NonNull
  public final TextView txtWelcome;

  /**
   * The constructor is private, so an instance can only come from bind, after every argument has
   * been checked as non-null there. It assigns each parameter to its field and does no checks of
   * its own. The parameter order must match the argument order in the call at the end of bind;
   * swapping two views of the same type would compile but would wire the wrong view to a field.
   */
  private DahboardFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cvEmptyBirthday,
      @NonNull CardView cvEmptyCoworker, @NonNull CardView cvEmptyNews,
      @NonNull CardView cvInfoInsurance, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView icBirthday, @NonNull ImageView icNews, @NonNull CircleImageView imageProfile,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView5Cuti,
      @NonNull ImageView imageView5Lembur, @NonNull ImageView imageView5SP,
      @NonNull ImageView imageView5Tugas, @NonNull ImageView imageView6,
      @NonNull ImageView imageView6Cuti, @NonNull ImageView imageView6Lembur,
      @NonNull ImageView imageView6SP, @NonNull ImageView imageView6Tugas, @NonNull ImageView imgCS,
      @NonNull ImageView imgCal, @NonNull ImageView imgInsuranceStatus, @NonNull ImageView imgSetting,
      @NonNull LinearLayout llCutiDiterima, @NonNull LinearLayout llCutiDitolak,
      @NonNull LinearLayout llLemburDiterima, @NonNull LinearLayout llLemburDitolak,
      @NonNull CardView mLayoutCuti, @NonNull NestedScrollView mLayoutMain,
      @NonNull CardView mLayoutOvertime, @NonNull CardView mLayoutTelat, @NonNull CardView mLayoutTugas,
      @NonNull CardView mLayoutWarning, @NonNull TextView mTitleNews,
      @NonNull TextView mTxtCutiDiterima, @NonNull TextView mTxtCutiDitolak,
      @NonNull TextView mTxtCutiTotal, @NonNull TextView mTxtLemburDiterima,
      @NonNull TextView mTxtLemburDitolak, @NonNull TextView mTxtTotalLembur,
      @NonNull TextView mTxtTotalSurat, @NonNull TextView mTxtTotalTelat,
      @NonNull TextView mTxtTotalTugas, @NonNull RangeSlider rangeSlider,
      @NonNull RecyclerView recycleViewNews, @NonNull RecyclerView recycleViewRekanKerja,
      @NonNull RecyclerView recyclerViewBirthaday, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayoutNews, @NonNull RelativeLayout rlCustomerService,
      @NonNull RelativeLayout rlEmptyBirthday, @NonNull RelativeLayout rlEmptyCoworker,
      @NonNull RelativeLayout rlEmptyNews, @NonNull RelativeLayout rlHai,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textView52,
      @NonNull TextView textView53, @NonNull TextView textView53Cuti, @NonNull TextView textView53Lembur,
      @NonNull TextView textView53SP, @NonNull TextView textView53Tugas, @NonNull TextView textView57,
      @NonNull TextView textView58, @NonNull TextView titleRekanKerja,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtCompanyName,
      @NonNull TextView txtHaiName, @NonNull TextView txtInsurance,
      @NonNull TextView txtLihatSemuaRekanKerja, @NonNull TextView txtSeeAllBirthday,
      @NonNull TextView txtSeeAllNews, @NonNull TextView txtTitleBirthday,
      @NonNull TextView txtTitleBirthdayEmpty, @NonNull TextView txtTitleNewsEmpty,
      @NonNull TextView txtWelcome) {
    // Stores the root first. Nothing reads the fields during construction, so the order of these
    // assignments has no effect.
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvEmptyBirthday = cvEmptyBirthday;
    this.cvEmptyCoworker = cvEmptyCoworker;
    this.cvEmptyNews = cvEmptyNews;
    this.cvInfoInsurance = cvInfoInsurance;
    this.horizontalScrollView = horizontalScrollView;
    this.icBirthday = icBirthday;
    this.icNews = icNews;
    this.imageProfile = imageProfile;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView5Cuti = imageView5Cuti;
    this.imageView5Lembur = imageView5Lembur;
    this.imageView5SP = imageView5SP;
    this.imageView5Tugas = imageView5Tugas;
    this.imageView6 = imageView6;
    this.imageView6Cuti = imageView6Cuti;
    this.imageView6Lembur = imageView6Lembur;
    this.imageView6SP = imageView6SP;
    this.imageView6Tugas = imageView6Tugas;
    this.imgCS = imgCS;
    this.imgCal = imgCal;
    this.imgInsuranceStatus = imgInsuranceStatus;
    this.imgSetting = imgSetting;
    this.llCutiDiterima = llCutiDiterima;
    this.llCutiDitolak = llCutiDitolak;
    this.llLemburDiterima = llLemburDiterima;
    this.llLemburDitolak = llLemburDitolak;
    this.mLayoutCuti = mLayoutCuti;
    this.mLayoutMain = mLayoutMain;
    this.mLayoutOvertime = mLayoutOvertime;
    this.mLayoutTelat = mLayoutTelat;
    this.mLayoutTugas = mLayoutTugas;
    this.mLayoutWarning = mLayoutWarning;
    this.mTitleNews = mTitleNews;
    this.mTxtCutiDiterima = mTxtCutiDiterima;
    this.mTxtCutiDitolak = mTxtCutiDitolak;
    this.mTxtCutiTotal = mTxtCutiTotal;
    this.mTxtLemburDiterima = mTxtLemburDiterima;
    this.mTxtLemburDitolak = mTxtLemburDitolak;
    this.mTxtTotalLembur = mTxtTotalLembur;
    this.mTxtTotalSurat = mTxtTotalSurat;
    this.mTxtTotalTelat = mTxtTotalTelat;
    this.mTxtTotalTugas = mTxtTotalTugas;
    this.rangeSlider = rangeSlider;
    this.recycleViewNews = recycleViewNews;
    this.recycleViewRekanKerja = recycleViewRekanKerja;
    this.recyclerViewBirthaday = recyclerViewBirthaday;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutNews = relativeLayoutNews;
    this.rlCustomerService = rlCustomerService;
    this.rlEmptyBirthday = rlEmptyBirthday;
    this.rlEmptyCoworker = rlEmptyCoworker;
    this.rlEmptyNews = rlEmptyNews;
    this.rlHai = rlHai;
    this.swiperefresh = swiperefresh;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView53Cuti = textView53Cuti;
    this.textView53Lembur = textView53Lembur;
    this.textView53SP = textView53SP;
    this.textView53Tugas = textView53Tugas;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.titleRekanKerja = titleRekanKerja;
    this.toolbarLayout = toolbarLayout;
    this.txtCompanyName = txtCompanyName;
    this.txtHaiName = txtHaiName;
    this.txtInsurance = txtInsurance;
    this.txtLihatSemuaRekanKerja = txtLihatSemuaRekanKerja;
    this.txtSeeAllBirthday = txtSeeAllBirthday;
    this.txtSeeAllNews = txtSeeAllNews;
    this.txtTitleBirthday = txtTitleBirthday;
    this.txtTitleBirthdayEmpty = txtTitleBirthdayEmpty;
    this.txtTitleNewsEmpty = txtTitleNewsEmpty;
    this.txtWelcome = txtWelcome;
  }

  /**
   * Returns the same CoordinatorLayout object that bind was given, which is the top of the tree
   * that every other field points into. Because the return type narrows the ViewBinding result, no
   * cast is needed when the caller wants CoordinatorLayout methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. As LayoutInflater does with a null root, layout
   * parameters declared on the root element are not resolved against any container. A caller that
   * needs those parameters should use the three-argument form.
   */
  @NonNull
  public static DahboardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, not just a default. With a null parent, true would reach
    // parent.addView in the overload and throw.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, because addView is
   * then called on it directly. When attachToParent is false, parent may be null and is only used
   * for layout parameters.
   */
  @NonNull
  public static DahboardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attaching is always false at this point. The root's
    // layout parameters are therefore built for that parent type while the view is still detached;
    // attaching is done on its own step just below.
    View root = inflater.inflate(R.layout.dahboard_fragment_layout, parent, false);
    // Attaches only on request. Either way, the returned binding wraps the inflated root and not
    // the parent, so getRoot never returns the container.
    if (attachToParent) {
      // This runs before bind, so a missing id in the layout throws after the root is already
      // added to the parent. The caller is left with the view attached but with no binding.
      parent.addView(root);
    }
    // Any failure to find an id surfaces from this call as a NullPointerException. Inflation
    // errors come from the inflate call above instead.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 76 ids, whether it came from the inflate methods or from
   * elsewhere. rootView must itself be a CoordinatorLayout, because it is cast to that type at the
   * end. The ids are checked in the fixed order below, so the one reported is the first missing
   * one in that order, even if later ones are also absent.
   */
  @NonNull
  public static DahboardFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break out of this labelled block jumps straight to the message-building code after it,
    // carrying whatever id was last stored. The only other way out of the block is the return at
    // its end.
    missingId: {
      // The id is stored before each lookup, not after, so that at a break it already holds the id
      // that failed. For example, if app_bar is found and cvEmptyBirthday is not, id equals
      // R.id.cvEmptyBirthday when the break runs, and no later lookup is attempted.
      id = R.id.app_bar;
      // The result is typed by the variable it is assigned to. If a view with this id exists but
      // is not an AppBarLayout, a ClassCastException is thrown here instead of the missing-view
      // error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cvEmptyBirthday;
      CardView cvEmptyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyBirthday == null) {
        break missingId;
      }

      id = R.id.cvEmptyCoworker;
      CardView cvEmptyCoworker = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyCoworker == null) {
        break missingId;
      }

      id = R.id.cvEmptyNews;
      CardView cvEmptyNews = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyNews == null) {
        break missingId;
      }

      id = R.id.cvInfoInsurance;
      CardView cvInfoInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoInsurance == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ic_birthday;
      ImageView icBirthday = ViewBindings.findChildViewById(rootView, id);
      if (icBirthday == null) {
        break missingId;
      }

      id = R.id.ic_news;
      ImageView icNews = ViewBindings.findChildViewById(rootView, id);
      if (icNews == null) {
        break missingId;
      }

      // This is one of the few lookups whose type comes from a third-party library. The layout
      // element must be a CircleImageView for the assignment to succeed.
      id = R.id.imageProfile;
      CircleImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView5Cuti;
      ImageView imageView5Cuti = ViewBindings.findChildViewById(rootView, id);
      if (imageView5Cuti == null) {
        break missingId;
      }

      id = R.id.imageView5Lembur;
      ImageView imageView5Lembur = ViewBindings.findChildViewById(rootView, id);
      if (imageView5Lembur == null) {
        break missingId;
      }

      id = R.id.imageView5SP;
      ImageView imageView5SP = ViewBindings.findChildViewById(rootView, id);
      if (imageView5SP == null) {
        break missingId;
      }

      id = R.id.imageView5Tugas;
      ImageView imageView5Tugas = ViewBindings.findChildViewById(rootView, id);
      if (imageView5Tugas == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView6Cuti;
      ImageView imageView6Cuti = ViewBindings.findChildViewById(rootView, id);
      if (imageView6Cuti == null) {
        break missingId;
      }

      id = R.id.imageView6Lembur;
      ImageView imageView6Lembur = ViewBindings.findChildViewById(rootView, id);
      if (imageView6Lembur == null) {
        break missingId;
      }

      id = R.id.imageView6SP;
      ImageView imageView6SP = ViewBindings.findChildViewById(rootView, id);
      if (imageView6SP == null) {
        break missingId;
      }

      id = R.id.imageView6Tugas;
      ImageView imageView6Tugas = ViewBindings.findChildViewById(rootView, id);
      if (imageView6Tugas == null) {
        break missingId;
      }

      id = R.id.imgCS;
      ImageView imgCS = ViewBindings.findChildViewById(rootView, id);
      if (imgCS == null) {
        break missingId;
      }

      // The snake-case resource id is looked up here and stored in the camel-case variable imgCal.
      id = R.id.img_cal;
      ImageView imgCal = ViewBindings.findChildViewById(rootView, id);
      if (imgCal == null) {
        break missingId;
      }

      id = R.id.imgInsuranceStatus;
      ImageView imgInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.llCutiDiterima;
      LinearLayout llCutiDiterima = ViewBindings.findChildViewById(rootView, id);
      if (llCutiDiterima == null) {
        break missingId;
      }

      id = R.id.llCutiDitolak;
      LinearLayout llCutiDitolak = ViewBindings.findChildViewById(rootView, id);
      if (llCutiDitolak == null) {
        break missingId;
      }

      id = R.id.llLemburDiterima;
      LinearLayout llLemburDiterima = ViewBindings.findChildViewById(rootView, id);
      if (llLemburDiterima == null) {
        break missingId;
      }

      id = R.id.llLemburDitolak;
      LinearLayout llLemburDitolak = ViewBindings.findChildViewById(rootView, id);
      if (llLemburDitolak == null) {
        break missingId;
      }

      id = R.id.mLayoutCuti;
      CardView mLayoutCuti = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCuti == null) {
        break missingId;
      }

      // A view nested inside this scroll view is still found by its own lookup, because each
      // search covers the whole tree beneath rootView.
      id = R.id.mLayoutMain;
      NestedScrollView mLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMain == null) {
        break missingId;
      }

      id = R.id.mLayoutOvertime;
      CardView mLayoutOvertime = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutOvertime == null) {
        break missingId;
      }

      id = R.id.mLayoutTelat;
      CardView mLayoutTelat = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTelat == null) {
        break missingId;
      }

      id = R.id.mLayoutTugas;
      CardView mLayoutTugas = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTugas == null) {
        break missingId;
      }

      id = R.id.mLayoutWarning;
      CardView mLayoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutWarning == null) {
        break missingId;
      }

      id = R.id.mTitleNews;
      TextView mTitleNews = ViewBindings.findChildViewById(rootView, id);
      if (mTitleNews == null) {
        break missingId;
      }

      id = R.id.mTxtCutiDiterima;
      TextView mTxtCutiDiterima = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCutiDiterima == null) {
        break missingId;
      }

      id = R.id.mTxtCutiDitolak;
      TextView mTxtCutiDitolak = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCutiDitolak == null) {
        break missingId;
      }

      id = R.id.mTxtCutiTotal;
      TextView mTxtCutiTotal = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCutiTotal == null) {
        break missingId;
      }

      id = R.id.mTxtLemburDiterima;
      TextView mTxtLemburDiterima = ViewBindings.findChildViewById(rootView, id);
      if (mTxtLemburDiterima == null) {
        break missingId;
      }

      id = R.id.mTxtLemburDitolak;
      TextView mTxtLemburDitolak = ViewBindings.findChildViewById(rootView, id);
      if (mTxtLemburDitolak == null) {
        break missingId;
      }

      id = R.id.mTxtTotalLembur;
      TextView mTxtTotalLembur = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTotalLembur == null) {
        break missingId;
      }

      id = R.id.mTxtTotalSurat;
      TextView mTxtTotalSurat = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTotalSurat == null) {
        break missingId;
      }

      id = R.id.mTxtTotalTelat;
      TextView mTxtTotalTelat = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTotalTelat == null) {
        break missingId;
      }

      id = R.id.mTxtTotalTugas;
      TextView mTxtTotalTugas = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTotalTugas == null) {
        break missingId;
      }

      // Failing at this point means the layout has no RangeSlider with this id, even though every
      // earlier view in the order has already been found.
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recycleViewNews;
      RecyclerView recycleViewNews = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewNews == null) {
        break missingId;
      }

      id = R.id.recycleViewRekanKerja;
      RecyclerView recycleViewRekanKerja = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRekanKerja == null) {
        break missingId;
      }

      id = R.id.recyclerViewBirthaday;
      RecyclerView recyclerViewBirthaday = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBirthaday == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNews;
      RelativeLayout relativeLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNews == null) {
        break missingId;
      }

      id = R.id.rlCustomerService;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rlEmptyBirthday;
      RelativeLayout rlEmptyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyBirthday == null) {
        break missingId;
      }

      id = R.id.rlEmptyCoworker;
      RelativeLayout rlEmptyCoworker = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyCoworker == null) {
        break missingId;
      }

      id = R.id.rlEmptyNews;
      RelativeLayout rlEmptyNews = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyNews == null) {
        break missingId;
      }

      id = R.id.rlHai;
      RelativeLayout rlHai = ViewBindings.findChildViewById(rootView, id);
      if (rlHai == null) {
        break missingId;
      }

      // The swipe-refresh container is checked like any other required view; none of the 76 is
      // optional, so none is allowed to be null.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView53Cuti;
      TextView textView53Cuti = ViewBindings.findChildViewById(rootView, id);
      if (textView53Cuti == null) {
        break missingId;
      }

      id = R.id.textView53Lembur;
      TextView textView53Lembur = ViewBindings.findChildViewById(rootView, id);
      if (textView53Lembur == null) {
        break missingId;
      }

      id = R.id.textView53SP;
      TextView textView53SP = ViewBindings.findChildViewById(rootView, id);
      if (textView53SP == null) {
        break missingId;
      }

      id = R.id.textView53Tugas;
      TextView textView53Tugas = ViewBindings.findChildViewById(rootView, id);
      if (textView53Tugas == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.titleRekanKerja;
      TextView titleRekanKerja = ViewBindings.findChildViewById(rootView, id);
      if (titleRekanKerja == null) {
        break missingId;
      }

      // The last of the snake-case ids in the order. Its variable is toolbarLayout.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtHaiName;
      TextView txtHaiName = ViewBindings.findChildViewById(rootView, id);
      if (txtHaiName == null) {
        break missingId;
      }

      id = R.id.txtInsurance;
      TextView txtInsurance = ViewBindings.findChildViewById(rootView, id);
      if (txtInsurance == null) {
        break missingId;
      }

      id = R.id.txtLihatSemuaRekanKerja;
      TextView txtLihatSemuaRekanKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtLihatSemuaRekanKerja == null) {
        break missingId;
      }

      id = R.id.txtSeeAllBirthday;
      TextView txtSeeAllBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAllBirthday == null) {
        break missingId;
      }

      id = R.id.txtSeeAllNews;
      TextView txtSeeAllNews = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAllNews == null) {
        break missingId;
      }

      id = R.id.txtTitleBirthday;
      TextView txtTitleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBirthday == null) {
        break missingId;
      }

      id = R.id.txtTitleBirthdayEmpty;
      TextView txtTitleBirthdayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBirthdayEmpty == null) {
        break missingId;
      }

      id = R.id.txtTitleNewsEmpty;
      TextView txtTitleNewsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNewsEmpty == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means all 76 views were found, and the
      // block ends in the return below.
      id = R.id.txtWelcome;
      TextView txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      // The cast is unchecked until it runs, so a root of another type throws a ClassCastException
      // here, after every lookup has already succeeded. The arguments follow the constructor's
      // parameter order exactly.
      return new DahboardFragmentLayoutBinding((CoordinatorLayout) rootView, appBar, cvEmptyBirthday,
          cvEmptyCoworker, cvEmptyNews, cvInfoInsurance, horizontalScrollView, icBirthday, icNews,
          imageProfile, imageView4, imageView5, imageView5Cuti, imageView5Lembur, imageView5SP,
          imageView5Tugas, imageView6, imageView6Cuti, imageView6Lembur, imageView6SP,
          imageView6Tugas, imgCS, imgCal, imgInsuranceStatus, imgSetting, llCutiDiterima,
          llCutiDitolak, llLemburDiterima, llLemburDitolak, mLayoutCuti, mLayoutMain,
          mLayoutOvertime, mLayoutTelat, mLayoutTugas, mLayoutWarning, mTitleNews, mTxtCutiDiterima,
          mTxtCutiDitolak, mTxtCutiTotal, mTxtLemburDiterima, mTxtLemburDitolak, mTxtTotalLembur,
          mTxtTotalSurat, mTxtTotalTelat, mTxtTotalTugas, rangeSlider, recycleViewNews,
          recycleViewRekanKerja, recyclerViewBirthaday, relativeLayout, relativeLayoutNews,
          rlCustomerService, rlEmptyBirthday, rlEmptyCoworker, rlEmptyNews, rlHai, swiperefresh,
          textView52, textView53, textView53Cuti, textView53Lembur, textView53SP, textView53Tugas,
          textView57, textView58, titleRekanKerja, toolbarLayout, txtCompanyName, txtHaiName,
          txtInsurance, txtLihatSemuaRekanKerja, txtSeeAllBirthday, txtSeeAllNews, txtTitleBirthday,
          txtTitleBirthdayEmpty, txtTitleNewsEmpty, txtWelcome);
    }
    // Turns the numeric id into its resource name so the message can be read. For example, if
    // txtWelcome is absent, the message reads "Missing required view with ID:
    // app.beltetec.hras:id/txtWelcome".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id always holds a real resource id from R and never a
    // leftover value. The binding is never built in this case; the caller gets the exception
    // instead of a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
