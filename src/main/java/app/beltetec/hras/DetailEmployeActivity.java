/*
 * Shows one employee's details in ten swipeable tabs and lets the user share that employee's
 * record as formatted text, with a photo when one exists. onCreate parses the employee passed as
 * JSON, writes a few of its fields to the default shared preferences and sets up the tab pager.
 * Separately, onResume handles launches from a shared link: it decrypts the id in the link's query
 * and stores it under pref_employeeid_view. The share menu item calls loadApi, which fetches the
 * record for that stored id. handleMenuShare then turns the first result into text through
 * buildShareText and, if a photo path is present, into a JPEG file through getLocalBitmapUri. The
 * language is applied in attachBaseContext and again in onCreate and onResume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CertificateEmployeFragment;
import app.beltetec.hras.fragment.EducationEmployeFragment;
import app.beltetec.hras.fragment.EmployeeDetailTrackRecordFragment;
import app.beltetec.hras.fragment.JobEmployeFragment;
import app.beltetec.hras.fragment.OrganizationEmployeFragment;
import app.beltetec.hras.fragment.OrganizationFragment;
import app.beltetec.hras.fragment.ProfilFragmentActivity;
import app.beltetec.hras.fragment.RelativeEmployeeFragment;
import app.beltetec.hras.fragment.RuleEmployeFragment;
import app.beltetec.hras.fragment.SummaryFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.DataItemEmployeeShare;
import app.beltetec.hras.model.ResponseDetailEmployeeShare;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.UrlShare;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hosts the employee tabs and the share flow, and registers itself as the AppBarLayout offset
 * listener in onCreate.
 */
