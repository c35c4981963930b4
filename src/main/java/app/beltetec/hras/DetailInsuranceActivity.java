/*
 * Shows one insurance policy's details and lets the signed-in user approve it or reject it. The
 * policy ID arrives in the launch extras, either as a JSON list item or as a notification value.
 * mGetDetailTask fetches the detail with the stored token, and ShowData fills the views, stores
 * the policy ID in id and picks which buttons appear from the status and from whether the policy
 * belongs to the current employee. Approve goes through a confirm dialog to
 * approveRequestInsurance, and reject goes through a bottom sheet, rejectInsuranceValidation and
 * rejectInsuranceRequest. Both dialogs are built in onCreate before any detail can arrive, and a
 * success result ends in redirected.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.BeneficieryAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.BeneficieryItem;
import app.beltetec.hras.model.DataDetailInsuranceItem;
import app.beltetec.hras.model.DataGetInsuranceItem;
import app.beltetec.hras.model.Insurance;
import app.beltetec.hras.model.ResponseApprovalRequestInsurance;
import app.beltetec.hras.model.ResponseDetailInsurance;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

public class DetailInsuranceActivity extends AppCompatActivity {

    private BeneficieryAdapter beneficieryAdapter;
    /**
     * Intent extra key whose value is a DataGetInsuranceItem serialized as JSON by Gson, parsed
     * back in onCreate.
     */
    public static String DETAIL_DATA = "DETAIL_DATA";
    /**
     * Null when neither extra is present; otherwise it supplies the first ID to fetch and the
     * photo path for the header image.
     */
    private DataGetInsuranceItem dataGetInsuranceItem;
    private MessageDialog messageDialog;

    /**
     * Policy ID taken from the first loaded detail item. It stays 0 until ShowData runs, and
     * approve, reject and the recurring-list button all read it.
     */
    private int id;

    /**
     * Rounds a non-negative float to the nearest int, with exact halves rounded down. After adding
     * 0.5, the leftover fraction is zero only when a ended in .5, and then the truncated a is
     * returned. For example 2.7 gives b = 3 and a remainder near 0.2, so 3 is returned; 2.5 gives
     * b = 3 and remainder 0, so 2 is returned. For these inputs the remainder lies in [0, 1), so
     * the % 2 leaves it unchanged.
     */
    public static int math(float a) {
        int b = (int) (a + 0.5f);
        float result = (a + 0.5f - b) % 2;
        return result != 0 ? b : (int) a;
    }

    @Override
    public void onBackPressed() {
        // Finishing through back also writes an empty string to the back-filter preference, as the
        // toolbar home button does.
        super.onBackPressed();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DetailInsuranceActivity.this);
        prefs.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    /**
     * Applicant fields, written only by ShowData; both phone views receive the same mobile number.
     */
    public TextView mTxtDateCreated, mTxtName, mTxtNik, mTxtEmail, mTxtAddress, mTxtPhoneNumber, mTxtPhoneNumber1,
            mTxtBirthDate, mTxtGender, mTxtCityName, mTxtProvinceName, mTxtPostalCode, mTxtNpwp;
    /**
     * Policy fields: product, period, sum insured and start and end dates, also filled by
     * ShowData.
     */
    public TextView mTxtProductName, mTxtPeriode, mTxtsumInsured, mTxtBegDate, mTxtEndDate;
    /**
     * Their visibility and click listeners are set in ShowData from the loaded status, so they do
     * nothing until a detail has loaded.
     */
    private Button mButtonView, mButtonDetail, mButtonApprove, mButtonReject;
    ScrollView scrollView;
    RecyclerView recyclerView;

    /**
     * Approver row, shown only for a non-Pending policy that has an approver.
     */
    private TableLayout tbApprover;
    public TextView mTxtApprover, mTxtDateApprove;

    /**
     * Status badge whose drawable is chosen per status in ShowData.
     */
    private ImageView imgTipe;

    /**
     * Server-side date format; the picked rejection date is written with it into dtStartPost.
     */
    @SuppressLint("SimpleDateFormat")
    private final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Rejection date in server format. It is null until a date is picked and is reset to null when
     * the sheet is closed with its close icon.
     */
    private String dtStartPost;
    /**
     * Display format for the picked date shown in the sheet's date field. MMM gives a month name
     * in the default locale.
     */
    private final DateFormat mViewSdf = new SimpleDateFormat("dd MMM yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The bold StyleSpan covers the whole title string, from 0 to its length.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.title_detail_asuransi));
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(ssb);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        Gson gson = new Gson();
        // DETAIL_DATA carries the list item as a JSON string; a push notification passes the same
        // JSON, holding only the ID, under "detail". Without either fromJson yields null and no
        // fetch starts here, leaving the notification extras as the only source of the ID.
        dataGetInsuranceItem = gson.fromJson(getIntent().hasExtra(DETAIL_DATA) ? getIntent().getStringExtra(DETAIL_DATA)
                : getIntent().getStringExtra("detail"), DataGetInsuranceItem.class);
        // Used only by success to show the result dialog.
        messageDialog = new MessageDialog();
        // The layout must be set before any findViewById below, or each lookup would return null.
        setContentView(R.layout.activity_detail_insurance);
        mButtonDetail = findViewById(R.id.mButtonDetail);
        mTxtDateCreated = findViewById(R.id.mTxtDateCreated);
        mTxtName = findViewById(R.id.mTxtName);
        mTxtNik = findViewById(R.id.mTxtNik);
        mTxtEmail = findViewById(R.id.mTxtEmail);
        mTxtAddress = findViewById(R.id.mTxtAddress);
        mTxtBirthDate = findViewById(R.id.mTxtBirthDate);
        mTxtGender = findViewById(R.id.mTxtGender);
        mTxtPhoneNumber = findViewById(R.id.mTxtPhoneNumber);
        mTxtNpwp = findViewById(R.id.mTxtNpwp);
        mTxtCityName = findViewById(R.id.mTxtCityName);
        mTxtProvinceName = findViewById(R.id.mTxtProvinceName);
        mTxtPostalCode = findViewById(R.id.mTxtPostalCode);
        mButtonView = findViewById(R.id.mButtonView);
        mButtonApprove = findViewById(R.id.mButtonApprove);
        mButtonReject = findViewById(R.id.mButtonReject);
        mTxtPhoneNumber1 = findViewById(R.id.mTxtPhoneNumber1);
        scrollView = findViewById(R.id.scrollView);
        // The content stays hidden until a detail request succeeds, so an error leaves only the
        // loading toast visible.
        scrollView.setVisibility(View.GONE);

        mTxtProductName = findViewById(R.id.mTxtProductName);
        mTxtBegDate = findViewById(R.id.mTxtBegDate);
        mTxtEndDate = findViewById(R.id.mTxtEndDate);
        mTxtPeriode = findViewById(R.id.mTxtPeriode);
        mTxtsumInsured = findViewById(R.id.mTxtsumInsured);

        mTxtApprover = findViewById(R.id.txtApprover);
        mTxtDateApprove = findViewById(R.id.txtDateApprove);
        tbApprover = findViewById(R.id.tbApprover);
        imgTipe = findViewById(R.id.imgTipe);

        // One non-cancelable progress dialog is shared by the detail, approve and reject requests.
        // Each of their result paths dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter is built around beneficieryItems; ShowData later adds to this same list and
        // then notifies the adapter.
        beneficieryAdapter = new BeneficieryAdapter(beneficieryItems, this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lam = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lam);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.setAdapter(beneficieryAdapter);
        // A fetch starts here only when the intent JSON parsed into an item; its insurance ID
        // becomes mIdTask.
        if (dataGetInsuranceItem != null) {
            mIdTask = dataGetInsuranceItem.getInsuranceID();
            mGetDetailTask();
        }
        profile_image = findViewById(R.id.profile_image);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DetailInsuranceActivity.this);
        String photo = prefs.getString(getResources().getString(R.string.pref_photourl), "");
        // The photo pref defaults to "" rather than null. The generated avatar is therefore used
        // when the stored URL equals the bare base URL or no policy item was passed. Every other
        // case loads the policy item's photo, and the bundled profile drawable is shown if that
        // load fails.
        if (photo != null && dataGetInsuranceItem != null && !photo.equals(getResources().getString(R.string.base_url))) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestOptions.skipMemoryCache(true);
            Glide
                    .with(this)
                    .load(getResources().getString(R.string.base_url) + dataGetInsuranceItem.getPhotoUrl())
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);
        } else {
            // The fallback avatar is 200 by 200 and is built from the signed-in user's stored
            // email and name, not from the policy item.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(prefs.getString(getResources().getString(R.string.pref_email), ""),
                    GeneralUtil.SplitName(prefs.getString(getResources().getString(R.string.pref_nama), ""), 2), 200, 200));
        }
        // Sends the launch intent through the same extras scan used for later intents, so a
        // notification launch also finds its ID. Each extra key containing "body" starts its own
        // fetch, in addition to any fetch started above.
        onNewIntent(getIntent());

        // Both dialogs are built here, once. ShowData's button listeners only call show on them,
        // and the detail callback runs after onCreate returns, so they always exist by then.
        dialogRejectInsurance();
        dialogConfirmApproveInsurance();
    }

    /**
     * Created once in dialogRejectInsurance and reused; the reject button only shows it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * cDay, cMonth and cYear hold today's date, read each time the date field is tapped, so the
     * picker always opens on today.
     */
    private int cDay;
    private int cMonth;
    private int cYear;
    /**
     * Display form of the picked date, written into the date field.
     */
    private String dtStart;

    /**
     * Builds the approval confirmation dialog. Confirming starts the approve request and closes
     * the dialog; the loading spinner shown by the request takes over.
     */
    private void dialogConfirmApproveInsurance() {
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_confirm_approve_insurance);

        Window window = dialog.getWindow();
        // The dialog window gets the rounded background drawable.
        window.setBackgroundDrawableResource(R.drawable.dialog_rounded);

        MaterialButton btnApprove = dialog.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = dialog.findViewById(R.id.btnTidak);

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approveRequestInsurance();
                dialog.dismiss();
            }
        });
        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the reject bottom sheet and wires its controls. The selected type, the trimmed reason
     * and dtStartPost are read only when confirm is tapped, then checked by
     * rejectInsuranceValidation.
     */
    private void dialogRejectInsurance() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        }

        // Inflated without a parent because the sheet attaches the view itself in setContentView
        // below.
        View view = getLayoutInflater().inflate(R.layout.dialog_reject_insurance, null);

        ImageView imgClose = view.findViewById(R.id.imgClose);
        RadioGroup rgRejectInsurance = view.findViewById(R.id.rgRejectInsurance);
        RadioButton rbSurrender = view.findViewById(R.id.rbSurrender);
        RadioButton rbLapse = view.findViewById(R.id.rbLapse);
        EditText edtTanggalTolakAsuransi = view.findViewById(R.id.edtTanggalTolakAsuransi);
        EditText edtAlasanTolakAsuransi = view.findViewById(R.id.edtAlasanTolakAsuransi);
        MaterialButton btnKonfirmasiTolakAsuransi = view.findViewById(R.id.btnKonfirmasiTolakAsuransi);

        imgClose.setOnClickListener(new View.OnClickListener() {
            // Closing clears both text fields and dtStartPost, but not the radio choice.
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                dtStartPost = null;
                edtTanggalTolakAsuransi.setText(null);
                edtAlasanTolakAsuransi.setText(null);
            }
        });

        btnKonfirmasiTolakAsuransi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a reason of only spaces count as empty in validation.
                String INPUT_REASON = edtAlasanTolakAsuransi.getText().toString().trim();
                // 0 stays when neither radio button is checked, and validation reports that no
                // type was chosen.
                int INPUT_VAL = 0;
                if (rbSurrender.isChecked()) {
                    INPUT_VAL = 2;
                } else if (rbLapse.isChecked()) {
                    INPUT_VAL = 3;
                }

                // The server-format date is passed, not the field text, which holds the display
                // format.
                rejectInsuranceValidation(INPUT_VAL, INPUT_REASON, dtStartPost);
            }
        });

        edtTanggalTolakAsuransi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                cYear = c.get(Calendar.YEAR);
                cMonth = c.get(Calendar.MONTH);
                cDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        DetailInsuranceActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The log shows the zero-based month as the picker delivers it.
                                Log.e("DatePicker", year + "-" + monthOfYear + "-" + dayOfMonth);
                                // monthOfYear is zero-based
                                String dateString = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                                // Parsing and reformatting pads single-digit parts. A month index
                                // of 2 becomes "3" in dateString and "03" in dtStartPost.
                                @SuppressLint("SimpleDateFormat")
                                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                                Date date = null;
                                try {
                                    date = format.parse(dateString);
                                    dtStartPost = sdf.format(date.getTime());
                                    dtStart = mViewSdf.format(date.getTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // If parsing failed, dtStart keeps its earlier value, which is
                                // null before the first successful pick.
                                edtTanggalTolakAsuransi.setText(dtStart);
                            }
                        }, cYear, cMonth, cDay);
                datePickerDialog.show();
            }
        });
        // The sheet's content is set here once; later shows reuse this view, and any text left in
        // it remains.
        bottomSheetDialog.setContentView(view);
    }

    /**
     * Checks run in order: type, then reason, then date. The first failure shows an info toast and
     * stops, and only input that passes all three reaches rejectInsuranceRequest, with the type
     * sent as the string "2" or "3".
     */
    private void rejectInsuranceValidation(int ValueType, String Reason, String EffectiveDate) {
        if (ValueType == 0) {
            MDToast.makeText(DetailInsuranceActivity.this, "Tipe penolakan asuransi belum dipilih!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
        } else if (Reason.isEmpty()) {
            MDToast.makeText(DetailInsuranceActivity.this, "Alasan penolakan asuransi tidak boleh kosong!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
        } else if (EffectiveDate == null || EffectiveDate.isEmpty()) {
            MDToast.makeText(DetailInsuranceActivity.this, "Tanggal tidak boleh kosong!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
        } else {
            /**
             * reject asuransi request
             * 1. insuranceId = id polis
             * 2. type = ValueType 2= Surender, 3= lapse
             * 3. reason = reason
             * 4. date = date
             */

            Log.e("ValidationReject", "value = " + ValueType);
            Log.e("ValidationReject", "reason = " + Reason);
            Log.e("ValidationReject", "date = " + EffectiveDate);
            rejectInsuranceRequest(String.valueOf(ValueType), Reason, EffectiveDate);
        }
    }

    /**
     * Backing list shared with beneficieryAdapter; it only grows through ShowData.
     */
    private List<BeneficieryItem> beneficieryItems = new ArrayList<BeneficieryItem>();
    private SweetAlertDialog loading;
    /**
     * ID sent by mGetDetailTask, set from the intent JSON item or from a notification extra.
     */
    private int mIdTask = 0;
    /**
     * Approval confirmation dialog built by dialogConfirmApproveInsurance.
     */
    private Dialog dialog;
    private String TAG = "DetailInsuranceActivity";

    /**
     * Fetches the detail for mIdTask. Each call builds a fresh OkHttp client with all three
     * timeouts set to AppConstants.TIMEOUT_REQUEST seconds, plus a Retrofit instance on base_url
     * with a Gson converter. The stored token, or "" if none, is sent with the ID as a string.
     * Only a successful response with errCode 0 reveals the content and calls ShowData. A failed
     * HTTP status, a nonzero errCode or a network failure each dismiss the spinner and show the
     * generic error toast.
     */
    public void mGetDetailTask() {
        loading.show();
        try {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DetailInsuranceActivity.this);
            String access_token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The ID goes as a string, for example 0 becomes "0" if no ID was ever set.
            Call<ResponseDetailInsurance> call = service.mGetInsuranceID(access_token, String.valueOf(mIdTask));

            call.enqueue(new Callback<ResponseDetailInsurance>() {
                @Override
                public void onResponse(Call<ResponseDetailInsurance> call, final Response<ResponseDetailInsurance> response) {
                    Log.v(TAG, response.toString());

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // The scroll view is revealed before ShowData fills it, in the same
                            // main-thread callback, so it is filled before it is drawn.
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getDataDetailInsurance());
                        } else {
                            loading.dismiss();
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        loading.dismiss();
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailInsurance> call, Throwable t) {
                    Log.v(TAG, String.valueOf(t.getMessage()));
                    loading.dismiss();
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            Log.v(TAG, e.getMessage());
            loading.dismiss();
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    private ImageView profile_image;

    @SuppressLint("SetTextI18n")
    private void ShowData(final List<DataDetailInsuranceItem> data) {
        // Every later action reads this ID, so approve and reject act on the loaded policy even
        // when it came from a notification.
        id = data.get(0).getInsurance().getInsuranceID();

        Insurance mDetailInsurance = data.get(0).getInsurance();
        mTxtDateCreated.setText(DefaultFormatter.changeFormatDate(mDetailInsurance.getDateCreated()));
        mTxtName.setText(mDetailInsurance.getPolisFullName());
        mTxtNik.setText(mDetailInsurance.getPolisIdentityNumber());
        mTxtEmail.setText(mDetailInsurance.getEmail());
        mTxtAddress.setText(mDetailInsurance.getPolisAddress());
        mTxtBirthDate.setText(DefaultFormatter.changeFormatDateWithOutHour(mDetailInsurance.getPolisbirthDate()));
        mTxtGender.setText(GeneralUtil.mChangeGender(mDetailInsurance.getPolisGender(), getBaseContext()));
        mTxtPhoneNumber.setText(mDetailInsurance.getMobileNumber());
        mTxtPhoneNumber1.setText(mDetailInsurance.getMobileNumber());
        mTxtNpwp.setText(mDetailInsurance.getNpwp());
        mTxtCityName.setText(mDetailInsurance.getCityName());
        mTxtProvinceName.setText(mDetailInsurance.getProvinceName());
        mTxtPostalCode.setText(mDetailInsurance.getPostalCode());

        mTxtProductName.setText(mDetailInsurance.getSubProductName());
        mTxtBegDate.setText(DefaultFormatter.changeFormatDateWithOutHour(mDetailInsurance.getBegDate()));
        mTxtEndDate.setText(DefaultFormatter.changeFormatDateWithOutHour(mDetailInsurance.getEndDate()));
        mTxtPeriode.setText(GeneralUtil.mShowYear(mDetailInsurance.getInsPeriod(), getBaseContext()));
        mTxtsumInsured.setText(DefaultFormatter.formatDefaultRupiah(mDetailInsurance.getSumInsured()));

        // Appends to the list the adapter already holds, without clearing it first.
        beneficieryItems.addAll(data.get(0).getBeneficiery());
        beneficieryAdapter.notifyDataSetChanged();

        if (mDetailInsurance.getStatus().equals("Pending")) {
            tbApprover.setVisibility(View.GONE);
        } else {
            if (data.get(0).getApprover() != null) {
                tbApprover.setVisibility(View.VISIBLE);
                mTxtApprover.setText(data.get(0).getApprover().getFullName());
                // If formatting the confirm date throws, only the date view is hidden and the
                // approver name stays.
                try {
                    String date = DefaultFormatter.changeFormatDateWithOutHourShort(data.get(0).getApprover().getConfirmDate());
                    mTxtDateApprove.setText(date);
                } catch (Exception e) {
                    mTxtDateApprove.setVisibility(View.GONE);
                }
            } else {
                tbApprover.setVisibility(View.GONE);
            }
        }

        // Four statuses are handled: Pending, Process, Cancel and Finish. Any other status leaves
        // the buttons and badge as the layout defines them. mButtonDetail is only ever made
        // visible here, never hidden.
        if (mDetailInsurance.getStatus().equals("Pending")) {
            mButtonView.setVisibility(View.GONE);
            mButtonReject.setVisibility(View.GONE);
            imgTipe.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.status_pending));
        } else if (mDetailInsurance.getStatus().equals("Process")) {
            mButtonView.setVisibility(View.VISIBLE);
            mButtonDetail.setVisibility(View.VISIBLE);
            mButtonReject.setVisibility(View.VISIBLE);
            imgTipe.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.status_process));
        } else if (mDetailInsurance.getStatus().equals("Cancel")) {
            mButtonView.setVisibility(View.GONE);
            mButtonReject.setVisibility(View.GONE);
            imgTipe.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.status_reject));
        } else if (mDetailInsurance.getStatus().equals("Finish")) {
            mButtonView.setVisibility(View.VISIBLE);
            mButtonDetail.setVisibility(View.VISIBLE);
            mButtonReject.setVisibility(View.GONE);
            imgTipe.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.status_accept));
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DetailInsuranceActivity.this);
        String EmployeeID = prefs.getString(getResources().getString(R.string.pref_employeeid), "");
        // The employee ID is compared as text. For example, a stored "15" matches an employee ID
        // of 15, because String.valueOf gives "15". A match hides approve and reject, overriding
        // the reject button shown for Process, so users never act on their own policy. Otherwise
        // approve appears only while the status is Pending.
        if (String.valueOf(mDetailInsurance.getEmployeeID()).equals(EmployeeID)) {
            mButtonApprove.setVisibility(View.GONE);
            mButtonReject.setVisibility(View.GONE);
        } else {
            if (mDetailInsurance.getStatus().equals("Pending")) {
                mButtonApprove.setVisibility(View.VISIBLE);
            } else {
                mButtonApprove.setVisibility(View.GONE);
            }
        }

        mButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ViewDownloadPolisActivity.class);
                Bundle bundle = new Bundle();
                // Needs at least one insurance confirm entry; the first is passed under "detail".
                bundle.putParcelable("detail", data.get(0).getInsuranceConfirms().get(0));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mButtonDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The recurring list receives a new Insurance that carries only the ID, under
                // "detail".
                Insurance mInsurance = new Insurance();
                mInsurance.setInsuranceID(id);

                Intent intent = new Intent(getApplicationContext(), ListRecurringInsuranceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("detail", mInsurance);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mButtonReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.show();
            }
        });

        mButtonApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Log.v(TAG, key);
                    Log.v(TAG, bundle.get(key).toString());
                    if (key.toLowerCase().contains("body")) {
                        mIdTask = Integer.parseInt(bundle.get(key).toString());
                        isNotif = true;
                        mGetDetailTask();
                    }
                }
            }
        } catch (Exception e) {
            Log.v(TAG, e.getMessage());
        }
    }

    /**
     * Set to true once an ID has come from a notification extra.
     */
    private boolean isNotif = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button clears the back-filter preference and finishes, as back
            // does.
            case android.R.id.home:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefs.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String locale = prefs.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (locale.equals("") || locale.equals(null)) {
            locale = "en";

        }

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, locale));
    }

    /**
     * Finishes, running onBackPressed, which writes "" to the filter key; the back-filter flag is
     * stored afterwards so it is the value left.
     */
    void redirected() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DetailInsuranceActivity.this);
        finish();
        onBackPressed();
        prefs.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
    }

    /**
     * success -> ketika berhasil approve atau tolak asuransi
     *
     * @param message -> pesan successnya (tidak ditampilkan)
     */
    private void success(String message) {
        // The generic success title is shown with a null body, and redirected is passed as the
        // dialog's callback; the message argument is not passed on.
        messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailInsuranceActivity.this,
                this::redirected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MyContextWrapper.refreshBahasa runs on every resume, not only when the screen is
        // created.
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Approve request insurance
     **/
    private void approveRequestInsurance() {
        loading.show();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DetailInsuranceActivity.this);
            String access_token = prefs.getString(getResources().getString(R.string.pref_token), "");
            // The ID comes from the last loaded detail, which is set however the screen was
            // opened.
            int polisId = id;
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("InsuranceID", String.valueOf(polisId));
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The token goes as a separate argument and the map holds the request fields.
            Call<ResponseApprovalRequestInsurance> call = service.approveRequestInsurance(access_token, stringStringMap);

            call.enqueue(new Callback<ResponseApprovalRequestInsurance>() {
                @Override
                public void onResponse(Call<ResponseApprovalRequestInsurance> call, final Response<ResponseApprovalRequestInsurance> response) {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus().equals("Failed")) {
                                MDToast.makeText(DetailInsuranceActivity.this, response.body().getData().getResult(),
                                        MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                            } else {
                                success(getResources().getString(R.string.title_sukses_approve_asuransi));
                            }
                        } else {
                            try {
                                MDToast.makeText(DetailInsuranceActivity.this, response.body().getErrMessage(), 3).show();
                            } catch (Exception e) {
                                MDToast.makeText(DetailInsuranceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailInsuranceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseApprovalRequestInsurance> call, Throwable t) {
                    Log.e(TAG, String.valueOf(t.getMessage()));
                    loading.dismiss();
                    MDToast.makeText(DetailInsuranceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            loading.dismiss();
            MDToast.makeText(DetailInsuranceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Sends the policy ID with the cancellation type, reason and server-format date, all as
     * strings. It handles responses like approveRequestInsurance but uses its own success title.
     * Its failure callback shows the error toast without logging.
     */
    private void rejectInsuranceRequest(String cancellationType,
                                        String cancellationReason, String cancellationEffectiveDate) {
        loading.show();
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DetailInsuranceActivity.this);
            String access_token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> stringMap = new HashMap<>();
            // The reject request takes its ID from the same loaded detail as approve.
            stringMap.put("InsuranceID", String.valueOf(id));
            stringMap.put("cancellationType", cancellationType);
            stringMap.put("cancellationReason", cancellationReason);
            stringMap.put("cancellationEffectiveDate", cancellationEffectiveDate);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseApprovalRequestInsurance> call = service.cancelRequestInsurance(access_token, stringMap);

            call.enqueue(new Callback<ResponseApprovalRequestInsurance>() {
                @Override
                public void onResponse(Call<ResponseApprovalRequestInsurance> call, final Response<ResponseApprovalRequestInsurance> response) {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus().equals("Failed")) {
                                MDToast.makeText(DetailInsuranceActivity.this, response.body().getData().getResult(),
                                        MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                            } else {
                                success(getResources().getString(R.string.title_sukses_cancel_asuransi));
                            }
                        } else {
                            try {
                                MDToast.makeText(DetailInsuranceActivity.this, response.body().getErrMessage(), 3).show();
                            } catch (Exception e) {
                                MDToast.makeText(DetailInsuranceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailInsuranceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseApprovalRequestInsurance> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            loading.dismiss();
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }
}
