/*
 * Shows a two-tab asset screen whose lists are filtered by values kept in the default
 * SharedPreferences. Filters are edited in the bottom sheet opened by ShowStatus or in
 * FilterAssetActivity, and every change is written to preferences first. ShowHideSelectedChip then
 * rebuilds the chip row from those stored values, and the registered FragmentRefreshListener1 and
 * FragmentRefreshListener2 callbacks are told to reload. Tab fragments are refreshed only after
 * they register through setFragmentRefreshListener. The sheet's search field can open a second
 * dialog that queries employees over Retrofit and fills the field with the tapped name.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListAssetFragment;
import app.beltetec.hras.fragment.MyAssetFragment;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MyContextWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the app bar offset listener so onCreate can register the activity itself.
 * attachBaseContext applies the stored language code before onCreate runs, and onResume reads a
 * stored back flag to decide whether to refresh.
 */
public class AssetNewActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

	private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
	private ImageView mProfileImage;
	private int mMaxScrollSize;
	private boolean mIsAvatarShown = true;
	/**
	 * Holds the active filter chips. The chip fields below are detached from it and re-added on
	 * every rebuild, so their on-screen order follows the order of the addView calls in
	 * ShowHideSelectedChip.
	 */
	private ChipGroup chipGroupStatus;
	/**
	 * Each chip shows one stored filter. A close icon clears that filter's preference keys and
	 * then rebuilds the row through onUserSelectValue.
	 */
	private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama, chipKategori, chipCreator, chipTime, chipEmployeeName;
	/**
	 * Shared by the employee picker dialog. It is cleared at the start of each search, replaced by
	 * the list from a successful response, and read by the empty-state check in every callback
	 * branch.
	 */
	private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<DataFetchEmployeeItem>();
	/**
	 * Set to the tapped employee's id, copied from that row's hidden text view, when a search
	 * result is chosen in the picker.
	 */
	private String mIdEmployee = "";

	/**
	 * Refresh callbacks for the two tabs. Each stays null until a fragment registers, and every
	 * notifier in this class checks for null before calling it.
	 */
	private FragmentRefreshListener2 fragmentRefreshListener2 ;
	private FragmentRefreshListener1 fragmentRefreshListener1 ;

	/**
	 * Returns the slot that onUserSelectValue and the sheet's apply button notify; the result may
	 * be null.
	 */
	public FragmentRefreshListener1 getFragmentRefreshListener1() {
		return fragmentRefreshListener1;
	}

	/**
	 * Both setters share one name and differ only by parameter type, so the argument's interface
	 * type picks the slot. A bare lambda would be ambiguous, because both interfaces declare the
	 * same void onRefresh().
	 */
	public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
		this.fragmentRefreshListener1 = fragmentRefreshListener1;
	}

	public FragmentRefreshListener2 getFragmentRefreshListener2() {
		return fragmentRefreshListener2;
	}

	/**
	 * Fills the second slot. A later call replaces the earlier listener rather than adding a
	 * second one.
	 */
	public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
		this.fragmentRefreshListener2 = fragmentRefreshListener2;
	}

	/**
	 * Formatted once, in the default locale, when the activity object is constructed. It is the
	 * start of the forward month ranges and the end of the yearly range.
	 */
	String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

	/**
	 * Formats the far end of a computed time range with the same yyyy-MM-dd pattern as
	 * currentDate.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Scratch state for the apply button. Each time option replaces calendar with a fresh instance
	 * for the current moment before shifting it, so shifts from earlier presses never accumulate.
	 */
	Calendar calendar = Calendar.getInstance();
	String nextDate = "";
	Date resultdate;

	/**
	 * Builds the toolbar, tabs and chip row, wires each chip's tap and close icon, and stores the
	 * default creator code. It ends by drawing the chips from whatever filters are already stored.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyContextWrapper.refreshBahasa(AssetNewActivity.this);

		setContentView(R.layout.activity_asset_new);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setElevation(0);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

		// The title gets a bold span over its full length. The exclusive-inclusive flag means text
		// appended at the end would also be bold.
		SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.aset));
		SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		getSupportActionBar().setTitle(SS);

		if (getSupportActionBar() != null) {
			// The home button shows a custom back arrow drawable instead of the theme's default
			// indicator.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
			}
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}
		final TabLayout tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
		ViewPager pager = (ViewPager) findViewById(R.id.materialup_viewpager);
		AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);

		mProfileImage = (ImageView) findViewById(R.id.profile_image);

		// Registers this activity to receive app bar offset changes through onOffsetChanged.
		appBarLayout.addOnOffsetChangedListener(this);
		mMaxScrollSize = appBarLayout.getTotalScrollRange();
		// Tabs come from TabsAdapter, and setupWithViewPager takes the tab labels from its
		// getPageTitle.
		pager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
		tabLayout.setupWithViewPager(pager);

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				tab.getPosition();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		// Every fresh open stores creator code 0, whatever was saved before. As a result the sheet
		// preselects imgMe and the creator chip starts with that label.
		PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                edit().
                putString(getResources().getString(R.string.pref_creator_assets), "0").
                apply();

        chipStatus = findViewById(R.id.chipStatus);
		chipCompany = findViewById(R.id.chipCompany);
		chipOrganization = findViewById(R.id.chipOrganization);
		chipTanggal = findViewById(R.id.chipTanggal);
		chipNama = findViewById(R.id.chipNama);
		chipKategori = findViewById(R.id.chipKategori);
		chipGroupStatus = findViewById(R.id.chipGroupStatus);
		chipCreator = findViewById(R.id.chipCreator);
		chipTime = findViewById(R.id.chipTime);
		chipEmployeeName = findViewById(R.id.chipEmployeeName);

		// Creator, time and status chips open the bottom sheet, where those codes are edited.
		chipCreator.setVisibility(View.VISIBLE);
		chipCreator.setOnClickListener(view -> {
		    ShowStatus();
        });
		chipTime.setVisibility(View.VISIBLE);
		chipTime.setOnClickListener(view -> {
		    ShowStatus();
        });
		chipEmployeeName.setOnClickListener(view -> {
            ShowStatus();
        });
		chipStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShowStatus();
			}
		});
		chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		// Company, organization, date, name and category chips open FilterAssetActivity. This
		// activity redraws them only through onUserSelectValue, which onResume calls when the
		// stored back flag matches.
		chipCompany.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), FilterAssetActivity.class);
				startActivity(i);
			}
		});
		// Removing the company also clears the organization id and name, because chipCompany can
		// show both names. Ids go back to code 0, which ShowHideSelectedChip treats as unset.
		chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				chipGroupStatus.removeView(chipCompany);
				PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).edit()
						.putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
						.putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
						.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
						.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
						.apply();

				// Rebuilds the chips from preferences and notifies both tabs. Any chip whose keys
				// still hold values comes back in the rebuilt row.
				onUserSelectValue("");
			}
		});
		chipOrganization.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), FilterAssetActivity.class);
				startActivity(i);
			}
		});
		chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clears only the organization keys. If a company is still set, the rebuild takes
				// the else-if branch and shows chipCompany with the company name alone.
				chipGroupStatus.removeView(chipOrganization);
				PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).edit()
						.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
						.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
						.apply();

				onUserSelectValue("");
			}
		});

		chipTanggal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), FilterAssetActivity.class);
				startActivity(i);
			}
		});
		chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Empties the two current range keys and the three other date keys. The date
				// chip's condition then fails on the rebuild.
				chipGroupStatus.removeView(chipTanggal);
				PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).edit()
						.putString(getResources().getString(R.string.pref_dayoff_start), "")
						.putString(getResources().getString(R.string.pref_dayoff_end), "")
						.putString(getResources().getString(R.string.pref_dayoff_end1), "")
						.putString(getResources().getString(R.string.pref_dayoff_start1), "")
						.putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
						.apply();
				onUserSelectValue("");
			}
		});

		chipNama.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), FilterAssetActivity.class);
				startActivity(i);
			}
		});
		chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the free-text name key is cleared, so the rebuild leaves chipNama out
				// because that key is now empty.
				chipGroupStatus.removeView(chipNama);
				PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).edit()
						.putString(getResources().getString(R.string.pref_dayoff_search), "")
						.apply();

				onUserSelectValue("");
			}
		});

		chipKategori.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), FilterAssetActivity.class);
				startActivity(i);
			}
		});

		chipKategori.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				chipGroupStatus.removeView(chipKategori);
				// Clears the category id and name. The rebuild adds chipKategori only when the
				// stored category name is non-empty.
				PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).edit()
						.putString(getResources().getString(R.string.pref_dayoff_search_idCategory), "")
						.putString(getResources().getString(R.string.pref_dayoff_search_namaCategory), "")
						.apply();

				onUserSelectValue("");
			}
		});

		chipEmployeeName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), FilterAssetActivity.class);
				startActivity(i);
			}
		});

		chipEmployeeName.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				chipGroupStatus.removeView(chipKategori);
				// Clears the stored employee search text, so the rebuild leaves chipEmployeeName
				// out of the row.
				PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).edit()
						.putString(getResources().getString(R.string.pref_search_assets), "")
						.apply();
				onUserSelectValue("");
			}
		});
		// Must come after the findViewById calls, because it reads and detaches every chip field.
		ShowHideSelectedChip();
	}

	/**
	 * Convenience launcher with no extras. All filter state comes from preferences, not from the
	 * intent.
	 */
	public static void start(Context context) {
		Intent starter = new Intent(context, AssetNewActivity.class);
		context.startActivity(starter);
	}

	/**
	 * Inflates the menu whose search item opens FilterAssetActivity in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_kadaluarsa, menu);
		return true;
	}

	/**
	 * Search opens the filter screen. Up navigation stores creator code 0 before finishing, the
	 * same value onCreate stores. Any other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_search:
				Intent intent = new Intent(getApplicationContext(), FilterAssetActivity.class);
				startActivity(intent);
				return true;
			case android.R.id.home:

				PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_creator_assets), "0").
                        apply();
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Required by the app bar listener registered in onCreate. The offsets are received and
	 * ignored.
	 */
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
	}

	/**
	 * Supplies the two tab fragments and their titles. The context is kept only to read the string
	 * resources for the titles.
	 */
	private static class TabsAdapter extends FragmentPagerAdapter {
		private static final int TAB_COUNT = 2;
		private Context context;


		TabsAdapter(FragmentManager fm, Context context) {
			super(fm);
			this.context = context;
		}

		/**
		 * Builds a new fragment instance on each call. getCount limits positions to 0 and 1, and
		 * any other position would also yield MyAssetFragment.
		 */
		@Override
		public Fragment getItem(int position) {

			switch (position) {


				case 0:
					return MyAssetFragment.newInstance();
				case 1:
					return ListAssetFragment.newInstance();


			}
			return MyAssetFragment.newInstance();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Position 0 joins two string resources with " & ", position 1 uses a single resource,
			// and any other position gives an empty title.
			String title = "";

			if (position == 0)
				title = context.getString(R.string.title_buat_aset)+" & "+context.getString(R.string.title_terima_aset);
			if (position == 1)
				title = context.getString(R.string.title_daftar_aset);

			return title;
		}

		@Override
		public int getCount() {
			return TAB_COUNT;
		}
	}

	/**
	 * Central refresh after a filter change. The chips are rebuilt from preferences first, then
	 * each registered tab listener reloads, and unregistered slots are skipped.
	 */
	public void onUserSelectValue(String selectedValue) {

        ShowHideSelectedChip();
		if (getFragmentRefreshListener1() !=null){
			getFragmentRefreshListener1().onRefresh();
		}
		if (getFragmentRefreshListener2() !=null){
			getFragmentRefreshListener2().onRefresh();
		}
	}

	/**
	 * Refreshes when the stored back flag equals AppConstants.FILTER_BACK_FLAG. The flag is only
	 * read here, so every resume while it still matches refreshes again.
	 */
	@Override
	public void onResume() {
		super.onResume();

		MyContextWrapper.refreshBahasa(this);
		if (PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter), "")
				.equals(AppConstants.FILTER_BACK_FLAG)) {
			onUserSelectValue("");
		}
	}

	/**
	 * Opens the filter sheet with status, time, creator and employee search controls preset from
	 * preferences. Nothing is stored until the apply button is pressed. Apply then writes the
	 * preferences, refreshes both tabs, rebuilds the chips and closes the sheet.
	 */
	public void ShowStatus() {
		View view = getLayoutInflater().inflate(R.layout.dialog_filter_aset_status, null);


		EditText edt_search;
		edt_search = view.findViewById(R.id.edt_search);
		RadioButton imgAllTime = view.findViewById(R.id.imgAllTime);
		RadioButton imgPendingOut = view.findViewById(R.id.imgPendingOut);
		RadioButton imgAllStatus = view.findViewById(R.id.imgAllStatus);
		RadioButton imgPending = view.findViewById(R.id.imgPending);
		RadioButton imgApproved = view.findViewById(R.id.imgApproved);
		RadioButton img1 = view.findViewById(R.id.img1);
		RadioButton img3 = view.findViewById(R.id.img3);
		RadioButton img6 = view.findViewById(R.id.img6);
		RadioButton img12 = view.findViewById(R.id.img12);
		RadioButton imgAllCreator = view.findViewById(R.id.imgAllCreator);
		RadioButton imgMe = view.findViewById(R.id.imgMe);
		RadioButton imgOther = view.findViewById(R.id.imgOther);
		Button btnRequest = view.findViewById(R.id.mBtnRequest);
		LinearLayout llAll = view.findViewById(R.id.llAll);
		LinearLayout llPending = view.findViewById(R.id.llPending);
		LinearLayout llApproved = view.findViewById(R.id.llApproved);
		LinearLayout ll1 = view.findViewById(R.id.ll1);
		LinearLayout ll3 = view.findViewById(R.id.ll3);
		LinearLayout ll6 = view.findViewById(R.id.ll6);
		LinearLayout ll12 = view.findViewById(R.id.ll12);
		LinearLayout llClose = view.findViewById(R.id.llClose);
		LinearLayout llAllCreator = view.findViewById(R.id.llAllCreator);
		LinearLayout llMine = view.findViewById(R.id.llMine);
		LinearLayout llOthers = view.findViewById(R.id.llOthers);
		LinearLayout llPendingOut = view.findViewById(R.id.llPendingOut);
		LinearLayout llAllTime = view.findViewById(R.id.llAllTime);
        // The clear button starts hidden. It appears once the search field holds text, either
        // restored from the saved value or filled in from a picked employee.
        ImageView btnClear = view.findViewById(R.id.btn_clear);
        btnClear.setVisibility(View.GONE);
		BottomSheetDialog dialog = new BottomSheetDialog(AssetNewActivity.this, R.style.SheetDialogWithEditText);
		// Dragging is off, so the sheet closes through llClose, the apply button or a normal
		// dialog dismissal rather than by swiping.
		dialog.getBehavior().setDraggable(false);
		// The sheet opens at 87% of the screen height
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// For example, a screen 2340 pixels high gives 2035.8, which the cast truncates to a peek
		// height of 2035. The true argument animates the change.
		int deviceHeight = (int) ((double) dm.heightPixels * 0.87);
		dialog.getBehavior().setPeekHeight(deviceHeight, true);
		dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
		dialog.setContentView(view);
		dialog.show();

        // Saved codes are read after the sheet is shown. A code outside the handled set, including
        // the empty default, leaves every radio in that group unchecked.
        String savedStatus = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_asset), "");
        String savedSearch = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(getResources().getString(R.string.pref_search_assets), "");
        String savedCreator = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(getResources().getString(R.string.pref_creator_assets), "");
        String savedTime = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_asset_time), "");

		// Status codes are 0 for imgAllStatus, 1 for imgPending, 2 for imgApproved and 3 for
		// imgPendingOut, matching what the apply button writes.
		if (savedStatus.equals("0")) {
			imgAllStatus.setChecked(true);
		}
		if (savedStatus.equals("1")) {
			imgPending.setChecked(true);
		}
		if (savedStatus.equals("2")) {
			imgApproved.setChecked(true);
		}
		if (savedStatus.equals("3")) {
			imgPendingOut.setChecked(true);
		}


		// Time codes are 0 for all time and 1, 2, 3, 4 for the one, three, six and twelve month
		// radios, matching the apply button.
		if (savedTime.equals("0")) {
			imgAllTime.setChecked(true);
		}
		if (savedTime.equals("1")) {
			img1.setChecked(true);
		}
		if (savedTime.equals("2")) {
			img3.setChecked(true);
		}
		if (savedTime.equals("3")) {
			img6.setChecked(true);
		}

		if (savedTime.equals("4")) {
			img12.setChecked(true);
		}

		// Creator codes are 0 for imgMe, 1 for imgOther and 2 for imgAllCreator. Because onCreate
		// stores 0, imgMe is checked on the first open.
		if (savedCreator.equals("0")) {
            imgMe.setChecked(true);
        }
        if (savedCreator.equals("1")) {
            imgOther.setChecked(true);
        }
        if (savedCreator.equals("2")) {
            imgAllCreator.setChecked(true);
        }


		// The creator options are kept exclusive by hand: tapping a row checks its radio and
		// clears the other two. The radios' own listeners further down repeat the same logic.
		llMine.setOnClickListener((View v) -> {
            imgAllCreator.setChecked(false);
            imgMe.setChecked(true);
            imgOther.setChecked(false);
        });
		llOthers.setOnClickListener((View v) -> {
            imgAllCreator.setChecked(false);
            imgMe.setChecked(false);
            imgOther.setChecked(true);
        });
		llAllCreator.setOnClickListener((View v) -> {
            imgAllCreator.setChecked(true);
            imgMe.setChecked(false);
            imgOther.setChecked(false);
        });

		// The four status rows follow the same pattern, leaving exactly one status radio checked
		// after any row tap.
		llAll.setOnClickListener((View v) -> {

            imgAllStatus.setChecked(true);
            imgPending.setChecked(false);
            imgPendingOut.setChecked(false);
            imgApproved.setChecked(false);
        });

		llPending.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgPending.setChecked(true);
				imgPendingOut.setChecked(false);
				imgAllStatus.setChecked(false);
				imgApproved.setChecked(false);
			}
		});
        llApproved.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgApproved.setChecked(true);
				imgPending.setChecked(false);
				imgPendingOut.setChecked(false);
				imgAllStatus.setChecked(false);
			}
		});
        llPendingOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgApproved.setChecked(false);
				imgPending.setChecked(false);
				imgPendingOut.setChecked(true);
				imgAllStatus.setChecked(false);
			}
		});
        // Time rows check one radio and clear the other four, in the same way.
        llAllTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(true);
				img1.setChecked(false);
				img3.setChecked(false);
				img6.setChecked(false);
				img12.setChecked(false);
			}
		});
        ll1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(true);
				img3.setChecked(false);
				img6.setChecked(false);
				img12.setChecked(false);
			}
		});
        ll3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(false);
				img3.setChecked(true);
				img6.setChecked(false);
				img12.setChecked(false);
			}
		});
        ll6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(false);
				img3.setChecked(false);
				img6.setChecked(true);
				img12.setChecked(false);
			}
		});
        ll12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(false);
				img3.setChecked(false);
				img6.setChecked(false);
				img12.setChecked(true);
			}
		});

		// Direct taps on the radios mirror the row handlers, so each group stays exclusive
		// whichever target the user hits.
		imgMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllCreator.setChecked(false);
				imgMe.setChecked(true);
				imgOther.setChecked(false);
			}
		});
		imgOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllCreator.setChecked(false);
				imgMe.setChecked(false);
				imgOther.setChecked(true);
			}
		});
		imgAllCreator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllCreator.setChecked(true);
				imgMe.setChecked(false);
				imgOther.setChecked(false);
			}
		});
		imgAllStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllStatus.setChecked(true);
				imgPending.setChecked(false);
				imgPendingOut.setChecked(false);
				imgApproved.setChecked(false);
			}
		});
		imgPending.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgPending.setChecked(true);
				imgAllStatus.setChecked(false);
				imgApproved.setChecked(false);
				imgPendingOut.setChecked(false);
			}
		});
		imgApproved.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgApproved.setChecked(true);
				imgPending.setChecked(false);
				imgAllStatus.setChecked(false);
				imgPendingOut.setChecked(false);
			}
		});
		imgPendingOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgApproved.setChecked(false);
				imgPending.setChecked(false);
				imgAllStatus.setChecked(false);
				imgPendingOut.setChecked(true);
			}
		});
		imgAllTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(true);
				img1.setChecked(false);
				img3.setChecked(false);
				img6.setChecked(false);
				img12.setChecked(false);
			}
		});
		img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(true);
				img3.setChecked(false);
				img6.setChecked(false);
				img12.setChecked(false);
			}
		});
		img3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(false);
				img3.setChecked(true);
				img6.setChecked(false);
				img12.setChecked(false);
			}
		});
		img6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(false);
				img3.setChecked(false);
				img6.setChecked(true);
				img12.setChecked(false);
			}
		});
		img12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgAllTime.setChecked(false);
				img1.setChecked(false);
				img3.setChecked(false);
				img6.setChecked(false);
				img12.setChecked(true);
			}
		});
		// Closing here discards unapplied choices, since nothing is written until the apply button
		// runs.
		llClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Apply writes preferences for each group according to its checked radio. If a group has
		// nothing checked, its keys keep their previous values.
		btnRequest.setOnClickListener((View v) -> {
            if (imgMe.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_creator_assets), "0").
                        apply();
            }
            if (imgOther.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_creator_assets), "1").
                        apply();
            }
            if (imgAllCreator.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_creator_assets), "2").
                        apply();
            }
            // Each status code goes to both the general status key and the asset status key. The
            // sheet and the chips read the asset key.
            if (imgAllStatus.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_status), "0").
                        putString(getResources().getString(R.string.pref_dayoff_status_asset), "0").
                        apply();
            }
            if (imgPending.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_status), "1").
                        putString(getResources().getString(R.string.pref_dayoff_status_asset), "1").
                        apply();
            }
            if (imgApproved.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_status), "2").
                        putString(getResources().getString(R.string.pref_dayoff_status_asset), "2").
                        apply();
            }
            if (imgPendingOut.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_status), "3").
                        putString(getResources().getString(R.string.pref_dayoff_status_asset), "3").
                        apply();
            }
            // All time empties both range keys, which keeps the date chip hidden on the rebuild
            // until other code stores dates again.
            if (imgAllTime.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_start), "").
                        putString(getResources().getString(R.string.pref_dayoff_end), "").
                        putString(getResources().getString(R.string.pref_dayoff_status_asset_time), "0").
                        apply();
            }
            // Forward ranges start at currentDate and end a whole number of months later.
            // Calendar.add clamps the day, so one month from the 31st lands on the last day of a
            // 30-day month.
            if (img1.isChecked()) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 1);
                resultdate = new Date(calendar.getTimeInMillis());
                nextDate = sdf.format(resultdate);
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_start), currentDate).
                        putString(getResources().getString(R.string.pref_dayoff_end), nextDate).
                        putString(getResources().getString(R.string.pref_dayoff_status_asset_time), "1").
                        apply();
            }
            // Same steps with a three-month end and time code 2.
            if (img3.isChecked()) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 3);
                resultdate = new Date(calendar.getTimeInMillis());
                nextDate = sdf.format(resultdate);
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_start), currentDate).
                        putString(getResources().getString(R.string.pref_dayoff_end), nextDate).
                        putString(getResources().getString(R.string.pref_dayoff_status_asset_time), "2").
                        apply();
            }
            // Same steps with a six-month end and time code 3.
            if (img6.isChecked()) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 6);
                resultdate = new Date(calendar.getTimeInMillis());
                nextDate = sdf.format(resultdate);
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_start), currentDate).
                        putString(getResources().getString(R.string.pref_dayoff_end), nextDate).
                        putString(getResources().getString(R.string.pref_dayoff_status_asset_time), "3").
                        apply();
            }

            // The yearly filter covers the past twelve months up to today
            if (img12.isChecked()) {
                // Twelve months back becomes the start and currentDate the end. This reverses the
                // order of the shorter forward ranges.
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -12);
                resultdate = new Date(calendar.getTimeInMillis());
                nextDate = sdf.format(resultdate);
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_dayoff_start), nextDate).
                        putString(getResources().getString(R.string.pref_dayoff_end), currentDate).
                        putString(getResources().getString(R.string.pref_dayoff_status_asset_time), "4").
                        apply();
            }
            // Non-empty search text is saved. An empty field leaves the stored search untouched,
            // since clearing is done immediately by btnClear.
            if (!edt_search.getText().toString().isEmpty()) {
                PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                        edit().
                        putString(getResources().getString(R.string.pref_search_assets), edt_search.getText().toString()).
                        apply();
            }
            // apply updates the in-memory preferences at once, so the tabs and the chip rebuild
            // read the new values even though disk writes are asynchronous. Here the tabs refresh
            // before the chips, the reverse of onUserSelectValue.
            if (getFragmentRefreshListener1() != null) {
                getFragmentRefreshListener1().onRefresh();
            }
            if (getFragmentRefreshListener2() != null) {
                getFragmentRefreshListener2().onRefresh();
            }
            ShowHideSelectedChip();
			dialog.dismiss();
		});


		if (savedSearch != null){
			edt_search.setText(savedSearch);
		}
		// The clear button appears when the restored search text is non-empty.
		if (!edt_search.getText().toString().isEmpty()){
			btnClear.setVisibility(View.VISIBLE);
		}

		// Tapping the search field opens a separate employee picker dialog. Choosing a row fills
		// the field with the name and stores the id in mIdEmployee.
		edt_search.setOnClickListener((View view2) -> {
            Dialog cs;
            cs = new Dialog(this);
            // No title bar and a transparent window background, so only the inflated layout is
            // visible.
            cs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cs.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cs.setCancelable(true);
            View views = factory.inflate(R.layout.dialog_choose_emp, null);
            final EditText edtSearch = views.findViewById(R.id.edtSearch);
            final Button btnSearch = views.findViewById(R.id.btnSearch);
            final TextView txtEmptyList = views.findViewById(R.id.txtEmptyList);
            final ProgressBar loadingTemp = (ProgressBar) views.findViewById(R.id.loadingTemp);
            // Tints the progress spinner with the primary color using multiply blending.
            loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

            final LinearLayout containerDialogAddress = (LinearLayout) views.findViewById(R.id.containerCleaner);

            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each search starts clean: the empty message is hidden, the spinner is
                        // shown, and the shared list and the rows from the previous search are
                        // cleared.
                        txtEmptyList.setVisibility(View.GONE);
                        loadingTemp.setVisibility(View.VISIBLE);

                        dataFetchEmployeeItems.clear();
                        containerDialogAddress.removeAllViews();
                        Map<String, String> body = new HashMap<>();
                        // The query is sent as the field q, lowercased and trimmed.
                        body.put("q", edtSearch.getText().toString().toLowerCase().trim());

                        // The token stored in preferences is passed to mGetListEmp together with
                        // the body.
                        String token = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(AssetNewActivity.this.getResources().getString(R.string.pref_token), "");
                        // A fresh client and Retrofit instance are built for each search. Connect,
                        // read and write timeouts are all AppConstants.TIMEOUT_REQUEST seconds,
                        // and a Gson converter parses the response.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .build();
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(AssetNewActivity.this.getResources().getString(R.string.base_url))
                                .client(okHttpClient)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                        Call<ResponseFetchEmployee> call;
                        call = service.mGetListEmp(token, body);
                        // enqueue runs the call off the main thread, and Retrofit delivers its
                        // callbacks on the Android main thread, so the views are updated directly
                        // inside them.
                        call.enqueue(new Callback<ResponseFetchEmployee>() {
                            @Override
                            public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                                // There are three outcomes. HTTP success with errCode 0 fills the
                                // rows. Any other errCode, an unsuccessful HTTP status or a
                                // transport failure only hides the spinner and shows the empty
                                // message if the list is empty.
                                if (response.isSuccessful()) {
                                    int code = response.body().getErrCode();
                                    loadingTemp.setVisibility(View.GONE);
                                    if (code == 0) {
                                        // The response list replaces the shared field, so the
                                        // empty checks that follow reflect this result.
                                        dataFetchEmployeeItems = response.body().getDataFetchEmployee();
                                        // Asks Glide to bypass both its disk cache and its memory
                                        // cache for these photos.
                                        RequestOptions options = new RequestOptions();
                                        options.diskCacheStrategy(DiskCacheStrategy.NONE);
                                        options.skipMemoryCache(true);

                                        // One row view is inflated per employee and appended to
                                        // the container in response order.
                                        for (int i = 0; i < dataFetchEmployeeItems.size(); i++) {
                                            final View addView = ((LayoutInflater) AssetNewActivity.this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_emp, null);
                                            final TextView txtLevel;
                                            final TextView mTFullNameNik;
                                            final TextView mTxtHidden;
                                            final TextView profil_nama;
                                            final TextView txtCompany;
                                            final TextView txtOrganisasi;
                                            ImageView imgView;
                                            final LinearLayout cardLayout;

                                            cardLayout = (LinearLayout) addView.findViewById(R.id.cardLayout);
                                            imgView = (ImageView) addView.findViewById(R.id.profile_image);
                                            profil_nama = (TextView) addView.findViewById(R.id.profil_nama);
                                            txtCompany = (TextView) addView.findViewById(R.id.txtCompany);
                                            txtOrganisasi = (TextView) addView.findViewById(R.id.txtOrganisasi);
                                            mTFullNameNik = (TextView) addView.findViewById(R.id.mTFullNameNik);

                                            mTxtHidden = (TextView) addView.findViewById(R.id.mTxtHidden);
                                            txtLevel = (TextView) addView.findViewById(R.id.txtLevel);

                                            // The visible name and the full-name view both hold
                                            // the first and last name joined by a space. The
                                            // full-name view's text is what a tap copies into the
                                            // search field.
                                            profil_nama.setText(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName());
                                            // A null company name shows as empty text instead of
                                            // the word null.
                                            txtCompany.setText((dataFetchEmployeeItems.get(i).getEmployeeCompanyName()!=null?dataFetchEmployeeItems.get(i).getEmployeeCompanyName():""));
                                            txtOrganisasi.setText(dataFetchEmployeeItems.get(i).getOrganizationName() + "  |  " + dataFetchEmployeeItems.get(i).getEmployeePosition());

                                            mTFullNameNik.setText(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName());
                                            // Leaders get a star drawable at the right of the
                                            // name; others have all compound drawables cleared.
                                            if (dataFetchEmployeeItems.get(i).getEmployeeIsLeader()){
                                                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
                                            }else {
                                                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            }

                                            // Photo URLs are relative, so the base URL resource is
                                            // prefixed. A failed load shows the profile drawable
                                            // instead.
                                            if (dataFetchEmployeeItems.get(i).getEmployeePhotoUrl() != null) {

                                                Glide.with(AssetNewActivity.this)
                                                        .load(getResources().getString(R.string.base_url) + dataFetchEmployeeItems.get(i).getEmployeePhotoUrl())
                                                        .apply(options)
                                                        .error(Glide.with(imgView).load(R.drawable.profile))
                                                        .into(imgView);
                                            } else {
                                                // Without a photo, a 200 by 200 pixel avatar is
                                                // built from the employee id as text and the full
                                                // name passed through GeneralUtil.SplitName with 2.
                                                imgView.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(dataFetchEmployeeItems.get(i).getEmployeeID()),
                                                        GeneralUtil.SplitName(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName(), 2), 200, 200));
                                            }

                                            txtLevel.setText(dataFetchEmployeeItems.get(i).getEmployeeLevel());
                                            // The numeric id is kept as text in a hidden view so
                                            // the row's click handler can read it back.
                                            mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));

                                            cardLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
												 // Picking a row stores the id, fills the sheet's
												 // search field, reveals its clear button and closes
												 // the picker. The name becomes a stored filter only
												 // when the sheet's apply button runs.
												 mIdEmployee = mTxtHidden.getText().toString();
												 edt_search.setText(mTFullNameNik.getText().toString());
												 btnClear.setVisibility(View.VISIBLE);
                                                 cs.dismiss();

                                                }
                                            });
                                            containerDialogAddress.addView(addView);

                                        }
                                        loadingTemp.setVisibility(View.GONE);
                                        // After a successful fill, the empty message shows only
                                        // when the server returned no employees.
                                        txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                    } else {
                                        loadingTemp.setVisibility(View.GONE);
                                        txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                    }
                                } else {
                                    loadingTemp.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);

                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
								loadingTemp.setVisibility(View.GONE);
								txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        });
                    } catch (Exception e) {
						// Exceptions thrown while building or enqueuing the request end in the
						// same view state as a failed response.
						loadingTemp.setVisibility(View.GONE);
						txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
            });
            cs.setContentView(views);

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(cs.getWindow().getAttributes());
            params.width = width-30;

            cs.show();
            // Keeps the soft keyboard from opening automatically with the picker.
            cs.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        });
		btnClear.setOnClickListener((View view1) -> {
            // Clearing empties the field and stores the empty search text at once. The employee
            // chip therefore disappears on the next rebuild, even if the sheet is then closed
            // without applying.
            edt_search.setText("");
            PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).
                    edit().
                    putString(getResources().getString(R.string.pref_search_assets), edt_search.getText().toString()).
                    apply();
            btnClear.setVisibility(View.GONE);
        });
	}

	/**
	 * Runs before onCreate. The stored language code, or en when none is saved, is passed to
	 * MyContextWrapper.changeLang, and the context it returns becomes the base through which this
	 * activity resolves resources.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {

		String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");

		super.attachBaseContext(MyContextWrapper.changeLang(newBase, ((bahasa.equals("") || bahasa.equals(null)) ? "en" : bahasa)));
	}

	/**
	 * Two identically shaped interfaces give each tab its own registration slot. The setter
	 * overloads resolve on these types, which is why a plain lambda cannot choose between them.
	 */
	public  interface FragmentRefreshListener1{
		void  onRefresh();
	}
	public  interface FragmentRefreshListener2{
		void  onRefresh();
	}
	/**
	 * Rebuilds the chip row from preferences. Every chip is detached first, then re-added in a
	 * fixed order (status, time, creator, company, date, name, category, employee search), each
	 * only when its stored value is set.
	 */
	protected void ShowHideSelectedChip() {

		// Must run first, because addView throws IllegalStateException for a view that already has
		// a parent. Each chip is detached here before it can be added again.
		UnselectChip();

		String savedStatus = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_asset), "");
		String status_time = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_asset_time), "");
        String savedCreator = PreferenceManager.getDefaultSharedPreferences(AssetNewActivity.this).getString(getResources().getString(R.string.pref_creator_assets), "");


		// Status codes 0 to 3 choose the chip label. An unknown or empty code matches no case and
		// leaves the chip out.
		switch (savedStatus) {
			case "0":
				chipStatus.setText(this.getResources().getString(R.string.txt_all_status));
				chipStatus.setSelected(true);
				chipGroupStatus.addView(chipStatus);
				break;
			case "1":
				chipStatus.setText(this.getResources().getString(R.string.title_menunggu_aset_masuk));
				chipStatus.setSelected(true);
				chipGroupStatus.addView(chipStatus);
				break;
			case "2":
				chipStatus.setText(this.getResources().getString(R.string.txt_approve_status));
				chipStatus.setSelected(true);
				chipGroupStatus.addView(chipStatus);
				break;
			case "3":
				chipStatus.setText(this.getResources().getString(R.string.title_menunggu_aset_keluar));
				chipStatus.setSelected(true);
				chipGroupStatus.addView(chipStatus);
				break;
		}

        // The time code chooses only the label; the actual range lives in the start and end keys
        // written by the sheet.
        switch (status_time) {
			case "0":
				chipTime.setText(this.getResources().getString(R.string.title_semua_waktu));
				chipTime.setSelected(true);
				chipGroupStatus.addView(chipTime);
				break;
			case "1":
				chipTime.setText(this.getResources().getString(R.string.txt_kadaluarsa_1));
				chipTime.setSelected(true);
				chipGroupStatus.addView(chipTime);
				break;
			case "2":
				chipTime.setText(this.getResources().getString(R.string.txt_kadaluarsa_3));
				chipTime.setSelected(true);
				chipGroupStatus.addView(chipTime);
				break;
			case "3":
				chipTime.setText(this.getResources().getString(R.string.txt_kadaluarsa_6));
				chipTime.setSelected(true);
				chipGroupStatus.addView(chipTime);
				break;
			case "4":
				chipTime.setText(this.getResources().getString(R.string.txt_kadaluarsa_year));
				chipTime.setSelected(true);
				chipGroupStatus.addView(chipTime);
				break;
		}

        // Creator codes 0, 1 and 2 map to labels for the three creator options offered in the
        // sheet.
        switch (savedCreator) {
			case "0":
				chipCreator.setText(this.getResources().getString(R.string.txt_buatanku));
				chipCreator.setSelected(true);
				chipGroupStatus.addView(chipCreator);
				break;
			case "1":
				chipCreator.setText(this.getResources().getString(R.string.txt_buatan_other));
				chipCreator.setSelected(true);
				chipGroupStatus.addView(chipCreator);
				break;
			case "2":
				chipCreator.setText(this.getResources().getString(R.string.title_semua));
				chipCreator.setSelected(true);
				chipGroupStatus.addView(chipCreator);
				break;
		}


        String id_company = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String id_organization = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");

		// Company and organization share chipCompany. Both ids set gives the company name, " - ",
		// then the organization name. Only the company set gives its name alone, as with company
		// id 5 and organization id 0. chipOrganization is never added here.
		if (!id_company.equals("0") & !id_organization.equals("0")) {
			chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "") + " - " +
					PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
			chipCompany.setSelected(true);
			chipGroupStatus.addView(chipCompany);
		} else if (!id_company.equals("0")) {

			chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
			chipCompany.setSelected(true);
			chipGroupStatus.addView(chipCompany);
		}
        String date_start = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String date_end = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
		// && binds looser than &, so all three tests must hold: time code 0 and both dates
		// non-empty. Forward and yearly ranges are shown by chipTime instead.
		if (status_time.equals("0") && !date_start.equals("") & !date_end.equals("")) {
			// DefaultFormatter.getDayMonthYear reformats each stored date for display, and the two
			// are joined with " - ".
			chipTanggal.setText(DefaultFormatter.getDayMonthYear(date_start) + " - " + DefaultFormatter.getDayMonthYear(date_end));
			chipTanggal.setSelected(true);

			chipGroupStatus.addView(chipTanggal);
		}

		String namaEmployee = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), "");
		// A non-empty free-text name search adds chipNama showing that text.
		if (!namaEmployee.equals("")) {
			chipNama.setText(namaEmployee);
			chipNama.setSelected(true);
			chipGroupStatus.addView(chipNama);
		}

		String namaCategory = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCategory), "");
		if (!namaCategory.equals("")) {
			// The category chip is made visible before it is added and shows the stored category
			// name.
			chipKategori.setVisibility(View.VISIBLE);
			chipKategori.setText(namaCategory);
			chipKategori.setSelected(true);
			chipGroupStatus.addView(chipKategori);
		}

		String empSearch = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_search_assets), "");
		// The employee search text saved by the sheet or the picker shows as chipEmployeeName.
		if (!empSearch.equals("")) {
			chipEmployeeName.setVisibility(View.VISIBLE);
			chipEmployeeName.setText(empSearch);
			chipEmployeeName.setSelected(true);
			chipGroupStatus.addView(chipEmployeeName);
		}

	}

	/**
	 * Clears the selected state on all nine chips and detaches them. removeView on a chip that is
	 * not currently a child does nothing, so this also works on a partly filled row.
	 */
	private void UnselectChip() {

		chipCompany.setSelected(false);
		chipOrganization.setSelected(false);
		chipTanggal.setSelected(false);
		chipNama.setSelected(false);
		chipStatus.setSelected(false);
		chipKategori.setSelected(false);
		chipCreator.setSelected(false);
		chipTime.setSelected(false);
		chipEmployeeName.setSelected(false);

		chipGroupStatus.removeView(chipCompany);
		chipGroupStatus.removeView(chipOrganization);
		chipGroupStatus.removeView(chipTanggal);
		chipGroupStatus.removeView(chipNama);
		chipGroupStatus.removeView(chipStatus);
		chipGroupStatus.removeView(chipKategori);
		chipGroupStatus.removeView(chipCreator);
		chipGroupStatus.removeView(chipTime);
		chipGroupStatus.removeView(chipEmployeeName);

	}
}
