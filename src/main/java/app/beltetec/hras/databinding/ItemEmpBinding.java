/*
 * Binds the views of one employee list item whose root is a LinearLayout: inflate builds the tree
 * from the item layout and hands it to bind, which finds seven children by ID and stores them,
 * along with the root, in final fields. Any missing ID makes bind throw an exception naming the
 * first absent one, so a returned object never has an unset field.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the cast root, not from a search.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView mTFullNameNik;

  @NonNull
  public final TextView mTxtHidden;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  /**
   * Private, so bind is the only way to get an instance; six of the arguments share the type
   * TextView, so their order has to match the field list.
   */
  private ItemEmpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLayout,
      @NonNull TextView mTFullNameNik, @NonNull TextView mTxtHidden, @NonNull TextView profilNama,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCompany,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.mTFullNameNik = mTFullNameNik;
    this.mTxtHidden = mTxtHidden;
    this.profilNama = profilNama;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root, not parent, is returned and bound; parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_emp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup; id is not set here, and it is read after the block only on a break,
      // each of which follows an assignment.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.mTFullNameNik;
      TextView mTFullNameNik = ViewBindings.findChildViewById(rootView, id);
      if (mTFullNameNik == null) {
        break missingId;
      }

      id = R.id.mTxtHidden;
      TextView mTxtHidden = ViewBindings.findChildViewById(rootView, id);
      if (mTxtHidden == null) {
        break missingId;
      }

      id = R.id.profil_nama;
      TextView profilNama = ViewBindings.findChildViewById(rootView, id);
      if (profilNama == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      return new ItemEmpBinding((LinearLayout) rootView, cardLayout, mTFullNameNik, mTxtHidden,
          profilNama, profileImage, txtCompany, txtLevel, txtOrganisasi);
    }
    // With profil_nama and txtLevel both absent, the checks stop at profil_nama, so the message
    // names only that ID, in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
