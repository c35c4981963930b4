/*
 * Gives typed access to the views of the item_rekan_kerja layout, including a CircleImageView from
 * the de.hdodenhof library. inflate builds the tree from R.layout.item_rekan_kerja and passes the
 * root to bind. bind looks up nine child views by ID and either returns a complete binding or
 * throws. The root ConstraintLayout has no public field and is reached only through getRoot().
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRekanKerjaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgContactMore;

  @NonNull
  public final ImageView imgIsLeader;

  @NonNull
  public final ImageView imgItemOnlineOffline;

  @NonNull
  public final CircleImageView imgItemProfileRekanKerja;

  @NonNull
  public final TextView txtCompanyRekanKerja;

  @NonNull
  public final TextView txtJabatan;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNamaRekanKerja;

  /**
   * Takes the root plus each looked-up child in the order bind passes them. The four TextView
   * parameters share a type, so a reordering mistake would compile and silently swap text fields.
   */
  private ItemRekanKerjaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgContactMore,
      @NonNull ImageView imgIsLeader, @NonNull ImageView imgItemOnlineOffline,
      @NonNull CircleImageView imgItemProfileRekanKerja, @NonNull TextView txtCompanyRekanKerja,
      @NonNull TextView txtJabatan, @NonNull TextView txtLevel,
      @NonNull TextView txtNamaRekanKerja) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgContactMore = imgContactMore;
    this.imgIsLeader = imgIsLeader;
    this.imgItemOnlineOffline = imgItemOnlineOffline;
    this.imgItemProfileRekanKerja = imgItemProfileRekanKerja;
    this.txtCompanyRekanKerja = txtCompanyRekanKerja;
    this.txtJabatan = txtJabatan;
    this.txtLevel = txtLevel;
    this.txtNamaRekanKerja = txtNamaRekanKerja;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRekanKerjaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the returned root then has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRekanKerjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated item root; the parent is used only to
    // generate layout params for it.
    View root = inflater.inflate(R.layout.item_rekan_kerja, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, and it needs a non-null parent or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRekanKerjaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break leaves id pointing at the first missing
      // view and skips all later lookups.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgContactMore;
      ImageView imgContactMore = ViewBindings.findChildViewById(rootView, id);
      if (imgContactMore == null) {
        break missingId;
      }

      id = R.id.imgIsLeader;
      ImageView imgIsLeader = ViewBindings.findChildViewById(rootView, id);
      if (imgIsLeader == null) {
        break missingId;
      }

      id = R.id.imgItemOnlineOffline;
      ImageView imgItemOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgItemOnlineOffline == null) {
        break missingId;
      }

      id = R.id.imgItemProfileRekanKerja;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment; a
      // view of another class under this ID throws ClassCastException.
      CircleImageView imgItemProfileRekanKerja = ViewBindings.findChildViewById(rootView, id);
      if (imgItemProfileRekanKerja == null) {
        break missingId;
      }

      id = R.id.txtCompanyRekanKerja;
      TextView txtCompanyRekanKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyRekanKerja == null) {
        break missingId;
      }

      id = R.id.txtJabatan;
      TextView txtJabatan = ViewBindings.findChildViewById(rootView, id);
      if (txtJabatan == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNamaRekanKerja;
      TextView txtNamaRekanKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaRekanKerja == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups succeeded; any
      // other root type throws ClassCastException.
      return new ItemRekanKerjaBinding((ConstraintLayout) rootView, frameLayout, imgContactMore,
          imgIsLeader, imgItemOnlineOffline, imgItemProfileRekanKerja, txtCompanyRekanKerja,
          txtJabatan, txtLevel, txtNamaRekanKerja);
    }
    // Resolves the integer ID to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
