/*
 * Collects a policy application for the employee whose id is kept in preferences, and submits it
 * in two requests. Start-up fetches that employee to prefill the form. Success chains the province
 * load, which in turn loads the cities of the first province, while beneficiary relations load
 * alongside. Beneficiaries entered in a bottom sheet go into a static list that the adapter and
 * the static helpers share. Next validates the form and posts mGetRiplayPersonal. Its success
 * sheet needs a ticked checkbox and a confirmation before mPostInsurance sends the form, the
 * questionnaire answers from the intent and the beneficiaries.
 */
package app.beltetec.hras;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.PostBeneficieryAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.model.BeneficieryItem;
import app.beltetec.hras.model.InsuranceQuestionerAnswerPostItem;
import app.beltetec.hras.model.Insured;
import app.beltetec.hras.model.ListBenefeciaryItem;
import app.beltetec.hras.model.ListRiderItem;
import app.beltetec.hras.model.PolicyHolder;
import app.beltetec.hras.model.PostConfirmTransaction;
import app.beltetec.hras.model.PostInsurance;
import app.beltetec.hras.model.PostRiplayPersonal;
import app.beltetec.hras.model.ProductInsured;
import app.beltetec.hras.model.QuestionerAnswerItem;
import app.beltetec.hras.model.RemunerationPolis;
import app.beltetec.hras.model.ResponseConfirmTransaction;
import app.beltetec.hras.model.ResponseEmployeePolis;
import app.beltetec.hras.model.ResponseGetCity;
import app.beltetec.hras.model.ResponseGetProvince;
import app.beltetec.hras.model.ResponseGetRelation;
import app.beltetec.hras.model.ResponseInputPolis;
import app.beltetec.hras.model.ResponsePostInsurance;
import app.beltetec.hras.model.ResponseRiplayPersonal;
import app.beltetec.hras.model.SubProductListItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InputPolisActivity extends AppCompatActivity {

    private static final String TAG = InputPolisActivity.class.getSimpleName();
    /**
     * Form fields for the applicant. mEdtJenkel, mEdtTglLahir, mEdtProvince and mEdtCity are
     * filled by tapping, through the pick dialogs or the date picker wired in onCreate. Every
     * field's text is read again when a request is built, so what the user sees is what gets sent.
     */
    private EditText mEdtName, mEdtEmail, mEdtPhones, mEdtTglLahir, mEdtJenkel, mEdtIdCardNumber, mEdtNpwp, mEdtPostalCode, mEdtAddress, mEdtProvince, mEdtCity;
    /**
     * Static, like the list below, so the static methods near the end of the class can refresh it
     * without an activity instance. onCreate builds a new adapter on each launch.
     */
    private static PostBeneficieryAdapter beneficieryAdapter;
    /**
     * The beneficiaries shown in the list and sent with both requests. Being static, the list
     * survives a finished activity, so onCreate clears it before creating the adapter.
     * showInputBeneficiery appends to it, and the static helpers replace, remove or hand out
     * entries.
     */
    private static List<BeneficieryItem> beneficieryItems = new ArrayList<>();
    private Button mButtonNext;
    private MessageDialog messageDialog;
    /**
     * Questionnaire answers. onCreate replaces this empty list with the parcelable list from the
     * intent's "detail" extra, and mPostInsurance turns each entry into one posted answer.
     */
    private ArrayList<QuestionerAnswerItem> resultAnswer = new ArrayList<>();
    private SweetAlertDialog loading;
    /**
     * mIdProvince and mProvinceName are parallel arrays that mGetProvince fills together, so index
     * i picked in the dialog gives both the shown name and its id. Both stay null until the first
     * province load succeeds with entries.
     */
    private String[] mIdProvince;
    private String[] mProvinceName;
    /**
     * Relation names, index-matched with mIdRelation and filled together by mGetRelation. They
     * stay null until that call succeeds with a non-empty list.
     */
    private String[] mRelationName;
    /**
     * City names only, filled by mGetCity. No city id is kept, so mPostInsurance posts the city by
     * the text in the field.
     */
    private String[] mCityName;
    /**
     * Province id picked in the province dialog and passed to mGetCity. It changes only there, so
     * it stays empty until the user picks a province by hand.
     */
    private String mIdProvincePost = "";
    /**
     * Relation code of the last relation picked in a beneficiary sheet. It is parsed with
     * Integer.parseInt when the sheet is saved. Being an activity field, it keeps its value from
     * one sheet to the next.
     */
    private String mIdRelationPost = "0";
    private String[] mIdRelation;
    /**
     * Static view handles assigned in onCreate and toggled by showHideEmpty. Calling the static
     * helpers before onCreate has assigned them would find them null.
     */
    private static ImageView imgDeleteItemBeneficiery;
    private static TextView mTxtEmpty;
    static RecyclerView recyclerView;
    private SubProductListItem subProductListItem;
    static Button mButtonTambah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_polis);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Keeps the soft keyboard closed when the screen opens. The tap-to-pick fields also hide
        // it themselves before they show their dialogs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Asks TypefaceUtil to map the SERIF family to the bundled font asset before any view is
        // looked up.
        TypefaceUtil.overrideFont(getBaseContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is wrapped in one bold StyleSpan running from 0 to the builder's length, so
        // every character of the action bar title is bold.
        SpannableStringBuilder mBuilder =
                new SpannableStringBuilder(getResources().getString(R.string.title_input_polis));
        mBuilder.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD), 0, mBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(mBuilder);

        // Enables home-as-up with a custom white back icon. A tap on it reaches
        // onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

        }

        // One progress dialog is shared by most requests here. It is not cancelable, so the user
        // cannot close it while a call runs. The callbacks hide or dismiss it when they finish.
        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(InputPolisActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Answers come from the starting intent under "detail". If the extra is absent this is
        // null, and mPostInsurance's answer loop then throws inside its try and shows the error
        // toast.
        resultAnswer = getIntent().getParcelableArrayListExtra("detail");
        String isiSimas = new Gson().toJson(resultAnswer);
        Log.v(TAG, isiSimas);

        mEdtName = (EditText) findViewById(R.id.mEdtName);
        mEdtEmail = (EditText) findViewById(R.id.mEdtEmail);
        mEdtPhones = (EditText) findViewById(R.id.mEdtPhones);
        mEdtTglLahir = (EditText) findViewById(R.id.mEdtTglLahir);
        mEdtJenkel = (EditText) findViewById(R.id.mEdtJenkel);
        mEdtIdCardNumber = (EditText) findViewById(R.id.mEdtIdCardNumber);
        mEdtNpwp = (EditText) findViewById(R.id.mEdtNpwp);
        mEdtAddress = (EditText) findViewById(R.id.mEdtAddress);
        mEdtPostalCode = (EditText) findViewById(R.id.mEdtPostalCode);
        mEdtCity = (EditText) findViewById(R.id.mEdtCity);
        mEdtProvince = (EditText) findViewById(R.id.mEdtProvince);
        mButtonTambah = findViewById(R.id.mButtonTambah);
        mTxtEmpty = findViewById(R.id.mTxtEmpty);
        imgDeleteItemBeneficiery = findViewById(R.id.imgDeleteItemBeneficiery);

        // Add opens the beneficiary sheet. showHideEmpty hides this button once mSumList for the
        // list reaches 100, so no share can be added past that point.
        mButtonTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputBeneficiery();
            }
        });

        // Asks to delete, naming the first entry. Confirming runs mDeleteBeneficiery, which
        // empties the whole list rather than only that entry.
        imgDeleteItemBeneficiery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!beneficieryItems.isEmpty() || beneficieryItems != null)
                    mDeleteList(beneficieryItems.get(0));
            }
        });

        // Must run before the adapter is built. The list is static, so without clearing it,
        // beneficiaries from an earlier visit to this screen would reappear and count toward the
        // total.
        beneficieryItems.clear();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter wraps this same list object. Every later change to beneficieryItems is
        // therefore followed by notifyDataSetChanged so the rows are redrawn.
        beneficieryAdapter = new PostBeneficieryAdapter(beneficieryItems, this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        RecyclerView.ItemDecoration dividerItemDecorations = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) dividerItemDecorations).setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.setAdapter(beneficieryAdapter);


        mButtonNext = (Button) findViewById(R.id.mButtonNext);
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Old errors are cleared first, so only problems found in this pass are shown.
                mEdtName.setError(null);
                mEdtEmail.setError(null);
                mEdtPhones.setError(null);
                mEdtTglLahir.setError(null);
                mEdtJenkel.setError(null);
                mEdtIdCardNumber.setError(null);
                mEdtPostalCode.setError(null);
                mEdtProvince.setError(null);
                mEdtAddress.setError(null);
                mEdtCity.setError(null);

                // Every check below runs, so each failing field gets its error marked. focusView
                // is overwritten each time and ends on the last failing check. Example: an empty
                // name plus a 10-character ID number leaves focus on the ID field, set by the
                // length check.
                boolean cancel = false;
                View focusView = null;

                if (TextUtils.isEmpty(Validation.mGetText(mEdtName))) {
                    mEdtName.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtName;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtEmail))) {
                    mEdtEmail.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtEmail;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtPhones))) {
                    mEdtPhones.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtPhones;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtTglLahir))) {
                    mEdtTglLahir.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtTglLahir;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtJenkel))) {
                    mEdtJenkel.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtJenkel;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtIdCardNumber))) {
                    mEdtIdCardNumber.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtIdCardNumber;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtPostalCode))) {
                    mEdtPostalCode.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtPostalCode;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtProvince))) {
                    mEdtProvince.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtProvince;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtAddress))) {
                    mEdtAddress.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtAddress;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtCity))) {
                    mEdtCity.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCity;
                    cancel = true;
                }

                // Runs even when the field is empty, so an empty ID number ends with this length
                // message instead of the required-field one. Example: 15 characters fail, while 16
                // or more pass.
                if (Validation.mGetText(mEdtIdCardNumber).length() < 16) {
                    mEdtIdCardNumber.setError(getString(R.string.txt_length_nik));
                    focusView = mEdtIdCardNumber;
                    cancel = true;
                }

                // Both beneficiary checks return before any field is focused. With an empty form
                // and no beneficiaries, only the toast appears, although the field errors are
                // already set.
                if (beneficieryItems.isEmpty()) {
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.txt_empty_beneficiery), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }

                // Blocks the request until mSumList for the list reaches 100. Example: a value of
                // 90 shows this toast and sends nothing. The save sheet already refuses a new
                // share that would push the value past 100.
                if (Validation.mSumList(beneficieryItems) < 100) {
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.txt_percentage_less_100), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else if (!cancel) {
                    ArrayList<ListBenefeciaryItem> listBenefeciaryItems = new ArrayList<>();
                    ArrayList<ListRiderItem> listRiderItems = new ArrayList<>();
                    PostRiplayPersonal postRiplayPersonal = new PostRiplayPersonal();
                    Insured insured = new Insured();
                    ProductInsured productInsured = new ProductInsured();
                    PolicyHolder policyHolder = new PolicyHolder();

                    insured.setPhoneNumber(Validation.mGetText(mEdtPhones));
                    // Only the exact text "Male" maps to "M". Any other text in the field maps to
                    // "F".
                    insured.setGender(Validation.mGetText(mEdtJenkel).equals("Male") ? "M" : "F");
                    insured.setFullName(Validation.mGetText(mEdtName));
                    // The date picker writes yyyy-MM-dd. DefaultFormatter.changeFormatPersonal
                    // converts it for this request, while mPostInsurance later sends the field
                    // text unchanged.
                    insured.setBirthDate(DefaultFormatter.changeFormatPersonal(Validation.mGetText(mEdtTglLahir)));
                    insured.setRelation("Diri Sendiri");

                    policyHolder.setPhoneNumber(Validation.mGetText(mEdtPhones));
                    policyHolder.setGender(Validation.mGetText(mEdtJenkel).equals("Male") ? "M" : "F");
                    policyHolder.setFullName(Validation.mGetText(mEdtName));
                    policyHolder.setBirthDate(DefaultFormatter.changeFormatPersonal(Validation.mGetText(mEdtTglLahir)));

                    // Product settings come from default shared preferences with fallbacks: 1 for
                    // the print setting, and 0 for product, sub-product and sum insured. The
                    // hours, currency code and pay mode below are fixed constants, repeated in
                    // mPostInsurance.
                    productInsured.setPrint(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_print_simas), 1));
                    productInsured.setBegDateHour(14);
                    productInsured.setCurrencyCode("01");
                    productInsured.setEndDateHour(14);
                    productInsured.setPayMode(6);
                    productInsured.setProductId(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_product), 0));
                    productInsured.setSubProductId(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_sub_product), 0));
                    productInsured.setSumInsured(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_sum_insured), 0));
                    // Begin and end dates come from DefaultFormatter helpers, paired with an
                    // insurance period of 1 and type "Y". mPostInsurance uses differently named
                    // helpers for its own dates.
                    productInsured.setEndDate(DefaultFormatter.AddYearPersonal());
                    productInsured.setInsPeriod(1);
                    productInsured.setInsPeriodType("Y");
                    productInsured.setBegDate(DefaultFormatter.mGetTodayPersonal());


                    postRiplayPersonal.setInsured(insured);
                    postRiplayPersonal.setPolicyHolder(policyHolder);
                    postRiplayPersonal.setProductInsured(productInsured);

                    // Beneficiaries are stored with unconverted birth dates and "M"/"F" genders.
                    // Only this copy converts the date, and getGender() is compared against the
                    // stored "M" here.
                    for (int i = 0; i < beneficieryItems.size(); i++) {
                        ListBenefeciaryItem benefeciaryItem = new ListBenefeciaryItem();
                        benefeciaryItem.setGender(beneficieryItems.get(i).getGender().equals("M") ? "M" : "F");
                        benefeciaryItem.setFullName(beneficieryItems.get(i).getFullName());
                        benefeciaryItem.setPersen(beneficieryItems.get(i).getPersen());
                        benefeciaryItem.setBirthDate(DefaultFormatter.changeFormatPersonal(beneficieryItems.get(i).getBirthDate()));
                        benefeciaryItem.setRelation(beneficieryItems.get(i).getRelation());
                        listBenefeciaryItems.add(benefeciaryItem);
                    }

                    postRiplayPersonal.setListBenefeciary(listBenefeciaryItems);
                    // The rider list is always sent empty.
                    postRiplayPersonal.setListRider(listRiderItems);
                    // Only this first request is sent here. The final submission waits for the
                    // sheet that mGetRiplayPersonal opens on success.
                    mGetRiplayPersonal(postRiplayPersonal);

                }
            }
        });


        // mGetDetailEmp starts mGetProvince only on success, so provinces load after the employee
        // details arrive. mGetRelation runs independently of both.
        mGetDetailEmp();
        mGetRelation();
        mEdtProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Until a province load succeeds, mIdProvince is null. Reading its length then
                    // throws, and the catch below starts mGetProvince instead of opening the
                    // dialog.
                    if (mIdProvince.length == 0) {
                        mGetProvince();
                    } else {
                        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEdtProvince.getWindowToken(), 0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(InputPolisActivity.this);
                        builder.setItems(mProvinceName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mEdtProvince.setText(mProvinceName[i]);
                                // Picking a province stores the id at the same index and reloads
                                // the cities for it. mGetCity then fills the city field with that
                                // province's first city.
                                mIdProvincePost = mIdProvince[i];
                                mGetCity(mIdProvincePost);
                                imm.hideSoftInputFromWindow(mEdtProvince.getWindowToken(), 0);
                            }
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                    mGetProvince();
                }
            }
        });

        mEdtJenkel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gender labels come from a string-array resource. The chosen text is compared
                // with "Male" later, when the requests are built.
                final String[] array_genders = getResources().getStringArray(R.array.array_genders);
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtJenkel.getWindowToken(), 0);

                new AlertDialog.Builder(InputPolisActivity.this)
                        .setItems(array_genders, (dialog, which) -> {

                            InputPolisActivity.this.mEdtJenkel.setText("");
                            InputPolisActivity.this.mEdtJenkel.setText(array_genders[which]);
                            imm.hideSoftInputFromWindow(mEdtJenkel.getWindowToken(), 0);

                        })
                        .show();
            }
        });

        mEdtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // mCityName is null until a city load succeeds. The length read then throws,
                    // and the catch retries mGetCity with the stored province id.
                    if (mCityName.length == 0) {
                        mGetCity(mIdProvincePost);

                    } else {
                        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEdtCity.getWindowToken(), 0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(InputPolisActivity.this);
                        builder.setItems(mCityName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only the city name is kept. mIdProvincePost is left unchanged
                                // here.
                                mEdtCity.setText(mCityName[i]);
                                imm.hideSoftInputFromWindow(mEdtCity.getWindowToken(), 0);
                            }
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                    mGetCity(mIdProvincePost);
                }
            }
        });

        // Opens the shared date picker, which writes the chosen date into this field as
        // yyyy-MM-dd.
        mEdtTglLahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePicker(mEdtTglLahir);
            }
        });

    }

    /**
     * Posts the assembled request to the base_url_simasjiwa resource with the token from
     * AppConstants. The loading dialog shows first. Only a response whose message equals
     * "SUCCESS", ignoring case, opens mShowDialogRiplay with the returned link. Any other message
     * is shown as the toast text.
     */
    private void mGetRiplayPersonal(PostRiplayPersonal postRiplayPersonal) {
        try {
            loading.show();
            Log.v(TAG, getResources().getString(R.string.base_url_simasjiwa));
            Log.v(TAG, new Gson().toJson(postRiplayPersonal));

            // Builds its own client: one minute to connect, and thirty seconds each to read and
            // write. The lookup calls below use 300 seconds for all three.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.mGetRiplayPersonal(AppConstants.TOKEN_SIMASJIWA, postRiplayPersonal).enqueue(new Callback<ResponseRiplayPersonal>() {
                @Override
                public void onResponse(Call<ResponseRiplayPersonal> call, Response<ResponseRiplayPersonal> response) {
                    Log.v(TAG, response.toString());
                    try {
                        if (response.isSuccessful()) {
                            // A missing body makes this line throw, and the catch turns that into
                            // the generic error toast.
                            if (response.body().getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                                mShowDialogRiplay(response.body().getRiplayPersonal().getRiplayPersonalLink());
                            } else {
                                MDToast.makeText(getBaseContext(), response.body().getResponseMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                loading.hide();
                            }
                        } else {
                            loading.hide();
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception e) {
                        Log.v(TAG, e.getMessage());
                        loading.hide();
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    // Runs after every branch, including the catch, so the dialog closes whatever
                    // the outcome.
                    loading.dismiss();
                }

                @Override
                public void onFailure(Call<ResponseRiplayPersonal> call, Throwable t) {
                    // Covers network and conversion failures. String.valueOf keeps a null message
                    // loggable, and the dialog is hidden before the toast.
                    Log.v(TAG, String.valueOf(t.getMessage()));
                    loading.hide();
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        } catch (Exception e) {
            Log.v(TAG, e.getMessage());
            loading.hide();
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Opens a bottom sheet with HTML text from resources. Tapping that text opens linkRiplay, and
     * the sheet's Next button leads on to the final submission. Nothing in this method dismisses
     * the sheet.
     */
    public void mShowDialogRiplay(final String linkRiplay) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_riplay_personal, null);
        final Button mButtonNext = (Button) view.findViewById((R.id.mButtonNext));
        final CheckBox mCheckboxRiplay = (CheckBox) view.findViewById(R.id.mCheckboxRiplay);
        final TextView txtRiplay = (TextView) view.findViewById(R.id.mTxtRiplayPersonal);
        // Html.fromHtml renders the markup inside the string resource, so its formatting shows in
        // the TextView.
        txtRiplay.setText(Html.fromHtml(getResources().getString(R.string.txt_riplay_personal)));
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        txtRiplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The link is opened as a PDF with whatever viewer handles it. Without one,
                    // startActivity throws and the catch shows an error toast.
                    intent.setDataAndType(Uri.parse(linkRiplay), "application/pdf");
                    // NO_HISTORY keeps the viewer's activity out of the back stack once the user
                    // leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                } catch (Exception e) {
                    MDToast.makeText(InputPolisActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox must be ticked first, or a warning toast is shown. When it is
                // ticked, a confirmation dialog shows the loading dialog and runs mPostInsurance
                // on confirm.
                if (!mCheckboxRiplay.isChecked()) {
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.txt_checkbox_riplay_personal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.title_input_polis), getResources().getString(R.string.txt_confirm_polis), InputPolisActivity.this, () -> {
                        loading.show();
                        mPostInsurance();
                    });

                }
            }
        });
    }


    /**
     * Shows SublimePickerFragment as a date picker and writes the chosen start date into the given
     * field as yyyy-MM-dd, for example 1990-07-04. Range picking is allowed, but only the start
     * date is read. Cancelling leaves the field unchanged.
     */
    private void openDateRangePicker(final EditText mEditext) {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();

        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                mEditext.setText(format.format(selectedDate.getStartDate().getTime()));
            }
        });

        // Date picker only, with range selection allowed
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options travel to the fragment in its arguments Bundle under the key
        // "SUBLIME_OPTIONS".
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }


    /**
     * Loads city names for a province id without a loading dialog. A SUCCESS message with a
     * non-empty list replaces mCityName and puts the first city in the field. An empty list leaves
     * both as they were, and a non-SUCCESS message becomes the toast text.
     */
    public void mGetCity(final String mIdProvince) {
        try {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.mGetCity(AppConstants.TOKEN_SIMASJIWA, mIdProvince).
                    enqueue(new Callback<ResponseGetCity>() {
                        @Override
                        public void onResponse(Call<ResponseGetCity> call, Response<ResponseGetCity> response) {
                            Log.v(TAG, response.toString());
                            try {
                                if (response.isSuccessful()) {
                                    String message = response.body().getResponseMessage();
                                    if (message.equalsIgnoreCase("SUCCESS")) {
                                        if (response.body().getCityList().size() > 0) {
                                            mCityName = new String[response.body().getCityList().size()];
                                            for (int i = 0; i < response.body().getCityList().size(); i++) {
                                                mCityName[i] = response.body().getCityList().get(i).getCityName();
                                            }

                                            mEdtCity.setText(mCityName[0]);
                                        }
                                    } else {
                                        MDToast.makeText(getBaseContext(), message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }

                                } else {
                                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                                }
                            } catch (Exception e) {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseGetCity> call, Throwable t) {
                            Log.v(TAG, String.valueOf(t.getMessage()));
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    });

        } catch (Exception e) {
            Log.v(TAG, e.getMessage());
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

        }
    }

    /**
     * Loads provinces under the shared loading dialog. A SUCCESS response with entries fills
     * mIdProvince and mProvinceName at matching indexes, shows the first province and loads its
     * cities. mIdProvincePost is left untouched.
     */
    public void mGetProvince() {
        try {
            loading.show();
            final String token = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.mGetProvince(AppConstants.TOKEN_SIMASJIWA).
                    enqueue(new Callback<ResponseGetProvince>() {
                        @Override
                        public void onResponse(Call<ResponseGetProvince> call, Response<ResponseGetProvince> response) {
                            Log.v(TAG, response.toString());
                            try {
                                if (response.isSuccessful()) {
                                    String message = response.body().getResponseMessage();
                                    if (message.equalsIgnoreCase("SUCCESS")) {
                                        if (response.body().getProvinceList().size() > 0) {
                                            mIdProvince = new String[response.body().getProvinceList().size()];
                                            mProvinceName = new String[response.body().getProvinceList().size()];

                                            for (int i = 0; i < response.body().getProvinceList().size(); i++) {
                                                mIdProvince[i] = response.body().getProvinceList().get(i).getProvinceId();
                                                mProvinceName[i] = response.body().getProvinceList().get(i).getProvinceName();
                                            }

                                            mEdtProvince.setText(mProvinceName[0]);
                                            // Uses the first id directly, so the city list loads
                                            // for the shown province before anything has been
                                            // picked.
                                            mGetCity(mIdProvince[0]);
                                        }
                                    } else {
                                        MDToast.makeText(getBaseContext(), message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }

                                } else {
                                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                                }
                            } catch (Exception e) {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                            // Dismissed after every onResponse path. mGetCity, started just above,
                            // runs without the dialog.
                            loading.dismiss();

                        }

                        @Override
                        public void onFailure(Call<ResponseGetProvince> call, Throwable t) {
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

    /**
     * Fetches the employee from the base_url resource, using the employee id and token from
     * preferences, both defaulting to empty. An errCode of 0 fills the form, updates the
     * beneficiary views and starts mGetProvince. Anything else, including a missing body, shows
     * the error toast.
     */
    public void mGetDetailEmp() {
        try {
            loading.show();

            final String token = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.mGetEmployee(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_employeeid), ""), token)
                    .enqueue(new Callback<ResponseEmployeePolis>() {
                        @Override
                        public void onResponse(Call<ResponseEmployeePolis> call, Response<ResponseEmployeePolis> response) {
                            Log.v(TAG, response.toString());
                            if (response.body() != null && response.body().getErrCode() == 0) {

                                String mJenkel = "";

                                // Gender "M", or "male" in any letter case, becomes "Male", the
                                // text later compared when requests are built. Every other value
                                // becomes "Female".
                                if (response.body().getDataEmployee().getGender().equals("M") || response.body().getDataEmployee().getGender().toLowerCase().equals("male")) {
                                    mJenkel = "Male";
                                } else {
                                    mJenkel = "Female";
                                }
                                RemunerationPolis remuneration = response.body().getDataEmployee().getRemuneration();
                                mEdtAddress.setText(Validation.replaceNull(response.body().getDataEmployee().getAddress()));
                                mEdtPhones.setText(Validation.replaceNull(response.body().getDataEmployee().getPhone()));
                                mEdtEmail.setText(Validation.replaceNull(response.body().getDataEmployee().getEmail()));
                                mEdtJenkel.setText(mJenkel);
                                // NPWP stays empty when the employee has no remuneration object.
                                mEdtNpwp.setText((remuneration != null ? Validation.replaceNull(remuneration.getNomorNpwp()) : ""));
                                mEdtIdCardNumber.setText(Validation.replaceNull(response.body().getDataEmployee().getIdCardNumber()));
                                // The name is the first and last name joined by one space, each
                                // passed through Validation.replaceNull first.
                                mEdtName.setText(Validation.replaceNull(response.body().getDataEmployee().getFirstName()) + " " + Validation.replaceNull(response.body().getDataEmployee().getLastName()));
                                // The server's date goes through DefaultFormatter before display.
                                // The date picker later writes yyyy-MM-dd into the same field.
                                mEdtTglLahir.setText(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getDataEmployee().getDob()));

                                // Visibility is set here directly rather than through
                                // showHideEmpty. The add button keeps its layout visibility.
                                mTxtEmpty.setVisibility(beneficieryItems.isEmpty() ? View.VISIBLE : View.GONE);
                                recyclerView.setVisibility(beneficieryItems.isEmpty() ? View.GONE : View.VISIBLE);
                                imgDeleteItemBeneficiery.setVisibility(beneficieryItems.isEmpty() ? View.GONE : View.VISIBLE);
                                // Province loading starts only here, once the employee details are
                                // on screen.
                                mGetProvince();

                            } else {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                            loading.dismiss();

                        }

                        @Override
                        public void onFailure(Call<ResponseEmployeePolis> call, Throwable t) {
                            Log.v(TAG, String.valueOf(t.getMessage()));
                            loading.dismiss();
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    });

        } catch (Exception e) {
            loading.dismiss();
            Log.v(TAG, e.getMessage());
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The toolbar back arrow finishes the screen with a custom exit animation. Other items fall
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void mSendEmail(ResponseInputPolis model) {
        try {
            loading.show();
            PostConfirmTransaction postConfirmTransaction = new PostConfirmTransaction();
            postConfirmTransaction.setCin(AppConstants.CIN_SIMASJIWA);
            postConfirmTransaction.setClientTrxId(AppConstants.TRXID_SIMASJIWA);
            postConfirmTransaction.setSendEmail(true);
            postConfirmTransaction.setTrxDesc("Buy policy for " + PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_nama), "") +
                    ", Sum Insured " + DefaultFormatter.formatDefaultRupiah(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt(getResources().getString(R.string.pref_sum_insured), 0)));
            postConfirmTransaction.setTrxId(model.getTrxId());

            String isi = new Gson().toJson(postConfirmTransaction);
            Log.v(TAG, isi);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.mPostConfirmTransaction(AppConstants.TOKEN_SIMASJIWA, postConfirmTransaction).enqueue(new Callback<ResponseConfirmTransaction>() {
                @Override
                public void onResponse(Call<ResponseConfirmTransaction> call, Response<ResponseConfirmTransaction> response) {
                    Log.v(TAG, response.toString());
                    try {
                        if (response.isSuccessful()) {
                            String messsage = response.body().getResponseMessage();
                            Log.v(TAG, messsage);
                            if (messsage.contains("SUCCESS")) {
                                MDToast.makeText(InputPolisActivity.this, getResources().getString(R.string.txt_success_polis), MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                                Intent goIntent = new Intent(getBaseContext(), ViewDownloadPolisActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("detail", response.body());
                                goIntent.putExtras(bundle);
                                startActivity(goIntent);
                                finish();
                            } else {
                                MDToast.makeText(getBaseContext(), messsage, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                        } else {
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception e) {
                        Log.v(TAG, e.getMessage());
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    loading.dismiss();
                }

                @Override
                public void onFailure(Call<ResponseConfirmTransaction> call, Throwable t) {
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

    /**
     * Loads relation types, passing "B" as the type, into index-matched mIdRelation and
     * mRelationName. No loading dialog is shown. A non-SUCCESS message becomes the toast text, and
     * an empty list leaves the arrays as they were.
     */
    public void mGetRelation() {
        try {

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.mGetRelationType(AppConstants.TOKEN_SIMASJIWA, "B").
                    enqueue(new Callback<ResponseGetRelation>() {
                        @Override
                        public void onResponse(Call<ResponseGetRelation> call, Response<ResponseGetRelation> response) {
                            Log.v(TAG, response.toString());
                            try {
                                if (response.isSuccessful()) {
                                    String message = response.body().getResponseMessage();
                                    if (message.equalsIgnoreCase("SUCCESS")) {
                                        if (response.body().getRelationList().size() > 0) {
                                            mIdRelation = new String[response.body().getRelationList().size()];
                                            mRelationName = new String[response.body().getRelationList().size()];

                                            for (int i = 0; i < response.body().getRelationList().size(); i++) {
                                                mIdRelation[i] = response.body().getRelationList().get(i).getRelationCode();
                                                mRelationName[i] = response.body().getRelationList().get(i).getRelationName();
                                            }
                                        }
                                    } else {
                                        MDToast.makeText(getBaseContext(), message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }

                                } else {
                                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                                }
                            } catch (Exception e) {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseGetRelation> call, Throwable t) {
                            Log.v(TAG, String.valueOf(t.getMessage()));
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    });

        } catch (Exception e) {
            Log.v(TAG, e.getMessage());
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Sends the final application to the base_url resource with the token from preferences. The
     * form text goes as typed, including the yyyy-MM-dd birth date, along with product settings
     * from preferences, the questionnaire answers and the beneficiary list. An errCode of 0 opens
     * a success dialog, and any other result shows an error toast.
     */
    public void mPostInsurance() {
        try {
            loading.show();
            PostInsurance postInsurance = new PostInsurance();
            ArrayList<InsuranceQuestionerAnswerPostItem> postItems = new ArrayList<>();

            postInsurance.setPolisAddress(Validation.mGetText(mEdtAddress));
            postInsurance.setCityName(Validation.mGetText(mEdtCity));
            postInsurance.setEmail(Validation.mGetText(mEdtEmail));
            postInsurance.setPolisFullName(Validation.mGetText(mEdtName));
            postInsurance.setPolisGender(Validation.mGetText(mEdtJenkel).equals("Male") ? "M" : "F");
            postInsurance.setIdType(1);
            postInsurance.setPolisIdentityNumber(Validation.mGetText(mEdtIdCardNumber));
            postInsurance.setMobileNumber(Validation.mGetText(mEdtPhones));
            postInsurance.setNpwp(Validation.mGetText(mEdtNpwp));
            postInsurance.setPostalCode(Validation.mGetText(mEdtPostalCode));
            postInsurance.setProvinceName(Validation.mGetText(mEdtProvince));
            postInsurance.setPolisbirthDate(Validation.mGetText(mEdtTglLahir));
            // The employee id is stored as a string and parsed here. A missing value gives 0, and
            // non-digit text throws into the catch below.
            postInsurance.setEmployeeID(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getString(InputPolisActivity.this.getResources().getString(R.string.pref_employeeid), "0")));
            postInsurance.setEndDate(DefaultFormatter.AddYearSimas());
            postInsurance.setBegDateHour(14);
            postInsurance.setCurrencyCode("01");
            postInsurance.setEndDateHour(14);
            postInsurance.setPayMode(6);
            postInsurance.setProductId(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_product), 0));
            postInsurance.setSubProductName(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getString(InputPolisActivity.this.getResources().getString(R.string.pref_sub_productname), ""));
            postInsurance.setSubProductId(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_sub_product), 0));
            postInsurance.setSumInsured(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_sum_insured), 0));
            postInsurance.setPrint(PreferenceManager.getDefaultSharedPreferences(InputPolisActivity.this).getInt(InputPolisActivity.this.getResources().getString(R.string.pref_print_simas), 1));
            postInsurance.setEndDate(DefaultFormatter.AddYearSimas());
            postInsurance.setInsPeriod(1);
            postInsurance.setInsPeriodType("Y");
            postInsurance.setBegDate(DefaultFormatter.mGetTodaySimas());
            postInsurance.setRelation("Diri Sendiri");

            for (int i = 0; i < resultAnswer.size(); i++) {
                InsuranceQuestionerAnswerPostItem item = new InsuranceQuestionerAnswerPostItem();
                // An answer counts as true only when its text is exactly "Yes". Anything else,
                // including "yes", posts false.
                item.setQuestionerAnswers(resultAnswer.get(i).getQuestionerAnswer().equals("Yes"));
                item.setQuestionerNumber(resultAnswer.get(i).getQuestionerNumber());
                postItems.add(item);
            }

            // The shared beneficiary list goes in with birth dates as the picker wrote them,
            // unlike the converted copy built for the first request.
            postInsurance.setInsuranceBeneficieryPost(beneficieryItems);
            postInsurance.setInsuranceQuestionerAnswerPost(postItems);
            String isi = new Gson().toJson(postInsurance);
            Log.v(TAG, isi);

            final String token = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.mPostInsurance(token, postInsurance)
                    .enqueue(new Callback<ResponsePostInsurance>() {
                        @Override
                        public void onResponse(Call<ResponsePostInsurance> call, Response<ResponsePostInsurance> response) {
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getErrCode() == 0) {
                                        messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,
                                                InputPolisActivity.this, () -> {
                                                    Intent intent = new Intent(InputPolisActivity.this, ListNewInsuranceActivity.class);
                                                    // With NEW_TASK and CLEAR_TOP, if the list activity
                                                    // is already in the task, the activities above it
                                                    // are closed when it comes forward.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                });


                                    } else {
                                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }

                                } else {
                                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                                }
                            } catch (Exception e) {
                                Log.v(TAG, e.getMessage());
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                            // Dismissed after every onResponse path, including the catch, while
                            // the success dialog stays up for its callback.
                            loading.dismiss();

                        }

                        @Override
                        public void onFailure(Call<ResponsePostInsurance> call, Throwable t) {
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

    /**
     * Replaces the entry at mPosition, logs it as JSON and refreshes the rows, empty text and
     * buttons. mPosition must be a valid index, or List.set throws IndexOutOfBoundsException.
     */
    public static void updateDataBeneficery(final int mPosition, final BeneficieryItem benefeciaryItem) {
        String isi = new Gson().toJson(benefeciaryItem);
        Log.v(TAG, isi);
        beneficieryItems.set(mPosition, benefeciaryItem);
        beneficieryAdapter.notifyDataSetChanged();
        showHideEmpty();

    }

    /**
     * Asks for confirmation using the given entry's name, and reads nothing else from it.
     * Confirming calls mDeleteBeneficiery; cancelling does nothing.
     */
    private void mDeleteList(BeneficieryItem beneficieryItem) {
        messageDialog.warningDialogTwoConfirmation(getApplicationContext().getResources().getString(R.string.title_hapus),
                getApplicationContext().getResources().getString(R.string.txt_relation_delete) + " "
                        + beneficieryItem.getFullName()
                        + " ?", null, null, InputPolisActivity.this, new MessageDialog.DialogCallbackTwoConfirm() {
                    @Override
                    public void confirm() {
                        mDeleteBeneficiery();
                    }

                    @Override
                    public void cancel() {

                    }

                });


    }

    /**
     * Empties the list and refreshes. showHideEmpty then shows the empty text and brings the add
     * button back.
     */
    private void mDeleteBeneficiery() {
        beneficieryItems.clear();
        beneficieryAdapter.notifyDataSetChanged();
        showHideEmpty();
    }

    /**
     * Returns the live static list, not a copy, so changes made by a caller show up in both
     * requests.
     */
    public static List<BeneficieryItem> mGetAllData() {
        return beneficieryItems;
    }

    /**
     * Removes the entry at mPosition, which must be in range, and refreshes. Entries after it
     * shift down one index.
     */
    public static void mGetAllList(final int mPosition) {
        beneficieryItems.remove(mPosition);
        beneficieryAdapter.notifyDataSetChanged();
        showHideEmpty();
    }

    /**
     * Once this runs, the add button is visible only while the shares total less than 100 and the
     * delete icon only while the list is not empty. So beneficiaries are added until the total
     * reaches 100 and removed all together.
     */
    static void showHideEmpty() {
        // Reads the static views that onCreate assigned, so this works only after onCreate has
        // run.
        mTxtEmpty.setVisibility(beneficieryItems.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(beneficieryItems.isEmpty() ? View.GONE : View.VISIBLE);
        mButtonTambah.setVisibility(Validation.mSumList(beneficieryItems) < 100 ? View.VISIBLE : View.GONE);
        imgDeleteItemBeneficiery.setVisibility(beneficieryItems.isEmpty() ? View.GONE : View.VISIBLE);

    }

    /**
     * Opens a bottom sheet for one new beneficiary. The relation, date and gender fields open
     * pickers. Save validates every field, appends a new BeneficieryItem to the shared list and
     * closes the sheet; Cancel only closes it.
     */
    public void showInputBeneficiery() {
        final View view = getLayoutInflater().inflate(R.layout.layout_input_beneficiery, null);
        final EditText mEdtBenRelation = (EditText) view.findViewById(R.id.mEdtBenRelation);
        final EditText mEdtBenIdCardNumber = (EditText) view.findViewById(R.id.mEdtBenIdCardNumber);
        final EditText mEdtBenJenkel = (EditText) view.findViewById(R.id.mEdtBenJenkel);
        final EditText mEdtBenTglLahir = (EditText) view.findViewById(R.id.mEdtBenTglLahir);
        final EditText mEdtBenName = (EditText) view.findViewById(R.id.mEdtBenName);
        final EditText mEdtPercentage = (EditText) view.findViewById(R.id.mEdtPercentage);
        final Button mButtonCancel = (Button) view.findViewById((R.id.mButtonCancel));
        final Button mButtonSave = (Button) view.findViewById((R.id.mButtonSave));


        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        mEdtBenRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // mIdRelation is null until mGetRelation succeeds. Reading its length then
                    // throws, and the catch requests the relations again, so a later tap can open
                    // the list.
                    if (mIdRelation.length == 0) {
                        mGetRelation();

                    } else {
                        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEdtBenRelation.getWindowToken(), 0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(InputPolisActivity.this);
                        builder.setItems(mRelationName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mEdtBenRelation.setText(mRelationName[i]);
                                // Remembers the code at the picked index. Save parses it into the
                                // new entry.
                                mIdRelationPost = mIdRelation[i];
                                imm.hideSoftInputFromWindow(mEdtBenRelation.getWindowToken(), 0);
                            }
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                    mGetRelation();
                }
            }
        });

        mEdtBenTglLahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePicker(mEdtBenTglLahir);
            }
        });

        mEdtBenJenkel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String[] array_genders = getResources().getStringArray(R.array.array_genders);
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtBenJenkel.getWindowToken(), 0);

                new AlertDialog.Builder(InputPolisActivity.this)
                        .setItems(array_genders, (dialog, which) -> {

                            mEdtBenJenkel.setText("");
                            mEdtBenJenkel.setText(array_genders[which]);
                            imm.hideSoftInputFromWindow(mEdtBenJenkel.getWindowToken(), 0);

                        })
                        .show();
            }
        });

        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mEdtBenRelation.setError(null);
                mEdtBenIdCardNumber.setError(null);
                mEdtBenJenkel.setError(null);
                mEdtBenTglLahir.setError(null);
                mEdtBenName.setError(null);

                boolean cancel = false;
                View focusView = null;

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenRelation))) {
                    mEdtBenRelation.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtBenRelation;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenIdCardNumber))) {
                    mEdtBenIdCardNumber.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtBenIdCardNumber;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenJenkel))) {
                    mEdtBenJenkel.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtBenJenkel;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenTglLahir))) {
                    mEdtBenTglLahir.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtBenTglLahir;
                    cancel = true;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenName))) {
                    mEdtBenName.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtBenName;
                    cancel = true;
                }

                // The share must be present and above zero. The next two checks cap it at 100 on
                // its own and against the existing list.
                if (TextUtils.isEmpty(Validation.mGetText(mEdtPercentage)) || Integer.parseInt(Validation.mGetText(mEdtPercentage)) <= 0) {
                    mEdtPercentage.setError(getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtPercentage;
                    cancel = true;
                }

                if (!TextUtils.isEmpty(Validation.mGetText(mEdtPercentage)) && Integer.parseInt(Validation.mGetText(mEdtPercentage)) > 100) {
                    mEdtPercentage.setError(getString(R.string.txt_max_percentage_100));
                    focusView = mEdtPercentage;
                    cancel = true;
                }

                // Checks the new share against the room left. Example: a list value of 70 with 40
                // entered gives 110, so value is 110 - 100 = 10. The error then reads the
                // txt_max_percentage text followed by 10.
                if (!TextUtils.isEmpty(Validation.mGetText(mEdtPercentage)) && (Validation.mSumList(beneficieryItems) + Integer.parseInt(Validation.mGetText(mEdtPercentage)) > 100)) {
                    int value = Validation.mSumList(beneficieryItems) + Integer.parseInt(Validation.mGetText(mEdtPercentage)) - 100;

                    mEdtPercentage.setError(value <= 0 ? getString(R.string.txt_max_percentage_100) : getString(R.string.txt_max_percentage) + " " + value);
                    focusView = mEdtPercentage;
                    cancel = true;
                }

                // Applies the same 16-character minimum as the main form's ID field. This check
                // runs last, so a short ID takes the focus.
                if (Validation.mGetText(mEdtBenIdCardNumber).length() < 16) {
                    mEdtBenIdCardNumber.setError(getString(R.string.txt_length_nik));
                    focusView = mEdtBenIdCardNumber;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else if (!cancel) {
                    BeneficieryItem insuranceBeneficieryPost = new BeneficieryItem();
                    insuranceBeneficieryPost.setFullName(Validation.mGetText(mEdtBenName));
                    // The gender is stored already reduced to "M" or "F" from the picked text, by
                    // the same "Male" comparison used for the main form.
                    insuranceBeneficieryPost.setGender(Validation.mGetText(mEdtBenJenkel).equals("Male") ? "M" : "F");
                    insuranceBeneficieryPost.setIdentityNumber(Validation.mGetText(mEdtBenIdCardNumber));
                    insuranceBeneficieryPost.setPersen(Integer.parseInt(Validation.mGetText(mEdtPercentage)));
                    // The relation code comes from mIdRelationPost and the shown name from the
                    // field. The birth date keeps the picker's yyyy-MM-dd text.
                    insuranceBeneficieryPost.setRelation(Integer.parseInt(mIdRelationPost));
                    insuranceBeneficieryPost.setBirthDate(Validation.mGetText(mEdtBenTglLahir));
                    insuranceBeneficieryPost.setRelationName(Validation.mGetText(mEdtBenRelation));
                    // Appending, then notifying the adapter and calling showHideEmpty, keeps the
                    // rows, empty text and buttons in step. The sheet closes only after a valid
                    // save.
                    beneficieryItems.add(insuranceBeneficieryPost);
                    beneficieryAdapter.notifyDataSetChanged();
                    showHideEmpty();
                    bottomSheetDialog.dismiss();
                }
            }
        });

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the stored language again through MyContextWrapper each time the screen comes
        // back to the foreground.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the language preference through newBase, because the activity's own resources are
        // not attached yet. An empty value falls back to "en".
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, (bahasa.equals("") || bahasa.equals(null) ? "en" : bahasa)));

    }
}
