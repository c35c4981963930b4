/*
 * Keeps direct, typed references to the views of the item_claim layout, so callers can set text
 * and images without looking views up again. Both inflate overloads create the layout and pass its
 * root to bind, which finds each required child by ID and passes them all to the private
 * constructor. bind can also be called on a view that was inflated from this layout elsewhere.
 * Construction is all-or-nothing: if any one required view is absent, bind throws instead of
 * returning a partly filled object, and the final fields then stay tied to that one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemClaimBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind passes the same cast root for both this
   * and mMainLayout, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final ImageView mIconStatusCair;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  /**
   * Bound from the ID profile_image rather than a matching name, so a failure for this view is
   * reported as profile_image.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtJumlah;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTipe;

  /**
   * Declared as plain View, so whatever view class carries this ID satisfies the assignment. The
   * other fields need their exact widget type, and a mismatch fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final View vw1;

  private ItemClaimBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus,
      @NonNull ImageView mIconStatusCair, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull CircleImageView profileImage, @NonNull TextView textView108,
      @NonNull TextView textView110, @NonNull TextView textView111, @NonNull TextView textView112,
      @NonNull TextView textView117, @NonNull TextView textView118, @NonNull TextView textView119,
      @NonNull TextView textView120, @NonNull TextView txtCompany, @NonNull TextView txtJumlah,
      @NonNull TextView txtKategori, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTanggal, @NonNull TextView txtTipe, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgArrow = imgArrow;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mIconStatusCair = mIconStatusCair;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.txtCompany = txtCompany;
    this.txtJumlah = txtJumlah;
    this.txtKategori = txtKategori;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTanggal = txtTanggal;
    this.txtTipe = txtTipe;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The new root is therefore measured without a container's layout params and
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater returns the parent instead of the new
    // root, and bind needs the root itself. The parent is still passed so the root's layout params
    // are resolved against it.
    View root = inflater.inflate(R.layout.item_claim, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException. A
      // true flag therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from item_claim. It fails with NullPointerException when a required
   * child is missing, and with ClassCastException when the root is not a ConstraintLayout.
   */
  @NonNull
  public static ItemClaimBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a failed lookup reports the missing view by name.
    int id;
    // Any break jumps past the return to the lines after this block, where id still holds the ID
    // of the lookup that failed. For example, if guideline5 is found but imgArrow is not, id
    // equals R.id.imgArrow and the error names imgArrow. Only the first missing view is reported.
    missingId: {
      id = R.id.guideline5;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      id = R.id.mIconStatusCair;
      ImageView mIconStatusCair = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatusCair == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup, because the child search cannot match the
      // root's own ID. id is not updated here, so this step can never be the one reported as
      // missing.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      id = R.id.txtKategori;
      TextView txtKategori = ViewBindings.findChildViewById(rootView, id);
      if (txtKategori == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTipe;
      TextView txtTipe = ViewBindings.findChildViewById(rootView, id);
      if (txtTipe == null) {
        break missingId;
      }

      id = R.id.vw1;
      // Last check: reaching the return below means every lookup in this block found its view.
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Most of them are
      // TextView, so swapping two would still compile but would wire a field to the wrong view.
      return new ItemClaimBinding((ConstraintLayout) rootView, guideline5, imgArrow, llArrow,
          llDetail, llItem, mIconStatus, mIconStatusCair, mLayoutImages, mMainLayout, mTxtJudul,
          profileImage, textView108, textView110, textView111, textView112, textView117, textView118,
          textView119, textView120, txtCompany, txtJumlah, txtKategori, txtLevel, txtOrganisasi,
          txtTanggal, txtTipe, vw1);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, for example
    // <package>:id/txtJumlah. The message is then readable without a table of IDs.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the labeled block, since a successful run returns inside
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
