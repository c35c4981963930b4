/*
 * Loads one claim from the server by the reimbursement id in the JSON "detail" extra, then fills
 * an employee header, a contact sheet and a checkable list of its realization items. The list
 * adapter reports each checkbox toggle back here, and a select-all box edits the same items. Both
 * paths keep the shared running totals, totalNominal and totalItem, plus the label text. Approve
 * and reject first fetch the last reimbursement summary (getLast) and open a bottom-sheet form
 * (ShowRespon). After confirmation, PostApproval sends the ids of the checked items with a 1 or 0
 * flag. On success the screen finishes or the app closes, depending on a stored preference.
 */
package app.beltetec.hras;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.ListRealisasiKasbonAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.DataDetailClaimEmployee;
import app.beltetec.hras.model.DataGetLastReimbursement;
import app.beltetec.hras.model.DataRealisasiKasbon;
import app.beltetec.hras.model.ResponseDetailClaim;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseGetLastReimbursement;
import app.beltetec.hras.model.ResultRealisasiKasbon;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.NumberTextWatcher;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements both adapter callback interfaces: onNoteClick receives single-item checkbox changes
 * and onCheckBoxSemuaFalse clears the select-all box. Every server call builds its own OkHttp
 * client and Retrofit service from the same timeout constant and base_url resource.
 */
public class RealisasiKasbonActivity extends AppCompatActivity implements ListRealisasiKasbonAdapter.OnNoteListener, ListRealisasiKasbonAdapter.onCheckBoxSemuaFalse {
    /**
     * Vertical list of realization items; it gets an adapter only when the server returns at least
     * one item.
     */
    RecyclerView mRootview;
    private TextView textNama, txtmEmail
            , txtCompany,
            txtTelepon,
            mTxtJabatan,
            txtNik, txtLevel,
            txtSum,
            txtSumItem,
            txtTotal,
            txtDetail,
            txtTotalitem;
    private ImageView imgProfile, imgContact;
    private ListRealisasiKasbonAdapter realisasiKasbonAdapter;
    /**
     * Items from the claim-detail response, null until that request succeeds; the select-all
     * handler, onNoteClick and PostApproval all index into it.
     */
    private List<DataRealisasiKasbon> dataRealisasiKasbon;

    /**
     * Modal progress dialog; setCancelable(false) keeps it up until a callback dismisses it.
     */
    private SweetAlertDialog loading;
    private NestedScrollView nestedScrollView;
    private LinearLayout llemptydata;
    /**
     * Request code passed with the CALL_PHONE permission request from the contact sheet.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    private CardView cvlast;
    private RelativeLayout headerProfile;
    private DateFormat sdf, mViewSdf;
    /**
     * Starts true and turns false as soon as any item has a null approval state, which means at
     * least one item is still pending.
     */
    private boolean status_pencairan = true;
    /**
     * Claim data from the detail response, assigned only when the item list is non-empty; getLast
     * reads its getmRealisasi value.
     */
    private DataClaim claimDetail;
    private CheckBox checkBoxpilihsemua;
    /**
     * Sum of the amounts of the items currently counted as selected; totalItem holds their count,
     * and both are reset to zero when they would go non-positive.
     */
    private Double totalNominal = 0.0;
    /**
     * Sum and count of items whose approval state is true, computed once from the detail response
     * and shown only when no item is pending.
     */
    private double sudahDicairkanTotalNominal = 0.0;
    private Integer totalItem = 0, sudahDicairkanTotalItem = 0;
    private MessageDialog messageDialog;
    /**
     * Serialized with Gson and passed as the "detail" extra when the share menu action starts
     * ShareActivity.
     */
    private DataClaim dataShare;
    private DataClaim dataRealisasiKasbons;

