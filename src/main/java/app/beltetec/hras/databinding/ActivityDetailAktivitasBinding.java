/*
 * Binds the views of the activity_detail_aktivitas layout to typed final fields, so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up 21 child ids in a fixed order, then passes the results to the private
 * constructor; getRoot then returns the root. bind requires every listed child to be present and
 * the root to be a ConstraintLayout, and the first absent id ends the lookups with a
 * NullPointerException naming that resource.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * there and never reassigned.
 */
public final class ActivityDetailAktivitasBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerProfil;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutImagez;

  @NonNull
  public final CardView mLayoutImagezzz;

  @NonNull
  public final TextView mTxtDate;

  @NonNull
  public final TextView mTxtNote;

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
  public final LinearLayout rlmapss;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtAlamat;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final View vw1;

  /**
   * Stores its arguments without checking them; bind calls it only after every lookup has returned
   * non-null, which is what keeps the NonNull annotations true.
   */
  private ActivityDetailAktivitasBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerProfil, @NonNull ImageView imgContact,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem, @NonNull ImageView mImageView,
      @NonNull CardView mLayoutImagez, @NonNull CardView mLayoutImagezzz,
      @NonNull TextView mTxtDate, @NonNull TextView mTxtNote, @NonNull TextView profilEmail,
      @NonNull TextView profilNama, @NonNull TextView profilPhone, @NonNull TextView profilRole,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout rlmapss,
      @NonNull ScrollView scrollView, @NonNull TextView txtAlamat, @NonNull TextView txtCompany,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi, @NonNull View vw1) {
    this.rootView = rootView;
    this.headerProfil = headerProfil;
    this.imgContact = imgContact;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mImageView = mImageView;
    this.mLayoutImagez = mLayoutImagez;
    this.mLayoutImagezzz = mLayoutImagezzz;
    this.mTxtDate = mTxtDate;
    this.mTxtNote = mTxtNote;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.rlmapss = rlmapss;
    this.scrollView = scrollView;
    this.txtAlamat = txtAlamat;
    this.txtCompany = txtCompany;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, so changes made through it affect
    // the displayed hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityDetailAktivitasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned tree belongs to no
    // view group and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAktivitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root rather than the
    // parent; the parent, if given, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_detail_aktivitas, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, otherwise the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same path as a caller who inflated the view itself, so both entry
    // points apply identical checks.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAktivitasBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Every break leaves this block, skips the return and reaches the throw with id still holding
    // the id that failed. For example, if mTxtDate is absent, the seven earlier lookups succeed,
    // id is R.id.mTxtDate at the break, and the lookups after it never run.
    missingId: {
      id = R.id.headerProfil;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // nothing has that id.
      RelativeLayout headerProfil = ViewBindings.findChildViewById(rootView, id);
      if (headerProfil == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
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

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mLayoutImagez;
      CardView mLayoutImagez = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagez == null) {
        break missingId;
      }

      id = R.id.mLayoutImagezzz;
      CardView mLayoutImagezzz = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagezzz == null) {
        break missingId;
      }

      id = R.id.mTxtDate;
      TextView mTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtDate == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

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
      // The generic return is cast implicitly to the declared type, so a view that has this id but
      // is not a CircleImageView fails with a ClassCastException instead of the missing-id
      // message.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rlmapss;
      LinearLayout rlmapss = ViewBindings.findChildViewById(rootView, id);
      if (rlmapss == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtAlamat;
      TextView txtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamat == null) {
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

      id = R.id.vw1;
      // Declared as plain View, so any view class with this id passes the lookup.
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws a ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityDetailAktivitasBinding((ConstraintLayout) rootView, headerProfil,
          imgContact, llDetail, llItem, mImageView, mLayoutImagez, mLayoutImagezzz, mTxtDate,
          mTxtNote, profilEmail, profilNama, profilPhone, profilRole, profileImage, rlmapss,
          scrollView, txtAlamat, txtCompany, txtLevel, txtOrganisasi, vw1);
    }
    // Turns the numeric id into its resource name, so the message identifies the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
