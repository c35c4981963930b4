/*
 * Binds the views of one employee card whose root is a ConstraintLayout, holding its image, layout
 * and text children as typed fields. inflate creates the tree from the item layout and passes it
 * to bind; bind checks twelve child IDs in a fixed order and then builds the only kind of instance
 * the class allows. The first absent ID ends binding with an exception that names it, so callers
 * get either a complete object or none.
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

/**
 * Keeps view references only; it holds no data of its own, and every change goes through the
 * public fields.
 */
public final class ItemEmployeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Refers to the root itself, since bind fills it by casting rootView rather than by a lookup
   * that searches only below the root.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView profilRole;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final View vw1;

  /**
   * Private, so only bind builds instances; several arguments share the same type, so their order
   * must match the field list exactly.
   */
  private ItemEmployeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull TextView txtCompany, @NonNull TextView txtEmail, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtPhone, @NonNull View vw1) {
    this.rootView = rootView;
    this.llContact = llContact;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtEmail = txtEmail;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPhone = txtPhone;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent; the item root is added by hand so that bind receives it, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_employe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Three lookups run before the root cast, so a wrong-class root that is missing one of those
    // children reports the missing ID, while one that has all three throws ClassCastException at
    // the cast.
    missingId: {
      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      // An ID held by a view that is not a CardView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, and a cast never yields null.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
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

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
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

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // vw1 is typed as plain View, so a view of any class under this ID passes.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the root is cast again for the
      // rootView argument, so rootView and mMainLayout hold the same object.
      return new ItemEmployeBinding((ConstraintLayout) rootView, llContact, llItem, mLayoutImages,
          mMainLayout, mTxtJudul, profilRole, profileImage, txtCompany, txtEmail, txtLevel,
          txtOrganisasi, txtPhone, vw1);
    }
    // For example, if llItem is absent, id still holds R.id.llItem from its assignment just before
    // the break, and that ID's full package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
