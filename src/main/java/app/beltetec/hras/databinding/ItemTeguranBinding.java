/*
 * Binds the views of one row from layout item_teguran to final fields, so a caller can set the
 * row's text and images directly. inflate builds the row, optionally appends it to a parent, and
 * passes the new root to bind; bind can also be called on a root that already exists. bind checks
 * each required id in turn and either returns a complete instance or throws, naming the first
 * missing id. The root is kept privately, returned by getRoot and also exposed as mMainLayout.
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

public final class ItemTeguranBinding implements ViewBinding {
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
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final View vw1;

  /**
   * Private, so instances come only from bind after every view has been found; rootView and
   * mMainLayout are the same object.
   */
  private ItemTeguranBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCompany,
      @NonNull TextView txtKategori, @NonNull TextView txtLevel, @NonNull TextView txtNama,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtTanggal, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtKategori = txtKategori;
    this.txtLevel = txtLevel;
    this.txtNama = txtNama;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTanggal = txtTanggal;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeguranBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root of item_teguran are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeguranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the row root rather than the parent, which bind needs
    // as its search root.
    View root = inflater.inflate(R.layout.item_teguran, parent, false);
    // parent must be non-null when attachToParent is true; the row is added before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeguranBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // A break skips the return and falls through to the throw after this block.
    missingId: {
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

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for; a root of another type throws
      // ClassCastException here.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      // Bound from R.id.profile_image, not an id spelled like the field.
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

      id = R.id.txtKategori;
      TextView txtKategori = ViewBindings.findChildViewById(rootView, id);
      if (txtKategori == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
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

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded.
      return new ItemTeguranBinding((ConstraintLayout) rootView, imgArrow, llArrow, llDetail,
          llItem, mLayoutImages, mMainLayout, profileImage, txtCompany, txtKategori, txtLevel,
          txtNama, txtOrganisasi, txtTanggal, vw1);
    }
    // If txtNama were absent, the message would read "Missing required view with ID:
    // app.beltetec.hras:id/txtNama".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
