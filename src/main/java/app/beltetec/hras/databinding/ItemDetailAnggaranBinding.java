/*
 * Binds a small budget-detail item with one image and two text fields under a ConstraintLayout
 * root. inflate creates the layout and calls bind. bind checks the three children in order and
 * either returns a binding holding them or throws naming the first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * The root is kept privately and exposed only through getRoot; unlike the other item bindings, no
 * public field holds it.
 */
public final class ItemDetailAnggaranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView txtNominal;

  @NonNull
  public final TextView txtTypeAnggaran;

  private ItemDetailAnggaranBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull TextView txtNominal,
      @NonNull TextView txtTypeAnggaran) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.txtNominal = txtNominal;
    this.txtTypeAnggaran = txtTypeAnggaran;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAnggaranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAnggaranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step, done only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_anggaran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAnggaranBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order: imageView14, txtNominal, txtTypeAnggaran; if the first two exist and
    // the third does not, id is R.id.txtTypeAnggaran at the break.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.txtNominal;
      TextView txtNominal = ViewBindings.findChildViewById(rootView, id);
      if (txtNominal == null) {
        break missingId;
      }

      id = R.id.txtTypeAnggaran;
      TextView txtTypeAnggaran = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeAnggaran == null) {
        break missingId;
      }

      return new ItemDetailAnggaranBinding((ConstraintLayout) rootView, imageView14, txtNominal,
          txtTypeAnggaran);
    }
    // The message names only the first missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
