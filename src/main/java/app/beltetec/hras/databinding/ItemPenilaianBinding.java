/*
 * Binds the views of the item_penilaian layout to typed fields. inflate creates the layout and
 * hands its root to bind. bind fetches twelve children by ID, takes the root itself as
 * mMainLayout, and passes all of them to the private constructor. The resulting object just holds
 * references, and getRoot and mMainLayout return the same ConstraintLayout.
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

public final class ItemPenilaianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed as the androidx CardView, so the layout element under mLayoutImages must be a CardView
   * or a subclass of it.
   */
  @NonNull
  public final CardView mLayoutImages;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtReason;

  /**
   * Looked up under profile_image. Because the ID is spelled differently from the field name,
   * searching the layout for profileImage will not find it.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCatatan;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Typed as a plain View, so any view class under vw1 satisfies the lookup.
   */
  @NonNull
  public final View vw1;

  private ItemPenilaianBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtJudul, @NonNull TextView mTxtReason,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCatatan,
      @NonNull TextView txtCompany, @NonNull TextView txtCreator, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtTanggal, @NonNull View vw1) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtReason = mTxtReason;
    this.profileImage = profileImage;
    this.txtCatatan = txtCatatan;
    this.txtCompany = txtCompany;
    this.txtCreator = txtCreator;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTanggal = txtTanggal;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment; the caller places the
   * returned root.
   */
  @NonNull
  public static ItemPenilaianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPenilaianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. Attachment, when requested,
    // happens on the next lines, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_penilaian, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPenilaianBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each null result breaks out with id holding that ID. For example, a layout lacking both
    // txtCompany and vw1 is reported as txtCompany, the earlier lookup.
    missingId: {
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

      // The root is cast after only two lookups. A root of another type therefore throws
      // ClassCastException here, unless llItem or mLayoutImages was already missing and reported.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.mTxtReason;
      TextView mTxtReason = ViewBindings.findChildViewById(rootView, id);
      if (mTxtReason == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtCatatan;
      TextView txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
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

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      return new ItemPenilaianBinding((ConstraintLayout) rootView, llItem, mLayoutImages,
          mMainLayout, mTxtJudul, mTxtReason, profileImage, txtCatatan, txtCompany, txtCreator,
          txtLevel, txtOrganisasi, txtTanggal, vw1);
    }
    // The message carries the resource name rather than the integer, so the missing view can be
    // located in the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
