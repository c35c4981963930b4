/*
 * Binds the views of the activity_create_overtime layout to final fields so they can be used
 * without repeated id lookups. inflate builds the tree from R.layout.activity_create_overtime,
 * optionally adds it to a parent, and passes the root to bind; bind can also be called on an
 * existing tree. bind looks up eleven required children in a fixed order and stops at the first
 * missing one, naming its resource in a NullPointerException; if none is missing, it passes them
 * all to the private constructor. getRoot returns the top ConstraintLayout, the only view not
 * found by id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCreateOvertimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button mButtonSend9;

  @NonNull
  public final EditText mEdtKeterangan2;

  @NonNull
  public final EditText mEdtTanggalMulai2;

  @NonNull
  public final EditText mEtTanggalSelesai2;

  @NonNull
  public final ImageView mImagViewChoose;

  /**
   * Typed as RoundedImageView from the com.makeramen library, so the layout must declare that
   * class under this id or bind fails when the found view is assigned.
   */
  @NonNull
  public final RoundedImageView mImageViewSelected;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  /**
   * Only stores the views bind has resolved; the constructor is private, so every instance comes
   * from a bind call in which none of the lookups returned null.
   */
  private ActivityCreateOvertimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Button mButtonSend9,
      @NonNull EditText mEdtKeterangan2, @NonNull EditText mEdtTanggalMulai2,
      @NonNull EditText mEtTanggalSelesai2, @NonNull ImageView mImagViewChoose,
      @NonNull RoundedImageView mImageViewSelected, @NonNull TextView textView94,
      @NonNull TextView textView97, @NonNull TextView textView98, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.mButtonSend9 = mButtonSend9;
    this.mEdtKeterangan2 = mEdtKeterangan2;
    this.mEdtTanggalMulai2 = mEdtTanggalMulai2;
    this.mEtTanggalSelesai2 = mEtTanggalSelesai2;
    this.mImagViewChoose = mImagViewChoose;
    this.mImageViewSelected = mImageViewSelected;
    this.textView94 = textView94;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent, which is what bind expects to cast and search.
    View root = inflater.inflate(R.layout.activity_create_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOvertimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a missing view breaks out to the error path with id left at the failing id,
    // skipping the constructor call.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.mButtonSend9;
      Button mButtonSend9 = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend9 == null) {
        break missingId;
      }

      id = R.id.mEdtKeterangan2;
      EditText mEdtKeterangan2 = ViewBindings.findChildViewById(rootView, id);
      if (mEdtKeterangan2 == null) {
        break missingId;
      }

      id = R.id.mEdtTanggalMulai2;
      EditText mEdtTanggalMulai2 = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTanggalMulai2 == null) {
        break missingId;
      }

      id = R.id.mEtTanggalSelesai2;
      EditText mEtTanggalSelesai2 = ViewBindings.findChildViewById(rootView, id);
      if (mEtTanggalSelesai2 == null) {
        break missingId;
      }

      id = R.id.mImagViewChoose;
      ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChoose == null) {
        break missingId;
      }

      id = R.id.mImageViewSelected;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // id is absent.
      RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelected == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the arguments must follow
      // the constructor's order, because the four TextViews and three EditTexts would still
      // compile if swapped.
      return new ActivityCreateOvertimeBinding((ConstraintLayout) rootView, constraintLayout2,
          mButtonSend9, mEdtKeterangan2, mEdtTanggalMulai2, mEtTanggalSelesai2, mImagViewChoose,
          mImageViewSelected, textView94, textView97, textView98, textView99);
    }
    // If mEdtTanggalMulai2 is missing, id still holds R.id.mEdtTanggalMulai2 and the message ends
    // in id/mEdtTanggalMulai2; later views such as textView94 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
