/*
 * Binds the views of the akun_fragment_layout layout resource to typed, non-null fields, so
 * callers can reach them without their own findViewById calls. A caller gets an instance from
 * inflate, which inflates the layout and may attach it to a parent, or from bind, when the view
 * tree already exists; both paths end in bind. bind looks up each child id in a fixed order and
 * calls the private constructor only when every lookup succeeds. The first missing id stops the
 * lookups and raises a NullPointerException naming that id's resource, so a built binding never
 * holds null. getRoot returns the top view, which is also the view held in akunAdminFragment.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.slider.RangeSlider;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances cannot change: every field is final and set once by the constructor, so binding a
 * different view tree means making a new instance through inflate or bind.
 */
public final class AkunFragmentLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is private and exposed through getRoot, which narrows
   * ViewBinding's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to RelativeLayout for this field instead
   * of searching the children for it.
   */
  @NonNull
  public final RelativeLayout akunAdminFragment;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Chronometer cronometer;

  @NonNull
  public final CardView cvEmptyNews;

  @NonNull
  public final CardView headerJam;

  @NonNull
  public final CardView headerProfile;

  @NonNull
  public final ImageView icBarcode;

  @NonNull
  public final ImageView icNews;

  @NonNull
  public final ImageView imgCal;

  @NonNull
  public final ImageView imgIsLeader;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout mLayoutMain;

  @NonNull
  public final TextView mTxtJabatan;

  @NonNull
  public final TextView mTxtName;

  @NonNull
  public final ImageView navMenuItemArrow1;

  /**
   * Typed as the hdodenhof CircleImageView, so the layout's view with this id must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Material RangeSlider, under the same class rule: a view of another class with this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RecyclerView recycleViewNews;

  @NonNull
  public final RelativeLayout relativeLayoutNews;

  @NonNull
  public final RelativeLayout rlEmptyNews;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDates;

  @NonNull
  public final TextView txtJadwalJamKerja;

  @NonNull
  public final TextView txtJamAbsenIN;

  @NonNull
  public final TextView txtJamAbsenOUT;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtSeeAllNews;

  @NonNull
  public final TextView txtTitleNewsEmpty;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final TextView txtVersions;

  @NonNull
  public final TextView txtgmt;

  private AkunFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout akunAdminFragment, @NonNull ConstraintLayout constraintLayout,
      @NonNull Chronometer cronometer, @NonNull CardView cvEmptyNews, @NonNull CardView headerJam,
      @NonNull CardView headerProfile, @NonNull ImageView icBarcode, @NonNull ImageView icNews,
      @NonNull ImageView imgCal, @NonNull ImageView imgIsLeader, @NonNull ImageView imgSetting,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout mLayoutMain, @NonNull TextView mTxtJabatan,
      @NonNull TextView mTxtName, @NonNull ImageView navMenuItemArrow1,
      @NonNull CircleImageView profileImage, @NonNull RangeSlider rangeSlider,
      @NonNull RecyclerView recycleViewNews, @NonNull RelativeLayout relativeLayoutNews,
      @NonNull RelativeLayout rlEmptyNews, @NonNull RecyclerView rvMenu,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textView52,
      @NonNull TextView textView55, @NonNull TextView txtCompanyName, @NonNull TextView txtDates,
      @NonNull TextView txtJadwalJamKerja, @NonNull TextView txtJamAbsenIN,
      @NonNull TextView txtJamAbsenOUT, @NonNull TextView txtLevel, @NonNull TextView txtSeeAllNews,
      @NonNull TextView txtTitleNewsEmpty, @NonNull TextView txtVersion,
      @NonNull TextView txtVersions, @NonNull TextView txtgmt) {
    // Plain reference assignments: each field points at the live view inside the inflated tree, so
    // changes made through a field show on that tree.
    this.rootView = rootView;
    this.akunAdminFragment = akunAdminFragment;
    this.constraintLayout = constraintLayout;
    this.cronometer = cronometer;
    this.cvEmptyNews = cvEmptyNews;
    this.headerJam = headerJam;
    this.headerProfile = headerProfile;
    this.icBarcode = icBarcode;
    this.icNews = icNews;
    this.imgCal = imgCal;
    this.imgIsLeader = imgIsLeader;
    this.imgSetting = imgSetting;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.mLayoutMain = mLayoutMain;
    this.mTxtJabatan = mTxtJabatan;
    this.mTxtName = mTxtName;
    this.navMenuItemArrow1 = navMenuItemArrow1;
    this.profileImage = profileImage;
    this.rangeSlider = rangeSlider;
    this.recycleViewNews = recycleViewNews;
    this.relativeLayoutNews = relativeLayoutNews;
    this.rlEmptyNews = rlEmptyNews;
    this.rvMenu = rvMenu;
    this.swiperefresh = swiperefresh;
    this.textView52 = textView52;
    this.textView55 = textView55;
    this.txtCompanyName = txtCompanyName;
    this.txtDates = txtDates;
    this.txtJadwalJamKerja = txtJadwalJamKerja;
    this.txtJamAbsenIN = txtJamAbsenIN;
    this.txtJamAbsenOUT = txtJamAbsenOUT;
    this.txtLevel = txtLevel;
    this.txtSeeAllNews = txtSeeAllNews;
    this.txtTitleNewsEmpty = txtTitleNewsEmpty;
    this.txtVersion = txtVersion;
    this.txtVersions = txtVersions;
    this.txtgmt = txtgmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, so repeated calls give the same view object.
    return rootView;
  }

  @NonNull
  public static AkunFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has nothing to build layout params from and the
    // layout_ attributes on the layout's root are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AkunFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, which is what bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.akun_fragment_layout, parent, false);
    // Attaching is done by hand afterwards; attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes when the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Does no inflating of its own, so it can bind a tree inflated elsewhere, as long as its root is
   * a RelativeLayout holding every required id.
   */
  @NonNull
  public static AkunFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // throw with id still holding the failed lookup's id. The label has the same name as the later
    // local String, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, not with the missing-view exception.
      RelativeLayout akunAdminFragment = (RelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss; for example, if both
      // cronometer and rangeSlider are absent, only cronometer's id is reported.
      id = R.id.constraintLayout;
      // findChildViewById searches the children of rootView and their descendants for the id and
      // returns null when none matches. Its result type comes from the assignment target, so a
      // view of the wrong class fails here with ClassCastException rather than giving null.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cronometer;
      Chronometer cronometer = ViewBindings.findChildViewById(rootView, id);
      if (cronometer == null) {
        break missingId;
      }

      id = R.id.cvEmptyNews;
      CardView cvEmptyNews = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyNews == null) {
        break missingId;
      }

      id = R.id.headerJam;
      CardView headerJam = ViewBindings.findChildViewById(rootView, id);
      if (headerJam == null) {
        break missingId;
      }

      id = R.id.header_profile;
      CardView headerProfile = ViewBindings.findChildViewById(rootView, id);
      if (headerProfile == null) {
        break missingId;
      }

      id = R.id.ic_barcode;
      ImageView icBarcode = ViewBindings.findChildViewById(rootView, id);
      if (icBarcode == null) {
        break missingId;
      }

      id = R.id.ic_news;
      ImageView icNews = ViewBindings.findChildViewById(rootView, id);
      if (icNews == null) {
        break missingId;
      }

      id = R.id.img_cal;
      ImageView imgCal = ViewBindings.findChildViewById(rootView, id);
      if (imgCal == null) {
        break missingId;
      }

      id = R.id.imgIsLeader;
      ImageView imgIsLeader = ViewBindings.findChildViewById(rootView, id);
      if (imgIsLeader == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.mLayoutMain;
      ConstraintLayout mLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMain == null) {
        break missingId;
      }

      id = R.id.mTxtJabatan;
      TextView mTxtJabatan = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJabatan == null) {
        break missingId;
      }

      id = R.id.mTxtName;
      TextView mTxtName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtName == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_arrow1;
      ImageView navMenuItemArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemArrow1 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The id's resource name here differs from the field name (profile_image against
      // profileImage), so searching the layout for the field name will not find this view.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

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

      id = R.id.relativeLayoutNews;
      RelativeLayout relativeLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNews == null) {
        break missingId;
      }

      id = R.id.rlEmptyNews;
      RelativeLayout rlEmptyNews = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyNews == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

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

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
        break missingId;
      }

      id = R.id.txtJadwalJamKerja;
      TextView txtJadwalJamKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtJadwalJamKerja == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenIN;
      TextView txtJamAbsenIN = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenIN == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenOUT;
      TextView txtJamAbsenOUT = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenOUT == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtSeeAllNews;
      TextView txtSeeAllNews = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAllNews == null) {
        break missingId;
      }

      id = R.id.txtTitleNewsEmpty;
      TextView txtTitleNewsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNewsEmpty == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.txtVersions;
      TextView txtVersions = ViewBindings.findChildViewById(rootView, id);
      if (txtVersions == null) {
        break missingId;
      }

      id = R.id.txtgmt;
      TextView txtgmt = ViewBindings.findChildViewById(rootView, id);
      if (txtgmt == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root goes in twice, as rootView and as
      // akunAdminFragment.
      return new AkunFragmentLayoutBinding((RelativeLayout) rootView, akunAdminFragment,
          constraintLayout, cronometer, cvEmptyNews, headerJam, headerProfile, icBarcode, icNews,
          imgCal, imgIsLeader, imgSetting, linearLayout, linearLayout3, mLayoutMain, mTxtJabatan,
          mTxtName, navMenuItemArrow1, profileImage, rangeSlider, recycleViewNews,
          relativeLayoutNews, rlEmptyNews, rvMenu, swiperefresh, textView52, textView55,
          txtCompanyName, txtDates, txtJadwalJamKerja, txtJamAbsenIN, txtJamAbsenOUT, txtLevel,
          txtSeeAllNews, txtTitleNewsEmpty, txtVersion, txtVersions, txtgmt);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the missing entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view only; no binding is returned, so a caller never holds a
    // partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
