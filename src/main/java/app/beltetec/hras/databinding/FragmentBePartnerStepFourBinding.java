/*
 * Connects the views of the fragment_be_partner_step_four layout to typed, final fields. Callers
 * get each widget, including a RecyclerView, three TableLayouts and several TextView and EditText
 * fields, without searching the tree themselves. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up 24 child views by id in a fixed order, then either builds
 * the object through the private constructor or throws with the name of the first missing id.
 * Nothing is stored besides these references, and each one is assigned once.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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

/**
 * Instances exist only after bind has found every one of the 24 child views, so none of the public
 * fields is null.
 */
public final class FragmentBePartnerStepFourBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its static type is RelativeLayout because bind casts the
   * root before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backBT;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout clSP;

  @NonNull
  public final CardView mLayoutImage;

  @NonNull
  public final MaterialButton nextBT;

  @NonNull
  public final RecyclerView rvMutasi;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TableLayout tbisCair;

  @NonNull
  public final TextView txtCatatanLast;

  @NonNull
  public final TextView txtCreatorLast;

  @NonNull
  public final TextView txtCutiTahunan;

  @NonNull
  public final TextView txtEmptyMutasi;

  @NonNull
  public final TextView txtEmptySP;

  @NonNull
  public final EditText txtHubungan;

  @NonNull
  public final TextView txtKategoriLast;

  @NonNull
  public final EditText txtPenghargaan;

  @NonNull
  public final TextView txtSuratDokter;

  @NonNull
  public final TextView txtSuratIjin;

  @NonNull
  public final TextView txtSuratKeterangan;

  @NonNull
  public final TextView txtTanggalLast;

  @NonNull
  public final TextView txtTitleA;

  @NonNull
  public final TextView txtTotalSP;

  /**
   * Private constructor; bind is its only caller and has already checked every argument for null,
   * in the same order as the parameters.
   */
  private FragmentBePartnerStepFourBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backBT, @NonNull RelativeLayout bottomLayout,
      @NonNull CardView cardView2, @NonNull ConstraintLayout clSP, @NonNull CardView mLayoutImage,
      @NonNull MaterialButton nextBT, @NonNull RecyclerView rvMutasi,
      @NonNull TableLayout tbApprover, @NonNull TableLayout tbLast, @NonNull TableLayout tbisCair,
      @NonNull TextView txtCatatanLast, @NonNull TextView txtCreatorLast,
      @NonNull TextView txtCutiTahunan, @NonNull TextView txtEmptyMutasi,
      @NonNull TextView txtEmptySP, @NonNull EditText txtHubungan,
      @NonNull TextView txtKategoriLast, @NonNull EditText txtPenghargaan,
      @NonNull TextView txtSuratDokter, @NonNull TextView txtSuratIjin,
      @NonNull TextView txtSuratKeterangan, @NonNull TextView txtTanggalLast,
      @NonNull TextView txtTitleA, @NonNull TextView txtTotalSP) {
    this.rootView = rootView;
    this.backBT = backBT;
    this.bottomLayout = bottomLayout;
    this.cardView2 = cardView2;
    this.clSP = clSP;
    this.mLayoutImage = mLayoutImage;
    this.nextBT = nextBT;
    this.rvMutasi = rvMutasi;
    this.tbApprover = tbApprover;
    this.tbLast = tbLast;
    this.tbisCair = tbisCair;
    this.txtCatatanLast = txtCatatanLast;
    this.txtCreatorLast = txtCreatorLast;
    this.txtCutiTahunan = txtCutiTahunan;
    this.txtEmptyMutasi = txtEmptyMutasi;
    this.txtEmptySP = txtEmptySP;
    this.txtHubungan = txtHubungan;
    this.txtKategoriLast = txtKategoriLast;
    this.txtPenghargaan = txtPenghargaan;
    this.txtSuratDokter = txtSuratDokter;
    this.txtSuratIjin = txtSuratIjin;
    this.txtSuratKeterangan = txtSuratKeterangan;
    this.txtTanggalLast = txtTanggalLast;
    this.txtTitleA = txtTitleA;
    this.txtTotalSP = txtTotalSP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBePartnerStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller must add getRoot() to a
    // hierarchy itself for the views to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBePartnerStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. The parent, when not null, is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_be_partner_step_four, parent, false);
    // Attaching is done here by hand so the value handed to bind is always the layout root. A true
    // flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view throws even when the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBePartnerStepFourBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block holds every lookup. Completing it returns a binding, and breaking out of
    // it leaves id equal to the id whose lookup came back null.
    missingId: {
      id = R.id.backBT;
      // Each result is cast to its declared type on assignment. For instance, if the view with
      // R.id.rvMutasi were not a RecyclerView, a ClassCastException would be thrown instead of the
      // missing-view error.
      MaterialButton backBT = ViewBindings.findChildViewById(rootView, id);
      if (backBT == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.clSP;
      ConstraintLayout clSP = ViewBindings.findChildViewById(rootView, id);
      if (clSP == null) {
        break missingId;
      }

      id = R.id.mLayoutImage;
      CardView mLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImage == null) {
        break missingId;
      }

      id = R.id.nextBT;
      MaterialButton nextBT = ViewBindings.findChildViewById(rootView, id);
      if (nextBT == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are not set by this
      // code, so whoever uses the binding must set them.
      id = R.id.rvMutasi;
      RecyclerView rvMutasi = ViewBindings.findChildViewById(rootView, id);
      if (rvMutasi == null) {
        break missingId;
      }

      id = R.id.tbApprover;
      TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover == null) {
        break missingId;
      }

      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.tbisCair;
      TableLayout tbisCair = ViewBindings.findChildViewById(rootView, id);
      if (tbisCair == null) {
        break missingId;
      }

      id = R.id.txtCatatanLast;
      TextView txtCatatanLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatanLast == null) {
        break missingId;
      }

      id = R.id.txtCreatorLast;
      TextView txtCreatorLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorLast == null) {
        break missingId;
      }

      id = R.id.txtCutiTahunan;
      TextView txtCutiTahunan = ViewBindings.findChildViewById(rootView, id);
      if (txtCutiTahunan == null) {
        break missingId;
      }

      id = R.id.txtEmptyMutasi;
      TextView txtEmptyMutasi = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMutasi == null) {
        break missingId;
      }

      id = R.id.txtEmptySP;
      TextView txtEmptySP = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySP == null) {
        break missingId;
      }

      id = R.id.txtHubungan;
      EditText txtHubungan = ViewBindings.findChildViewById(rootView, id);
      if (txtHubungan == null) {
        break missingId;
      }

      id = R.id.txtKategoriLast;
      TextView txtKategoriLast = ViewBindings.findChildViewById(rootView, id);
      if (txtKategoriLast == null) {
        break missingId;
      }

      id = R.id.txtPenghargaan;
      EditText txtPenghargaan = ViewBindings.findChildViewById(rootView, id);
      if (txtPenghargaan == null) {
        break missingId;
      }

      id = R.id.txtSuratDokter;
      TextView txtSuratDokter = ViewBindings.findChildViewById(rootView, id);
      if (txtSuratDokter == null) {
        break missingId;
      }

      id = R.id.txtSuratIjin;
      TextView txtSuratIjin = ViewBindings.findChildViewById(rootView, id);
      if (txtSuratIjin == null) {
        break missingId;
      }

      id = R.id.txtSuratKeterangan;
      TextView txtSuratKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtSuratKeterangan == null) {
        break missingId;
      }

      id = R.id.txtTanggalLast;
      TextView txtTanggalLast = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalLast == null) {
        break missingId;
      }

      id = R.id.txtTitleA;
      TextView txtTitleA = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleA == null) {
        break missingId;
      }

      id = R.id.txtTotalSP;
      TextView txtTotalSP = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSP == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast means bind accepts only a root that is
      // a RelativeLayout; any other root type throws ClassCastException.
      return new FragmentBePartnerStepFourBinding((RelativeLayout) rootView, backBT, bottomLayout,
          cardView2, clSP, mLayoutImage, nextBT, rvMutasi, tbApprover, tbLast, tbisCair,
          txtCatatanLast, txtCreatorLast, txtCutiTahunan, txtEmptyMutasi, txtEmptySP, txtHubungan,
          txtKategoriLast, txtPenghargaan, txtSuratDokter, txtSuratIjin, txtSuratKeterangan,
          txtTanggalLast, txtTitleA, txtTotalSP);
    }
    // Since the checks run in a fixed order, only the first missing view is reported. If
    // txtHubungan and txtTotalSP were both absent, the name would end in id/txtHubungan.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name goes into the message so a failure can be traced to the specific view
    // missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
