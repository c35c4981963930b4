/*
 * Binds the views of the dialog_filter_aset_status layout to typed final fields so that calling
 * code can use them without repeated lookups. Callers either go through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind checks
 * every required id against the root in a fixed order and builds the object only if all are found,
 * so every field of a returned instance is non-null. The root must be a ConstraintLayout, because
 * bind casts it to that type.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogFilterAsetStatusBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type follows from the cast in bind, so a layout whose root is
   * some other view type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is assigned once by the private constructor from a
   * lookup that bind has already checked. Callers therefore need no null checks.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final EditText edtSearch;

  /**
   * The radio buttons from here to imgPendingOut are independent fields. Nothing in this class
   * links them, so any exclusive checking between them is not handled here.
   */
  @NonNull
  public final RadioButton img1;

  @NonNull
  public final RadioButton img12;

  @NonNull
  public final RadioButton img3;

  @NonNull
  public final RadioButton img6;

  @NonNull
  public final RadioButton imgAllCreator;

  @NonNull
  public final RadioButton imgAllStatus;

  @NonNull
  public final RadioButton imgAllTime;

  @NonNull
  public final RadioButton imgApproved;

  @NonNull
  public final RadioButton imgMe;

  @NonNull
  public final RadioButton imgOther;

  @NonNull
  public final RadioButton imgPending;

  @NonNull
  public final RadioButton imgPendingOut;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll12;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAllCreator;

  @NonNull
  public final LinearLayout llAllTime;

  @NonNull
  public final LinearLayout llApproved;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayout llPendingOut;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private, so instances come only from bind, which guarantees that each argument is a found,
   * non-null view. The parameters follow the same order as the lookups in bind.
   */
  private DialogFilterAsetStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClear,
      @NonNull LinearLayout containerButton, @NonNull EditText edtSearch, @NonNull RadioButton img1,
      @NonNull RadioButton img12, @NonNull RadioButton img3, @NonNull RadioButton img6,
      @NonNull RadioButton imgAllCreator, @NonNull RadioButton imgAllStatus,
      @NonNull RadioButton imgAllTime, @NonNull RadioButton imgApproved,
      @NonNull RadioButton imgMe, @NonNull RadioButton imgOther, @NonNull RadioButton imgPending,
      @NonNull RadioButton imgPendingOut, @NonNull LinearLayout ll1, @NonNull LinearLayout ll12,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll6, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llAllCreator, @NonNull LinearLayout llAllTime,
      @NonNull LinearLayout llApproved, @NonNull LinearLayout llClose, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llOthers, @NonNull LinearLayout llPending,
      @NonNull LinearLayout llPendingOut, @NonNull Button mBtnRequest,
      @NonNull LinearLayout mLayoutNews, @NonNull ScrollView scrollView,
      @NonNull TextView txtNama, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.containerButton = containerButton;
    this.edtSearch = edtSearch;
    this.img1 = img1;
    this.img12 = img12;
    this.img3 = img3;
    this.img6 = img6;
    this.imgAllCreator = imgAllCreator;
    this.imgAllStatus = imgAllStatus;
    this.imgAllTime = imgAllTime;
    this.imgApproved = imgApproved;
    this.imgMe = imgMe;
    this.imgOther = imgOther;
    this.imgPending = imgPending;
    this.imgPendingOut = imgPendingOut;
    this.ll1 = ll1;
    this.ll12 = ll12;
    this.ll3 = ll3;
    this.ll6 = ll6;
    this.llAll = llAll;
    this.llAllCreator = llAllCreator;
    this.llAllTime = llAllTime;
    this.llApproved = llApproved;
    this.llClose = llClose;
    this.llMine = llMine;
    this.llOthers = llOthers;
    this.llPending = llPending;
    this.llPendingOut = llPendingOut;
    this.mBtnRequest = mBtnRequest;
    this.mLayoutNews = mLayoutNews;
    this.scrollView = scrollView;
    this.txtNama = txtNama;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout parameters are not resolved against any
   * container and the result is left unattached.
   */
  @NonNull
  public static DialogFilterAsetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout parameters for the root, while attachToParent decides
   * whether the root is then added to it. Calling with attachToParent true and a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogFilterAsetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachment was requested. That makes the
    // inflater return this layout's own root rather than the parent, which is the view bind has to
    // search.
    View root = inflater.inflate(R.layout.dialog_filter_aset_status, parent, false);
    // Attaching by hand after inflation keeps the binding wrapped around the layout root. addView
    // appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root built from this layout, including one inflated elsewhere. It throws rather
   * than returning null, so a caller gets either a complete binding or an exception.
   */
  @NonNull
  public static DialogFilterAsetStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each successful lookup falls through to the next one. A break skips the return and leaves
    // the block with id still holding the last id tried.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that failed.
      // Checks run in field-name order, not layout order: if both img3 and llClose were absent,
      // the message would name img3 because it is checked first.
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.container_button;
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img1;
      RadioButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img12;
      RadioButton img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img3;
      RadioButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img6;
      RadioButton img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.imgAllCreator;
      RadioButton imgAllCreator = ViewBindings.findChildViewById(rootView, id);
      if (imgAllCreator == null) {
        break missingId;
      }

      id = R.id.imgAllStatus;
      RadioButton imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.imgAllTime;
      RadioButton imgAllTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAllTime == null) {
        break missingId;
      }

      id = R.id.imgApproved;
      RadioButton imgApproved = ViewBindings.findChildViewById(rootView, id);
      if (imgApproved == null) {
        break missingId;
      }

      id = R.id.imgMe;
      RadioButton imgMe = ViewBindings.findChildViewById(rootView, id);
      if (imgMe == null) {
        break missingId;
      }

      id = R.id.imgOther;
      RadioButton imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgPending;
      RadioButton imgPending = ViewBindings.findChildViewById(rootView, id);
      if (imgPending == null) {
        break missingId;
      }

      id = R.id.imgPendingOut;
      RadioButton imgPendingOut = ViewBindings.findChildViewById(rootView, id);
      if (imgPendingOut == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll12;
      LinearLayout ll12 = ViewBindings.findChildViewById(rootView, id);
      if (ll12 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llAllCreator;
      LinearLayout llAllCreator = ViewBindings.findChildViewById(rootView, id);
      if (llAllCreator == null) {
        break missingId;
      }

      id = R.id.llAllTime;
      LinearLayout llAllTime = ViewBindings.findChildViewById(rootView, id);
      if (llAllTime == null) {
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

      id = R.id.llMine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llOthers;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
        break missingId;
      }

      id = R.id.llPendingOut;
      LinearLayout llPendingOut = ViewBindings.findChildViewById(rootView, id);
      if (llPendingOut == null) {
        break missingId;
      }

      id = R.id.mBtnRequest;
      Button mBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequest == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing view is reported before a
      // wrong root type would be.
      return new DialogFilterAsetStatusBinding((ConstraintLayout) rootView, btnClear,
          containerButton, edtSearch, img1, img12, img3, img6, imgAllCreator, imgAllStatus,
          imgAllTime, imgApproved, imgMe, imgOther, imgPending, imgPendingOut, ll1, ll12, ll3, ll6,
          llAll, llAllCreator, llAllTime, llApproved, llClose, llMine, llOthers, llPending,
          llPendingOut, mBtnRequest, mLayoutNews, scrollView, txtNama, viewContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing view. The message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
