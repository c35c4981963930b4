/*
 * Holds typed references to the root and 36 child views of R.layout.fragment_summary, so callers
 * can reach them without their own findViewById calls. Both inflate overloads inflate the layout
 * and hand the new root to bind. bind looks up each child by id in a fixed order and throws on the
 * first one it cannot find. Only if every lookup succeeds does it call the private constructor, so
 * a returned binding never holds a null view. Views are looked up once, at bind time, and later
 * changes to the view tree are not reflected in these fields.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, so callers reach the root only through that method, typed
   * as CoordinatorLayout because bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set once by the constructor; since bind throws before
   * construction when any lookup fails, none of them is null on a returned binding.
   */
  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final RelativeLayout llHome;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout mLayoutClaim;

  @NonNull
  public final LinearLayout mLayoutCuti;

  @NonNull
  public final LinearLayout mLayoutCutix;

  @NonNull
  public final ScrollView mLayoutMain;

  @NonNull
  public final LinearLayout mLayoutOvertime;

  @NonNull
  public final LinearLayout mLayoutPinjaman;

  @NonNull
  public final RelativeLayout mLayoutTryAgain;

  @NonNull
  public final LinearLayout mLayoutWarning;

  @NonNull
  public final TextView mTxtEmpty;

  @NonNull
  public final TextView mTxtName;

  /**
   * The six profileImage fields come from ids spelled with an underscore, profile_image1 to
   * profile_image6, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final CircleImageView profileImage1;

  @NonNull
  public final CircleImageView profileImage2;

  @NonNull
  public final CircleImageView profileImage3;

  @NonNull
  public final CircleImageView profileImage4;

  @NonNull
  public final CircleImageView profileImage5;

  @NonNull
  public final CircleImageView profileImage6;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView txtCuti;

  @NonNull
  public final TextView txtKlaim;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtLemburTotal;

  @NonNull
  public final TextView txtLoan;

  @NonNull
  public final TextView txtPayout;

  @NonNull
  public final TextView txtSP;

  @NonNull
  public final TextView txtSisa;

  @NonNull
  public final TextView txtTelat;

  @NonNull
  public final TextView txtTelatTotal;

  /**
   * The five vw fields are typed as plain View, so only View methods are available on them unless
   * a caller casts.
   */
  @NonNull
  public final View vwDayoff;

  @NonNull
  public final View vwLoan;

  @NonNull
  public final View vwReimbursement;

  @NonNull
  public final View vwWOvertime;

  @NonNull
  public final View vwWarningLetter;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it; the constructor only stores references and checks nothing itself.
   */
  private FragmentSummaryBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgWarning,
      @NonNull RelativeLayout llHome, @NonNull ProgressBar loading,
      @NonNull LinearLayout mLayoutClaim, @NonNull LinearLayout mLayoutCuti,
      @NonNull LinearLayout mLayoutCutix, @NonNull ScrollView mLayoutMain,
      @NonNull LinearLayout mLayoutOvertime, @NonNull LinearLayout mLayoutPinjaman,
      @NonNull RelativeLayout mLayoutTryAgain, @NonNull LinearLayout mLayoutWarning,
      @NonNull TextView mTxtEmpty, @NonNull TextView mTxtName,
      @NonNull CircleImageView profileImage1, @NonNull CircleImageView profileImage2,
      @NonNull CircleImageView profileImage3, @NonNull CircleImageView profileImage4,
      @NonNull CircleImageView profileImage5, @NonNull CircleImageView profileImage6,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textNoInternet,
      @NonNull TextView txtCuti, @NonNull TextView txtKlaim, @NonNull TextView txtLembur,
      @NonNull TextView txtLemburTotal, @NonNull TextView txtLoan, @NonNull TextView txtPayout,
      @NonNull TextView txtSP, @NonNull TextView txtSisa, @NonNull TextView txtTelat,
      @NonNull TextView txtTelatTotal, @NonNull View vwDayoff, @NonNull View vwLoan,
      @NonNull View vwReimbursement, @NonNull View vwWOvertime, @NonNull View vwWarningLetter) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.llHome = llHome;
    this.loading = loading;
    this.mLayoutClaim = mLayoutClaim;
    this.mLayoutCuti = mLayoutCuti;
    this.mLayoutCutix = mLayoutCutix;
    this.mLayoutMain = mLayoutMain;
    this.mLayoutOvertime = mLayoutOvertime;
    this.mLayoutPinjaman = mLayoutPinjaman;
    this.mLayoutTryAgain = mLayoutTryAgain;
    this.mLayoutWarning = mLayoutWarning;
    this.mTxtEmpty = mTxtEmpty;
    this.mTxtName = mTxtName;
    this.profileImage1 = profileImage1;
    this.profileImage2 = profileImage2;
    this.profileImage3 = profileImage3;
    this.profileImage4 = profileImage4;
    this.profileImage5 = profileImage5;
    this.profileImage6 = profileImage6;
    this.swiperefresh = swiperefresh;
    this.textNoInternet = textNoInternet;
    this.txtCuti = txtCuti;
    this.txtKlaim = txtKlaim;
    this.txtLembur = txtLembur;
    this.txtLemburTotal = txtLemburTotal;
    this.txtLoan = txtLoan;
    this.txtPayout = txtPayout;
    this.txtSP = txtSP;
    this.txtSisa = txtSisa;
    this.txtTelat = txtTelat;
    this.txtTelatTotal = txtTelatTotal;
    this.vwDayoff = vwDayoff;
    this.vwLoan = vwLoan;
    this.vwReimbursement = vwReimbursement;
    this.vwWOvertime = vwWOvertime;
    this.vwWarningLetter = vwWarningLetter;
  }

  /**
   * Returns the same root object on every call; it is the view a fragment or activity would attach
   * or return as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; the caller must attach it.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // that suit the parent, while the add itself is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a missing child view in the inflated layout fails the same
    // way as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; the root must be a CoordinatorLayout and must
   * contain all 36 ids below, or this method throws.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block turns each failed lookup into a jump past the return to the throw below.
    // For example, if imgWarning and llHome are found but loading is not, id still holds
    // R.id.loading at the break, the message names loading, and none of the later lookups run.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id of the view that was
      // just found missing, not the previous one.
      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.llHome;
      RelativeLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mLayoutClaim;
      LinearLayout mLayoutClaim = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutClaim == null) {
        break missingId;
      }

      id = R.id.mLayoutCuti;
      LinearLayout mLayoutCuti = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCuti == null) {
        break missingId;
      }

      id = R.id.mLayoutCutix;
      LinearLayout mLayoutCutix = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCutix == null) {
        break missingId;
      }

      id = R.id.mLayoutMain;
      ScrollView mLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMain == null) {
        break missingId;
      }

      id = R.id.mLayoutOvertime;
      LinearLayout mLayoutOvertime = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutOvertime == null) {
        break missingId;
      }

      id = R.id.mLayoutPinjaman;
      LinearLayout mLayoutPinjaman = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutPinjaman == null) {
        break missingId;
      }

      id = R.id.mLayoutTryAgain;
      RelativeLayout mLayoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTryAgain == null) {
        break missingId;
      }

      id = R.id.mLayoutWarning;
      LinearLayout mLayoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutWarning == null) {
        break missingId;
      }

      id = R.id.mTxtEmpty;
      TextView mTxtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEmpty == null) {
        break missingId;
      }

      id = R.id.mTxtName;
      TextView mTxtName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtName == null) {
        break missingId;
      }

      // Here the resource id is profile_image1 while the local variable and field are
      // profileImage1; the same pattern holds through profile_image6.
      id = R.id.profile_image1;
      CircleImageView profileImage1 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage1 == null) {
        break missingId;
      }

      id = R.id.profile_image2;
      CircleImageView profileImage2 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage2 == null) {
        break missingId;
      }

      id = R.id.profile_image3;
      CircleImageView profileImage3 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage3 == null) {
        break missingId;
      }

      id = R.id.profile_image4;
      CircleImageView profileImage4 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage4 == null) {
        break missingId;
      }

      id = R.id.profile_image5;
      CircleImageView profileImage5 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage5 == null) {
        break missingId;
      }

      id = R.id.profile_image6;
      CircleImageView profileImage6 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage6 == null) {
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

      id = R.id.txtCuti;
      TextView txtCuti = ViewBindings.findChildViewById(rootView, id);
      if (txtCuti == null) {
        break missingId;
      }

      id = R.id.txtKlaim;
      TextView txtKlaim = ViewBindings.findChildViewById(rootView, id);
      if (txtKlaim == null) {
        break missingId;
      }

      id = R.id.txtLembur;
      TextView txtLembur = ViewBindings.findChildViewById(rootView, id);
      if (txtLembur == null) {
        break missingId;
      }

      id = R.id.txtLemburTotal;
      TextView txtLemburTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtLemburTotal == null) {
        break missingId;
      }

      id = R.id.txtLoan;
      TextView txtLoan = ViewBindings.findChildViewById(rootView, id);
      if (txtLoan == null) {
        break missingId;
      }

      id = R.id.txtPayout;
      TextView txtPayout = ViewBindings.findChildViewById(rootView, id);
      if (txtPayout == null) {
        break missingId;
      }

      id = R.id.txtSP;
      TextView txtSP = ViewBindings.findChildViewById(rootView, id);
      if (txtSP == null) {
        break missingId;
      }

      id = R.id.txtSisa;
      TextView txtSisa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisa == null) {
        break missingId;
      }

      id = R.id.txtTelat;
      TextView txtTelat = ViewBindings.findChildViewById(rootView, id);
      if (txtTelat == null) {
        break missingId;
      }

      id = R.id.txtTelatTotal;
      TextView txtTelatTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTelatTotal == null) {
        break missingId;
      }

      id = R.id.vwDayoff;
      View vwDayoff = ViewBindings.findChildViewById(rootView, id);
      if (vwDayoff == null) {
        break missingId;
      }

      id = R.id.vwLoan;
      View vwLoan = ViewBindings.findChildViewById(rootView, id);
      if (vwLoan == null) {
        break missingId;
      }

      id = R.id.vwReimbursement;
      View vwReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (vwReimbursement == null) {
        break missingId;
      }

      id = R.id.vwWOvertime;
      View vwWOvertime = ViewBindings.findChildViewById(rootView, id);
      if (vwWOvertime == null) {
        break missingId;
      }

      id = R.id.vwWarningLetter;
      View vwWarningLetter = ViewBindings.findChildViewById(rootView, id);
      if (vwWarningLetter == null) {
        break missingId;
      }

      // Reached only after all 36 lookups return non-null views. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, which is a different failure
      // from the missing-view exception below.
      return new FragmentSummaryBinding((CoordinatorLayout) rootView, imgWarning, llHome, loading,
          mLayoutClaim, mLayoutCuti, mLayoutCutix, mLayoutMain, mLayoutOvertime, mLayoutPinjaman,
          mLayoutTryAgain, mLayoutWarning, mTxtEmpty, mTxtName, profileImage1, profileImage2,
          profileImage3, profileImage4, profileImage5, profileImage6, swiperefresh, textNoInternet,
          txtCuti, txtKlaim, txtLembur, txtLemburTotal, txtLoan, txtPayout, txtSP, txtSisa,
          txtTelat, txtTelatTotal, vwDayoff, vwLoan, vwReimbursement, vwWOvertime,
          vwWarningLetter);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which makes the
    // message easier to match against the layout than the raw integer would be.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
