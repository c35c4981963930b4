/*
 * Gives typed access to the views of the fragment_detail_info_update_profil layout, whose root
 * must be a ScrollView. The inflate overloads create the view tree from that layout and pass it to
 * bind. bind resolves each required child in a fixed order, and on the first one it can't find it
 * leaves its labelled block and throws a NullPointerException naming that resource. Only when
 * every lookup succeeds does it cast the root and call the private constructor, so each public
 * field of a built binding refers to a real view inside that root.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDetailInfoUpdateProfilBinding implements ViewBinding {
  /**
   * The ScrollView that inflate produced or that was passed to bind; getRoot returns it, and
   * unlike the other fields it is not looked up by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A child of the root, found by id; it is a different view from rootView and is not the
   * outermost layout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MaterialCardView cvInfoRiwayatRequestEditProfil;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtBlood;

  @NonNull
  public final EditText edtChildren;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtLicense;

  @NonNull
  public final EditText edtNationality;

  @NonNull
  public final EditText edtOwner;

  @NonNull
  public final EditText edtProvinsi;

  @NonNull
  public final EditText edtReligion;

  @NonNull
  public final EditText edtStatus;

  @NonNull
  public final EditText edtVehicleType;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final MaterialButton mBtnEdit;

  @NonNull
  public final Button mBtnRequest;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvProvinsi;

  @NonNull
  public final TextView tvReligion;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView txtRiwayatStatusRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatTanggalPengajuanRequestEditProfil;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that each
   * argument exists.
   */
  private FragmentDetailInfoUpdateProfilBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull MaterialCardView cvInfoRiwayatRequestEditProfil, @NonNull EditText edtAddress,
      @NonNull EditText edtBlood, @NonNull EditText edtChildren, @NonNull EditText edtCity,
      @NonNull EditText edtLicense, @NonNull EditText edtNationality, @NonNull EditText edtOwner,
      @NonNull EditText edtProvinsi, @NonNull EditText edtReligion, @NonNull EditText edtStatus,
      @NonNull EditText edtVehicleType, @NonNull ImageView imageView12,
      @NonNull MaterialButton mBtnEdit, @NonNull Button mBtnRequest, @NonNull TextView tvAddress,
      @NonNull TextView tvBlood, @NonNull TextView tvChild, @NonNull TextView tvCity,
      @NonNull TextView tvLicense, @NonNull TextView tvNationality, @NonNull TextView tvOwner,
      @NonNull TextView tvProvinsi, @NonNull TextView tvReligion, @NonNull TextView tvStatus,
      @NonNull TextView tvVehicleType, @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.cvInfoRiwayatRequestEditProfil = cvInfoRiwayatRequestEditProfil;
    this.edtAddress = edtAddress;
    this.edtBlood = edtBlood;
    this.edtChildren = edtChildren;
    this.edtCity = edtCity;
    this.edtLicense = edtLicense;
    this.edtNationality = edtNationality;
    this.edtOwner = edtOwner;
    this.edtProvinsi = edtProvinsi;
    this.edtReligion = edtReligion;
    this.edtStatus = edtStatus;
    this.edtVehicleType = edtVehicleType;
    this.imageView12 = imageView12;
    this.mBtnEdit = mBtnEdit;
    this.mBtnRequest = mBtnRequest;
    this.tvAddress = tvAddress;
    this.tvBlood = tvBlood;
    this.tvChild = tvChild;
    this.tvCity = tvCity;
    this.tvLicense = tvLicense;
    this.tvNationality = tvNationality;
    this.tvOwner = tvOwner;
    this.tvProvinsi = tvProvinsi;
    this.tvReligion = tvReligion;
    this.tvStatus = tvStatus;
    this.tvVehicleType = tvVehicleType;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers get the scrolling
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailInfoUpdateProfilBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root to a hierarchy itself, and the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailInfoUpdateProfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root, which bind needs;
    // parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.fragment_detail_info_update_profil, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailInfoUpdateProfilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing; lookups follow the field order, so an absent edt_city is reported even if
    // tv_city is missing too.
    missingId: {
      // The resource ids here are snake_case while the fields are camelCase (container_layout
      // becomes containerLayout), so search the layout by the id, not the field name.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cvInfoRiwayatRequestEditProfil;
      // findChildViewById is generic and its result is cast to the declared type on assignment; a
      // view with this id but of a different class throws ClassCastException instead of breaking
      // to the missing-id path.
      MaterialCardView cvInfoRiwayatRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoRiwayatRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_blood;
      EditText edtBlood = ViewBindings.findChildViewById(rootView, id);
      if (edtBlood == null) {
        break missingId;
      }

      id = R.id.edt_children;
      EditText edtChildren = ViewBindings.findChildViewById(rootView, id);
      if (edtChildren == null) {
        break missingId;
      }

      id = R.id.edt_city;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_license;
      EditText edtLicense = ViewBindings.findChildViewById(rootView, id);
      if (edtLicense == null) {
        break missingId;
      }

      id = R.id.edt_nationality;
      EditText edtNationality = ViewBindings.findChildViewById(rootView, id);
      if (edtNationality == null) {
        break missingId;
      }

      id = R.id.edt_owner;
      EditText edtOwner = ViewBindings.findChildViewById(rootView, id);
      if (edtOwner == null) {
        break missingId;
      }

      id = R.id.edt_provinsi;
      EditText edtProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (edtProvinsi == null) {
        break missingId;
      }

      id = R.id.edt_religion;
      EditText edtReligion = ViewBindings.findChildViewById(rootView, id);
      if (edtReligion == null) {
        break missingId;
      }

      id = R.id.edt_status;
      EditText edtStatus = ViewBindings.findChildViewById(rootView, id);
      if (edtStatus == null) {
        break missingId;
      }

      id = R.id.edt_vehicle_type;
      EditText edtVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (edtVehicleType == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.mBtnEdit;
      // This must be a MaterialButton in the layout, while mBtnRequest below only needs to be a
      // Button, because each variable's declared type decides the cast.
      MaterialButton mBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnEdit == null) {
        break missingId;
      }

      id = R.id.mBtnRequest;
      Button mBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequest == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_blood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_provinsi;
      TextView tvProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.id.tv_religion;
      TextView tvReligion = ViewBindings.findChildViewById(rootView, id);
      if (tvReligion == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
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

      // The root is cast to ScrollView only after all lookups pass, so a root of the wrong type
      // throws ClassCastException here even though every child was found.
      return new FragmentDetailInfoUpdateProfilBinding((ScrollView) rootView, containerLayout,
          cvInfoRiwayatRequestEditProfil, edtAddress, edtBlood, edtChildren, edtCity, edtLicense,
          edtNationality, edtOwner, edtProvinsi, edtReligion, edtStatus, edtVehicleType, imageView12,
          mBtnEdit, mBtnRequest, tvAddress, tvBlood, tvChild, tvCity, tvLicense, tvNationality,
          tvOwner, tvProvinsi, tvReligion, tvStatus, tvVehicleType,
          txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil);
    }
    // Reached only through a break; getResourceName gives a readable name such as
    // app.beltetec.hras:id/edt_city for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
