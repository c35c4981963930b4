/*
 * Binds the three required views of the dialog_filter_select_company layout under a LinearLayout
 * root. inflate builds the tree from the layout and passes its root to bind. bind calls the
 * private constructor only after every lookup has returned non-null, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class DialogFilterSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEdtCompany;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final TextView txtTutupDialogPilihCompany;

  private DialogFilterSelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEdtCompany, @NonNull RecyclerView rvCompany,
      @NonNull TextView txtTutupDialogPilihCompany) {
    this.rootView = rootView;
    this.mEdtCompany = mEdtCompany;
    this.rvCompany = rvCompany;
    this.txtTutupDialogPilihCompany = txtTutupDialogPilihCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call so inflate returns the root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_filter_select_company, parent, false);
    // Attaching happens here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. With both mEdtCompany and txtTutupDialogPilihCompany
      // absent, only mEdtCompany is reported.
      id = R.id.mEdtCompany;
      EditText mEdtCompany = ViewBindings.findChildViewById(rootView, id);
      if (mEdtCompany == null) {
        break missingId;
      }

      id = R.id.rvCompany;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.txtTutupDialogPilihCompany;
      TextView txtTutupDialogPilihCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtTutupDialogPilihCompany == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked until this point; a root of another class throws a
      // ClassCastException even when all three children exist.
      return new DialogFilterSelectCompanyBinding((LinearLayout) rootView, mEdtCompany, rvCompany,
          txtTutupDialogPilihCompany);
    }
    // Gives the resource name, for example app.beltetec.hras:id/rvCompany, so the exception
    // message shows the XML id instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
