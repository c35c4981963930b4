/*
 * Wraps the item_detail_loan layout and exposes a corner label, a profile image and six text views
 * as typed fields, along with the root ConstraintLayout under a second name. The inflate overloads
 * end in bind, and bind can also be called on a view that is already inflated. bind checks the
 * children in a fixed order and throws on the first one it cannot find, so a built instance never
 * holds a null view.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemDetailLoanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelCorner;

  /**
   * This is the same object that getRoot returns, not a separate child of it.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView txtCicilan;

  @NonNull
  public final TextView txtMetod;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtSisa;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTerbayar;

  private ItemDetailLoanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelCorner,
      @NonNull ConstraintLayout mMainLayout, @NonNull ImageView profileImage,
      @NonNull TextView txtCicilan, @NonNull TextView txtMetod, @NonNull TextView txtNote,
      @NonNull TextView txtSisa, @NonNull TextView txtTanggal, @NonNull TextView txtTerbayar) {
    this.rootView = rootView;
    this.labelCorner = labelCorner;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.txtCicilan = txtCicilan;
    this.txtMetod = txtMetod;
    this.txtNote = txtNote;
    this.txtSisa = txtSisa;
    this.txtTanggal = txtTanggal;
    this.txtTerbayar = txtTerbayar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent only supplies
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_detail_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLoanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being looked up. When a search returns null, the
    // break carries that id to the message below, so only the first missing view is reported.
    missingId: {
      id = R.id.labelCorner;
      TextView labelCorner = ViewBindings.findChildViewById(rootView, id);
      if (labelCorner == null) {
        break missingId;
      }

      // The root itself is used here without any lookup. No missing-id check applies to it, and it
      // never changes id.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      // The resource id is profile_image, while the field is named profileImage; a rename in the
      // layout has to be matched here.
      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtCicilan;
      TextView txtCicilan = ViewBindings.findChildViewById(rootView, id);
      if (txtCicilan == null) {
        break missingId;
      }

      id = R.id.txtMetod;
      TextView txtMetod = ViewBindings.findChildViewById(rootView, id);
      if (txtMetod == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtSisa;
      TextView txtSisa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisa == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTerbayar;
      TextView txtTerbayar = ViewBindings.findChildViewById(rootView, id);
      if (txtTerbayar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemDetailLoanBinding((ConstraintLayout) rootView, labelCorner, mMainLayout,
          profileImage, txtCicilan, txtMetod, txtNote, txtSisa, txtTanggal, txtTerbayar);
    }
    // Reached only through a break, with id holding the view that was not found; getResourceName
    // produces a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
