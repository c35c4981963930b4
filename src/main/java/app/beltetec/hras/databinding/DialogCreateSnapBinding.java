/*
 * Inflates or wraps the dialog_create_snap layout and keeps typed references to its RelativeLayout
 * root and eleven child views. The inflate methods build the view tree, optionally attach it to a
 * parent, and then hand the root to bind. bind can also be called directly on a tree that already
 * exists. bind looks up every child by id in a fixed order and builds the object only when all of
 * them are found; otherwise it throws an exception that names the first id that is missing.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogCreateSnapBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot; it is the same view that bind received,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mButtonCancel;

  @NonNull
  public final Button mButtonSend;

  @NonNull
  public final ImageView mImageChoose;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final EditText mKeperluan;

  @NonNull
  public final RelativeLayout mLayoutChoose;

  @NonNull
  public final RelativeLayout mLayoutImageView;

  @NonNull
  public final RelativeLayout mLayoutMain;

  @NonNull
  public final LinearLayout mLayoutTop;

  @NonNull
  public final TextInputLayout mReason;

  @NonNull
  public final LinearLayout mlayoutButton;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view; no field is ever null.
   */
  private DialogCreateSnapBinding(@NonNull RelativeLayout rootView, @NonNull Button mButtonCancel,
      @NonNull Button mButtonSend, @NonNull ImageView mImageChoose, @NonNull ImageView mImageView,
      @NonNull EditText mKeperluan, @NonNull RelativeLayout mLayoutChoose,
      @NonNull RelativeLayout mLayoutImageView, @NonNull RelativeLayout mLayoutMain,
      @NonNull LinearLayout mLayoutTop, @NonNull TextInputLayout mReason,
      @NonNull LinearLayout mlayoutButton) {
    this.rootView = rootView;
    this.mButtonCancel = mButtonCancel;
    this.mButtonSend = mButtonSend;
    this.mImageChoose = mImageChoose;
    this.mImageView = mImageView;
    this.mKeperluan = mKeperluan;
    this.mLayoutChoose = mLayoutChoose;
    this.mLayoutImageView = mLayoutImageView;
    this.mLayoutMain = mLayoutMain;
    this.mLayoutTop = mLayoutTop;
    this.mReason = mReason;
    this.mlayoutButton = mlayoutButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSnapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing true would make inflate return parent instead of
    // the layout's root, and bind would then search and cast the wrong view. parent is still
    // passed so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_create_snap, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // This runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogCreateSnapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if mButtonSend and mImageChoose were both absent,
      // id would still hold R.id.mButtonSend when the block is left, so only that name is
      // reported.
      id = R.id.mButtonCancel;
      Button mButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCancel == null) {
        break missingId;
      }

      id = R.id.mButtonSend;
      Button mButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend == null) {
        break missingId;
      }

      id = R.id.mImageChoose;
      ImageView mImageChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImageChoose == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mKeperluan;
      EditText mKeperluan = ViewBindings.findChildViewById(rootView, id);
      if (mKeperluan == null) {
        break missingId;
      }

      id = R.id.mLayoutChoose;
      RelativeLayout mLayoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutChoose == null) {
        break missingId;
      }

      id = R.id.mLayoutImageView;
      RelativeLayout mLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImageView == null) {
        break missingId;
      }

      id = R.id.mLayoutMain;
      RelativeLayout mLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMain == null) {
        break missingId;
      }

      id = R.id.mLayoutTop;
      LinearLayout mLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTop == null) {
        break missingId;
      }

      id = R.id.mReason;
      TextInputLayout mReason = ViewBindings.findChildViewById(rootView, id);
      if (mReason == null) {
        break missingId;
      }

      id = R.id.mlayoutButton;
      LinearLayout mlayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (mlayoutButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new DialogCreateSnapBinding((RelativeLayout) rootView, mButtonCancel, mButtonSend,
          mImageChoose, mImageView, mKeperluan, mLayoutChoose, mLayoutImageView, mLayoutMain,
          mLayoutTop, mReason, mlayoutButton);
    }
    // getResourceName turns the int id into its readable package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
