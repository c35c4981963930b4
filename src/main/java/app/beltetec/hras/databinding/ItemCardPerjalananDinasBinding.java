/*
 * Binds the seven required child views of R.layout.item_card_perjalanan_dinas, which sit under a
 * ConstraintLayout root, to public final fields. Both inflate overloads build the root and pass it
 * to bind. bind finds each child by id in a fixed order. It either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemCardPerjalananDinasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other public fields are set only from bind, which aborts on a null lookup,
   * so none of them is ever null.
   */
  @NonNull
  public final MaterialCardView cvRealisasiPerjalanDinas;

  @NonNull
  public final ImageView imgSelectedRealisasi;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView txtAnggaran;

  @NonNull
  public final TextView txtLihatDetail;

  @NonNull
  public final TextView txtOfficialTravelName;

  @NonNull
  public final TextView txtTanggal;

  /**
   * The constructor is private, so instances come only from bind, which does the null checks this
   * constructor skips.
   */
  private ItemCardPerjalananDinasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvRealisasiPerjalanDinas, @NonNull ImageView imgSelectedRealisasi,
      @NonNull TableLayout tableLayout, @NonNull TextView txtAnggaran,
      @NonNull TextView txtLihatDetail, @NonNull TextView txtOfficialTravelName,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.cvRealisasiPerjalanDinas = cvRealisasiPerjalanDinas;
    this.imgSelectedRealisasi = imgSelectedRealisasi;
    this.tableLayout = tableLayout;
    this.txtAnggaran = txtAnggaran;
    this.txtLihatDetail = txtLihatDetail;
    this.txtOfficialTravelName = txtOfficialTravelName;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ConstraintLayout itself, which bind
    // needs. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_card_perjalanan_dinas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: cvRealisasiPerjalanDinas, imgSelectedRealisasi, tableLayout, then
   * the four text views. If tableLayout and txtTanggal are both missing, only tableLayout is
   * reported.
   */
  @NonNull
  public static ItemCardPerjalananDinasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvRealisasiPerjalanDinas;
      MaterialCardView cvRealisasiPerjalanDinas = ViewBindings.findChildViewById(rootView, id);
      if (cvRealisasiPerjalanDinas == null) {
        break missingId;
      }

      id = R.id.imgSelectedRealisasi;
      ImageView imgSelectedRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedRealisasi == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.txtAnggaran;
      TextView txtAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtAnggaran == null) {
        break missingId;
      }

      id = R.id.txtLihatDetail;
      TextView txtLihatDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLihatDetail == null) {
        break missingId;
      }

      id = R.id.txtOfficialTravelName;
      TextView txtOfficialTravelName = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficialTravelName == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout. That check comes
      // only after all seven child lookups have passed.
      return new ItemCardPerjalananDinasBinding((ConstraintLayout) rootView,
          cvRealisasiPerjalanDinas, imgSelectedRealisasi, tableLayout, txtAnggaran, txtLihatDetail,
          txtOfficialTravelName, txtTanggal);
    }
    // This line is reached only after a break, with id holding the missing view's id.
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
