/*
 * Wraps the item_detail_struktur layout and exposes a LinearLayout, a circular profile image from
 * the hdodenhof CircleImageView library, a name text view and the root ConstraintLayout as typed
 * fields. The inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated. bind throws on the first child it cannot find, so no field of a built instance is
 * null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDetailStrukturBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llfoto;

  /**
   * This refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtName;

  private ItemDetailStrukturBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llfoto, @NonNull ConstraintLayout mMainLayout,
      @NonNull CircleImageView profileImage, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.llfoto = llfoto;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailStrukturBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailStrukturBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does it when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_struktur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailStrukturBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves the id of the missing view for
    // the message after the block.
    missingId: {
      id = R.id.llfoto;
      LinearLayout llfoto = ViewBindings.findChildViewById(rootView, id);
      if (llfoto == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, so it can never cause the missing-view
      // exception.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      // The view found at profile_image must be a CircleImageView or a subclass of it; otherwise
      // the assignment throws ClassCastException.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ItemDetailStrukturBinding((ConstraintLayout) rootView, llfoto, mMainLayout,
          profileImage, txtName);
    }
    // Reached only by a break, so id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
