/*
 * Holds typed, final references to the views of the item_attendance layout so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which finds each required child
 * by id in a fixed order and passes them to the private constructor. The first missing view stops
 * binding with a NullPointerException that names its id. The root must be a ConstraintLayout and
 * is stored twice, as rootView and as mMainLayout.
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

public final class ItemAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTerlambat;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final LinearLayout mLayoutNews;

  /**
   * Set to the root view itself rather than found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtStatus;

  @NonNull
  public final TextView txtAbsen;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtJumlah;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTerlambat;

  @NonNull
  public final TextView txtVia;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ItemAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTerlambat, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull LinearLayout mLayoutNews,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull TextView mTxtNote, @NonNull TextView mTxtStatus, @NonNull TextView txtAbsen,
      @NonNull TextView txtID, @NonNull TextView txtJumlah, @NonNull TextView txtTanggal,
      @NonNull TextView txtTerlambat, @NonNull TextView txtVia) {
    this.rootView = rootView;
    this.llTerlambat = llTerlambat;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutNews = mLayoutNews;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtNote = mTxtNote;
    this.mTxtStatus = mTxtStatus;
    this.txtAbsen = txtAbsen;
    this.txtID = txtID;
    this.txtJumlah = txtJumlah;
    this.txtTanggal = txtTanggal;
    this.txtTerlambat = txtTerlambat;
    this.txtVia = txtVia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root rather than parent, while
    // a non-null parent still supplies layout params; attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from item_attendance; rootView must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llTerlambat;
      // Searches below rootView; a view with this id but another type fails this assignment with
      // ClassCastException instead of giving null.
      LinearLayout llTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (llTerlambat == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root, so id is not updated for it.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      id = R.id.mTxtStatus;
      TextView mTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStatus == null) {
        break missingId;
      }

      id = R.id.txtAbsen;
      TextView txtAbsen = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsen == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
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

      id = R.id.txtVia;
      TextView txtVia = ViewBindings.findChildViewById(rootView, id);
      if (txtVia == null) {
        break missingId;
      }

      return new ItemAttendanceBinding((ConstraintLayout) rootView, llTerlambat, mIconStatus,
          mLayoutImages, mLayoutNews, mMainLayout, mTxtJudul, mTxtNote, mTxtStatus, txtAbsen, txtID,
          txtJumlah, txtTanggal, txtTerlambat, txtVia);
    }
    // Reached only through a break, so id holds the failing lookup: if txtID and txtVia were both
    // absent, txtID is checked first and the message names it, as package:id/txtID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
