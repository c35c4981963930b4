/*
 * Holds typed references to the views of the dialog_filter_change_work_schedule layout, whose root
 * must be a ScrollView. Both inflate overloads end in bind, which looks up thirteen child views by
 * ID and passes them to the private constructor. An instance therefore exists only once every one
 * of those views has been found. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource ID. The public fields are final and set once, so
 * callers read them directly after inflating or binding.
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
 * Implements ViewBinding so that generic code can reach the inflated root through getRoot without
 * knowing this concrete layout.
 */
public final class DialogFilterChangeWorkScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * ScrollView.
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
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private DialogFilterChangeWorkScheduleBinding(@NonNull ScrollView rootView,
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
   * Same as calling the three-argument overload with a null parent and false: the root gets no
   * layout parameters from a container and is not attached anywhere.
   */
  @NonNull
  public static DialogFilterChangeWorkScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterChangeWorkScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are built for that container,
    // while false stops the inflater from attaching it; attaching, when asked for, happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.dialog_filter_change_work_schedule, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogFilterChangeWorkScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if imgAllStatus and imgApproved are found but imgPending is not, the exception
    // names imgPending. Lookups run in the order listed, so only the first missing view is
    // reported.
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

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, even though every lookup passed.
      return new DialogFilterChangeWorkScheduleBinding((ScrollView) rootView, imgAllStatus,
          imgApproved, imgPending, imgRejected, imgResponKu, llAll, llApproved, llClose, llPending,
          llRejected, llResponKu, mLayoutNews, txtNama);
    }
    // getResourceName returns the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/imgPending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
