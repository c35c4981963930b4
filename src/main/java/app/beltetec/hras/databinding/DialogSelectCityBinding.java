/*
 * Binds the dialog_select_city layout, rooted in a LinearLayout, to its EditText, RecyclerView and
 * TextView children. inflate creates the views and bind resolves them, so callers get either one
 * object whose fields are all non-null or an exception naming the first missing view.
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

public final class DialogSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEdtCity;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView txtTutupDialogPilihCompany;

  /**
   * Stores the references as given; the null checks happen earlier, in bind.
   */
  private DialogSelectCityBinding(@NonNull LinearLayout rootView, @NonNull EditText mEdtCity,
      @NonNull RecyclerView rvCity, @NonNull TextView txtTutupDialogPilihCompany) {
    this.rootView = rootView;
    this.mEdtCity = mEdtCity;
    this.rvCity = rvCity;
    this.txtTutupDialogPilihCompany = txtTutupDialogPilihCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below, so bind always receives the layout root,
    // not parent.
    View root = inflater.inflate(R.layout.dialog_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCityBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.mEdtCity;
      EditText mEdtCity = ViewBindings.findChildViewById(rootView, id);
      if (mEdtCity == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.txtTutupDialogPilihCompany;
      TextView txtTutupDialogPilihCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtTutupDialogPilihCompany == null) {
        break missingId;
      }

      // The unchecked cast holds only while the layout's top view is a LinearLayout.
      return new DialogSelectCityBinding((LinearLayout) rootView, mEdtCity, rvCity,
          txtTutupDialogPilihCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
