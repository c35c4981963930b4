/*
 * Runs a form screen for filing a "Positif" or "Negatif" ETR entry about an employee, with a
 * free-text note, and posts it to the server. The employee is picked from a search dialog
 * (showListEmployee). Picking sets both the visible name and the hidden ID in mIdEmployee. Any
 * later edit to the name field clears that ID, so a typed name alone is never sent. The submit
 * button runs validationCraeteETR, which calls createETR only when the rating, name, picked ID and
 * note are all present. A reply with errCode 0 shows a success dialog whose action stores a
 * back-navigation flag and finishes the screen.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateETRActivity extends AppCompatActivity {

    private MessageDialog messageDialog;
    private AutoCompleteTextView edtEmployeeName;
    private EditText  edtNote;
    private RadioGroup rgPenilaian;
    private RadioButton rbPositif, rbNegatif;
    private Button btnCreateETR;
    private SweetAlertDialog loading;
    /**
     * Holds the employee rows from the latest search in the picker dialog. It is cleared when the
     * field is tapped and again before each search, and replaced by the server list on success, so
     * it is empty whenever a search fails.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * An empty mIdEmployee means no employee is currently picked. An empty type means neither
     * rating button has been checked yet; once set, type keeps its last value.
     */
    private String mIdEmployee = "", type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_etractivity);
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_buat_etr));
        // Spans the whole title, from 0 to its length, in bold before it is handed to the action
        // bar.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        edtEmployeeName = (AutoCompleteTextView) findViewById(R.id.edtEmployeeName);
        edtNote = (EditText) findViewById(R.id.edtNote);
        rgPenilaian = (RadioGroup)findViewById(R.id.rgPenilaian);
        rbPositif = (RadioButton)findViewById(R.id.rbPositif);
        rbNegatif = (RadioButton)findViewById(R.id.rbNegatif);
        btnCreateETR = (Button) findViewById(R.id.btnCreateETR);

        // The progress dialog is not cancelable, so the user cannot close it while a request runs.
        // Every response, failure and exception path of createETR dismisses it.
        loading = new SweetAlertDialog(CreateETRActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        edtEmployeeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the previous results before the dialog opens, so the empty-list label
                // reflects only the searches run in this dialog.
                dataFetchEmployeeItems.clear();
                showListEmployee();
            }
        });

        edtEmployeeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the name text, whether typed or set in code, drops the picked ID.
                // Submitting a hand-typed name therefore stops at the missing-ID check in
                // validationCraeteETR.
                mIdEmployee = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rbPositif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only swaps the two backgrounds so the chosen option looks selected. The checked
                // state itself is kept by the RadioGroup and read at submit time.
                rbPositif.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbNegatif.setBackgroundResource(R.drawable.square_white_gray);
            }
        });
        rbNegatif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbNegatif.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbPositif.setBackgroundResource(R.drawable.square_white_gray);
            }
        });


        btnCreateETR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validationCraeteETR();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up arrow behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The text of the employee field is cleared here, and with it (through the field's watcher)
     * the picked employee ID.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        edtEmployeeName.setText(null);
    }

    /**
     * Checks run in a fixed order: rating, name, picked ID, then note. Only the first failing
     * check shows its warning toast. For example, a blank name with no picked ID shows only the
     * empty-name warning.
     */
    private void validationCraeteETR(){

        String fullName = edtEmployeeName.getText().toString().trim();
        String note = edtNote.getText().toString().trim();

        // The rating is read from the buttons' checked state, not from the background swaps above.
        if (rbPositif.isChecked()) {
            type = "Positif";
        } else if (rbNegatif.isChecked()) {
            type = "Negatif"; //your radio button value
        }

        if (type.equals("")) {
            MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.title_penilaian_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        if (fullName.isEmpty()){
            MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.title_pegawai_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        if (mIdEmployee.equals("")){
            MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.title_id_pegawai_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        if (note.isEmpty()){
            MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.title_keterangan_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        createETR();
    }

    /**
     * Sends four text/plain parts to postETR: the picked employee ID, the signed-in employee ID
     * read from preferences, the rating and the trimmed note. The stored token is passed as the
     * auth argument. The call is asynchronous, and the loading dialog stays up until a callback or
     * the catch block dismisses it.
     */
    private void createETR(){
        try {
            loading.show();
            // A missing token or employee ID reads as an empty string and is sent as is. Only the
            // form fields are validated before the request.
            String mAuthKey = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String AssignedId = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            RequestBody MIdEmp = RequestBody.create(MediaType.parse("text/plain"), mIdEmployee);
            RequestBody MIdEmpAssign = RequestBody.create(MediaType.parse("text/plain"), AssignedId);
            RequestBody MType = RequestBody.create(MediaType.parse("text/plain"), type);
            RequestBody MNote = RequestBody.create(MediaType.parse("text/plain"), edtNote.getText().toString().trim());

            // A new client is built for each submit, with connect, read and write timeouts all set
            // to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit client = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient)
                    .build();
            RegisterAPIInterface service = client.create(RegisterAPIInterface.class);

            // Retrofit runs the callbacks on the Android main thread, so they can update dialogs
            // and toasts directly.
            Call<ResponseGeneral> call = service.postETR(mAuthKey, MIdEmp, MIdEmpAssign, MType, MNote);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        // An HTTP 2xx reply can still be a failure: only errCode 0 counts as
                        // success.
                        long errCode = response.body().getErrCode();
                        if (errCode == 0) {
                            // The success dialog calls redirected() as its action, so the screen
                            // finishes only after that dialog's callback runs.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateETRActivity.this, () -> redirected());
                        } else if (response.body().getErrMessage() == null || response.body().getErrMessage().equals("")) {
                            MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else if (response.body().getErrMessage() != null || !response.body().getErrMessage().equals("")){
                            // Otherwise the server's own message is shown to the user.
                            MDToast.makeText(CreateETRActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        // A non-2xx HTTP status gets the generic error without reading the body.
                        MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    // Network errors and timeouts land here.
                    MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(CreateETRActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so
     * code in this process that reads the key after finish() already sees
     * AppConstants.FILTER_BACK_FLAG.
     */
    void redirected() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(
                getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();

        finish();
    }

    /**
     * Builds a cancelable, untitled dialog with a search box. Each search replaces the list of
     * tappable employee rows with the server's results. Tapping a row fills the name field, stores
     * that row's ID and closes the dialog. The progress bar and the empty label are set on every
     * outcome of a search.
     */
    private void showListEmployee(){
        final Dialog overlayInfo = new Dialog(this);
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout draw its own shape.
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        LayoutInflater inflate_transaction = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        overlayInfo.setCancelable(true);
        View view = inflate_transaction.inflate(R.layout.dialog_choose_emp, null);

        EditText edtSearch = view.findViewById(R.id.edtSearch);
        Button btnSearch = view.findViewById(R.id.btnSearch);
        TextView txtEmptyList = view.findViewById(R.id.txtEmptyList);
        ProgressBar pbHeaderProgress = view.findViewById(R.id.loadingTemp);
        pbHeaderProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        LinearLayout containerDialogAddress = view.findViewById(R.id.containerCleaner);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    txtEmptyList.setVisibility(View.GONE);
                    pbHeaderProgress.setVisibility(View.VISIBLE);
                    // The list is cleared before the request. On an HTTP error, failure or
                    // exception, the list is therefore empty and the empty label becomes visible.
                    dataFetchEmployeeItems.clear();
                    containerDialogAddress.removeAllViews();

                    Map<String, String> mQueryValues = new HashMap<>();
                    // The query is lowercased and trimmed before sending, so "  Budi " is sent as
                    // q=budi.
                    mQueryValues.put("q", edtSearch.getText().toString().toLowerCase().trim());
                    String mAuthKey = PreferenceManager.getDefaultSharedPreferences(CreateETRActivity.this).getString(getResources().getString(R.string.pref_token), "");

                    // Like createETR, each search builds its own client with the same per-phase
                    // timeouts.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .build();

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    final RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                    Call<ResponseFetchEmployee> call = service.mGetListEmpTrackRecord(mAuthKey, mQueryValues);
                    call.enqueue(new Callback<ResponseFetchEmployee>() {
                        @Override
                        public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                            if (response.isSuccessful()) {
                                // The server's errCode is narrowed to int here, and 0 means
                                // success.
                                int errCode = (int) response.body().getErrCode();// errCode == 0 Sukses
                                pbHeaderProgress.setVisibility(View.GONE);
                                if (errCode == 0) {
                                    // The field now points to the list returned by the server,
                                    // which later callbacks and the empty-label checks read.
                                    dataFetchEmployeeItems = response.body().getDataFetchEmployee();
                                    RequestOptions requestOptions = new RequestOptions();
                                    // With disk caching off and the memory cache skipped, each
                                    // photo is fetched again on every search.
                                    requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                                    requestOptions.skipMemoryCache(true);

                                    for (int x = 0; x < dataFetchEmployeeItems.size(); x++) {
                                        // One row view is inflated per employee, and each row
                                        // keeps its own references through the final locals
                                        // captured by the click listener.
                                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View view = layoutInflater.inflate(R.layout.item_emp, null);
                                        TextView txtLevel = view.findViewById(R.id.txtLevel);
                                        TextView mTFullNameNik = view.findViewById(R.id.mTFullNameNik);
                                        TextView mTxtHidden = view.findViewById(R.id.mTxtHidden);
                                        TextView txtName = view.findViewById(R.id.profil_nama);
                                        TextView txtCompany = view.findViewById(R.id.txtCompany);
                                        TextView txtOrganization = view.findViewById(R.id.txtOrganisasi);
                                        ImageView profile_image = view.findViewById(R.id.profile_image);
                                        LinearLayout cardLayout = view.findViewById(R.id.cardLayout);

                                        txtName.setText(dataFetchEmployeeItems.get(x).getFirstName() + " " + dataFetchEmployeeItems.get(x).getLastName());
                                        // A null company name is shown as an empty string.
                                        txtCompany.setText(dataFetchEmployeeItems.get(x).getEmployeeCompanyName() != null ? dataFetchEmployeeItems.get(x).getEmployeeCompanyName() : "");
                                        txtOrganization.setText(dataFetchEmployeeItems.get(x).getOrganizationName() + "  |  " + dataFetchEmployeeItems.get(x).getEmployeePosition());
                                        mTFullNameNik.setText(dataFetchEmployeeItems.get(x).getFullNameNik());
                                        txtLevel.setText(dataFetchEmployeeItems.get(x).getEmployeeLevel());
                                        // Leaders get a star drawable at the right end of their
                                        // name. Other rows get their compound drawables cleared.
                                        if (dataFetchEmployeeItems.get(x).getEmployeeIsLeader()) {
                                            txtName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.star_is_leasder),null);
                                        } else {
                                            txtName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                                        }

                                        if (dataFetchEmployeeItems.get(x).getEmployeePhotoUrl() != null) {
                                            // The photo URL is appended to the same base_url used
                                            // for API calls. If loading fails, R.drawable.profile
                                            // is shown instead.
                                            Glide.with(CreateETRActivity.this)
                                                    .load(getResources().getString(R.string.base_url) + dataFetchEmployeeItems.get(x).getEmployeePhotoUrl())
                                                    .apply(requestOptions)
                                                    .error(Glide.with(profile_image)
                                                            .load(R.drawable.profile))
                                                    .into(profile_image);
                                        } else {
                                            // With no photo URL, a generated 200x200 avatar is
                                            // built from the employee ID and
                                            // GeneralUtil.SplitName(fullName, 2).
                                            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(dataFetchEmployeeItems.get(x).getEmployeeID()), GeneralUtil.SplitName(dataFetchEmployeeItems.get(x).getFirstName() + " " + dataFetchEmployeeItems.get(x).getLastName(), 2), 200, 200));
                                        }

                                        // The row stores the numeric ID as text, and its click
                                        // listener reads it back from this view.
                                        mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(x).getEmployeeID()));

                                        cardLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The text must be set before the ID. setText fires
                                                // the watcher, which clears mIdEmployee, so
                                                // reversing these two lines would leave the ID
                                                // empty.
                                                edtEmployeeName.setText(mTFullNameNik.getText().toString());
                                                mIdEmployee = mTxtHidden.getText().toString();
                                                overlayInfo.dismiss();
                                            }
                                        });
                                        containerDialogAddress.addView(view);
                                    }

                                    pbHeaderProgress.setVisibility(View.GONE);
                                    // The empty label shows only when the server returned no
                                    // employees. For example, 0 rows makes it visible and 3 rows
                                    // hides it.
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                } else {
                                    pbHeaderProgress.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                }
                            } else {
                                pbHeaderProgress.setVisibility(View.GONE);
                                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
                            pbHeaderProgress.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });
                } catch (Exception e) {
                    pbHeaderProgress.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });

        // The content view must be set before the window attributes are copied and the dialog is
        // shown.
        overlayInfo.setContentView(view);
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(overlayInfo.getWindow().getAttributes());
        // The width is the display width minus 30 pixels, so a 1080-pixel display gives 1050, and
        // it is stored in a copy of the window's attributes.
        int dialogWidth = (width - 30);
        params.width = dialogWidth;
        overlayInfo.show();
        // Set after show() so the soft keyboard stays hidden while the dialog opens, until the
        // search box is tapped.
        overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