    private String comments;
    /**
     * Claim parsed from the launching intent; its reimbursement id drives both the detail request
     * and the getLast parameters.
     */
    DataClaim dataClaim;
    /**
     * Share menu item; onCreateOptionsMenu hides it.
     */
    private MenuItem MenuShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Replaces the app-wide SERIF typeface with the bundled font before any view is inflated.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_detail_realisasi_kasbon));
        // Span runs from 0 to the full length, so the whole action-bar title is bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        // Must come before every findViewById below, since the views exist only once this layout
        // is inflated.
        setContentView(R.layout.activity_realisasi_kasbon);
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
        mRootview = findViewById(R.id.mRootViews);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        mRootview.setLayoutManager(linearLayoutManager);
        // The list's size does not depend on its content, so RecyclerView can skip re-measuring
        // itself when items change.
        mRootview.setHasFixedSize(true);

        Gson gsonT = new Gson();
        // Precondition: the caller must put a DataClaim JSON string under "detail", because the
        // next line dereferences the parsed object for its reimbursement id.
        dataClaim = gsonT.fromJson(getIntent().getStringExtra("detail"), DataClaim.class);
        String claimId = String.valueOf(dataClaim.getReimbursementID());
        textNama = findViewById(R.id.profil_nama);
        txtmEmail = findViewById(R.id.profil_email);
        txtCompany = findViewById(R.id.txtCompany);
        txtTelepon = findViewById(R.id.profil_phone);
        txtNik = findViewById(R.id.profil_role);
        txtLevel = findViewById(R.id.txtLevel);
        imgProfile = findViewById(R.id.profile_image);
        imgContact = findViewById(R.id.imgContact);
        mTxtJabatan = findViewById(R.id.txtOrganisasi);

        /*Button*/
        Button btnApprove = findViewById(R.id.btnApprove);
        Button btnReject = findViewById(R.id.btnReject);

        txtSum = findViewById(R.id.mTxtSum);
        txtSumItem = findViewById(R.id.mTxtSumItem);
        txtTotal = findViewById(R.id.txtTotalNominal);
        txtTotalitem = findViewById(R.id.txtTotalItem);
        txtDetail = findViewById(R.id.txtDetail);
        llemptydata = findViewById(R.id.llemptydata);
        checkBoxpilihsemua = findViewById(R.id.cBoxPilihSemua);
        headerProfile = findViewById(R.id.headerProfil);
        cvlast = findViewById(R.id.cvLasts);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(this.getResources().getColor(R.color.color_black_white));
        loading.setTitleText(this.getResources().getString(R.string.loading));
        loading.setCancelable(false);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        // The content stays hidden until the detail response arrives, so no half-filled profile
        // shows.
        nestedScrollView.setVisibility(View.GONE);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RealisasiKasbonActivity.this);
        // Logged-in employee id from preferences; it is later parsed as an integer and compared
        // with the claim owner's id.
        final String idemployee = sp.getString(this.getResources().getString(R.string.pref_employeeid), "");

        // Both buttons start hidden and are shown only when the item loop below finds a pending
        // item.
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        /*get data*/
        loading.show();

        // The try covers only building the client and enqueuing the call; the Retrofit callbacks
        // run later, outside this try.
        try {
            loading.show();

            RequestOptions requestOptions = new RequestOptions();
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Auth token from preferences, passed as the first argument of every API call in this
            // class.
            String token = sharedpreferences.getString(this.getResources().getString(R.string.pref_token), "");
            // Connect, read and write all use the same AppConstants.TIMEOUT_REQUEST value, counted
            // in seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface apiService = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class);
            // Asynchronous request; on Android, Retrofit delivers onResponse and onFailure on the
            // main thread, so the callbacks can touch views directly.
            apiService.getClaimDetail(token, String.valueOf(claimId)).enqueue(new Callback<ResponseDetailClaim>() {
                @Override
                public void onResponse(Call<ResponseDetailClaim> call, Response<ResponseDetailClaim> response) {
                    // isSuccessful is true only for HTTP 2xx; any other status goes to the error
                    // toast in the outer else.
                    if (response.isSuccessful()) {
                        loading.show();
                        nestedScrollView.setVisibility(View.VISIBLE);
                        DataDetailClaimEmployee employee = response.body().getData().getEmployee();
                        final DataClaim dataClaims = response.body().getData();

                        // When the response has no employee, the profile, contact sheet and item
                        // list are all skipped and only the progress dialog is dismissed.
                        if (employee != null) {
                            textNama.setText(employee.getFirstName() + " " + employee.getLastName());
                            txtmEmail.setText(employee.getEmail());
                            txtNik.setText(employee.getNik());
                            dataShare = claimDetail;
                            dataRealisasiKasbons = response.body().getData();
                            // The org/position line is written only when both parts are present,
                            // joined as "org| position".
                            if (dataRealisasiKasbons.getOrganization() != null && dataRealisasiKasbons.getEmployeePosition() != null) {
                                mTxtJabatan.setText(dataRealisasiKasbons.getOrganization() + "| " + dataRealisasiKasbons.getEmployeePosition());
                            }
                            if (dataRealisasiKasbons.getEmployeeLevel() != null) {
                                txtLevel.setText(dataRealisasiKasbons.getEmployeeLevel());
                            }
                            txtTelepon.setText(employee.getPhone());
                            String employeeCompanyName = response.body().getData().getEmployeeCompanyName();
                            txtCompany.setText(employeeCompanyName);
                            if (dataClaims.getEmployeePhotoUrl() != null) {
                                // The photo URL is the base URL plus the relative path from the
                                // response; if loading fails, Glide shows the bundled profile
                                // drawable instead.
                                Glide.with(RealisasiKasbonActivity.this).load(getResources().getString(R.string.base_url) + dataClaims.getEmployeePhotoUrl()).apply(requestOptions).error(Glide.with(imgProfile).load(R.drawable.profile)).into(imgProfile);
                                imgProfile.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                                        // The zoom screen gets the employee object's photo URL,
                                        // not the one combined with the base URL above.
                                        intent.putExtra("image", dataClaims.getEmployee().getPhotoUrl());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // With no photo URL, a generated avatar is drawn from the
                                // reimbursement id and the name passed through
                                // GeneralUtil.SplitName with 2, at 200 by 200.
                                imgProfile.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(dataClaims.getReimbursementID()), GeneralUtil.SplitName(dataClaims.getEmployee().getFirstName() + " " + dataClaims.getEmployee().getLastName(), 2), 200, 200));
                            }
                            // The contact sheet listener is attached only for a non-null,
                            // non-empty phone; otherwise tapping the contact icon does nothing.
                            if (dataClaims.getEmployee().getPhone() != null && !dataClaims.getEmployee().getPhone().equals("")) {
                                imgContact.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each of the five actions dismisses the sheet first, then
                                        // acts on the employee's phone number.
                                        final BottomSheetDialog bt = new BottomSheetDialog(RealisasiKasbonActivity.this, R.style.SheetDialog);
                                        View view1 = LayoutInflater.from(RealisasiKasbonActivity.this).inflate(R.layout.dialog_contact, null);
                                        LinearLayout llClose = view1.findViewById(R.id.llClose);
                                        llClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bt.dismiss();
                                            }
                                        });

                                        LinearLayout llCall = view1.findViewById(R.id.llCall);
                                        llCall.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bt.dismiss();
                                                if (!dataClaims.getEmployee().getPhone().equals("") && dataClaims.getEmployee().getPhone() != null) {
                                                    // ACTION_CALL needs the CALL_PHONE runtime
                                                    // permission; without it this tap only requests the
                                                    // permission and no call is placed, so the user must
                                                    // tap again after granting.
                                                    if (ActivityCompat.checkSelfPermission(RealisasiKasbonActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        ActivityCompat.requestPermissions(RealisasiKasbonActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                                    } else {
                                                        // FLAG_ACTIVITY_NEW_TASK is required because the
                                                        // intent is started from the application context,
                                                        // not from this activity.
                                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dataClaims.getEmployee().getPhone().trim()));
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        getApplicationContext().startActivity(intent);
                                                    }
                                                } else {
                                                    MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                }

                                            }
                                        });

                                        LinearLayout llSend = view1.findViewById(R.id.llSend);
                                        llSend.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bt.dismiss();
                                                if (!dataClaims.getEmployee().getPhone().equals("") && dataClaims.getEmployee().getPhone() != null) {
                                                    // The smsto: scheme opens a text-message composer
                                                    // addressed to the trimmed number.
                                                    Uri uri = Uri.parse("smsto:" + dataClaims.getEmployee().getPhone().trim());
                                                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    getApplicationContext().startActivity(intent);
                                                } else {
                                                    MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                }
                                            }
                                        });

                                        LinearLayout llSave = view1.findViewById(R.id.llSave);
                                        llSave.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bt.dismiss();
                                                if (!dataClaims.getEmployee().getPhone().equals("") && dataClaims.getEmployee().getPhone() != null) {
                                                    String name = dataClaims.getEmployee().getFirstName() + " " + dataClaims.getEmployee().getLastName();
                                                    String number = dataClaims.getEmployee().getPhone();
                                                    // Opens the system contact editor prefilled with the
                                                    // full name and the untrimmed phone number.
                                                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                                    intent
                                                            .putExtra(ContactsContract.Intents.Insert.NAME, name)
                                                            .putExtra(ContactsContract.Intents.Insert.PHONE, number);
                                                    startActivityForResult(intent, 1);
                                                } else {
                                                    MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                }
                                            }
                                        });

                                        LinearLayout llChat = view1.findViewById(R.id.llChat);
                                        llChat.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bt.dismiss();
                                                if (!dataClaims.getEmployee().getPhone().equals("") && dataClaims.getEmployee().getPhone() != null) {
                                                    // Opens a WhatsApp chat with the trimmed number and
                                                    // an empty prefilled message.
                                                    ActionContact.ChatWhatsApp(RealisasiKasbonActivity.this, dataClaims.getEmployee().getPhone().trim(), "");
                                                } else {
                                                    MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                }
                                            }
                                        });

                                        TextView txtNama = view1.findViewById(R.id.txtNama);
                                        txtNama.setText(dataClaims.getEmployee().getFirstName() + " " + dataClaims.getEmployee().getLastName());
                                        // The inflated layout must be set as content before show,
                                        // or the sheet opens empty.
                                        bt.setContentView(view1);
                                        bt.show();

                                    }
                                });
                            }

                            dataRealisasiKasbon = response.body().getData().getmRealisasiKasbonList();

                            // With no items, the empty-state layout replaces the header and the
                            // summary card, and no adapter is set.
                            if (dataRealisasiKasbon.size() == 0) {

                                llemptydata.setVisibility(View.VISIBLE);
                                headerProfile.setVisibility(View.GONE);
                                cvlast.setVisibility(View.GONE);

                            } else {
                                // The activity fills the adapter's remaining constructor
                                // parameters; it implements both of the adapter's callback
                                // interfaces.
                                realisasiKasbonAdapter = new ListRealisasiKasbonAdapter(dataRealisasiKasbon, RealisasiKasbonActivity.this, RealisasiKasbonActivity.this, RealisasiKasbonActivity.this);
                                mRootview.setAdapter(realisasiKasbonAdapter);
                                // claimDetail is assigned only for a non-empty list. Approve/reject
                                // can only become visible inside that same branch, so getLast can
                                // rely on claimDetail whenever those buttons are tapped.
                                claimDetail = response.body().getData();
                                // Sorts each item by approval state: null is pending (buttons
                                // shown, status_pencairan false), true adds to the disbursed sum
                                // and count, false counts nowhere. Example: amounts 100 approved,
                                // 50 pending, 30 rejected give a disbursed sum of 100, a count of
                                // 1, visible buttons and status_pencairan false.
                                for (int i = 0; i < dataRealisasiKasbon.size(); i++) {

                                    if (dataRealisasiKasbon.get(i).isIsApproved() == null) {

                                        btnApprove.setVisibility(View.VISIBLE);
                                        btnReject.setVisibility(View.VISIBLE);
                                        status_pencairan = false;

                                    } else if (dataRealisasiKasbon.get(i).isIsApproved()) {
                                        sudahDicairkanTotalNominal = sudahDicairkanTotalNominal + dataRealisasiKasbon.get(i).getAmount();
                                        sudahDicairkanTotalItem = sudahDicairkanTotalItem + 1;
                                    }
                                }
                                // Runs only when no item is pending: the select-all box is hidden
                                // and the summary labels switch from the selection totals to the
                                // disbursed totals.
                                if (status_pencairan) {

                                    checkBoxpilihsemua.setVisibility(View.GONE);
                                    // With a comma-grouping locale this prints at most two
                                    // decimals, so 1500000.0 becomes "Rp 1,500,000" and 1234.5
                                    // becomes "Rp 1,234.5".
                                    DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###.##");
                                    txtSum.setText(String.valueOf("Rp " + decimalFormat.format(sudahDicairkanTotalNominal)));
                                    txtSumItem.setText(String.valueOf(sudahDicairkanTotalItem));
                                    txtTotal.setText(R.string.total_nominal_dicairkan);
                                    txtTotalitem.setText(R.string.title_total_item_cair);
                                }

                                // When the logged-in employee owns this claim, the buttons are
                                // hidden again even if pending items made them visible, so no one
                                // acts on their own claim here.
                                if (employee.getEmployeeID() == Integer.parseInt(idemployee)) {

                                    btnApprove.setVisibility(View.GONE);
                                    btnReject.setVisibility(View.GONE);

                                } else {
                                    Log.v("hooh tenan", "beneran");
                                    loading.dismiss();
                                }
                            }
                            loading.dismiss();
                        } else {
                            loading.dismiss();
                        }

                        // Registered on every successful response; a tap can only happen once the
                        // loop above has made the button visible.
                        btnApprove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // totalItem is zero when nothing is selected; the warning blocks
                                // the request, and getLast(true) opens the approve form otherwise.
                                if (totalItem == 0) {

                                    MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.title_item_tidak_boleh_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                                } else {

                                    getLast(true);
                                }
                            }
                        });


                        btnReject.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (totalItem == 0) {

                                    MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.title_item_tidak_boleh_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                                } else {
                                    // false makes ShowRespon show only the reject button in the
                                    // form.
                                    getLast(false);
                                }

                            }
                        });
                    } else {
                        // Non-2xx reply: the dialog is closed and a generic loading error is
                        // shown; the content stays hidden.
                        loading.dismiss();
                        MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseDetailClaim> call, Throwable t) {
                    // Network or conversion failure, with the same handling as a non-2xx reply.
                    loading.dismiss();
                    MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                }
            });

            // Registered right away in onCreate; the branch taken depends on the box's checked
            // state after the click.
            checkBoxpilihsemua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On checking: items whose flag is already true have their amount taken off
                    // totalNominal and one taken off totalItem. Every other item that is still
                    // pending is marked checked. Approved and rejected items keep their flags.
                    if (checkBoxpilihsemua.isChecked()) {

                        for (int i = 0; i < dataRealisasiKasbon.size(); i++) {

                            if (dataRealisasiKasbon.get(i).getmChecked() != null && dataRealisasiKasbon.get(i).getmChecked()) {

                                if (dataRealisasiKasbon.get(i).getmChecked()) {

                                    totalNominal = totalNominal - dataRealisasiKasbon.get(i).getAmount();
                                    totalItem = totalItem - 1;

                                }


                            } else {
                                if (dataRealisasiKasbon.get(i).isIsApproved() == null) {
                                    dataRealisasiKasbon.get(i).setmChecked(true);
                                }


                            }

                            Log.v("total nominal ", String.valueOf(totalNominal));

                        }



                        // Redraws the list so the new flags show, and refreshes only the item
                        // count label.
                        realisasiKasbonAdapter.notifyDataSetChanged();
                        txtSumItem.setText(String.valueOf(totalItem));
                    }
                    // On unchecking: items whose flag is explicitly false add their amount and one
                    // item to the totals. Other pending items with a null or true flag are marked
                    // unchecked.
                    if (!checkBoxpilihsemua.isChecked()) {

                        for (int i = 0; i < dataRealisasiKasbon.size(); i++) {

                            if (dataRealisasiKasbon.get(i).getmChecked() != null && !dataRealisasiKasbon.get(i).getmChecked()) {

                                if (!dataRealisasiKasbon.get(i).getmChecked()) {

                                    totalNominal = totalNominal + dataRealisasiKasbon.get(i).getAmount();
                                    totalItem = totalItem + 1;

                                }


                            } else {

                                if (dataRealisasiKasbon.get(i).isIsApproved() == null) {
                                    dataRealisasiKasbon.get(i).setmChecked(false);
                                }
                            }


                            Log.v("total nominal ", String.valueOf(totalNominal));

                        }


                        // Clamps both totals so they never go below zero after the loop.
                        if (totalNominal <= 0) {
                            totalNominal = 0.0;
                        }
                        if (totalItem <= 0) {
                            totalItem = 0;
                        }


                        realisasiKasbonAdapter.notifyDataSetChanged();


                        // Plain String.valueOf output without grouping or prefix, so 1500.0 shows
                        // as "1500.0".
                        txtSum.setText(String.valueOf(totalNominal));
                        txtSumItem.setText(String.valueOf(totalItem));
                    }

                }
            });
        } catch (Exception e) {

            // Reached only if building the client or enqueuing the call throws.
            MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.default_error_msg), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

        }

    }


    @Override
    public void onNoteClick(int position, boolean isChecked) {

        // Re-finds the same two labels set in onCreate before writing to them.
        txtSum = findViewById(R.id.mTxtSum);
        txtSumItem = findViewById(R.id.mTxtSumItem);

        // Checking adds the item: from a total of 0 and 0 items, checking an amount of 250000
        // gives 250000 and 1.
        if (isChecked) {
            totalNominal += Double.valueOf(dataRealisasiKasbon.get(position).getAmount());
            totalItem = totalItem + 1;

        } else if (totalItem > 0 && !(totalNominal <= 0)) {
            totalNominal -= Double.valueOf(dataRealisasiKasbon.get(position).getAmount());
            totalItem = totalItem - 1;
        } else {
            totalNominal = 0.0;
            totalItem = 0;
        }
        DecimalFormat df = new DecimalFormat("#,###,###.##");
        // With a comma-grouping locale, 250000.0 shows as "Rp250,000" and the count label as "1
        // items".
        txtSum.setText("Rp" + df.format(totalNominal));
        txtSumItem.setText(totalItem.toString() + " items");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the sharing menu and hides its share item right away; the try only logs a
        // failure to find it.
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
        // Up/home closes this screen; the share action stores the selected permission key in
        // preferences before starting ShareActivity with dataShare as JSON.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_sharing:

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Saves the fixed key "CanApproveReimbursement" under pref_permission_selected
                // before ShareActivity starts.
                sp.edit().putString(this.getResources().getString(R.string.pref_permission_selected), "CanApproveReimbursement").apply();
                Intent intent = new Intent(this, ShareActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("detail", new Gson().toJson(dataShare));
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks the server for the claimant's last reimbursement summary, then opens the response form.
     * value is true for approve and false for reject, and is passed through to ShowRespon.
     */
    public void getLast(boolean value) {
        Map<String, String> params = new HashMap<>();
        // The id comes from the intent's claim (dataClaim), not from the server response.
        params.put("ReimbursementId", String.valueOf(dataClaim.getReimbursementID()));
        try {
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String token = sharedpreferences.getString(this.getResources().getString(R.string.pref_token), "");
            // Reads claimDetail, which is set only after a non-empty detail response; a throw here
            // is caught below and shown as a loading error.
            params.put("isRealisasi", String.valueOf(claimDetail.getmRealisasi()));

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface apiService = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class);
            apiService.getLastReimbursment(token, params).enqueue(new Callback<ResponseGetLastReimbursement>() {
                @Override
                public void onResponse(Call<ResponseGetLastReimbursement> call, Response<ResponseGetLastReimbursement> response) {

                    if (response.isSuccessful()) {

                        // errCode 0 marks success; for any other code this callback shows nothing
                        // and the form never opens.
                        if (response.body().getErrCode() == 0) {
                            Log.v("ini hasillha ", response.toString());
                            System.out.println(new Gson().toJson(String.valueOf(response.body().getData())));
                            ShowRespon(response.body().getData(), value);
                        }
                    } else {
                        // Non-2xx reply: a short toast with the literal text "null".
                        Toast.makeText(RealisasiKasbonActivity.this, "null", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetLastReimbursement> call, Throwable t) {
                    // The toast is wrapped so an exception while showing it is swallowed inside
                    // the callback.
                    try {

                        Log.v("disini eror nya", "null");
                        MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {
            // Catches failures while building or enqueuing the request and shows the same loading
            // error.
            try {

                Log.v("disini eror nya", "null");
                MDToast.makeText(RealisasiKasbonActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e1) {

            }
        }
    }

    /**
     * Builds and shows the approve/reject bottom sheet. value is the last-reimbursement summary,
     * which may be null, and semua picks which action button is shown.
     */
    private void ShowRespon(DataGetLastReimbursement value, boolean semua) {
        try {
            // Bottom Sheet Dialog
            final BottomSheetDialog dialog = new BottomSheetDialog(RealisasiKasbonActivity.this, R.style.SheetDialog);
            final View view = LayoutInflater.from(RealisasiKasbonActivity.this).inflate(R.layout.dialog_respon_claim, null);
            final EditText edtJumlah = view.findViewById(R.id.mJumlah);
            DecimalFormat df = new DecimalFormat("#,###,###.##");
            Log.v("DetailClaim", String.valueOf(value));

            if (value != null) {

                // The server total is only logged; the amount field is prefilled from the local
                // selection instead.
                final String totalValue = String.valueOf(value.getTotal());

                try {

                    // Prefills the amount with the current selection sum, for example "250,000"
                    // for 250000.0; if formatting throws, the catch writes a fixed capped text and
                    // shows a too-large warning.
                    edtJumlah.setText(df.format(totalNominal));
                    Log.v("ini hasil ", totalValue);

                } catch (Exception e) {
                    edtJumlah.setText("999,999,999");
                    MDToast.makeText(this, getResources().getString(R.string.title_jumlah_terlalu_besar_1milyar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    Log.e("DetailClaim", e.getMessage());
                }


            } else {
                Log.v("ini hasil ", "temp null");
            }
            final EditText mEdtNote = view.findViewById(R.id.mEdtNote);
            Button btnApprove = view.findViewById(R.id.btnApproveRequest);
            btnApprove.setText(R.string.title_terima);
            btnApprove.setVisibility(View.VISIBLE);
            Button btnReject = view.findViewById(R.id.btnRejectRequest);
            btnReject.setVisibility(View.GONE);
            // Exactly one action button stays visible: approve when semua is true, reject when it
            // is false.
            if (semua) {
                btnApprove.setVisibility(View.VISIBLE);
                btnReject.setVisibility(View.GONE);
            } else {
                btnApprove.setVisibility(View.GONE);
                btnReject.setVisibility(View.VISIBLE);
            }

            // The fields are set to patterns of year-month-day and of day, full month name and
            // year.
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
            LinearLayout llClose = view.findViewById(R.id.llClose);
            final TableRow trDate = view.findViewById(R.id.trDate);
            // The last-reimbursement rows start hidden and are shown below only when the summary
            // has a reimbursement.
            trDate.setVisibility(View.GONE);
            final TableRow trAmount = view.findViewById(R.id.trAmount);
            trAmount.setVisibility(View.GONE);
            final TableRow trCategory = view.findViewById(R.id.trCategory);
            trCategory.setVisibility(View.GONE);
            final TableRow trResponder = view.findViewById(R.id.trResponder);
            trResponder.setVisibility(View.GONE);
            final TableRow trNote = view.findViewById(R.id.trNote);
            trNote.setVisibility(View.GONE);
            final TableRow trTotal = view.findViewById(R.id.trTotal);
            final TextView txtLabelTotal = view.findViewById(R.id.txtLabelTotal);
            final TextView txtTotal = view.findViewById(R.id.txtTotal);
            LinearLayout llLast = view.findViewById(R.id.llLast);
            final TextView txtLastTitle = view.findViewById(R.id.txtLastTitle);
            final TextView txtTanggalLast = view.findViewById(R.id.txtTanggalLast);
            final TextView txtJumlahHariLast = view.findViewById(R.id.txtJumlahHariLast);
            final TextView txtCreatorLast = view.findViewById(R.id.txtCreatorLast);
            final TextView txtCatatanLast = view.findViewById(R.id.txtCatatanLast);
            final TextView txtKeperluanLast = view.findViewById(R.id.txtKeperluanLast);

            // The amount field gets NumberTextWatcher before the sheet is shown.
            edtJumlah.addTextChangedListener(new NumberTextWatcher(edtJumlah));
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = dialog.getBehavior();
            final EditText mJumlah = edtJumlah;
            // The sheet is set to expanded before show so the whole form opens without dragging.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.setContentView(view);
            dialog.show();
            LinearLayout llClose2 = view.findViewById(R.id.llClose);
            llClose2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // A non-null summary with a reimbursement shows all detail rows; a non-null summary
            // without one leaves the rows hidden and keeps the title and labels as inflated.
            if (value != null) {
                if (value.getReimbursement() != null) {
                    Log.v("masuk sini kok", String.valueOf(value.getReimbursement()));
                    trDate.setVisibility(View.VISIBLE);
                    trAmount.setVisibility(View.VISIBLE);
                    trCategory.setVisibility(View.VISIBLE);
                    trResponder.setVisibility(View.VISIBLE);
                    trNote.setVisibility(View.VISIBLE);
                    trTotal.setVisibility(View.VISIBLE);
                    txtLastTitle.setText(getResources().getString(R.string.title_penggantian_pengeluaran_terakhir));

                    if (value.getReimbursement().getDate() != null) {
                        // The date is rewritten by DefaultFormatter.changeFormatDateWithOutHour; a
                        // null date leaves the field unchanged.
                        txtTanggalLast.setText(DefaultFormatter.changeFormatDateWithOutHour(value.getReimbursement().getDate()));
                    }
                    // The amount is prefixed with the title_rp string and grouped, or left blank
                    // when null.
                    txtJumlahHariLast.setText(value.getReimbursement().getAmount() != null ? this.getResources().getString(R.string.title_rp) + " " + df.format(value.getReimbursement().getAmount()) : "");
                    txtKeperluanLast.setText(value.getReimbursement().getCategory());
                    // Responder and note are set inside their own try, so a failure there does not
                    // stop the total row from being filled.
                    try {
                        txtCreatorLast.setText(value.getReimbursement().getResponder());
                        txtCatatanLast.setText(value.getReimbursement().getNote());
                    } catch (Exception e) {

                    }
                    if (value.getDateSelected() != null) {
                        // The label becomes "Total " followed by
                        // DefaultFormatter.getMonthAndYearShort of the selected date; otherwise
                        // the inflated label stays.
                        txtLabelTotal.setText("Total " + DefaultFormatter.getMonthAndYearShort(value.getDateSelected()));
                    }
                    // Shows "-" when the summary has no total, otherwise "Rp " plus the grouped
                    // total.
                    txtTotal.setText(String.valueOf(value.getTotal() != null ? "Rp " + df.format(value.getTotal()) : "-"));
                }
            } else {
                // No summary at all: the title says there is no previous reimbursement and only
                // the total row stays visible.
                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_penggantian_pengeluaran));
                trDate.setVisibility(View.GONE);
                trAmount.setVisibility(View.GONE);
                trCategory.setVisibility(View.GONE);
                trResponder.setVisibility(View.GONE);
                trNote.setVisibility(View.GONE);
                trTotal.setVisibility(View.VISIBLE);
            }

            // Both fields are required; when both are empty, focus goes to the note because its
            // check runs last and overwrites focusView.
            btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset errors.
                    mJumlah.setError(null);
                    mEdtNote.setError(null);
                    String Category = mJumlah.getText().toString();
                    String note = mEdtNote.getText().toString();
                    boolean cancel = false;
                    View focusView = null;
                    // Both the amount and the note are required.
                    if (TextUtils.isEmpty(Category)) {
                        mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
                        focusView = mJumlah;
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(note)) {
                        mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                        focusView = mEdtNote;
                        cancel = true;
                    }
                    if (cancel) {
                        focusView.requestFocus();
                    } else {
                        // The confirmation dialog calls PostApproval(false, note) only on confirm;
                        // the amount text is checked for emptiness but not sent.
                        messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_reject), RealisasiKasbonActivity.this, () -> PostApproval(false, note));

                    }
                }
            });

            // Same checks as reject; on confirm the same items are posted with the approved flag
            // set.
            btnApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset errors.
                    mJumlah.setError(null);
                    mEdtNote.setError(null);
                    String Category = mJumlah.getText().toString();
                    String note = mEdtNote.getText().toString();
                    boolean cancel = false;
                    View focusView = null;
                    // Both the amount and the note are required.
                    if (TextUtils.isEmpty(Category)) {
                        mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
                        focusView = mJumlah;
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(note)) {
                        mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                        focusView = mEdtNote;
                        cancel = true;
                    }
                    if (cancel) {
                        focusView.requestFocus();
                    } else {
                        messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_approve), RealisasiKasbonActivity.this, () -> PostApproval(true, note));
                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Collects the ids of every item whose checked flag is true and posts them in one
     * MultipleApprove request, with approved set to 1 for true and 0 otherwise and the note as
     * extra information.
     */
    public void PostApproval(Boolean value, String moreInformation) {
        try {

            List<Integer> id = new ArrayList<>();
            // Items with a null or false flag are skipped. Example: ids 7 (checked), 8 (unchecked)
            // and 9 (checked) give [7, 9].
            for (int i = 0; i < dataRealisasiKasbon.size(); i++) {

                if (dataRealisasiKasbon.get(i).getmChecked() != null && dataRealisasiKasbon.get(i).getmChecked()) {

                    id.add(dataRealisasiKasbon.get(i).getRealisasiKasbonID());
                }
            }
            Log.v("iniid ", id.toString());
            int approved = 0;
            if (value) {
                approved = 1;
            } else {
                value = false;
            }


            // Request body built from the id list, the 0/1 flag and the note text.
            ResultRealisasiKasbon resultRealisasiKasbon = new ResultRealisasiKasbon(id, approved, moreInformation);

            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String token = sharedpreferences.getString(this.getResources().getString(R.string.pref_token), "");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface apiService = new Retrofit.Builder()
                    .baseUrl(RealisasiKasbonActivity.this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class);
            apiService.MultipleApprove(token, resultRealisasiKasbon).enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // errCode 0: resets pref_dayoff_flag to "0" and shows a success dialog
                        // whose close action decides where to go next.
                        if (response.body().getErrCode() == 0) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RealisasiKasbonActivity.this);
                            sp.edit().putString(RealisasiKasbonActivity.this.getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            messageDialog.successDialog("SUKSES", null, RealisasiKasbonActivity.this, () -> {
                                // When pref_dayoff_notif holds "1" the whole app closes; any other
                                // value, including a missing one, finishes only this screen
                                // through redirected.
                                if (PreferenceManager.getDefaultSharedPreferences(RealisasiKasbonActivity.this).getString(RealisasiKasbonActivity.this.getResources().getString(R.string.pref_dayoff_notif), "").equals("1")) {
                                    closeApplication();
                                } else {
                                    redirected();
                                }
                            });
                        } else {
                            try {

                                MDToast.makeText(RealisasiKasbonActivity.this, RealisasiKasbonActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        // Non-2xx reply: the HTTP message is logged and a loading error toast is
                        // shown.
                        try {
                            Log.v("mau disini", response.message().toString());

                            MDToast.makeText(RealisasiKasbonActivity.this, RealisasiKasbonActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Network failure shows the same loading error, and the form stays in place.
                    MDToast.makeText(RealisasiKasbonActivity.this, RealisasiKasbonActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            // Failures while collecting ids or enqueuing the request are only logged.
            Log.e("eror disini : ", e.getMessage());
        }

    }

    private void closeApplication() {

        // finishAffinity closes this activity and those below it in the same task; System.exit
        // then ends the process.
        finishAffinity();
        System.exit(0);

    }

    void redirected() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Stores AppConstants.FILTER_BACK_FLAG under pref_onbackpress_filter before closing this
        // screen.
        sp.edit().putString(this.getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    @Override
    public void onCheckBoxSemuaFalse(boolean value) {

        checkBoxpilihsemua = findViewById(R.id.cBoxPilihSemua);
        checkBoxpilihsemua.setChecked(false);

    }
}
