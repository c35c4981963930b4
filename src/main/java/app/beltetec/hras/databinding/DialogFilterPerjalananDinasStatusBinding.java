/*
 * Wraps the dialog_filter_perjalanan_dinas_status layout in an object whose fields are its
 * thirteen required child views. Inflating goes through the layout inflater and then bind, and
 * binding an existing view uses bind alone, so both routes apply the same checks. bind looks each
 * child up by id in a fixed order and throws on the first one that is absent, so no partly filled
 * instance can exist. After construction nothing changes: the fields and getRoot just expose views
 * inside the ScrollView root.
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

public final class DialogFilterPerjalananDinasStatusBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind's cast requires the layout's outermost element
   * to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The view fields are final and are all guaranteed non-null by bind's checks, so callers can use
   * them without null tests.
   */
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
   * Private so that an instance can only come from bind, after all thirteen views have been found.
   */
  private DialogFilterPerjalananDinasStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgApproved,
      @NonNull ImageView imgPending, @NonNull ImageView imgRejected,
      @NonNull ImageView imgResponKu, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llApproved, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llPending, @NonNull LinearLayout llRejected,
      @NonNull LinearLayout llResponKu, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView txtNama) {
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ScrollView type.
    return rootView;
  }

  @NonNull
  public static DialogFilterPerjalananDinasStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment; the root is left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterPerjalananDinasStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself rather than the
    // parent; attaching, when asked for, happens separately so bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_filter_perjalanan_dinas_status, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root applies the same missing-view checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static DialogFilterPerjalananDinasStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break leaves it at the first view the layout
    // lacks; for example, if llRejected is absent, the views from imgAllStatus through llPending
    // were found and the lookups after it never run.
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

      // Runs only when no check broke out; the ScrollView cast throws ClassCastException for a
      // root of any other type.
      return new DialogFilterPerjalananDinasStatusBinding((ScrollView) rootView, imgAllStatus,
          imgApproved, imgPending, imgRejected, imgResponKu, llAll, llApproved, llClose, llPending,
          llRejected, llResponKu, mLayoutNews, txtNama);
    }
    // The exception names just that one view, by a resource name such as one ending in
    // id/llRejected, even if more views after it are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
