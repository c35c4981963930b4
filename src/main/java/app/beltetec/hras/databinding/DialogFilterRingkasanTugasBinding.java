/*
 * Binds the five required views of the dialog_filter_ringkasan_tugas layout, one of which is a
 * MaterialButton from the Material Components library. inflate builds the tree and hands its root
 * to bind. bind finds each id below that root, then builds an instance around a ScrollView root,
 * or throws a NullPointerException naming the first id it could not find.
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

public final class DialogFilterRingkasanTugasBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnApproveRequest;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final EditText mEdtMulai;

  @NonNull
  public final EditText mEdtSelesai;

  @NonNull
  public final TextView txtNama;

  /**
   * Private; reached only from bind with five non-null views and the cast root.
   */
  private DialogFilterRingkasanTugasBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnApproveRequest, @NonNull LinearLayout llClose,
      @NonNull EditText mEdtMulai, @NonNull EditText mEdtSelesai, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.llClose = llClose;
    this.mEdtMulai = mEdtMulai;
    this.mEdtSelesai = mEdtSelesai;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterRingkasanTugasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterRingkasanTugasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root itself; parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_filter_ringkasan_tugas, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterRingkasanTugasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first. If the button and txtNama are both missing, the message names
      // btnApproveRequest.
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
      EditText mEdtMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtMulai == null) {
        break missingId;
      }

      id = R.id.mEdtSelesai;
      EditText mEdtSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSelesai == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // Assumes rootView is a ScrollView. bind does not verify this, so another root class throws
      // a ClassCastException after every lookup has passed.
      return new DialogFilterRingkasanTugasBinding((ScrollView) rootView, btnApproveRequest, llClose,
          mEdtMulai, mEdtSelesai, txtNama);
    }
    // Turns the int id into its package:type/name form, for example
    // app.beltetec.hras:id/mEdtMulai, so the message names the id as it is written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
