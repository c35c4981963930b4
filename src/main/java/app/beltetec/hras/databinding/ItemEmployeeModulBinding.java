/*
 * Holds direct references to the views of the item_employee_modul layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child in a fixed order and calls the private constructor only once every
 * lookup has succeeded, so a binding never exists with a missing view. The root is a
 * ConstraintLayout and is exposed twice, through getRoot and through mMainLayout. Every field is
 * final and is set once, in the constructor.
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

public final class ItemEmployeeModulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always identical to
   * getRoot().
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
   * Private, so bind is the only way to create an instance, and bind calls it only after checking
   * every argument for null.
   */
  private ItemEmployeeModulBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llContact, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull TextView txtCompany, @NonNull TextView txtEmail, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtPhone, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llContact = llContact;
    this.llDetail = llDetail;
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
  public static ItemEmployeeModulBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container and
    // the new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeModulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so parent only
    // supplies layout parameters here; the actual attach happens in the next step.
    View root = inflater.inflate(R.layout.item_employee_modul, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeModulBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, and the first null result leaves the block with
    // that id still set. For example, if imgArrow and llArrow are found but llContact is not, id
    // stays R.id.llContact, all later lookups are skipped, and the exception below names
    // llContact.
    missingId: {
      id = R.id.imgArrow;
      // findChildViewById searches only the views below rootView, never rootView itself. The
      // result is cast to the declared type, so a view with this id but a different class fails
      // with ClassCastException rather than returning null.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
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

      // The root is used directly because a child search would never match it. This cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, but only after the six
      // earlier lookups have succeeded.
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

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so each constructor argument is non-null.
      return new ItemEmployeeModulBinding((ConstraintLayout) rootView, imgArrow, llArrow,
          llContact, llDetail, llItem, mLayoutImages, mMainLayout, mTxtJudul, profilRole,
          profileImage, txtCompany, txtEmail, txtLevel, txtOrganisasi, txtPhone, vw1);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the
    // exception message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
