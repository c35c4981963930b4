/*
 * Binds the layout item_realisasi_approved, whose root is a ConstraintLayout, to final typed
 * fields: an image view, a linear layout, two table rows and fifteen text views. Both inflate
 * methods inflate the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each id in declaration order, stops at the first one that is
 * missing and throws a NullPointerException naming it. An instance is therefore created only when
 * every field can be filled. The root is held only in rootView, since no field is filled by
 * casting it.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemRealisasiApprovedBinding implements ViewBinding {
  /**
   * Root returned by getRoot; no other field refers to the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final LinearLayout llViewNota;

  /**
   * Looked up as a TableRow, so a view with this id of any other class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final TableRow trApprover;

  @NonNull
  public final TableRow trApprover2;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtColonCost;

  @NonNull
  public final TextView txtColonDateNote;

  @NonNull
  public final TextView txtColonPhotoNota;

  @NonNull
  public final TextView txtColonResponder;

  @NonNull
  public final TextView txtColonResponder2;

  @NonNull
  public final TextView txtResponder;

  @NonNull
  public final TextView txtResponder2;

  @NonNull
  public final TextView txtTglNota;

  @NonNull
  public final TextView txtTitleCost;

  @NonNull
  public final TextView txtTitleDateNote;

  @NonNull
  public final TextView txtTitlePhotoNota;

  @NonNull
  public final TextView txtTitleResponder;

  @NonNull
  public final TextView txtTitleResponder2;

  /**
   * Only bind calls this, and only after all 19 lookups succeeded.
   */
  private ItemRealisasiApprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView17, @NonNull LinearLayout llViewNota,
      @NonNull TableRow trApprover, @NonNull TableRow trApprover2, @NonNull TextView txtAmount,
      @NonNull TextView txtCategoryName, @NonNull TextView txtColonCost,
      @NonNull TextView txtColonDateNote, @NonNull TextView txtColonPhotoNota,
      @NonNull TextView txtColonResponder, @NonNull TextView txtColonResponder2,
      @NonNull TextView txtResponder, @NonNull TextView txtResponder2, @NonNull TextView txtTglNota,
      @NonNull TextView txtTitleCost, @NonNull TextView txtTitleDateNote,
      @NonNull TextView txtTitlePhotoNota, @NonNull TextView txtTitleResponder,
      @NonNull TextView txtTitleResponder2) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.llViewNota = llViewNota;
    this.trApprover = trApprover;
    this.trApprover2 = trApprover2;
    this.txtAmount = txtAmount;
    this.txtCategoryName = txtCategoryName;
    this.txtColonCost = txtColonCost;
    this.txtColonDateNote = txtColonDateNote;
    this.txtColonPhotoNota = txtColonPhotoNota;
    this.txtColonResponder = txtColonResponder;
    this.txtColonResponder2 = txtColonResponder2;
    this.txtResponder = txtResponder;
    this.txtResponder2 = txtResponder2;
    this.txtTglNota = txtTglNota;
    this.txtTitleCost = txtTitleCost;
    this.txtTitleDateNote = txtTitleDateNote;
    this.txtTitlePhotoNota = txtTitlePhotoNota;
    this.txtTitleResponder = txtTitleResponder;
    this.txtTitleResponder2 = txtTitleResponder2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that was passed to bind.
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so layout attributes that need a parent are not applied
   * to the root.
   */
  @NonNull
  public static ItemRealisasiApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemRealisasiApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root for bind
    // instead of parent, while parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_realisasi_approved, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a failing bind leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as all 19 ids resolve beneath it.
   */
  @NonNull
  public static ItemRealisasiApprovedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // A null lookup jumps past the return to the throw below; the block cannot end any other way
    // because it finishes with a return.
    missingId: {
      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.llViewNota;
      LinearLayout llViewNota = ViewBindings.findChildViewById(rootView, id);
      if (llViewNota == null) {
        break missingId;
      }

      id = R.id.trApprover;
      TableRow trApprover = ViewBindings.findChildViewById(rootView, id);
      if (trApprover == null) {
        break missingId;
      }

      id = R.id.trApprover2;
      TableRow trApprover2 = ViewBindings.findChildViewById(rootView, id);
      if (trApprover2 == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtColonCost;
      TextView txtColonCost = ViewBindings.findChildViewById(rootView, id);
      if (txtColonCost == null) {
        break missingId;
      }

      id = R.id.txtColonDateNote;
      TextView txtColonDateNote = ViewBindings.findChildViewById(rootView, id);
      if (txtColonDateNote == null) {
        break missingId;
      }

      id = R.id.txtColonPhotoNota;
      TextView txtColonPhotoNota = ViewBindings.findChildViewById(rootView, id);
      if (txtColonPhotoNota == null) {
        break missingId;
      }

      id = R.id.txtColonResponder;
      TextView txtColonResponder = ViewBindings.findChildViewById(rootView, id);
      if (txtColonResponder == null) {
        break missingId;
      }

      id = R.id.txtColonResponder2;
      TextView txtColonResponder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtColonResponder2 == null) {
        break missingId;
      }

      id = R.id.txtResponder;
      TextView txtResponder = ViewBindings.findChildViewById(rootView, id);
      if (txtResponder == null) {
        break missingId;
      }

      id = R.id.txtResponder2;
      TextView txtResponder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtResponder2 == null) {
        break missingId;
      }

      id = R.id.txtTglNota;
      TextView txtTglNota = ViewBindings.findChildViewById(rootView, id);
      if (txtTglNota == null) {
        break missingId;
      }

      id = R.id.txtTitleCost;
      TextView txtTitleCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCost == null) {
        break missingId;
      }

      id = R.id.txtTitleDateNote;
      TextView txtTitleDateNote = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDateNote == null) {
        break missingId;
      }

      id = R.id.txtTitlePhotoNota;
      TextView txtTitlePhotoNota = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePhotoNota == null) {
        break missingId;
      }

      id = R.id.txtTitleResponder;
      TextView txtTitleResponder = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleResponder == null) {
        break missingId;
      }

      id = R.id.txtTitleResponder2;
      TextView txtTitleResponder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleResponder2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all lookups. A root of another class
      // with every id present fails with ClassCastException, while a missing id is reported first.
      return new ItemRealisasiApprovedBinding((ConstraintLayout) rootView, imageView17,
          llViewNota, trApprover, trApprover2, txtAmount, txtCategoryName, txtColonCost,
          txtColonDateNote, txtColonPhotoNota, txtColonResponder, txtColonResponder2,
          txtResponder, txtResponder2, txtTglNota, txtTitleCost, txtTitleDateNote,
          txtTitlePhotoNota, txtTitleResponder, txtTitleResponder2);
    }
    // id holds the first failed id in lookup order; for example, if trApprover and txtTglNota are
    // both absent, the message names only trApprover. getResourceName turns the integer id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming the view instead of a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
