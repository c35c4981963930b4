/*
 * Binds the dialog_select_province layout, rooted in a LinearLayout, to an EditText, a
 * RecyclerView and a TextView. inflate builds the tree and passes its root to bind, which fetches
 * the three children by ID and returns a binding only when all are present.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogSelectProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEdtProvince;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView txtTutupDialogPilihCompany;

  /**
   * Private constructor: bind is the single place that creates instances, after its null checks.
   */
  private DialogSelectProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEdtProvince, @NonNull RecyclerView rvProvince,
      @NonNull TextView txtTutupDialogPilihCompany) {
    this.rootView = rootView;
    this.mEdtProvince = mEdtProvince;
    this.rvProvince = rvProvince;
    this.txtTutupDialogPilihCompany = txtTutupDialogPilihCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching, when asked for, is done by addView so that bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.dialog_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectProvinceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mEdtProvince;
      // A null here means the inflated tree has no view with this ID, which ends the block at
      // once.
      EditText mEdtProvince = ViewBindings.findChildViewById(rootView, id);
      if (mEdtProvince == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.txtTutupDialogPilihCompany;
      TextView txtTutupDialogPilihCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtTutupDialogPilihCompany == null) {
        break missingId;
      }

      // Every break bypasses this line; getting here means all three views exist and the root is a
      // LinearLayout.
      return new DialogSelectProvinceBinding((LinearLayout) rootView, mEdtProvince, rvProvince,
          txtTutupDialogPilihCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
