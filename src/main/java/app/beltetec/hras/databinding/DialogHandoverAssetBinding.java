/*
 * Binds the dialog_handover_asset layout, whose root is a NestedScrollView, to seven typed fields:
 * a MaterialButton, a LinearLayout, two EditTexts, an ImageView, a RoundedImageView and a
 * TextView. The inflate overloads only create the tree. bind does the lookups in declaration order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogHandoverAssetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnApproveRequest;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final EditText mEdtNote;

  @NonNull
  public final ImageView mImagViewChoose;

  @NonNull
  public final RoundedImageView mImageViewSelected;

  /**
   * txtCatatan is declared as an EditText, not a TextView, so the layout must use an editable
   * widget for that id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText txtCatatan;

  @NonNull
  public final TextView txtNama;

  private DialogHandoverAssetBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull LinearLayout llClose,
      @NonNull EditText mEdtNote, @NonNull ImageView mImagViewChoose,
      @NonNull RoundedImageView mImageViewSelected, @NonNull EditText txtCatatan,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.llClose = llClose;
    this.mEdtNote = mEdtNote;
    this.mImagViewChoose = mImagViewChoose;
    this.mImageViewSelected = mImageViewSelected;
    this.txtCatatan = txtCatatan;
    this.txtNama = txtNama;
  }

  /**
   * Returned as NestedScrollView rather than View, so scroll methods are available without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandoverAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandoverAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterward so that the binding wraps the layout root,
    // never the parent; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_handover_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandoverAssetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApproveRequest;
      MaterialButton btnApproveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveRequest == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.mEdtNote;
      EditText mEdtNote = ViewBindings.findChildViewById(rootView, id);
      if (mEdtNote == null) {
        break missingId;
      }

      id = R.id.mImagViewChoose;
      ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChoose == null) {
        break missingId;
      }

      // Typed as RoundedImageView, so the layout must declare that class or a subclass for this
      // id, or the assignment throws ClassCastException.
      id = R.id.mImageViewSelected;
      RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelected == null) {
        break missingId;
      }

      id = R.id.txtCatatan;
      EditText txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; a different root type fails
      // here even when all seven children were found.
      return new DialogHandoverAssetBinding((NestedScrollView) rootView, btnApproveRequest, llClose,
          mEdtNote, mImagViewChoose, mImageViewSelected, txtCatatan, txtNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
