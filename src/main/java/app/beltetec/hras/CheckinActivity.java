/*
 * Runs one attendance action as a chain of asynchronous steps. onCreate picks the branch:
 * findBreak for a break, or getOffices, then checkIn and then checkOut, to decide what is due.
 * locate then fetches and vets a location, askVerification and verify gather the proof the method
 * needs, and post sends it, ending in done or showError. The fields inOut, startEnd, isYesterday,
 * location and photo are filled by earlier steps and read by post, so post must only run after
 * locate has stored a location. Every failure goes through showError, which hides the loading view
 * and leaves the screen open.
 */
package app.beltetec.hras;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.databinding.ActivityFingerprintBinding;
import app.beltetec.hras.model.DataCompany;
import app.beltetec.hras.model.FetchListDataBreakKu;
import app.beltetec.hras.model.ResponseBreakPost;
import app.beltetec.hras.model.ResponseCheckIn;
import app.beltetec.hras.model.ResponseDataCheckAbsenIN;
import app.beltetec.hras.model.ResponseDataCompany;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.gms.location.LocationServices;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
 * Records a check-in or check-out now, or (extra isBreak) the start or end of a break, from the
 * check-in part of HomeActivity. The IN or OUT is the one the server says is due
 * (CheckAlreadyIN/OUT); the place is the device's last location, refused when mocked or, for a
 * check, outside the radius of every office of the company. The user is then verified the way
 * pref_absen_method says: a photo from the camera, the face liveness check, or the fingerprint
 * through FingerprintHandler. A fingerprint match finishes this screen and opens it again with the
 * extra isFragment, which marks the user as verified; after the check that instance returns to
 * HomeActivity, which the match had closed.
 */
public class CheckinActivity extends AppCompatActivity {

    private ActivityFingerprintBinding binding;
    private MessageDialog messageDialog;
    private String absenMethod;
    private boolean isBreak;
    private String startEnd;
    /**
     * True whenever the intent carries an isFragment extra at all, whatever its value. It lets
     * locate skip verification and post at once.
     */
    private boolean verified;
    /**
     * The extra's own boolean value, false when absent. Only done reads it, to decide whether
     * HomeActivity is started again.
     */
    private boolean isFragment;
    /**
     * "IN" or "OUT", set only by checkIn, checkOut or the yesterday dialog, and sent by post as a
     * text part.
     */
    private String inOut;
    /**
     * Set only when the user chooses to close yesterday. It makes post pick the endpoints that
     * take an extra "true" part.
     */
    private boolean isYesterday;
    /**
     * Stored by locate only after the mock and radius tests pass. post reads it without a null
     * test.
     */
    private Location location;
    /**
     * Null on the fingerprint and plain-button paths, and then post sends no image part.
     */
    private File photo;
    /**
     * Filled by getOffices and read by insideRadius. If it is empty, every check fails the radius
     * test. It is also handed to the fingerprint handler.
     */
    private final List<DataCompany> offices = new ArrayList<>();
    /**
     * Created only when the fingerprint path is taken, and stopped in onDestroy.
     */
    private FingerprintHandler fingerprintHandler;

