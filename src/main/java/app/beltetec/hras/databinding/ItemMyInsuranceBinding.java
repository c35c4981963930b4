/*
 * Holds typed references to the views of the item_my_insurance layout, so callers can reach them
 * without repeated lookups. Either inflate overload loads the layout and hands the root to bind.
 * bind can also be called directly on a view already inflated from that layout. It looks up each
 * required child by id and builds the holder through the private constructor. Every stored
 * reference is non-null, because bind throws before construction if any child is absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyInsuranceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as mMainLayout, since bind
   * passes the root cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtAmount;

  @NonNull
  public final TextView mTxtSubProductName;

  /**
   * Looked up by the layout id profile_image, not by the field name.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * The four textView fields are bound under their layout ids exactly as those ids stand.
   */
  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTotalAmount1;

  @NonNull
  public final View vw1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores the references it receives and nothing else.
   */
  private ItemMyInsuranceBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtAmount, @NonNull TextView mTxtSubProductName,
      @NonNull CircleImageView profileImage, @NonNull TextView textView108,
      @NonNull TextView textView110, @NonNull TextView textView111, @NonNull TextView textView112,
      @NonNull TextView txtTanggal, @NonNull TextView txtTotalAmount1, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtAmount = mTxtAmount;
    this.mTxtSubProductName = mTxtSubProductName;
    this.profileImage = profileImage;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.txtTanggal = txtTanggal;
    this.txtTotalAmount1 = txtTotalAmount1;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attachment to the step below. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInsuranceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control breaks out of the block, id still
    // names the missing view.
    int id;
    // A labeled block used as a forward jump: any break skips the constructor call and lands on
    // the throw below. Lookups run in field order, so if several views are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.guideline5;
      // findChildViewById searches beneath the root and returns null when no descendant has this
      // id.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // The root is this layout itself, so it is cast rather than searched for, because the search
      // only looks below the root. A root that is not a ConstraintLayout throws ClassCastException
      // here, but only after the seven lookups before it have succeeded.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtAmount;
      TextView mTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAmount == null) {
        break missingId;
      }

      id = R.id.mTxtSubProductName;
      TextView mTxtSubProductName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSubProductName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount1;
      TextView txtTotalAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount1 == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      return new ItemMyInsuranceBinding((ConstraintLayout) rootView, guideline5, imgArrow, llArrow,
          llDetail, llItem, mIconStatus, mLayoutImages, mMainLayout, mTxtAmount, mTxtSubProductName,
          profileImage, textView108, textView110, textView111, textView112, txtTanggal,
          txtTotalAmount1, vw1);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing vw1
    // yields text ending in id/vw1.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a handler for that type also catches a layout lacking a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
