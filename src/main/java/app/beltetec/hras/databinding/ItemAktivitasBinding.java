/*
 * Holds typed references to the views of the item_aktivitas layout. inflate builds the tree and
 * passes its root to bind. bind checks each required child by id in a fixed order, throws on the
 * first one missing, and otherwise hands all of them to the private constructor. Layout ids and
 * view types must match the lookups here, or binding fails at run time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, so every field is non-null and fixed to one view tree.
 */
public final class ItemAktivitasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImagess;

  /**
   * Same object as the private root: bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtStatus;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final View vw1;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ItemAktivitasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImagess, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtJudul, @NonNull TextView mTxtStatus,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCompany, @NonNull TextView txtDesc,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImagess = mLayoutImagess;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtStatus = mTxtStatus;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtDesc = txtDesc;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAktivitasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent is available to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ItemAktivitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the item root;
    // attaching the root to the parent is done in the next step.
    View root = inflater.inflate(R.layout.item_aktivitas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the root only, so attaching first does not affect it.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the casts to succeed. Each absent child ends the
   * method with a NullPointerException naming that child's id.
   */
  @NonNull
  public static ItemAktivitasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the failing view; with
      // several views absent, the first in this order is reported.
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

      // The id must stay spelled mLayoutImagess; a layout using any other spelling fails here.
      id = R.id.mLayoutImagess;
      CardView mLayoutImagess = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagess == null) {
        break missingId;
      }

      // No lookup and no id check: the root doubles as this field.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.mTxtStatus;
      TextView mTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStatus == null) {
        break missingId;
      }

      // The layout id profile_image feeds the field profileImage.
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

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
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

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only after all 13 lookups returned views.
      return new ItemAktivitasBinding((ConstraintLayout) rootView, imgArrow, llArrow, llDetail,
          llItem, mLayoutImagess, mMainLayout, mTxtJudul, mTxtStatus, profileImage, txtCompany,
          txtDesc, txtLevel, txtOrganisasi, vw1);
    }
    // Converts the failing id into its resource name, so a missing txtDesc yields a message ending
    // in the txtDesc resource name, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
