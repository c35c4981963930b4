/*
 * Wraps the dialog_realisasi_kategori layout, whose root is a ConstraintLayout. It exposes a close
 * container, a LinearLayout, a ProgressBar, the rv_category RecyclerView and a TextView as
 * non-null fields. inflate creates the view tree and passes it to bind, and bind can also be
 * called directly on a view inflated elsewhere. bind requires all five children and builds the
 * object only when each lookup succeeds; otherwise it throws NullPointerException with the
 * resource name of the first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogRealisasiKategoriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field name differs from its layout id: bind finds this view through R.id.rv_category.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView txtNama;

  private DialogRealisasiKategoriBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout mLayoutNews,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCategory,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.mLayoutNews = mLayoutNews;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealisasiKategoriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealisasiKategoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root. The parent only informs the layout params, and
    // attachment happens below when asked.
    View root = inflater.inflate(R.layout.dialog_realisasi_kategori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealisasiKategoriBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id uses the underscore form while the field is rvCategory; renaming the id in the
      // layout removes R.id.rv_category, so this line then fails to compile.
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException even after all children were found.
      return new DialogRealisasiKategoriBinding((ConstraintLayout) rootView, llClose, mLayoutNews,
          progressBar, rvCategory, txtNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id; for example, with progressBar absent it ends in
    // id/progressBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
