/*
 * Collects filter choices (a status, a company, a date range and free search text) and stores them
 * in the default SharedPreferences before the screen closes. onCreate puts previously saved values
 * back into the fields. onStart schedules a company lookup half a second later. mGetCompany
 * fetches companies over Retrofit, fills parallel id and name arrays and builds the bottom-sheet
 * picker in dialogSelectListCompany, which openFilterCompany later shows. The search button writes
 * the choices plus a back flag and finishes, the clear button resets both fields and stored
 * values, and any back navigation leaves the flag empty.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.FilterListCompanyAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.model.DataListCompany;
import app.beltetec.hras.model.ResponseCompanyRule;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterWebRuleActivity extends AppCompatActivity {
    /**
     * The status, company and date fields act as tap targets that open pickers. The search field
     * is ordinary typed input.
     */
    EditText mEdtStatus, mEdtSelesai, mEdtMulai, mEdtSearch, mEdtCompany, mEdtOrg;
    private DateFormat sdf, mViewSdf;
    /**
     * Machine-format dates in the yyyy-MM-dd pattern of sdf, written to the pref_dayoff_start and
     * pref_dayoff_end keys. An empty string means no range was chosen.
     */
    private String mStartDate = "", mEndDate = "";
    private Button mButtonSearch, mButtonClear;
    /**
     * Index picked in the status dialog, 0 to 3, matching the positions in mNamaConstanta.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;
    /**
     * Becomes true after the first empty company result, so only later empty results show the
     * no-access warning.
     */
    private boolean isLoaded = false;
    TextInputLayout mLayoutStatus;
    private SweetAlertDialog loading;

    /**
     * Holds a company id from the server (getCompanyID), not a list position. 0 means no company
     * is chosen, which is also the value the clear button stores.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;
    private BottomSheetDialog dialogSelectCompany;
    /**
     * Filled in parallel by mGetCompany: for each i, idCompany[i] and namaCompany[i] come from the
     * same response entry. idCompany stays null until a non-empty list arrives, and
     * openFilterCompany tests exactly that.
     */
    private String[] namaCompany, namaOrg;
    private Integer[] idCompany, idOrg;
    /**
     * Company names in response order, rebuilt from scratch on each non-empty response.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();

    /**
     * Runs for the system back key and, through onOptionsItemSelected, for the toolbar home arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Empties the back flag, so after a back press the key holds "". A search instead leaves
        // it set to AppConstants.FILTER_BACK_FLAG.
        PreferenceManager.getDefaultSharedPreferences(this).edit().
                putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                .apply();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_web_rule);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_web_rule));
        // Bolds the whole title: the span covers index 0 up to the text length.
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null) {
            // The up arrow is only set up on Honeycomb or later. Title and custom-view display are
            // enabled on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mLayoutStatus = findViewById(R.id.mLayoutStatus);
        mEdtStatus = findViewById(R.id.mEdtStatus);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);
        // One progress dialog serves every company request. It is non-cancelable, so only the
        // dismiss calls in mGetCompany's callbacks close it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);

        // The machine-format dates are kept in fields for the next save. The display-format copies
        // under the start1 and end1 keys go straight into the text fields.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_start), ""
        );
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_end), ""
        );
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_start1), ""
        ));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_end1), ""
        ));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_search), ""
        ));
        String status = PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_status), ""
        );
        // Turns the stored status code "0" to "3" into its label. Any other value, including the
        // empty default, leaves the field as the layout defines it.
        if (status.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (status.equals("1")) {
            mEdtStatus.setText("Menunggu");
        } else if (status.equals("2")) {
            mEdtStatus.setText("Disetujui");
        } else if (status.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }

        //SELECT COMPANY ID
        String mCompanyId = PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_search_idCompany_rule), ""
        );
        // The stored id "0" means no company was chosen. Otherwise the saved company name is shown
        // and the id is parsed back into idCompanyPosition, so a search that does not change the
        // company saves the same id again.
        if (!mCompanyId.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), ""
            ));
            idCompanyPosition = Integer.valueOf(mCompanyId);
        }

        // sdf produces the stored yyyy-MM-dd values, and mViewSdf produces the day, full month
        // name and year shown in the fields.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hides the keyboard before the list dialog opens. The same manager is kept final
                // so the item callback can hide the keyboard again after a choice.
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(FilterWebRuleActivity.this).setItems(mNamaConstanta, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, used both as the status code and as the
                        // index of its label.
                        mIdConstanta = which;
                        mEdtStatus.setText(mNamaConstanta[which]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                }).show();
            }
        });

        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCompany();
            }
        });

        // Both date fields open the same range picker, which fills the start and end fields
        // together.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any error indicator on the company and organization fields before the
                // screen closes.
                mEdtCompany.setError(null);
                mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();

                // Only the search text, the company and organization ids and names, the dates and
                // the flag are written here. The status key keeps its previous value.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(
                        getResources().getString(R.string.pref_dayoff_search),
                        Validation.mGetText(mEdtSearch)
                ).putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule),
                        String.valueOf(idCompanyPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule),
                                String.valueOf(idOrganizationPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule),
                                Validation.mGetText(mEdtCompany))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule),
                                Validation.mGetText(mEdtOrg))
                        .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                        .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                        .putString(getResources().getString(R.string.pref_dayoff_start1),
                                mEdtMulai.getText().toString())
                        .putString(getResources().getString(R.string.pref_dayoff_end1),
                                mEdtSelesai.getText().toString())
                        .putString(
                                getResources().getString(R.string.pref_onbackpress_filter),
                                AppConstants.FILTER_BACK_FLAG
                        ).apply();

                // Closes the screen only after apply() has queued the write, so the values are
                // already in the in-memory preferences when the activity goes away.
                FilterWebRuleActivity.this.finish();

            }
        });

        // Resets every field and id to its empty or default state and stores the matching
        // defaults: status "0", company and organization ids "0", all other keys "". The screen
        // stays open and the back flag key is left as it was.
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(
                        getResources().getString(R.string.pref_dayoff_search), ""
                )
                        .putString(
                                getResources().getString(R.string.pref_dayoff_start), ""
                        )
                        .putString(
                                getResources().getString(R.string.pref_dayoff_end), ""
                        )
                        .putString(
                                getResources().getString(R.string.pref_dayoff_end1), ""
                        )
                        .putString(
                                getResources().getString(R.string.pref_dayoff_start1), ""
                        )
                        .putString(
                                getResources().getString(R.string.pref_dayoff_status), "0"
                        )
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule),
                                "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule),
                                "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule),
                                "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule),
                                "")
                        .apply();

                // The machine-format dates are cleared after the write as well, so a search that
                // follows stores empty dates unless a new range is picked.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the soft keyboard hidden when the window first appears, so the search field does
        // not pop it open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home arrow empties the back flag, then goes through onBackPressed, which
        // empties it again.
        if (itemId == android.R.id.home) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(
                    getResources().getString(R.string.pref_onbackpress_filter), ""
            ).apply();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // Waits 500 ms before fetching companies; the 100 ms ticks do nothing. The timer starts on
        // every onStart, so returning to the screen triggers a new fetch and a new picker.
        new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mGetCompany();
            }
        }.start();
        super.onStart();
    }

    /**
     * Opens the picker in date-range mode. When a range is confirmed, the start and end dates are
     * stored in yyyy-MM-dd form for saving and shown in the day, full month name and year form.
     */
    private void openDateRangePicker() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // The start and end of the range are formatted twice: once with sdf for the stored
                // value and once with mViewSdf for display. Hour, minute and recurrence arguments
                // are ignored.
                mStartDate = FilterWebRuleActivity.this.sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = FilterWebRuleActivity.this.sdf.format(selectedDate.getEndDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        SublimeOptions options = new SublimeOptions();
        long cur = System.currentTimeMillis();

        options.setCanPickDateRange(true);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        Bundle bundle = new Bundle();
        // The fragment reads its options from its arguments under the key "SUBLIME_OPTIONS".
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Until a non-empty company list has arrived, idCompany is null and a tap starts a new fetch
     * instead. The fetch only builds the sheet and does not show it, so another tap is needed
     * after it finishes. Once idCompany is set, dialogSelectCompany has also been built, because
     * both are assigned in the same success path.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    /**
     * Shows the progress dialog, then posts EmployeeId from preferences with the stored token and
     * handles the reply asynchronously. Retrofit on Android delivers the callbacks on the main
     * thread, so they may touch the views directly.
     */
    public void mGetCompany() {
        try {
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getResources().getString(R.string.pref_token),
                    ""
            );
            Map<String, String> mapData = new HashMap<>();
            mapData.put("EmployeeId", PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getResources().getString(R.string.pref_employeeid_view),
                    ""
            ));
            // A new Retrofit client is built on every call, with base_url from resources and Gson
            // for the JSON body.
            RegisterAPIInterface service = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class);
            Call<ResponseCompanyRule> mCall = service.getCompanyWebRule(mapData, token);
            mCall.enqueue(new Callback<ResponseCompanyRule>() {
                @Override
                public void onResponse(Call<ResponseCompanyRule> mCall, Response<ResponseCompanyRule> mResp) {
                    if (mResp.isSuccessful()) {
                        int errCode = mResp.body().getErrCode();
                        loading.dismiss();
                        // errCode 0 is treated as success. Any other code shows the generic
                        // loading error.
                        if (errCode == 0) {
                            if (mResp.body().getData().size() > 0) {
                                // Replaces the previous company arrays and list entirely, so
                                // repeated fetches never append duplicates.
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[mResp.body().getData().size()];
                                namaCompany = new String[mResp.body().getData().size()];
                                for (int i = 0; i < mResp.body().getData().size(); i++) {
                                    idCompany[i] = mResp.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = mResp.body().getData().get(i).getName();
                                    itemsCompany.add(mResp.body().getData().get(i).getName());
                                }
                                // Rebuilds the bottom sheet with the fresh list but does not show
                                // it.
                                dialogSelectListCompany(mResp.body().getData());
                            } else {
                                loading.dismiss();
                                // Example: the automatic fetch from onStart returns an empty list,
                                // so isLoaded becomes true with no message. A later tap on the
                                // company field fetches again, gets an empty list and shows the
                                // no-access warning.
                                if (isLoaded) {
                                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    isLoaded = true;
                                }
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseCompanyRule> call, Throwable throwable) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Builds a new sheet on each call, replacing the earlier instance held in dialogSelectCompany.
     * The sheet has a search box that filters the adapter, a close label and the company list.
     */
    private void dialogSelectListCompany(final List<DataListCompany> dataList) {
        dialogSelectCompany = new BottomSheetDialog(FilterWebRuleActivity.this, R.style.SheetDialog);
        @SuppressLint("InflateParams")
        View views = this.getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        EditText edtCompany = views.findViewById(R.id.mEdtCompany);
        RecyclerView mRvCompany = views.findViewById(R.id.rvCompany);
        TextView txtTutup = views.findViewById(R.id.txtTutupDialogPilihCompany);
        final FilterListCompanyAdapter adapter = new FilterListCompanyAdapter(dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Fixed size lets the RecyclerView skip re-measuring itself when the filter changes its
        // item set.
        mRvCompany.setHasFixedSize(true);
        mRvCompany.setLayoutManager(layoutManager);
        mRvCompany.setAdapter(adapter);
        edtCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs the adapter's filter on every keystroke with the full current text.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });
        mRvCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the list, the parent may not take the gesture, so the
                // list scrolls instead of the sheet. Lifting the finger gives control back to the
                // parent.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        adapter.setOnItemCompanyClicked(new FilterListCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(DataListCompany dataFilterCompany) {
                // Stores the chosen company id and resets every piece of organization state,
                // including the visible field. This keeps an organization id picked under the
                // earlier company from being saved with the new one.
                idCompanyPosition = dataFilterCompany.getCompanyID();
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(dataFilterCompany.getName());
                dialogSelectCompany.dismiss();
            }
        });
        // The sheet gets its content here but is shown only from openFilterCompany.
        dialogSelectCompany.setContentView(views);
    }

}
