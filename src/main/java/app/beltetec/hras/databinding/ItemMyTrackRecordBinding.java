/*
 * Binds the views of the item_my_track_record layout, whose root is a MaterialCardView, into one
 * holder. inflate loads the layout and passes its root to bind. bind takes the root itself as
 * cvItemMyTrackRecord, looks up the eight remaining children by id, and only then calls the
 * private constructor. If a child is missing, it throws with that child's resource name instead.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemMyTrackRecordBinding implements ViewBinding {
  /**
   * Same object as cvItemMyTrackRecord; both come from the single cast of the root in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvItemMyTrackRecord;

  /**
   * llArrow is a RelativeLayout here, unlike the LinearLayout of the same name in the insurance
   * item binding. Code handling both cannot assume one type.
   */
  @NonNull
  public final RelativeLayout llArrow;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final View vw1x;

  private ItemMyTrackRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvItemMyTrackRecord, @NonNull RelativeLayout llArrow,
      @NonNull LinearLayout llStatus, @NonNull ImageView mIconStatus, @NonNull TextView txtCreator,
      @NonNull TextView txtDateCreated, @NonNull TextView txtGrade, @NonNull TextView txtNote,
      @NonNull View vw1x) {
    this.rootView = rootView;
    this.cvItemMyTrackRecord = cvItemMyTrackRecord;
    this.llArrow = llArrow;
    this.llStatus = llStatus;
    this.mIconStatus = mIconStatus;
    this.txtCreator = txtCreator;
    this.txtDateCreated = txtDateCreated;
    this.txtGrade = txtGrade;
    this.txtNote = txtNote;
    this.vw1x = vw1x;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_track_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTrackRecordBinding bind(@NonNull View rootView) {
    // Holds the id being searched, which the throw below reports after a break.
    int id;
    missingId: {
      // The cast comes first here, before any lookup. A root of another type therefore fails with
      // ClassCastException rather than the missing-view error.
      MaterialCardView cvItemMyTrackRecord = (MaterialCardView) rootView;

      id = R.id.llArrow;
      RelativeLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtDateCreated;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txtGrade;
      TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtGrade == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.vw1x;
      View vw1x = ViewBindings.findChildViewById(rootView, id);
      if (vw1x == null) {
        break missingId;
      }

      return new ItemMyTrackRecordBinding((MaterialCardView) rootView, cvItemMyTrackRecord, llArrow,
          llStatus, mIconStatus, txtCreator, txtDateCreated, txtGrade, txtNote, vw1x);
    }
    // Reached only through a break. id is the first of the eight lookups, in the order above, that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
