/*
 * Gives typed access to the views of the item_holiday layout: an icon, a card container, a linear
 * container, four text views and the root itself. inflate builds the layout and passes the root to
 * bind. bind resolves each child by ID in a fixed order and only then calls the private
 * constructor, so a returned instance has every field set. The holder cannot be changed after
 * construction; callers change the views, not the holder.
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

public final class ItemHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final LinearLayout mLayoutNews;

  /**
   * Holds the same object as rootView, so changes made through this field and through getRoot
   * apply to one view.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtStatus;

  @NonNull
  public final TextView txtHari;

  @NonNull
  public final TextView txtJam;

  private ItemHolidayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIconStatus,
      @NonNull CardView mLayoutImages, @NonNull LinearLayout mLayoutNews,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtNote,
      @NonNull TextView mTxtStatus, @NonNull TextView txtHari, @NonNull TextView txtJam) {
    this.rootView = rootView;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutNews = mLayoutNews;
    this.mMainLayout = mMainLayout;
    this.mTxtNote = mTxtNote;
    this.mTxtStatus = mTxtStatus;
    this.txtHari = txtHari;
    this.txtJam = txtJam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still set to the failing ID.
    missingId: {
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

      // There is no lookup and no null check here: the root is reused by cast, and id stays at
      // mLayoutNews until the next step reassigns it.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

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

      id = R.id.txtHari;
      TextView txtHari = ViewBindings.findChildViewById(rootView, id);
      if (txtHari == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      return new ItemHolidayBinding((ConstraintLayout) rootView, mIconStatus, mLayoutImages,
          mLayoutNews, mMainLayout, mTxtNote, mTxtStatus, txtHari, txtJam);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message,
    // e.g. a name ending in id/txtJam if that was the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
