/*
 * Shows a profile form with a round photo, lets the user crop and downscale a new photo, and
 * checks four text fields before it reports the request as sent. onCreate binds the views, builds
 * one progress dialog and routes both buttons to onClick. A tap on the photo button runs the
 * permission checks, then launchCropImage. Its result comes back in the cropImage callback, which
 * scales the image, writes it out and keeps the written file in file. A tap on the submit button
 * runs validationRequestEditProfile, then createRequestEditProfile, whose success dialog closes
 * the activity.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class RequestEditProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private MaterialButton btnAjukanPerubahan;

    private ImageView btnEditPhoto;
    private CircleImageView imgProfile;

    private EditText edtNamaProfil, edtEmailProfil, edtTelephoneProfil, edtAddressProfil;

    private MaterialCardView cvInfoRiwayatRequestEditProfil;
    private TextView txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil, txtRiwayatPeresponRequestEditProfil, txtRiwayatCatatanRequestEditProfil;

    /**
     * Progress dialog shared by every method that shows loading; it is built once in onCreate and
     * made non-cancelable, so the user cannot dismiss it with back while it is up.
     */
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;

    /**
     * Set when the cropped photo is written successfully, scaled or, if scaling fails, at its
     * original size.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_edit_profile);

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.title_detail_pengajuan_ubah_profil));
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(builder);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();

        btnEditPhoto = findViewById(R.id.btnEditPhoto);
        imgProfile = findViewById(R.id.imgProfile);
        edtNamaProfil = findViewById(R.id.edtNamaProfil);
        edtEmailProfil = findViewById(R.id.edtEmailProfil);
        edtTelephoneProfil = findViewById(R.id.edtTelephoneProfil);
        edtAddressProfil = findViewById(R.id.edtAddressProfil);

        cvInfoRiwayatRequestEditProfil = findViewById(R.id.cvInfoRiwayatRequestEditProfil);
        txtRiwayatStatusRequestEditProfil = findViewById(R.id.txtRiwayatStatusRequestEditProfil);
        txtRiwayatTanggalPengajuanRequestEditProfil = findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
        txtRiwayatPeresponRequestEditProfil = findViewById(R.id.txtRiwayatPeresponRequestEditProfil);
        txtRiwayatCatatanRequestEditProfil = findViewById(R.id.txtRiwayatCatatanRequestEditProfil);

        btnAjukanPerubahan = findViewById(R.id.btnAjukanPerubahan);

        // The bar colour is parsed from a fixed hex string, not taken from a colour resource as
        // the app bar colour is.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Both buttons share this activity as their listener; onClick tells them apart by view ID.
        btnAjukanPerubahan.setOnClickListener(this);
        btnEditPhoto.setOnClickListener(this);

        // Runs after every view and the loading dialog are set up, because it shows and hides that
        // dialog.
        getDataProfile();
    }

    /**
     * Stops at the first failing check, in the order edtNamaProfil, edtEmailProfil,
     * edtTelephoneProfil, edtAddressProfil, and shows one warning toast for it. The values are
     * trimmed first, so a field that holds only spaces counts as empty.
     */
    private void validationRequestEditProfile() {
        String nama = edtNamaProfil.getText().toString().trim();
        String email = edtEmailProfil.getText().toString().trim();
        String telp = edtTelephoneProfil.getText().toString().trim();
        String alamat = edtAddressProfil.getText().toString().trim();

        if(nama.isEmpty()) {
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_validasi_nama), MDToast.TYPE_WARNING);
            mdToast.show();
        } else if(email.isEmpty()) {
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_validasi_email), MDToast.TYPE_WARNING);
            mdToast.show();
        } else if(telp.isEmpty()) {
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_validasi_nomor_telefon), MDToast.TYPE_WARNING);
            mdToast.show();
        } else if(telp.length() < 6) {
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_validasi_nomer_telefon_terlalu_pendek), MDToast.TYPE_WARNING);
            mdToast.show();
        } else if(alamat.isEmpty()) {
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_validasi_alamat), MDToast.TYPE_WARNING);
            mdToast.show();
        } else {
            // Runs only when all five checks pass; the checked strings are not passed on, because
            // createRequestEditProfile takes no arguments.
            createRequestEditProfile();
        }
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires for registration.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(
                    new CropImageContract(),
                    result -> {
                        // A failed or cancelled crop does nothing here, so both the preview and
                        // file keep their earlier values.
                        if (result.isSuccessful()) {
                            InputStream in = null ;
                            Bitmap bitmap;

                            try {
                                in = getContentResolver().openInputStream(result.getUriContent());
                                bitmap = BitmapFactory.decodeStream(in);
                                // Compress Photo Profile
                                try {
                                    Bitmap image_input = bitmap;

                                    int width_image = 0, height_image = 0;
                                    // Picks a scale tier from the larger side, using strict
                                    // greater-than. A 2400x1800 image takes SIZE_COMPRESS_1
                                    // percent of each side, 1500x800 takes SIZE_COMPRESS_2, and
                                    // exactly 1000x1000 falls to SIZE_COMPRESS_3. An image of
                                    // 500x400 keeps its size. The multiply happens before the
                                    // integer divide by 100, so the fraction is not lost to
                                    // truncation.
                                    if(image_input.getWidth() > 2000 || image_input.getHeight() > 2000) {
                                        width_image = image_input.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100;
                                        height_image = image_input.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100;
                                    } else if(image_input.getWidth() > 1000 || image_input.getHeight() > 1000) {
                                        width_image = image_input.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100;
                                        height_image = image_input.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100;
                                    } else if(image_input.getWidth() > 500 || image_input.getHeight() > 500) {
                                        width_image = image_input.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100;
                                        height_image = image_input.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100;
                                    } else {
                                        width_image = image_input.getWidth();
                                        height_image = image_input.getHeight();
                                    }
                                    // With filtering on, the scaled bitmap is smoothed. In the
                                    // last tier the size is unchanged, but a bitmap is still
                                    // produced for the same write step.
                                    Bitmap image_output = Bitmap.createScaledBitmap(image_input, width_image, height_image, true);
                                    String imagePathProfilCompress;
                                    // makeBitmapPath is given the scaled bitmap and returns a
                                    // path. The preview is set only after that path is stored in
                                    // file, so what the user sees matches the saved image.
                                    imagePathProfilCompress = CompressImage.makeBitmapPath(this, image_output);
                                    file = new File(imagePathProfilCompress);
                                    imgProfile.setImageBitmap(image_output);
                                } catch (Exception e1) {
                                    try {
                                        file = new File(CompressImage.makeBitmapPath(this, bitmap));
                                        imgProfile.setImageURI(result.getUriContent());
                                    } catch (Exception e2) {
                                        MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                        mdToast.show();
                                    }
                                }

                            } catch (IOException e) {
                                MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                mdToast.show();
                            } finally {
                                // The close runs in finally, so the stream is released on success
                                // and on failure; any exception from close is printed and not
                                // passed on.
                                try {
                                    in.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

    /**
     * Configures an oval crop window with a fixed 1:1 ratio, no flipping, rotation allowed, and
     * both gallery and camera offered as image sources. The output is PNG.
     */
    private void launchCropImage() {
        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, new CropImageOptions())
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setAspectRatio(1, 1)
                .setAutoZoomEnabled(false)
                .setMultiTouchEnabled(false)
                .setCenterMoveEnabled(true)
                .setShowCropOverlay(true)
                .setAllowFlipping(false)
                .setSnapRadius(10f)
                .setTouchRadius(30f)
                .setInitialCropWindowPaddingRatio(0.3f)
                .setBorderLineThickness(5)
                .setBorderCornerThickness(6f)
                .setBorderCornerOffset(2f)
                .setBorderCornerLength(20f)
                .setGuidelinesThickness(5)
                .setMinCropWindowSize(20,20)
                .setMinCropResultSize(16,16)
                .setBackgroundColor(Color.argb(150, 28, 33, 33))
                .setActivityTitle("Crop Image")
                .setOutputUri(null)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setOutputCompressQuality(70)
                .setInitialCropWindowRectangle(null)
                .setAllowCounterRotation(true)
                .setFlipHorizontally(false)
                .setFlipVertically(false)
                .setAllowRotation(true)
                .setNoOutputImage(false)
                .setImageSource(true, true)
                .setFixAspectRatio(true);

        // The result comes back asynchronously in the cropImage callback above, not as a return
        // value here.
        cropImage.launch(cropImageContractOptions);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still handed to super afterwards.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog and dismisses it again in the same call; the catch branch also
     * only dismisses it, so the dialog never stays up.
     */
    private void getDataProfile() {
        loading.show();

        try {
            loading.dismiss();
        } catch (Exception e) {
            loading.dismiss();
        }
    }

    /**
     * The lambda is handed to MessageDialog as the action that closes this activity, so the user
     * goes back to the previous screen from the success dialog.
     */
    private void successDialog(String message) {
        messageDialog.successDialog(getResources().getString(R.string.title_sukses), message, this, () -> finish());
    }

    /**
     * Dismisses the progress dialog before opening the success dialog, so the success dialog is
     * not shown under a spinner.
     */
    private void createRequestEditProfile() {
        loading.show();

        try {
            loading.dismiss();

            successDialog(getResources().getString(R.string.title_sukses_pengajuan_edit_profil));
        } catch (Exception e) {
            loading.dismiss();
        }
    }

    /**
     * Follows the same show-then-dismiss pattern as getDataProfile, and it is not called anywhere
     * in this class.
     */
    private void deleteImageProfile() {
        loading.show();

        try {
            loading.dismiss();

        } catch (Exception e) {
            loading.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Permissions are checked one at a time: storage first with request code 2000, then the
        // camera with 3000. Each tap asks for at most one permission. Below API 23 nothing is
        // requested and the tap has no effect while either permission is missing.
        if(view.getId() == R.id.btnEditPhoto) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permission,2000);
                }
            } else {
                // Reached only when storage read access is already granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] permission = new String[]{Manifest.permission.CAMERA};
                        requestPermissions(permission,3000);
                    }
                } else {
                    // The cropper opens only on a tap where both permissions are already granted;
                    // no permission result handler here starts it automatically.
                    launchCropImage();
                }
            }
        } else if(view.getId() == R.id.btnAjukanPerubahan) {
            validationRequestEditProfile();
        }
    }
}
