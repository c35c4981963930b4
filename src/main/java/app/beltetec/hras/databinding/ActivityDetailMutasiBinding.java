/*
 * Holds direct references to the views of the activity_detail_mutasi layout so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up the twenty-one child views by id in a fixed order and stops at the first one that
 * is absent, throwing with that view's resource name. Because the constructor is private and only
 * bind calls it, every instance holds views that have already been checked for null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDetailMutasiBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts
   * whatever root it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNewCompany;

  @NonNull
  public final TextView txtNewLevel;

  @NonNull
  public final TextView txtNewOrganization;

  @NonNull
  public final TextView txtNewPosition;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtOldCompany;

  @NonNull
  public final TextView txtOldLevel;

  @NonNull
  public final TextView txtOldOrganization;

  @NonNull
  public final TextView txtOldPosition;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final View vw1;

  /**
   * Private so that bind, which has already null-checked every view, is the only way to create an
   * instance; it just stores the references in parameter order.
   */
  private ActivityDetailMutasiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem, @NonNull TextView profilNama,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlProfil,
      @NonNull ScrollView scrollView, @NonNull TextView txtCompany, @NonNull TextView txtCreator,
      @NonNull TextView txtDate, @NonNull TextView txtLevel, @NonNull TextView txtNewCompany,
      @NonNull TextView txtNewLevel, @NonNull TextView txtNewOrganization,
      @NonNull TextView txtNewPosition, @NonNull TextView txtNote, @NonNull TextView txtOldCompany,
      @NonNull TextView txtOldLevel, @NonNull TextView txtOldOrganization,
      @NonNull TextView txtOldPosition, @NonNull TextView txtOrganisasi, @NonNull View vw1) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.profilNama = profilNama;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.txtCompany = txtCompany;
    this.txtCreator = txtCreator;
    this.txtDate = txtDate;
    this.txtLevel = txtLevel;
    this.txtNewCompany = txtNewCompany;
    this.txtNewLevel = txtNewLevel;
    this.txtNewOrganization = txtNewOrganization;
    this.txtNewPosition = txtNewPosition;
    this.txtNote = txtNote;
    this.txtOldCompany = txtOldCompany;
    this.txtOldLevel = txtOldLevel;
    this.txtOldOrganization = txtOldOrganization;
    this.txtOldPosition = txtOldPosition;
    this.txtOrganisasi = txtOrganisasi;
    this.vw1 = vw1;
  }

  /**
   * Returns the view that was passed to bind, so when inflate attached it, this is the child added
   * to parent, not parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root gets no parent-derived
   * layout parameters and stays unattached until the caller places getRoot().
   */
  @NonNull
  public static ActivityDetailMutasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailMutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while still
    // returning the layout's own root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_detail_mutasi, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Takes a root that must already contain every required child; it does no inflation of its own.
   */
  @NonNull
  public static ActivityDetailMutasiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out with id still
    // naming the absent view, skipping the return at the end of the block.
    missingId: {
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

      id = R.id.profil_nama;
      TextView profilNama = ViewBindings.findChildViewById(rootView, id);
      if (profilNama == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNewCompany;
      TextView txtNewCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCompany == null) {
        break missingId;
      }

      id = R.id.txtNewLevel;
      TextView txtNewLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtNewLevel == null) {
        break missingId;
      }

      id = R.id.txtNewOrganization;
      TextView txtNewOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtNewOrganization == null) {
        break missingId;
      }

      id = R.id.txtNewPosition;
      TextView txtNewPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPosition == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtOldCompany;
      TextView txtOldCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtOldCompany == null) {
        break missingId;
      }

      id = R.id.txtOldLevel;
      TextView txtOldLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtOldLevel == null) {
        break missingId;
      }

      id = R.id.txtOldOrganization;
      TextView txtOldOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtOldOrganization == null) {
        break missingId;
      }

      id = R.id.txtOldPosition;
      TextView txtOldPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPosition == null) {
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

      // Reached only if all twenty-one lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that check comes after every lookup has already
      // run.
      return new ActivityDetailMutasiBinding((ConstraintLayout) rootView, llDetail, llItem,
          profilNama, profileImage, rlProfil, scrollView, txtCompany, txtCreator, txtDate, txtLevel,
          txtNewCompany, txtNewLevel, txtNewOrganization, txtNewPosition, txtNote, txtOldCompany,
          txtOldLevel, txtOldOrganization, txtOldPosition, txtOrganisasi, vw1);
    }
    // Reached only through a break. Example: if txtDate is the first view not found, the eight
    // lookups from llDetail to txtCreator succeed, id is left at R.id.txtDate, and getResourceName
    // gives a package:type/entry name ending in id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views later in the lookup order are never checked,
    // so fixing one can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
