/*
 * Holds typed references to the views of the dialog_update_task layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * required descendant by id in a fixed order. It then either builds an immutable holder from all
 * of them or throws an exception naming the first id it could not find.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.textfield.TextInputLayout;

public final class DialogUpdateTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here down is a descendant of the root, found by id in bind. None is
   * null on a built instance, because the holder is constructed only after every lookup succeeds.
   */
  @NonNull
  public final TextView Titel;

  @NonNull
  public final TextView fototxtx;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lbalamat;

  @NonNull
  public final LinearLayout llmapss;

  @NonNull
  public final Button mButtonCancel;

  @NonNull
  public final Button mButtonSend;

  @NonNull
  public final EditText mEdtDescription;

  @NonNull
  public final ImageView mImageChoose;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final TextView mTxtCutiDiterima;

  @NonNull
  public final TextView txtAlamat;

  @NonNull
  public final TextInputLayout vv2;

  @NonNull
  public final View vw1;

  @NonNull
  public final View vw22;

  /**
   * Private, so bind is the only caller, and it passes only views already checked for null.
   */
  private DialogUpdateTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Titel,
      @NonNull TextView fototxtx, @NonNull ImageView imgClose, @NonNull LinearLayout lbalamat,
      @NonNull LinearLayout llmapss, @NonNull Button mButtonCancel, @NonNull Button mButtonSend,
      @NonNull EditText mEdtDescription, @NonNull ImageView mImageChoose,
      @NonNull ImageView mImageView, @NonNull CardView mLayoutImages,
      @NonNull TextView mTxtCutiDiterima, @NonNull TextView txtAlamat,
      @NonNull TextInputLayout vv2, @NonNull View vw1, @NonNull View vw22) {
    this.rootView = rootView;
    this.Titel = Titel;
    this.fototxtx = fototxtx;
    this.imgClose = imgClose;
    this.lbalamat = lbalamat;
    this.llmapss = llmapss;
    this.mButtonCancel = mButtonCancel;
    this.mButtonSend = mButtonSend;
    this.mEdtDescription = mEdtDescription;
    this.mImageChoose = mImageChoose;
    this.mImageView = mImageView;
    this.mLayoutImages = mLayoutImages;
    this.mTxtCutiDiterima = mTxtCutiDiterima;
    this.txtAlamat = txtAlamat;
    this.vv2 = vv2;
    this.vw1 = vw1;
    this.vw22 = vw22;
  }

  /**
   * Returns the same view bind received, so a view reached through it and the matching field are
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML have nothing to resolve
   * against and are dropped.
   */
  @NonNull
  public static DialogUpdateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is
    // always false here and, if requested, is done separately on the next lines.
    View root = inflater.inflate(R.layout.dialog_update_task, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws even though the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips construction, leaving id holding the id
    // that failed. Because the lookups run in a fixed order, the first missing view in that order
    // is the one reported.
    missingId: {
      id = R.id.Titel;
      TextView Titel = ViewBindings.findChildViewById(rootView, id);
      if (Titel == null) {
        break missingId;
      }

      id = R.id.fototxtx;
      TextView fototxtx = ViewBindings.findChildViewById(rootView, id);
      if (fototxtx == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lbalamat;
      LinearLayout lbalamat = ViewBindings.findChildViewById(rootView, id);
      if (lbalamat == null) {
        break missingId;
      }

      id = R.id.llmapss;
      LinearLayout llmapss = ViewBindings.findChildViewById(rootView, id);
      if (llmapss == null) {
        break missingId;
      }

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

      id = R.id.mEdtDescription;
      EditText mEdtDescription = ViewBindings.findChildViewById(rootView, id);
      if (mEdtDescription == null) {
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

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mTxtCutiDiterima;
      TextView mTxtCutiDiterima = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCutiDiterima == null) {
        break missingId;
      }

      id = R.id.txtAlamat;
      TextView txtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamat == null) {
        break missingId;
      }

      id = R.id.vv2;
      TextInputLayout vv2 = ViewBindings.findChildViewById(rootView, id);
      if (vv2 == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      id = R.id.vw22;
      View vw22 = ViewBindings.findChildViewById(rootView, id);
      if (vw22 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new DialogUpdateTaskBinding((ConstraintLayout) rootView, Titel, fototxtx, imgClose,
          lbalamat, llmapss, mButtonCancel, mButtonSend, mEdtDescription, mImageChoose, mImageView,
          mLayoutImages, mTxtCutiDiterima, txtAlamat, vv2, vw1, vw22);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view as
    // the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
