/*
 * Binds a layout with a ConstraintLayout root that holds a save button, an info card, a
 * phone-number field, an image and two text views. Both inflate paths pass the inflated root to
 * bind, which checks each of the six ids in order. bind returns the object only when every view is
 * present; otherwise it throws with the first missing id.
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

import com.google.android.material.card.MaterialCardView;

public final class ActivityChangePhoneNumberEwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * A Material Components card; a different view type under this id makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvInfoChangePhoneNumberEwa;

  @NonNull
  public final EditText edtNoHp;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView txtInfoSelectBank;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityChangePhoneNumberEwaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull MaterialCardView cvInfoChangePhoneNumberEwa,
      @NonNull EditText edtNoHp, @NonNull ImageView imageView12, @NonNull TextView textView81,
      @NonNull TextView txtInfoSelectBank) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvInfoChangePhoneNumberEwa = cvInfoChangePhoneNumberEwa;
    this.edtNoHp = edtNoHp;
    this.imageView12 = imageView12;
    this.textView81 = textView81;
    this.txtInfoSelectBank = txtInfoSelectBank;
  }

  /**
   * Returns the concrete ConstraintLayout rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumberEwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout root rather than parent; the
    // optional add happens next.
    View root = inflater.inflate(R.layout.activity_change_phone_number_ewa, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberEwaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only txtInfoSelectBank is absent, the first five lookups succeed. id ends as
    // R.id.txtInfoSelectBank, and the exception names it.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvInfoChangePhoneNumberEwa;
      MaterialCardView cvInfoChangePhoneNumberEwa = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoChangePhoneNumberEwa == null) {
        break missingId;
      }

      id = R.id.edtNoHp;
      EditText edtNoHp = ViewBindings.findChildViewById(rootView, id);
      if (edtNoHp == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.txtInfoSelectBank;
      TextView txtInfoSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoSelectBank == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityChangePhoneNumberEwaBinding((ConstraintLayout) rootView, btnSave,
          cvInfoChangePhoneNumberEwa, edtNoHp, imageView12, textView81, txtInfoSelectBank);
    }
    // Converts the integer id to its package:type/name resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
