/*
 * Holds typed references to the views of the dialog_filter_cuti_status layout, whose root must be
 * a ScrollView. Both inflate overloads inflate that layout and hand the root to bind. bind looks
 * up thirteen child views by ID in a fixed order and builds the binding through the private
 * constructor only when all of them are present. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException carrying that view's resource name. The fields
 * are final, so the references a caller reads stay the ones found at bind time.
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

/**
 * Implementing ViewBinding lets code that handles bindings generically obtain the root through
 * getRoot.
 */
public final class DialogFilterCutiStatusBinding implements ViewBinding {
  /**
   * Private, with getRoot as the only access, which returns it as a ScrollView rather than a plain
   * View.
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
   * Only bind calls this, so each argument has already been checked against null.
   */
  private DialogFilterCutiStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgApproved,
      @NonNull ImageView imgPending, @NonNull ImageView imgRejected,
      @NonNull ImageView imgResponKu, @NonNull LinearLayout llAll, @NonNull LinearLayout llApproved,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llPending,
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no parent-derived layout parameters.
   */
  @NonNull
  public static DialogFilterCutiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCutiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to that
    // container without adding the root to it; adding is done separately below.
    View root = inflater.inflate(R.layout.dialog_filter_cuti_status, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing-view failure leaves the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogFilterCutiStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Each step sets id first and then searches for it, so a break leaves id pointing at the view
    // that was not found. For example, if imgAllStatus through imgRejected succeed and imgResponKu
    // fails, the reported ID is imgResponKu. Views later in the list are not searched once one
    // fails.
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

      // The cast requires the layout root to be a ScrollView; a different root type throws
      // ClassCastException here.
      return new DialogFilterCutiStatusBinding((ScrollView) rootView, imgAllStatus, imgApproved,
          imgPending, imgRejected, imgResponKu, llAll, llApproved, llClose, llPending, llRejected,
          llResponKu, mLayoutNews, txtNama);
    }
    // getResourceName yields the package:type/entry form, for example <package>:id/llClose, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
