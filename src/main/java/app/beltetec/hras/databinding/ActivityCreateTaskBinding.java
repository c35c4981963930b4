/*
 * Gives typed, ready-made references to the views of the activity_create_task layout, so callers
 * can use fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves each required child id in a fixed order and passes every
 * result to the private constructor. If any id is not found, bind stops at the first missing one
 * and throws a NullPointerException naming that resource. All fields are final and set once, so a
 * binding never changes after it is built.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.chip.ChipGroup;

/**
 * Implements the ViewBinding contract, and its only entry points are the static inflate and bind
 * methods, because the constructor is private; each instance wraps exactly one inflated copy of
 * the layout.
 */
public final class ActivityCreateTaskBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seven RelativeLayout fields whose names start with btn; they all share one type, so
   * only their order in the constructor and in bind keeps each one tied to the right id.
   */
  @NonNull
  public final RelativeLayout btnJumat;

  @NonNull
  public final RelativeLayout btnKamis;

  @NonNull
  public final RelativeLayout btnMinggu;

  @NonNull
  public final RelativeLayout btnRabu;

  @NonNull
  public final RelativeLayout btnSabtu;

  @NonNull
  public final RelativeLayout btnSelasa;

  @NonNull
  public final RelativeLayout btnSenin;

  /**
   * Material ChipGroup found under its own id; this class adds no chips, so its contents depend
   * entirely on the caller.
   */
  @NonNull
  public final ChipGroup chipsName;

  @NonNull
  public final ConstraintLayout clAddItem;

  @NonNull
  public final ConstraintLayout clTanggalExp;

  @NonNull
  public final ConstraintLayout clTanggalMulai;

  @NonNull
  public final ConstraintLayout clTanggalSelesai;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llChip;

  @NonNull
  public final Button mButtonSend8;

  @NonNull
  public final EditText mEtDescTask;

  /**
   * AutoCompleteTextView rather than a plain EditText, so any suggestion list comes from an
   * adapter the caller has to attach.
   */
  @NonNull
  public final AutoCompleteTextView mEtEmployeeName;

  @NonNull
  public final EditText mEtTanggalExp2;

  @NonNull
  public final EditText mEtTanggalMulai;

  @NonNull
  public final EditText mEtTanggalSelesai;

  @NonNull
  public final EditText mEtTaskName;

  /**
   * RadioGroup bound by id; any link between it and the four RadioButton fields below comes from
   * the layout, not from this class.
   */
  @NonNull
  public final RadioGroup mGroupPbon;

  @NonNull
  public final RadioButton mRadioDaily;

  @NonNull
  public final RadioButton mRadioMonthly;

  @NonNull
  public final RadioButton mRadioOnce;

  @NonNull
  public final RadioButton mRadioWeekly;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * RecyclerView bound by id only; this class sets no adapter or layout manager, so it shows no
   * rows until the caller provides both.
   */
  @NonNull
  public final RecyclerView rvTaskDetail;

  /**
   * Numbered TextView fields are bound like all the others; each is required, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView txtJumat;

  @NonNull
  public final TextView txtKamis;

  @NonNull
  public final TextView txtMinggu;

  @NonNull
  public final TextView txtNotice2;

  @NonNull
  public final TextView txtNoticeDateStart;

  @NonNull
  public final TextView txtRabu;

  @NonNull
  public final TextView txtSabtu;

  @NonNull
  public final TextView txtSelasa;

  @NonNull
  public final TextView txtSenin;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind; many
   * neighbours share a type, so swapping two, for example btnJumat and btnKamis, would still
   * compile but would attach each field to the wrong view.
   */
  private ActivityCreateTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnJumat, @NonNull RelativeLayout btnKamis,
      @NonNull RelativeLayout btnMinggu, @NonNull RelativeLayout btnRabu,
      @NonNull RelativeLayout btnSabtu, @NonNull RelativeLayout btnSelasa,
      @NonNull RelativeLayout btnSenin, @NonNull ChipGroup chipsName,
      @NonNull ConstraintLayout clAddItem, @NonNull ConstraintLayout clTanggalExp,
      @NonNull ConstraintLayout clTanggalMulai, @NonNull ConstraintLayout clTanggalSelesai,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imageView8,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llBtn, @NonNull LinearLayout llChip,
      @NonNull Button mButtonSend8, @NonNull EditText mEtDescTask,
      @NonNull AutoCompleteTextView mEtEmployeeName, @NonNull EditText mEtTanggalExp2,
      @NonNull EditText mEtTanggalMulai, @NonNull EditText mEtTanggalSelesai,
      @NonNull EditText mEtTaskName, @NonNull RadioGroup mGroupPbon,
      @NonNull RadioButton mRadioDaily, @NonNull RadioButton mRadioMonthly,
      @NonNull RadioButton mRadioOnce, @NonNull RadioButton mRadioWeekly,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTaskDetail,
      @NonNull TextView textView79, @NonNull TextView textView81, @NonNull TextView textView82,
      @NonNull TextView textView83, @NonNull TextView textView84, @NonNull TextView textView85,
      @NonNull TextView textView86, @NonNull TextView textView89, @NonNull TextView textView90,
      @NonNull TextView txtJumat, @NonNull TextView txtKamis, @NonNull TextView txtMinggu,
      @NonNull TextView txtNotice2, @NonNull TextView txtNoticeDateStart, @NonNull TextView txtRabu,
      @NonNull TextView txtSabtu, @NonNull TextView txtSelasa, @NonNull TextView txtSenin) {
    // Stores each reference unchanged; no null checks happen here, because bind only reaches this
    // constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.btnJumat = btnJumat;
    this.btnKamis = btnKamis;
    this.btnMinggu = btnMinggu;
    this.btnRabu = btnRabu;
    this.btnSabtu = btnSabtu;
    this.btnSelasa = btnSelasa;
    this.btnSenin = btnSenin;
    this.chipsName = chipsName;
    this.clAddItem = clAddItem;
    this.clTanggalExp = clTanggalExp;
    this.clTanggalMulai = clTanggalMulai;
    this.clTanggalSelesai = clTanggalSelesai;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView8 = imageView8;
    this.imgSearch = imgSearch;
    this.llBtn = llBtn;
    this.llChip = llChip;
    this.mButtonSend8 = mButtonSend8;
    this.mEtDescTask = mEtDescTask;
    this.mEtEmployeeName = mEtEmployeeName;
    this.mEtTanggalExp2 = mEtTanggalExp2;
    this.mEtTanggalMulai = mEtTanggalMulai;
    this.mEtTanggalSelesai = mEtTanggalSelesai;
    this.mEtTaskName = mEtTaskName;
    this.mGroupPbon = mGroupPbon;
    this.mRadioDaily = mRadioDaily;
    this.mRadioMonthly = mRadioMonthly;
    this.mRadioOnce = mRadioOnce;
    this.mRadioWeekly = mRadioWeekly;
    this.nestedScrollView = nestedScrollView;
    this.rvTaskDetail = rvTaskDetail;
    this.textView79 = textView79;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.txtJumat = txtJumat;
    this.txtKamis = txtKamis;
    this.txtMinggu = txtMinggu;
    this.txtNotice2 = txtNotice2;
    this.txtNoticeDateStart = txtNoticeDateStart;
    this.txtRabu = txtRabu;
    this.txtSabtu = txtSabtu;
    this.txtSelasa = txtSelasa;
    this.txtSenin = txtSenin;
  }

  /**
   * Returns the same ConstraintLayout that bind received; this is the view a caller hands to the
   * activity or parent as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout parameters from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent is used to resolve the root's layout parameters; attachToParent only
   * decides whether the new root is also added to it.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always calls LayoutInflater with attach set to false, because with true it would return the
    // parent instead of the layout root, and bind needs the layout root to find children and to
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, since the next line calls
    // addView on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, if at all, before binding, so a missing view makes bind throw only
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated activity_create_task tree; every id below must resolve
   * under it, and the root itself must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message below needs.
    int id;
    // Labeled block used as a single failure exit: the success path returns from inside it, so the
    // code after the block runs only when some lookup returned null.
    missingId: {
      id = R.id.btnJumat;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // of a different class carrying this id throws ClassCastException here instead of returning
      // null.
      RelativeLayout btnJumat = ViewBindings.findChildViewById(rootView, id);
      if (btnJumat == null) {
        break missingId;
      }

      id = R.id.btnKamis;
      RelativeLayout btnKamis = ViewBindings.findChildViewById(rootView, id);
      if (btnKamis == null) {
        break missingId;
      }

      id = R.id.btnMinggu;
      RelativeLayout btnMinggu = ViewBindings.findChildViewById(rootView, id);
      if (btnMinggu == null) {
        break missingId;
      }

      id = R.id.btnRabu;
      RelativeLayout btnRabu = ViewBindings.findChildViewById(rootView, id);
      if (btnRabu == null) {
        break missingId;
      }

      id = R.id.btnSabtu;
      RelativeLayout btnSabtu = ViewBindings.findChildViewById(rootView, id);
      if (btnSabtu == null) {
        break missingId;
      }

      id = R.id.btnSelasa;
      RelativeLayout btnSelasa = ViewBindings.findChildViewById(rootView, id);
      if (btnSelasa == null) {
        break missingId;
      }

      id = R.id.btnSenin;
      RelativeLayout btnSenin = ViewBindings.findChildViewById(rootView, id);
      if (btnSenin == null) {
        break missingId;
      }

      // Checks run strictly in this order and the first null wins; if both chipsName and txtSenin
      // were missing, the message would name only chipsName.
      id = R.id.chipsName;
      ChipGroup chipsName = ViewBindings.findChildViewById(rootView, id);
      if (chipsName == null) {
        break missingId;
      }

      id = R.id.clAddItem;
      ConstraintLayout clAddItem = ViewBindings.findChildViewById(rootView, id);
      if (clAddItem == null) {
        break missingId;
      }

      id = R.id.clTanggalExp;
      ConstraintLayout clTanggalExp = ViewBindings.findChildViewById(rootView, id);
      if (clTanggalExp == null) {
        break missingId;
      }

      id = R.id.clTanggalMulai;
      ConstraintLayout clTanggalMulai = ViewBindings.findChildViewById(rootView, id);
      if (clTanggalMulai == null) {
        break missingId;
      }

      id = R.id.clTanggalSelesai;
      ConstraintLayout clTanggalSelesai = ViewBindings.findChildViewById(rootView, id);
      if (clTanggalSelesai == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llChip;
      LinearLayout llChip = ViewBindings.findChildViewById(rootView, id);
      if (llChip == null) {
        break missingId;
      }

      id = R.id.mButtonSend8;
      Button mButtonSend8 = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend8 == null) {
        break missingId;
      }

      id = R.id.mEtDescTask;
      EditText mEtDescTask = ViewBindings.findChildViewById(rootView, id);
      if (mEtDescTask == null) {
        break missingId;
      }

      // Locals carry the same names as the fields; when changing the layout, add or remove the
      // lookup here, the constructor parameter and the field together.
      id = R.id.mEtEmployeeName;
      AutoCompleteTextView mEtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (mEtEmployeeName == null) {
        break missingId;
      }

      id = R.id.mEtTanggalExp2;
      EditText mEtTanggalExp2 = ViewBindings.findChildViewById(rootView, id);
      if (mEtTanggalExp2 == null) {
        break missingId;
      }

      id = R.id.mEtTanggalMulai;
      EditText mEtTanggalMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEtTanggalMulai == null) {
        break missingId;
      }

      id = R.id.mEtTanggalSelesai;
      EditText mEtTanggalSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEtTanggalSelesai == null) {
        break missingId;
      }

      id = R.id.mEtTaskName;
      EditText mEtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (mEtTaskName == null) {
        break missingId;
      }

      // Each step overwrites id before the lookup, so id always refers to the most recent attempt,
      // including a successful one.
      id = R.id.mGroupPbon;
      RadioGroup mGroupPbon = ViewBindings.findChildViewById(rootView, id);
      if (mGroupPbon == null) {
        break missingId;
      }

      id = R.id.mRadioDaily;
      RadioButton mRadioDaily = ViewBindings.findChildViewById(rootView, id);
      if (mRadioDaily == null) {
        break missingId;
      }

      id = R.id.mRadioMonthly;
      RadioButton mRadioMonthly = ViewBindings.findChildViewById(rootView, id);
      if (mRadioMonthly == null) {
        break missingId;
      }

      id = R.id.mRadioOnce;
      RadioButton mRadioOnce = ViewBindings.findChildViewById(rootView, id);
      if (mRadioOnce == null) {
        break missingId;
      }

      id = R.id.mRadioWeekly;
      RadioButton mRadioWeekly = ViewBindings.findChildViewById(rootView, id);
      if (mRadioWeekly == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Only presence and type are checked; whether the view is visible or has content is not
      // tested.
      id = R.id.rvTaskDetail;
      RecyclerView rvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskDetail == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      // A view counts as missing when no view with this id exists under rootView; a view that
      // exists but is hidden still binds.
      id = R.id.txtJumat;
      TextView txtJumat = ViewBindings.findChildViewById(rootView, id);
      if (txtJumat == null) {
        break missingId;
      }

      id = R.id.txtKamis;
      TextView txtKamis = ViewBindings.findChildViewById(rootView, id);
      if (txtKamis == null) {
        break missingId;
      }

      id = R.id.txtMinggu;
      TextView txtMinggu = ViewBindings.findChildViewById(rootView, id);
      if (txtMinggu == null) {
        break missingId;
      }

      id = R.id.txtNotice2;
      TextView txtNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice2 == null) {
        break missingId;
      }

      id = R.id.txtNoticeDateStart;
      TextView txtNoticeDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeDateStart == null) {
        break missingId;
      }

      id = R.id.txtRabu;
      TextView txtRabu = ViewBindings.findChildViewById(rootView, id);
      if (txtRabu == null) {
        break missingId;
      }

      id = R.id.txtSabtu;
      TextView txtSabtu = ViewBindings.findChildViewById(rootView, id);
      if (txtSabtu == null) {
        break missingId;
      }

      id = R.id.txtSelasa;
      TextView txtSelasa = ViewBindings.findChildViewById(rootView, id);
      if (txtSelasa == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all checks above found their views.
      id = R.id.txtSenin;
      TextView txtSenin = ViewBindings.findChildViewById(rootView, id);
      if (txtSenin == null) {
        break missingId;
      }

      // The cast of rootView is the final check; a root of another type throws ClassCastException
      // even though every child was found.
      return new ActivityCreateTaskBinding((ConstraintLayout) rootView, btnJumat, btnKamis,
          btnMinggu, btnRabu, btnSabtu, btnSelasa, btnSenin, chipsName, clAddItem, clTanggalExp,
          clTanggalMulai, clTanggalSelesai, horizontalScrollView, imageView8, imgSearch, llBtn,
          llChip, mButtonSend8, mEtDescTask, mEtEmployeeName, mEtTanggalExp2, mEtTanggalMulai,
          mEtTanggalSelesai, mEtTaskName, mGroupPbon, mRadioDaily, mRadioMonthly, mRadioOnce,
          mRadioWeekly, nestedScrollView, rvTaskDetail, textView79, textView81, textView82,
          textView83, textView84, textView85, textView86, textView89, textView90, txtJumat, txtKamis,
          txtMinggu, txtNotice2, txtNoticeDateStart, txtRabu, txtSabtu, txtSelasa, txtSenin);
    }
    // Reached only after a break; turns the numeric id left in id into its resource name so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a null binding, so every successfully returned instance
    // has all of its fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
