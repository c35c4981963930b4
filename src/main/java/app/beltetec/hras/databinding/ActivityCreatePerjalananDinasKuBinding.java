/*
 * Binds the activity_create_perjalanan_dinas_ku layout to typed fields: the same widgets as
 * ActivityCreatePerjalananDinasBinding, minus mEtEmployeeName and txtEmployeeName. inflate builds
 * the tree from that layout and passes the root to bind. bind looks up each required id beneath
 * the root and constructs the instance only when all of them are present. A missing view stops
 * binding with an exception that names it, so a returned instance always has every field set. The
 * root must be a NestedScrollView, and it doubles as the scrollView field.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Only bind can create instances, through the private constructor; the fields are final, so a
 * binding always reflects the tree it was built from.
 */
public final class ActivityCreatePerjalananDinasKuBinding implements ViewBinding {
  /**
   * The tree's root; bind casts the incoming view to NestedScrollView, so any other root type
   * fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCreateOfficialTravel;

  @NonNull
  public final ConstraintLayout clAddItem;

  @NonNull
  public final EditText edtOfficialTravelName;

  @NonNull
  public final EditText edtTanggalMulai;

  @NonNull
  public final EditText edtTanggalSelesai;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final EditText mEtDescOfficialTravel;

  @NonNull
  public final RecyclerView rvBudgetOfficialTravel;

  /**
   * Same object as rootView, because bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView txtAnggaran;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtInformation;

  @NonNull
  public final TextView txtNamaPerjalananDinas;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtTotalAnggaran;

  /**
   * Takes already-verified views from bind and stores them without further checks.
   */
  private ActivityCreatePerjalananDinasKuBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCreateOfficialTravel, @NonNull ConstraintLayout clAddItem,
      @NonNull EditText edtOfficialTravelName, @NonNull EditText edtTanggalMulai,
      @NonNull EditText edtTanggalSelesai, @NonNull ImageView imageView8,
      @NonNull EditText mEtDescOfficialTravel, @NonNull RecyclerView rvBudgetOfficialTravel,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView86,
      @NonNull TextView txtAnggaran, @NonNull TextView txtEndDate, @NonNull TextView txtInformation,
      @NonNull TextView txtNamaPerjalananDinas, @NonNull TextView txtStartDate,
      @NonNull TextView txtTotalAnggaran) {
    this.rootView = rootView;
    this.btnCreateOfficialTravel = btnCreateOfficialTravel;
    this.clAddItem = clAddItem;
    this.edtOfficialTravelName = edtOfficialTravelName;
    this.edtTanggalMulai = edtTanggalMulai;
    this.edtTanggalSelesai = edtTanggalSelesai;
    this.imageView8 = imageView8;
    this.mEtDescOfficialTravel = mEtDescOfficialTravel;
    this.rvBudgetOfficialTravel = rvBudgetOfficialTravel;
    this.scrollView = scrollView;
    this.textView86 = textView86;
    this.txtAnggaran = txtAnggaran;
    this.txtEndDate = txtEndDate;
    this.txtInformation = txtInformation;
    this.txtNamaPerjalananDinas = txtNamaPerjalananDinas;
    this.txtStartDate = txtStartDate;
    this.txtTotalAnggaran = txtTotalAnggaran;
  }

  /**
   * Returns the root passed to bind, the view a caller attaches to the screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and no attachment; the caller must attach getRoot.
   */
  @NonNull
  public static ActivityCreatePerjalananDinasKuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced when
   * attaching.
   */
  @NonNull
  public static ActivityCreatePerjalananDinasKuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater, when it has a parent, creates layout params for
    // that parent without adding the root; the add happens only when requested.
    View root = inflater.inflate(R.layout.activity_create_perjalanan_dinas_ku, parent, false);
    if (attachToParent) {
      // Appends the root as the last child, using the layout params from inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the fifteen child ids is checked in order, and the first null ends the search.
   * Example: if rvBudgetOfficialTravel and txtStartDate are both missing, only
   * rvBudgetOfficialTravel is named, because it is checked first.
   */
  @NonNull
  public static ActivityCreatePerjalananDinasKuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the failed id.
    missingId: {
      // Setting id before each lookup is what lets the error path report which view was missing.
      id = R.id.btnCreateOfficialTravel;
      // The search covers the descendants of rootView, and the result is cast to the local's
      // declared type.
      Button btnCreateOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOfficialTravel == null) {
        break missingId;
      }

      id = R.id.clAddItem;
      ConstraintLayout clAddItem = ViewBindings.findChildViewById(rootView, id);
      if (clAddItem == null) {
        break missingId;
      }

      id = R.id.edtOfficialTravelName;
      EditText edtOfficialTravelName = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficialTravelName == null) {
        break missingId;
      }

      id = R.id.edtTanggalMulai;
      EditText edtTanggalMulai = ViewBindings.findChildViewById(rootView, id);
      if (edtTanggalMulai == null) {
        break missingId;
      }

      id = R.id.edtTanggalSelesai;
      EditText edtTanggalSelesai = ViewBindings.findChildViewById(rootView, id);
      if (edtTanggalSelesai == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.mEtDescOfficialTravel;
      EditText mEtDescOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (mEtDescOfficialTravel == null) {
        break missingId;
      }

      id = R.id.rvBudgetOfficialTravel;
      RecyclerView rvBudgetOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (rvBudgetOfficialTravel == null) {
        break missingId;
      }

      // The root cannot be found by searching its own children, so it is cast directly; this cast
      // runs after eight lookups, so a wrong root type shows up here only if those eight views
      // were found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.txtAnggaran;
      TextView txtAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtAnggaran == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtInformation;
      TextView txtInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformation == null) {
        break missingId;
      }

      id = R.id.txtNamaPerjalananDinas;
      TextView txtNamaPerjalananDinas = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaPerjalananDinas == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txtTotalAnggaran;
      TextView txtTotalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAnggaran == null) {
        break missingId;
      }

      // Passing rootView both as the root and as scrollView ties the two fields to one view.
      return new ActivityCreatePerjalananDinasKuBinding((NestedScrollView) rootView,
          btnCreateOfficialTravel, clAddItem, edtOfficialTravelName, edtTanggalMulai,
          edtTanggalSelesai, imageView8, mEtDescOfficialTravel, rvBudgetOfficialTravel, scrollView,
          textView86, txtAnggaran, txtEndDate, txtInformation, txtNamaPerjalananDinas,
          txtStartDate, txtTotalAnggaran);
    }
    // Converts the numeric id into its package:type/entry name, for example one ending in
    // id/txtInformation, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding either succeeds completely or throws; no partially filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
