/*
 * Gives typed access to the views of the layout activity_create_request_attendance_past, whose
 * root is a ScrollView. Either inflate method builds the view tree, attaches it to a parent only
 * when asked, and passes the root to bind. bind looks up each child id in a fixed order. If every
 * lookup succeeds it builds the binding through the private constructor; otherwise it throws
 * NullPointerException naming the first id it could not find. The resulting object only holds
 * final references, so its fields never change after creation and it keeps no other state.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. getRoot satisfies the ViewBinding contract by returning the same root that bind
 * received.
 */
public final class ActivityCreateRequestAttendancePastBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that bind casts to ScrollView
   * and also stores in mScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbCheckIn;

  @NonNull
  public final CheckBox cbCheckOut;

  @NonNull
  public final ConstraintLayout clAddressCheckIn;

  @NonNull
  public final ConstraintLayout clAddressCheckOut;

  @NonNull
  public final ConstraintLayout clFoto;

  @NonNull
  public final ConstraintLayout clFotoIN;

  @NonNull
  public final ConstraintLayout clFotoOUT;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout2IN;

  @NonNull
  public final ConstraintLayout constraintLayout2OUT;

  @NonNull
  public final MaterialCardView cvInfoLimitRequestAttendance;

  @NonNull
  public final MaterialCardView cvLastWarning;

  @NonNull
  public final MaterialCardView cvMapsAndAddress;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgEditAddressCheckIn;

  @NonNull
  public final ImageView imgEditAddressCheckOut;

  @NonNull
  public final LinearLayout llContainerCheckINCheckOUT;

  @NonNull
  public final LinearLayout llIsYesterdayLayout;

  @NonNull
  public final Button mButtonCreatePastAttendance;

  @NonNull
  public final EditText mEditDescription;

  @NonNull
  public final EditText mEdtTanggalMulai;

  @NonNull
  public final EditText mEdtTanggalSelesai;

  @NonNull
  public final ImageView mImagViewChoose;

  @NonNull
  public final ImageView mImagViewChooseIN;

  @NonNull
  public final ImageView mImagViewChooseOUT;

  @NonNull
  public final RoundedImageView mImageViewSelected;

  @NonNull
  public final RoundedImageView mImageViewSelectedIN;

  @NonNull
  public final RoundedImageView mImageViewSelectedOUT;

  /**
   * Not found by id. bind assigns the root itself here, so this field and getRoot() refer to the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final RadioButton rbIsYesterday;

  @NonNull
  public final RadioButton rbNotIsYesterday;

  @NonNull
  public final RadioGroup rgIsYesterday;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView67IN;

  @NonNull
  public final TextView textView67OUT;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView txtAlamatCheckIn;

  @NonNull
  public final TextView txtAlamatCheckOut;

  @NonNull
  public final TextView txtInfoLimitRequestAttendance;

  @NonNull
  public final TextView txtJadwalJamKerja;

  @NonNull
  public final TextView txtTitleIsYesterday;

  @NonNull
  public final TextView txtTitleLocation;

  /**
   * Stores its arguments without checking them. The non-null guarantee rests entirely on bind,
   * which is the only caller.
   */
  private ActivityCreateRequestAttendancePastBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox cbCheckIn, @NonNull CheckBox cbCheckOut,
      @NonNull ConstraintLayout clAddressCheckIn, @NonNull ConstraintLayout clAddressCheckOut,
      @NonNull ConstraintLayout clFoto, @NonNull ConstraintLayout clFotoIN,
      @NonNull ConstraintLayout clFotoOUT, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout2IN, @NonNull ConstraintLayout constraintLayout2OUT,
      @NonNull MaterialCardView cvInfoLimitRequestAttendance,
      @NonNull MaterialCardView cvLastWarning, @NonNull MaterialCardView cvMapsAndAddress,
      @NonNull ImageView imageView12, @NonNull ImageView imgEditAddressCheckIn,
      @NonNull ImageView imgEditAddressCheckOut, @NonNull LinearLayout llContainerCheckINCheckOUT,
      @NonNull LinearLayout llIsYesterdayLayout, @NonNull Button mButtonCreatePastAttendance,
      @NonNull EditText mEditDescription, @NonNull EditText mEdtTanggalMulai,
      @NonNull EditText mEdtTanggalSelesai, @NonNull ImageView mImagViewChoose,
      @NonNull ImageView mImagViewChooseIN, @NonNull ImageView mImagViewChooseOUT,
      @NonNull RoundedImageView mImageViewSelected, @NonNull RoundedImageView mImageViewSelectedIN,
      @NonNull RoundedImageView mImageViewSelectedOUT, @NonNull ScrollView mScrollView,
      @NonNull RadioButton rbIsYesterday, @NonNull RadioButton rbNotIsYesterday,
      @NonNull RadioGroup rgIsYesterday, @NonNull TextView textView107,
      @NonNull TextView textView109, @NonNull TextView textView54, @NonNull TextView textView66,
      @NonNull TextView textView67, @NonNull TextView textView67IN, @NonNull TextView textView67OUT,
      @NonNull TextView textView9, @NonNull TextView textView93, @NonNull TextView textView97,
      @NonNull TextView textView98, @NonNull TextView txtAlamatCheckIn,
      @NonNull TextView txtAlamatCheckOut, @NonNull TextView txtInfoLimitRequestAttendance,
      @NonNull TextView txtJadwalJamKerja, @NonNull TextView txtTitleIsYesterday,
      @NonNull TextView txtTitleLocation) {
    // Adding a view to this binding needs five matching edits: a field, a parameter, an assignment
    // here, a lookup in bind, and an argument in the same position in bind's constructor call.
    this.rootView = rootView;
    this.cbCheckIn = cbCheckIn;
    this.cbCheckOut = cbCheckOut;
    this.clAddressCheckIn = clAddressCheckIn;
    this.clAddressCheckOut = clAddressCheckOut;
    this.clFoto = clFoto;
    this.clFotoIN = clFotoIN;
    this.clFotoOUT = clFotoOUT;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout2IN = constraintLayout2IN;
    this.constraintLayout2OUT = constraintLayout2OUT;
    this.cvInfoLimitRequestAttendance = cvInfoLimitRequestAttendance;
    this.cvLastWarning = cvLastWarning;
    this.cvMapsAndAddress = cvMapsAndAddress;
    this.imageView12 = imageView12;
    this.imgEditAddressCheckIn = imgEditAddressCheckIn;
    this.imgEditAddressCheckOut = imgEditAddressCheckOut;
    this.llContainerCheckINCheckOUT = llContainerCheckINCheckOUT;
    this.llIsYesterdayLayout = llIsYesterdayLayout;
    this.mButtonCreatePastAttendance = mButtonCreatePastAttendance;
    this.mEditDescription = mEditDescription;
    this.mEdtTanggalMulai = mEdtTanggalMulai;
    this.mEdtTanggalSelesai = mEdtTanggalSelesai;
    this.mImagViewChoose = mImagViewChoose;
    this.mImagViewChooseIN = mImagViewChooseIN;
    this.mImagViewChooseOUT = mImagViewChooseOUT;
    this.mImageViewSelected = mImageViewSelected;
    this.mImageViewSelectedIN = mImageViewSelectedIN;
    this.mImageViewSelectedOUT = mImageViewSelectedOUT;
    this.mScrollView = mScrollView;
    this.rbIsYesterday = rbIsYesterday;
    this.rbNotIsYesterday = rbNotIsYesterday;
    this.rgIsYesterday = rgIsYesterday;
    this.textView107 = textView107;
    this.textView109 = textView109;
    this.textView54 = textView54;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView67IN = textView67IN;
    this.textView67OUT = textView67OUT;
    this.textView9 = textView9;
    this.textView93 = textView93;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.txtAlamatCheckIn = txtAlamatCheckIn;
    this.txtAlamatCheckOut = txtAlamatCheckOut;
    this.txtInfoLimitRequestAttendance = txtInfoLimitRequestAttendance;
    this.txtJadwalJamKerja = txtJadwalJamKerja;
    this.txtTitleIsYesterday = txtTitleIsYesterday;
    this.txtTitleLocation = txtTitleLocation;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use the scroll view without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, as when the root is handed to an
   * activity's setContentView.
   */
  @NonNull
  public static ActivityCreateRequestAttendancePastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attachToParent flag is handled here rather than by the inflater. This ensures the returned
   * binding always wraps the inflated root and never the parent.
   */
  @NonNull
  public static ActivityCreateRequestAttendancePastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With attachToParent set to true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // the wrong view. The parent, when given, still lets the inflater build layout parameters from
    // the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_create_request_attendance_past, parent, false);
    // Setting attachToParent to true requires a non-null parent. With a null parent, the addView
    // call on the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, but it only searches below the inflated root, so the parent's
    // other children never match.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose subtree holds every id listed below. Each view must also
   * be of the declared type, or a ClassCastException is thrown.
   */
  @NonNull
  public static ActivityCreateRequestAttendancePastBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    // A labelled block lets every failed lookup share the single throw at the end. A break skips
    // the return and falls through to the code after the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if cbCheckIn is found but cbCheckOut is not, the break leaves id equal to
      // R.id.cbCheckOut, and the message names that view.
      id = R.id.cbCheckIn;
      // findChildViewById returns a generic type inferred from the variable. If the view carrying
      // this id has another class, the assignment throws ClassCastException instead of producing
      // null. The search covers the root's descendants but skips the root itself.
      CheckBox cbCheckIn = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first failure. If several ids are missing, only the earliest one in
      // this order is reported, so a later run can fail again on the next missing id.
      if (cbCheckIn == null) {
        break missingId;
      }

      id = R.id.cbCheckOut;
      CheckBox cbCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckOut == null) {
        break missingId;
      }

      id = R.id.clAddressCheckIn;
      ConstraintLayout clAddressCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (clAddressCheckIn == null) {
        break missingId;
      }

      id = R.id.clAddressCheckOut;
      ConstraintLayout clAddressCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (clAddressCheckOut == null) {
        break missingId;
      }

      id = R.id.clFoto;
      ConstraintLayout clFoto = ViewBindings.findChildViewById(rootView, id);
      if (clFoto == null) {
        break missingId;
      }

      id = R.id.clFotoIN;
      ConstraintLayout clFotoIN = ViewBindings.findChildViewById(rootView, id);
      if (clFotoIN == null) {
        break missingId;
      }

      id = R.id.clFotoOUT;
      ConstraintLayout clFotoOUT = ViewBindings.findChildViewById(rootView, id);
      if (clFotoOUT == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2IN;
      ConstraintLayout constraintLayout2IN = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2IN == null) {
        break missingId;
      }

      id = R.id.constraintLayout2OUT;
      ConstraintLayout constraintLayout2OUT = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2OUT == null) {
        break missingId;
      }

      // The three MaterialCardView lookups follow the same pattern and depend on MaterialCardView
      // being the view's class in the layout.
      id = R.id.cvInfoLimitRequestAttendance;
      MaterialCardView cvInfoLimitRequestAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoLimitRequestAttendance == null) {
        break missingId;
      }

      id = R.id.cvLastWarning;
      MaterialCardView cvLastWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvLastWarning == null) {
        break missingId;
      }

      id = R.id.cvMapsAndAddress;
      MaterialCardView cvMapsAndAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvMapsAndAddress == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgEditAddressCheckIn;
      ImageView imgEditAddressCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgEditAddressCheckIn == null) {
        break missingId;
      }

      id = R.id.imgEditAddressCheckOut;
      ImageView imgEditAddressCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (imgEditAddressCheckOut == null) {
        break missingId;
      }

      id = R.id.llContainerCheckINCheckOUT;
      LinearLayout llContainerCheckINCheckOUT = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCheckINCheckOUT == null) {
        break missingId;
      }

      id = R.id.llIsYesterdayLayout;
      LinearLayout llIsYesterdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIsYesterdayLayout == null) {
        break missingId;
      }

      id = R.id.mButtonCreatePastAttendance;
      Button mButtonCreatePastAttendance = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCreatePastAttendance == null) {
        break missingId;
      }

      id = R.id.mEditDescription;
      EditText mEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (mEditDescription == null) {
        break missingId;
      }

      id = R.id.mEdtTanggalMulai;
      EditText mEdtTanggalMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTanggalMulai == null) {
        break missingId;
      }

      id = R.id.mEdtTanggalSelesai;
      EditText mEdtTanggalSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTanggalSelesai == null) {
        break missingId;
      }

      id = R.id.mImagViewChoose;
      ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChoose == null) {
        break missingId;
      }

      id = R.id.mImagViewChooseIN;
      ImageView mImagViewChooseIN = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChooseIN == null) {
        break missingId;
      }

      id = R.id.mImagViewChooseOUT;
      ImageView mImagViewChooseOUT = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChooseOUT == null) {
        break missingId;
      }

      // RoundedImageView comes from the library imported above. The layout must use that class for
      // these three ids, not a plain ImageView.
      id = R.id.mImageViewSelected;
      RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelected == null) {
        break missingId;
      }

      id = R.id.mImageViewSelectedIN;
      RoundedImageView mImageViewSelectedIN = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelectedIN == null) {
        break missingId;
      }

      id = R.id.mImageViewSelectedOUT;
      RoundedImageView mImageViewSelectedOUT = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelectedOUT == null) {
        break missingId;
      }

      // The root cannot be found by id because findChildViewById skips the root itself, so it is
      // cast directly. The cast runs only after all earlier lookups have succeeded. A layout whose
      // root is not a ScrollView therefore fails here with ClassCastException, unless an earlier
      // id was already missing and caused a NullPointerException.
      ScrollView mScrollView = (ScrollView) rootView;

      // Lookups continue after the root cast, in the same order as the fields declared above.
      id = R.id.rbIsYesterday;
      RadioButton rbIsYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbIsYesterday == null) {
        break missingId;
      }

      id = R.id.rbNotIsYesterday;
      RadioButton rbNotIsYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbNotIsYesterday == null) {
        break missingId;
      }

      id = R.id.rgIsYesterday;
      RadioGroup rgIsYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rgIsYesterday == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView67IN;
      TextView textView67IN = ViewBindings.findChildViewById(rootView, id);
      if (textView67IN == null) {
        break missingId;
      }

      id = R.id.textView67OUT;
      TextView textView67OUT = ViewBindings.findChildViewById(rootView, id);
      if (textView67OUT == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      // The two address text views for check in and check out are found separately, so a layout
      // missing either one fails binding.
      id = R.id.txtAlamatCheckIn;
      TextView txtAlamatCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamatCheckIn == null) {
        break missingId;
      }

      id = R.id.txtAlamatCheckOut;
      TextView txtAlamatCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamatCheckOut == null) {
        break missingId;
      }

      id = R.id.txtInfoLimitRequestAttendance;
      TextView txtInfoLimitRequestAttendance = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoLimitRequestAttendance == null) {
        break missingId;
      }

      id = R.id.txtJadwalJamKerja;
      TextView txtJadwalJamKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtJadwalJamKerja == null) {
        break missingId;
      }

      id = R.id.txtTitleIsYesterday;
      TextView txtTitleIsYesterday = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleIsYesterday == null) {
        break missingId;
      }

      // Last lookup. If this succeeds, every field value is known to be non-null.
      id = R.id.txtTitleLocation;
      TextView txtTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLocation == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Java checks only the
      // types, so swapping two views of the same type, such as two TextViews, compiles but stores
      // each view in the other's field. The cast repeats the earlier cast on the same object, so
      // it cannot fail here.
      return new ActivityCreateRequestAttendancePastBinding((ScrollView) rootView, cbCheckIn,
          cbCheckOut, clAddressCheckIn, clAddressCheckOut, clFoto, clFotoIN, clFotoOUT,
          constraintLayout2, constraintLayout2IN, constraintLayout2OUT,
          cvInfoLimitRequestAttendance, cvLastWarning, cvMapsAndAddress, imageView12,
          imgEditAddressCheckIn, imgEditAddressCheckOut, llContainerCheckINCheckOUT,
          llIsYesterdayLayout, mButtonCreatePastAttendance, mEditDescription, mEdtTanggalMulai,
          mEdtTanggalSelesai, mImagViewChoose, mImagViewChooseIN, mImagViewChooseOUT,
          mImageViewSelected, mImageViewSelectedIN, mImageViewSelectedOUT, mScrollView,
          rbIsYesterday, rbNotIsYesterday, rgIsYesterday, textView107, textView109, textView54,
          textView66, textView67, textView67IN, textView67OUT, textView9, textView93, textView97,
          textView98, txtAlamatCheckIn, txtAlamatCheckOut, txtInfoLimitRequestAttendance,
          txtJadwalJamKerja, txtTitleIsYesterday, txtTitleLocation);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example app.beltetec.hras:id/cbCheckIn. If the id is not known to these resources, it
    // throws Resources.NotFoundException instead, and the message below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labelled block, because a full set of lookups returns
    // earlier. The exception type is NullPointerException even though nothing was dereferenced; it
    // reports a view absent from the layout, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
