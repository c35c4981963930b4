/*
 * Gives typed access to the views of the dialog_filter_reimbursement_status layout. A caller
 * either calls inflate, which builds the view tree from that layout and hands its root to bind, or
 * calls bind directly on a tree it already has. bind looks up 25 required ids in a fixed order.
 * Only when every lookup succeeds does it pass the views, with the root, to the private
 * constructor, so a built instance never holds a null view. The first id that is not found ends
 * binding with a NullPointerException that names it.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Holds one reference per required view. Every field is final and set once by the constructor, so
 * the references stay those found at bind time even if the tree is changed afterwards.
 */
public final class DialogFilterReimbursementStatusBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAllCategory;

  @NonNull
  public final LinearLayout containerButton;

  /**
   * Each radio button here and each ll layout below is its own lookup; bind checks only that each
   * id exists under the root, not how the views are nested inside one another.
   */
  @NonNull
  public final RadioButton imgAllStatus;

  @NonNull
  public final RadioButton imgApproved;

  @NonNull
  public final RadioButton imgBelumCair;

  @NonNull
  public final RadioButton imgKasbon;

  @NonNull
  public final RadioButton imgPending;

  @NonNull
  public final RadioButton imgRejected;

  @NonNull
  public final RadioButton imgResponKu;

  @NonNull
  public final RadioButton imgSudahCair;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llApproved;

  @NonNull
  public final LinearLayout llBelumCair;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llKasbon;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout llResponKu;

  @NonNull
  public final LinearLayout llSudahCair;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView txtNama;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded; it
   * stores the arguments as given and does no checks of its own.
   */
  private DialogFilterReimbursementStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAllCategory, @NonNull LinearLayout containerButton,
      @NonNull RadioButton imgAllStatus, @NonNull RadioButton imgApproved,
      @NonNull RadioButton imgBelumCair, @NonNull RadioButton imgKasbon,
      @NonNull RadioButton imgPending, @NonNull RadioButton imgRejected,
      @NonNull RadioButton imgResponKu, @NonNull RadioButton imgSudahCair,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llApproved,
      @NonNull LinearLayout llBelumCair, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llKasbon, @NonNull LinearLayout llPending,
      @NonNull LinearLayout llRejected, @NonNull LinearLayout llResponKu,
      @NonNull LinearLayout llSudahCair, @NonNull Button mBtnRequest,
      @NonNull LinearLayout mLayoutNews, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCategory, @NonNull ScrollView scrollView3, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.containerAllCategory = containerAllCategory;
    this.containerButton = containerButton;
    this.imgAllStatus = imgAllStatus;
    this.imgApproved = imgApproved;
    this.imgBelumCair = imgBelumCair;
    this.imgKasbon = imgKasbon;
    this.imgPending = imgPending;
    this.imgRejected = imgRejected;
    this.imgResponKu = imgResponKu;
    this.imgSudahCair = imgSudahCair;
    this.llAll = llAll;
    this.llApproved = llApproved;
    this.llBelumCair = llBelumCair;
    this.llClose = llClose;
    this.llKasbon = llKasbon;
    this.llPending = llPending;
    this.llRejected = llRejected;
    this.llResponKu = llResponKu;
    this.llSudahCair = llSudahCair;
    this.mBtnRequest = mBtnRequest;
    this.mLayoutNews = mLayoutNews;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.scrollView3 = scrollView3;
    this.txtNama = txtNama;
  }

  /**
   * Returns the view bind was given. After inflate, that is the same object inflate built, so it
   * can be shown or added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the XML root have no parent to build layout
   * params from, and the root is not attached anywhere.
   */
  @NonNull
  public static DialogFilterReimbursementStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterReimbursementStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params for the
    // root, while the call still returns the root itself rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_filter_reimbursement_status, parent, false);
    // Attaching is done by hand here; attachToParent true with a null parent fails on this call
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids, not only one built
   * by inflate; it only stores references and does not change the views.
   */
  @NonNull
  public static DialogFilterReimbursementStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both llClose and txtNama
      // are missing, the message names only llClose, and the ids after llClose are never looked
      // up.
      id = R.id.container_all_category;
      // A null result means no view under rootView has this id, and that is the only case checked.
      // A view with the id but of another class fails instead with a ClassCastException when it is
      // assigned to the typed local.
      LinearLayout containerAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerAllCategory == null) {
        break missingId;
      }

      id = R.id.container_button;
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.imgAllStatus;
      RadioButton imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.imgApproved;
      RadioButton imgApproved = ViewBindings.findChildViewById(rootView, id);
      if (imgApproved == null) {
        break missingId;
      }

      id = R.id.imgBelumCair;
      RadioButton imgBelumCair = ViewBindings.findChildViewById(rootView, id);
      if (imgBelumCair == null) {
        break missingId;
      }

      id = R.id.imgKasbon;
      RadioButton imgKasbon = ViewBindings.findChildViewById(rootView, id);
      if (imgKasbon == null) {
        break missingId;
      }

      id = R.id.imgPending;
      RadioButton imgPending = ViewBindings.findChildViewById(rootView, id);
      if (imgPending == null) {
        break missingId;
      }

      id = R.id.imgRejected;
      RadioButton imgRejected = ViewBindings.findChildViewById(rootView, id);
      if (imgRejected == null) {
        break missingId;
      }

      id = R.id.imgResponKu;
      RadioButton imgResponKu = ViewBindings.findChildViewById(rootView, id);
      if (imgResponKu == null) {
        break missingId;
      }

      id = R.id.imgSudahCair;
      RadioButton imgSudahCair = ViewBindings.findChildViewById(rootView, id);
      if (imgSudahCair == null) {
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

      id = R.id.llBelumCair;
      LinearLayout llBelumCair = ViewBindings.findChildViewById(rootView, id);
      if (llBelumCair == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llKasbon;
      LinearLayout llKasbon = ViewBindings.findChildViewById(rootView, id);
      if (llKasbon == null) {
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

      id = R.id.llSudahCair;
      LinearLayout llSudahCair = ViewBindings.findChildViewById(rootView, id);
      if (llSudahCair == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have succeeded. bind never checks the type of rootView
      // before this cast, so a root that is not a ConstraintLayout throws a ClassCastException
      // here even though every child was found.
      return new DialogFilterReimbursementStatusBinding((ConstraintLayout) rootView,
          containerAllCategory, containerButton, imgAllStatus, imgApproved, imgBelumCair, imgKasbon,
          imgPending, imgRejected, imgResponKu, imgSudahCair, llAll, llApproved, llBelumCair,
          llClose, llKasbon, llPending, llRejected, llResponKu, llSudahCair, mBtnRequest,
          mLayoutNews, progressBar, rvCategory, scrollView3, txtNama);
    }
    // Turns the int id into its package:type/name form, for example app.beltetec.hras:id/llClose,
    // so the message names the id as written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully bound instance or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
