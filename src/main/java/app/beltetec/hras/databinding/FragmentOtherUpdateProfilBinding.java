/*
 * Binds the fragment_other_update_profil layout to twenty-nine public final fields, with a
 * ScrollView as the root. The child views include ten EditText inputs, eleven TextViews, a
 * RadioGroup with two RadioButtons, two buttons, a card, an image and a LinearLayout. Callers get
 * an instance from one of the two inflate overloads, which inflate and then delegate to bind, or
 * from bind itself on an existing root. bind resolves each view by id in field order. It aborts on
 * the first absent id, naming it in the exception, and otherwise builds the object through the
 * private constructor. Once built, the object's references never change.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding untuk layout fragment_other_update_profil
 *
 */
public final class FragmentOtherUpdateProfilBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ScrollView, so a root of another class fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by id beneath the root, so it is a descendant of the ScrollView, not the ScrollView
   * itself.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Typed as MaterialCardView, so the layout must declare that class or a subclass under this id
   * for bind to succeed.
   */
  @NonNull
  public final MaterialCardView cvInfoRiwayatRequestEditProfil;

  /**
   * Each EditText field holds the live widget, so getText() returns what is in the field at the
   * time of the call, not a copy made at bind time.
   */
  @NonNull
  public final EditText edtBpjs;

  @NonNull
  public final EditText edtBpjsKetenagakerjaan;

  @NonNull
  public final EditText edtContactEmergency;

  @NonNull
  public final EditText edtDiseases;

  @NonNull
  public final EditText edtFamilyCardNumber;

  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtPhoneEmergency;

  @NonNull
  public final EditText edtStrengthness;

  @NonNull
  public final EditText edtWeekhness;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final ImageView imageView12;

  /**
   * mBtnEdit is a MaterialButton while mBtnRequest is only a Button. Each layout element must be
   * assignable to its field's type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton mBtnEdit;

  @NonNull
  public final Button mBtnRequest;

  /**
   * rbNo and rbYes are bound as fields of their own, besides rgEyes. bind checks only that each id
   * exists under the root, not that the two buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgEyes;

  @NonNull
  public final TextView tvBpjs;

  @NonNull
  public final TextView tvBpjsKetenagakerjaan;

  @NonNull
  public final TextView tvDiseases;

  @NonNull
  public final TextView tvEmergencyContactName;

  @NonNull
  public final TextView tvEmergencyContactPhone;

  @NonNull
  public final TextView tvEyeglasses;

  @NonNull
  public final TextView tvKK;

  @NonNull
  public final TextView tvKekurangan;

  @NonNull
  public final TextView tvKelebihan;

  @NonNull
  public final TextView txtRiwayatStatusRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatTanggalPengajuanRequestEditProfil;

  /**
   * Private, so every instance passes through bind, which rejects any absent view before reaching
   * this constructor.
   */
  private FragmentOtherUpdateProfilBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull MaterialCardView cvInfoRiwayatRequestEditProfil, @NonNull EditText edtBpjs,
      @NonNull EditText edtBpjsKetenagakerjaan, @NonNull EditText edtContactEmergency,
      @NonNull EditText edtDiseases, @NonNull EditText edtFamilyCardNumber,
      @NonNull EditText edtHeight, @NonNull EditText edtPhoneEmergency,
      @NonNull EditText edtStrengthness, @NonNull EditText edtWeekhness, @NonNull EditText edtWeight,
      @NonNull ImageView imageView12, @NonNull MaterialButton mBtnEdit, @NonNull Button mBtnRequest,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rgEyes,
      @NonNull TextView tvBpjs, @NonNull TextView tvBpjsKetenagakerjaan,
      @NonNull TextView tvDiseases, @NonNull TextView tvEmergencyContactName,
      @NonNull TextView tvEmergencyContactPhone, @NonNull TextView tvEyeglasses,
      @NonNull TextView tvKK, @NonNull TextView tvKekurangan, @NonNull TextView tvKelebihan,
      @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.cvInfoRiwayatRequestEditProfil = cvInfoRiwayatRequestEditProfil;
    this.edtBpjs = edtBpjs;
    this.edtBpjsKetenagakerjaan = edtBpjsKetenagakerjaan;
    this.edtContactEmergency = edtContactEmergency;
    this.edtDiseases = edtDiseases;
    this.edtFamilyCardNumber = edtFamilyCardNumber;
    this.edtHeight = edtHeight;
    this.edtPhoneEmergency = edtPhoneEmergency;
    this.edtStrengthness = edtStrengthness;
    this.edtWeekhness = edtWeekhness;
    this.edtWeight = edtWeight;
    this.imageView12 = imageView12;
    this.mBtnEdit = mBtnEdit;
    this.mBtnRequest = mBtnRequest;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgEyes = rgEyes;
    this.tvBpjs = tvBpjs;
    this.tvBpjsKetenagakerjaan = tvBpjsKetenagakerjaan;
    this.tvDiseases = tvDiseases;
    this.tvEmergencyContactName = tvEmergencyContactName;
    this.tvEmergencyContactPhone = tvEmergencyContactPhone;
    this.tvEyeglasses = tvEyeglasses;
    this.tvKK = tvKK;
    this.tvKekurangan = tvKekurangan;
    this.tvKelebihan = tvKelebihan;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
  }

  /**
   * Returns the ScrollView that bind received; all twenty-nine child fields are among its
   * descendants.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. The caller then adds
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentOtherUpdateProfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherUpdateProfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the ScrollView root rather than parent.
    // A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_other_update_profil, parent, false);
    if (attachToParent) {
      // Attaching by hand dereferences parent, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOtherUpdateProfilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. If several ids are absent, only the first one in this sequence
      // is reported.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cvInfoRiwayatRequestEditProfil;
      // findChildViewById searches the views beneath rootView. The assignment casts the result, so
      // a view of another class under this id throws ClassCastException rather than the
      // missing-view error.
      MaterialCardView cvInfoRiwayatRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoRiwayatRequestEditProfil == null) {
        break missingId;
      }

      // Layout ids here mix snake_case, such as edt_bpjs, with camelCase, such as edtHeight, while
      // the fields are all camelCase. Renaming an id in the layout means editing the matching R.id
      // reference in this method.
      id = R.id.edt_bpjs;
      EditText edtBpjs = ViewBindings.findChildViewById(rootView, id);
      if (edtBpjs == null) {
        break missingId;
      }

      id = R.id.edt_bpjs_ketenagakerjaan;
      EditText edtBpjsKetenagakerjaan = ViewBindings.findChildViewById(rootView, id);
      if (edtBpjsKetenagakerjaan == null) {
        break missingId;
      }

      id = R.id.edt_contact_emergency;
      EditText edtContactEmergency = ViewBindings.findChildViewById(rootView, id);
      if (edtContactEmergency == null) {
        break missingId;
      }

      id = R.id.edt_diseases;
      EditText edtDiseases = ViewBindings.findChildViewById(rootView, id);
      if (edtDiseases == null) {
        break missingId;
      }

      id = R.id.edt_family_card_number;
      EditText edtFamilyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtFamilyCardNumber == null) {
        break missingId;
      }

      // One of the camelCase ids: the field name and the id spelling match exactly here, unlike
      // the snake_case ids around it.
      id = R.id.edtHeight;
      EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edt_phone_emergency;
      EditText edtPhoneEmergency = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneEmergency == null) {
        break missingId;
      }

      id = R.id.edt_strengthness;
      EditText edtStrengthness = ViewBindings.findChildViewById(rootView, id);
      if (edtStrengthness == null) {
        break missingId;
      }

      id = R.id.edt_weekhness;
      EditText edtWeekhness = ViewBindings.findChildViewById(rootView, id);
      if (edtWeekhness == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.mBtnEdit;
      MaterialButton mBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnEdit == null) {
        break missingId;
      }

      id = R.id.mBtnRequest;
      Button mBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequest == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // Checked after both of its radio buttons. If the group and a button were both absent, the
      // error would name the button.
      id = R.id.rg_eyes;
      RadioGroup rgEyes = ViewBindings.findChildViewById(rootView, id);
      if (rgEyes == null) {
        break missingId;
      }

      id = R.id.tvBpjs;
      TextView tvBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvBpjs == null) {
        break missingId;
      }

      id = R.id.tvBpjsKetenagakerjaan;
      TextView tvBpjsKetenagakerjaan = ViewBindings.findChildViewById(rootView, id);
      if (tvBpjsKetenagakerjaan == null) {
        break missingId;
      }

      id = R.id.tvDiseases;
      TextView tvDiseases = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseases == null) {
        break missingId;
      }

      id = R.id.tvEmergencyContactName;
      TextView tvEmergencyContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyContactName == null) {
        break missingId;
      }

      id = R.id.tvEmergencyContactPhone;
      TextView tvEmergencyContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_eyeglasses;
      TextView tvEyeglasses = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeglasses == null) {
        break missingId;
      }

      id = R.id.tvKK;
      TextView tvKK = ViewBindings.findChildViewById(rootView, id);
      if (tvKK == null) {
        break missingId;
      }

      id = R.id.tvKekurangan;
      TextView tvKekurangan = ViewBindings.findChildViewById(rootView, id);
      if (tvKekurangan == null) {
        break missingId;
      }

      id = R.id.tvKelebihan;
      TextView tvKelebihan = ViewBindings.findChildViewById(rootView, id);
      if (tvKelebihan == null) {
        break missingId;
      }

      id = R.id.txtRiwayatStatusRequestEditProfil;
      TextView txtRiwayatStatusRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatStatusRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtRiwayatTanggalPengajuanRequestEditProfil;
      TextView txtRiwayatTanggalPengajuanRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatTanggalPengajuanRequestEditProfil == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned a view. The argument order must match
      // the constructor's parameter list, because several neighbouring parameters share a type and
      // a swap would still compile.
      return new FragmentOtherUpdateProfilBinding((ScrollView) rootView, containerLayout,
          cvInfoRiwayatRequestEditProfil, edtBpjs, edtBpjsKetenagakerjaan, edtContactEmergency,
          edtDiseases, edtFamilyCardNumber, edtHeight, edtPhoneEmergency, edtStrengthness,
          edtWeekhness, edtWeight, imageView12, mBtnEdit, mBtnRequest, rbNo, rbYes, rgEyes, tvBpjs,
          tvBpjsKetenagakerjaan, tvDiseases, tvEmergencyContactName, tvEmergencyContactPhone,
          tvEyeglasses, tvKK, tvKekurangan, tvKelebihan, txtRiwayatStatusRequestEditProfil,
          txtRiwayatTanggalPengajuanRequestEditProfil);
    }
    // Converts the id left by the last break into its package:id/name resource name. For example,
    // a missing rb_yes gives a message ending in ":id/rb_yes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
