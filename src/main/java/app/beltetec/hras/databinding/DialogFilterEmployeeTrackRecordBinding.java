/*
 * Holds typed references to the views of the dialog_filter_employee_track_record layout, whose
 * root must be a ScrollView. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up eleven child views by ID in a fixed order and calls the private constructor only
 * when every lookup succeeds. The first failed lookup ends the search with a NullPointerException
 * naming that view's resource ID. The fields are final, so each reference stays the one found at
 * bind time.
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
 * Implementing ViewBinding lets generic code take the inflated root through getRoot.
 */
public final class DialogFilterEmployeeTrackRecordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed there as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final ImageView imgCreator;

  @NonNull
  public final ImageView imgNegative;

  @NonNull
  public final ImageView imgPositive;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llNegative;

  @NonNull
  public final LinearLayout llPositive;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Only bind calls this, after checking each view against null.
   */
  private DialogFilterEmployeeTrackRecordBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgCreator,
      @NonNull ImageView imgNegative, @NonNull ImageView imgPositive, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llCreator,
      @NonNull LinearLayout llNegative, @NonNull LinearLayout llPositive,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.imgCreator = imgCreator;
    this.imgNegative = imgNegative;
    this.imgPositive = imgPositive;
    this.llAll = llAll;
    this.llClose = llClose;
    this.llCreator = llCreator;
    this.llNegative = llNegative;
    this.llPositive = llPositive;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is detached.
   */
  @NonNull
  public static DialogFilterEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterEmployeeTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, but false keeps the inflater from attaching
    // it; the attach happens below when requested.
    View root = inflater.inflate(R.layout.dialog_filter_employee_track_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then fails, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFilterEmployeeTrackRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id changes before every search, so after a break it names the view that failed. For example,
    // with imgAllStatus and imgCreator found but imgNegative missing, imgNegative is reported and
    // the other eight views are skipped.
    missingId: {
      id = R.id.imgAllStatus;
      ImageView imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.imgCreator;
      ImageView imgCreator = ViewBindings.findChildViewById(rootView, id);
      if (imgCreator == null) {
        break missingId;
      }

      id = R.id.imgNegative;
      ImageView imgNegative = ViewBindings.findChildViewById(rootView, id);
      if (imgNegative == null) {
        break missingId;
      }

      id = R.id.imgPositive;
      ImageView imgPositive = ViewBindings.findChildViewById(rootView, id);
      if (imgPositive == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llCreator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.llNegative;
      LinearLayout llNegative = ViewBindings.findChildViewById(rootView, id);
      if (llNegative == null) {
        break missingId;
      }

      id = R.id.llPositive;
      LinearLayout llPositive = ViewBindings.findChildViewById(rootView, id);
      if (llPositive == null) {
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

      // The cast requires a ScrollView root; any other root type throws ClassCastException here.
      return new DialogFilterEmployeeTrackRecordBinding((ScrollView) rootView, imgAllStatus,
          imgCreator, imgNegative, imgPositive, llAll, llClose, llCreator, llNegative, llPositive,
          mLayoutNews, txtNama);
    }
    // The package:type/entry name from getResourceName, for example <package>:id/llCreator, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
