/*
 * Gives typed access to the views of the item_asetku layout. inflate builds the tree and passes
 * its root to bind. bind looks up eight required children by id, stops with an exception at the
 * first missing one, and otherwise constructs the binding. Unlike the other item bindings, this
 * one has no vw1 or profile_image lookups.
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

/**
 * Built only through bind, so every field refers to a view that was present at bind time.
 */
public final class ItemAsetkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final LinearLayout mLayoutNews;

  /**
   * Not looked up: bind stores the root itself here, so this field and getRoot() return the same
   * object.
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
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtLastLocation;

  /**
   * Private to ensure no instance can exist with an unchecked view.
   */
  private ItemAsetkuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull LinearLayout mLayoutNews,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull TextView mTxtNote, @NonNull TextView mTxtStatus, @NonNull TextView txtDateCreated,
      @NonNull TextView txtLastLocation) {
    this.rootView = rootView;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutNews = mLayoutNews;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtNote = mTxtNote;
    this.mTxtStatus = mTxtStatus;
    this.txtDateCreated = txtDateCreated;
    this.txtLastLocation = txtLastLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsetkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent is available to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added to it.
   */
  @NonNull
  public static ItemAsetkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the item root; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.item_asetku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; a missing child raises NullPointerException instead of
   * returning a partly filled binding.
   */
  @NonNull
  public static ItemAsetkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the absent view; only the
      // first absent view in this order is reported.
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

      // mLayoutNews is a required LinearLayout; a layout that gives this id to another view type
      // fails with ClassCastException.
      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      // The root serves as this field, so no id is set and no break can occur at this step.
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

      id = R.id.txtDateCreated;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txtLastLocation;
      TextView txtLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLastLocation == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new ItemAsetkuBinding((ConstraintLayout) rootView, mIconStatus, mLayoutImages,
          mLayoutNews, mMainLayout, mTxtJudul, mTxtNote, mTxtStatus, txtDateCreated,
          txtLastLocation);
    }
    // Resolves the failing id to its resource name. For example, if txtDateCreated is absent, id
    // still holds R.id.txtDateCreated, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
