/*
 * Shows the full record of one of the signed-in user's leave requests, fetched from the server,
 * and lets the user delete it while it still has no first decision. onCreate turns the JSON
 * "detail" extra into a DataCuti and passes its day-off ID to DetailCuti. Without that extra,
 * onNewIntent reads the ID from any extra whose key contains "body". DetailCuti fetches the record
 * with the saved token, reveals the scroll view and the share item, and passes the data to
 * ShowData. ShowData fills the views and keeps the record in dataShare and its ID in id, which the
 * share item and DeleteData later use.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.model.ResponseDetailCuti;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen for one leave record; approvers' names, comments and dates appear in two optional tables,
 * one per approval layer.
 */
public class DetailCutiKuActivity extends AppCompatActivity {

    public TextView mTxtTgl1, mTxtReason, mTxtNote, mTxtHowManyDay, mTxtStart, mTxtEnd, mTxtStatus;
    private ImageView mIconStatus, mImageView;
    private MessageDialog messageDialog;
    private Button btnApprove, btnReject, btnHapus;
    private ScrollView scrollView;
    private TableLayout tbApprover;
    public TextView txtApprover, txtDateApprove;
    public TextView txtApprover2, txtDateApprove2 ,txtComment, txtComment2, txtCompany, txtLevel;
    public TextView profil_nama, profil_role, profil_email, profil_phone, txtOrganisasi;

    private TableLayout tbApprover2;

    /**
     * One progress dialog shared by DetailCuti and DeleteData; every branch of their callbacks and
     * their outer catch blocks dismisses it.
     */
    SweetAlertDialog loading;
    private TableRow trDesease;
    private ImageView imgContact,profile_image;
    private CardView mLayoutImage, mLayoutImages;
    public TextView txtisDesease;
    /**
     * Set only in ShowData from the fetched record; DeleteData sends it as the ID of the record to
     * delete.
     */
    private Long id;

