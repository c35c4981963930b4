/*
 * Holds typed references to the views of the activity_detail_task_daily layout so callers can
 * reach each widget through a field instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up every required id below the root view in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor, which stores each view once in a final
 * field. If any id is missing, bind throws a NullPointerException that names that resource, so a
 * partly filled binding is never returned. The root must be a ConstraintLayout, because bind casts
 * it to that type after the lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and is non-null once an instance exists, because bind is the only
 * caller of the constructor and passes no view it failed to find; callers can therefore use the
 * fields without null checks.
 */
public final class ActivityDetailTaskDailyBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; unlike the other
   * fields it is not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.btnEdit; because the lookup is generic and the local variable is typed
   * MaterialButton, a view of another class under that id fails the implicit cast inside bind with
   * a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnHapus;

  /**
   * Despite the btn prefix, this field and the six that follow it are RelativeLayouts, not
   * buttons; the declared type, not the name, decides which methods callers can use without a
   * cast.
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
   * Bar chart view from the MPAndroidChart library; the layout element under R.id.chart1 must be
   * this class or a subclass for bind to succeed.
   */
  @NonNull
  public final HorizontalBarChart chart1;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgSIsActive;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFilterTanggal;

  @NonNull
  public final LinearLayout llItem;

  /**
   * This CardView and the four after it come from the androidx CardView library and are bound from
   * ids that match their field names.
   */
  @NonNull
  public final CardView mLayoutChart;

  @NonNull
  public final CardView mLayoutImage;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final CardView mLayoutImages1;

  @NonNull
  public final CardView mLayoutWarning;

  @NonNull
  public final TextView mTxtNote;

  /**
   * Bound from R.id.profil_email; this field and the next three use underscored ids that differ in
   * spelling from the camel-case field names.
   */
  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final TextView profilPhone;

  @NonNull
  public final TextView profilRole;

  /**
   * Circular image view from the de.hdodenhof library, bound from R.id.profile_image rather than
   * an id that matches the field name.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The TableLayout and the TableRow below it are looked up separately from the root, so whether
   * the row sits inside this table depends on the layout file, not on this class.
   */
  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TableRow trExpiredDate;

  @NonNull
  public final TextView txtCatatan;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtCutoff;

  @NonNull
  public final TextView txtExpiredPerformance;

  @NonNull
  public final TextView txtFinishPerformance;

  @NonNull
  public final TextView txtJumat;

  @NonNull
  public final TextView txtKamis;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMinggu;

  @NonNull
  public final TextView txtOngoingPerformance;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPerformance;

  @NonNull
  public final TextView txtRabu;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final TextView txtSabtu;

  @NonNull
  public final TextView txtSelasa;

  @NonNull
  public final TextView txtSenin;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTanggalEnd;

  @NonNull
  public final TextView txtTanggalStart;

  @NonNull
  public final TextView txtTipe;

  @NonNull
  public final TextView txtTotalBelumSelesai;

  @NonNull
  public final TextView txtTotalExpired;

  @NonNull
  public final TextView txtTotalSelesai;

  /**
   * Typed only as View, so any widget class placed under R.id.vw1 satisfies the lookup; the same
   * holds for vw1s below.
   */
  @NonNull
  public final View vw1;

  @NonNull
  public final View vw1s;

  /**
   * Private so that instances come only from bind. Most parameters share the type TextView, so
   * swapping two arguments in the call inside bind would still compile but would bind the wrong
   * views; keep the parameter order and that call in step.
   */
  private ActivityDetailTaskDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnHapus,
      @NonNull RelativeLayout btnJumat, @NonNull RelativeLayout btnKamis,
      @NonNull RelativeLayout btnMinggu, @NonNull RelativeLayout btnRabu,
      @NonNull RelativeLayout btnSabtu, @NonNull RelativeLayout btnSelasa,
      @NonNull RelativeLayout btnSenin, @NonNull HorizontalBarChart chart1,
      @NonNull ImageView imgContact, @NonNull ImageView imgSIsActive, @NonNull ImageView imgTipe,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llDetail, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llFilterTanggal, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutChart, @NonNull CardView mLayoutImage,
      @NonNull CardView mLayoutImages, @NonNull CardView mLayoutImages1,
      @NonNull CardView mLayoutWarning, @NonNull TextView mTxtNote, @NonNull TextView profilEmail,
      @NonNull TextView profilNama, @NonNull TextView profilPhone, @NonNull TextView profilRole,
      @NonNull CircleImageView profileImage, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlProfil,
      @NonNull ScrollView scrollView, @NonNull TableLayout tbLast,
      @NonNull TableRow trExpiredDate, @NonNull TextView txtCatatan,
      @NonNull TextView txtCompany, @NonNull TextView txtCreator, @NonNull TextView txtCutoff,
      @NonNull TextView txtExpiredPerformance, @NonNull TextView txtFinishPerformance,
      @NonNull TextView txtJumat, @NonNull TextView txtKamis, @NonNull TextView txtLevel,
      @NonNull TextView txtMinggu, @NonNull TextView txtOngoingPerformance,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtPerformance, @NonNull TextView txtRabu,
      @NonNull TextView txtRange, @NonNull TextView txtSabtu, @NonNull TextView txtSelasa,
      @NonNull TextView txtSenin, @NonNull TextView txtTanggal, @NonNull TextView txtTanggalEnd,
      @NonNull TextView txtTanggalStart, @NonNull TextView txtTipe,
      @NonNull TextView txtTotalBelumSelesai, @NonNull TextView txtTotalExpired,
      @NonNull TextView txtTotalSelesai, @NonNull View vw1, @NonNull View vw1s) {
    // Stored as the ConstraintLayout that bind cast, so getRoot can return it with its precise
    // type.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnHapus = btnHapus;
    this.btnJumat = btnJumat;
    this.btnKamis = btnKamis;
    this.btnMinggu = btnMinggu;
    this.btnRabu = btnRabu;
    this.btnSabtu = btnSabtu;
    this.btnSelasa = btnSelasa;
    this.btnSenin = btnSenin;
    this.chart1 = chart1;
    this.imgContact = imgContact;
    this.imgSIsActive = imgSIsActive;
    this.imgTipe = imgTipe;
    this.llBtn = llBtn;
    this.llDetail = llDetail;
    this.llEdit = llEdit;
    this.llFilterTanggal = llFilterTanggal;
    this.llItem = llItem;
    this.mLayoutChart = mLayoutChart;
    this.mLayoutImage = mLayoutImage;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutImages1 = mLayoutImages1;
    this.mLayoutWarning = mLayoutWarning;
    this.mTxtNote = mTxtNote;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.rlName = rlName;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.tbLast = tbLast;
    this.trExpiredDate = trExpiredDate;
    this.txtCatatan = txtCatatan;
    this.txtCompany = txtCompany;
    this.txtCreator = txtCreator;
    this.txtCutoff = txtCutoff;
    this.txtExpiredPerformance = txtExpiredPerformance;
    this.txtFinishPerformance = txtFinishPerformance;
    this.txtJumat = txtJumat;
    this.txtKamis = txtKamis;
    this.txtLevel = txtLevel;
    this.txtMinggu = txtMinggu;
    this.txtOngoingPerformance = txtOngoingPerformance;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPerformance = txtPerformance;
    this.txtRabu = txtRabu;
    this.txtRange = txtRange;
    this.txtSabtu = txtSabtu;
    this.txtSelasa = txtSelasa;
    this.txtSenin = txtSenin;
    this.txtTanggal = txtTanggal;
    this.txtTanggalEnd = txtTanggalEnd;
    this.txtTanggalStart = txtTanggalStart;
    this.txtTipe = txtTipe;
    this.txtTotalBelumSelesai = txtTotalBelumSelesai;
    this.txtTotalExpired = txtTotalExpired;
    this.txtTotalSelesai = txtTotalSelesai;
    this.vw1 = vw1;
    this.vw1s = vw1s;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; it is fixed at construction and never reassigned.
    return rootView;
  }

  /**
   * For callers with no parent container at hand; the root is inflated detached.
   */
  @NonNull
  public static ActivityDetailTaskDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not generated from any
    // container, and false keeps it detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent; otherwise the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityDetailTaskDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off: LayoutInflater.inflate with attach set to true returns
    // the parent instead of the inflated root, and bind needs the root itself. The parent is still
    // passed so that the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.activity_detail_task_daily, parent, false);
    // Attachment is done here by hand after inflation, so the returned binding wraps the new root
    // whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-id check happen in bind, so both inflate paths report missing
    // views in the same way.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided its tree came from this layout and its root
   * is a ConstraintLayout.
   */
  @NonNull
  public static ActivityDetailTaskDailyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; id then names the missing one.
    int id;
    // Labeled block: a break leaves it and continues at the resource-name lookup, skipping the
    // constructor call; normal completion never reaches that code because the block ends in a
    // return.
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first in this order
      // is reported. For example, with btnEdit present and btnHapus absent, id holds R.id.btnHapus
      // at the break and the message ends in that id's resource name.
      id = R.id.btnEdit;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing under
      // the id is found, which is the only condition the following check tests.
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnHapus;
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      id = R.id.btnJumat;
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

      id = R.id.chart1;
      HorizontalBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgSIsActive;
      ImageView imgSIsActive = ViewBindings.findChildViewById(rootView, id);
      if (imgSIsActive == null) {
        break missingId;
      }

      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llFilterTanggal;
      LinearLayout llFilterTanggal = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTanggal == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mLayoutChart;
      CardView mLayoutChart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutChart == null) {
        break missingId;
      }

      id = R.id.mLayoutImage;
      CardView mLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImage == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutImages1;
      CardView mLayoutImages1 = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages1 == null) {
        break missingId;
      }

      id = R.id.mLayoutWarning;
      CardView mLayoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutWarning == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      // Resource ids here use underscores, so the R.id name and the local variable name differ;
      // keep both sides in step when renaming in the layout.
      id = R.id.profil_email;
      TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilEmail == null) {
        break missingId;
      }

      id = R.id.profil_nama;
      TextView profilNama = ViewBindings.findChildViewById(rootView, id);
      if (profilNama == null) {
        break missingId;
      }

      id = R.id.profil_phone;
      TextView profilPhone = ViewBindings.findChildViewById(rootView, id);
      if (profilPhone == null) {
        break missingId;
      }

      id = R.id.profil_role;
      TextView profilRole = ViewBindings.findChildViewById(rootView, id);
      if (profilRole == null) {
        break missingId;
      }

      // Same id-to-name mismatch as the profil ids: R.id.profile_image feeds the profileImage
      // variable.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // A RecyclerView found here carries no adapter or layout manager from this class; both must
      // be set by whoever uses the binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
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

      // Reached only if every earlier lookup succeeded; each check guards all later steps, not
      // just its own.
      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.trExpiredDate;
      TableRow trExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (trExpiredDate == null) {
        break missingId;
      }

      id = R.id.txtCatatan;
      TextView txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtCutoff;
      TextView txtCutoff = ViewBindings.findChildViewById(rootView, id);
      if (txtCutoff == null) {
        break missingId;
      }

      id = R.id.txtExpiredPerformance;
      TextView txtExpiredPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredPerformance == null) {
        break missingId;
      }

      id = R.id.txtFinishPerformance;
      TextView txtFinishPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishPerformance == null) {
        break missingId;
      }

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

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtMinggu;
      TextView txtMinggu = ViewBindings.findChildViewById(rootView, id);
      if (txtMinggu == null) {
        break missingId;
      }

      id = R.id.txtOngoingPerformance;
      TextView txtOngoingPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtOngoingPerformance == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtPerformance;
      TextView txtPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtPerformance == null) {
        break missingId;
      }

      id = R.id.txtRabu;
      TextView txtRabu = ViewBindings.findChildViewById(rootView, id);
      if (txtRabu == null) {
        break missingId;
      }

      id = R.id.txtRange;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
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

      id = R.id.txtSenin;
      TextView txtSenin = ViewBindings.findChildViewById(rootView, id);
      if (txtSenin == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTanggalEnd;
      TextView txtTanggalEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalEnd == null) {
        break missingId;
      }

      id = R.id.txtTanggalStart;
      TextView txtTanggalStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalStart == null) {
        break missingId;
      }

      id = R.id.txtTipe;
      TextView txtTipe = ViewBindings.findChildViewById(rootView, id);
      if (txtTipe == null) {
        break missingId;
      }

      id = R.id.txtTotalBelumSelesai;
      TextView txtTotalBelumSelesai = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBelumSelesai == null) {
        break missingId;
      }

      id = R.id.txtTotalExpired;
      TextView txtTotalExpired = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalExpired == null) {
        break missingId;
      }

      id = R.id.txtTotalSelesai;
      TextView txtTotalSelesai = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSelesai == null) {
        break missingId;
      }

      // The generic lookup is inferred as View here, so no narrowing cast is applied and any found
      // view is accepted.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local variable passed to the constructor is known to be
      // non-null.
      id = R.id.vw1s;
      View vw1s = ViewBindings.findChildViewById(rootView, id);
      if (vw1s == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a layout whose root is not a
      // ConstraintLayout fails with a ClassCastException even when every child id is present.
      // Argument order mirrors the constructor parameters exactly.
      return new ActivityDetailTaskDailyBinding((ConstraintLayout) rootView, btnEdit, btnHapus,
          btnJumat, btnKamis, btnMinggu, btnRabu, btnSabtu, btnSelasa, btnSenin, chart1, imgContact,
          imgSIsActive, imgTipe, llBtn, llDetail, llEdit, llFilterTanggal, llItem, mLayoutChart,
          mLayoutImage, mLayoutImages, mLayoutImages1, mLayoutWarning, mTxtNote, profilEmail,
          profilNama, profilPhone, profilRole, profileImage, recyclerView, rlName, rlProfil,
          scrollView, tbLast, trExpiredDate, txtCatatan, txtCompany, txtCreator, txtCutoff,
          txtExpiredPerformance, txtFinishPerformance, txtJumat, txtKamis, txtLevel, txtMinggu,
          txtOngoingPerformance, txtOrganisasi, txtPerformance, txtRabu, txtRange, txtSabtu,
          txtSelasa, txtSenin, txtTanggal, txtTanggalEnd, txtTanggalStart, txtTipe,
          txtTotalBelumSelesai, txtTotalExpired, txtTotalSelesai, vw1, vw1s);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName turns it
    // into the package:type/entry form, such as app.beltetec.hras:id/btnHapus in the example
    // above, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with unset fields; the message carries the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
