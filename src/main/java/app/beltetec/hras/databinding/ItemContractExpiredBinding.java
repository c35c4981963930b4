/*
 * Wraps one inflated list-item layout and hands out typed references to its views, so callers
 * never call findViewById themselves. Callers either inflate the layout through one of the inflate
 * overloads, or pass an existing root view to bind. Both paths end in bind, which looks up each
 * child by id in a fixed order. On success it fills the public final fields through the private
 * constructor; at the first missing view it throws. The root ConstraintLayout is shared by getRoot
 * and mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, so a caller holding one can rely on every field being
 * non-null.
 */
public final class ItemContractExpiredBinding implements ViewBinding {
  /**
   * Holds the same object as mMainLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBeriPenilaian;

  @NonNull
  public final Button btnCek;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  /**
   * Found through the id R.id.profile_image, not an id spelled like the field name.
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

  @NonNull
  public final View vw1;

  private ItemContractExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBeriPenilaian, @NonNull Button btnCek,
      @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCompany,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi, @NonNull TextView txtTanggal,
      @NonNull View vw1) {
    this.rootView = rootView;
    this.btnBeriPenilaian = btnBeriPenilaian;
    this.btnCek = btnCek;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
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

  @NonNull
  public static ItemContractExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to take layout params for the
    // item root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params,
    // while the add waits for the next step; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first view that was
    // not found; normal completion returns from inside the block and never reaches the code after
    // it.
    missingId: {
      id = R.id.btnBeriPenilaian;
      MaterialButton btnBeriPenilaian = ViewBindings.findChildViewById(rootView, id);
      if (btnBeriPenilaian == null) {
        break missingId;
      }

      id = R.id.btnCek;
      Button btnCek = ViewBindings.findChildViewById(rootView, id);
      if (btnCek == null) {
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

      // Taken from rootView itself by a cast instead of a lookup, so id is left unchanged; a root
      // that is not a ConstraintLayout fails here with ClassCastException, not the missing-view
      // message.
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

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      return new ItemContractExpiredBinding((ConstraintLayout) rootView, btnBeriPenilaian, btnCek,
          llItem, mLayoutImages, mMainLayout, mTxtJudul, profileImage, txtCompany, txtLevel,
          txtOrganisasi, txtTanggal, vw1);
    }
    // Reached only through a break; for example, if btnBeriPenilaian is present but btnCek is
    // absent, id still equals R.id.btnCek and the message names that id, and no later view is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