    /**
     * Share action, looked up in onCreateOptionsMenu; DetailCuti checks it for null because the
     * menu and the request callback are set up independently.
     */
    MenuItem MenuShare;
    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * Parsed from the launching intent; only its day-off ID is used, to request the complete
     * record from the server.
     */
    DataCuti dataCutiItem;
    /**
     * Record last passed to ShowData, serialized back to JSON when the share action opens
     * ShareActivity.
     */
    DataCuti dataShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(DetailCutiKuActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The title is bolded by one span covering indices 0 to the full length;
        // SPAN_EXCLUSIVE_INCLUSIVE means text later appended at the end would also be bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_dayoff));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        // Must come before the findViewById calls below, which return views from this layout.
        setContentView(R.layout.activity_detail_day_off);

        // Replaces the default up arrow with a white back icon; tapping it reaches
        // android.R.id.home in onOptionsItemSelected, which finishes the activity.
        if (getSupportActionBar() != null) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // If there is no "detail" extra, getStringExtra gives null, Gson.fromJson returns null for
        // a null string, and onCreate falls through to onNewIntent.
        Intent intent = getIntent();
        String json = intent.getStringExtra("detail");
        Gson gson = new Gson();
        dataCutiItem = gson.fromJson(json, DataCuti.class);

        txtDateApprove = findViewById(R.id.txtDateApprove);
        tbApprover = findViewById(R.id.tbApprover);
        // Both approver tables, the approve and reject buttons and the scroll view start hidden;
        // ShowData reveals only the tables the record's status calls for, and the scroll view
        // appears only after a successful fetch.
        tbApprover.setVisibility(View.GONE);
        txtApprover = findViewById(R.id.txtApprover);
        txtComment = findViewById(R.id.txtComment);
        mTxtStatus = findViewById(R.id.mTxtStatus);
        mTxtNote = findViewById(R.id.mTxtNote);
        mTxtReason = findViewById(R.id.mTxtReason);
        mTxtEnd = findViewById(R.id.mTxtEnd);
        mTxtStart = findViewById(R.id.mTxtStart);
        txtLevel = findViewById(R.id.txtLevel);

        mLayoutImages = findViewById(R.id.mLayoutImages);
        mImageView = findViewById(R.id.mImageView);

        mIconStatus = findViewById(R.id.mIconStatus);
        mTxtTgl1 = findViewById(R.id.mTxtTgl1);
        mTxtHowManyDay = findViewById(R.id.mTxtHowManyDay);

        tbApprover2 = findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        txtDateApprove2 = findViewById(R.id.txtDateApprove2);
        txtApprover2 = findViewById(R.id.txtApprover2);
        txtComment2 = findViewById(R.id.txtComment2);

        btnApprove = findViewById(R.id.btnApprove);
        btnApprove.setVisibility(View.GONE);
        btnReject = findViewById(R.id.btnReject);
        btnReject.setVisibility(View.GONE);
        btnHapus = findViewById(R.id.btnHapus);

        trDesease = findViewById(R.id.trDesease);
        txtisDesease = findViewById(R.id.txtisDesease);
        scrollView = findViewById(R.id.scrollView);
        scrollView.setVisibility(View.GONE);


        messageDialog = new MessageDialog();
        // Progress dialog is made non-cancelable so the user cannot dismiss it by tapping outside
        // or pressing back while a request is running.
        loading = new SweetAlertDialog(DetailCutiKuActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        txtCompany = findViewById(R.id.txtCompany);
        imgContact = findViewById(R.id.imgContact);
        imgContact.setVisibility(View.GONE);
        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);


        // Delete goes through a confirmation dialog; DeleteData runs only from the confirm
        // callback.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                        getResources().getString(R.string.title_apakah_anda_yakin),
                        DetailCutiKuActivity.this, () -> {
                            DeleteData();
                        });
            }
        });

        // Picks where the ID comes from: a "detail" extra with DayOffID 42 leads to
        // DetailCuti(42), otherwise the same launch intent is handed to onNewIntent to look for a
        // "body" extra.
        if (dataCutiItem != null) {
            DetailCuti(dataCutiItem.getDayOffID().intValue());
        } else {
            onNewIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Besides the direct call from onCreate, the framework calls this when a new intent is
        // delivered to an instance that already exists.
        try {
            Log.i("onNewIntentDayoff", "try");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Log.i("onNewIntentDayoff", "!null");

                // Every key whose lower-cased form contains "body" starts a fetch; for example key
                // "body" with value 42 becomes "42", parses to 42, and calls DetailCuti(42).
                // Appending "" turns any value, including null, into a string first.
                for (String key : extras.keySet()) {
                    Log.i("onNewIntentDayoff", key);

                    if (key.toLowerCase().contains("body")) {
                        String str = extras.get(key) + "";
                        Log.i("onNewIntentDayoff", str);
                        // A value that is not an integer throws NumberFormatException, which the
                        // outer catch reports with an error message. Nothing is loaded and the
                        // scroll view stays hidden.
                        int id = Integer.parseInt(str);
                        Log.i("onNewIntentDayoff", String.valueOf(id));

                        DetailCuti(id);
                    }
                }
            }
        } catch (Exception e) {
            // Showing the error dialog is wrapped in its own try so a failure there cannot escape
            // this handler.
            try {
                messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                        getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item starts hidden and is shown only by DetailCuti after a response with error
        // code 0; the try catches the exception raised if the inflated menu lacks that item and
        // findItem returns null.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);

        try {
            MenuShare = menu.findItem(R.id.action_sharing);
            MenuShare.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }

            case R.id.action_sharing: {
                // Stores "CanApproveDayOff" under the selected-permission key before opening
                // ShareActivity; apply() updates the in-memory preferences at once and writes to
                // disk in the background.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_permission_selected), "CanApproveDayOff")
                        .apply();

                Intent intent = new Intent(this, ShareActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Gson gson = new Gson();
                // The share item becomes visible in the same callback that calls ShowData, so by
                // the time it can be tapped dataShare holds the displayed record.
                intent.putExtra("detail", gson.toJson(dataShare));
                startActivity(intent);

                return true;
            }


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Deletes the displayed record on the server. On error code 0 it sets the day-off flag
     * preference to "0", shows a success dialog, and on its callback opens ListCutiActivity; any
     * other outcome shows a failure message.
     */
    public void DeleteData() {
        loading.show();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DetailCutiKuActivity.this);
            // An empty string is sent as the token when none has been saved.
            String token = preferences.getString(getResources().getString(R.string.pref_token), "");
            String Ids = String.valueOf(id);

            // A new client and Retrofit instance are built on each call; connect, read and write
            // timeouts all use AppConstants.TIMEOUT_REQUEST, in seconds.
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

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            // Argument order differs from getCutiDetail: deleteCuti takes the ID first and the
            // token second.
            Call<ResponseGeneral> request = apiService.deleteCuti(Ids, token);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch views and dialogs directly.
            request.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // Failure is checked at two levels: an HTTP status outside the 2xx range, and
                    // a successful response whose body carries a non-zero error code; both show
                    // the failure title with an empty message.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            PreferenceManager.getDefaultSharedPreferences(DetailCutiKuActivity.this)
                                    .edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0")
                                    .apply();

                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailCutiKuActivity.this, () -> {
                                Intent intent = new Intent(DetailCutiKuActivity.this, ListCutiActivity.class);
                                // With CLEAR_TOP, if ListCutiActivity is already in the task, the
                                // activities above it, this one included, are finished and the
                                // list comes to the front.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                                        getResources().getString(R.string.title_gagal), "");
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                                    getResources().getString(R.string.title_gagal), "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Network errors and timeouts land here and, unlike the error-code branch
                    // above, show the generic loading error text.
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                                getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception Ex) {
            // Catches exceptions thrown synchronously while building the client, Retrofit or call,
            // before any request is sent.
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                        getResources().getString(R.string.title_gagal),
                        getResources().getString(R.string.loading_error));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches the full record for Id. Only a 2xx response with error code 0 shows the share item,
     * reveals the scroll view and calls ShowData; every other outcome shows the loading error and
     * leaves the content hidden.
     */
    public void DetailCuti(int Id) {
        loading.show();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DetailCutiKuActivity.this);
            String token = preferences.getString(getResources().getString(R.string.pref_token), "");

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

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            // getCutiDetail takes the token first and the ID, converted to a string, second.
            Call<ResponseDetailCuti> request = apiService.getCutiDetail(token, String.valueOf(Id));
            request.enqueue(new Callback<ResponseDetailCuti>() {
                @Override
                public void onResponse(Call<ResponseDetailCuti> call, Response<ResponseDetailCuti> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            // Share becomes available only once there is a record in hand for
                            // ShowData to store in dataShare.
                            if (MenuShare != null) {
                                MenuShare.setVisible(true);
                            }

                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                                        getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                                    getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailCuti> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                                getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception Ex) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailCutiKuActivity.this,
                        getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills every view from the fetched record. It also stores the record in dataShare for sharing
     * and its ID in id for DeleteData, so it must run before either action is used.
     */
    private void ShowData(DataCuti detailCuti) {
        dataShare = detailCuti;

        id = detailCuti.getDayOffID();
        // Start and end are shown without the time of day, while approval dates below use
        // changeFormatDate and the creation date adds the day name.
        if (detailCuti.getStart() != null)
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithOutHour(detailCuti.getStart()));

        if (detailCuti.getStart() != null)
            mTxtEnd.setText(DefaultFormatter.changeFormatDateWithOutHour(detailCuti.getEnd()));


        // The reason text comes from the constanta name, and the same name decides below whether
        // the illness row is shown.
        mTxtReason.setText(detailCuti.getConstanta().getName());
        mTxtNote.setText(detailCuti.getNote());
        txtLevel.setText(detailCuti.getEmployeeLevel());
        // Delete is hidden by default and shown again only when there is no first-level decision:
        // IsApproved null in either the two-layer or the single-layer branch.
        btnHapus.setVisibility(View.GONE);

        // Two-layer approval when LayerApproval is "2". Tracing the first and second approval
        // flags: (null, null) is pending with delete shown; (true, null) is pending with the first
        // approver's table; (true, true) is accepted with both tables; (false, null) or (true,
        // false) fall to the rejected branch.
        if (detailCuti.getLayerApproval()!=null&&detailCuti.getLayerApproval().equals("2")){
            if((detailCuti.getIsApproved() ==null&&detailCuti.getIsApproved2() ==null)||(detailCuti.getIsApproved() ==true&&detailCuti.getIsApproved2() ==null)) {
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
                // An exception in this block, for example from getApprover() returning null, is
                // ignored, and the remaining fields of this block stay unfilled.
                try {
                    if(detailCuti.getIsApproved()!=null){
                        tbApprover.setVisibility(View.VISIBLE);
                        txtApprover.setText(detailCuti.getApprover().getFirstName() + " " + detailCuti.getApprover().getLastName());
                        txtComment.setText(detailCuti.getComment());
                        if (detailCuti.getDateApproved() != null)
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(detailCuti.getDateApproved()));
                    }else{
                        btnHapus.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
            else if((detailCuti.getIsApproved() ==true&&detailCuti.getIsApproved2() ==true)) {
                // Both layers approved: both approver tables are shown, and the status icon
                // switches to the accepted image.
                mIconStatus.setBackgroundResource(R.drawable.status_accept);
                try {
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(detailCuti.getApprover().getFirstName() + " " + detailCuti.getApprover().getLastName());
                    txtComment.setText(detailCuti.getComment());
                    if (detailCuti.getDateApproved() != null)
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(detailCuti.getDateApproved()));

                    tbApprover2.setVisibility(View.VISIBLE);
                    // Approver2 is a plain string here, while the first approver is an object with
                    // separate first and last names.
                    txtApprover2.setText(detailCuti.getApprover2());
                    txtComment2.setText(detailCuti.getComment2());
                    if (detailCuti.getmDateApproved2() != null)
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(detailCuti.getmDateApproved2()));

                } catch (Exception e) {
                }
            }
            else{
                mIconStatus.setBackgroundResource(R.drawable.status_reject);
                tbApprover.setVisibility(View.VISIBLE);
                txtApprover.setText(detailCuti.getApprover().getFirstName() + " " + detailCuti.getApprover().getLastName());
                txtComment.setText(detailCuti.getComment());
                if (detailCuti.getDateApproved() != null)
                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(detailCuti.getDateApproved()));

                // In the rejected case, the second approver's table appears only when a second
                // approver name exists. For (false, null) that name is normally absent, so only
                // the first table shows.
                if(detailCuti.getApprover2()!=null)
                {
                    tbApprover2.setVisibility(View.VISIBLE);
                    txtApprover2.setText(detailCuti.getApprover2());
                    txtComment2.setText(detailCuti.getComment2());
                    if (detailCuti.getmDateApproved2() != null)
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(detailCuti.getmDateApproved2()));
                }
            }
        }
        else {
            // Single-layer approval: IsApproved null shows pending with a gray label and the
            // delete button; true shows green with the approved text; false shows red with the
            // rejected text. Any decision also reveals the first approver's table.
            if (detailCuti.getIsApproved() == null) {
                btnHapus.setVisibility(View.VISIBLE);
                mIconStatus.setBackgroundResource(R.drawable.status_pending);

                mTxtStatus.setText(getResources().getString(R.string.title_menunggu));
                mTxtStatus.setBackgroundResource(R.drawable.rounded_gray);
                mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
            } else {
                try {
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(detailCuti.getApprover().getFirstName() + " " + detailCuti.getApprover().getLastName());
                    txtComment.setText(detailCuti.getComment());
                    if (detailCuti.getDateApproved() != null)
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(detailCuti.getDateApproved()));

                    // IsApproved is known to be non-null in this branch, so unboxing it here is
                    // safe from a null value.
                    if (detailCuti.getIsApproved()) {
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        mTxtStatus.setText(getResources().getString(R.string.title_disetujui));
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_green);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    } else {
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                        mTxtStatus.setText(getResources().getString(R.string.title_ditolak));
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_red);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Creation date, formatted with the day name.
        if (detailCuti.getDateCreated() != null)
            mTxtTgl1.setText(DefaultFormatter.changeFormatDateWithDayName(detailCuti.getDateCreated()));

        // The options ask Glide to skip both the disk and the memory cache. Each load then fetches
        // the image from the server again, so a replaced file at the same path is shown.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        //cek apabila titel adalah sakit
        if (detailCuti.getConstanta().getName().equals("Sakit")
                || detailCuti.getConstanta().getName().toLowerCase().equals("sakit")
                || detailCuti.getConstanta().getName().contains("Sakit")) {
            trDesease.setVisibility(View.VISIBLE);
            // A null IsDisease is displayed the same way as false.
            if (detailCuti.getIsDisease() != null) {
                txtisDesease.setText(detailCuti.getIsDisease() ? getResources().getString(R.string.title_ada) : getResources().getString(R.string.title_tidak_ada));
            } else {
                txtisDesease.setText(getResources().getString(R.string.title_tidak_ada));
            }

        } else {
            trDesease.setVisibility(View.GONE);
        }

        //cek apakah di dayoff ada upload image
        if (detailCuti.getPath() != null) {
            if (!detailCuti.getPath().equals("")) {
                //get thumbnail and show
                Glide.with(DetailCutiKuActivity.this)
                        .load(getResources().getString(R.string.base_url) + detailCuti.getPath())
                        .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                        .apply(options)
                        .error(
                                Glide.with(mImageView).load(R.drawable.no_picture))
                        .into(mImageView);

                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        // The zoom screen receives the relative path as stored on the record, not
                        // the full URL built for Glide above.
                        intent.putExtra("image", detailCuti.getPath());
                        startActivity(intent);
                    }
                });
            } else {
                mImageView.setVisibility(View.GONE);
            }
        } else {
            mImageView.setVisibility(View.GONE);
        }

        //set how Many days
        txtCompany.setText(detailCuti.getEmployeeCompanyName());
        // longValue() drops any fractional part of the day count before it is formatted, so a
        // count of 1.5 would display as 1 followed by the day unit.
        mTxtHowManyDay.setText(DefaultFormatter.formatDefaultDouble(detailCuti.getHowManyDays().longValue()) + " " + getResources().getString(R.string.title_hari));

        // Leaders get a star as the end drawable of the name; the other branch passes null so that
        // no drawable appears there.
        if (detailCuti.getEmployeeIsLeader()) {
            Drawable img = getResources().getDrawable(R.drawable.star_is_leasder);
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        } else {
            Drawable img = null;
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        // Missing values show a single space, and the whole name is decided by whether the first
        // name is non-null.
        profil_nama.setText(detailCuti.getEmployee().getFirstName() != null ? detailCuti.getEmployee().getFirstName() + " " + detailCuti.getEmployee().getLastName()  : " ");
        profil_role.setText(detailCuti.getEmployee().getNik() != null ? detailCuti.getEmployee().getNik() : " ");
        profil_email.setText(detailCuti.getEmployee().getEmail() != null ? detailCuti.getEmployee().getEmail() : " ");
        profil_phone.setText(detailCuti.getEmployee().getPhone() != null ? detailCuti.getEmployee().getPhone() : " ");
        // Organization name and position are joined with "  |  ", for example "Finance  |  Staff".
        txtOrganisasi.setText(detailCuti.getOrganization().getName() != null ? detailCuti.getOrganization().getName() + "  |  " + detailCuti.getEmployeePosition() : " ");

        // With a photo URL, the photo loads from base_url plus that path, with the default profile
        // image on error. Tapping it opens the zoom screen using the employee object's photo URL.
        // Without one, BitmapImage.AvatarImage generates a 200 by 200 image from the day-off ID
        // and the name shortened by GeneralUtil.SplitName with 2.
        if (detailCuti.getEmployeePhotoUrl() != null) {
            Glide.with(DetailCutiKuActivity.this)
                    .load(getResources().getString(R.string.base_url) + detailCuti.getEmployeePhotoUrl())
                    .apply(options)
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);

            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    intent.putExtra("image", detailCuti.getEmployee().getPhotoUrl());
                    startActivity(intent);
                }
            });
        } else {
            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(detailCuti.getDayOffID()),
                    GeneralUtil.SplitName(detailCuti.getEmployee().getFirstName() + " "+
                            detailCuti.getEmployee().getLastName(),2),200,200));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same language refresh as in onCreate is repeated on every resume.
        MyContextWrapper.refreshBahasa(DetailCutiKuActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the base context built by MyContextWrapper.changeLang is in
        // place before any layout or string is loaded. An unset language preference, read with an
        // empty-string default, falls back to "en".
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String pref_bahasa = preferences.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (pref_bahasa.equals("") || pref_bahasa.equals(null)) {
            pref_bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, pref_bahasa));
    }

}
