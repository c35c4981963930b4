/*
 * Links the views of the item_akses_gaji layout to typed fields so callers can reach them without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, stops at the first one that is absent and throws an
 * exception naming it. If every child is found, bind passes all of them to the private
 * constructor. The result holds final references that are never looked up again, so any change to
 * the layout's ids or view types must be matched here.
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

/**
 * Every field is final and set once through bind, so a binding stays tied to the one view tree it
 * was built from; a freshly inflated layout needs its own binding.
 */
public final class ItemAksesGajiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that mMainLayout holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgKini;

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

  /**
   * Not found by id: bind takes it from the root itself, so it always equals getRoot() and needs
   * no id check.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtDate;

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
  public final TextView textView113;

  @NonNull
  public final TextView txtBiayaAdmin;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTitleBiayaAdmin;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final View vw1;

  /**
   * Private so that bind is the only caller, which means every argument has already been checked
   * non-null before it is stored.
   */
  private ItemAksesGajiBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView imgArrow, @NonNull ImageView imgKini, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtDate, @NonNull CircleImageView profileImage,
      @NonNull TextView textView108, @NonNull TextView textView110, @NonNull TextView textView111,
      @NonNull TextView textView112, @NonNull TextView textView113, @NonNull TextView txtBiayaAdmin,
      @NonNull TextView txtCompanyName, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTitleBiayaAdmin, @NonNull TextView txtTotalAmount, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgArrow = imgArrow;
    this.imgKini = imgKini;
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
    this.textView113 = textView113;
    this.txtBiayaAdmin = txtBiayaAdmin;
    this.txtCompanyName = txtCompanyName;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTitleBiayaAdmin = txtTitleBiayaAdmin;
    this.txtTotalAmount = txtTotalAmount;
    this.vw1 = vw1;
  }

  /**
   * Returns the root handed to bind, which is the view a parent or list should display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the inflater has no parent to build the root's layout parameters
   * for.
   */
  @NonNull
  public static ItemAksesGajiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static ItemAksesGajiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters suit that parent, but always with attach set
    // to false. Attaching is done separately below so that bind receives the inflated root and not
    // the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.item_akses_gaji, parent, false);
    // When attachToParent is false the root stays detached and the caller must add it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not change the lookups, which only search below the root.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from item_akses_gaji. A missing child throws
   * NullPointerException instead of yielding a partly filled binding. A root that is not a
   * ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemAksesGajiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id still names the view that
      // failed. Checks run in this fixed order, so when several views are absent only the earliest
      // is reported.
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

      id = R.id.imgKini;
      ImageView imgKini = ViewBindings.findChildViewById(rootView, id);
      if (imgKini == null) {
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

      // Uses the root instead of a lookup, so this step sets no id and cannot break out of the
      // block.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtDate;
      TextView mTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtDate == null) {
        break missingId;
      }

      // The layout id profile_image is bound to the field profileImage, so searching the layout
      // for the field name finds nothing.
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

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.txtBiayaAdmin;
      TextView txtBiayaAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtBiayaAdmin == null) {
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

      id = R.id.txtTitleBiayaAdmin;
      TextView txtTitleBiayaAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBiayaAdmin == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root is cast again for the rootView
      // parameter and is the same object as mMainLayout.
      return new ItemAksesGajiBinding((ConstraintLayout) rootView, guideline5, imgArrow, imgKini,
          llArrow, llDetail, llItem, mIconStatus, mLayoutImages, mMainLayout, mTxtDate,
          profileImage, textView108, textView110, textView111, textView112, textView113,
          txtBiayaAdmin, txtCompanyName, txtEmployeeName, txtLevel, txtOrganisasi,
          txtTitleBiayaAdmin, txtTotalAmount, vw1);
    }
    // Turns the failing id into its full resource name for the message. For example, if imgKini is
    // absent, id still holds R.id.imgKini, and the message ends with that name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
