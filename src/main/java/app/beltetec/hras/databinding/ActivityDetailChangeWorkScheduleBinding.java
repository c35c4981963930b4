/*
 * Wraps the views of the layout R.layout.activity_detail_change_work_schedule in one object, so
 * that a screen reaches each named view through a typed field instead of looking it up by id. The
 * two inflate methods create the view tree from the layout and then pass it to bind. bind looks up
 * every required view in a fixed order and either builds the object or throws a
 * NullPointerException that names the first missing id. After the object is built, its fields
 * never change. Callers get the tree's top view from getRoot, for example to set it as the
 * screen's content.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view, plus the root. Instances come only from bind,
 * because the constructor is private, so every field points into the tree that bind searched.
 */
public final class ActivityDetailChangeWorkScheduleBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout. getRoot hands it
   * back, so it is the view a caller attaches or displays.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this holds the view whose id matches the field name. bind has
   * already checked it for null, so callers can use it without a null test.
   */
  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnHapus;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llButtonApprove;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutAttendance;

  /**
   * The field name and its id differ here: bind fills it from R.id.profile_image, not from an id
   * spelled like the field. Renaming either side needs a matching change in bind.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlProfil;

  /**
   * Holds the ScrollView found under R.id.scrollView inside the root, not the root itself. The
   * root is always the ConstraintLayout kept in rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableRow tableEmployeeNameTujuan;

  @NonNull
  public final TableRow tableIstirahatInAwal;

  @NonNull
  public final TableRow tableIstirahatInTujuan;

  @NonNull
  public final TableRow tableIstirahatOutAwal;

  @NonNull
  public final TableRow tableIstirahatOutTujuan;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbApprover1;

  @NonNull
  public final TableLayout tbApprover2;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView txtApproverName1;

  @NonNull
  public final TextView txtApproverName2;

  @NonNull
  public final TextView txtComment1;

  @NonNull
  public final TextView txtComment2;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDateApprove1;

  @NonNull
  public final TextView txtDateApprove2;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmpNameTujuan;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtIstirahatInAwal;

  @NonNull
  public final TextView txtIstirahatMulaiTujuan;

  @NonNull
  public final TextView txtIstirahatOutAwal;

  @NonNull
  public final TextView txtIstirahatSelesaiTujuan;

  @NonNull
  public final TextView txtJamAbsenInAwal;

  @NonNull
  public final TextView txtJamAbsenInTujuan;

  @NonNull
  public final TextView txtJamAbsenOutAwal;

  @NonNull
  public final TextView txtJamAbsenOutTujuan;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNik;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTanggalAwal;

  @NonNull
  public final TextView txtTanggalTujuan;

  @NonNull
  public final TextView txtTipePengajuan;

  @NonNull
  public final TextView txtTitleReponse1;

  @NonNull
  public final TextView txtTitleReponse2;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class under R.id.vw1. The same
   * holds for vw1x.
   */
  @NonNull
  public final View vw1;

  @NonNull
  public final View vw1x;

  /**
   * Only bind calls this constructor, once every lookup has returned a non-null view. The
   * parameter list follows the field order, and many neighbouring parameters share the type
   * TextView, so the compiler will not catch two arguments passed in swapped positions.
   */
  private ActivityDetailChangeWorkScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnHapus,
      @NonNull MaterialButton btnReject, @NonNull ImageView imgContact, @NonNull ImageView imgWarning,
      @NonNull LinearLayout llButtonApprove, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llStatus, @NonNull LinearLayout llWarning,
      @NonNull ImageView mIconStatus, @NonNull CardView mLayoutAttendance,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlProfil,
      @NonNull ScrollView scrollView, @NonNull TableRow tableEmployeeNameTujuan,
      @NonNull TableRow tableIstirahatInAwal, @NonNull TableRow tableIstirahatInTujuan,
      @NonNull TableRow tableIstirahatOutAwal, @NonNull TableRow tableIstirahatOutTujuan,
      @NonNull TableLayout tbApprover, @NonNull TableLayout tbApprover1,
      @NonNull TableLayout tbApprover2, @NonNull TextView textNoInternet,
      @NonNull TextView txtApproverName1, @NonNull TextView txtApproverName2,
      @NonNull TextView txtComment1, @NonNull TextView txtComment2, @NonNull TextView txtCompany,
      @NonNull TextView txtDateApprove1, @NonNull TextView txtDateApprove2,
      @NonNull TextView txtEmail, @NonNull TextView txtEmpNameTujuan,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtIstirahatInAwal,
      @NonNull TextView txtIstirahatMulaiTujuan, @NonNull TextView txtIstirahatOutAwal,
      @NonNull TextView txtIstirahatSelesaiTujuan, @NonNull TextView txtJamAbsenInAwal,
      @NonNull TextView txtJamAbsenInTujuan, @NonNull TextView txtJamAbsenOutAwal,
      @NonNull TextView txtJamAbsenOutTujuan, @NonNull TextView txtKeterangan,
      @NonNull TextView txtLevel, @NonNull TextView txtNik, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtPhone, @NonNull TextView txtTanggal, @NonNull TextView txtTanggalAwal,
      @NonNull TextView txtTanggalTujuan, @NonNull TextView txtTipePengajuan,
      @NonNull TextView txtTitleReponse1, @NonNull TextView txtTitleReponse2, @NonNull View vw1,
      @NonNull View vw1x) {
    // Each argument is stored as given, without copying or checks. The non-null guarantee on the
    // fields rests entirely on the checks bind makes before calling this.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnHapus = btnHapus;
    this.btnReject = btnReject;
    this.imgContact = imgContact;
    this.imgWarning = imgWarning;
    this.llButtonApprove = llButtonApprove;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llStatus = llStatus;
    this.llWarning = llWarning;
    this.mIconStatus = mIconStatus;
    this.mLayoutAttendance = mLayoutAttendance;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.tableEmployeeNameTujuan = tableEmployeeNameTujuan;
    this.tableIstirahatInAwal = tableIstirahatInAwal;
    this.tableIstirahatInTujuan = tableIstirahatInTujuan;
    this.tableIstirahatOutAwal = tableIstirahatOutAwal;
    this.tableIstirahatOutTujuan = tableIstirahatOutTujuan;
    this.tbApprover = tbApprover;
    this.tbApprover1 = tbApprover1;
    this.tbApprover2 = tbApprover2;
    this.textNoInternet = textNoInternet;
    this.txtApproverName1 = txtApproverName1;
    this.txtApproverName2 = txtApproverName2;
    this.txtComment1 = txtComment1;
    this.txtComment2 = txtComment2;
    this.txtCompany = txtCompany;
    this.txtDateApprove1 = txtDateApprove1;
    this.txtDateApprove2 = txtDateApprove2;
    this.txtEmail = txtEmail;
    this.txtEmpNameTujuan = txtEmpNameTujuan;
    this.txtEmployeeName = txtEmployeeName;
    this.txtIstirahatInAwal = txtIstirahatInAwal;
    this.txtIstirahatMulaiTujuan = txtIstirahatMulaiTujuan;
    this.txtIstirahatOutAwal = txtIstirahatOutAwal;
    this.txtIstirahatSelesaiTujuan = txtIstirahatSelesaiTujuan;
    this.txtJamAbsenInAwal = txtJamAbsenInAwal;
    this.txtJamAbsenInTujuan = txtJamAbsenInTujuan;
    this.txtJamAbsenOutAwal = txtJamAbsenOutAwal;
    this.txtJamAbsenOutTujuan = txtJamAbsenOutTujuan;
    this.txtKeterangan = txtKeterangan;
    this.txtLevel = txtLevel;
    this.txtNik = txtNik;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPhone = txtPhone;
    this.txtTanggal = txtTanggal;
    this.txtTanggalAwal = txtTanggalAwal;
    this.txtTanggalTujuan = txtTanggalTujuan;
    this.txtTipePengajuan = txtTipePengajuan;
    this.txtTitleReponse1 = txtTitleReponse1;
    this.txtTitleReponse2 = txtTitleReponse2;
    this.vw1 = vw1;
    this.vw1x = vw1x;
  }

  /**
   * Returns the narrower ConstraintLayout type, not just View. Callers can use constraint-layout
   * methods on the root without casting it again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. Because no parent is
   * given, LayoutInflater has no container from which to build layout params for the new root. The
   * caller decides where the root goes, for example as a screen's content view.
   */
  @NonNull
  public static ActivityDetailChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false, even when the caller asks to
    // attach. LayoutInflater returns the parent, not the new view, when it attaches, and bind
    // needs the new root. Passing the parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_detail_change_work_schedule, parent, false);
    // The parent is required whenever attachToParent is true, because addView is called on it with
    // no null check. Adding the view here, after inflating, gives the same end result as letting
    // the inflater attach it. The code also keeps hold of the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root whether or not it was attached. A layout missing any required
    // id therefore fails here with the exception described in bind.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by a framework that hands over a ready
   * view. The root must be a ConstraintLayout, since the constructor call casts it, and it must
   * contain every required id below it.
   */
  @NonNull
  public static ActivityDetailChangeWorkScheduleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // A labeled block stands in for a chain of nested ifs. Each lookup first stores its id in id,
    // and a null result breaks out of the block, so id still holds the id whose lookup failed.
    // Only the return at the end leaves the block on success.
    missingId: {
      id = R.id.btnApprove;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. The result is assigned straight to the declared type, so a view of a different class
      // under this id fails with ClassCastException, not with the missing-view error.
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnHapus;
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      // The lookups run in field order and stop at the first failure. Example: if btnApprove and
      // btnHapus are found but btnReject is not, id equals R.id.btnReject at the break. The later
      // ids are never checked, so only one missing view is reported per call.
      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.llButtonApprove;
      LinearLayout llButtonApprove = ViewBindings.findChildViewById(rootView, id);
      if (llButtonApprove == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutAttendance;
      CardView mLayoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutAttendance == null) {
        break missingId;
      }

      // This lookup uses the id R.id.profile_image and stores the result in the profileImage
      // variable. This is where the field's name and the layout's id are tied together.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The five TableRow lookups expect rows declared as TableRow in the layout. A row under one
      // of these ids wrapped in some other view group would fail the typed assignment.
      id = R.id.tableEmployeeNameTujuan;
      TableRow tableEmployeeNameTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tableEmployeeNameTujuan == null) {
        break missingId;
      }

      id = R.id.tableIstirahatInAwal;
      TableRow tableIstirahatInAwal = ViewBindings.findChildViewById(rootView, id);
      if (tableIstirahatInAwal == null) {
        break missingId;
      }

      id = R.id.tableIstirahatInTujuan;
      TableRow tableIstirahatInTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tableIstirahatInTujuan == null) {
        break missingId;
      }

      id = R.id.tableIstirahatOutAwal;
      TableRow tableIstirahatOutAwal = ViewBindings.findChildViewById(rootView, id);
      if (tableIstirahatOutAwal == null) {
        break missingId;
      }

      id = R.id.tableIstirahatOutTujuan;
      TableRow tableIstirahatOutTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tableIstirahatOutTujuan == null) {
        break missingId;
      }

      // Three separate TableLayouts are required: tbApprover, tbApprover1 and tbApprover2. Each
      // has to exist under its own id even if the screen shows only some of them.
      id = R.id.tbApprover;
      TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover == null) {
        break missingId;
      }

      id = R.id.tbApprover1;
      TableLayout tbApprover1 = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover1 == null) {
        break missingId;
      }

      id = R.id.tbApprover2;
      TableLayout tbApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover2 == null) {
        break missingId;
      }

      // Its id starts with "text" while the other text views use "txt". The id is spelled the same
      // in the field, so renaming it in the layout means renaming it here too.
      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.txtApproverName1;
      TextView txtApproverName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtApproverName1 == null) {
        break missingId;
      }

      id = R.id.txtApproverName2;
      TextView txtApproverName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtApproverName2 == null) {
        break missingId;
      }

      id = R.id.txtComment1;
      TextView txtComment1 = ViewBindings.findChildViewById(rootView, id);
      if (txtComment1 == null) {
        break missingId;
      }

      id = R.id.txtComment2;
      TextView txtComment2 = ViewBindings.findChildViewById(rootView, id);
      if (txtComment2 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtDateApprove1;
      TextView txtDateApprove1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove1 == null) {
        break missingId;
      }

      id = R.id.txtDateApprove2;
      TextView txtDateApprove2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove2 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmpNameTujuan;
      TextView txtEmpNameTujuan = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpNameTujuan == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtIstirahatInAwal;
      TextView txtIstirahatInAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtIstirahatInAwal == null) {
        break missingId;
      }

      id = R.id.txtIstirahatMulaiTujuan;
      TextView txtIstirahatMulaiTujuan = ViewBindings.findChildViewById(rootView, id);
      if (txtIstirahatMulaiTujuan == null) {
        break missingId;
      }

      id = R.id.txtIstirahatOutAwal;
      TextView txtIstirahatOutAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtIstirahatOutAwal == null) {
        break missingId;
      }

      id = R.id.txtIstirahatSelesaiTujuan;
      TextView txtIstirahatSelesaiTujuan = ViewBindings.findChildViewById(rootView, id);
      if (txtIstirahatSelesaiTujuan == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenInAwal;
      TextView txtJamAbsenInAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenInAwal == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenInTujuan;
      TextView txtJamAbsenInTujuan = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenInTujuan == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenOutAwal;
      TextView txtJamAbsenOutAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenOutAwal == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenOutTujuan;
      TextView txtJamAbsenOutTujuan = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenOutTujuan == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNik;
      TextView txtNik = ViewBindings.findChildViewById(rootView, id);
      if (txtNik == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTanggalAwal;
      TextView txtTanggalAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalAwal == null) {
        break missingId;
      }

      id = R.id.txtTanggalTujuan;
      TextView txtTanggalTujuan = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalTujuan == null) {
        break missingId;
      }

      id = R.id.txtTipePengajuan;
      TextView txtTipePengajuan = ViewBindings.findChildViewById(rootView, id);
      if (txtTipePengajuan == null) {
        break missingId;
      }

      id = R.id.txtTitleReponse1;
      TextView txtTitleReponse1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleReponse1 == null) {
        break missingId;
      }

      id = R.id.txtTitleReponse2;
      TextView txtTitleReponse2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleReponse2 == null) {
        break missingId;
      }

      // The result goes into a plain View, so any view class declared under R.id.vw1 passes this
      // step. Only its presence is checked.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // This is the last required lookup. Past this check, all 55 views have been found and the
      // construction below cannot fail on a missing view. It can still fail on the cast of the
      // root.
      id = R.id.vw1x;
      View vw1x = ViewBindings.findChildViewById(rootView, id);
      if (vw1x == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout. The argument order has to match the
      // constructor's parameter order exactly, because same-typed views would otherwise land
      // silently in the wrong fields.
      return new ActivityDetailChangeWorkScheduleBinding((ConstraintLayout) rootView, btnApprove,
          btnHapus, btnReject, imgContact, imgWarning, llButtonApprove, llDetail, llItem, llStatus,
          llWarning, mIconStatus, mLayoutAttendance, profileImage, rlProfil, scrollView,
          tableEmployeeNameTujuan, tableIstirahatInAwal, tableIstirahatInTujuan,
          tableIstirahatOutAwal, tableIstirahatOutTujuan, tbApprover, tbApprover1, tbApprover2,
          textNoInternet, txtApproverName1, txtApproverName2, txtComment1, txtComment2, txtCompany,
          txtDateApprove1, txtDateApprove2, txtEmail, txtEmpNameTujuan, txtEmployeeName,
          txtIstirahatInAwal, txtIstirahatMulaiTujuan, txtIstirahatOutAwal,
          txtIstirahatSelesaiTujuan, txtJamAbsenInAwal, txtJamAbsenInTujuan, txtJamAbsenOutAwal,
          txtJamAbsenOutTujuan, txtKeterangan, txtLevel, txtNik, txtOrganisasi, txtPhone, txtTanggal,
          txtTanggalAwal, txtTanggalTujuan, txtTipePengajuan, txtTitleReponse1, txtTitleReponse2,
          vw1, vw1x);
    }
    // Reached only through a break, with id set to the failing lookup's id. getResourceName turns
    // the integer into its full resource name, so the message shows a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: the caller gets either a complete object or this
    // exception. With btnReject missing, for example, the message ends with the resource name of
    // R.id.btnReject.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
