/*
 * Gives typed access to the dialog_filter_lembur_status layout, rooted in a ScrollView, through
 * thirteen public final view fields. Either inflate overload builds the layout and then calls bind
 * with the root. bind looks for each required child ID in a set order, stopping at the first that
 * is not found. It returns a binding only when all thirteen are present; otherwise it throws a
 * NullPointerException with that ID's resource name. Callers can therefore rely on every field
 * being set.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogFilterLemburStatusBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ScrollView; getRoot hands it back for adding to a
   * window or dialog.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final ImageView imgApproved;

  @NonNull
  public final ImageView imgPending;

  @NonNull
  public final ImageView imgRejected;

  @NonNull
  public final ImageView imgResponKu;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llApproved;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout llResponKu;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Called from bind alone, after every lookup has returned a non-null view, so all thirteen
   * stored references are guaranteed present.
   */
  private DialogFilterLemburStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgApproved, @NonNull ImageView imgPending,
      @NonNull ImageView imgRejected, @NonNull ImageView imgResponKu, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llApproved, @NonNull LinearLayout llClose, @NonNull LinearLayout llPending,
      @NonNull LinearLayout llRejected, @NonNull LinearLayout llResponKu,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.imgApproved = imgApproved;
    this.imgPending = imgPending;
    this.imgRejected = imgRejected;
    this.imgResponKu = imgResponKu;
    this.llAll = llAll;
    this.llApproved = llApproved;
    this.llClose = llClose;
    this.llPending = llPending;
    this.llRejected = llRejected;
    this.llResponKu = llResponKu;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView type, so no cast is needed at the
   * call site.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to place getRoot in a
   * container.
   */
  @NonNull
  public static DialogFilterLemburStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterLemburStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when the caller wants attachment, because the
    // explicit addView below performs it; parent only supplies layout parameters. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_filter_lembur_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterLemburStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break exits to the throw after this block, skipping the return; since checks run top to
    // bottom, missing both imgRejected and llApproved reports imgRejected, checked fourth, while
    // llApproved, seventh, is never looked up.
    missingId: {
      id = R.id.imgAllStatus;
      ImageView imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.imgApproved;
      ImageView imgApproved = ViewBindings.findChildViewById(rootView, id);
      if (imgApproved == null) {
        break missingId;
      }

      id = R.id.imgPending;
      ImageView imgPending = ViewBindings.findChildViewById(rootView, id);
      if (imgPending == null) {
        break missingId;
      }

      id = R.id.imgRejected;
      ImageView imgRejected = ViewBindings.findChildViewById(rootView, id);
      if (imgRejected == null) {
        break missingId;
      }

      id = R.id.imgResponKu;
      ImageView imgResponKu = ViewBindings.findChildViewById(rootView, id);
      if (imgResponKu == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llApproved;
      LinearLayout llApproved = ViewBindings.findChildViewById(rootView, id);
      if (llApproved == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
        break missingId;
      }

      id = R.id.llRejected;
      LinearLayout llRejected = ViewBindings.findChildViewById(rootView, id);
      if (llRejected == null) {
        break missingId;
      }

      id = R.id.llResponKu;
      LinearLayout llResponKu = ViewBindings.findChildViewById(rootView, id);
      if (llResponKu == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // Only reached when all thirteen IDs resolved; the cast assumes the layout root is a
      // ScrollView and throws ClassCastException if it is not.
      return new DialogFilterLemburStatusBinding((ScrollView) rootView, imgAllStatus, imgApproved,
          imgPending, imgRejected, imgResponKu, llAll, llApproved, llClose, llPending, llRejected,
          llResponKu, mLayoutNews, txtNama);
    }
    // Builds the message from the id that failed, e.g. app.beltetec.hras:id/llResponKu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
