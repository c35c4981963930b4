/*
 * Binds the activity_pin_ewa layout to typed view fields. inflate builds the view tree from that
 * layout resource and hands its root to bind. bind looks up each required child by id, in a fixed
 * order, and either builds the holder or throws on the first id it cannot find. The root is kept
 * private and returned by getRoot as a ScrollView, while the children are public final fields that
 * callers read once binding succeeds.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.gne.www.lib.PinView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPinEwaBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ScrollView because bind casts the view it is given; getRoot
   * returns this same instance on every call without inflating again.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clKonfirmasiPinBaru;

  @NonNull
  public final ConstraintLayout clPinBaru;

  @NonNull
  public final ConstraintLayout clPinLama;

  @NonNull
  public final MaterialCardView cvInfoLimitRequestAttendance;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgLogoEwa;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The three PinView fields are looked up by three distinct ids, so each refers to its own view
   * and none is null once an instance exists.
   */
  @NonNull
  public final PinView pinViewEwa;

  @NonNull
  public final PinView pinViewEwaConfirm;

  @NonNull
  public final PinView pinViewEwaLama;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  /**
   * Each txtError field is bound from its own id, like every other field; bind fails if any one of
   * them is absent from the layout.
   */
  @NonNull
  public final TextView txtErrorPin;

  @NonNull
  public final TextView txtErrorPinConfirm;

  @NonNull
  public final TextView txtErrorPinLama;

  @NonNull
  public final TextView txtInfoCreatePin;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor just stores its arguments unchecked.
   */
  private ActivityPinEwaBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clKonfirmasiPinBaru, @NonNull ConstraintLayout clPinBaru,
      @NonNull ConstraintLayout clPinLama, @NonNull MaterialCardView cvInfoLimitRequestAttendance,
      @NonNull ImageView imageView12, @NonNull ImageView imgLogoEwa,
      @NonNull LinearLayout linearLayout4, @NonNull PinView pinViewEwa,
      @NonNull PinView pinViewEwaConfirm, @NonNull PinView pinViewEwaLama,
      @NonNull TextView textView114, @NonNull TextView textView115, @NonNull TextView textView116,
      @NonNull TextView txtErrorPin, @NonNull TextView txtErrorPinConfirm,
      @NonNull TextView txtErrorPinLama, @NonNull TextView txtInfoCreatePin) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clKonfirmasiPinBaru = clKonfirmasiPinBaru;
    this.clPinBaru = clPinBaru;
    this.clPinLama = clPinLama;
    this.cvInfoLimitRequestAttendance = cvInfoLimitRequestAttendance;
    this.imageView12 = imageView12;
    this.imgLogoEwa = imgLogoEwa;
    this.linearLayout4 = linearLayout4;
    this.pinViewEwa = pinViewEwa;
    this.pinViewEwaConfirm = pinViewEwaConfirm;
    this.pinViewEwaLama = pinViewEwaLama;
    this.textView114 = textView114;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.txtErrorPin = txtErrorPin;
    this.txtErrorPinConfirm = txtErrorPinConfirm;
    this.txtErrorPinLama = txtErrorPinLama;
    this.txtInfoCreatePin = txtInfoCreatePin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinEwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout params from the parent's
    // type, but attachment is left false so the next lines decide it.
    View root = inflater.inflate(R.layout.activity_pin_ewa, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when an id is missing the view has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPinEwaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this block
    // to the throw below. id therefore names the first view, in this order, that was not found;
    // when all are found, the return inside the block skips the throw.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches the views under rootView and returns null instead of throwing
      // when no view carries the id.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clKonfirmasiPinBaru;
      ConstraintLayout clKonfirmasiPinBaru = ViewBindings.findChildViewById(rootView, id);
      if (clKonfirmasiPinBaru == null) {
        break missingId;
      }

      id = R.id.clPinBaru;
      ConstraintLayout clPinBaru = ViewBindings.findChildViewById(rootView, id);
      if (clPinBaru == null) {
        break missingId;
      }

      id = R.id.clPinLama;
      ConstraintLayout clPinLama = ViewBindings.findChildViewById(rootView, id);
      if (clPinLama == null) {
        break missingId;
      }

      id = R.id.cvInfoLimitRequestAttendance;
      MaterialCardView cvInfoLimitRequestAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoLimitRequestAttendance == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgLogoEwa;
      ImageView imgLogoEwa = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoEwa == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pinViewEwa;
      PinView pinViewEwa = ViewBindings.findChildViewById(rootView, id);
      if (pinViewEwa == null) {
        break missingId;
      }

      id = R.id.pinViewEwaConfirm;
      PinView pinViewEwaConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pinViewEwaConfirm == null) {
        break missingId;
      }

      id = R.id.pinViewEwaLama;
      PinView pinViewEwaLama = ViewBindings.findChildViewById(rootView, id);
      if (pinViewEwaLama == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.txtErrorPin;
      TextView txtErrorPin = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorPin == null) {
        break missingId;
      }

      id = R.id.txtErrorPinConfirm;
      TextView txtErrorPinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorPinConfirm == null) {
        break missingId;
      }

      id = R.id.txtErrorPinLama;
      TextView txtErrorPinLama = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorPinLama == null) {
        break missingId;
      }

      id = R.id.txtInfoCreatePin;
      TextView txtInfoCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoCreatePin == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ScrollView, so the view passed to
      // bind must be the root of this layout.
      return new ActivityPinEwaBinding((ScrollView) rootView, btnSave, clKonfirmasiPinBaru,
          clPinBaru, clPinLama, cvInfoLimitRequestAttendance, imageView12, imgLogoEwa, linearLayout4,
          pinViewEwa, pinViewEwaConfirm, pinViewEwaLama, textView114, textView115, textView116,
          txtErrorPin, txtErrorPinConfirm, txtErrorPinLama, txtInfoCreatePin);
    }
    // Example: with every view present except txtErrorPinConfirm, id here is
    // R.id.txtErrorPinConfirm, and getResourceName returns a name of the form
    // package:id/txtErrorPinConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate overloads declare it; a layout that lacks any one
    // of these ids yields this exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
