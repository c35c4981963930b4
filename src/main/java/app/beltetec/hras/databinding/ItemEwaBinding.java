/*
 * Binds the item_ewa layout, whose root is a MaterialCardView, to final fields for direct access.
 * The inflate overloads create the view tree and delegate to bind. bind checks each required child
 * and constructs the binding only if all are found; otherwise it reports the first missing id. The
 * root card is exposed both by getRoot and as mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemEwaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final ImageView imgEwa;

  @NonNull
  public final MaterialCardView mMainLayout;

  @NonNull
  public final TextView mTxtEwaAdminFee;

  @NonNull
  public final TextView mTxtEwaEstimateTime;

  @NonNull
  public final TextView mTxtEwaName;

  /**
   * Private; the only caller is bind, after every view has been found.
   */
  private ItemEwaBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnSelect,
      @NonNull ImageView imgEwa, @NonNull MaterialCardView mMainLayout,
      @NonNull TextView mTxtEwaAdminFee, @NonNull TextView mTxtEwaEstimateTime,
      @NonNull TextView mTxtEwaName) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.imgEwa = imgEwa;
    this.mMainLayout = mMainLayout;
    this.mTxtEwaAdminFee = mTxtEwaAdminFee;
    this.mTxtEwaEstimateTime = mTxtEwaEstimateTime;
    this.mTxtEwaName = mTxtEwaName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even if requested, so parent only provides layout parameters; the
    // explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.item_ewa, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEwaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step records its id before searching, so breaking on a null leaves the id of the
    // missing view. For example, if btnSelect is absent the block exits at once, and the exception
    // names btnSelect without imgEwa ever being checked.
    missingId: {
      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.imgEwa;
      ImageView imgEwa = ViewBindings.findChildViewById(rootView, id);
      if (imgEwa == null) {
        break missingId;
      }

      // The root is not a child of itself, so it is cast rather than looked up; a root of another
      // class throws ClassCastException here, after btnSelect and imgEwa have been found.
      MaterialCardView mMainLayout = (MaterialCardView) rootView;

      id = R.id.mTxtEwaAdminFee;
      TextView mTxtEwaAdminFee = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEwaAdminFee == null) {
        break missingId;
      }

      id = R.id.mTxtEwaEstimateTime;
      TextView mTxtEwaEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEwaEstimateTime == null) {
        break missingId;
      }

      id = R.id.mTxtEwaName;
      TextView mTxtEwaName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEwaName == null) {
        break missingId;
      }

      return new ItemEwaBinding((MaterialCardView) rootView, btnSelect, imgEwa, mMainLayout,
          mTxtEwaAdminFee, mTxtEwaEstimateTime, mTxtEwaName);
    }
    // Maps the id to its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