public class DetailEmployeActivity extends AppCompatActivity implements
        AppBarLayout.OnOffsetChangedListener {


    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private boolean mIsAvatarShown = true;
    /**
     * Set from the app bar's total scroll range in onCreate.
     */
    private int mMaxScrollSize;
    private ImageView mProfileImage;
    /**
     * Employee parsed from the "detail" intent extra and handed to TabsAdapter. It is null when
     * that extra is absent, because Gson returns null for null JSON input.
     */
    DataEmployee dataEmploye;
    /**
     * Progress dialog built once in onCreate. loadApi shows it, and each response, failure and
     * exception path dismisses it.
     */
    SweetAlertDialog loading;
    /**
     * Most recent share intent, rebuilt on each share either in handleMenuShare or in the Picasso
     * callback.
     */
    private Intent shareIntent;
    /**
     * Holds the last text built by buildShareText, which both assigns and returns it.
     */
    private String shareValue;
    /**
     * Strong reference to the pending Picasso target. Picasso keeps only a weak reference to a
     * Target, so without this field the anonymous callback could be collected before the image
     * arrives, and no share sheet would open.
     */
    private Target shareTarget;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the pref_onbackpress_filter value on leaving. The Up button in
        // onOptionsItemSelected does the same, so both exits leave the same stored state.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-applies the chosen language before inflating, so the layout and the strings read
        // below use it.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_detail_employe);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // Makes the action bar title bold: the StyleSpan covers the whole string, from index 0 to
        // its length.
        SpannableStringBuilder spannableTitle =
                new SpannableStringBuilder(getResources().getString(R.string.detail_employe));
        spannableTitle.setSpan(
                new StyleSpan(Typeface.BOLD),
                0, //Start
                spannableTitle.length(), //End
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //Bold
        getSupportActionBar().setTitle(spannableTitle);

        // Replaces the default Up indicator with ic_back_white. Pressing it reaches the
        // android.R.id.home case in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

        }



        TabLayout tabLayout = findViewById(R.id.materialup_tabs);
        ViewPager viewPager = findViewById(R.id.materialup_viewpager);
        AppBarLayout appbarLayout = findViewById(R.id.materialup_appbar);

        mProfileImage = findViewById(R.id.profile_image);


        Gson gson = new Gson();
        // The employee arrives as a JSON string in the "detail" extra and is parsed into
        // DataEmployee. start() sends no such extra.
        dataEmploye = gson.fromJson(getIntent().getStringExtra("detail"), DataEmployee.class);

        // Stores the employee's id, first name and last name under the pref_attendance_* keys. If
        // dataEmploye is null, the first getter throws and the empty catch skips the whole write,
        // leaving any earlier values in place.
        try {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putString(getResources().getString(R.string.pref_attendance_id), String.valueOf(dataEmploye.getEmployeeID()))
                    .putString(getResources().getString(R.string.pref_attendance_firstname), dataEmploye.getFirstName())
                    .putString(getResources().getString(R.string.pref_attendance_lastname), dataEmploye.getLastName())
                    .apply();
        } catch (Exception e) {

        }

        // Made non-cancelable so the user cannot dismiss it while a share request is running. Its
        // bar color and title come from resources.
        loading = (new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE));
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(this.getResources().getString(R.string.loading));
        loading.setCancelable(false);


        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();
        // Pages come from TabsAdapter. setupWithViewPager then creates one tab per page, titled
        // through getPageTitle.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), dataEmploye, this));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Opens this screen with a bare intent that has no "detail" extra and no data URI. As a
     * result, onCreate sees a null employee and onResume returns early.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DetailEmployeActivity.class);
        context.startActivity(starter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item triggers the network lookup. The Up button clears the filter preference
        // and closes the screen, matching onBackPressed.
        switch (item.getItemId()) {
            case R.id.action_sharing:
                loadApi();
                return true;
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sharing, menu);

        // findItem returns null if menu_sharing lacks action_sharing. In that case the catch only
        // prints the trace and the menu is still returned.
        try {
            MenuItem menuItem = menu.findItem(R.id.action_sharing);
            menuItem.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Fetches share data for the employee whose id is stored under pref_employeeid_view, sending
     * the stored token with it. Each call builds a new OkHttp client, with connect, read and write
     * timeouts of AppConstants.TIMEOUT_REQUEST seconds, and a Gson-backed Retrofit instance. The
     * request runs asynchronously, and Retrofit delivers its callback on the Android main thread,
     * which lets it show toasts and start activities.
     */
    private void loadApi() {
        loading.show();
        try {
            // Both values default to an empty string when not yet stored. onResume sets
            // pref_employeeid_view when the screen is opened from a shared link.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String employeeid_view = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid_view), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailEmployeeShare> call = apiService.getEmployeeIDShare(token, employeeid_view);
            call.enqueue(new Callback<ResponseDetailEmployeeShare>() {
                @Override
                public void onResponse(Call<ResponseDetailEmployeeShare> call, Response<ResponseDetailEmployeeShare> response) {
                    // Only the first item of data is used. Its isAllow flag decides the outcome:
                    // true or null proceeds to sharing, and false shows the no-access warning. An
                    // empty list shows the loading error instead.
                    if (response.isSuccessful()) {
                        loading.dismiss();

                        if (response.body().getData().size() > 0) {
                            if (response.body().getData().get(0).getIsAllow() != null) {
                                if (response.body().getData().get(0).getIsAllow()) {
                                    handleMenuShare(response.body().getData().get(0));
                                } else {
                                    MDToast.makeText(DetailEmployeActivity.this, getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }else{
                                handleMenuShare(response.body().getData().get(0));
                            }
                        } else {
                            MDToast.makeText(DetailEmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        // Any non-2xx response shows the generic loading error; the inner try and
                        // its catch show the same toast.
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailEmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                            MDToast.makeText(DetailEmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailEmployeeShare> call, Throwable t) {
                    // A network or conversion failure gets the same handling as a non-2xx
                    // response.
                    loading.dismiss();
                    MDToast.makeText(DetailEmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            // Errors thrown while building the client or the request land here, so the dialog is
            // still dismissed.
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Chooses between a text-only share and an image share based on the profile's photo path. The
     * text-only path runs when the path is null, equals base_url, or is empty. Otherwise the photo
     * is downloaded from base_url plus the path and shared as a JPEG together with the text. Every
     * share text starts with the title_employee_detail_eats heading wrapped in "*<< >>*".
     * Exceptions, such as a null profile, are only logged under "ErrorShare".
     */
    private void handleMenuShare(final DataItemEmployeeShare data) {
        try {
            // Example: with base_url B, a photoUrl equal to B goes to the outer else branch, while
            // a path such as "img/a.jpg" is loaded from B followed by "img/a.jpg".
            if (data.getProfile().getPhotoUrl() != null
                    && !data.getProfile().getPhotoUrl().equals(getResources().getString(R.string.base_url))) {

                // An empty path gives the same text-only share as the outer else branch, with a
                // toast saying no image is available.
                if (data.getProfile().getPhotoUrl().isEmpty()) {
                    final String shareText = buildShareText(data);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("text/plain");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "*<< " + getResources().getString(R.string.title_employee_detail_eats) + " >>* \n\n" + shareText);
                    startActivity(Intent.createChooser(shareIntent, "Kirim ke"));
                } else {
                    // Assigning the target to shareTarget inside the call keeps it referenced
                    // until Picasso calls back.
                    Picasso.with(DetailEmployeActivity.this)
                            .load(getResources().getString(R.string.base_url) + data.getProfile().getPhotoUrl())
                            .into(shareTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                    final String shareText = buildShareText(data);
                                    shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "*<< " + getResources().getString(R.string.title_employee_detail_eats) + " >>* \n\n" + shareText);
                                    shareIntent.setType("image/jpeg");
                                    startActivity(Intent.createChooser(shareIntent, "Kirim ke"));
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                    Snackbar.make(getWindow().getDecorView(), getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                }
                            });
                }
            } else {
                // Reached when the photo path is null or equals base_url.
                final String shareText = buildShareText(data);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("text/plain");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "*<< " + getResources().getString(R.string.title_employee_detail_eats) + " >>* \n\n" + shareText);
                startActivity(Intent.createChooser(shareIntent, "Kirim ke"));
            }
        } catch (Exception e) {
            Log.e("ErrorShare", "handleMenuShare: " + e.toString());
        }
    }


    /**
     * Writes the bitmap as a JPEG at quality 90 into the app's external Pictures directory and
     * returns a FileProvider content URI for it. The file is named share_image_ plus the current
     * time in milliseconds, so each share gets a new file. Returns null if writing fails with an
     * IOException.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        // The authority is the package name twice, joined by a dot. For package app.beltetec.hras
        // it is "app.beltetec.hras.app.beltetec.hras". A FileProvider must be declared with
        // exactly this authority, or getUriForFile throws.
        String authority = "." + getPackageName();
        Uri bmpUri = null;
        try {
            File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpeg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + authority, file);
        } catch (IOException e) {
            Log.e("ErrorShare", "getLocalBitmapUri: " + e.toString());
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Builds the plain-text employee record that handleMenuShare shares. Labels come from string
     * resources, upper-cased and wrapped in asterisks as "*LABEL* : value". Profile fields come
     * first, followed by sections for relatives, organisations, employment, education and
     * certificates, each under a "*<< TITLE >>*" heading. It ends with two links, one per
     * platform, each ending in the encrypted employee id.
     */
    private String buildShareText(DataItemEmployeeShare data) {

        // NOTE
        String noteText;
        // A null note becomes an empty string, so "null" is not printed after the note label.
        if (data.getProfile().getNote() == null) {
            noteText = "";
        } else {
            noteText = data.getProfile().getNote();
        }

        //link share
        String employeeID = String.valueOf(data.getProfile().getEmployeeID());
        // If encryption fails, encrypted stays empty, a toast reports it, and both links end
        // without an id.
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(employeeID);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link), Toast.LENGTH_LONG).show();
        }

        //DATE OF BIRTH
        String dob = "";
        // Each date is parsed from "yyyy-MM-dd'T'HH:mm:ss" and reformatted as "dd MMMM yyyy", with
        // the month name in the default locale. For example, "1990-05-17T08:00:00" becomes "17 May
        // 1990" in English. A null date becomes the string "null" through String.valueOf, fails to
        // parse and leaves the field empty.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d = inputFormat.parse(String.valueOf(data.getProfile().getDob()));
            // Convert into another dateformat
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
            dob = outputFormat.format(d);
        } catch (Exception e) {
            Log.d("Error date = ", e.toString());
        }

        //GABUNG KANTOR
        String datejoin = "";
        // Join date, with the same conversion and empty fallback as the birth date.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d = inputFormat.parse(String.valueOf(data.getProfile().getJoinDate()));
            // Convert into another dateformat
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
            datejoin = outputFormat.format(d);
        } catch (Exception e) {
            Log.d("Error date = ", e.toString());
        }

        //KONTRAK BERAKHIR
        String contract = "";
        // Contract end date, with the same conversion and empty fallback.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d = inputFormat.parse(String.valueOf(data.getProfile().getContractExpiredDate()));
            // Convert into another dateformat
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
            contract = outputFormat.format(d);
        } catch (Exception e) {
            Log.d("Error date = ", e.toString());
        }

        //KERABAT
        String relative = "";
        // Each relative adds five labelled lines and a trailing newline, and the age is followed
        // by a fixed " Tahun" suffix. An empty list yields a single title_tidak_ada_data line
        // instead.
        if (data.getRelative().size() > 0) {
            for (int i = 0; i < data.getRelative().size(); i++) {
                relative = relative + "\n*" + getResources().getString(R.string.txt_relation).toUpperCase()
                        + "* : " + data.getRelative().get(i).getRelation()
                        + "\n*" + getResources().getString(R.string.nama).toUpperCase()
                        + "* : " + data.getRelative().get(i).getName()
                        + "\n*" + getResources().getString(R.string.title_umur).toUpperCase()
                        + "* : " + data.getRelative().get(i).getAge() + " Tahun"
                        + "\n*" + getResources().getString(R.string.title_jenis_kelamin).toUpperCase()
                        + "* : " + data.getRelative().get(i).getGender()
                        + "\n*" + getResources().getString(R.string.title_pekerjaan).toUpperCase()
                        + "* : " + data.getRelative().get(i).getJob() + "\n";
            }
        } else {
            relative = "\n*" + getResources().getString(R.string.title_tidak_ada_data) + "*";
        }


        //ORGANISASI
        String organisasi = "";
        if (data.getOrganization().size() > 0) {
            for (int i = 0; i < data.getOrganization().size(); i++) {
                String startDateOrganisasi = "";
                String endDateOrganisasi = "";

                // Both dates are parsed before either is assigned, so if either fails to parse,
                // both stay empty for that entry.
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Date dateOrgStart = inputFormat.parse(data.getOrganization().get(i).getDateStart());
                    Date dateOrgEnd = inputFormat.parse(data.getOrganization().get(i).getDateEnd());
                    // Convert into another dateformat
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
                    startDateOrganisasi = outputFormat.format(dateOrgStart);
                    endDateOrganisasi = outputFormat.format(dateOrgEnd);

                } catch (Exception e) {
                    Log.d("Error = ", e.toString());
                }

                // Organisation entry: name plus start and end dates.
                organisasi = organisasi + "\n*" + getResources().getString(R.string.nama).toUpperCase()
                        + "* : " + data.getOrganization().get(i).getName()
                        + "\n*" + getResources().getString(R.string.txt_start_date).toUpperCase()
                        + "* : " + startDateOrganisasi
                        + "\n*" + getResources().getString(R.string.txt_end_date).toUpperCase()
                        + "* : " + endDateOrganisasi + "\n";
            }
        } else {
            organisasi = "\n*" + getResources().getString(R.string.title_tidak_ada_data) + "*";
        }

        //EMPLOYMENT
        String employment = "";
        // Employment entries also carry the position under the title_jabatan label, and the
        // company is printed under the nama label.
        if (data.getEmployment().size() > 0) {
            for (int i = 0; i < data.getEmployment().size(); i++) {
                String startDateemployment = "";
                String endDateemployment = "";

                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Date dateempStart = inputFormat.parse(data.getEmployment().get(i).getDateStart());
                    Date dateempEnd = inputFormat.parse(data.getEmployment().get(i).getDateEnd());
                    // Convert into another dateformat
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
                    startDateemployment = outputFormat.format(dateempStart);
                    endDateemployment = outputFormat.format(dateempEnd);

                } catch (Exception e) {
                    Log.d("Error = ", e.toString());
                }

                employment = employment + "\n*" + getResources().getString(R.string.nama).toUpperCase()
                        + "* : " + data.getEmployment().get(i).getCompany()
                        + "\n*" + getResources().getString(R.string.title_jabatan).toUpperCase()
                        + "* : " + data.getEmployment().get(i).getPosition()
                        + "\n*" + getResources().getString(R.string.txt_start_date).toUpperCase()
                        + "* : " + startDateemployment
                        + "\n*" + getResources().getString(R.string.txt_end_date).toUpperCase()
                        + "* : " + endDateemployment + "\n";
            }
        } else {
            employment = "\n*" + getResources().getString(R.string.title_tidak_ada_data) + "*";
        }

        //EDUCATION
        String education = "";
        if (data.getEducation().size() > 0) {
            for (int i = 0; i < data.getEducation().size(); i++) {
                String startDateeducation = "";
                String endDateeducation = "";

                // The dates and institute name come through getC(), and the level name through
                // getM(). If either date fails to parse, both stay empty, as in the sections
                // above.
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Date dateEduStart = inputFormat.parse(data.getEducation().get(i).getC().getDateStart());
                    Date dateEduEnd = inputFormat.parse(data.getEducation().get(i).getC().getDateEnd());
                    // Convert into another dateformat
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
                    startDateeducation = outputFormat.format(dateEduStart);
                    endDateeducation = outputFormat.format(dateEduEnd);

                } catch (Exception e) {
                    Log.d("Error = ", e.toString());
                }

                education = education + "\n*" + getResources().getString(R.string.nama).toUpperCase()
                        + "* : " + data.getEducation().get(i).getC().getInstituteName()
                        + "\n*" + getResources().getString(R.string.title_tingkat).toUpperCase()
                        + "* : " + data.getEducation().get(i).getM().getName()
                        + "\n*" + getResources().getString(R.string.txt_start_date).toUpperCase()
                        + "* : " + startDateeducation
                        + "\n*" + getResources().getString(R.string.txt_end_date).toUpperCase()
                        + "* : " + endDateeducation + "\n";
            }
        } else {
            education = "\n*" + getResources().getString(R.string.title_tidak_ada_data) + "*";
        }

        //CERTIFICATE
        String certificate = "";
        // Certificates use getDateFrom and getDateTo and show only the name and the two dates.
        if (data.getCertificate().size() > 0) {
            for (int i = 0; i < data.getCertificate().size(); i++) {
                String startDateCertificate = "";
                String endDateCertificate = "";

                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Date dateCerStart = inputFormat.parse(data.getCertificate().get(i).getDateFrom());
                    Date dateCerEnd = inputFormat.parse(data.getCertificate().get(i).getDateTo());
                    // Convert into another dateformat
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
                    startDateCertificate = outputFormat.format(dateCerStart);
                    endDateCertificate = outputFormat.format(dateCerEnd);

                } catch (Exception e) {
                    Log.d("Error = ", e.toString());
                }

                certificate = certificate + "\n*" + getResources().getString(R.string.nama).toUpperCase()
                        + "* : " + data.getCertificate().get(i).getName()
                        + "\n*" + getResources().getString(R.string.txt_start_date).toUpperCase()
                        + "* : " + startDateCertificate
                        + "\n*" + getResources().getString(R.string.txt_end_date).toUpperCase()
                        + "* : " + endDateCertificate + "\n";
            }
        } else {
            certificate = "\n*" + getResources().getString(R.string.title_tidak_ada_data) + "*";
        }

        // Profile block first, then the five sections in fixed order. Jabatan, organisation and
        // company are read from the item itself, not from its profile. Each link line appends
        // encrypted directly to its UrlShare prefix.
        shareValue = "*" + getResources().getString(R.string.title_id_pegawai).toUpperCase()
                + "* : " + String.valueOf(data.getProfile().getEmployeeID())
                + "\n*" + getResources().getString(R.string.txt_nik).toUpperCase()
                + "* : " + data.getProfile().getNik()
                + "\n*" + getResources().getString(R.string.nama).toUpperCase()
                + "* : " + data.getProfile().getFirstName() + " " + data.getProfile().getLastName()
                + "\n*" + getResources().getString(R.string.title_jabatan).toUpperCase()
                + "* : " + data.getJabatan()
                + "\n*" + getResources().getString(R.string.title_organisasi).toUpperCase()
                + "* : " + data.getOrganisasi()
                + "\n*" + getResources().getString(R.string.title_perusahaan).toUpperCase()
                + "* : " + data.getCompany()
                + "\n*" + getResources().getString(R.string.title_jenis_kelamin).toUpperCase()
                + "* : " + data.getProfile().getGender()
                + "\n*" + getResources().getString(R.string.title_email).toUpperCase()
                + "* : " + data.getProfile().getEmail()
                + "\n*" + getResources().getString(R.string.title_telepon).toUpperCase()
                + "* : " + data.getProfile().getPhone()
                + "\n*" + getResources().getString(R.string.title_alamat).toUpperCase()
                + "* : " + data.getProfile().getAddress()
                + "\n*" + getResources().getString(R.string.title_dob).toUpperCase()
                + "* : " + dob
                + "\n*" + getResources().getString(R.string.title_tgl_bergabung).toUpperCase()
                + "* : " + datejoin
                + "\n*" + getResources().getString(R.string.title_kontrak_berakhir).toUpperCase()
                + "* : " + contract
                + "\n*" + getResources().getString(R.string.title_catatan).toUpperCase()
                + "* : " + noteText
                + "\n\n\n*<< " + getResources().getString(R.string.txt_relation).toUpperCase() + " >>*"
                + relative
                + "\n\n*<< " + getResources().getString(R.string.title_pengalaman_organisasi).toUpperCase() + " >>*"
                + organisasi
                + "\n\n*<< " + getResources().getString(R.string.title_pekerjaan).toUpperCase() + " >>*"
                + employment
                + "\n\n*<< " + getResources().getString(R.string.title_pendidikan).toUpperCase() + " >>*"
                + education
                + "\n\n*<< " + getResources().getString(R.string.title_sertifikat).toUpperCase() + " >>*"
                + certificate
                + "\n\nIOS\n"
                + UrlShare.urlShareEmployeeIphone(this) + encrypted
                + "\n\nAndroid\n"
                + UrlShare.urlShareEmployee(this) + encrypted + "\n";

        return shareValue;
    }

    /**
     * Handles launches from a shared link, and runs on every resume. With no data URI, as in a
     * normal launch, it returns right away. A URI containing the Android share prefix has its "id"
     * query parameter decrypted and parsed as an int. The result is stored under
     * pref_employeeid_view, which loadApi reads, with pref_dayoff_flag set to "1". Any other URI,
     * an id that cannot be decrypted or a non-numeric result shows the invalid-link toast and
     * finishes.
     */
    @Override
    public void onResume() {
        MyContextWrapper.refreshBahasa(this);
        try {
            super.onResume();
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            if (data.toString().contains(UrlShare.urlShareEmployee(this))) {
                final String idParam = data.getQueryParameter("id");
                // getQueryParameter decodes '+' as a space, so spaces are turned back into '+'
                // before decrypting. A missing id leaves idParam null, and the replace then throws
                // into the outer catch, which only prints the trace.
                String change = idParam.replace(" ", "+");
                String decrypted = "";
                try {
                    decrypted = AESUtils.decrypt(change);
                    Log.d("TEST", "decrypted:" + decrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                try {
                    int id = Integer.parseInt(decrypted);
                    String userName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_nama), "");
                    // With no stored user name, the user is sent to LoginActivity in a fresh task.
                    // The method does not return here, so the id below is still stored.
                    if (userName.isEmpty()) {
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                    if (!idParam.equals("")) {
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                                .putString(getResources().getString(R.string.pref_employeeid_view), String.valueOf(id))
                                .apply();
                    }
                } catch (Exception e) {
                    // Reached when Integer.parseInt gets non-numeric plaintext.
                    try {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                        finish();
                    } catch (Exception az) {
                        az.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }


    private static class TabsAdapter extends FragmentPagerAdapter {

        /**
         * Must match the cases in getItem and getPageTitle, which cover positions 0 to 9.
         */
        private static final int TAB_COUNT = 10;

        private Context context;

        private DataEmployee data;

        /**
         * Keeps the employee and the context. The employee is not passed to the pages, since each
         * fragment is built by a no-argument newInstance.
         */
        TabsAdapter(FragmentManager fm, DataEmployee data, Context context) {
            super(fm);
            this.data = data;
            this.context = context;
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager does not already hold the
         * fragment for a position. Positions beyond 9 fall back to FakePageFragment, but TAB_COUNT
         * keeps the pager from requesting them.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return ProfilFragmentActivity.newInstance();
                case 1:
                    return SummaryFragment.newInstance();
                case 2:
                    return OrganizationFragment.newInstance();
                case 3:
                    return RuleEmployeFragment.newInstance();
                case 4:
                    return RelativeEmployeeFragment.newInstance();
                case 5:
                    return OrganizationEmployeFragment.newInstance();
                case 6:
                    return JobEmployeFragment.newInstance();
                case 7:
                    return EducationEmployeFragment.newInstance();
                case 8:
                    return CertificateEmployeFragment.newInstance();
                case 9:
                    return EmployeeDetailTrackRecordFragment.newInstance();
            }
            return FakePageFragment.newInstance();
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each line keeps the previous title unless the position matches, so only one line
            // sets it; for example, position 4 gives title_kerabat. Any position outside 0 to 9
            // returns an empty string.
            String tabTitle = "";
            tabTitle = position == 0 ? context.getResources().getString(R.string.title_profil) : tabTitle;
            tabTitle = position == 1 ? context.getResources().getString(R.string.title_ringkasan) : tabTitle;
            tabTitle = position == 2 ? context.getResources().getString(R.string.title_perusahaan) : tabTitle;
            tabTitle = position == 3 ? context.getResources().getString(R.string.title_peraturan) : tabTitle;
            tabTitle = position == 4 ? context.getResources().getString(R.string.title_kerabat) : tabTitle;
            tabTitle = position == 5 ? context.getResources().getString(R.string.title_pengalaman_organisasi) : tabTitle;
            tabTitle = position == 6 ? context.getResources().getString(R.string.title_pekerjaan) : tabTitle;
            tabTitle = position == 7 ? context.getResources().getString(R.string.title_pendidikan) : tabTitle;
            tabTitle = position == 8 ? context.getResources().getString(R.string.title_sertifikat) : tabTitle;
            tabTitle = position == 9 ? context.getResources().getString(R.string.title_track_record) : tabTitle;
            return tabTitle;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the stored language before the activity is created, so its
        // resources use that language. An empty stored value falls back to "en", and any other
        // value is passed unchanged to changeLang.
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa), "");
        lang = (lang.equals("")) ? "en" : (lang.equals(null)) ? "en" : lang;
        super.attachBaseContext(MyContextWrapper.changeLang(base, (lang)));
    }
}
