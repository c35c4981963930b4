/*
 * Binds the three required views of the dialog_filter_select_asset layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up each id and
 * builds an instance only when all three are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogFilterSelectAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEdtSearchAsset;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final TextView txtTutupDialogPilihAsset;

  private DialogFilterSelectAssetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEdtSearchAsset, @NonNull RecyclerView rvAsset,
      @NonNull TextView txtTutupDialogPilihAsset) {
    this.rootView = rootView;
    this.mEdtSearchAsset = mEdtSearchAsset;
    this.rvAsset = rvAsset;
    this.txtTutupDialogPilihAsset = txtTutupDialogPilihAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the inflated root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_filter_select_asset, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order. If both mEdtSearchAsset and rvAsset are missing, the message names
      // mEdtSearchAsset.
      id = R.id.mEdtSearchAsset;
      EditText mEdtSearchAsset = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSearchAsset == null) {
        break missingId;
      }

      id = R.id.rvAsset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.txtTutupDialogPilihAsset;
      TextView txtTutupDialogPilihAsset = ViewBindings.findChildViewById(rootView, id);
      if (txtTutupDialogPilihAsset == null) {
        break missingId;
      }

      // bind never checks the root's class, so a root that is not a LinearLayout fails with a
      // ClassCastException here rather than with the missing-view message.
      return new DialogFilterSelectAssetBinding((LinearLayout) rootView, mEdtSearchAsset, rvAsset,
          txtTutupDialogPilihAsset);
    }
    // Converts the int id into a readable name such as app.beltetec.hras:id/rvAsset for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
