/*
 * Gives typed access to the views of the item_attendance_late layout, including a CircleImageView
 * from the hdodenhof circleimageview library. Each inflate overload inflates detached, optionally
 * adds the view to parent, then passes it to bind. bind runs fifteen id lookups in a fixed order
 * and either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. The root is cast to ConstraintLayout and kept as both
 * rootView and mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ItemAttendanceLateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Must be a TableRow in the layout; a view of another type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TableRow llTerlambat;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  /**
   * Bound from the id profile_image, not profileImage, so errors about it name profile_image.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtAbsen;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTerlambat;

  /**
   * Typed as plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View vw1;

  /**
   * Private; only bind calls it, after each argument has been found non-null.
   */
  private ItemAttendanceLateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull TableRow llTerlambat,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtJudul, @NonNull CircleImageView profileImage,
      @NonNull TextView txtAbsen, @NonNull TextView txtCompany, @NonNull TextView txtLevel,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtTanggal,
      @NonNull TextView txtTerlambat, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llTerlambat = llTerlambat;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
    this.txtAbsen = txtAbsen;
    this.txtCompany = txtCompany;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTanggal = txtTanggal;
    this.txtTerlambat = txtTerlambat;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object stored in mMainLayout.
    return rootView;
  }

  @NonNull
  public static ItemAttendanceLateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceLateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the inflated root itself and lets parent shape
    // its layout params; adding it is left to the lines below.
    View root = inflater.inflate(R.layout.item_attendance_late, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also used directly on views already inflated from item_attendance_late; rootView must be a
   * ConstraintLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemAttendanceLateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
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

      id = R.id.llTerlambat;
      TableRow llTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (llTerlambat == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // The root serves as this view, so it skips the lookup and cannot be missing.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // A view with this id but another class fails the assignment with ClassCastException, not a
      // null result.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtAbsen;
      TextView txtAbsen = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsen == null) {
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

      id = R.id.txtTerlambat;
      TextView txtTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (txtTerlambat == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ItemAttendanceLateBinding((ConstraintLayout) rootView, imgArrow, llArrow,
          llDetail, llItem, llTerlambat, mLayoutImages, mMainLayout, mTxtJudul, profileImage,
          txtAbsen, txtCompany, txtLevel, txtOrganisasi, txtTanggal, txtTerlambat, vw1);
    }
    // id is the lookup that broke out: if profile_image and txtLevel were both absent,
    // profile_image is checked first, so the message ends with package:id/profile_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
