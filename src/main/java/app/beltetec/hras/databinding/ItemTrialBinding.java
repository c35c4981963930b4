/*
 * Turns the item_trial layout into typed references. inflate builds the tree unattached,
 * optionally adds it to a parent, and passes the root to bind. bind finds four children by id,
 * uses the ConstraintLayout root itself as mMainLayout, and hands all of them to the private
 * constructor.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llfoto;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView txtName;

  private ItemTrialBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout llfoto,
      @NonNull ConstraintLayout mMainLayout, @NonNull CircleImageView profileImage,
      @NonNull TextView textRole, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.llfoto = llfoto;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.textRole = textRole;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that the inflater returns the layout root that bind expects; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was absent; a
    // layout without textRole, for instance, yields a message ending in id/textRole.
    missingId: {
      id = R.id.llfoto;
      RelativeLayout llfoto = ViewBindings.findChildViewById(rootView, id);
      if (llfoto == null) {
        break missingId;
      }

      // Cast after llfoto is found, so a missing llfoto is reported first, and a root of another
      // type throws ClassCastException here.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemTrialBinding((ConstraintLayout) rootView, llfoto, mMainLayout, profileImage,
          textRole, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
