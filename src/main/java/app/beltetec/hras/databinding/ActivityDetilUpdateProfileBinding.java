/*
 * Wraps the views of the activity_detil_update_profile layout so callers reach each one through a
 * typed final field instead of repeated id lookups. Every instance is created through bind: the
 * inflate overloads build the layout from its resource and hand the root to bind. bind looks up
 * all 34 child ids in a fixed order and calls the private constructor only when every one is
 * found. A missing id aborts with a NullPointerException naming that id, so a caller gets either a
 * fully populated binding or none at all.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDetilUpdateProfileBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view that was given to bind,
   * narrowed to ConstraintLayout there, and every public field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are fetched by separate ids, and bind fails on any absent one, so none of
   * these fields, nor any other field here, is ever null on a constructed instance.
   */
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnTerima;

  @NonNull
  public final ScrollView containerLayout;

  @NonNull
  public final CardView cvData;

  @NonNull
  public final TextView helpLayout;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final LinearLayout llButtonApprove;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final RelativeLayout mLayoutImages;

  /**
   * Declared as the library's CircleImageView, so the view under profile_image must be that class
   * or a subclass for bind to get past this lookup.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView rvDataAfter;

  @NonNull
  public final RecyclerView rvDataBefore;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbApprover2;

  @NonNull
  public final TextView tvCategoryNew;

  @NonNull
  public final TextView tvCategoryOld;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtApprover;

  @NonNull
  public final TextView txtApprover2;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtComment2;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDateApprove;

  @NonNull
  public final TextView txtDateApprove2;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNIK;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTelepon;

  /**
   * Typed as plain View, so any widget carrying the id view is accepted; the typed fields above
   * instead fail with ClassCastException in bind if their id belongs to a different widget class.
   */
  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, and only after checking every argument. Parameters
   * are positional and many share a type (18 are TextView), so swapping two same-typed arguments
   * in bind's call would still compile but put views into the wrong fields.
   */
  private ActivityDetilUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnReject,
      @NonNull MaterialButton btnTerima, @NonNull ScrollView containerLayout,
      @NonNull CardView cvData, @NonNull TextView helpLayout, @NonNull ImageView imgContact,
      @NonNull LinearLayout llButtonApprove, @NonNull LinearLayout llItem,
      @NonNull ImageView mIconStatus, @NonNull RelativeLayout mLayoutImages,
      @NonNull CircleImageView profileImage, @NonNull RecyclerView rvDataAfter,
      @NonNull RecyclerView rvDataBefore, @NonNull TableLayout tbApprover,
      @NonNull TableLayout tbApprover2, @NonNull TextView tvCategoryNew,
      @NonNull TextView tvCategoryOld, @NonNull TextView tvDate, @NonNull TextView tvType,
      @NonNull TextView txtApprover, @NonNull TextView txtApprover2, @NonNull TextView txtComment,
      @NonNull TextView txtComment2, @NonNull TextView txtCompanyName,
      @NonNull TextView txtDateApprove, @NonNull TextView txtDateApprove2,
      @NonNull TextView txtEmail, @NonNull TextView txtEmployeeName, @NonNull TextView txtLevel,
      @NonNull TextView txtNIK, @NonNull TextView txtOrganisasi, @NonNull TextView txtTelepon,
      @NonNull View view) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind, the only caller.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReject = btnReject;
    this.btnTerima = btnTerima;
    this.containerLayout = containerLayout;
    this.cvData = cvData;
    this.helpLayout = helpLayout;
    this.imgContact = imgContact;
    this.llButtonApprove = llButtonApprove;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.profileImage = profileImage;
    this.rvDataAfter = rvDataAfter;
    this.rvDataBefore = rvDataBefore;
    this.tbApprover = tbApprover;
    this.tbApprover2 = tbApprover2;
    this.tvCategoryNew = tvCategoryNew;
    this.tvCategoryOld = tvCategoryOld;
    this.tvDate = tvDate;
    this.tvType = tvType;
    this.txtApprover = txtApprover;
    this.txtApprover2 = txtApprover2;
    this.txtComment = txtComment;
    this.txtComment2 = txtComment2;
    this.txtCompanyName = txtCompanyName;
    this.txtDateApprove = txtDateApprove;
    this.txtDateApprove2 = txtDateApprove2;
    this.txtEmail = txtEmail;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtNIK = txtNIK;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTelepon = txtTelepon;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored root on every call; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static ActivityDetilUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes are not turned into layout params until it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetilUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params suited to it. Attaching is done by hand below, before bind runs, so if bind then
    // throws, the root is already inside parent.
    View root = inflater.inflate(R.layout.activity_detil_update_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException even though the parameter is marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every id listed below. It
   * works on an already inflated tree, so it can wrap a view inflated elsewhere as well as one
   * from the inflate overloads.
   */
  @NonNull
  public static ActivityDetilUpdateProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and leaves id
    // holding the id that was not found. Lookups run in a fixed order, so when several views are
    // absent only the first one in this order is reported.
    missingId: {
      // The generic result is cast to the declared type at this assignment, so a view under
      // btn_delete that is not a MaterialButton raises ClassCastException here rather than the
      // missing-view error.
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_terima;
      MaterialButton btnTerima = ViewBindings.findChildViewById(rootView, id);
      if (btnTerima == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cv_data;
      CardView cvData = ViewBindings.findChildViewById(rootView, id);
      if (cvData == null) {
        break missingId;
      }

      id = R.id.help_layout;
      TextView helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.llButtonApprove;
      LinearLayout llButtonApprove = ViewBindings.findChildViewById(rootView, id);
      if (llButtonApprove == null) {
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
      RelativeLayout mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rv_dataAfter;
      RecyclerView rvDataAfter = ViewBindings.findChildViewById(rootView, id);
      if (rvDataAfter == null) {
        break missingId;
      }

      id = R.id.rv_dataBefore;
      RecyclerView rvDataBefore = ViewBindings.findChildViewById(rootView, id);
      if (rvDataBefore == null) {
        break missingId;
      }

      id = R.id.tbApprover;
      TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover == null) {
        break missingId;
      }

      id = R.id.tbApprover2;
      TableLayout tbApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover2 == null) {
        break missingId;
      }

      id = R.id.tvCategoryNew;
      TextView tvCategoryNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNew == null) {
        break missingId;
      }

      id = R.id.tvCategoryOld;
      TextView tvCategoryOld = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryOld == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtApprover;
      TextView txtApprover = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover == null) {
        break missingId;
      }

      id = R.id.txtApprover2;
      TextView txtApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover2 == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtComment2;
      TextView txtComment2 = ViewBindings.findChildViewById(rootView, id);
      if (txtComment2 == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDateApprove;
      TextView txtDateApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove == null) {
        break missingId;
      }

      id = R.id.txtDateApprove2;
      TextView txtDateApprove2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDateApprove2 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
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

      id = R.id.txtNIK;
      TextView txtNIK = ViewBindings.findChildViewById(rootView, id);
      if (txtNIK == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtTelepon;
      TextView txtTelepon = ViewBindings.findChildViewById(rootView, id);
      if (txtTelepon == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 34 ids resolved.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a layout whose root is a different
      // class passes all lookups and then fails here with ClassCastException.
      return new ActivityDetilUpdateProfileBinding((ConstraintLayout) rootView, btnDelete,
          btnReject, btnTerima, containerLayout, cvData, helpLayout, imgContact, llButtonApprove,
          llItem, mIconStatus, mLayoutImages, profileImage, rvDataAfter, rvDataBefore, tbApprover,
          tbApprover2, tvCategoryNew, tvCategoryOld, tvDate, tvType, txtApprover, txtApprover2,
          txtComment, txtComment2, txtCompanyName, txtDateApprove, txtDateApprove2, txtEmail,
          txtEmployeeName, txtLevel, txtNIK, txtOrganisasi, txtTelepon, view);
    }
    // getResourceName returns the package:type/entry form. For example, a missing delete button
    // gives "Missing required view with ID: app.beltetec.hras:id/btn_delete".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no partly filled binding can reach the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
