/*
 * Connects the views of the create-request-attendance layout to typed, final fields so that
 * callers can use them without calling findViewById. Each of the two inflate methods builds the
 * layout's view tree and passes its root to bind. bind looks up 29 child views by id in a fixed
 * order and hands them to the private constructor only when every one is found. If any view is
 * missing, no binding is made and an exception naming the first missing id is thrown.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every view reference is final and is set once, so a binding stays tied to the one view tree it
 * was built from. Each call to inflate or bind gives a new instance.
 */
public final class ActivityCreateRequestAttendanceBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it already typed as the layout's
   * outer ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clFoto;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView cvLastWarning;

  @NonNull
  public final Button mButtonSend4;

  @NonNull
  public final EditText mEditDescription3;

  @NonNull
  public final RadioGroup mGroupPbon;

  @NonNull
  public final ImageView mImagViewChoose;

  /**
   * Typed as RoundedImageView from the makeramen library rather than ImageView, so callers reach
   * that class's own methods without a cast.
   */
  @NonNull
  public final RoundedImageView mImageViewSelected;

  @NonNull
  public final RadioButton mRadioNo;

  @NonNull
  public final RadioButton mRadioYes;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCicilanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtInstallmentLast;

  @NonNull
  public final TextView txtJadwalKerja;

  @NonNull
  public final TextView txtNoteLast;

  @NonNull
  public final TextView txtOut;

  @NonNull
  public final TextView txtStatusLast;

  @NonNull
  public final TextView txtTanggalLast;

  private ActivityCreateRequestAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clFoto,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CardView cvLastWarning,
      @NonNull Button mButtonSend4, @NonNull EditText mEditDescription3,
      @NonNull RadioGroup mGroupPbon, @NonNull ImageView mImagViewChoose,
      @NonNull RoundedImageView mImageViewSelected, @NonNull RadioButton mRadioNo,
      @NonNull RadioButton mRadioYes, @NonNull NestedScrollView nestedScrollView,
      @NonNull TableLayout tbLast, @NonNull TextView textView54, @NonNull TextView textView64,
      @NonNull TextView textView66, @NonNull TextView textView67, @NonNull TextView textView9,
      @NonNull TextView tvAlamat, @NonNull TextView txtCatatanLast,
      @NonNull TextView txtCicilanLast, @NonNull TextView txtCreatorLast, @NonNull TextView txtIn,
      @NonNull TextView txtInstallmentLast, @NonNull TextView txtJadwalKerja,
      @NonNull TextView txtNoteLast, @NonNull TextView txtOut, @NonNull TextView txtStatusLast,
      @NonNull TextView txtTanggalLast) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clFoto = clFoto;
    this.constraintLayout2 = constraintLayout2;
    this.cvLastWarning = cvLastWarning;
    this.mButtonSend4 = mButtonSend4;
    this.mEditDescription3 = mEditDescription3;
    this.mGroupPbon = mGroupPbon;
    this.mImagViewChoose = mImagViewChoose;
    this.mImageViewSelected = mImageViewSelected;
    this.mRadioNo = mRadioNo;
    this.mRadioYes = mRadioYes;
    this.nestedScrollView = nestedScrollView;
    this.tbLast = tbLast;
    this.textView54 = textView54;
    this.textView64 = textView64;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView9 = textView9;
    this.tvAlamat = tvAlamat;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCicilanLast = txtCicilanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtIn = txtIn;
    this.txtInstallmentLast = txtInstallmentLast;
    this.txtJadwalKerja = txtJadwalKerja;
    this.txtNoteLast = txtNoteLast;
    this.txtOut = txtOut;
    this.txtStatusLast = txtStatusLast;
    this.txtTanggalLast = txtTanggalLast;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers that need layout-specific
   * methods need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The view tree is not attached anywhere, and its top element gets no layout
   * parameters generated from a parent.
   */
  @NonNull
  public static ActivityCreateRequestAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRequestAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind would then search the
    // wrong view and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_create_request_attendance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added only after inflation, which gives the same result as inflating
    // with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing any required id fails here
    // before the caller gets a binding.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, and it must be a ConstraintLayout, because the final
   * constructor call casts it. Every id is searched for among its descendants.
   */
  @NonNull
  public static ActivityCreateRequestAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labelled block stands in for a goto. Any break skips the return at the end of the block
    // and falls through to the throw below, with id still holding the value set just before the
    // failed lookup.
    missingId: {
      // The order of these checks decides which id is reported. For example, if both clFoto and
      // txtOut are missing, the break happens at clFoto and txtOut is never looked up.
      id = R.id.cardView;
      // findChildViewById is generic, so the result is cast to the type of the variable it is
      // assigned to. A view with this id but of a different class would cause a ClassCastException
      // rather than a null.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clFoto;
      ConstraintLayout clFoto = ViewBindings.findChildViewById(rootView, id);
      if (clFoto == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cvLastWarning;
      CardView cvLastWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvLastWarning == null) {
        break missingId;
      }

      id = R.id.mButtonSend4;
      Button mButtonSend4 = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend4 == null) {
        break missingId;
      }

      id = R.id.mEditDescription3;
      EditText mEditDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (mEditDescription3 == null) {
        break missingId;
      }

      id = R.id.mGroupPbon;
      RadioGroup mGroupPbon = ViewBindings.findChildViewById(rootView, id);
      if (mGroupPbon == null) {
        break missingId;
      }

      id = R.id.mImagViewChoose;
      ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChoose == null) {
        break missingId;
      }

      id = R.id.mImageViewSelected;
      RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelected == null) {
        break missingId;
      }

      id = R.id.mRadioNo;
      RadioButton mRadioNo = ViewBindings.findChildViewById(rootView, id);
      if (mRadioNo == null) {
        break missingId;
      }

      id = R.id.mRadioYes;
      RadioButton mRadioYes = ViewBindings.findChildViewById(rootView, id);
      if (mRadioYes == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // A TableLayout is looked up only as a container here. The rows inside it are not bound to
      // fields, so any of them must be found through tbLast itself.
      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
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

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.txtCatatanLast;
      TextView txtCatatanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatanLast == null) {
        break missingId;
      }

      id = R.id.txtCicilanLast;
      TextView txtCicilanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCicilanLast == null) {
        break missingId;
      }

      id = R.id.txtCreatorLast;
      TextView txtCreatorLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorLast == null) {
        break missingId;
      }

      id = R.id.txtIn;
      TextView txtIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIn == null) {
        break missingId;
      }

      id = R.id.txtInstallmentLast;
      TextView txtInstallmentLast = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentLast == null) {
        break missingId;
      }

      id = R.id.txtJadwalKerja;
      TextView txtJadwalKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtJadwalKerja == null) {
        break missingId;
      }

      id = R.id.txtNoteLast;
      TextView txtNoteLast = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteLast == null) {
        break missingId;
      }

      id = R.id.txtOut;
      TextView txtOut = ViewBindings.findChildViewById(rootView, id);
      if (txtOut == null) {
        break missingId;
      }

      id = R.id.txtStatusLast;
      TextView txtStatusLast = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLast == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id is left at R.id.txtTanggalLast, because each
      // assignment to id comes before its lookup, and that value is what the message then names.
      id = R.id.txtTanggalLast;
      TextView txtTanggalLast = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalLast == null) {
        break missingId;
      }

      // Reached only when none of the 29 checks broke out of the block. The cast of rootView is
      // the only check on the root's own type, and it throws ClassCastException if the root is a
      // different ViewGroup.
      return new ActivityCreateRequestAttendanceBinding((ConstraintLayout) rootView, cardView,
          clFoto, constraintLayout2, cvLastWarning, mButtonSend4, mEditDescription3, mGroupPbon,
          mImagViewChoose, mImageViewSelected, mRadioNo, mRadioYes, nestedScrollView, tbLast,
          textView54, textView64, textView66, textView67, textView9, tvAlamat, txtCatatanLast,
          txtCicilanLast, txtCreatorLast, txtIn, txtInstallmentLast, txtJadwalKerja, txtNoteLast,
          txtOut, txtStatusLast, txtTanggalLast);
    }
    // The numeric id is turned into its full resource name so the message identifies the view. For
    // example, a missing txtOut gives "app.beltetec.hras:id/txtOut".
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null. A caller either gets a binding with every view set, or this
    // NullPointerException, whose message carries the full resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
