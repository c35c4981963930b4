/*
 * Binds the dialog_ubah_tanggal_expired layout: a ScrollView root holding a MaterialButton, a
 * LinearLayout, an EditText and a TextView. The inflate overloads create the view tree and hand it
 * to bind. bind checks that each of the four ids resolves before calling the private constructor,
 * so a binding never holds a null field.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogUbahTanggalExpiredBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnApproveRequest;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final EditText mEdtMulai;

  @NonNull
  public final TextView txtNama;

  private DialogUbahTanggalExpiredBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull LinearLayout llClose,
      @NonNull EditText mEdtMulai, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.llClose = llClose;
    this.mEdtMulai = mEdtMulai;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUbahTanggalExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUbahTanggalExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root layout params for that parent
    // without adding it. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_ubah_tanggal_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUbahTanggalExpiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out to the throw with id left at that view's id. Lookups go in the
    // order btnApproveRequest, llClose, mEdtMulai, txtNama, and only the first missing one is
    // reported.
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

      id = R.id.mEdtMulai;
      // The lookup is typed by the variable it is assigned to; the result is null only when no
      // descendant carries the id.
      EditText mEdtMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtMulai == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other view type passed to bind fails this cast.
      return new DialogUbahTanggalExpiredBinding((ScrollView) rootView, btnApproveRequest, llClose,
          mEdtMulai, txtNama);
    }
    // The message shows a readable name, such as "app.beltetec.hras:id/mEdtMulai", instead of the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
