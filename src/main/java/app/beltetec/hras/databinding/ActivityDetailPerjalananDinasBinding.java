/*
 * Holds typed references to the views of the activity_detail_perjalanan_dinas layout, so callers
 * reach them without repeated id lookups. Instances come only from inflate, which inflates the
 * layout and can attach it to a parent, or from bind, which takes a root that is already inflated;
 * both inflate overloads end in bind. bind resolves each id among the root's descendants in a
 * fixed order. It then builds the object through the private constructor, or throws naming the
 * first id it could not find. Every reference is final and set once, and the root must be a
 * ConstraintLayout, reachable both through getRoot and through clContainerDetailPerjalanDinas.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view. The class is final
 * and its constructor private, so instances come only from the static factories below and the
 * class cannot be subclassed to add state.
 */
public final class ActivityDetailPerjalananDinasBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private so the typed getRoot accessor is the only way to reach
   * it, and it is the same object that is stored in clContainerDetailPerjalanDinas.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button fields get no click listeners from this class; whatever should react to them must
   * attach its listeners after binding.
   */
  @NonNull
  public final MaterialButton btnAjukanRealisasi;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnHapus;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnTutupRealisasi;

  /**
   * A plain CheckBox with no listener and no checked state set here, so its starting state is
   * whatever the layout declares until a caller changes it.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * Not looked up by id: bind fills this field by casting the root itself, so it aliases rootView,
   * and a change made through either reference shows in both.
   */
  @NonNull
  public final ConstraintLayout clContainerDetailPerjalanDinas;

  @NonNull
  public final CardView cvPencairan;

  /**
   * The ImageView fields get no drawable and no listener from this class; the images shown are
   * those the layout declares until a caller replaces them.
   */
  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgWarning;

  /**
   * The LinearLayout fields are typed by their layout class, so callers can add or remove children
   * directly; bind does not inspect or count their children.
   */
  @NonNull
  public final LinearLayout llArrows;

  @NonNull
  public final LinearLayout llButtonApprove;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDetailItemAnggaran;

  @NonNull
  public final LinearLayout llDetailItemAnggaranApprove;

  @NonNull
  public final LinearLayout llDetailItemAnggaranReject;

  @NonNull
  public final LinearLayout llDetailSelectedItemAnggaran;

  @NonNull
  public final LinearLayout llHeaderPencairan;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llListAnggaran;

  @NonNull
  public final LinearLayout llListAnggaranApprove;

  @NonNull
  public final LinearLayout llListAnggaranReject;

  @NonNull
  public final LinearLayout llListSelectedAnggaran;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final ImageView mIconStatusCair;

  /**
   * The CardView fields are bound only as containers. bind checks only that each one exists, so
   * showing or hiding a card and filling its contents is left to the caller.
   */
  @NonNull
  public final CardView mLayoutAnggaranApprove;

  @NonNull
  public final CardView mLayoutAnggaranReject;

  @NonNull
  public final CardView mLayoutInfoAnggaran;

  @NonNull
  public final CardView mLayoutNominalAnggaran;

  @NonNull
  public final CardView mLayoutSelectedAnggaran;

  /**
   * Bound from the profile_image id, so a search for profileImage among the layout ids will not
   * find it. It is typed as the CircleImageView library class rather than ImageView.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlProfil;

  /**
   * The RecyclerView fields come back with no adapter and no layout manager set by this class. A
   * RecyclerView without a layout manager lays out no children, so callers must set both before
   * any rows appear.
   */
  @NonNull
  public final RecyclerView rvItemAnggaran;

  @NonNull
  public final RecyclerView rvItemAnggaranApprove;

  @NonNull
  public final RecyclerView rvItemAnggaranReject;

  @NonNull
  public final RecyclerView rvSelectedItemAnggaran;

  @NonNull
  public final ScrollView scrollView;

  /**
   * tableIstirahatInAwal, tableIstirahatOutAwal and trCreator are single TableRows, not whole
   * tables, so hiding one of them affects only that row within its table.
   */
  @NonNull
  public final TableRow tableIstirahatInAwal;

  @NonNull
  public final TableRow tableIstirahatOutAwal;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbApprover2;

  @NonNull
  public final TableLayout tbDetailCair;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TableRow trCreator;

  /**
   * The TextView fields are bound as empty holders: nothing here sets their text, so each shows
   * its layout default until a caller fills it.
   */
  @NonNull
  public final TextView txtApprover;

  @NonNull
  public final TextView txtApprover2;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtComment2;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtDateApprove;

  @NonNull
  public final TextView txtDateApprove2;

  @NonNull
  public final TextView txtDateCair;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNamaDinas;

  @NonNull
  public final TextView txtNik;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSelectedTotalAnggaran;

  @NonNull
  public final TextView txtSelectedTotalItem;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTotalAnggaran;

  @NonNull
  public final TextView txtTotalAnggaranApprove;

  @NonNull
  public final TextView txtTotalAnggaranReject;

  @NonNull
  public final TextView txtTotalAnggaranRequest;

  @NonNull
  public final TextView txtTotalItem;

  @NonNull
  public final TextView txtTotalItemApprove;

  @NonNull
  public final TextView txtTotalItemReject;

  /**
   * The v-prefixed fields, and vw1 and vw1x, are typed as plain View. Only View methods such as
   * visibility or click handling are available on them without a cast, and bind never checks their
   * concrete class.
   */
  @NonNull
  public final View vDetailItemAnggaran;

  @NonNull
  public final View vDetailItemAnggaranApprove;

  @NonNull
  public final View vDetailItemAnggaranReject;

  @NonNull
  public final View vDetailSelectedItemAnggaran;

  @NonNull
  public final View vSelectAll;

  @NonNull
  public final View vTotalAnggaran;

  @NonNull
  public final View vTotalAnggaranApprove;

  @NonNull
  public final View vTotalAnggaranReject;

  @NonNull
  public final View vTotalSelectedAnggaran;

  @NonNull
  public final View vw1;

  @NonNull
  public final View vw1x;

  /**
   * Private and called only from bind. It stores each reference exactly as given. Many parameters
   * share a type, so swapping two TextViews or two LinearLayouts in the call would still compile
   * and silently point fields at the wrong views; the argument order in bind must match this list
   * exactly.
   */
  private ActivityDetailPerjalananDinasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAjukanRealisasi, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnHapus, @NonNull MaterialButton btnReject,
      @NonNull MaterialButton btnTutupRealisasi, @NonNull CheckBox cbSelectAll,
      @NonNull ConstraintLayout clContainerDetailPerjalanDinas, @NonNull CardView cvPencairan,
      @NonNull ImageView imgContact, @NonNull ImageView imgWarning, @NonNull LinearLayout llArrows,
      @NonNull LinearLayout llButtonApprove, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llDetailItemAnggaran,
      @NonNull LinearLayout llDetailItemAnggaranApprove,
      @NonNull LinearLayout llDetailItemAnggaranReject,
      @NonNull LinearLayout llDetailSelectedItemAnggaran, @NonNull LinearLayout llHeaderPencairan,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llListAnggaran,
      @NonNull LinearLayout llListAnggaranApprove, @NonNull LinearLayout llListAnggaranReject,
      @NonNull LinearLayout llListSelectedAnggaran, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llWarning, @NonNull ImageView mIconStatus,
      @NonNull ImageView mIconStatusCair, @NonNull CardView mLayoutAnggaranApprove,
      @NonNull CardView mLayoutAnggaranReject, @NonNull CardView mLayoutInfoAnggaran,
      @NonNull CardView mLayoutNominalAnggaran, @NonNull CardView mLayoutSelectedAnggaran,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlProfil,
      @NonNull RecyclerView rvItemAnggaran, @NonNull RecyclerView rvItemAnggaranApprove,
      @NonNull RecyclerView rvItemAnggaranReject, @NonNull RecyclerView rvSelectedItemAnggaran,
      @NonNull ScrollView scrollView, @NonNull TableRow tableIstirahatInAwal,
      @NonNull TableRow tableIstirahatOutAwal, @NonNull TableLayout tbApprover,
      @NonNull TableLayout tbApprover2, @NonNull TableLayout tbDetailCair,
      @NonNull TextView textNoInternet, @NonNull TableRow trCreator, @NonNull TextView txtApprover,
      @NonNull TextView txtApprover2, @NonNull TextView txtComment, @NonNull TextView txtComment2,
      @NonNull TextView txtCompany, @NonNull TextView txtCreator, @NonNull TextView txtDateApprove,
      @NonNull TextView txtDateApprove2, @NonNull TextView txtDateCair, @NonNull TextView txtEmail,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtEndDate, @NonNull TextView txtLevel,
      @NonNull TextView txtNamaDinas, @NonNull TextView txtNik, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtPhone, @NonNull TextView txtSelectedTotalAnggaran,
      @NonNull TextView txtSelectedTotalItem, @NonNull TextView txtStartDate,
      @NonNull TextView txtStatus, @NonNull TextView txtTanggal, @NonNull TextView txtTotalAnggaran,
      @NonNull TextView txtTotalAnggaranApprove, @NonNull TextView txtTotalAnggaranReject,
      @NonNull TextView txtTotalAnggaranRequest, @NonNull TextView txtTotalItem,
      @NonNull TextView txtTotalItemApprove, @NonNull TextView txtTotalItemReject,
      @NonNull View vDetailItemAnggaran, @NonNull View vDetailItemAnggaranApprove,
      @NonNull View vDetailItemAnggaranReject, @NonNull View vDetailSelectedItemAnggaran,
      @NonNull View vSelectAll, @NonNull View vTotalAnggaran,
      @NonNull View vTotalAnggaranApprove, @NonNull View vTotalAnggaranReject,
      @NonNull View vTotalSelectedAnggaran, @NonNull View vw1, @NonNull View vw1x) {
    // There are no null checks here. The @NonNull contract holds because bind leaves through its
    // labelled block, before reaching this constructor, whenever a lookup yields null.
    this.rootView = rootView;
    this.btnAjukanRealisasi = btnAjukanRealisasi;
    this.btnApprove = btnApprove;
    this.btnHapus = btnHapus;
    this.btnReject = btnReject;
    this.btnTutupRealisasi = btnTutupRealisasi;
    this.cbSelectAll = cbSelectAll;
    // Receives the same object as rootView (see the cast in bind), not a separate child container.
    this.clContainerDetailPerjalanDinas = clContainerDetailPerjalanDinas;
    this.cvPencairan = cvPencairan;
    this.imgContact = imgContact;
    this.imgWarning = imgWarning;
    this.llArrows = llArrows;
    this.llButtonApprove = llButtonApprove;
    this.llDetail = llDetail;
    this.llDetailItemAnggaran = llDetailItemAnggaran;
    this.llDetailItemAnggaranApprove = llDetailItemAnggaranApprove;
    this.llDetailItemAnggaranReject = llDetailItemAnggaranReject;
    this.llDetailSelectedItemAnggaran = llDetailSelectedItemAnggaran;
    this.llHeaderPencairan = llHeaderPencairan;
    this.llItem = llItem;
    this.llListAnggaran = llListAnggaran;
    this.llListAnggaranApprove = llListAnggaranApprove;
    this.llListAnggaranReject = llListAnggaranReject;
    this.llListSelectedAnggaran = llListSelectedAnggaran;
    this.llStatus = llStatus;
    this.llWarning = llWarning;
    this.mIconStatus = mIconStatus;
    this.mIconStatusCair = mIconStatusCair;
    this.mLayoutAnggaranApprove = mLayoutAnggaranApprove;
    this.mLayoutAnggaranReject = mLayoutAnggaranReject;
    this.mLayoutInfoAnggaran = mLayoutInfoAnggaran;
    this.mLayoutNominalAnggaran = mLayoutNominalAnggaran;
    this.mLayoutSelectedAnggaran = mLayoutSelectedAnggaran;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.rvItemAnggaran = rvItemAnggaran;
    this.rvItemAnggaranApprove = rvItemAnggaranApprove;
    this.rvItemAnggaranReject = rvItemAnggaranReject;
    this.rvSelectedItemAnggaran = rvSelectedItemAnggaran;
    this.scrollView = scrollView;
    this.tableIstirahatInAwal = tableIstirahatInAwal;
    this.tableIstirahatOutAwal = tableIstirahatOutAwal;
    this.tbApprover = tbApprover;
    this.tbApprover2 = tbApprover2;
    this.tbDetailCair = tbDetailCair;
    this.textNoInternet = textNoInternet;
    this.trCreator = trCreator;
    this.txtApprover = txtApprover;
    this.txtApprover2 = txtApprover2;
    this.txtComment = txtComment;
    this.txtComment2 = txtComment2;
    this.txtCompany = txtCompany;
    this.txtCreator = txtCreator;
    this.txtDateApprove = txtDateApprove;
    this.txtDateApprove2 = txtDateApprove2;
    this.txtDateCair = txtDateCair;
    this.txtEmail = txtEmail;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEndDate = txtEndDate;
    this.txtLevel = txtLevel;
    this.txtNamaDinas = txtNamaDinas;
    this.txtNik = txtNik;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPhone = txtPhone;
    this.txtSelectedTotalAnggaran = txtSelectedTotalAnggaran;
    this.txtSelectedTotalItem = txtSelectedTotalItem;
    this.txtStartDate = txtStartDate;
    this.txtStatus = txtStatus;
    this.txtTanggal = txtTanggal;
    this.txtTotalAnggaran = txtTotalAnggaran;
    this.txtTotalAnggaranApprove = txtTotalAnggaranApprove;
    this.txtTotalAnggaranReject = txtTotalAnggaranReject;
    this.txtTotalAnggaranRequest = txtTotalAnggaranRequest;
    this.txtTotalItem = txtTotalItem;
    this.txtTotalItemApprove = txtTotalItemApprove;
    this.txtTotalItemReject = txtTotalItemReject;
    this.vDetailItemAnggaran = vDetailItemAnggaran;
    this.vDetailItemAnggaranApprove = vDetailItemAnggaranApprove;
    this.vDetailItemAnggaranReject = vDetailItemAnggaranReject;
    this.vDetailSelectedItemAnggaran = vDetailSelectedItemAnggaran;
    this.vSelectAll = vSelectAll;
    this.vTotalAnggaran = vTotalAnggaran;
    this.vTotalAnggaranApprove = vTotalAnggaranApprove;
    this.vTotalAnggaranReject = vTotalAnggaranReject;
    this.vTotalSelectedAnggaran = vTotalSelectedAnggaran;
    this.vw1 = vw1;
    // All fields are final and assigned once here, so a binding never changes which views it
    // refers to; inflating the layout again needs a new binding.
    this.vw1x = vw1x;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers get
   * ConstraintLayout methods without a cast. It returns the stored root each time rather than
   * searching again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // A plain field read; the constructor only ever receives the non-null root cast in bind.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the root's layout attributes
   * cannot be resolved against one, and the caller must attach the returned root wherever it is
   * shown.
   */
  @NonNull
  public static ActivityDetailPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may be true only when parent is non-null, because the parent is
   * dereferenced below without a check.
   */
  @NonNull
  public static ActivityDetailPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, inflate would return the parent rather
    // than the new layout, and bind would then search and cast the wrong view. Passing parent
    // still lets the root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.activity_detail_perjalanan_dinas, parent, false);
    // Attaching happens here, before bind runs, so a layout missing a required view is already
    // added to the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the id checks and the root cast apply to fresh inflation
    // just as they do to direct bind callers.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with every listed id beneath it. Each call returns
   * a new binding, so binding the same root twice gives two objects that reference the same views.
   */
  @NonNull
  public static ActivityDetailPerjalananDinasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported below.
    int id;
    // The labelled block is the only exit path for lookup failures. The label and the String local
    // declared after the block may share the name missingId because Java labels live in their own
    // namespace.
    missingId: {
      // id is assigned before each lookup, so when break fires it still holds the id that failed.
      // Example: if btnAjukanRealisasi and btnApprove are found but btnHapus is not, id equals
      // R.id.btnHapus at the break, and no later id is looked up.
      id = R.id.btnAjukanRealisasi;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its return type is inferred from the target variable, so if a view with this id exists but
      // is not a MaterialButton, the assignment throws ClassCastException instead of reaching the
      // missing-id report.
      MaterialButton btnAjukanRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (btnAjukanRealisasi == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnHapus;
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnTutupRealisasi;
      MaterialButton btnTutupRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (btnTutupRealisasi == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field. If rootView is not a
      // ConstraintLayout, the cast throws ClassCastException at this point, but only after the six
      // lookups above have succeeded, so a missing view among those is reported first.
      ConstraintLayout clContainerDetailPerjalanDinas = (ConstraintLayout) rootView;

      // Lookups resume in the same pattern. Their order matters only in choosing which id is
      // reported when more than one view is missing.
      id = R.id.cvPencairan;
      CardView cvPencairan = ViewBindings.findChildViewById(rootView, id);
      if (cvPencairan == null) {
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

      id = R.id.llArrows;
      LinearLayout llArrows = ViewBindings.findChildViewById(rootView, id);
      if (llArrows == null) {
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

      id = R.id.llDetailItemAnggaran;
      LinearLayout llDetailItemAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (llDetailItemAnggaran == null) {
        break missingId;
      }

      id = R.id.llDetailItemAnggaranApprove;
      LinearLayout llDetailItemAnggaranApprove = ViewBindings.findChildViewById(rootView, id);
      if (llDetailItemAnggaranApprove == null) {
        break missingId;
      }

      id = R.id.llDetailItemAnggaranReject;
      LinearLayout llDetailItemAnggaranReject = ViewBindings.findChildViewById(rootView, id);
      if (llDetailItemAnggaranReject == null) {
        break missingId;
      }

      id = R.id.llDetailSelectedItemAnggaran;
      LinearLayout llDetailSelectedItemAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (llDetailSelectedItemAnggaran == null) {
        break missingId;
      }

      id = R.id.llHeaderPencairan;
      LinearLayout llHeaderPencairan = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderPencairan == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llListAnggaran;
      LinearLayout llListAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (llListAnggaran == null) {
        break missingId;
      }

      id = R.id.llListAnggaranApprove;
      LinearLayout llListAnggaranApprove = ViewBindings.findChildViewById(rootView, id);
      if (llListAnggaranApprove == null) {
        break missingId;
      }

      id = R.id.llListAnggaranReject;
      LinearLayout llListAnggaranReject = ViewBindings.findChildViewById(rootView, id);
      if (llListAnggaranReject == null) {
        break missingId;
      }

      id = R.id.llListSelectedAnggaran;
      LinearLayout llListSelectedAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (llListSelectedAnggaran == null) {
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

      id = R.id.mIconStatusCair;
      ImageView mIconStatusCair = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatusCair == null) {
        break missingId;
      }

      id = R.id.mLayoutAnggaranApprove;
      CardView mLayoutAnggaranApprove = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutAnggaranApprove == null) {
        break missingId;
      }

      id = R.id.mLayoutAnggaranReject;
      CardView mLayoutAnggaranReject = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutAnggaranReject == null) {
        break missingId;
      }

      id = R.id.mLayoutInfoAnggaran;
      CardView mLayoutInfoAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutInfoAnggaran == null) {
        break missingId;
      }

      id = R.id.mLayoutNominalAnggaran;
      CardView mLayoutNominalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNominalAnggaran == null) {
        break missingId;
      }

      id = R.id.mLayoutSelectedAnggaran;
      CardView mLayoutSelectedAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSelectedAnggaran == null) {
        break missingId;
      }

      // The resource id here is spelled profile_image, unlike the local name, so a missing view is
      // reported under that id's resource name rather than as profileImage.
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

      // Only the presence and Java type of each RecyclerView are checked; how it is configured is
      // left entirely to the caller.
      id = R.id.rvItemAnggaran;
      RecyclerView rvItemAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAnggaran == null) {
        break missingId;
      }

      id = R.id.rvItemAnggaranApprove;
      RecyclerView rvItemAnggaranApprove = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAnggaranApprove == null) {
        break missingId;
      }

      id = R.id.rvItemAnggaranReject;
      RecyclerView rvItemAnggaranReject = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAnggaranReject == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemAnggaran;
      RecyclerView rvSelectedItemAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemAnggaran == null) {
        break missingId;
      }

      // Because findChildViewById searches all descendants, views nested inside this ScrollView
      // are found from the root as well; how deep a view sits in the layout does not affect
      // binding.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableIstirahatInAwal;
      TableRow tableIstirahatInAwal = ViewBindings.findChildViewById(rootView, id);
      if (tableIstirahatInAwal == null) {
        break missingId;
      }

      id = R.id.tableIstirahatOutAwal;
      TableRow tableIstirahatOutAwal = ViewBindings.findChildViewById(rootView, id);
      if (tableIstirahatOutAwal == null) {
        break missingId;
      }

      id = R.id.tbApprover;
      TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover == null) {
        break missingId;
      }

      id = R.id.tbApprover2;
      TableLayout tbApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover2 == null) {
        break missingId;
      }

      id = R.id.tbDetailCair;
      TableLayout tbDetailCair = ViewBindings.findChildViewById(rootView, id);
      if (tbDetailCair == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      // As with every lookup, only presence and type are checked here, not where the row is nested
      // within the layout.
      id = R.id.trCreator;
      TableRow trCreator = ViewBindings.findChildViewById(rootView, id);
      if (trCreator == null) {
        break missingId;
      }

      id = R.id.txtApprover;
      TextView txtApprover = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover == null) {
        break missingId;
      }

      id = R.id.txtApprover2;
      TextView txtApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover2 == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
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

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtDateApprove;
      TextView txtDateApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove == null) {
        break missingId;
      }

      id = R.id.txtDateApprove2;
      TextView txtDateApprove2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove2 == null) {
        break missingId;
      }

      id = R.id.txtDateCair;
      TextView txtDateCair = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCair == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNamaDinas;
      TextView txtNamaDinas = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaDinas == null) {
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

      id = R.id.txtSelectedTotalAnggaran;
      TextView txtSelectedTotalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedTotalAnggaran == null) {
        break missingId;
      }

      id = R.id.txtSelectedTotalItem;
      TextView txtSelectedTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedTotalItem == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTotalAnggaran;
      TextView txtTotalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAnggaran == null) {
        break missingId;
      }

      id = R.id.txtTotalAnggaranApprove;
      TextView txtTotalAnggaranApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAnggaranApprove == null) {
        break missingId;
      }

      id = R.id.txtTotalAnggaranReject;
      TextView txtTotalAnggaranReject = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAnggaranReject == null) {
        break missingId;
      }

      id = R.id.txtTotalAnggaranRequest;
      TextView txtTotalAnggaranRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAnggaranRequest == null) {
        break missingId;
      }

      id = R.id.txtTotalItem;
      TextView txtTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalItem == null) {
        break missingId;
      }

      id = R.id.txtTotalItemApprove;
      TextView txtTotalItemApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalItemApprove == null) {
        break missingId;
      }

      id = R.id.txtTotalItemReject;
      TextView txtTotalItemReject = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalItemReject == null) {
        break missingId;
      }

      // From here on the targets are typed View, so any widget class under these ids passes; only
      // a missing view can fail these lookups.
      id = R.id.vDetailItemAnggaran;
      View vDetailItemAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (vDetailItemAnggaran == null) {
        break missingId;
      }

      id = R.id.vDetailItemAnggaranApprove;
      View vDetailItemAnggaranApprove = ViewBindings.findChildViewById(rootView, id);
      if (vDetailItemAnggaranApprove == null) {
        break missingId;
      }

      id = R.id.vDetailItemAnggaranReject;
      View vDetailItemAnggaranReject = ViewBindings.findChildViewById(rootView, id);
      if (vDetailItemAnggaranReject == null) {
        break missingId;
      }

      id = R.id.vDetailSelectedItemAnggaran;
      View vDetailSelectedItemAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (vDetailSelectedItemAnggaran == null) {
        break missingId;
      }

      id = R.id.vSelectAll;
      View vSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (vSelectAll == null) {
        break missingId;
      }

      id = R.id.vTotalAnggaran;
      View vTotalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (vTotalAnggaran == null) {
        break missingId;
      }

      id = R.id.vTotalAnggaranApprove;
      View vTotalAnggaranApprove = ViewBindings.findChildViewById(rootView, id);
      if (vTotalAnggaranApprove == null) {
        break missingId;
      }

      id = R.id.vTotalAnggaranReject;
      View vTotalAnggaranReject = ViewBindings.findChildViewById(rootView, id);
      if (vTotalAnggaranReject == null) {
        break missingId;
      }

      id = R.id.vTotalSelectedAnggaran;
      View vTotalSelectedAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (vTotalSelectedAnggaran == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means every required id was found
      // with a compatible type.
      id = R.id.vw1x;
      View vw1x = ViewBindings.findChildViewById(rootView, id);
      if (vw1x == null) {
        break missingId;
      }

      // The root is cast again here rather than reusing clContainerDetailPerjalanDinas. Both refer
      // to the same object, which the constructor stores both as rootView and as
      // clContainerDetailPerjalanDinas.
      return new ActivityDetailPerjalananDinasBinding((ConstraintLayout) rootView,
          btnAjukanRealisasi, btnApprove, btnHapus, btnReject, btnTutupRealisasi, cbSelectAll,
          clContainerDetailPerjalanDinas, cvPencairan, imgContact, imgWarning, llArrows,
          llButtonApprove, llDetail, llDetailItemAnggaran, llDetailItemAnggaranApprove,
          llDetailItemAnggaranReject, llDetailSelectedItemAnggaran, llHeaderPencairan, llItem,
          llListAnggaran, llListAnggaranApprove, llListAnggaranReject, llListSelectedAnggaran,
          llStatus, llWarning, mIconStatus, mIconStatusCair, mLayoutAnggaranApprove,
          mLayoutAnggaranReject, mLayoutInfoAnggaran, mLayoutNominalAnggaran,
          mLayoutSelectedAnggaran, profileImage, rlProfil, rvItemAnggaran, rvItemAnggaranApprove,
          rvItemAnggaranReject, rvSelectedItemAnggaran, scrollView, tableIstirahatInAwal,
          tableIstirahatOutAwal, tbApprover, tbApprover2, tbDetailCair, textNoInternet, trCreator,
          txtApprover, txtApprover2, txtComment, txtComment2, txtCompany, txtCreator, txtDateApprove,
          txtDateApprove2, txtDateCair, txtEmail, txtEmployeeName, txtEndDate, txtLevel,
          txtNamaDinas, txtNik, txtOrganisasi, txtPhone, txtSelectedTotalAnggaran,
          txtSelectedTotalItem, txtStartDate, txtStatus, txtTanggal, txtTotalAnggaran,
          txtTotalAnggaranApprove, txtTotalAnggaranReject, txtTotalAnggaranRequest, txtTotalItem,
          txtTotalItemApprove, txtTotalItemReject, vDetailItemAnggaran, vDetailItemAnggaranApprove,
          vDetailItemAnggaranReject, vDetailSelectedItemAnggaran, vSelectAll, vTotalAnggaran,
          vTotalAnggaranApprove, vTotalAnggaranReject, vTotalSelectedAnggaran, vw1, vw1x);
    }
    // Reached only through a break, with id holding the first failing id. getResourceName turns
    // that numeric id into a readable resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind and both inflate overloads never return null. A
    // caller that wants to tolerate an incomplete layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
