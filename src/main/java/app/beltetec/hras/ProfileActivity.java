/*
 * Shows the signed-in employee's profile loaded from the server, lets the user replace or remove
 * the profile photo, and logs out. onCreate wires the views, the shared loading dialog and the
 * photo sheet, then getEmployee fetches the record with the token and employee id kept in default
 * preferences, and showEmployee fills the fields. A sheet choice either goes through the cropper,
 * whose result is decoded, written to a file and passed to uploadPhoto, or calls uploadPhoto(null)
 * directly. A successful upload triggers getEmployeeAfterUpload, which redraws the screen and
 * stores the new photo address. Logout asks for confirmation, calls the server, then clears local
 * session values and restarts at the login screen.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseDataEmployeeIDData;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseUploadPhoto;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MyContextWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;
import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The logged-in employee's profile, from the account part of the home screen. Tapping the photo
 * opens the photo sheet (dialog_edit_photo_profile): a new photo from the camera or the gallery,
 * cropped round, or none. The photo is changed at once (uploadImage); other profile data is
 * changed through a request (ChangeProfileRequestActivity).
 */
public class ProfileActivity extends AppCompatActivity {

    /**
     * Filled either by Glide from the server path or by a drawn avatar; showPhoto chooses which.
     */
    private CircleImageView profileImage;
    private TextView txtName, textRole, txtNama, txtNIK, txtJabatan, txtEmail, txtPhone, txtDob, txtAddress;
    private SweetAlertDialog loading;
    private BottomSheetDialog photoSheet;
    private Dialog dialogConfirm;
    /**
     * Null until a getEmployee or getEmployeeAfterUpload response passes its checks; showEmployee
     * reads it without a null check, so it is only called right after one of those assigns it.
     */
    private ResponseDataEmployeeIDData employee;

