/*
 * Binds the item_snap layout to typed fields for its root, the card mLayoutImages, the linear
 * layout mLayoutNews and the text view mTxtName. mMainLayout is not looked up: it is the root view
 * itself, so mMainLayout and getRoot() return the same object. inflate builds the tree and passes
 * it to bind, which checks the three looked-up children in order and throws on the first one
 * missing.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemSnapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtName;

  private ItemSnapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mLayoutImages,
      @NonNull LinearLayout mLayoutNews, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtName) {
    this.rootView = rootView;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutNews = mLayoutNews;
    this.mMainLayout = mMainLayout;
    this.mTxtName = mTxtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToRoot is true, parent must be non-null, because it is used directly to add the new
   * view.
   */
  @NonNull
  public static ItemSnapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_snap, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // mMainLayout is the root itself, taken by a cast rather than a search. No id is set for it,
      // so it can never be the view reported as missing.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      // id is set again before this lookup, so if mTxtName is absent the error names mTxtName and
      // not mLayoutNews.
      id = R.id.mTxtName;
      TextView mTxtName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtName == null) {
        break missingId;
      }

      return new ItemSnapBinding((ConstraintLayout) rootView, mLayoutImages, mLayoutNews,
          mMainLayout, mTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
