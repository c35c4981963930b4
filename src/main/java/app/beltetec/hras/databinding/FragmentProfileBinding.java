/*
 * Gives typed, final references to forty-five named views of the fragment_profile layout, whose
 * top element is a RelativeLayout. Callers get an instance from an inflate overload, which
 * inflates the layout and then delegates to bind, or from bind alone when the tree already exists.
 * bind looks each id up in a fixed order, then hands all results positionally to the private
 * constructor. The first id that cannot be found stops the process and turns into an exception
 * carrying that id's resource name. As a result, no instance ever exists with a field left unset.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The top element of the inflated tree, returned by getRoot; it is not itself one of the
   * looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is non-null by construction, because bind returns an
   * instance only after all forty-five lookups have succeeded.
   */
  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblExpiredDate;

  @NonNull
  public final TextView lblJabatan;

  @NonNull
  public final TextView lblJatah;

  @NonNull
  public final TextView lblNIK;

  @NonNull
  public final TextView lblNotes;

  @NonNull
  public final TextView lblPhone;

  @NonNull
  public final TextView lblRekening;

  @NonNull
  public final TextView lbldob;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTelp;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView profilNama;

  /**
   * Typed as the third-party CircleImageView, so the element with this id must be that class or a
   * subclass, or bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * A RelativeLayout found by id inside the tree, distinct from rootView even though both share
   * the same class.
   */
  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView sv1;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDob;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtExpiredDate;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtJabatan;

  @NonNull
  public final TextView txtJatah;

  @NonNull
  public final TextView txtJoinDate;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNIK;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRekening;

  /**
   * Declared as plain View, so any widget class placed at this id satisfies the binding. Callers
   * get only View methods without a cast; the same holds for the view fields below it.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewExpiredDate;

  @NonNull
  public final View viewJatah;

  @NonNull
  public final View viewNotes;

  @NonNull
  public final View viewRekening;

  @NonNull
  public final View viewdob;

  /**
   * Private so that the only way in is bind. Arguments are positional and many share the TextView
   * type, so the call in bind must list them in exactly this order.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgContact,
      @NonNull ImageView imgWarning, @NonNull TextView lblAddress, @NonNull TextView lblEmail,
      @NonNull TextView lblExpiredDate, @NonNull TextView lblJabatan, @NonNull TextView lblJatah,
      @NonNull TextView lblNIK, @NonNull TextView lblNotes, @NonNull TextView lblPhone,
      @NonNull TextView lblRekening, @NonNull TextView lbldob, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llTelp, @NonNull ProgressBar loading,
      @NonNull TextView profilNama, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout rlProfil, @NonNull ScrollView sv1, @NonNull TextView textNoInternet,
      @NonNull TextView txtAddress, @NonNull TextView txtCompany, @NonNull TextView txtDob,
      @NonNull TextView txtEmail, @NonNull TextView txtExpiredDate, @NonNull TextView txtID,
      @NonNull TextView txtJabatan, @NonNull TextView txtJatah, @NonNull TextView txtJoinDate,
      @NonNull TextView txtLevel, @NonNull TextView txtNIK, @NonNull TextView txtNotes,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtPhone, @NonNull TextView txtRekening,
      @NonNull View view01, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View viewExpiredDate, @NonNull View viewJatah, @NonNull View viewNotes,
      @NonNull View viewRekening, @NonNull View viewdob) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.imgWarning = imgWarning;
    this.lblAddress = lblAddress;
    this.lblEmail = lblEmail;
    this.lblExpiredDate = lblExpiredDate;
    this.lblJabatan = lblJabatan;
    this.lblJatah = lblJatah;
    this.lblNIK = lblNIK;
    this.lblNotes = lblNotes;
    this.lblPhone = lblPhone;
    this.lblRekening = lblRekening;
    this.lbldob = lbldob;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llTelp = llTelp;
    this.loading = loading;
    this.profilNama = profilNama;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.sv1 = sv1;
    this.textNoInternet = textNoInternet;
    this.txtAddress = txtAddress;
    this.txtCompany = txtCompany;
    this.txtDob = txtDob;
    this.txtEmail = txtEmail;
    this.txtExpiredDate = txtExpiredDate;
    this.txtID = txtID;
    this.txtJabatan = txtJabatan;
    this.txtJatah = txtJatah;
    this.txtJoinDate = txtJoinDate;
    this.txtLevel = txtLevel;
    this.txtNIK = txtNIK;
    this.txtNotes = txtNotes;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPhone = txtPhone;
    this.txtRekening = txtRekening;
    this.view01 = view01;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewExpiredDate = viewExpiredDate;
    this.viewJatah = viewJatah;
    this.viewNotes = viewNotes;
    this.viewRekening = viewRekening;
    this.viewdob = viewdob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so that inflate returns the layout root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any root inflated from this layout, or from another layout that has the same ids,
   * the same view classes and a RelativeLayout root.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.imgContact;
      // The result type is inferred from the local variable. A view of an incompatible class under
      // this id therefore throws ClassCastException at this assignment rather than yielding null.
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        // Leaves the labeled block, skipping every remaining lookup and the constructor, while id
        // keeps this view's id for the error message below.
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblExpiredDate;
      TextView lblExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiredDate == null) {
        break missingId;
      }

      id = R.id.lblJabatan;
      TextView lblJabatan = ViewBindings.findChildViewById(rootView, id);
      if (lblJabatan == null) {
        break missingId;
      }

      id = R.id.lblJatah;
      TextView lblJatah = ViewBindings.findChildViewById(rootView, id);
      if (lblJatah == null) {
        break missingId;
      }

      id = R.id.lblNIK;
      TextView lblNIK = ViewBindings.findChildViewById(rootView, id);
      if (lblNIK == null) {
        break missingId;
      }

      id = R.id.lblNotes;
      TextView lblNotes = ViewBindings.findChildViewById(rootView, id);
      if (lblNotes == null) {
        break missingId;
      }

      id = R.id.lblPhone;
      TextView lblPhone = ViewBindings.findChildViewById(rootView, id);
      if (lblPhone == null) {
        break missingId;
      }

      id = R.id.lblRekening;
      TextView lblRekening = ViewBindings.findChildViewById(rootView, id);
      if (lblRekening == null) {
        break missingId;
      }

      id = R.id.lbldob;
      TextView lbldob = ViewBindings.findChildViewById(rootView, id);
      if (lbldob == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llTelp;
      LinearLayout llTelp = ViewBindings.findChildViewById(rootView, id);
      if (llTelp == null) {
        break missingId;
      }

      id = R.id.loading;
      // Lookups only test that a view with the id exists; its visibility, text and state are left
      // to whoever uses the binding.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

      id = R.id.sv1;
      ScrollView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtDob;
      TextView txtDob = ViewBindings.findChildViewById(rootView, id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtExpiredDate;
      TextView txtExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredDate == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtJabatan;
      TextView txtJabatan = ViewBindings.findChildViewById(rootView, id);
      if (txtJabatan == null) {
        break missingId;
      }

      id = R.id.txtJatah;
      TextView txtJatah = ViewBindings.findChildViewById(rootView, id);
      if (txtJatah == null) {
        break missingId;
      }

      id = R.id.txtJoinDate;
      TextView txtJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinDate == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNIK;
      TextView txtNIK = ViewBindings.findChildViewById(rootView, id);
      if (txtNIK == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtRekening;
      TextView txtRekening = ViewBindings.findChildViewById(rootView, id);
      if (txtRekening == null) {
        break missingId;
      }

      // From here to viewdob each local is a plain View, so these lookups can fail only on an
      // absent id, never on a class mismatch.
      id = R.id.view01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.viewExpiredDate;
      View viewExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiredDate == null) {
        break missingId;
      }

      id = R.id.viewJatah;
      View viewJatah = ViewBindings.findChildViewById(rootView, id);
      if (viewJatah == null) {
        break missingId;
      }

      id = R.id.viewNotes;
      View viewNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewNotes == null) {
        break missingId;
      }

      id = R.id.viewRekening;
      View viewRekening = ViewBindings.findChildViewById(rootView, id);
      if (viewRekening == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all forty-five views exist, which is the only path
      // that reaches the constructor.
      id = R.id.viewdob;
      View viewdob = ViewBindings.findChildViewById(rootView, id);
      if (viewdob == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout, otherwise it throws
      // ClassCastException. The arguments follow the constructor's parameter order; swapping two
      // TextViews would still compile but wire fields to the wrong views.
      return new FragmentProfileBinding((RelativeLayout) rootView, imgContact, imgWarning,
          lblAddress, lblEmail, lblExpiredDate, lblJabatan, lblJatah, lblNIK, lblNotes, lblPhone,
          lblRekening, lbldob, llDetail, llItem, llTelp, loading, profilNama, profileImage,
          rlProfil, sv1, textNoInternet, txtAddress, txtCompany, txtDob, txtEmail, txtExpiredDate,
          txtID, txtJabatan, txtJatah, txtJoinDate, txtLevel, txtNIK, txtNotes, txtOrganisasi,
          txtPhone, txtRekening, view01, view2, view3, view4, viewExpiredDate, viewJatah, viewNotes,
          viewRekening, viewdob);
    }
    // Reached only through a break. For example, if imgContact and imgWarning exist but lblAddress
    // does not, id still holds lblAddress's id, so the message names it in package:type/entry form
    // and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to catch a layout
    // mismatch from bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