    /** Registered as a field: a launcher must exist before the activity is started. */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(new CropImageContract(), result -> {
                // A cancelled or failed crop returns quietly, with no toast and no upload.
                if (!result.isSuccessful()) {
                    return;
                }
                // Written out as the profile form does it, to a file the upload compresses.
                try (InputStream in = getContentResolver().openInputStream(result.getUriContent())) {
                    Bitmap picked = BitmapFactory.decodeStream(in);
                    // CompressImage.makeBitmapPath returns a path for the decoded bitmap, which is
                    // wrapped as a File for uploadPhoto.
                    uploadPhoto(new File(CompressImage.makeBitmapPath(this, picked)));
                } catch (Exception e) {
                    MDToast.makeText(this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        MyContextWrapper.refreshBahasa(this);

        // getSupportActionBar() is used without a null check, so the activity theme has to supply
        // an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_profil));
        // The bold span covers the whole title, from 0 to its length.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        profileImage = findViewById(R.id.profile_image);
        txtName = findViewById(R.id.txtName);
        textRole = findViewById(R.id.textRole);
        txtNama = findViewById(R.id.txtNama);
        txtNIK = findViewById(R.id.txtNIK);
        txtJabatan = findViewById(R.id.txtJabatan);
        txtEmail = findViewById(R.id.txtEmail);
        txtPhone = findViewById(R.id.txtPhone);
        txtDob = findViewById(R.id.txtDob);
        txtAddress = findViewById(R.id.txtAddress);
        LinearLayout llfoto = findViewById(R.id.llfoto);
        Button btnLogout = findViewById(R.id.btnLogout);

        // One progress dialog serves getEmployee, uploadPhoto and logout; it is not cancelable, so
        // only the request callbacks or uploadPhoto's catch close it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Must run before the click listener below can fire, because photoSheet is null until
        // then; the sheet is built once and reused on every tap.
        initPhotoSheet();
        llfoto.setOnClickListener(v -> photoSheet.show());
        btnLogout.setOnClickListener(v -> confirmLogout());

        // Started last because its callbacks use the loading dialog and the text views set up
        // above.
        getEmployee();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // An unset language preference reads as "" and falls back to "en"; any other stored value
        // is passed on unchanged.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang.equals("") ? "en" : lang));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow in the action bar; finishing returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh OkHttpClient and Retrofit on each call, with TIMEOUT_REQUEST seconds for
     * connect, read and write, against the base_url string resource.
     */
    private Retrofit retrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Looks up a preference whose key is itself a string resource; a missing value gives "", so
     * requests get an empty token or id rather than null.
     */
    private String pref(int key) {
        return PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(key), "");
    }

    private void getEmployee() {
        loading.show();
        Call<ResponseDataEmployeeID> call = retrofit().create(RegisterAPIInterface.class)
                .getEmployeeID(pref(R.string.pref_token), pref(R.string.pref_employeeid));
        call.enqueue(new Callback<ResponseDataEmployeeID>() {
            @Override
            public void onResponse(Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                loading.dismiss();
                // Accepted only when the HTTP status is 2xx, the body's error code equals 0L and
                // the data block is present; any other case shows the loading error.
                if (response.isSuccessful() && response.body().getErrCode().equals(0L) && response.body().getData() != null) {
                    employee = response.body().getData();
                    showEmployee();
                } else {
                    MDToast.makeText(ProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDataEmployeeID> call, Throwable t) {
                loading.dismiss();
                // onFailure covers network errors and timeouts, where no response exists at all.
                t.printStackTrace();
                MDToast.makeText(ProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    private void showEmployee() {
        // The last name is appended after a space only when it is non-null; first "A" with last
        // null gives "A", with last "B" gives "A B".
        String name = employee.getFirstName() + (employee.getLastName() != null ? " " + employee.getLastName() : "");
        txtName.setText(name);
        textRole.setText(employee.getEmployeePosition() + " | " + employee.getEmployeeLevel());
        txtNama.setText(name);
        txtNIK.setText(dash(employee.getNik()));
        txtJabatan.setText(dash(employee.getEmployeePosition()));
        txtEmail.setText(dash(employee.getEmail()));
        txtPhone.setText(dash(employee.getPhone()));
        // The birth date is formatted by DefaultFormatter.getDayMonthYear only when present;
        // otherwise it shows a dash like the other fields.
        txtDob.setText(employee.getDob() != null ? DefaultFormatter.getDayMonthYear(employee.getDob()) : "-");
        txtAddress.setText(dash(employee.getAddress()));
        // The photo comes last, so the text fields are filled even while the image is still
        // loading.
        showPhoto(employee.getPhotoUrl());
    }

    /**
     * Null or empty text becomes "-"; a whitespace-only string is kept as it is.
     */
    private static String dash(String text) {
        return text == null || text.isEmpty() ? "-" : text;
    }

    /** A photo path is relative to base_url; without one the drawn avatar stands in, as on the home screen. */
    private void showPhoto(String photoUrl) {
        // A non-empty path is appended to base_url; the profile drawable shows while Glide loads
        // and again if loading fails.
        if (photoUrl != null && !photoUrl.isEmpty()) {
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + photoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.profile).error(R.drawable.profile))
                    .into(profileImage);
        } else {
            // The avatar is drawn at 200 by 200 from the stored email and the stored name passed
            // through GeneralUtil.SplitName with 2.
            profileImage.setImageDrawable(BitmapImage.AvatarImage(pref(R.string.pref_email),
                    GeneralUtil.SplitName(pref(R.string.pref_nama), 2), 200, 200));
        }
    }

    private void initPhotoSheet() {
        // Built once from dialog_edit_photo_profile; each option below dismisses the sheet before
        // acting.
        photoSheet = new BottomSheetDialog(this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_photo_profile, null);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        LinearLayout llSelectCamera = view.findViewById(R.id.llSelectCamera);
        LinearLayout llSelectGallery = view.findViewById(R.id.llSelectGallery);
        LinearLayout llDeleteProfilePicture = view.findViewById(R.id.llDeleteProfilePicture);
        btnClose.setOnClickListener(v -> photoSheet.dismiss());
        llSelectCamera.setOnClickListener(v -> {
            photoSheet.dismiss();
            // Arguments are (gallery, camera), so this enables only the camera source.
            launchCropImage(false, true);
        });
        llSelectGallery.setOnClickListener(v -> {
            photoSheet.dismiss();
            // Here only the gallery source is enabled.
            launchCropImage(true, false);
        });
        llDeleteProfilePicture.setOnClickListener(v -> {
            photoSheet.dismiss();
            // A null file makes uploadPhoto send the employee id without any image part.
            uploadPhoto(null);
        });
        photoSheet.setContentView(view);
    }

    /** A round 1:1 crop, as the profile form's photo picker makes it. */
    private void launchCropImage(boolean gallery, boolean camera) {
        // No source URI is given, so the cropper asks for the image from whichever source
        // setImageSource enables; the crop is an oval with a fixed 1:1 ratio, and the background
        // colour has alpha 150 out of 255.
        cropImage.launch(new CropImageContractOptions(null, new CropImageOptions())
                .setCropShape(CropImageView.CropShape.OVAL)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .setBackgroundColor(Color.argb(150, 28, 33, 33))
                .setImageSource(gallery, camera));
    }

    /** Sends the new photo, or no Image part at all to remove the photo. */
    private void uploadPhoto(File file) {
        // Shown first; every path below closes it again, either in a callback or in the catch.
        loading.show();
        try {
            MultipartBody.Part image = null;
            if (file != null) {
                // The MIME type is guessed from the file name's extension; a name such as "x.png"
                // gives image/png, and a name with no known extension gives null, which falls back
                // to image/jpeg.
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                // The request body holds the output of CompressImage.compressImage, not the raw
                // file bytes.
                RequestBody body = RequestBody.create(CompressImage.compressImage(file, this),
                        MediaType.parse(mimeType != null ? mimeType : "image/jpeg"));
                // The part is named "Image" and keeps the file's own name.
                image = MultipartBody.Part.createFormData("Image", file.getName(), body);
            }
            // The employee id travels as a text/plain part, both for a new photo and for removal.
            RequestBody id = RequestBody.create(pref(R.string.pref_employeeid), MediaType.parse("text/plain"));
            Call<ResponseUploadPhoto> call = retrofit().create(RegisterAPIInterface.class).uploadImage(pref(R.string.pref_token), id, image);
            call.enqueue(new Callback<ResponseUploadPhoto>() {
                @Override
                public void onResponse(Call<ResponseUploadPhoto> call, Response<ResponseUploadPhoto> response) {
                    loading.dismiss();
                    // Here success means HTTP 2xx only; the follow-up reload is what checks the
                    // server's error code.
                    if (response.isSuccessful()) {
                        // The home screen and the gates show the photo stored in preferences.
                        getEmployeeAfterUpload();
                    } else {
                        MDToast.makeText(ProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseUploadPhoto> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(ProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /** Reloads the profile and keeps the new photo's address where the login put it. */
    private void getEmployeeAfterUpload() {
        // Runs without the loading dialog, which the upload callback has already dismissed.
        Call<ResponseDataEmployeeID> call = retrofit().create(RegisterAPIInterface.class)
                .getEmployeeID(pref(R.string.pref_token), pref(R.string.pref_employeeid));
        call.enqueue(new Callback<ResponseDataEmployeeID>() {
            @Override
            public void onResponse(Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                if (response.isSuccessful() && response.body().getErrCode().equals(0L) && response.body().getData() != null) {
                    employee = response.body().getData();
                    // A missing photo URL is stored as base_url followed by "", that is, the base
                    // URL alone.
                    String photo = employee.getPhotoUrl() != null ? employee.getPhotoUrl() : "";
                    // The full address, base_url plus path, is kept under pref_photourl; apply
                    // writes it asynchronously.
                    PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit()
                            .putString(getResources().getString(R.string.pref_photourl), getResources().getString(R.string.base_url) + photo)
                            .apply();
                    showEmployee();
                    // The success toast appears only once the reload passes its checks; if the
                    // upload succeeded but the reload fails, the user sees the loading error
                    // instead.
                    MDToast.makeText(ProfileActivity.this, getResources().getString(R.string.title_sukses), MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                } else {
                    MDToast.makeText(ProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDataEmployeeID> call, Throwable t) {
                MDToast.makeText(ProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    private void confirmLogout() {
        // The dialog is built lazily on first use and then reused; the title, message and both
        // listeners are set again on every call, replacing the previous ones.
        if (dialogConfirm == null) {
            dialogConfirm = new Dialog(this, R.style.Dialog);
            dialogConfirm.setContentView(R.layout.dialog_global_confirmation);
            dialogConfirm.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }
        ((TextView) dialogConfirm.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.string_confirmation));
        ((TextView) dialogConfirm.findViewById(R.id.txtMessage)).setText(getResources().getString(R.string.txt_message_log_out));
        MaterialButton btnApprove = dialogConfirm.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = dialogConfirm.findViewById(R.id.btnTidak);
        // The dialog is dismissed before logout starts, so only the loading dialog remains on
        // screen.
        btnApprove.setOnClickListener(v -> {
            dialogConfirm.dismiss();
            logout();
        });
        btnTidak.setOnClickListener(v -> dialogConfirm.dismiss());
        dialogConfirm.show();
    }

    /**
     * Ends the session on the server, then forgets it here (LoginActivity opens Home while a name
     * is stored) and opens the login screen in a new task.
     */
    private void logout() {
        // Both the response and the failure paths go to toLogin, so the local session ends even
        // when the server is unreachable or returns an error.
        loading.show();
        retrofit().create(RegisterAPIInterface.class).Logout(pref(R.string.pref_token)).enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                loading.dismiss();
                toLogin();
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.dismiss();
                toLogin();
            }
        });
    }

    private void toLogin() {
        // Only the token and the name are removed; other stored values such as the employee id,
        // email and photo URL stay in preferences.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove(getResources().getString(R.string.pref_token))
                .remove(getResources().getString(R.string.pref_nama))
                .apply();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot
        // return to this profile.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
