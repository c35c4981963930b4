/*
 * Gives an item_insurance row typed access to its views: a guideline, arrow and status images, a
 * circular profile image, three linear containers, a card, text views, a divider and the root.
 * Both inflate overloads produce a root and pass it to bind. bind walks nineteen required IDs in
 * declaration order and stops at the first one not found; otherwise it builds the holder through
 * the private constructor. The holder keeps no state beyond these final references.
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

public final class ItemInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, bound like any other child even though it only positions its
   * siblings.
   */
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
  public final TextView mTxtDate;

  /**
   * Typed as the CircleImageView library class and bound from the ID profile_image, so the field
   * name and the ID differ.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTotalAmount1;

  @NonNull
  public final View vw1;

  /**
   * Private, so instances come only from bind, called directly or via inflate; every argument has
   * therefore already passed the null checks.
   */
  private ItemInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ImageView imgArrow, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtDate, @NonNull CircleImageView profileImage,
      @NonNull TextView textView108, @NonNull TextView textView110, @NonNull TextView textView111,
      @NonNull TextView textView112, @NonNull TextView txtCompanyName,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTotalAmount1, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtDate = mTxtDate;
    this.profileImage = profileImage;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.txtCompanyName = txtCompanyName;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTotalAmount1 = txtTotalAmount1;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that is stored as mMainLayout.
    return rootView;
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the root's layout_ attributes from item_insurance;
    // callers that need them must use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The label and the String variable after the block share the name missingId; Java keeps
    // labels and variables in separate namespaces, so both are legal.
    missingId: {
      // This is the first check, so if the layout lacks guideline5 the error reports it even when
      // later views are also absent.
      id = R.id.guideline5;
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

      // Bound from the root by cast; this is the only field that is not searched for by ID.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtDate;
      TextView mTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtDate == null) {
        break missingId;
      }

      // The ID name uses an underscore, so a failure here reports profile_image, not profileImage.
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

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount1;
      TextView txtTotalAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount1 == null) {
        break missingId;
      }

      id = R.id.vw1;
      // Declared as plain View, so a view of any type under vw1 passes; the lookup fails only when
      // no child view has that ID.
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is cast once more here for the
      // rootView field.
      return new ItemInsuranceBinding((ConstraintLayout) rootView, guideline5, imgArrow, llArrow,
          llDetail, llItem, mIconStatus, mLayoutImages, mMainLayout, mTxtDate, profileImage,
          textView108, textView110, textView111, textView112, txtCompanyName, txtEmployeeName,
          txtLevel, txtOrganisasi, txtTotalAmount1, vw1);
    }
    // id holds the ID whose lookup returned null, e.g. txtLevel when every view up to
    // txtEmployeeName was found; getResourceName converts it to the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
