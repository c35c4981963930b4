/*
 * Holds typed references to the views of the dialog_select_purpose layout, so callers reach each
 * view without their own lookups. An instance comes from one of the inflate overloads, which build
 * the view tree and pass its root to bind, or from calling bind directly on a tree that is already
 * inflated. bind resolves every required child id before it runs the private constructor, so a
 * finished instance never holds a null view. The root has to be a LinearLayout, because bind casts
 * it to that type.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogSelectPurposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCloseSheet;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvSelectConstanta;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView txtNama;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogSelectPurposeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCloseSheet, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llHeader, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView rvSelectConstanta, @NonNull TextView textViewNoData,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imageViewCloseSheet = imageViewCloseSheet;
    this.llClose = llClose;
    this.llHeader = llHeader;
    this.progressBar2 = progressBar2;
    this.rvSelectConstanta = rvSelectConstanta;
    this.textViewNoData = textViewNoData;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container; use the
    // three-argument form when the host's params should apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params that match parent,
    // while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_select_purpose, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPurposeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so when a lookup returns null and the labelled block is
    // left, the code after it reports that first missing view and the ids after it are never
    // checked.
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

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rvSelectConstanta;
      RecyclerView rvSelectConstanta = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectConstanta == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      return new DialogSelectPurposeBinding((LinearLayout) rootView, imageViewCloseSheet, llClose,
          llHeader, progressBar2, rvSelectConstanta, textViewNoData, txtNama);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // that id has no resource name, this call throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
