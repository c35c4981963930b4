/*
 * Wraps the item_list_rekan_kerja layout, whose root is a ConstraintLayout, and exposes eleven
 * views as typed, non-null fields. inflate inflates the layout and hands the root to bind. bind
 * looks up ten descendants in a fixed order, uses the root itself for mMainLayout, and either
 * builds the binding or throws naming the first absent id.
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

public final class ItemListRekanKerjaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactMore;

  @NonNull
  public final ImageView imgItemOnlineOffline;

  @NonNull
  public final LinearLayout llContactMore;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Always the same object as the root returned by getRoot, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  /**
   * Private; only bind calls it, and it receives the root twice, once as rootView and once as
   * mMainLayout.
   */
  private ItemListRekanKerjaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactMore, @NonNull ImageView imgItemOnlineOffline,
      @NonNull LinearLayout llContactMore, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtJudul, @NonNull CircleImageView profileImage,
      @NonNull TextView txtCompany, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi) {
    this.rootView = rootView;
    this.contactMore = contactMore;
    this.imgItemOnlineOffline = imgItemOnlineOffline;
    this.llContactMore = llContactMore;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRekanKerjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it; the parent
   * also supplies the LayoutParams type for the new root.
   */
  @NonNull
  public static ItemListRekanKerjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the item root, not the parent, and bind gets
    // the right view.
    View root = inflater.inflate(R.layout.item_list_rekan_kerja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: it is first cast right after the mLayoutImages lookup, so
   * a wrong root type fails there with a ClassCastException even when later ids are missing.
   */
  @NonNull
  public static ItemListRekanKerjaBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, in field order with mMainLayout skipped; with
    // contactMore absent, for example, nothing else is searched.
    missingId: {
      id = R.id.contact_more;
      ImageView contactMore = ViewBindings.findChildViewById(rootView, id);
      if (contactMore == null) {
        break missingId;
      }

      id = R.id.imgItemOnlineOffline;
      ImageView imgItemOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgItemOnlineOffline == null) {
        break missingId;
      }

      id = R.id.llContactMore;
      LinearLayout llContactMore = ViewBindings.findChildViewById(rootView, id);
      if (llContactMore == null) {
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

      // mMainLayout is not searched for: findChildViewById only looks below the root, so the root
      // itself is cast and used, and there is no missing-id check for it.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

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

      return new ItemListRekanKerjaBinding((ConstraintLayout) rootView, contactMore,
          imgItemOnlineOffline, llContactMore, llItem, mLayoutImages, mainLayout, mTxtJudul,
          profileImage, txtCompany, txtLevel, txtOrganisasi);
    }
    // With txtLevel the first miss, the message is the fixed prefix followed by the
    // package-qualified name ending in :id/txtLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
