/*
 * Binds the views of the activity_detail_request_change_profile layout to typed, non-null fields,
 * so callers reach each view without repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up every required id in a fixed order and passes the
 * found views to the private constructor. If any id is absent, bind throws a NullPointerException
 * naming the first missing id, so any binding it returns has every field set. The root must also
 * be a ScrollView, because bind casts it after all lookups succeed.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding keeps pointing at the views it was built from, even if those views are later detached
 * from the tree. Besides those references it holds no state.
 */
public final class ActivityDetailRequestChangeProfileBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not one found by id. It stays private and is exposed through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the descendant that bind found under the matching R.id entry.
   * bind checks each one for null before the constructor runs, which is what makes the NonNull
   * annotations hold.
   */
  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline63;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgProfilAfterEdit;

  @NonNull
  public final ImageView imgProfilBeforeEdit;

  @NonNull
  public final LinearLayout llButtonApprove;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRequestChangeProfile;

  /**
   * This field is filled from R.id.profile_image, so its name differs from its id; search for
   * profile_image when tracing it to the layout.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlProfil;

  /**
   * The textView113 to textView120 fields come in AfterEdit/BeforeEdit pairs, as do the
   * txtAddress, txtEmail, txtNama and txtTelephone fields. Each pair is two separate views, and
   * this class only finds them, writing no text into either side.
   */
  @NonNull
  public final TextView textView113AfterEdit;

  @NonNull
  public final TextView textView113BeforeEdit;

  @NonNull
  public final TextView textView114AfterEdit;

  @NonNull
  public final TextView textView114BeforeEdit;

  @NonNull
  public final TextView textView115AfterEdit;

  @NonNull
  public final TextView textView115BeforeEdit;

  @NonNull
  public final TextView textView116AfterEdit;

  @NonNull
  public final TextView textView116BeforeEdit;

  @NonNull
  public final TextView textView117AfterEdit;

  @NonNull
  public final TextView textView117BeforeEdit;

  @NonNull
  public final TextView textView118AfterEdit;

  @NonNull
  public final TextView textView118BeforeEdit;

  @NonNull
  public final TextView textView119AfterEdit;

  @NonNull
  public final TextView textView119BeforeEdit;

  @NonNull
  public final TextView textView120AfterEdit;

  @NonNull
  public final TextView textView120BeforeEdit;

  @NonNull
  public final TextView txtAddressAfterEdit;

  @NonNull
  public final TextView txtAddressBeforeEdit;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDataUpdate;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailAfterEdit;

  @NonNull
  public final TextView txtEmailBeforeEdit;

  @NonNull
  public final TextView txtNIK;

  @NonNull
  public final TextView txtNamaAfterEdit;

  @NonNull
  public final TextView txtNamaBeforeEdit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtTelephoneAfterEdit;

  @NonNull
  public final TextView txtTelephoneBeforeEdit;

  /**
   * vw1 is typed as plain View, so bind accepts any view class under R.id.vw1. Callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View vw1;

  /**
   * The parameters take every view already checked by bind, in field order. Adding or removing a
   * view means changing the field, this signature, the lookup in bind and the constructor call in
   * bind together, or the arguments fall out of step.
   */
  private ActivityDetailRequestChangeProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnReject,
      @NonNull Guideline guideline6, @NonNull Guideline guideline63, @NonNull ImageView icStatus,
      @NonNull ImageView imgContact, @NonNull ImageView imgProfilAfterEdit,
      @NonNull ImageView imgProfilBeforeEdit, @NonNull LinearLayout llButtonApprove,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llRequestChangeProfile, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout rlProfil, @NonNull TextView textView113AfterEdit,
      @NonNull TextView textView113BeforeEdit, @NonNull TextView textView114AfterEdit,
      @NonNull TextView textView114BeforeEdit, @NonNull TextView textView115AfterEdit,
      @NonNull TextView textView115BeforeEdit, @NonNull TextView textView116AfterEdit,
      @NonNull TextView textView116BeforeEdit, @NonNull TextView textView117AfterEdit,
      @NonNull TextView textView117BeforeEdit, @NonNull TextView textView118AfterEdit,
      @NonNull TextView textView118BeforeEdit, @NonNull TextView textView119AfterEdit,
      @NonNull TextView textView119BeforeEdit, @NonNull TextView textView120AfterEdit,
      @NonNull TextView textView120BeforeEdit, @NonNull TextView txtAddressAfterEdit,
      @NonNull TextView txtAddressBeforeEdit, @NonNull TextView txtCompany,
      @NonNull TextView txtDataUpdate, @NonNull TextView txtEmail,
      @NonNull TextView txtEmailAfterEdit, @NonNull TextView txtEmailBeforeEdit,
      @NonNull TextView txtNIK, @NonNull TextView txtNamaAfterEdit,
      @NonNull TextView txtNamaBeforeEdit, @NonNull TextView txtName,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtTelephoneAfterEdit, @NonNull TextView txtTelephoneBeforeEdit,
      @NonNull View vw1) {
    // These are plain assignments with no checks. The values are non-null only because bind is the
    // sole caller.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.guideline6 = guideline6;
    this.guideline63 = guideline63;
    this.icStatus = icStatus;
    this.imgContact = imgContact;
    this.imgProfilAfterEdit = imgProfilAfterEdit;
    this.imgProfilBeforeEdit = imgProfilBeforeEdit;
    this.llButtonApprove = llButtonApprove;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llRequestChangeProfile = llRequestChangeProfile;
    this.profileImage = profileImage;
    this.rlProfil = rlProfil;
    this.textView113AfterEdit = textView113AfterEdit;
    this.textView113BeforeEdit = textView113BeforeEdit;
    this.textView114AfterEdit = textView114AfterEdit;
    this.textView114BeforeEdit = textView114BeforeEdit;
    this.textView115AfterEdit = textView115AfterEdit;
    this.textView115BeforeEdit = textView115BeforeEdit;
    this.textView116AfterEdit = textView116AfterEdit;
    this.textView116BeforeEdit = textView116BeforeEdit;
    this.textView117AfterEdit = textView117AfterEdit;
    this.textView117BeforeEdit = textView117BeforeEdit;
    this.textView118AfterEdit = textView118AfterEdit;
    this.textView118BeforeEdit = textView118BeforeEdit;
    this.textView119AfterEdit = textView119AfterEdit;
    this.textView119BeforeEdit = textView119BeforeEdit;
    this.textView120AfterEdit = textView120AfterEdit;
    this.textView120BeforeEdit = textView120BeforeEdit;
    this.txtAddressAfterEdit = txtAddressAfterEdit;
    this.txtAddressBeforeEdit = txtAddressBeforeEdit;
    this.txtCompany = txtCompany;
    this.txtDataUpdate = txtDataUpdate;
    this.txtEmail = txtEmail;
    this.txtEmailAfterEdit = txtEmailAfterEdit;
    this.txtEmailBeforeEdit = txtEmailBeforeEdit;
    this.txtNIK = txtNIK;
    this.txtNamaAfterEdit = txtNamaAfterEdit;
    this.txtNamaBeforeEdit = txtNamaBeforeEdit;
    this.txtName = txtName;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTelephoneAfterEdit = txtTelephoneAfterEdit;
    this.txtTelephoneBeforeEdit = txtTelephoneBeforeEdit;
    this.vw1 = vw1;
  }

  /**
   * This overrides the ViewBinding method with the narrower ScrollView return type, so callers can
   * use ScrollView methods on the root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent and never attaches. With no parent, the layout_ attributes
   * on the XML root have nothing to be resolved against.
   */
  @NonNull
  public static ActivityDetailRequestChangeProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailRequestChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built from it. attachToRoot stays
    // false so the inflater returns the layout's root rather than the parent; attaching, when
    // wanted, is done separately below.
    View root = inflater.inflate(R.layout.activity_detail_request_change_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The one-argument overload passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * bind works on any tree built elsewhere, as long as rootView is a ScrollView and every id below
   * occurs among its descendants.
   */
  @NonNull
  public static ActivityDetailRequestChangeProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null check breaks straight to the error path after this labeled block. The block can
    // only end normally by returning, so the code after it runs only for a missing view.
    missingId: {
      // id is set before each lookup, so that on a break it still holds the id being searched.
      // Because of this order, when several views are missing, the earliest one in this sequence
      // is the one reported.
      id = R.id.btnApprove;
      // ViewBindings.findChildViewById searches the descendants of rootView, skips rootView
      // itself, and returns null when nothing carries the id. The result is cast to the declared
      // type at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of reaching the missing-id error.
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.guideline6;
      // Guideline views are required like any other widget, so removing one from the layout makes
      // bind throw even if no caller reads the field.
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline63;
      Guideline guideline63 = ViewBindings.findChildViewById(rootView, id);
      if (guideline63 == null) {
        break missingId;
      }

      id = R.id.icStatus;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgProfilAfterEdit;
      ImageView imgProfilAfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilAfterEdit == null) {
        break missingId;
      }

      id = R.id.imgProfilBeforeEdit;
      ImageView imgProfilBeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilBeforeEdit == null) {
        break missingId;
      }

      id = R.id.llButtonApprove;
      LinearLayout llButtonApprove = ViewBindings.findChildViewById(rootView, id);
      if (llButtonApprove == null) {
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

      id = R.id.llRequestChangeProfile;
      LinearLayout llRequestChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (llRequestChangeProfile == null) {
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

      id = R.id.textView113AfterEdit;
      TextView textView113AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView113AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView113BeforeEdit;
      TextView textView113BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView113BeforeEdit == null) {
        break missingId;
      }

      id = R.id.textView114AfterEdit;
      TextView textView114AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView114AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView114BeforeEdit;
      TextView textView114BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView114BeforeEdit == null) {
        break missingId;
      }

      id = R.id.textView115AfterEdit;
      TextView textView115AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView115AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView115BeforeEdit;
      TextView textView115BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView115BeforeEdit == null) {
        break missingId;
      }

      id = R.id.textView116AfterEdit;
      TextView textView116AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView116AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView116BeforeEdit;
      TextView textView116BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView116BeforeEdit == null) {
        break missingId;
      }

      id = R.id.textView117AfterEdit;
      TextView textView117AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView117AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView117BeforeEdit;
      TextView textView117BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView117BeforeEdit == null) {
        break missingId;
      }

      id = R.id.textView118AfterEdit;
      TextView textView118AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView118AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView118BeforeEdit;
      TextView textView118BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView118BeforeEdit == null) {
        break missingId;
      }

      id = R.id.textView119AfterEdit;
      TextView textView119AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView119AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView119BeforeEdit;
      TextView textView119BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView119BeforeEdit == null) {
        break missingId;
      }

      id = R.id.textView120AfterEdit;
      TextView textView120AfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView120AfterEdit == null) {
        break missingId;
      }

      id = R.id.textView120BeforeEdit;
      TextView textView120BeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (textView120BeforeEdit == null) {
        break missingId;
      }

      id = R.id.txtAddressAfterEdit;
      TextView txtAddressAfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressAfterEdit == null) {
        break missingId;
      }

      id = R.id.txtAddressBeforeEdit;
      TextView txtAddressBeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressBeforeEdit == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtDataUpdate;
      TextView txtDataUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtDataUpdate == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailAfterEdit;
      TextView txtEmailAfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAfterEdit == null) {
        break missingId;
      }

      id = R.id.txtEmailBeforeEdit;
      TextView txtEmailBeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailBeforeEdit == null) {
        break missingId;
      }

      id = R.id.txtNIK;
      TextView txtNIK = ViewBindings.findChildViewById(rootView, id);
      if (txtNIK == null) {
        break missingId;
      }

      id = R.id.txtNamaAfterEdit;
      TextView txtNamaAfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaAfterEdit == null) {
        break missingId;
      }

      id = R.id.txtNamaBeforeEdit;
      TextView txtNamaBeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaBeforeEdit == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtTelephoneAfterEdit;
      TextView txtTelephoneAfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtTelephoneAfterEdit == null) {
        break missingId;
      }

      id = R.id.txtTelephoneBeforeEdit;
      TextView txtTelephoneBeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtTelephoneBeforeEdit == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 46 views held in public fields were
      // found.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup. A root of another type passes
      // all the lookups and then fails with ClassCastException rather than the missing-id error.
      return new ActivityDetailRequestChangeProfileBinding((ScrollView) rootView, btnApprove,
          btnReject, guideline6, guideline63, icStatus, imgContact, imgProfilAfterEdit,
          imgProfilBeforeEdit, llButtonApprove, llDetail, llItem, llRequestChangeProfile,
          profileImage, rlProfil, textView113AfterEdit, textView113BeforeEdit, textView114AfterEdit,
          textView114BeforeEdit, textView115AfterEdit, textView115BeforeEdit, textView116AfterEdit,
          textView116BeforeEdit, textView117AfterEdit, textView117BeforeEdit, textView118AfterEdit,
          textView118BeforeEdit, textView119AfterEdit, textView119BeforeEdit, textView120AfterEdit,
          textView120BeforeEdit, txtAddressAfterEdit, txtAddressBeforeEdit, txtCompany,
          txtDataUpdate, txtEmail, txtEmailAfterEdit, txtEmailBeforeEdit, txtNIK, txtNamaAfterEdit,
          txtNamaBeforeEdit, txtName, txtOrganisasi, txtPhoneNumber, txtTelephoneAfterEdit,
          txtTelephoneBeforeEdit, vw1);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "app.beltetec.hras:id/btnApprove" when btnApprove is missing, and the message shows that
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. It is thrown only
    // when the tree lacks one of the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
