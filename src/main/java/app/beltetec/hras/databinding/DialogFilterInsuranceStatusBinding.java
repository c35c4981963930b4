/*
 * Binds the dialog_filter_insurance_status layout, with a ScrollView root, to thirteen typed
 * fields. The layout is inflated through either inflate overload, and the resulting root goes to
 * bind. bind resolves every child ID in a fixed sequence and constructs the binding only when all
 * of them are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first ID that failed, so a caller holding an instance can use any field without null checks.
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

public final class DialogFilterInsuranceStatusBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it as a ScrollView, and the fields below all sit
   * inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgOngoing;

  @NonNull
  public final ImageView imgPending;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llOngoing;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Only bind calls this, and only after every one of the thirteen lookups returned a view, so
   * none of these arguments can be null here.
   */
  private DialogFilterInsuranceStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgCancel, @NonNull ImageView imgFinish,
      @NonNull ImageView imgOngoing, @NonNull ImageView imgPending, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llClose, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llOngoing, @NonNull LinearLayout llPending,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.imgCancel = imgCancel;
    this.imgFinish = imgFinish;
    this.imgOngoing = imgOngoing;
    this.imgPending = imgPending;
    this.llAll = llAll;
    this.llCancel = llCancel;
    this.llClose = llClose;
    this.llFinish = llFinish;
    this.llOngoing = llOngoing;
    this.llPending = llPending;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  /**
   * The covariant return type gives callers the ScrollView itself rather than a plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment; the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static DialogFilterInsuranceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterInsuranceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because the root is added explicitly
    // below; parent then supplies only layout parameters. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_filter_insurance_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterInsuranceStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The order of these checks decides which ID the exception reports: with imgOngoing and
    // llPending both missing, the message names imgOngoing, checked fourth, because the first null
    // breaks out before llPending, the eleventh, is tried.
    missingId: {
      id = R.id.imgAllStatus;
      ImageView imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgOngoing;
      ImageView imgOngoing = ViewBindings.findChildViewById(rootView, id);
      if (imgOngoing == null) {
        break missingId;
      }

      id = R.id.imgPending;
      ImageView imgPending = ViewBindings.findChildViewById(rootView, id);
      if (imgPending == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llFinish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.llOngoing;
      LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llOngoing == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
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

      // Runs only when no break fired, that is, when all thirteen views exist; a root that is not
      // a ScrollView fails this cast with ClassCastException instead.
      return new DialogFilterInsuranceStatusBinding((ScrollView) rootView, imgAllStatus, imgCancel,
          imgFinish, imgOngoing, imgPending, llAll, llCancel, llClose, llFinish, llOngoing,
          llPending, mLayoutNews, txtNama);
    }
    // The message carries the full resource name of the id that failed, e.g.
    // app.beltetec.hras:id/llOngoing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
