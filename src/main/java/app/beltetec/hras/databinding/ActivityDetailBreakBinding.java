/*
 * Binds the views of the activity_detail_break layout to typed final fields, so callers reach each
 * child without looking it up again. Both inflate overloads end in bind, and a caller that already
 * has an inflated root can call bind directly. bind looks up all twenty-four child views by id and
 * passes them to the private constructor, together with the root cast to ConstraintLayout. If any
 * child is absent, no binding is built and a NullPointerException names the missing resource.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDetailBreakBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts whatever root it receives, so the layout's top
   * element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImagezzz;

  @NonNull
  public final TextView mTxtStart;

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
  public final RelativeLayout rlProfil;

  @NonNull
  public final LinearLayout rlmapss;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tlDetail;

  @NonNull
  public final TableRow trDurasi;

  @NonNull
  public final TextView txtAlamat;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDurasi;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTipe;

  @NonNull
  public final TextView txtVia;

  @NonNull
  public final View vw1;

  @NonNull
  public final View vw1s;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor itself only stores references and checks nothing.
   */
  private ActivityDetailBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContact, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImagezzz, @NonNull TextView mTxtStart,
      @NonNull TextView profilEmail, @NonNull TextView profilNama, @NonNull TextView profilPhone,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout rlProfil, @NonNull LinearLayout rlmapss, @NonNull ScrollView scrollView,
      @NonNull LinearLayout tlDetail, @NonNull TableRow trDurasi, @NonNull TextView txtAlamat,
      @NonNull TextView txtCompany, @NonNull TextView txtDurasi, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtTipe, @NonNull TextView txtVia,
      @NonNull View vw1, @NonNull View vw1s) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImagezzz = mLayoutImagezzz;
    this.mTxtStart = mTxtStart;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.rlmapss = rlmapss;
    this.scrollView = scrollView;
    this.tlDetail = tlDetail;
    this.trDurasi = trDurasi;
    this.txtAlamat = txtAlamat;
    this.txtCompany = txtCompany;
    this.txtDurasi = txtDurasi;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTipe = txtTipe;
    this.txtVia = txtVia;
    this.vw1 = vw1;
    this.vw1s = vw1s;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; after the one-argument inflate it has no
    // parent until the caller attaches it, for example with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityDetailBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root whose layout params are not generated
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so this call returns
    // the layout's own root rather than the parent; bind needs that root. A non-null parent is
    // still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_detail_break, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // Every inflate path funnels through bind, so a layout variant missing a child fails here
    // rather than later at first field use.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBreakBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup leaves the block with id still set to the id that just failed, and the
    // success path returns from inside, so reaching the code after the block always means a miss.
    missingId: {
      // Example: if imgContact and llDetail are found but llItem is not, the break at llItem
      // leaves id equal to R.id.llItem, and only llItem is named even if later children are absent
      // too.
      id = R.id.imgContact;
      // Searches the views below rootView for this id and returns null when none matches, which is
      // the signal the block checks.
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

      id = R.id.mLayoutImagezzz;
      CardView mLayoutImagezzz = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagezzz == null) {
        break missingId;
      }

      id = R.id.mTxtStart;
      TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStart == null) {
        break missingId;
      }

      // The resource id is written with underscores while the field is camelCase, so renaming the
      // id in the layout means changing this constant, not the field.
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

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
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

      id = R.id.tlDetail;
      LinearLayout tlDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlDetail == null) {
        break missingId;
      }

      id = R.id.trDurasi;
      TableRow trDurasi = ViewBindings.findChildViewById(rootView, id);
      if (trDurasi == null) {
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

      id = R.id.txtDurasi;
      TextView txtDurasi = ViewBindings.findChildViewById(rootView, id);
      if (txtDurasi == null) {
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

      id = R.id.txtTipe;
      TextView txtTipe = ViewBindings.findChildViewById(rootView, id);
      if (txtTipe == null) {
        break missingId;
      }

      id = R.id.txtVia;
      TextView txtVia = ViewBindings.findChildViewById(rootView, id);
      if (txtVia == null) {
        break missingId;
      }

      // vw1 and vw1s are looked up as plain View, so any widget type carrying these ids satisfies
      // the lookup.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      id = R.id.vw1s;
      View vw1s = ViewBindings.findChildViewById(rootView, id);
      if (vw1s == null) {
        break missingId;
      }

      // The cast runs only after all twenty-four lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityDetailBreakBinding((ConstraintLayout) rootView, imgContact, llDetail,
          llItem, mLayoutImagezzz, mTxtStart, profilEmail, profilNama, profilPhone, profilRole,
          profileImage, rlProfil, rlmapss, scrollView, tlDetail, trDurasi, txtAlamat, txtCompany,
          txtDurasi, txtLevel, txtOrganisasi, txtTipe, txtVia, vw1, vw1s);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like
    // app.beltetec.hras:id/txtVia rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a partially filled binding, so every public field can be
    // treated as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
