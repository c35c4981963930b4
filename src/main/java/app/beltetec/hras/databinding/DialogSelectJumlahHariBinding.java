/*
 * Binds the dialog_select_jumlah_hari layout, rooted in a LinearLayout, to five typed children.
 * inflate produces the view tree and bind looks up each child by ID in a fixed order, building the
 * binding only if none is missing. Both inflate overloads go through bind, so the same check
 * applies whichever is used.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogSelectJumlahHariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCloseSheet;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvSelectJumlahHari;

  @NonNull
  public final TextView txtNama;

  /**
   * Receives references bind has already found, so every field is set once and is never null.
   */
  private DialogSelectJumlahHariBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCloseSheet, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvSelectJumlahHari,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imageViewCloseSheet = imageViewCloseSheet;
    this.llClose = llClose;
    this.llHeader = llHeader;
    this.rvSelectJumlahHari = rvSelectJumlahHari;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectJumlahHariBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectJumlahHariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, which keeps root as the layout's own top view
    // for bind.
    View root = inflater.inflate(R.layout.dialog_select_jumlah_hari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectJumlahHariBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if llHeader is absent, for example, id holds
    // R.id.llHeader when the break lands below.
    missingId: {
      id = R.id.imageViewCloseSheet;
      ImageView imageViewCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseSheet == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvSelectJumlahHari;
      RecyclerView rvSelectJumlahHari = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectJumlahHari == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DialogSelectJumlahHariBinding((LinearLayout) rootView, imageViewCloseSheet,
          llClose, llHeader, rvSelectJumlahHari, txtNama);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
