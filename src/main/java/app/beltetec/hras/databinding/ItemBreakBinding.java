/*
 * Binds the views of the item_break layout to typed fields. The inflate overloads build the tree
 * from the layout and pass its root to bind. bind looks up seventeen descendants by id in
 * declaration order, takes the root itself as mMainLayout, and passes everything to the private
 * constructor. If a lookup finds nothing, bind breaks out and throws a NullPointerException naming
 * the first missing id, so a binding exists only when every view was found.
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

public final class ItemBreakBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the same object as mMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Holds the root itself, not a descendant: bind takes it by casting rootView, so mMainLayout and
   * getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtStart;

  /**
   * The field is profileImage, but bind looks it up under the layout id profile_image, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final CircleImageView profileImage;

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

  /**
   * Typed only as View, so callers get no widget-specific methods for it; bind checks only that
   * some view with this id exists.
   */
  @NonNull
  public final View vw1;

  /**
   * Private, so instances come only from bind, which has already found every argument. Callers
   * never construct one with unchecked or null views.
   */
  private ItemBreakBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgTipe, @NonNull LinearLayout llArrow, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul, @NonNull TextView mTxtStart,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCompany,
      @NonNull TextView txtDurasi, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTipe, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgTipe = imgTipe;
    this.llArrow = llArrow;
    this.llContact = llContact;
    this.llDetail = llDetail;
    this.llDuration = llDuration;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtStart = mTxtStart;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtDurasi = txtDurasi;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTipe = txtTipe;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here even when attaching, so inflate returns the inflated root instead of the
    // parent; the parent still lends layout params. The attach step follows separately through
    // addView.
    View root = inflater.inflate(R.layout.item_break, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere inside jumps past the return to the throw, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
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

      id = R.id.llDuration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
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

      // The root carries the mMainLayout id itself, and findChildViewById searches only the root's
      // descendants, so the root is bound by cast instead. The cast runs before the later lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException even if later views are
      // also missing.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.mTxtStart;
      TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStart == null) {
        break missingId;
      }

      // Looked up by its layout id profile_image; the result is stored in the profileImage field.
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

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this cast cannot fail here, because the
      // same cast at mMainLayout has already succeeded.
      return new ItemBreakBinding((ConstraintLayout) rootView, imgArrow, imgTipe, llArrow,
          llContact, llDetail, llDuration, llItem, mLayoutImages, mMainLayout, mTxtJudul, mTxtStart,
          profileImage, txtCompany, txtDurasi, txtLevel, txtOrganisasi, txtTipe, vw1);
    }
    // For example, if only txtTipe is absent, fourteen lookups and the root cast succeed, the
    // break leaves id at R.id.txtTipe, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
