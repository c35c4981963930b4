/*
 * Wraps the widgets of the activity_create_perjalanan_dinas layout in one object, so callers reach
 * each widget through a typed final field instead of repeated id lookups. Both inflate overloads
 * build the view tree and hand its root to bind, and bind can also be called directly on a tree
 * that already exists. bind resolves every required id under the root and then either returns a
 * fully filled instance or throws, so a caller never gets a binding with a missing field. The
 * instance only holds references; the views belong to the tree that getRoot returns.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Instances come only from bind, because the constructor is private; every public field is final
 * and non-null once construction finishes.
 */
public final class ActivityCreatePerjalananDinasBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a NestedScrollView and
   * casts it.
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

  /**
   * Declared as an AutoCompleteTextView rather than an EditText; if the layout puts a different
   * widget type under this id, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView mEtEmployeeName;

  @NonNull
  public final RecyclerView rvBudgetOfficialTravel;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching the children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView txtAnggaran;

  @NonNull
  public final TextView txtEmployeeName;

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
   * Stores each argument unchanged; bind is the only caller and has already null-checked every
   * looked-up view before calling.
   */
  private ActivityCreatePerjalananDinasBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCreateOfficialTravel, @NonNull ConstraintLayout clAddItem,
      @NonNull EditText edtOfficialTravelName, @NonNull EditText edtTanggalMulai,
      @NonNull EditText edtTanggalSelesai, @NonNull ImageView imageView8,
      @NonNull EditText mEtDescOfficialTravel, @NonNull AutoCompleteTextView mEtEmployeeName,
      @NonNull RecyclerView rvBudgetOfficialTravel, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView86, @NonNull TextView txtAnggaran, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtEndDate, @NonNull TextView txtInformation,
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
    this.mEtEmployeeName = mEtEmployeeName;
    this.rvBudgetOfficialTravel = rvBudgetOfficialTravel;
    this.scrollView = scrollView;
    this.textView86 = textView86;
    this.txtAnggaran = txtAnggaran;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEndDate = txtEndDate;
    this.txtInformation = txtInformation;
    this.txtNamaPerjalananDinas = txtNamaPerjalananDinas;
    this.txtStartDate = txtStartDate;
    this.txtTotalAnggaran = txtTotalAnggaran;
  }

  /**
   * Returns exactly the root that bind received, typed as NestedScrollView; this is the view a
   * caller attaches to the screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityCreatePerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
   */
  @NonNull
  public static ActivityCreatePerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: given a parent, the inflater still builds matching layout
    // params for the root but leaves the actual add to the step below.
    View root = inflater.inflate(R.layout.activity_create_perjalanan_dinas, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, using the layout params produced by the
      // inflater.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order, and the first lookup that returns null ends the
   * search, so when several views are missing only the earliest in this order is reported.
   * Example: if edtTanggalMulai and txtEndDate are both absent, the exception names
   * edtTanggalMulai.
   */
  @NonNull
  public static ActivityCreatePerjalananDinasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed check jump straight to the error path below it, while the
    // success path returns from inside the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.btnCreateOfficialTravel;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared local type.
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

      id = R.id.mEtEmployeeName;
      AutoCompleteTextView mEtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (mEtEmployeeName == null) {
        break missingId;
      }

      id = R.id.rvBudgetOfficialTravel;
      RecyclerView rvBudgetOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (rvBudgetOfficialTravel == null) {
        break missingId;
      }

      // The scroll view is the root itself, which a search of the descendants would not find, so
      // it is cast here instead of looked up and needs no null check. Because this cast follows
      // nine lookups, a root of the wrong type is reported as a missing view if one of those nine
      // is absent, and as a ClassCastException otherwise.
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

      // The root is passed both as rootView and as scrollView, so the two fields always refer to
      // one view.
      return new ActivityCreatePerjalananDinasBinding((NestedScrollView) rootView,
          btnCreateOfficialTravel, clAddItem, edtOfficialTravelName, edtTanggalMulai,
          edtTanggalSelesai, imageView8, mEtDescOfficialTravel, mEtEmployeeName,
          rvBudgetOfficialTravel, scrollView, textView86, txtAnggaran, txtEmployeeName, txtEndDate,
          txtInformation, txtNamaPerjalananDinas, txtStartDate, txtTotalAnggaran);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/txtEndDate, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the non-null contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
