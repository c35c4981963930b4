/*
 * Gives typed, non-null references to the sixteen child views of the activity_detail_transfer
 * layout, whose top view is a ConstraintLayout. Either inflate overload builds the tree and hands
 * it to bind. bind checks each id in turn and constructs the binding only when every view exists;
 * the first absent id ends the search with an exception. The private constructor is reached only
 * through bind, so a binding object always has every field filled.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * A final class implementing ViewBinding, so getRoot gives interface-level code the top view
 * without knowing the layout.
 */
public final class ActivityDetailTransferBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view under the id of the same name, looked up once in bind and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout llBKKHeader;

  @NonNull
  public final RelativeLayout llLast;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImage;

  /**
   * Despite its name, this is a RecyclerView found by id below the top view; it is not the same
   * object as rootView, which is the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final RecyclerView mRootView;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtSum;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtHolder;

  @NonNull
  public final TextView txtJumlah;

  @NonNull
  public final TextView txtNoBKKHeader;

  @NonNull
  public final TextView txtTransaksi;

  @NonNull
  public final View vw1sub;

  /**
   * Only bind calls this. The parameter order mirrors the field order and the argument list in
   * bind, so all three must change together.
   */
  private ActivityDetailTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBKKHeader, @NonNull RelativeLayout llLast,
      @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImage,
      @NonNull RecyclerView mRootView, @NonNull TextView mTxtNote, @NonNull TextView mTxtSum,
      @NonNull RelativeLayout rlImg, @NonNull ScrollView scrollView, @NonNull TextView txtBank,
      @NonNull TextView txtDetail, @NonNull TextView txtHolder, @NonNull TextView txtJumlah,
      @NonNull TextView txtNoBKKHeader, @NonNull TextView txtTransaksi, @NonNull View vw1sub) {
    this.rootView = rootView;
    this.llBKKHeader = llBKKHeader;
    this.llLast = llLast;
    this.mIconStatus = mIconStatus;
    this.mLayoutImage = mLayoutImage;
    this.mRootView = mRootView;
    this.mTxtNote = mTxtNote;
    this.mTxtSum = mTxtSum;
    this.rlImg = rlImg;
    this.scrollView = scrollView;
    this.txtBank = txtBank;
    this.txtDetail = txtDetail;
    this.txtHolder = txtHolder;
    this.txtJumlah = txtJumlah;
    this.txtNoBKKHeader = txtNoBKKHeader;
    this.txtTransaksi = txtTransaksi;
    this.vw1sub = vw1sub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // requires. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_detail_transfer, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks to the code after this block, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.llBKKHeader;
      LinearLayout llBKKHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBKKHeader == null) {
        break missingId;
      }

      id = R.id.llLast;
      RelativeLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutImage;
      CardView mLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImage == null) {
        break missingId;
      }

      id = R.id.mRootView;
      // An id resolving to a non-RecyclerView would throw ClassCastException on this assignment
      // instead of taking the null branch.
      RecyclerView mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      id = R.id.mTxtSum;
      TextView mTxtSum = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSum == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtHolder;
      TextView txtHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtHolder == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      id = R.id.txtNoBKKHeader;
      TextView txtNoBKKHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBKKHeader == null) {
        break missingId;
      }

      id = R.id.txtTransaksi;
      TextView txtTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (txtTransaksi == null) {
        break missingId;
      }

      id = R.id.vw1sub;
      // Kept as plain View, so callers cast it themselves if they need a subtype.
      View vw1sub = ViewBindings.findChildViewById(rootView, id);
      if (vw1sub == null) {
        break missingId;
      }

      // Requires the root given to bind to be a ConstraintLayout; any other root type throws
      // ClassCastException even though all sixteen lookups passed.
      return new ActivityDetailTransferBinding((ConstraintLayout) rootView, llBKKHeader, llLast,
          mIconStatus, mLayoutImage, mRootView, mTxtNote, mTxtSum, rlImg, scrollView, txtBank,
          txtDetail, txtHolder, txtJumlah, txtNoBKKHeader, txtTransaksi, vw1sub);
    }
    // Reports the resource name, such as app.beltetec.hras:id/txtBank, of the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
