/*
 * Maps the views of the item_aset layout onto typed fields. inflate creates the tree and passes
 * its root to bind. bind looks up each required child in a fixed order, throws on the first absent
 * one, and otherwise builds the binding through the private constructor. Each lookup must find a
 * view of the declared type, or binding fails.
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

public final class ItemAsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtNote;

  /**
   * Typed as TableRow, so the view with id trExpired must be a TableRow or a subclass; any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TableRow trExpired;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtLastLocation;

  @NonNull
  public final View vw1;

  /**
   * Private: bind is the only caller, and it passes only views that were found.
   */
  private ItemAsetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtJudul, @NonNull TextView mTxtNote, @NonNull TableRow trExpired,
      @NonNull TextView txtDate, @NonNull TextView txtKategori, @NonNull TextView txtLastLocation,
      @NonNull View vw1) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtNote = mTxtNote;
    this.trExpired = trExpired;
    this.txtDate = txtDate;
    this.txtKategori = txtKategori;
    this.txtLastLocation = txtLastLocation;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent is available to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemAsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the returned view is the item root and can be
    // handed to bind.
    View root = inflater.inflate(R.layout.item_aset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from item_aset. A missing child causes a
   * NullPointerException naming that child's id.
   */
  @NonNull
  public static ItemAsetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing id before each lookup lets the error path below name the view that broke out. With
      // several views missing, the first in this order, starting at llDetail, is the one reported.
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

      // Taken from the root directly, so it sets no id and needs no null check.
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

      // Required like every other child: a layout variant without this row cannot be bound.
      id = R.id.trExpired;
      TableRow trExpired = ViewBindings.findChildViewById(rootView, id);
      if (trExpired == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtKategori;
      TextView txtKategori = ViewBindings.findChildViewById(rootView, id);
      if (txtKategori == null) {
        break missingId;
      }

      id = R.id.txtLastLocation;
      TextView txtLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLastLocation == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeeded; rootView and mMainLayout refer to the same
      // view.
      return new ItemAsetBinding((ConstraintLayout) rootView, llDetail, llItem, mIconStatus,
          mLayoutImages, mMainLayout, mTxtJudul, mTxtNote, trExpired, txtDate, txtKategori,
          txtLastLocation, vw1);
    }
    // Uses the resource name, so a missing trExpired yields a message ending in the trExpired
    // resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
