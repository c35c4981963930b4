/*
 * Wraps one inflated instance of the item_select_approve_realisasi_perjalanan_dinas layout and
 * holds a typed reference to its root and each of its twelve child views. Callers get an instance
 * in one of two ways: inflate builds the view tree and passes it to bind, or bind is called
 * directly on a tree inflated elsewhere. bind resolves the children in a fixed order and either
 * returns a fully populated object or throws, so a returned binding never has a null field. All
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemSelectApproveRealisasiPerjalananDinasBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout containerEdtPenyesuaianDana;

  @NonNull
  public final TextInputEditText edtPenyesuaianDana;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imgEditNominal;

  @NonNull
  public final CheckBox itemCb;

  @NonNull
  public final LinearLayout llViewNota;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TableRow trPenyesuaianDana;

  @NonNull
  public final TextView txtItemAnggaran;

  @NonNull
  public final TextView txtItemNominal;

  @NonNull
  public final TextView txtPenyesuaianDana;

  @NonNull
  public final TextView txtTglNota;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemSelectApproveRealisasiPerjalananDinasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout containerEdtPenyesuaianDana,
      @NonNull TextInputEditText edtPenyesuaianDana, @NonNull ImageView imageView17,
      @NonNull ImageView imgEditNominal, @NonNull CheckBox itemCb,
      @NonNull LinearLayout llViewNota, @NonNull TableLayout tableLayout2,
      @NonNull TableRow trPenyesuaianDana, @NonNull TextView txtItemAnggaran,
      @NonNull TextView txtItemNominal, @NonNull TextView txtPenyesuaianDana,
      @NonNull TextView txtTglNota) {
    this.rootView = rootView;
    this.containerEdtPenyesuaianDana = containerEdtPenyesuaianDana;
    this.edtPenyesuaianDana = edtPenyesuaianDana;
    this.imageView17 = imageView17;
    this.imgEditNominal = imgEditNominal;
    this.itemCb = itemCb;
    this.llViewNota = llViewNota;
    this.tableLayout2 = tableLayout2;
    this.trPenyesuaianDana = trPenyesuaianDana;
    this.txtItemAnggaran = txtItemAnggaran;
    this.txtItemNominal = txtItemNominal;
    this.txtPenyesuaianDana = txtPenyesuaianDana;
    this.txtTglNota = txtTglNota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemSelectApproveRealisasiPerjalananDinasBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectApproveRealisasiPerjalananDinasBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // stops it from adding the view; if attachment is wanted, the next lines do it.
    View root = inflater.inflate(R.layout.item_select_approve_realisasi_perjalanan_dinas, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated by a list adapter; the
   * binding reuses those views and creates none.
   */
  @NonNull
  public static ItemSelectApproveRealisasiPerjalananDinasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the tree lacks itemCb, the first four lookups succeed, id is R.id.itemCb at the
    // fifth break, the remaining lookups are skipped, and the exception below names itemCb.
    missingId: {
      id = R.id.containerEdtPenyesuaianDana;
      TextInputLayout containerEdtPenyesuaianDana = ViewBindings.findChildViewById(rootView, id);
      if (containerEdtPenyesuaianDana == null) {
        break missingId;
      }

      id = R.id.edtPenyesuaianDana;
      TextInputEditText edtPenyesuaianDana = ViewBindings.findChildViewById(rootView, id);
      if (edtPenyesuaianDana == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imgEditNominal;
      ImageView imgEditNominal = ViewBindings.findChildViewById(rootView, id);
      if (imgEditNominal == null) {
        break missingId;
      }

      id = R.id.itemCb;
      CheckBox itemCb = ViewBindings.findChildViewById(rootView, id);
      if (itemCb == null) {
        break missingId;
      }

      id = R.id.llViewNota;
      LinearLayout llViewNota = ViewBindings.findChildViewById(rootView, id);
      if (llViewNota == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.trPenyesuaianDana;
      TableRow trPenyesuaianDana = ViewBindings.findChildViewById(rootView, id);
      if (trPenyesuaianDana == null) {
        break missingId;
      }

      id = R.id.txtItemAnggaran;
      TextView txtItemAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAnggaran == null) {
        break missingId;
      }

      id = R.id.txtItemNominal;
      TextView txtItemNominal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNominal == null) {
        break missingId;
      }

      id = R.id.txtPenyesuaianDana;
      TextView txtPenyesuaianDana = ViewBindings.findChildViewById(rootView, id);
      if (txtPenyesuaianDana == null) {
        break missingId;
      }

      id = R.id.txtTglNota;
      TextView txtTglNota = ViewBindings.findChildViewById(rootView, id);
      if (txtTglNota == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast assumes the layout root is a
      // ConstraintLayout; a tree with another root type throws ClassCastException here instead of
      // the missing-view error.
      return new ItemSelectApproveRealisasiPerjalananDinasBinding((ConstraintLayout) rootView,
          containerEdtPenyesuaianDana, edtPenyesuaianDana, imageView17, imgEditNominal, itemCb,
          llViewNota, tableLayout2, trPenyesuaianDana, txtItemAnggaran, txtItemNominal,
          txtPenyesuaianDana, txtTglNota);
    }
    // Turns the numeric id into its resource name, so the message names the absent view instead of
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
