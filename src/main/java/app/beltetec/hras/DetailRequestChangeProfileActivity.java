/*
 * Screen for reviewing a request to change profile details, with a profile header, before and
 * after values for name, email, telephone and address, and Approve and Reject buttons. onCreate
 * binds all views and builds a progress dialog that cannot be cancelled. It registers the activity
 * as the click listener for both buttons and finally calls fetchData, which shows that dialog.
 * onClick routes each button press by view ID to the approve or reject handler.
 */
package app.beltetec.hras;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailRequestChangeProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView profil_role;
    private TextView txtName;
    private TextView txtCompany;
    private TextView txtOrganisasi;
    private TextView txtNIK;
    private TextView txtEmail;
    private TextView txtPhoneNumber;
    private TextView txtNamaBeforeEdit;
    private TextView txtEmailBeforeEdit;
    private TextView txtTelephoneBeforeEdit;
    private TextView txtAddressBeforeEdit;
    private ImageView imgProfilBeforeEdit;
    private ImageView icStatus;
    private TextView txtNamaAfterEdit;
    private TextView txtEmailAfterEdit;
    private TextView txtTelephoneAfterEdit;
    private TextView txtAddressAfterEdit;
    private MaterialButton btnReject;
    private MaterialButton btnApprove;
    private CircleImageView profile_image;
    /**
     * Not cancelable, so the user cannot close it by tapping outside or pressing back; only code
     * can dismiss it.
     */
    private SweetAlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_request_change_profile);
        profile_image = findViewById(R.id.profile_image);
        txtName = findViewById(R.id.txtName);
        txtCompany = findViewById(R.id.txtCompany);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        profil_role = findViewById(R.id.profil_role);
        txtNIK = findViewById(R.id.txtNIK);
        txtEmail = findViewById(R.id.txtEmail);
        txtPhoneNumber = findViewById(R.id.txtPhoneNumber);
        txtNamaBeforeEdit = findViewById(R.id.txtNamaBeforeEdit);
        txtEmailBeforeEdit = findViewById(R.id.txtEmailBeforeEdit);
        txtTelephoneBeforeEdit = findViewById(R.id.txtTelephoneBeforeEdit);
        txtAddressBeforeEdit = findViewById(R.id.txtAddressBeforeEdit);
        imgProfilBeforeEdit = findViewById(R.id.imgProfilBeforeEdit);
        icStatus = findViewById(R.id.icStatus);
        txtNamaAfterEdit = findViewById(R.id.txtNamaAfterEdit);
        txtEmailAfterEdit = findViewById(R.id.txtEmailAfterEdit);
        txtTelephoneAfterEdit = findViewById(R.id.txtTelephoneAfterEdit);
        txtAddressAfterEdit = findViewById(R.id.txtAddressAfterEdit);
        btnReject = findViewById(R.id.btnReject);
        btnApprove = findViewById(R.id.btnApprove);

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        btnReject.setOnClickListener(this);
        btnApprove.setOnClickListener(this);
        // Called last so the dialog and every view exist before loading starts.
        fetchData();
    }

    private void setDataToView() {

    }

    private void fetchData() {
        try {
            // Any exception from showing the dialog is swallowed so onCreate finishes.
            loading.show();
        } catch (Exception ec) {

        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view ID; clicks from any other view are ignored.
        if (view.getId() == R.id.btnApprove) {
            approveRequestChangeProfile();
        } else if (view.getId() == R.id.btnReject) {
            rejectRequestChangeProfile();
        }
    }

    private void rejectRequestChangeProfile() {
    }

    private void approveRequestChangeProfile() {
    }
}