    /** The camera's picture (its small "data" bitmap), for the photo method. */
    private final ActivityResultLauncher<Intent> takePicture = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Bitmap picture = null;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().getExtras() != null) {
                    // No EXTRA_OUTPUT is given to the camera intent, so the result carries only
                    // this thumbnail and no full-size file.
                    picture = (Bitmap) result.getData().getExtras().get("data");
                }
                // A missing picture and a failed save both leave photo null and end in the same
                // error.
                photo = picture != null ? save(picture) : null;
                if (photo == null) {
                    showError(getResources().getString(R.string.title_gambar_tidak_boleh_kosong));
                    return;
                }
                // post reads the location that locate stored before the button became usable.
                post();
            });

    /** LivenessDetectionActivity's picture, for the liveness method. */
    private final ActivityResultLauncher<Intent> liveness = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().getStringExtra("facing_camera") != null) {
                    // Only the path string is kept here. The file itself is read when post builds
                    // the image part.
                    photo = new File(result.getData().getStringExtra("facing_camera"));
                    post();
                } else {
                    // A cancelled liveness check, or a result without the path extra, leaves photo
                    // as it was and sends nothing.
                    showError(getResources().getString(R.string.title_gambar_tidak_boleh_kosong));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        binding = ActivityFingerprintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        messageDialog = new MessageDialog();

        isBreak = getIntent().getBooleanExtra("isBreak", false);
        // Example: an isFragment extra set to false still makes verified true, while isFragment
        // below stays false.
        verified = getIntent().hasExtra("isFragment");
        isFragment = getIntent().getBooleanExtra("isFragment", false);
        // An unset preference gives the empty string, which is neither the photo nor the liveness
        // method, so the fingerprint or plain-button path follows.
        absenMethod = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_absen_method), "");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(
                isBreak ? R.string.break_in_out : R.string.checkin));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // The full weekday, day, month name and year, in the device's locale.
        binding.txtDates.setText(new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(new Date()));
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // Set once right away, so a time shows before the first tick.
        binding.cronometer.setText(time.format(new Date()));
        // On each tick the chronometer's own elapsed-time text is replaced by the wall-clock time.
        binding.cronometer.setOnChronometerTickListener(c -> c.setText(time.format(new Date())));
        binding.cronometer.start();

        // Both verification layouts stay hidden until askVerification shows one of them.
        binding.mLayoutFinger.setVisibility(View.GONE);
        binding.mLayoutNonFinger.setVisibility(View.GONE);
        binding.mButtonCheckin.setOnClickListener(v -> verify());

        // A break skips the office list because locate does not radius-test breaks.
        if (isBreak) {
            findBreak();
        } else {
            getOffices();
        }
    }

    private RegisterAPIInterface service() {
        // A new client and Retrofit service are built on every call. The connect, read and write
        // timeouts are AppConstants.TIMEOUT_REQUEST seconds each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RegisterAPIInterface.class);
    }

    private String token() {
        // The empty string when no token is stored.
        return PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
    }

    private void loading(boolean show) {
        binding.loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows why nothing was recorded; the screen stays for another try. */
    private void showError(String message) {
        loading(false);
        binding.errorText.setText(message);
        MDToast.makeText(this, message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
    }

    // A check

    /** The company's offices, whose radius the place must be within. */
    private void getOffices() {
        loading(true);
        service().getCompany(token()).enqueue(new Callback<ResponseDataCompany>() {
            @Override
            public void onResponse(Call<ResponseDataCompany> call, Response<ResponseDataCompany> response) {
                // Success needs both an HTTP success and errCode 0.
                if (response.isSuccessful() && response.body().getErrCode() == 0) {
                    // Clearing first keeps a second load from adding duplicate offices.
                    offices.clear();
                    offices.addAll(response.body().getData());
                    // checkIn is chained only after the offices are in, because the radius test in
                    // locate reads them.
                    checkIn();
                } else {
                    showError(getResources().getString(R.string.loading_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseDataCompany> call, Throwable t) {
                showError(getResources().getString(R.string.loading_error));
            }
        });
    }

    /** Is an IN due? Else, after today's IN, an OUT? */
    private void checkIn() {
        // The query map holds only the stored GMT value.
        Map<String, String> gmt = gmt();
        service().getDataCheckAbsenINGMT(token(), gmt).enqueue(new Callback<ResponseDataCheckAbsenIN>() {
            @Override
            public void onResponse(Call<ResponseDataCheckAbsenIN> call, Response<ResponseDataCheckAbsenIN> response) {
                if (!response.isSuccessful() || response.body().getErrCode() != 0) {
                    showError(getResources().getString(R.string.failed_checkin));
                    return;
                }
                String result = response.body().getData().getResult();
                // A status equal to the response_success string means an IN is due.
                if (response.body().getData().getStatus().equals(getResources().getString(R.string.response_success))) {
                    inOut = "IN";
                    locate();
                } else if (result.equals("Anda belum Absen OUT kemarin!")) {
                    // Yesterday was left open: close it, or leave it and check in today.
                    loading(false);
                    messageDialog.warningDialogTwoConfirmation(getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.confirmation_out_yesterday_request),
                            getResources().getString(R.string.txt_out), getResources().getString(R.string.txt_in),
                            CheckinActivity.this, new MessageDialog.DialogCallbackTwoConfirm() {
                                @Override
                                public void confirm() {
                                    // Closes yesterday: OUT with isYesterday set, so post uses the
                                    // endpoints that take the extra "true" part.
                                    inOut = "OUT";
                                    isYesterday = true;
                                    locate();
                                }

                                @Override
                                public void cancel() {
                                    // Leaves yesterday open and checks in for today. isYesterday
                                    // stays false.
                                    inOut = "IN";
                                    locate();
                                }
                            });
                } else {
                    // Any other result, including today's IN already being done, goes on to ask
                    // whether an OUT is due.
                    checkOut();
                }
            }

            @Override
            public void onFailure(Call<ResponseDataCheckAbsenIN> call, Throwable t) {
                showError(getResources().getString(R.string.failed_checkin));
            }
        });
    }

    private void checkOut() {
        service().getDataCheckAbsenOUTGMT(token(), gmt()).enqueue(new Callback<ResponseDataCheckAbsenIN>() {
            @Override
            public void onResponse(Call<ResponseDataCheckAbsenIN> call, Response<ResponseDataCheckAbsenIN> response) {
                if (!response.isSuccessful() || response.body().getErrCode() != 0) {
                    showError(getResources().getString(R.string.failed_checkin));
                } else if (response.body().getData().getStatus().equals(getResources().getString(R.string.response_success))) {
                    inOut = "OUT";
                    locate();
                } else {
                    // Otherwise the server's own result text is shown as it is, and nothing is
                    // posted.
                    showError(response.body().getData().getResult());
                }
            }

            @Override
            public void onFailure(Call<ResponseDataCheckAbsenIN> call, Throwable t) {
                showError(getResources().getString(R.string.failed_checkin));
            }
        });
    }

    /**
     * Reads pref_gmt, which is empty when unset. post sends the same value again as a text part.
     */
    private Map<String, String> gmt() {
        Map<String, String> map = new HashMap<>();
        map.put("GMT", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_gmt), ""));
        return map;
    }

    /**
     * The device's last location. A fix flagged "mockLocation" in its extras is refused, as the
     * other location screens do; a check must also be near an office.
     */
    private void locate() {
        loading(true);
        // Either the fine or the coarse permission is enough. No permission is requested here;
        // without one, only the error is shown.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showError(getResources().getString(R.string.title_gagal_mendapatkan_lokasi));
            return;
        }
        // getLastLocation returns the cached fix, which can be null when the device has none; that
        // case is handled below.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, found -> {
                    if (found == null) {
                        showError(getResources().getString(R.string.title_gagal_mendapatkan_lokasi));
                        return;
                    }
                    Bundle extras = found.getExtras();
                    // A fix marked as mock is refused unless AppConstants.AllowMock is set.
                    if (extras != null && extras.getBoolean("mockLocation", false) && !AppConstants.AllowMock) {
                        showError(getResources().getString(R.string.title_matikan_mock_lokasi));
                        return;
                    }
                    if (!isBreak && !insideRadius(found)) {
                        showError(getResources().getString(R.string.title_jarak_terlalu_jauh));
                        return;
                    }
                    location = found;
                    loading(false);
                    // Breaks and already-verified users post at once. Everyone else must first
                    // pass the verification shown by askVerification.
                    if (isBreak || verified) {
                        post();
                    } else {
                        askVerification();
                    }
                })
                .addOnFailureListener(this, e -> showError(getResources().getString(R.string.title_gagal_mendapatkan_lokasi)));
    }

    /** Within the radius (metres; 100 when the office sets none) of at least one office. */
    private boolean insideRadius(Location here) {
        // Example: an office with no radius gets 100 m. A fix 85.3 m away passes; one 120 m away
        // moves on to the next office.
        for (DataCompany office : offices) {
            try {
                // The provider name is irrelevant; the Location object only carries coordinates
                // for distanceTo.
                Location place = new Location("");
                place.setLatitude(Double.parseDouble(office.getLatitude()));
                place.setLongitude(Double.parseDouble(office.getLongitude()));
                int radius = office.getRadius() != null ? office.getRadius() : 100;
                if (here.distanceTo(place) <= radius) {
                    return true;
                }
            } catch (Exception e) {
                // An office without coordinates can't be reached.
            }
        }
        // Also reached when the list is empty or no office has parsable coordinates.
        return false;
    }

    /**
     * Photo and liveness users confirm with the button; the others put their finger on the
     * sensor, or confirm with the button where the device has none.
     */
    private void askVerification() {
        // Clears any error left by an earlier step.
        binding.errorText.setText("");
        // The fingerprint path is taken only when the method is neither photo nor liveness and the
        // device passes hasFingerprint.
        if (!isPhotoMethod() && !absenMethod.equals("liveness") && hasFingerprint()) {
            binding.mLayoutFinger.setVisibility(View.VISIBLE);
            FingerprintManager manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            fingerprintHandler = new FingerprintHandler(this);
            fingerprintHandler.startAuth(manager, null, true, offices);
        } else {
            // Otherwise the non-finger layout is shown, and the check-in button leads to verify.
            binding.mLayoutNonFinger.setVisibility(View.VISIBLE);
        }
    }

    private boolean isPhotoMethod() {
        // Both spellings select the camera path.
        return absenMethod.equals("foto") || absenMethod.equals("photo");
    }

    private boolean hasFingerprint() {
        // Without the USE_FINGERPRINT permission, the device counts as having no sensor.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        // The manager can be null where the system has no fingerprint service. Besides hardware,
        // at least one finger must be enrolled.
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /** The check-in button: the picture the method needs, or none. */
    private void verify() {
        if (isPhotoMethod()) {
            // The picture comes back in the takePicture callback, which posts.
            takePicture.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } else if (absenMethod.equals("liveness")) {
            liveness.launch(new Intent(this, LivenessDetectionActivity.class));
        } else {
            // Methods without a picture post straight away, using whatever photo already holds.
            post();
        }
    }

    private File save(Bitmap picture) {
        // The current milliseconds in the name give each capture its own file in the cache
        // directory.
        File file = new File(getCacheDir(), "attendance_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            // A null result makes the takePicture callback show the empty-picture error.
            return null;
        }
    }

    private RequestBody text(String value) {
        // A null value becomes an empty part, so every text part is always sent.
        return RequestBody.create(MediaType.parse("text/plain"), value != null ? value : "");
    }

    private String address() {
        try {
            // Asks the geocoder for at most one address for the stored coordinates and keeps its
            // first line.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // No geocoder answer: the place goes by its coordinates alone.
        }
        // The empty string covers no result, a null line and any geocoder exception.
        return "";
    }

    /** Sends the check (or the break) with the place and, for the picture methods, the picture. */
    private void post() {
        loading(true);
        // Coordinates go as decimal strings from Double.toString, for example 106.8456 becomes
        // "106.8456".
        RequestBody longitude = text(Double.toString(location.getLongitude()));
        RequestBody latitude = text(Double.toString(location.getLatitude()));
        RequestBody address = text(address());
        RequestBody gmt = text(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_gmt), ""));
        // The multipart field is named "Image" and carries the photo's own file name. It is null
        // when there is no photo.
        MultipartBody.Part image = photo == null ? null : MultipartBody.Part.createFormData("Image", photo.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), photo));
        if (isBreak) {
            // A break sends startEnd, decided by findBreak, in place of inOut.
            service().PostBreak(token(), longitude, latitude, text(startEnd), address, gmt, image).enqueue(new Callback<ResponseBreakPost>() {
                @Override
                public void onResponse(Call<ResponseBreakPost> call, Response<ResponseBreakPost> response) {
                    if (response.isSuccessful() && response.body().getErrCode() == 0) {
                        // For a break, the server's message is shown as the success text.
                        done(response.body().getErrMessage());
                    } else {
                        // An HTTP failure shows the generic loading error. An HTTP success with a
                        // non-zero errCode shows the server's message.
                        showError(response.isSuccessful() ? response.body().getErrMessage() : getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBreakPost> call, Throwable t) {
                    showError(getResources().getString(R.string.loading_error));
                }
            });
            return;
        }
        RegisterAPIInterface service = service();
        Call<ResponseCheckIn> call;
        // Closing yesterday uses the endpoints that take an extra "true" part. The method then
        // picks among the photo, liveness and biometric endpoints.
        if (isYesterday) {
            call = isPhotoMethod()
                    ? service.mPostAttendancesInOutDateWorkingPatternPhoto(token(), longitude, latitude, text(inOut), address, text("true"), gmt, image)
                    : absenMethod.equals("liveness")
                    ? service.PostAttendancePhotoLiveness(token(), longitude, latitude, text(inOut), address, text("true"), gmt, image)
                    : service.mPostAttendancesInOutDateWorkingPatternBiometric(token(), longitude, latitude, text(inOut), address, text("true"), gmt, image);
        } else {
            // A normal check uses the same three-way choice, without the extra part.
            call = isPhotoMethod()
                    ? service.mPostAttendancesInOutWorkingPatternPhoto(token(), longitude, latitude, text(inOut), address, gmt, image)
                    : absenMethod.equals("liveness")
                    ? service.PostAttendancePhotoLiveness(token(), longitude, latitude, text(inOut), address, gmt, image)
                    : service.mPostAttendancesInOutWorkingPatternBiometric(token(), longitude, latitude, text(inOut), address, gmt, image);
        }
        call.enqueue(new Callback<ResponseCheckIn>() {
            @Override
            public void onResponse(Call<ResponseCheckIn> call, Response<ResponseCheckIn> response) {
                if (response.isSuccessful() && response.body().getErrCode() == 0) {
                    done(getResources().getString(R.string.absen_success));
                } else {
                    // Same split as for breaks: the server's message when the HTTP call succeeded,
                    // otherwise the generic failure.
                    showError(response.isSuccessful() ? response.body().getErrMessage() : getResources().getString(R.string.failed_checkin));
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckIn> call, Throwable t) {
                showError(getResources().getString(R.string.failed_checkin));
            }
        });
    }

    /** Recorded: back to the home screen, which shows the new times. */
    private void done(String message) {
        loading(false);
        MDToast.makeText(this, message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
        // Only the instance opened with isFragment true starts the home screen again.
        if (isFragment) {
            // The fingerprint match closed the screen that asked for it; the home screen comes back.
            Intent home = new Intent(this, HomeActivity.class);
            // CLEAR_TOP removes the activities above an existing HomeActivity in the task; if
            // there is none, a new one is started.
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        // This screen always closes after a recorded action.
        finish();
    }

    // A break

    /** A break is ended when today's latest one is a START, else started. */
    private void findBreak() {
        loading(true);
        // Locale.US keeps the digits ASCII whatever the device language is, because the server
        // receives this as a date string.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Map<String, String> map = new HashMap<>();
        // Page one with size one, so only the first entry of today is looked at.
        map.put("page", "1");
        map.put("size", "1");
        map.put("start", today);
        map.put("end", today);
        map.put("Grab", "self");
        service().getBreakKu(token(), map).enqueue(new Callback<FetchListDataBreakKu>() {
            @Override
            public void onResponse(Call<FetchListDataBreakKu> call, Response<FetchListDataBreakKu> response) {
                if (response.isSuccessful() && response.body().getErrCode() == 0) {
                    // Example: no entries gives START; a first entry whose inOut is "start", in
                    // any case, gives END.
                    boolean open = !response.body().getData().getData().isEmpty()
                            && "START".equalsIgnoreCase(response.body().getData().getData().get(0).getInOut());
                    startEnd = open ? "END" : "START";
                    binding.desc.setText(getResources().getString(open ? R.string.title_break_end : R.string.title_break_start));
                    // locate runs only after startEnd is set, because post sends it.
                    locate();
                } else {
                    showError(getResources().getString(R.string.loading_error));
                }
            }

            @Override
            public void onFailure(Call<FetchListDataBreakKu> call, Throwable t) {
                showError(getResources().getString(R.string.loading_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (fingerprintHandler != null) {
            // Stops any fingerprint listening left running when the screen goes away.
            fingerprintHandler.stopFingerAuth();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language is read through newBase. An unset preference falls
        // back to "en".
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("")) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }
}
