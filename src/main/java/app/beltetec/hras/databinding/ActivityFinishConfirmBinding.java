/*
 * Ties the views of the activity_finish_confirm layout to public final fields on one object: two
 * buttons, a linear layout, a scroll view and nine text views. Both inflate overloads load the
 * layout and delegate to bind. bind searches the root's view tree for each ID in the same order as
 * the fields are declared. One missing view aborts bind with a NullPointerException carrying the
 * resource name. Otherwise the private constructor stores all the references, and getRoot returns
 * the root as a RelativeLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityFinishConfirmBinding implements ViewBinding {
  /**
   * This is held as RelativeLayout because bind casts the passed view to that type; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mButtonDownload;

  @NonNull
  public final Button mButtonView;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView mTxtendDate;

  @NonNull
  public final TextView mTxtname;

  @NonNull
  public final TextView mTxtperiod;

  @NonNull
  public final TextView mTxtplanName;

  @NonNull
  public final TextView mTxtpolicyNo;

  @NonNull
  public final TextView mTxtpremi;

  @NonNull
  public final TextView mTxtproductName;

  @NonNull
  public final TextView mTxtstartDate;

  @NonNull
  public final TextView mTxtsumInsured;

  /**
   * scroll is found by ID under the root like the other fields, so it is a descendant of the
   * RelativeLayout root and not the root itself.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Only bind calls this constructor, and only after every argument has been found.
   */
  private ActivityFinishConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mButtonDownload, @NonNull Button mButtonView, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView mTxtendDate, @NonNull TextView mTxtname, @NonNull TextView mTxtperiod,
      @NonNull TextView mTxtplanName, @NonNull TextView mTxtpolicyNo, @NonNull TextView mTxtpremi,
      @NonNull TextView mTxtproductName, @NonNull TextView mTxtstartDate,
      @NonNull TextView mTxtsumInsured, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.mButtonDownload = mButtonDownload;
    this.mButtonView = mButtonView;
    this.mLayoutNews = mLayoutNews;
    this.mTxtendDate = mTxtendDate;
    this.mTxtname = mTxtname;
    this.mTxtperiod = mTxtperiod;
    this.mTxtplanName = mTxtplanName;
    this.mTxtpolicyNo = mTxtpolicyNo;
    this.mTxtpremi = mTxtpremi;
    this.mTxtproductName = mTxtproductName;
    this.mTxtstartDate = mTxtstartDate;
    this.mTxtsumInsured = mTxtsumInsured;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root. Any requested
    // attachment happens on the next lines through addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_finish_confirm, parent, false);
    // parent is marked Nullable, yet it has to be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block lands on the code after it, with id naming the lookup that
    // failed. Reaching the return inside means all thirteen views were found.
    missingId: {
      id = R.id.mButtonDownload;
      Button mButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDownload == null) {
        break missingId;
      }

      id = R.id.mButtonView;
      Button mButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mButtonView == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.mTxtendDate;
      TextView mTxtendDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtendDate == null) {
        break missingId;
      }

      id = R.id.mTxtname;
      TextView mTxtname = ViewBindings.findChildViewById(rootView, id);
      if (mTxtname == null) {
        break missingId;
      }

      id = R.id.mTxtperiod;
      TextView mTxtperiod = ViewBindings.findChildViewById(rootView, id);
      if (mTxtperiod == null) {
        break missingId;
      }

      id = R.id.mTxtplanName;
      TextView mTxtplanName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtplanName == null) {
        break missingId;
      }

      id = R.id.mTxtpolicyNo;
      TextView mTxtpolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (mTxtpolicyNo == null) {
        break missingId;
      }

      id = R.id.mTxtpremi;
      TextView mTxtpremi = ViewBindings.findChildViewById(rootView, id);
      if (mTxtpremi == null) {
        break missingId;
      }

      id = R.id.mTxtproductName;
      TextView mTxtproductName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtproductName == null) {
        break missingId;
      }

      id = R.id.mTxtstartDate;
      TextView mTxtstartDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtstartDate == null) {
        break missingId;
      }

      id = R.id.mTxtsumInsured;
      TextView mTxtsumInsured = ViewBindings.findChildViewById(rootView, id);
      if (mTxtsumInsured == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast comes last, after all thirteen lookups, so a root of another type that contains
      // every ID gets past each lookup and then fails here with ClassCastException.
      return new ActivityFinishConfirmBinding((RelativeLayout) rootView, mButtonDownload,
          mButtonView, mLayoutNews, mTxtendDate, mTxtname, mTxtperiod, mTxtplanName, mTxtpolicyNo,
          mTxtpremi, mTxtproductName, mTxtstartDate, mTxtsumInsured, scroll);
    }
    // For example, this gives "app.beltetec.hras:id/mTxtpremi", which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so if mTxtname and mTxtperiod are both absent, only
    // mTxtname is reported. Once mTxtname is present, the next call reports mTxtperiod.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
