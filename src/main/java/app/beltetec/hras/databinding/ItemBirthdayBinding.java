/*
 * Collects the views of the item_birthday layout into final, non-null fields, among them a
 * CircleImageView from the hdodenhof circleimageview library. Inflation goes through inflate to
 * bind, which resolves ten child ids in a fixed order and either calls the private constructor or
 * throws a NullPointerException naming the first missing id. The root must be a ConstraintLayout
 * and serves as both rootView and mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Bound from the id mLayoutImagess, with the double s, so the layout id must match that
   * spelling.
   */
  @NonNull
  public final CardView mLayoutImagess;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  /**
   * Looked up under the id profile_image, which is the name any missing-view error reports.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private; bind calls it only once all ten lookups have succeeded.
   */
  private ItemBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImagess, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtJudul, @NonNull CircleImageView profileImage,
      @NonNull TextView txtCompany, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImagess = mLayoutImagess;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent, when present, only supplies
    // its layout params at this step.
    View root = inflater.inflate(R.layout.item_birthday, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing item_birthday view too; rootView must be a ConstraintLayout, otherwise
   * the casts throw ClassCastException.
   */
  @NonNull
  public static ItemBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.mLayoutImagess;
      CardView mLayoutImagess = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagess == null) {
        break missingId;
      }

      // The root doubles as this view, so it has no lookup and cannot trigger the missing-view
      // error.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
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

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Builds the binding from the found views; rootView is the same object as mMainLayout.
      return new ItemBirthdayBinding((ConstraintLayout) rootView, llArrow, llDetail, llItem,
          mLayoutImagess, mMainLayout, mTxtJudul, profileImage, txtCompany, txtLevel,
          txtOrganisasi, txtTanggal);
    }
    // id names the failed lookup: with only llDetail missing, llArrow passes, llDetail breaks out,
    // and the message ends in package:id/llDetail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
