/*
 * Gives typed, non-null references to the seven required views of the dialog_category_asset
 * layout, whose root is a LinearLayout. The inflate overloads create the tree and pass it to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only when all
 * are present; otherwise it throws with the first missing id's name.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogCategoryAssetBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCloseSheet;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView rvCategoryAsset;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView txtNama;

  /**
   * Only bind calls this, after checking each view for null; llClose and llHeader share a type, as
   * do textViewNoData and txtNama, so their order in bind's call must match.
   */
  private DialogCategoryAssetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCloseSheet, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llHeader, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView rvCategoryAsset, @NonNull TextView textViewNoData,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imageViewCloseSheet = imageViewCloseSheet;
    this.llClose = llClose;
    this.llHeader = llHeader;
    this.progressBar3 = progressBar3;
    this.rvCategoryAsset = rvCategoryAsset;
    this.textViewNoData = textViewNoData;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps the return value the layout root even when parent
    // is given, so bind always gets the LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_category_asset, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup; if progressBar3 and txtNama were both absent, the break at
    // progressBar3 comes first and only that id is reported.
    missingId: {
      id = R.id.imageViewCloseSheet;
      ImageView imageViewCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseSheet == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rvCategoryAsset;
      RecyclerView rvCategoryAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryAsset == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogCategoryAssetBinding((LinearLayout) rootView, imageViewCloseSheet, llClose,
          llHeader, progressBar3, rvCategoryAsset, textViewNoData, txtNama);
    }
    // Resolves the int id to its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
