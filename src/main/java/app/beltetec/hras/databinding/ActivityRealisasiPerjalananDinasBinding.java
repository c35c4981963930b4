/*
 * Maps the views of the activity_realisasi_perjalanan_dinas layout to typed fields that are set
 * once and never null, for the screen that shows the two RecyclerViews and their warning rows.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child in a fixed order and constructs the binding only when all are present. If one is
 * absent, bind throws, naming that view's resource. The root is exposed only through getRoot; no
 * field other than rootView refers to it.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityRealisasiPerjalananDinasBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to NestedScrollView only when
   * constructing the binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCreateRealizationOfficialTravel;

  @NonNull
  public final ConstraintLayout clAddItem;

  @NonNull
  public final ConstraintLayout clRealisasiPerjalananDinas;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView imgWarningRealisasi;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llItemPerjalananDinas;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final LinearLayout llWarningRealisasi;

  @NonNull
  public final RecyclerView rvMyBudgetOfficialTravel;

  @NonNull
  public final RecyclerView rvMyOfficialTravel;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView textNoInternetRealisasi;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView txtTotalAnggaran;

  /**
   * Called only from bind once every lookup has succeeded, so all fields are non-null and assigned
   * a single time.
   */
  private ActivityRealisasiPerjalananDinasBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCreateRealizationOfficialTravel, @NonNull ConstraintLayout clAddItem,
      @NonNull ConstraintLayout clRealisasiPerjalananDinas, @NonNull ImageView imageView8,
      @NonNull ImageView imgWarning, @NonNull ImageView imgWarningRealisasi,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout llItemPerjalananDinas,
      @NonNull LinearLayout llWarning, @NonNull LinearLayout llWarningRealisasi,
      @NonNull RecyclerView rvMyBudgetOfficialTravel, @NonNull RecyclerView rvMyOfficialTravel,
      @NonNull TextView textNoInternet, @NonNull TextView textNoInternetRealisasi,
      @NonNull TextView textView130, @NonNull TextView textView131, @NonNull TextView textView86,
      @NonNull TextView txtTotalAnggaran) {
    this.rootView = rootView;
    this.btnCreateRealizationOfficialTravel = btnCreateRealizationOfficialTravel;
    this.clAddItem = clAddItem;
    this.clRealisasiPerjalananDinas = clRealisasiPerjalananDinas;
    this.imageView8 = imageView8;
    this.imgWarning = imgWarning;
    this.imgWarningRealisasi = imgWarningRealisasi;
    this.linearLayout6 = linearLayout6;
    this.llItemPerjalananDinas = llItemPerjalananDinas;
    this.llWarning = llWarning;
    this.llWarningRealisasi = llWarningRealisasi;
    this.rvMyBudgetOfficialTravel = rvMyBudgetOfficialTravel;
    this.rvMyOfficialTravel = rvMyOfficialTravel;
    this.textNoInternet = textNoInternet;
    this.textNoInternetRealisasi = textNoInternetRealisasi;
    this.textView130 = textView130;
    this.textView131 = textView131;
    this.textView86 = textView86;
    this.txtTotalAnggaran = txtTotalAnggaran;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealisasiPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealisasiPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs.
    // parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_realisasi_perjalanan_dinas, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a layout lacking a required view throws only
    // after its root has been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first null ends the labeled block. If imgWarning and
   * textView86 were both absent, only imgWarning would be named.
   */
  @NonNull
  public static ActivityRealisasiPerjalananDinasBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCreateRealizationOfficialTravel;
      Button btnCreateRealizationOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRealizationOfficialTravel == null) {
        break missingId;
      }

      id = R.id.clAddItem;
      ConstraintLayout clAddItem = ViewBindings.findChildViewById(rootView, id);
      if (clAddItem == null) {
        break missingId;
      }

      id = R.id.clRealisasiPerjalananDinas;
      ConstraintLayout clRealisasiPerjalananDinas = ViewBindings.findChildViewById(rootView, id);
      if (clRealisasiPerjalananDinas == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.imgWarningRealisasi;
      ImageView imgWarningRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningRealisasi == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.llItemPerjalananDinas;
      LinearLayout llItemPerjalananDinas = ViewBindings.findChildViewById(rootView, id);
      if (llItemPerjalananDinas == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.llWarningRealisasi;
      LinearLayout llWarningRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (llWarningRealisasi == null) {
        break missingId;
      }

      id = R.id.rvMyBudgetOfficialTravel;
      RecyclerView rvMyBudgetOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBudgetOfficialTravel == null) {
        break missingId;
      }

      id = R.id.rvMyOfficialTravel;
      RecyclerView rvMyOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOfficialTravel == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.textNoInternetRealisasi;
      TextView textNoInternetRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternetRealisasi == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.txtTotalAnggaran;
      TextView txtTotalAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAnggaran == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed. A root that is not a
      // NestedScrollView therefore raises ClassCastException at this point, not the missing-view
      // error below.
      return new ActivityRealisasiPerjalananDinasBinding((NestedScrollView) rootView,
          btnCreateRealizationOfficialTravel, clAddItem, clRealisasiPerjalananDinas, imageView8,
          imgWarning, imgWarningRealisasi, linearLayout6, llItemPerjalananDinas, llWarning,
          llWarningRealisasi, rvMyBudgetOfficialTravel, rvMyOfficialTravel, textNoInternet,
          textNoInternetRealisasi, textView130, textView131, textView86, txtTotalAnggaran);
    }
    // Reports the full resource name of the first missing id as a NullPointerException, for
    // example "Missing required view with ID: app.beltetec.hras:id/clAddItem".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing before construction guarantees that no binding exists with a null field. Callers
    // see the failure at bind time instead of on first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
