/*
 * Binds the item_filter_teguran_status_filter layout to final fields for direct access. The
 * inflate overloads create the tree and delegate to bind. bind checks the required children in
 * order and either constructs the binding or throws, naming the first absent id. The
 * ConstraintLayout root is reachable both through getRoot and through mMainLayout.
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

public final class ItemFilterTeguranStatusFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView txtNama;

  /**
   * Private; bind calls it only after confirming that no argument is null.
   */
  private ItemFilterTeguranStatusFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAllStatus, @NonNull LinearLayout llAll, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.llAll = llAll;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTeguranStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTeguranStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off regardless of the flag, so parent is used only for layout
    // parameters; attaching follows explicitly.
    View root = inflater.inflate(R.layout.item_filter_teguran_status_filter, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTeguranStatusFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups proceed in order and the block breaks at the first null, leaving id set to that
    // view. For example, if imgAllStatus and llAll exist but mLayoutImages does not, the message
    // names mLayoutImages and txtNama is never searched.
    missingId: {
      id = R.id.imgAllStatus;
      // findChildViewById looks only below rootView, and a view of the wrong class fails the cast
      // with ClassCastException.
      ImageView imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // The root is cast after three successful lookups, so a missing child is reported before any
      // ClassCastException from a root of another type.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      return new ItemFilterTeguranStatusFilterBinding((ConstraintLayout) rootView, imgAllStatus,
          llAll, mLayoutImages, mMainLayout, txtNama);
    }
    // Converts the numeric id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
