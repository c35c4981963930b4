/*
 * Shows a paged, filterable list of recurring entries for one Insurance received in the launching
 * intent, fetched from the server through Retrofit. The search text and start/end dates are
 * entered in a bottom sheet and saved in default shared preferences. fetchDetailSummary reads the
 * query back from those preferences on each request, so the preferences, not the sheet's fields,
 * decide what is sent. Refresh and filter both go back to page 1 and install a fresh results list
 * and adapter. Scrolling to the bottom appends a null placeholder row and asks for the next page.
 * Each callback checks that the list it started with is still the shown one, so answers to
 * replaced requests are ignored.
 */
package app.beltetec.hras;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.RecurringAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.model.DataListRecurringItem;
import app.beltetec.hras.model.Insurance;
import app.beltetec.hras.model.ResponseListRecurring;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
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
 * Registers itself as the pull-to-refresh listener, so a swipe lands in onRefresh.
 */
public class ListRecurringInsuranceActivity extends AppCompatActivity
		implements SwipeRefreshLayout.OnRefreshListener {


	/**
	 * Read from the "detail" extra in onCreate. Its insurance ID keys every request, so a launch
	 * without that extra fails inside fetchDetailSummary's outer catch and shows the error toast.
	 */
	Insurance insurance;

	private ProgressBar loading;
	/**
	 * Shared with the adapter and replaced, not cleared, on refresh and filter.
	 * fetchDetailSummary's callbacks compare against this reference to drop stale responses. The
	 * list may end in a null entry while a next page loads.
	 */
	private List<DataListRecurringItem> results = new ArrayList<>();
	private FloatingActionButton fab;
	private static final String TAG = ListRecurringInsuranceActivity.class.getSimpleName();
	private SwipeRefreshLayout swiperefresh;
	private RecyclerView recyclerView;
	private RecurringAdapter insuranceAdapter;
	private MessageDialog messageDialog;
	/**
	 * Next page to request, starting at 1, and raised only after a non-empty page arrives.
	 * Requests made while it is above 1 come only from loadMore, so the callbacks treat a value
	 * other than 1 as "a placeholder row sits at the end".
	 */
	private Integer pageNumber = 1;
	private TextView txtEmptyList;
	private ImageView imgWarning;
	/**
	 * Stops the scroll listener from asking again while a request is pending. onScrolled sets it
	 * and the callbacks clear it.
	 */
	boolean isLoading = false;
	/**
	 * Index the placeholder row occupied, passed to notifyItemRemoved after it is taken out.
	 */
	int scrollPosition = 0;
	/**
	 * Views of the bottom sheet, bound anew each time showSeacrhFilter inflates it.
	 */
	private EditText mEdtSearch, mEdtMulai, mEdtSelesai;

	/**
	 * mStartDate and mEndDate hold the picked days in the API's yyyy-MM-dd form, apart from the
	 * display text in the fields. They reach preferences only when Search passes its checks.
	 */
	private String mStatus = "",mStartDate = "", mEndDate="";
    /**
     * API-side formatter, created in showSeacrhFilter before the picker can be opened from the
     * sheet's fields.
     */
    private DateFormat sdf;
	/**
	 * Display formatter for the date fields, pattern dd MMM yyyy.
	 */
	private DateFormat mViewSdf;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_recurring);
		// Keeps the soft keyboard closed when the screen opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		TypefaceUtil.overrideFont(getBaseContext(), "SERIF", "fonts/Avenir.otf");


		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

		// Makes the whole title bold by spanning from 0 to its full length.
		SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.txt_list_recurring));
		SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getSupportActionBar().setTitle(SS);
		if (getSupportActionBar() != null) {

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				// Show the Up button in the action bar.
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
			}
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);

		}
		// The extra must be present for any fetch to succeed.
		insurance = getIntent().getParcelableExtra("detail");
		loading = findViewById(R.id.loading);

		messageDialog = new MessageDialog();
		swiperefresh = findViewById(R.id.swiperefresh);   //get SwipeRefreshLayout
		recyclerView = findViewById(R.id.my_recycler_view);   //get recyclerview
		txtEmptyList = findViewById(R.id.textNoInternet);
		swiperefresh.setOnRefreshListener(this);

		pageNumber = 1;
		imgWarning = findViewById(R.id.imgWarning);
		imgWarning.setVisibility(View.GONE);
		// The adapter gets the same list instance, so appending to results and notifying the
		// adapter updates the rows.
		insuranceAdapter = new RecurringAdapter(results, getBaseContext());
		recyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseContext(),
				DividerItemDecoration.VERTICAL);



		DividerItemDecoration divider = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.divider));

		recyclerView.setAdapter(insuranceAdapter);
		recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getBaseContext(),
				recyclerView, new RecyclerTouchListener.ClickListener() {

			@Override
			public void onClick(View view, int position) {

			}

			@Override
			public void onLongClick(View view, int position) {

			}
		}));


		// Requests page 1 at once, then starts watching scrolls for later pages.
		fetchDetailSummary();
		initScrollListener();
		fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The floating button opens InfoProductActivity.
				Intent i = new Intent(getApplicationContext(), InfoProductActivity.class);
				startActivity(i);
			}
		});


	}

	@Override
	public void onRefresh() {
		// Clears all five filter keys, both the API-form dates and their display text. The
		// refreshed query and the next sheet therefore carry no filter.
		PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.edit()
				.putString(getResources().getString(R.string.pref_insurance_start), "")
				.putString(getResources().getString(R.string.pref_insurance_search), "")
				.putString(getResources().getString(R.string.pref_insurance_end), "")
				.putString(getResources().getString(R.string.pref_insurance_end1), "")
				.putString(getResources().getString(R.string.pref_insurance_start1), "")
				.apply();

		mStatus = "";

		pageNumber = 1;
		// A new list, not clear(), so any pending callback still holding the old list sees it is
		// no longer current and does nothing.
		results = new ArrayList<>();
		insuranceAdapter = new RecurringAdapter(results, getBaseContext());
		recyclerView.setAdapter(insuranceAdapter);
		// Hides the swipe spinner at once; the request then runs without it.
		swiperefresh.setRefreshing(false);
		fetchDetailSummary();
	}


	public void showSeacrhFilter() {
		// The sheet is rebuilt on every call and filled from the saved preferences.
		View view = getLayoutInflater().inflate(R.layout.layout_search, null);

		mEdtSelesai = view.findViewById(R.id.mEdtSelesai);
		mEdtMulai = view.findViewById(R.id.mEdtMulai);
		mEdtSearch = view.findViewById(R.id.mEdtSearch);

		Button mButtonSearch = view.findViewById(R.id.mButtonSearch);
		Button mButtonClear = view.findViewById(R.id.mButtonClear);

		// set base on shared here
		mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getString(getResources().getString(R.string.pref_insurance_search), ""));
		// Fields show the saved display text (the start1/end1 keys), while mStartDate/mEndDate
		// take the saved API-form values. A date left untouched therefore still sends its earlier
		// value on Search.
		mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getString(getResources().getString(R.string.pref_insurance_start1), ""));
		mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getString(getResources().getString(R.string.pref_insurance_end1), ""));

		mStartDate = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getString(getResources().getString(R.string.pref_insurance_start), "");
		mEndDate = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getString(getResources().getString(R.string.pref_insurance_end), "");
        sdf = new SimpleDateFormat("yyyy-MM-dd");
		mViewSdf = new SimpleDateFormat("dd MMM yyyy");

		final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
		dialog.setContentView(view);
		dialog.show();

		mEdtMulai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// true writes the start field and mStartDate; the end field passes false and
				// writes the end pair.
				openDateRangePicker(true);
			}

		});

		mEdtSelesai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDateRangePicker(false);
			}

		});


		mButtonSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Drops error marks left from an earlier attempt before checking again.
				mEdtMulai.setError(null);
				mEdtSelesai.setError(null);


				String mTglMulai = mEdtMulai.getText().toString();
				String mTglSelesai = mEdtSelesai.getText().toString();
				// Dates must be both given or both empty. If only one is set, the empty field is
				// marked and the sheet stays open. With both empty, only the search text filters.
				if (TextUtils.isEmpty(mTglMulai) && !TextUtils.isEmpty(mTglSelesai)) {
					mEdtMulai.setError(getString(R.string.start_date_blank));
					return;
				}
				if (!TextUtils.isEmpty(mTglMulai) && TextUtils.isEmpty(mTglSelesai)) {
					mEdtSelesai.setError(getString(R.string.end_date_blank));
					return;
				}
				// With both dates given, the API-form values go to Validation.mIsValidDateyyMMdd.
				// A false result shows a warning toast and keeps the sheet open.
				if (!TextUtils.isEmpty(mTglMulai) && !TextUtils.isEmpty(mTglSelesai) && !Validation.mIsValidDateyyMMdd(mStartDate,mEndDate)) {
					MDToast.makeText(ListRecurringInsuranceActivity.this,getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
					return;
				}

				// Saved before mFilter runs, because fetchDetailSummary builds its query from
				// these keys, not from the fields.
				PreferenceManager.getDefaultSharedPreferences(getBaseContext())
						.edit()
						.putString(getResources().getString(R.string.pref_insurance_start), mStartDate)
						.putString(getResources().getString(R.string.pref_insurance_end), mEndDate)
						.putString(getResources().getString(R.string.pref_insurance_search),Validation.mGetText(mEdtSearch))
						.putString(getResources().getString(R.string.pref_insurance_start1), Validation.mGetText(mEdtMulai))
						.putString(getResources().getString(R.string.pref_insurance_end1), Validation.mGetText(mEdtSelesai))
						.apply();


				mFilter();
				dialog.dismiss();

			}
		});


		// Clear empties the fields and date values only. The saved preferences stay until Search
		// stores the empty values, so closing the sheet right after Clear keeps the old filter
		// active.
		mButtonClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mEdtMulai.setText("");
				mEdtSelesai.setText("");
				mEdtSearch.setText("");
				mStartDate = "";
				mEndDate = "";
			}
		});

	}


	private void initScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

				if (!isLoading) {
					// Fires when the last row is fully visible and no request is pending.
					if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
						//bottom of list!
						if ((results.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) == 0) {
							loadMore();
						}

						isLoading = true;
					}
				}

			}
		});
	}

	private void loadMore() {
		// The null entry is the placeholder row at the end. The callbacks remove it because
		// pageNumber is above 1 for this request.
		results.add(null);
		insuranceAdapter.notifyItemInserted(results.size() - 1);

		fetchDetailSummary();
	}

    /**
     * Opens a single-date picker. The chosen day goes to the start or end field as display text,
     * and to mStartDate or mEndDate in API form.
     */
    private void openDateRangePicker(final boolean isStartDate) {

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

                // The start field takes the selection's start date and the end field its end date.
                if (isStartDate) {

                        mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                        mStartDate = sdf.format(selectedDate.getStartDate().getTime());

                } else {
                        mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
                        mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                }
            }
        });

        // Options
        SublimeOptions options = new SublimeOptions();
        System.currentTimeMillis();

        // Only one day can be picked, not a range.
        options.setCanPickDateRange(false);

        // Shows just the date picker, without time or recurrence views.
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options travel in the fragment's arguments under the key "SUBLIME_OPTIONS".
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }


    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen, action_search opens the filter sheet, and any other item goes to
		// the default handling.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.action_search:
				showSeacrhFilter();
				return true;

		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Same reset as onRefresh, but keeps the saved filter. It also shows the progress bar, which
	 * the callbacks hide.
	 */
	public void mFilter() {
		loading.setVisibility(View.VISIBLE);
		pageNumber = 1;
		results = new ArrayList<>();
		insuranceAdapter = new RecurringAdapter(results, getBaseContext());
		recyclerView.setAdapter(insuranceAdapter);
		swiperefresh.setRefreshing(false);
		fetchDetailSummary();


	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * The query carries idInsurance, the page and its size, and the saved start, end and search
	 * filters when set.
	 */
	private void fetchDetailSummary() {
		try {
			Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_start), ""));
			Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_end), ""));
			// The saved token is sent with every request and is empty when none is stored.
			String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

			Map<String, String> data = new HashMap<>();
			data.put("idInsurance", Integer.toString(insurance.getInsuranceID()));
			data.put("page", pageNumber.toString());
			// Page size is count_paging, the same value the scroll listener uses to judge a full
			// page.
			data.put("size", getResources().getString(R.string.count_paging));
			if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_start), "").isEmpty()) {
				// The start day is widened to its first second and the end day (below) to its
				// last, so both picked days are included. A stored yyyy-MM-dd value becomes
				// yyyy-MM-ddT00:00:00 here.
				data.put("start", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_start), "") + "T00:00:00");
			}
			if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_end), "").isEmpty()) {
				data.put("end", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_end), "") + "T23:59:59");
			}
			if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_search), "").isEmpty()) {
				data.put("search", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_insurance_search), ""));
			}



			Log.v(TAG, data.toString());

            // A client is built per request, with connect, read and write timeouts of
            // AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
			Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
					.addConverterFactory(GsonConverterFactory.create())
					.client(httpClient)
					.build();


			RegisterAPIInterface simpleAPIInterface = retrofit.create(RegisterAPIInterface.class);
			// Captures the list shown now; the callbacks compare it with results to tell whether a
			// refresh or filter replaced it meanwhile.
			final List<DataListRecurringItem> requestResults = results;
			Call<ResponseListRecurring> myCall = simpleAPIInterface.mGetRecurring(token, data);
			myCall.enqueue(new Callback<ResponseListRecurring>() {
				@Override
				public void onResponse(Call<ResponseListRecurring> call, Response<ResponseListRecurring> response) {
					// A response for a replaced list is ignored, so it can neither append rows nor
					// remove a placeholder from the new list.
					if (requestResults != results) {
						return;
					}

					try {
						loading.setVisibility(View.GONE);
						Log.v(TAG, response.toString());
						if (response.isSuccessful()) {

							// Takes out the placeholder added by loadMore before new rows are
							// appended.
							if (pageNumber != 1) {

								results.remove(results.size() - 1);
								scrollPosition = results.size();
								insuranceAdapter.notifyItemRemoved(scrollPosition);
							}

							recyclerView.setVisibility(View.VISIBLE);
							// errCode 0 carries data. Any other code shows the error toast and
							// keeps the rows already loaded.
							if(response.body().getErrCode() == 0){
								// A non-empty page is appended, the page number advances, and
								// scrolling may request again.
								if (response.body().getDataListRecurring().size() > 0) {
									results.addAll(response.body().getDataListRecurring());
									insuranceAdapter.notifyDataSetChanged();
									pageNumber++;
									isLoading = false;
									loading.setVisibility(View.GONE);
									txtEmptyList.setVisibility(View.GONE);
									imgWarning.setVisibility(View.GONE);

								} else if (results.size() == 0) {
									txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
									txtEmptyList.setVisibility(View.VISIBLE);
									imgWarning.setVisibility(View.VISIBLE);
									imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
								} else {
									// An empty later page ends the list: isLoading stays set, so
									// the end of the list asks no more until page 1 loads again.
									return;
								}
								loading.setVisibility(View.GONE);
							} else {

								// This branch removes the last entry only when it is the null
								// placeholder.
								if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {

									results.remove(results.size() - 1);
									scrollPosition = results.size();
									insuranceAdapter.notifyItemRemoved(scrollPosition);
								}
								MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
								loading.setVisibility(View.GONE);

							}
						} else {

							// A non-2xx HTTP status takes out the placeholder and reports the
							// error.
							if (pageNumber != 1) {

								results.remove(results.size() - 1);
								scrollPosition = results.size();
								insuranceAdapter.notifyItemRemoved(scrollPosition);
							}
							loading.setVisibility(View.GONE);
							MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

						}
					} catch (Exception e) {
						Log.v(TAG, e.getMessage());
						loading.setVisibility(View.GONE);
						MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
					}
					// Runs after every other onResponse for the shown list, including an empty first
					// page and the exception paths, so scrolling can request again.
					isLoading = false;
				}

				@Override
				public void onFailure(Call<ResponseListRecurring> call, Throwable t) {
					Log.v(TAG, String.valueOf(t.getMessage()));
					// Logs first, then ignores a failure for a list that has since been replaced.
					if (requestResults != results) {
						return;
					}

					// Takes out the placeholder so the list ends at its last real row again.
					if (pageNumber != 1) {

						results.remove(results.size() - 1);
						scrollPosition = results.size();
						insuranceAdapter.notifyItemRemoved(scrollPosition);
					}
					loading.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
					loading.setVisibility(View.GONE);
					MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
					isLoading = false;
				}
			});
		} catch (Exception e) {
			Log.v(TAG, e.getMessage());

			if (pageNumber != 1) {

				results.remove(results.size() - 1);
				scrollPosition = results.size();
				insuranceAdapter.notifyItemRemoved(scrollPosition);
			}
			loading.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
			isLoading = false;
		}


	}
}
