/*
 * Maps the views of the activity_realisasi_kasbon layout to typed fields that are set once and
 * never null after construction, so callers avoid repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child in a fixed
 * order and calls the private constructor only when all of them exist. If any is absent, bind
 * throws with that view's resource name. The root must be a NestedScrollView, and it is exposed
 * both through getRoot and as the nestedScrollView field.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRealisasiKasbonBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it, and it is the same object as nestedScrollView
   * because bind casts the root for both fields instead of searching for a child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final CheckBox cBoxPilihSemua;

  @NonNull
  public final CardView cvLasts;

  @NonNull
  public final RelativeLayout headerProfil;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItemProfile;

  @NonNull
  public final LinearLayout llemptydata;

  @NonNull
  public final RecyclerView mRootViews;

  @NonNull
  public final TextView mTxtSum;

  @NonNull
  public final TextView mTxtSumItem;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * refer to one NestedScrollView, and changes made through either show up in both.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final TextView profilPhone;

  @NonNull
  public final TextView profilRole;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTotalItem;

  @NonNull
  public final TextView txtTotalNominal;

  /**
   * Typed as a plain View, so only View methods are available without a cast. bind only checks
   * that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View vw1;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null and every field is assigned exactly once.
   */
  private ActivityRealisasiKasbonBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnReject,
      @NonNull CheckBox cBoxPilihSemua, @NonNull CardView cvLasts,
      @NonNull RelativeLayout headerProfil, @NonNull ImageView imageView14,
      @NonNull ImageView imgContact, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llItemProfile, @NonNull LinearLayout llemptydata,
      @NonNull RecyclerView mRootViews, @NonNull TextView mTxtSum, @NonNull TextView mTxtSumItem,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView profilEmail,
      @NonNull TextView profilNama, @NonNull TextView profilPhone, @NonNull TextView profilRole,
      @NonNull CircleImageView profileImage, @NonNull TextView textView129,
      @NonNull TextView txtCompany, @NonNull TextView txtDetail, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtTotalItem,
      @NonNull TextView txtTotalNominal, @NonNull View vw1) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.cBoxPilihSemua = cBoxPilihSemua;
    this.cvLasts = cvLasts;
    this.headerProfil = headerProfil;
    this.imageView14 = imageView14;
    this.imgContact = imgContact;
    this.llButton = llButton;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llItemProfile = llItemProfile;
    this.llemptydata = llemptydata;
    this.mRootViews = mRootViews;
    this.mTxtSum = mTxtSum;
    this.mTxtSumItem = mTxtSumItem;
    this.nestedScrollView = nestedScrollView;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.textView129 = textView129;
    this.txtCompany = txtCompany;
    this.txtDetail = txtDetail;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTotalItem = txtTotalItem;
    this.txtTotalNominal = txtTotalNominal;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRealisasiKasbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealisasiKasbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, the inflater would return the parent
    // instead of the layout root. Passing parent still lets the inflater build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_realisasi_kasbon, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Only the first missing view in the lookup order below is reported. For example, if both
   * btnReject and txtLevel are absent, the lookup for btnReject ends the block, and txtLevel is
   * never checked.
   */
  @NonNull
  public static ActivityRealisasiKasbonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cBoxPilihSemua;
      CheckBox cBoxPilihSemua = ViewBindings.findChildViewById(rootView, id);
      if (cBoxPilihSemua == null) {
        break missingId;
      }

      id = R.id.cvLasts;
      CardView cvLasts = ViewBindings.findChildViewById(rootView, id);
      if (cvLasts == null) {
        break missingId;
      }

      id = R.id.headerProfil;
      RelativeLayout headerProfil = ViewBindings.findChildViewById(rootView, id);
      if (headerProfil == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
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

      id = R.id.llItemProfile;
      LinearLayout llItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (llItemProfile == null) {
        break missingId;
      }

      id = R.id.llemptydata;
      LinearLayout llemptydata = ViewBindings.findChildViewById(rootView, id);
      if (llemptydata == null) {
        break missingId;
      }

      id = R.id.mRootViews;
      RecyclerView mRootViews = ViewBindings.findChildViewById(rootView, id);
      if (mRootViews == null) {
        break missingId;
      }

      id = R.id.mTxtSum;
      TextView mTxtSum = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSum == null) {
        break missingId;
      }

      id = R.id.mTxtSumItem;
      TextView mTxtSumItem = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSumItem == null) {
        break missingId;
      }

      // Cast instead of looked up, because ViewBindings.findChildViewById only searches views
      // below rootView. A root of any other class throws ClassCastException here, after the
      // lookups above have succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.profil_email;
      TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilEmail == null) {
        break missingId;
      }

      id = R.id.profil_nama;
      TextView profilNama = ViewBindings.findChildViewById(rootView, id);
      if (profilNama == null) {
        break missingId;
      }

      id = R.id.profil_phone;
      TextView profilPhone = ViewBindings.findChildViewById(rootView, id);
      if (profilPhone == null) {
        break missingId;
      }

      id = R.id.profil_role;
      TextView profilRole = ViewBindings.findChildViewById(rootView, id);
      if (profilRole == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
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

      id = R.id.txtTotalItem;
      TextView txtTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalItem == null) {
        break missingId;
      }

      id = R.id.txtTotalNominal;
      TextView txtTotalNominal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNominal == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the private
      // rootView, so rootView and nestedScrollView hold the same reference.
      return new ActivityRealisasiKasbonBinding((NestedScrollView) rootView, btnApprove, btnReject,
          cBoxPilihSemua, cvLasts, headerProfil, imageView14, imgContact, llButton, llDetail, llItem,
          llItemProfile, llemptydata, mRootViews, mTxtSum, mTxtSumItem, nestedScrollView, profilEmail,
          profilNama, profilPhone, profilRole, profileImage, textView129, txtCompany, txtDetail,
          txtLevel, txtOrganisasi, txtTotalItem, txtTotalNominal, vw1);
    }
    // getResourceName turns the numeric id back into its full name, so the message reads, for
    // example, "Missing required view with ID: app.beltetec.hras:id/btnApprove". The exception type
    // is NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, before any caller can read a field, instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
