/*
 * Gives typed access to the views of the dialog_filter_loan_status layout, so callers can reach
 * them without looking up ids themselves. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated view to bind. Both paths end in bind, which
 * looks up all seventeen child views by id and builds an instance only when every one of them is
 * found. The finished object has no state beyond its final view references, and they all point
 * inside the ScrollView returned by getRoot.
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

public final class DialogFilterLoanStatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once by the constructor, so it keeps pointing at the
   * same view for the life of this binding and is never null, because bind refuses to construct an
   * instance unless all views were found.
   */
  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final ImageView imgApproved;

  @NonNull
  public final ImageView imgBelumCair;

  @NonNull
  public final ImageView imgPending;

  @NonNull
  public final ImageView imgRejected;

  @NonNull
  public final ImageView imgResponKu;

  @NonNull
  public final ImageView imgSudahCair;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llApproved;

  @NonNull
  public final LinearLayout llBelumCair;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout llResponKu;

  @NonNull
  public final LinearLayout llSudahCair;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Private, so bind is the only way in, and it only gets here after every lookup has succeeded.
   */
  private DialogFilterLoanStatusBinding(@NonNull ScrollView rootView, @NonNull ImageView imgAllStatus,
      @NonNull ImageView imgApproved, @NonNull ImageView imgBelumCair,
      @NonNull ImageView imgPending, @NonNull ImageView imgRejected,
      @NonNull ImageView imgResponKu, @NonNull ImageView imgSudahCair,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llApproved,
      @NonNull LinearLayout llBelumCair, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llPending, @NonNull LinearLayout llRejected,
      @NonNull LinearLayout llResponKu, @NonNull LinearLayout llSudahCair,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.imgApproved = imgApproved;
    this.imgBelumCair = imgBelumCair;
    this.imgPending = imgPending;
    this.imgRejected = imgRejected;
    this.imgResponKu = imgResponKu;
    this.imgSudahCair = imgSudahCair;
    this.llAll = llAll;
    this.llApproved = llApproved;
    this.llBelumCair = llBelumCair;
    this.llClose = llClose;
    this.llPending = llPending;
    this.llRejected = llRejected;
    this.llResponKu = llResponKu;
    this.llSudahCair = llSudahCair;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the ViewBinding return type from View to ScrollView, so callers get the concrete
    // root without casting.
    return rootView;
  }

  @NonNull
  public static DialogFilterLoanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, and the inflated root receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterLoanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root, and bind must search from the layout root.
    View root = inflater.inflate(R.layout.dialog_filter_loan_status, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true; otherwise addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterLoanStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a null check breaks out of this block, id
    // holds the first view, in this fixed order, that the layout lacks; the later lookups are
    // skipped.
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

      id = R.id.imgBelumCair;
      ImageView imgBelumCair = ViewBindings.findChildViewById(rootView, id);
      if (imgBelumCair == null) {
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

      id = R.id.imgSudahCair;
      ImageView imgSudahCair = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seventeen lookups returned views; if the root is not a ScrollView,
      // the cast throws ClassCastException rather than the missing-view error below.
      return new DialogFilterLoanStatusBinding((ScrollView) rootView, imgAllStatus, imgApproved,
          imgBelumCair, imgPending, imgRejected, imgResponKu, imgSudahCair, llAll, llApproved,
          llBelumCair, llClose, llPending, llRejected, llResponKu, llSudahCair, mLayoutNews,
          txtNama);
    }
    // Only one missing view is ever reported. For example, if imgApproved is absent, id is
    // R.id.imgApproved and the message ends with a name of the form package:id/imgApproved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
