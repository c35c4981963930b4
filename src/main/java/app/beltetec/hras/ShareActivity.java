/*
 * Lets an approver pick a colleague from a paged list and send them a text summary of one request,
 * through either a chat app or a mail app whose package names come from string resources. onCreate
 * reads the selected permission from shared preferences and parses the matching request detail,
 * while fetchDetailSummary loads people page by page into results. Tapping a person reaches
 * ShareChoose, which routes to the handleMenuShare method for that permission with id 1 for chat
 * or 2 for mail. Each handler builds its text with the matching method builder, may attach a
 * downloaded image saved by getLocalBitmapUri, starts the app and finishes the activity.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.ShareEmployeeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.model.DataDetailPerjalananDinas;
import app.beltetec.hras.model.DataDetailRequestAttendance;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.DataLembur;
import app.beltetec.hras.model.DataRequestUpdateProfile;
import app.beltetec.hras.model.DetailChangeShiftData;
import app.beltetec.hras.model.DetailLoanWithDetailData;
import app.beltetec.hras.model.EmployeeFromItem;
import app.beltetec.hras.model.EmployeeToItem;
import app.beltetec.hras.model.OfficialTravelDetailsItem;
import app.beltetec.hras.model.ResponseDataEmployee;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.UrlShare;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class ShareActivity extends AppCompatActivity implements View.OnClickListener,   SwipeRefreshLayout.OnRefreshListener,  ShareEmployeeAdapter.AdapterCallback {

    private static final String TAG = "ListCutiActivity";

    /**
     * Replaced together with results in onRefresh and onUserSelectValue, so the adapter always
     * wraps the same list instance that fetchDetailSummary's callbacks compare against and mutate.
     */
    private ShareEmployeeAdapter shareEmployeeAdapter;
    /**
     * People shown in the list. While loadMore waits for a page, a trailing null sits at the end.
     * fetchDetailSummary's callbacks remove it whenever pageNumber is not 1. Refreshing assigns a
     * brand-new list here, and callbacks from older requests detect this and are dropped.
     */
    private List<DataEmployee> results = new ArrayList<>();
    private TextView txtEmptyList;
    /**
     * Next page to request, starting at 1. It is incremented only after a successful, non-empty
     * page, so a failed or empty page is asked for again on the next load. Callbacks read any
     * value other than 1 as meaning a placeholder null was appended.
     */
    private Integer pageNumber = 1;
    /**
     * Stops the scroll listener from calling loadMore again between appending the placeholder and
     * the callback that sets this back to false.
     */
    private boolean isLoading = false;
    private RecyclerView recyclerView;
    /**
     * Modal progress dialog, shown before the first fetch and on every refresh. Each fetch outcome
     * dismisses it.
     */
    private SweetAlertDialog loading;
    private SwipeRefreshLayout swiperefresh;
    private FloatingActionMenu mFloat;
    private FloatingActionButton fab;
    private MessageDialog messageDialog;
    private ImageView imgWarning;
    /**
     * Last text built by any of the method builders. Each builder overwrites it and also returns
     * it, so it only reflects the most recent share.
     */
    private  String shareValue;
    private Intent shareIntent;
    /**
     * Keeps the pending image target reachable until Picasso delivers the bitmap.
     */
    private Target shareTarget;
    private Filter filter;
    /**
     * Index at which the trailing placeholder was just removed, passed to notifyItemRemoved. If
     * the remove throws on an empty list, this keeps its previous value.
     */
    private int scrollPosition = 0;

    /**
     * Set only through the FragmentRefreshListener1 overload of setFragmentRefreshListener.
     * Nothing in this class calls it.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;

    /**
     * onCreate fills only the one detail field that matches permission. The others stay null, and
     * ShareChoose only dispatches to the handler for that same permission.
     */
    private DataCuti dataCutiItem;
    private DataClaim dataClaim ;
    private DataLembur dataLembur ;
    private DataRequestUpdateProfile dataRequestUpdateProfile;
    private DataDetailRequestAttendance dataRequestAttendance;
    private DataDetailPerjalananDinas dataDetailPerjalananDinas;
    private DetailChangeShiftData dataChangeShift;
    private DetailLoanWithDetailData dataLoan;

    /**
     * Parallel lists for change-profile requests. Index i holds the new value, property name and
     * old value respectively. methodChangeProfile reads all three by the same index, so they must
     * be the same length.
     */
    ArrayList<String> listDataAfterChangeProfile = new ArrayList<>();
    ArrayList<String> listPropertyChangeProfile = new ArrayList<>();
    ArrayList<String> listDataBeforeChangeProfile = new ArrayList<>();

    /**
     * Stays empty until onCreate reads pref_permission_selected. The exact string decides which
     * detail is parsed and which handler ShareChoose calls. Any other value leaves every detail
     * null, and both sheet options then only close the sheet.
     */
    private String permission = "";

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    /**
     * The two setFragmentRefreshListener overloads differ only in parameter type, so the
     * compile-time interface of the argument picks which field is set. Passing an object that
     * implements both interfaces would be ambiguous.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    private FragmentRefreshListener2 fragmentRefreshListener2;
    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    /**
     * Two separate interfaces with identical single methods keep the overloads above distinct.
     * Each listener is stored in its own field.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    /**
     * Called through the AdapterCallback interface, which ShareEmployeeAdapter receives as this
     * activity in its constructor. The chosen person goes straight to ShareChoose, and no state is
     * stored here.
     */
    @Override
    public void onMethodCallback(DataEmployee data) {
        ShareChoose(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-applies the language stored in preferences after super.onCreate and before the layout
        // is inflated. attachBaseContext has already wrapped the base context, and onResume
        // repeats this call.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_employe);
        if (getSupportActionBar() != null) {
            // The action-bar setup is nested inside the null check. The calls further down use
            // getSupportActionBar without such a check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Keeps the soft keyboard hidden when the screen opens, since the list has no text field
        // that needs focus at start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final String fontPathBold = "fonts/Avenir.otf";
        // Passes the font asset path to TypefaceUtil together with the SERIF family name, so
        // TypefaceUtil can substitute that family.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", fontPathBold);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_berbagi_ke));
        // Bolds the whole title: the span runs from 0 to the full length of the resource string.
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS );

        messageDialog = new MessageDialog();
        swiperefresh = findViewById(R.id.swiperefresh);
        recyclerView = findViewById(R.id.my_recycler_view);
        fab = findViewById(R.id.fab);
        txtEmptyList = findViewById(R.id.txtEmptyList);
        mFloat = findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        imgWarning = findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Non-cancelable, so back does not close it. It stays up until a fetchDetailSummary
        // callback or the catch in fetchDetailSummary dismisses it.
        loading = new SweetAlertDialog(ShareActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        // The adapter wraps the very list object in results. fetchDetailSummary adds to and
        // removes from that list in place, then notifies the adapter.
        shareEmployeeAdapter = new ShareEmployeeAdapter(results, this);
        recyclerView.setHasFixedSize(true);
        // A LinearLayoutManager is required here, because the scroll listener casts
        // getLayoutManager to LinearLayoutManager to find the last visible row.
        RecyclerView.LayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(),LinearLayoutManager.VERTICAL);
        decoration = new DividerItemDecoration(getApplicationContext(),LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));

        recyclerView.setAdapter(shareEmployeeAdapter);

        // Both handlers are empty, so this listener does not react to taps or long presses. Person
        // selection reaches the activity through onMethodCallback.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Requests page 1 before permission is read below. fetchDetailSummary reads the same
        // preference itself for its search value, so this order does not change the request.
        fetchDetailSummary();
        initScrollListener();

        // Empty default when the preference is missing. An empty value matches none of the
        // branches, so no detail is parsed.
        permission = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_permission_selected), "");
        Gson gson = new Gson();
        // The request detail arrives as a JSON string in the "detail" extra and is parsed into the
        // model class for this permission. A missing extra leaves the field null, and that
        // surfaces later inside the share handler.
        if (permission.equals("CanApproveReimbursement")){
            dataClaim = gson.fromJson(getIntent().getStringExtra("detail"), DataClaim.class);
        } else if (permission.equals("CanApproveDayOff")){
            dataCutiItem = gson.fromJson(getIntent().getStringExtra("detail"), DataCuti.class);
        } else if (permission.equals("CanApproveOvertime")){
            dataLembur = gson.fromJson(getIntent().getStringExtra("detail"), DataLembur.class);
        } else if (permission.equals("CanApproveLoan")){
            dataLoan = gson.fromJson(getIntent().getStringExtra("detail"), DetailLoanWithDetailData.class);
        } else if (permission.equals("CanApproveRequestAttendance")){
            // Request attendance is the one case read from the pref_json_request_attendance
            // preference instead of from the intent.
            dataRequestAttendance = gson.fromJson(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_json_request_attendance), ""), DataDetailRequestAttendance.class);
        } else if (permission.equals("CanApproveRequestChangeProfile")){
            dataRequestUpdateProfile = gson.fromJson(getIntent().getStringExtra("detail"), DataRequestUpdateProfile.class);
            // The three extra keys are read exactly as written, including "lisAfter". A key the
            // caller did not supply replaces the initialised empty list with null.
            listPropertyChangeProfile = getIntent().getStringArrayListExtra("listProperty");
            listDataAfterChangeProfile = getIntent().getStringArrayListExtra("lisAfter");
            listDataBeforeChangeProfile = getIntent().getStringArrayListExtra("listBefore");
        } else if (permission.equals("CanApproveChangeShift")){
            dataChangeShift = gson.fromJson(getIntent().getStringExtra("detail"), DetailChangeShiftData.class);
        } else if (permission.equals("CanApproveOfficialTravel")){
            dataDetailPerjalananDinas = gson.fromJson(getIntent().getStringExtra("detail"), DataDetailPerjalananDinas.class);
        }

    }

    /**
     * Shows a bottom sheet with two targets for the chosen person. Each target closes the sheet
     * first, then calls the handler for the current permission with id 1 for the chat option or 2
     * for the mail option. data and the detail fields are read when the option is tapped, not when
     * the sheet opens.
     */
    public void  ShareChoose(DataEmployee data) {

        // inflate bottom sheet layout
        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.layout_share,null);
        LinearLayout rlWA = bottomSheetLayout.findViewById(R.id.rlWA);
        LinearLayout rlEmail = bottomSheetLayout.findViewById(R.id.rlEmail);

        // set layout to bottom sheet dialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,R.style.SheetDialog);
        bottomSheetDialog.setContentView(bottomSheetLayout);
        bottomSheetDialog.show();

        // The chat row passes id 1. Every handler treats 1 as chat and any other value as mail.
        rlWA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                if (permission.equals("CanApproveReimbursement")){
                    handleMenuShareReimbursement(data, dataClaim, 1);
                } else if (permission.equals("CanApproveDayOff")){
                    handleMenuShareDayoff(data, dataCutiItem, 1);
                } else if (permission.equals("CanApproveOvertime")){
                    handleMenuShareOvertime(data, dataLembur, 1);
                } else if (permission.equals("CanApproveLoan")){
                    handleMenuShareLoan(data, dataLoan, 1);
                } else if (permission.equals("CanApproveRequestAttendance")){
                    handleMenuShareRequestAttendance(data, dataRequestAttendance, 1);
                } else if (permission.equals("CanApproveRequestChangeProfile")){
                    handleMenuShareChangeProfile(data, dataRequestUpdateProfile, 1);
                }  else if (permission.equals("CanApproveChangeShift")){
                    handleMenuShareChangeShift(data, dataChangeShift, 1);
                } else if (permission.equals("CanApproveOfficialTravel")){
                    handleMenuSharePerjalananDinas(data, dataDetailPerjalananDinas, 1);
                }
            }
        });
        // The mail row passes id 2. It covers the same eight permissions as the chat row, only in
        // a different order.
        rlEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                if (permission.equals("CanApproveReimbursement")){
                    handleMenuShareReimbursement(data,dataClaim, 2);
                } else if (permission.equals("CanApproveDayOff")){
                    handleMenuShareDayoff(data, dataCutiItem,2);
                } else if (permission.equals("CanApproveOvertime")){
                    handleMenuShareOvertime(data, dataLembur,2);
                } else if (permission.equals("CanApproveLoan")){
                    handleMenuShareLoan(data, dataLoan,2);
                } else if (permission.equals("CanApproveRequestAttendance")){
                    handleMenuShareRequestAttendance(data,dataRequestAttendance, 2);
                } else if (permission.equals("CanApproveChangeShift")){
                    handleMenuShareChangeShift(data,dataChangeShift, 2);
                } else if (permission.equals("CanApproveRequestChangeProfile")){
                    handleMenuShareChangeProfile(data, dataRequestUpdateProfile, 2);
                } else if (permission.equals("CanApproveOfficialTravel")){
                    handleMenuSharePerjalananDinas(data, dataDetailPerjalananDinas,2);
                }
            }
        });

    }

    /**
     * Writes the bitmap as a JPEG into the app-specific external Pictures directory, then returns
     * a content URI from FileProvider so the receiving app can read it. Returns null when writing
     * fails with an IOException. In that case the caller puts a null EXTRA_STREAM into its intent.
     */
    public  Uri getLocalBitmapUri(Bitmap bmp) {
        // The provider authority becomes the package name twice, joined by a dot. For a package
        // "a.b" it is "a.b.a.b". getUriForFile throws IllegalArgumentException when no declared
        // provider has that authority and path, and that exception is not caught here.
        String file = "." + getPackageName();
        Uri bmpUri = null;
        try {
            // A millisecond timestamp gives each share its own file name, so files from earlier
            // shares are not overwritten. Nothing in this class deletes them.
            File file1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpeg");
            FileOutputStream out = new FileOutputStream(file1);
            // Quality 90 of 100. The stream must be closed before the URI is handed out, so the
            // receiving app reads a complete file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName() + file,
                    file1);
            bmpUri = photoURI;
        } catch (IOException e) {
            Log.e("ErrorShare", "getLocalBitmapUri: " + e.toString());
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Prefixes the number with 62. A leading 0 is dropped first: "0812" becomes "62812", and "812"
     * also becomes "62812". An empty string makes substring throw, and a null makes the call
     * throw. Callers catch either and show their warning toast.
     */
    public String NoHPWA(String NoTelp) {
        String alreadyRepacedCountryCode = NoTelp.substring(0, 1).equals("0") ? "62" + NoTelp.substring(1) : "62" + NoTelp;
        return alreadyRepacedCountryCode;
    }

    /**
     * Shares an overtime request. With no file path, or an empty one, only text is sent, and the
     * chat path also shows a no-image toast. With a path, Picasso downloads base_url plus the
     * path, and the send happens later in the Target callback. Any exception outside the inner
     * catches, such as a null dataLembur, is only logged and the activity stays open.
     */
    private void  handleMenuShareOvertime(DataEmployee employee, DataLembur dataLembur, int id) {
        try {
            // Null and empty paths lead to the same text-only code. They are just reached through
            // different branches.
            if (dataLembur.getFilePath() != null) {
                if (dataLembur.getFilePath().equals("")) {
                    // id 1 selects the chat app. Any other id falls through to mail.
                    if (id == 1) {
                        String text = methodOvertime(dataLembur);
                        try {
                            // Tells the user no image will be attached. It is shown before the
                            // intent is started, so it appears even if starting then fails.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                            // The intent is created with ACTION_MAIN, then setAction replaces it
                            // with ACTION_SEND. ACTION_SEND is what the target app receives.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            // The "jid" extra carries NoHPWA's digits plus a fixed suffix, so the
                            // chat app can open a conversation with that number.
                            intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                            intent.putExtra(Intent.EXTRA_TEXT, text);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Restricting the intent to one package means startActivity throws
                            // ActivityNotFoundException when that app is missing. The catch below
                            // turns that into the title_wa_tidak_terinstal warning.
                            intent.setPackage(getResources().getString(R.string.package_wa));
                            intent.setType("text/plain");
                            startActivity(intent);
                            // Finishing only after startActivity returns keeps this screen open
                            // when the start fails, so the user can choose another option.
                            ShareActivity.this.finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    } else {
                        // The mail path. This catch covers methodOvertime as well, so a failure
                        // while building the text also shows the title_gmail_tidak_terinstal
                        // warning.
                        try {
                            String text = methodOvertime(dataLembur);
                            final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                            Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            // EXTRA_EMAIL must be a String array. The chosen person's address
                            // becomes the only recipient.
                            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                            Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_lembur));
                            // Removes every "*" from the text. That strips the markers wrapped
                            // around each label, and also any asterisk inside user-entered values
                            // such as the note.
                            Email.putExtra(Intent.EXTRA_TEXT, text.replaceAll("\\*", ""));
                            Email.setType("message/rfc822");
                            // The message/rfc822 type plus a fixed package sends the intent
                            // straight to that mail app without a chooser. If the app is missing,
                            // startActivity throws.
                            Email.setPackage(getResources().getString(R.string.package_gmail));
                            startActivity(Email);
                            finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                } else {
                    if (id == 1) {
                        // Assigning the new Target to shareTarget while passing it to into() keeps
                        // it referenced until Picasso calls back. A second share before the first
                        // finishes replaces the field's reference.
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + dataLembur.getFilePath()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // Runs after the download finishes, so the text is built and the
                                // file is written only once the image is available.
                                try {
                                    String text = methodOvertime(dataLembur);
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    // getLocalBitmapUri writes the bitmap to a file and returns
                                    // its content URI. It returns null if the write fails.
                                    intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap)); //uri to our file
                                    intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                                    intent.putExtra(Intent.EXTRA_TEXT, text);
                                    intent.setAction(Intent.ACTION_SEND);
                                    // Both flag calls here use addFlags, so the read-URI grant
                                    // survives. The receiving app needs that grant to open the
                                    // FileProvider URI.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage(getResources().getString(R.string.package_wa));
                                    intent.setType("image/*");
                                    startActivity(intent);
                                    ShareActivity.this.finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                // On a failed download, nothing is sent and the activity stays
                                // open. The user only sees a Snackbar.
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    } else {
                        // The same download as the chat branch, but the bitmap is attached to the
                        // mail through EXTRA_STREAM.
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + dataLembur.getFilePath()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    String text = methodOvertime(dataLembur);
                                    final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                                    Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                                    Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_lembur));
                                    Email.putExtra(Intent.EXTRA_TEXT, text.replaceAll("\\*", ""));
                                    Email.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                    Email.setType("message/rfc822");
                                    Email.setPackage(getResources().getString(R.string.package_gmail));
                                    startActivity(Email);
                                    finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    }
                }
            } else {
                // The path is null: same behaviour as an empty path.
                if (id == 1) {
                    try {
                        String text = methodOvertime(dataLembur);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(getResources().getString(R.string.package_wa));
                        intent.setType("text/plain");
                        startActivity(intent);
                        ShareActivity.this.finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                } else {
                    try {
                        String text = methodOvertime(dataLembur);
                        final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                        Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                        Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_lembur));
                        Email.putExtra(Intent.EXTRA_TEXT, text.replaceAll("\\*", ""));
                        Email.setType("message/rfc822");
                        Email.setPackage(getResources().getString(R.string.package_gmail));
                        startActivity(Email);
                        finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                }
            }

        } catch (Exception e) {
            // Reached for exceptions outside the inner catches, for example calling getFilePath on
            // a null dataLembur. Only a log line is written, and no toast is shown.
            Log.e("ErrorShare", "handleMenuShare: " + e.toString() );

        }
    }

    /**
     * Builds the overtime text: a heading, the requester's details, the dates, the duration, the
     * note and the status, followed by two links that end with the encrypted overtime ID. Values
     * that are missing become empty strings. Exceptions while reading the nested employee object
     * are not caught here.
     */
    private String methodOvertime(DataLembur dataLembur) {
        String encrypBefore = String.valueOf(dataLembur.getOvertimeID());
        String encrypted = "";
        try {
            // If AESUtils.encrypt throws, encrypted stays "" and a toast says the link could not
            // be made. The text is still built, and both links then end with nothing.
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        String dateStart  = "";
        String dateend = "";
        String isAppr  = "";
        // Each date is formatted only when present. Otherwise the line shows an empty value.
        if (dataLembur.getDateStart() != null){
            dateStart = DefaultFormatter.changeFormatDate(dataLembur.getDateStart());
        }
        if (dataLembur.getDateEnd() != null){
            dateend = DefaultFormatter.changeFormatDate(dataLembur.getDateEnd());
        }

        // Three-way status: null selects title_menunggu, true selects title_disetujui and false
        // selects title_ditolak.
        if (dataLembur.getIsApproved() != null) {
            if (dataLembur.getIsApproved()){
                isAppr = getResources().getString(R.string.title_disetujui);
            } else {
                isAppr  = getResources().getString(R.string.title_ditolak);
            }
        } else {
            isAppr = getResources().getString(R.string.title_menunggu);
        }

        String durasi = "";

        // The duration needs both dates. Both are parsed with the same pattern in the default time
        // zone, and the absolute difference is used, so reversed dates give the same result.
        if (dataLembur.getDateStart() != null && dataLembur.getDateEnd() != null){
            try {
                String date1 = dataLembur.getDateStart();
                String date2 = dataLembur.getDateEnd();
                String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                Date startDates = sdf.parse(date1);
                Date endDates = sdf.parse(date2);
                // absolute difference in minutes
                double diffMinutes = Math.abs(startDates.getTime() - endDates.getTime()) / 60000.0;

                // Worked example: start 08:00 and end 17:30 on the same day give 570 minutes. That
                // is 570/60 = 9.5, truncated to 9 hours, plus 570 % 60 = 30 minutes, with a total
                // of 570. Leftover seconds are dropped: 90.5 minutes gives 1 hour 30 minutes,
                // total 90.
                Double DiffHours = diffMinutes / 60.0;
                Double DiffMinutes = diffMinutes % 60.0;
                Double TotalMinutes = diffMinutes;
                int dayJam = DiffHours.intValue();
                int dayMenit = DiffMinutes.intValue();
                int dayJumlahMenit = TotalMinutes.intValue();

                durasi = dayJam+ " " + getResources().getString(R.string.title_jam)+ " " +dayMenit+ " " + getResources().getString(R.string.title_menit) + " ( " + getResources().getString(R.string.title_total) + " " + dayJumlahMenit + " " + getResources().getString(R.string.title_menit) +" )";

            }catch (Exception e){

            }
        }

        // Each label is an uppercased resource string wrapped in "*" and followed by " : value".
        // Concatenating a null note or organization prints the literal text null. The mail path
        // later removes the asterisks.
        shareValue = "*<< " + getResources().getString(R.string.detail_lembur).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + dataLembur.getEmployee().getEmployeeID() + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + dataLembur.getEmployee().getFirstName() + " " + dataLembur.getEmployee().getLastName() + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + dataLembur.getOrganization() + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + dataLembur.getEmployee().getNik() + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + dataLembur.getEmployee().getEmail() + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + dataLembur.getEmployee().getPhone() + "\n\n" +
                "*" + getResources().getString(R.string.title_tgl_mulai).toUpperCase() + "* : " + dateStart + "\n" +
                "*" + getResources().getString(R.string.title_tgl_selesai).toUpperCase() + "* : " + dateend + "\n" +
                "*" + getResources().getString(R.string.title_durasi).toUpperCase() + "* : " + durasi + "\n" +
                "*" + getResources().getString(R.string.title_catatan).toUpperCase() + "* : " + dataLembur.getNote() + "\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + isAppr + "\n"+
                "\n" +
                "IOS\n" +
                UrlShare.urlShareOvertimeIphone(this)  + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareOvertime(this)   + encrypted + "\n" ;

        return  shareValue;
    }

    /**
     * Shares a loan request. Loans never carry an attachment, so both paths send text only. The
     * chat path still shows the no-image toast. A null dataLoan throws inside an inner try and
     * produces that path's warning toast.
     */
    private void handleMenuShareLoan(DataEmployee employee, DetailLoanWithDetailData dataLoan, int id) {
        try {
            if (id == 1) {
                try {
                    String text = methodLoan(dataLoan);
                    // Shown before the intent is started, as in every other text-only chat branch.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.putExtra("jid",NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                    intent.putExtra(Intent.EXTRA_TEXT,text );
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(getResources().getString(R.string.package_wa));
                    intent.setType("text/plain");
                    startActivity(intent);
                    ShareActivity.this.finish();
                } catch (Exception e) {
                    MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            } else {
                try {
                    String text = methodLoan(dataLoan);
                    final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                    Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                    Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_pinjaman));
                    Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                    Email.setType("message/rfc822");
                    Email.setPackage(getResources().getString(R.string.package_gmail));
                    startActivity(Email);
                    finish();
                } catch (Exception e) {
                    MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            }

        } catch (Exception e) {
            Log.e("ErrorShare", "handleMenuShare: " + e.toString() );
        }

    }

    /**
     * Builds the loan text from getResultHeader(). It contains the requester's details, the loan
     * name, date, amount, installment count, note and two-level status, followed by links ending
     * with the encrypted loan ID.
     */
    private String methodLoan(DetailLoanWithDetailData dataLoan) {
        String encrypBefore = String.valueOf(dataLoan.getResultHeader().getLoanID());
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        // The grouping pattern puts a separator every three digits. 1500000 becomes "1,500,000",
        // with the separator character taken from the default locale.
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        String tanggal  = "";
        String jumlah  = "";
        String isAppr  = "";
        if (dataLoan.getResultHeader().getDate() != null){
            tanggal = DefaultFormatter.changeFormatDate(dataLoan.getResultHeader().getDate());
        }
        // The amount line is the title_rp resource, a space and the formatted number. A null
        // amount prints "-" instead.
        if (dataLoan.getResultHeader().getAmount() != null){
            jumlah = getResources().getString(R.string.title_rp) + " " + formatter.format(dataLoan.getResultHeader().getAmount());
        } else {
            jumlah = "-";
        }

        // Two-level approval. Null at level one selects title_menunggu, and false selects
        // title_ditolak. When level one is true, level two decides: null selects title_menunggu,
        // true selects title_disetujui and false selects title_ditolak.
        if (dataLoan.getResultHeader().isIsApproved() != null) {
            if (dataLoan.getResultHeader().isIsApproved()){
                if (dataLoan.getResultHeader().isIsApproved2() != null) {
                    if (dataLoan.getResultHeader().isIsApproved2()) {
                        isAppr = getResources().getString(R.string.title_disetujui);
                    } else {
                        isAppr  = getResources().getString(R.string.title_ditolak);
                    }
                } else {
                    isAppr = getResources().getString(R.string.title_menunggu);
                }
            } else {
                isAppr  = getResources().getString(R.string.title_ditolak);
            }
        } else {
           isAppr = getResources().getString(R.string.title_menunggu);
        }

        // The installment count is followed by "x", so 12 prints as "12x".
        shareValue = "*<< " + getResources().getString(R.string.detail_pinjaman).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + dataLoan.getResultHeader().getEmployee().getEmployeeID() + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + dataLoan.getResultHeader().getEmployee().getFirstName() + " " + dataLoan.getResultHeader().getEmployee().getLastName() + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + dataLoan.getResultHeader().getOrganization() + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + dataLoan.getResultHeader().getEmployee().getNik() + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + dataLoan.getResultHeader().getEmployee().getEmail() + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + dataLoan.getResultHeader().getEmployee().getPhone() + "\n\n" +
                "*" + getResources().getString(R.string.title_nama_pinjaman).toUpperCase() + "* : " + dataLoan.getResultHeader().getName() + "\n" +
                "*" + getResources().getString(R.string.title_tanggal).toUpperCase() + "* : " + tanggal + "\n" +
                "*" + getResources().getString(R.string.title_jumlah).toUpperCase() + "* : " + jumlah + "\n" +
                "*" + getResources().getString(R.string.title_installment).toUpperCase() + "* : " + dataLoan.getResultHeader().getInstallment() + "x\n" +
                "*" + getResources().getString(R.string.title_catatan).toUpperCase() + "* : " + dataLoan.getResultHeader().getNote() + "\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + isAppr + "\n"+
                "\n" +
                "IOS\n" +
                UrlShare.urlShareLoanIphone(this) + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareLoan(this)  + encrypted + "\n" ;
        return  shareValue;
    }

    /**
     * Shares a request-attendance record. It follows the same three-way file logic as the overtime
     * handler, using getFile and the detail_request_attendance subject.
     */
    private void handleMenuShareRequestAttendance(DataEmployee employee, DataDetailRequestAttendance dataRequestAttendance, int id) {

        try {
            // A null or empty file sends text only. Any other value is downloaded from base_url
            // plus the file value.
            if (dataRequestAttendance.getFile() != null) {
                if (dataRequestAttendance.getFile().equals("")) {
                    if (id == 1) {
                        try {
                            String text = methodRequestAttendance(dataRequestAttendance);
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                            intent.putExtra(Intent.EXTRA_TEXT, text);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(getResources().getString(R.string.package_wa));
                            intent.setType("text/plain");
                            startActivity(intent);
                            ShareActivity.this.finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    } else {
                        try {
                            String text = methodRequestAttendance(dataRequestAttendance);
                            final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                            Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                            Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_request_attendance));
                            Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                            Email.setType("message/rfc822");
                            Email.setPackage(getResources().getString(R.string.package_gmail));
                            startActivity(Email);
                            finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                } else {
                    if (id == 1) {
                        // The Target is kept in shareTarget until Picasso delivers the bitmap or
                        // reports a failure.
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + dataRequestAttendance.getFile()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    String text = methodRequestAttendance(dataRequestAttendance);
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap)); //uri to our file
                                    intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                                    intent.putExtra(Intent.EXTRA_TEXT, text);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage(getResources().getString(R.string.package_wa));
                                    intent.setType("image/*");
                                    startActivity(intent);
                                    ShareActivity.this.finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    } else {
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + dataRequestAttendance.getFile()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    String text = methodRequestAttendance(dataRequestAttendance);
                                    final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                                    Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                                    Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_request_attendance));
                                    Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                                    Email.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                    Email.setType("message/rfc822");
                                    Email.setPackage(getResources().getString(R.string.package_gmail));
                                    startActivity(Email);
                                    finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    }
                }
            } else {
                if (id == 1) {
                    try {
                        String text = methodRequestAttendance(dataRequestAttendance);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(getResources().getString(R.string.package_wa));
                        intent.setType("text/plain");
                        startActivity(intent);
                        ShareActivity.this.finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                } else {
                    try {
                        String text = methodRequestAttendance(dataRequestAttendance);
                        final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                        Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                        Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_request_attendance));
                        Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                        Email.setType("message/rfc822");
                        Email.setPackage(getResources().getString(R.string.package_gmail));
                        startActivity(Email);
                        finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                }
            }

        } catch (Exception e) {
            Log.e("ErrorShare", "handleMenuShare: " + e.toString() );
        }


    }

    /**
     * Builds the request-attendance text: requester details, in/out, date, late time, coordinates,
     * note and status, followed by links ending with the encrypted attendance ID.
     */
    private String methodRequestAttendance(DataDetailRequestAttendance dataRequestAttendance) {
        String encrypBefore = String.valueOf(dataRequestAttendance.getAttendanceID());
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        DecimalFormat formatter = new DecimalFormat("#,###,###");

        String tanggal  = "";
        String Lateinminute  = "";
        String isAppr  = "";
        if (dataRequestAttendance.getDateCreated() != null){
            tanggal = DefaultFormatter.changeFormatDate(dataRequestAttendance.getDateCreated());
        }

        // Here the approval value is a String. Only "true" in any letter case selects
        // title_disetujui. Any other non-null text, including "", selects title_ditolak, and null
        // selects title_menunggu.
        if (dataRequestAttendance.isIsApproved() != null) {
            if (dataRequestAttendance.isIsApproved().toLowerCase().equals("true")){
                isAppr = getResources().getString(R.string.title_disetujui);
            } else {
                isAppr = getResources().getString(R.string.title_ditolak);
            }
        }  else {
            isAppr = getResources().getString(R.string.title_menunggu);
        }

        // Any exception in this block leaves the late text as "". The late line is then still
        // printed, with an empty value.
        try {
            Double LateInMinute = dataRequestAttendance.getLateTimeInMinute() / 60.0;
            Double lateInMinute = dataRequestAttendance.getLateTimeInMinute() % 60.0;
            Double LateTimeInMinute = dataRequestAttendance.getLateTimeInMinute();
            // Worked example: 135 late minutes give 135/60 = 2.25, truncated to 2 hours, plus 135
            // % 60 = 15 minutes, with a total of 135.
            int Hour = LateInMinute.intValue();
            int Minute = lateInMinute.intValue();
            int totalMinutes = LateTimeInMinute.intValue();
            // The late text is filled only when the record is marked late. Otherwise the line
            // stays empty, even if a minute count exists.
            if (dataRequestAttendance.isIsLate()){
                Lateinminute = Hour +" " + getResources().getString(R.string.title_jam) +" "+Minute + " " +getResources().getString(R.string.title_menit) + " ( " + getResources().getString(R.string.title_total) + " " + totalMinutes +" " + getResources().getString(R.string.title_menit)+" )";
            }
        } catch (Exception e){

        }

        // Latitude and longitude are printed as returned by the model, with no formatting.
        shareValue = "*<< " + getResources().getString(R.string.detail_request_attendance).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + dataRequestAttendance.getEmployee().getEmployeeID() + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + dataRequestAttendance.getEmployee().getFirstName() + " " + dataRequestAttendance.getEmployee().getLastName() + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + dataRequestAttendance.getOrganization() + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + dataRequestAttendance.getEmployee().getNik() + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + dataRequestAttendance.getEmployee().getEmail() + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + dataRequestAttendance.getEmployee().getPhone() + "\n\n" +
                "*" + getResources().getString(R.string.title_absen).toUpperCase() + "* : " + dataRequestAttendance.getInOut()+ "\n" +
                "*" + getResources().getString(R.string.title_tanggal).toUpperCase() + "* : " + tanggal + "\n" +
                "*" + getResources().getString(R.string.title_terlambat).toUpperCase() + "* : " + Lateinminute + "\n" +
                "*" + getResources().getString(R.string.title_latitude).toUpperCase() + "* : " + dataRequestAttendance.getLatitude() + "\n" +
                "*" + getResources().getString(R.string.title_longitude).toUpperCase() + "* : " + dataRequestAttendance.getLongitude() + "\n" +
                "*" + getResources().getString(R.string.title_catatan).toUpperCase() + "* : " + dataRequestAttendance.getNote() + "\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + isAppr + "\n"+
                "\n" +
                "IOS\n" +
                UrlShare.urlShareRequestAttendanceIphone(this) + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareRequestAttendance(this)  +  encrypted + "\n" ;

        return  shareValue;
    }

    /**
     * Shares a reimbursement claim. It uses the same three-way file logic as the overtime handler,
     * with getFilePath and the detail_claim subject.
     */
    private void  handleMenuShareReimbursement(DataEmployee employee, DataClaim claim, int id) {
        try {
            if (claim.getFilePath() != null) {
                if (claim.getFilePath().equals("")) {
                    if (id == 1) {
                        try {
                            String text = methodReimbursement(claim);
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                            intent.putExtra(Intent.EXTRA_TEXT, text);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(getResources().getString(R.string.package_wa));
                            intent.setType("text/plain");
                            startActivity(intent);
                            ShareActivity.this.finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    } else {
                        try {
                            String text = methodReimbursement(claim);
                            final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                            Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                            Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_claim));
                            Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                            Email.setType("message/rfc822");
                            Email.setPackage(getResources().getString(R.string.package_gmail));
                            startActivity(Email);
                            finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                } else {
                    if (id == 1) {
                        // The attachment is downloaded from base_url plus the claim's file path.
                        // The send happens only inside onBitmapLoaded.
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + claim.getFilePath()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    String text = methodReimbursement(claim);
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap)); //uri to our file
                                    intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                                    intent.putExtra(Intent.EXTRA_TEXT, text);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage(getResources().getString(R.string.package_wa));
                                    intent.setType("image/*");
                                    startActivity(intent);
                                    ShareActivity.this.finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    } else {
                        // The mail variant attaches the saved bitmap through EXTRA_STREAM once the
                        // download has finished.
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + claim.getFilePath()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    String text = methodReimbursement(claim);
                                    final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                                    Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                                    Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_claim));
                                    Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                                    Email.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                    Email.setType("message/rfc822");
                                    Email.setPackage(getResources().getString(R.string.package_gmail));
                                    startActivity(Email);
                                    finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    }
                }
            } else {
                if (id == 1) {
                    try {
                        String text = methodReimbursement(claim);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(getResources().getString(R.string.package_wa));
                        intent.setType("text/plain");
                        startActivity(intent);
                        ShareActivity.this.finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                } else {
                    try {
                        String text = methodReimbursement(claim);
                        final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                        Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                        Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_claim));
                        Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                        Email.setType("message/rfc822");
                        Email.setPackage(getResources().getString(R.string.package_gmail));
                        startActivity(Email);
                        finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                }
            }

        } catch (Exception e) {
            Log.e("ErrorShare", "handleMenuShare: " + e.toString() );
        }
    }

    /**
     * Builds the claim text: requester details, creation date, category name, amount, note and
     * status. Unlike the other builders, the links carry a query string.
     */
    private String methodReimbursement(DataClaim dataClaim) {
        String encrypBefore = String.valueOf(dataClaim.getReimbursementID());
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        DecimalFormat formatter = new DecimalFormat("#,###,###");

        String tanggal  = "";
        String jumlah  = "";
        String isAppr  = "";
        if (dataClaim.getDate() != null){
            tanggal = DefaultFormatter.changeFormatDate(dataClaim.getDate());
        }
        // The amount is formatted the same way as for loans: a title_rp prefix and grouping every
        // three digits. A null amount prints "-".
        if (dataClaim.getAmount() != null){
            jumlah = getResources().getString(R.string.title_rp) + " " + formatter.format(dataClaim.getAmount());
        } else {
            jumlah = "-";
        }

        if (dataClaim.getIsApproved() != null) {
            if (dataClaim.getIsApproved()){
                isAppr = getResources().getString(R.string.title_disetujui);
            } else {
                isAppr  = getResources().getString(R.string.title_ditolak);
            }
        } else {
            isAppr = getResources().getString(R.string.title_menunggu);
        }

        // Both links end with "isrealisasi=" plus getmRealisasi() and "&id=" plus the encrypted
        // claim ID. A failed encryption leaves the id value empty. A null category makes
        // getReimbursementCategory().getName() throw, and the caller's catch handles it.
        shareValue = "*<< " + getResources().getString(R.string.detail_claim).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + dataClaim.getEmployee().getEmployeeID() + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + dataClaim.getEmployee().getFirstName() + " " + dataClaim.getEmployee().getLastName() + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + dataClaim.getOrganization() + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + dataClaim.getEmployee().getNik() + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + dataClaim.getEmployee().getEmail() + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + dataClaim.getEmployee().getPhone() + "\n\n" +
                "*" + getResources().getString(R.string.title_tgl_dibuat).toUpperCase() + "* : " + tanggal + "\n" +
                "*" + getResources().getString(R.string.title_kategori).toUpperCase() + "* : " + dataClaim.getReimbursementCategory().getName() + "\n" +
                "*" + getResources().getString(R.string.title_jumlah).toUpperCase() + "* : " + jumlah + "\n" +
                "*" + getResources().getString(R.string.title_catatan).toUpperCase() + "* : " + dataClaim.getNote() + "\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + isAppr + "\n"+
                "\n" +
                "IOS\n" +
                UrlShare.urlShareReimbursementIphone(this)  + "isrealisasi=" + dataClaim.getmRealisasi() + "&id=" + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareReimbursement(this) + "isrealisasi=" + dataClaim.getmRealisasi() + "&id=" + encrypted + "\n" ;

        return  shareValue;
    }

    /**
     * Shares a day-off request. It uses the same three-way attachment logic as the overtime
     * handler, keyed on getPath and using the detail_dayoff subject.
     */
    private void  handleMenuShareDayoff(DataEmployee employee, DataCuti dataCutiItem, int id) {
        try {
            // A null or empty path sends text only. A non-empty path is downloaded before sending.
            if (dataCutiItem.getPath() != null) {
                if (dataCutiItem.getPath().equals("")) {
                    if (id == 1) {
                        try {
                            String text = methodDayoff(dataCutiItem);
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                            intent.putExtra(Intent.EXTRA_TEXT, text);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(getResources().getString(R.string.package_wa));
                            intent.setType("text/plain");
                            startActivity(intent);
                            ShareActivity.this.finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    } else {
                        try {
                            String text = methodDayoff(dataCutiItem);
                            final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                            Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                            Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_dayoff));
                            Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                            Email.setType("message/rfc822");
                            Email.setPackage(getResources().getString(R.string.package_gmail));
                            startActivity(Email);
                            finish();
                        } catch (Exception e) {
                            MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                } else {
                    if (id == 1) {
                        // The Target is kept in shareTarget while Picasso downloads base_url plus
                        // the day-off path.
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + dataCutiItem.getPath()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    String text = methodDayoff(dataCutiItem);
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap)); //uri to our file
                                    intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                                    intent.putExtra(Intent.EXTRA_TEXT, text);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage(getResources().getString(R.string.package_wa));
                                    intent.setType("image/*");
                                    startActivity(intent);
                                    ShareActivity.this.finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    } else {
                        Picasso.with(this).load(getResources().getString(R.string.base_url) + dataCutiItem.getPath()).into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    String text = methodDayoff(dataCutiItem);
                                    final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                                    Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                                    Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_dayoff));
                                    Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                                    Email.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                    Email.setType("message/rfc822");
                                    Email.setPackage(getResources().getString(R.string.package_gmail));
                                    startActivity(Email);
                                    finish();
                                } catch (Exception e) {
                                    MDToast.makeText(ShareActivity.this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                Snackbar.make(ShareActivity.this.getWindow().getDecorView(),  getResources().getString(R.string.title_gagal_memuat_gambar), Snackbar.LENGTH_LONG).show();
                            }
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
                    }
                }
            } else {
                if (id == 1) {
                    try {
                        String text = methodDayoff(dataCutiItem);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_gambar_tersedia), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.putExtra("jid", NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(getResources().getString(R.string.package_wa));
                        intent.setType("text/plain");
                        startActivity(intent);
                        ShareActivity.this.finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                } else {
                    try {
                        String text = methodDayoff(dataCutiItem);
                        final Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                        Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                        Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.detail_dayoff));
                        Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                        Email.setType("message/rfc822");
                        Email.setPackage(getResources().getString(R.string.package_gmail));
                        startActivity(Email);
                        finish();
                    } catch (Exception e) {
                        MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                }
            }

        } catch (Exception e) {
            Log.e("ErrorShare", "handleMenuShare: " + e.toString() );
        }

    }
    /**
     * Shares a change-profile request as text only. Each path returns after starting the app or
     * after showing the warning. The shared exception variable is set only if the warning toast
     * itself throws, and only that case reaches the log line at the end.
     */
    private void  handleMenuShareChangeProfile(DataEmployee employee, DataRequestUpdateProfile dataRequestUpdateProfile, int id) {
        // Every path that reaches the final log line assigns this first, which satisfies Java's
        // definite-assignment rule without an initial value.
        Exception exception;
        // No no-image toast is shown in this handler, since change-profile shares never include a
        // file.
        if (id == 1) {
            try {
                // A null request or mismatched property lists make methodChangeProfile throw. The
                // catch below then shows the not-installed warning.
                String text = methodChangeProfile(dataRequestUpdateProfile);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.putExtra("jid",NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                intent.putExtra(Intent.EXTRA_TEXT,text );
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(getResources().getString(R.string.package_wa));
                intent.setType("text/plain");
                startActivity(intent);
                ShareActivity.this.finish();
                return;
            } catch (Exception e1) {
                // Nested try: a failure while showing the toast is kept in exception rather than
                // thrown out of the click handler.
                try {
                    MDToast.makeText(this, getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                } catch (Exception e2) {
                    exception = e2;
                }
            }
        } else {
            try {
                String text = methodChangeProfile(dataRequestUpdateProfile);
                final Intent Email = new android.content.Intent(android.content.Intent.ACTION_SEND);
                Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.title_detail_pengajuan_ubah_profil));
                Email.putExtra(Intent.EXTRA_TEXT, text.replaceAll("\\*", ""));
                Email.setType("message/rfc822");
                Email.setPackage(getResources().getString(R.string.package_gmail));
                startActivity(Email);
                finish();
                return;
            } catch (Exception e1) {
                try {
                    MDToast.makeText(this, getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                } catch (Exception e2) {
                    exception = e2;
                }
            }
        }

        // Reached only after a toast has failed in either branch.
        Log.e("ErrorShare", "handleMenuShare: " + exception.toString() );
    }

    /**
     * Builds the day-off text: requester details, creation date, category, day count, note and
     * status, followed by links ending with the encrypted day-off ID.
     */
    private String methodDayoff(DataCuti dataCuti) {
        String encrypBefore = String.valueOf(dataCuti.getDayOffID());
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        DecimalFormat formatter = new DecimalFormat("#,###,###");

        String tanggal  = "";
        String isAppr  = "";
        if (dataCuti.getDate() != null){
            tanggal = DefaultFormatter.changeFormatDate(dataCuti.getDate());
        }

        if (dataCuti.getIsApproved() != null) {
            if (dataCuti.getIsApproved()){
                isAppr = getResources().getString(R.string.title_disetujui);
            } else {
                isAppr  = getResources().getString(R.string.title_ditolak);
            }
        } else {
            isAppr = getResources().getString(R.string.title_menunggu);
        }

        // The organization and category are objects here, so their names are read through
        // getName(). A null organization or category throws, and the caller's catch handles it.
        shareValue = "*<< " + getResources().getString(R.string.detail_dayoff).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + dataCuti.getEmployee().getEmployeeID() + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + dataCuti.getEmployee().getFirstName() + " " + dataCuti.getEmployee().getLastName() + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + dataCuti.getOrganization().getName() + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + dataCuti.getEmployee().getNik() + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + dataCuti.getEmployee().getEmail() + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + dataCuti.getEmployee().getPhone() + "\n\n" +
                "*" + getResources().getString(R.string.title_tgl_dibuat).toUpperCase() + "* : " + tanggal + "\n" +
                "*" + getResources().getString(R.string.title_kategori).toUpperCase() + "* : " + dataCuti.getConstanta().getName() + "\n" +
                "*" + getResources().getString(R.string.title_jumlah_hari).toUpperCase() + "* : " + dataCuti.getHowManyDays() + " " + getResources().getString(R.string.title_hari) +"\n" +
                "*" + getResources().getString(R.string.title_catatan).toUpperCase() + "* : " + dataCuti.getNote() + "\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + isAppr + "\n"+
                "\n" +
                "IOS\n" +
                UrlShare.urlShareDayoffIphone(this) + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareDayoff(this) + encrypted + "\n" ;

        return   shareValue;
    }

    /**
     * Builds the change-profile text. It shows the requester's details and status, then two blocks
     * headed by the old and new category titles. The old block lists each property with its
     * previous value, and the new block lists each property with its updated value.
     */
    private String methodChangeProfile(DataRequestUpdateProfile dataRequestUpdateProfile) {
        String encrypBefore = String.valueOf(dataRequestUpdateProfile.getRequest().getRequestChangeProfileDataID());
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        DecimalFormat formatter = new DecimalFormat("#,###,###");

        String tanggal  = "";
        String catatan  = "";
        String isAppr  = "";
        if (dataRequestUpdateProfile.getRequest().getDateRequest() != null){
            tanggal = DefaultFormatter.changeFormatDate(dataRequestUpdateProfile.getRequest().getDateRequest());
        }

        if (dataRequestUpdateProfile.getRequest().getApproved() != null) {
            if (dataRequestUpdateProfile.getRequest().getApproved()){
                isAppr = getResources().getString(R.string.title_disetujui);
            } else {
                isAppr  = getResources().getString(R.string.title_ditolak);
            }
        } else {
            isAppr = getResources().getString(R.string.title_menunggu);
        }

        // A null comment prints "-" rather than the text null.
        if (dataRequestUpdateProfile.getRequest().getComment() == null){
            catatan = "-";
        } else {
            catatan = dataRequestUpdateProfile.getRequest().getComment();
        }

        String title = "";
        String titlenew = "";

        // Maps the request type to an old/new pair of titles. Types 0, 1, 2 and 4 to 9 are
        // handled. Type 3 and any other value leave both titles empty.
        if (dataRequestUpdateProfile.getRequest().getType() == 0){
            title = getResources().getString(R.string.basic_info_old);
            titlenew = getResources().getString(R.string.basic_info_new);
        } else if (dataRequestUpdateProfile.getRequest().getType() == 1){
            title = getResources().getString(R.string.detail_info_old);
            titlenew = getResources().getString(R.string.detail_info_new);
        } else if (dataRequestUpdateProfile.getRequest().getType() == 2){
            title = getResources().getString(R.string.other_old);
            titlenew = getResources().getString(R.string.other_new);
        } else if (dataRequestUpdateProfile.getRequest().getType() == 4){
            title = getResources().getString(R.string.txt_relation_old);
            titlenew = getResources().getString(R.string.txt_relation_new);
        } else if (dataRequestUpdateProfile.getRequest().getType() == 5){
            title = getResources().getString(R.string.title_pendidikan_old);
            titlenew = getResources().getString(R.string.title_pendidikan_new);
        } else if (dataRequestUpdateProfile.getRequest().getType() == 6){
            title = getResources().getString(R.string.title_sertifikat_old);
            titlenew = getResources().getString(R.string.title_sertifikat_new);
        } else if (dataRequestUpdateProfile.getRequest().getType() == 7){
            title = getResources().getString(R.string.title_pekerjaan_old);
            titlenew = getResources().getString(R.string.title_pekerjaan_new);
        } else if (dataRequestUpdateProfile.getRequest().getType() == 8){
            title = getResources().getString(R.string.title_pengalaman_organisasi_old);
            titlenew = getResources().getString(R.string.title_pengalaman_organisasi_new);
        }  else if (dataRequestUpdateProfile.getRequest().getType() == 9){
            // Type 9 uses the same title_document_new resource for both headings.
            title = getResources().getString(R.string.title_document_new);
            titlenew = getResources().getString(R.string.title_document_new);
        }

        String Property = "";
        String PropertyNew = "";

        // Builds one line per property for each block. With properties ["name"], before ["A"] and
        // after ["B"], Property becomes "NAME : A\n" and PropertyNew becomes "NAME : B\n". A
        // before or after list shorter than the property list throws IndexOutOfBoundsException.
        if (listPropertyChangeProfile.size() > 0){
            for (int i = 0; i < listPropertyChangeProfile.size(); i++){
                Property += listPropertyChangeProfile.get(i).toUpperCase() + " : " + listDataBeforeChangeProfile.get(i) + "\n";
                PropertyNew += listPropertyChangeProfile.get(i).toUpperCase() + " : " +listDataAfterChangeProfile.get(i) + "\n";
            }
        }
        // The employee's details come from getRequest() itself, not from a nested employee object
        // as in the other builders.
        shareValue = "*<< " + getResources().getString(R.string.title_detail_pengajuan_edit_profile).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + dataRequestUpdateProfile.getRequest().getEmployeeID() + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + dataRequestUpdateProfile.getRequest().getEmployeeName() + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + dataRequestUpdateProfile.getRequest().getEmployeeOrganizationName() + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + dataRequestUpdateProfile.getRequest().getNik() + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + dataRequestUpdateProfile.getRequest().getEmail() + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + dataRequestUpdateProfile.getRequest().getPhone() + "\n\n" +
                "*" + getResources().getString(R.string.title_tgl_dibuat).toUpperCase() + "* : " + tanggal + "\n" +
                "*" + getResources().getString(R.string.title_catatan).toUpperCase() + "* : " + catatan + "\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + isAppr + "\n"+
                "\n" +
                "*" + getResources().getString(R.string.title_kategori).toUpperCase() + "* : " + title + "\n" +
                "\n" +
                Property + "\n" +
                "*" +  getResources().getString(R.string.title_kategori).toUpperCase() + "* : " + titlenew + "\n" +
                "\n" +
                PropertyNew + "\n" +
                "\n" +
                "IOS\n" +
                UrlShare.urlShareChangeProfileIphone(this) + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareChangeProfile(this) + encrypted + "\n" ;

        return   shareValue;
    }

    /**
     * Shares a change-shift request as text only. A null detail stops here with a data_empty
     * warning, before any intent is built. Otherwise it uses the same return-or-log structure as
     * the change-profile handler.
     */
    private void handleMenuShareChangeShift(DataEmployee employee, DetailChangeShiftData dataChangeShift, int id) {
        if (dataChangeShift == null) {
            MDToast.makeText(ShareActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }
        Exception exception;
        if (id == 1) {
            try {
                String text = methodChangeShift(dataChangeShift);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.putExtra("jid",NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                intent.putExtra(Intent.EXTRA_TEXT,text );
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(getResources().getString(R.string.package_wa));
                intent.setType("text/plain");
                startActivity(intent);
                ShareActivity.this.finish();
                return;
            } catch (Exception e1) {
                try {
                    MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                } catch (Exception e2) {
                    exception = e2;
                }
            }
        } else {
            try {
                String text = methodChangeShift(dataChangeShift);
                final Intent Email = new android.content.Intent(android.content.Intent.ACTION_SEND);
                Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                Email.putExtra(Intent.EXTRA_SUBJECT,  getResources().getString(R.string.title_detail_ubah_jadwal_kerja));
                Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                Email.setType("message/rfc822");
                Email.setPackage(getResources().getString(R.string.package_gmail));
                startActivity(Email);
                finish();
                return;
            } catch (Exception e1) {
                try {
                    MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                } catch (Exception e2) {
                    exception = e2;
                }
            }
        }

        Log.e("ErrorShare", "handleMenuShare: " + exception.toString() );
    }

    /**
     * Builds the change-shift text: requester details, request type, the original schedule and the
     * new schedule, followed by links ending with the encrypted change-shift ID. Most fields fall
     * back to "-" when they are null or empty.
     */
    private String methodChangeShift(DetailChangeShiftData dataChangeShift) {
        String encrypBefore = String.valueOf(dataChangeShift.getChangeShift().getChangeShiftID());
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        String tipe = "-";
        String typeapproval = "";

        // Types 1, 2 and 3 map to their titles. Any other type keeps "-".
        if (dataChangeShift.getChangeShift().getType() == 1){
            tipe = getResources().getString(R.string.title_tukar_jadwal_teman);
        } else if (dataChangeShift.getChangeShift().getType() == 2){
            tipe = getResources().getString(R.string.title_ubah_jadwal_pribadi);
        } else if (dataChangeShift.getChangeShift().getType() == 3){
            tipe = getResources().getString(R.string.title_ubah_jadwal_pegawai);
        }


        // Uses the same two-level approval rule as loans: level two decides only when level one is
        // true.
        if (dataChangeShift.getChangeShift().isApproved() != null) {
            if (dataChangeShift.getChangeShift().isApproved()) {
                if (dataChangeShift.getChangeShift().isApproved2() != null){
                    if (dataChangeShift.getChangeShift().isApproved2()){
                        typeapproval = getResources().getString(R.string.title_disetujui);
                    } else {
                        typeapproval = getResources().getString(R.string.title_ditolak);
                    }
                } else {
                    typeapproval = getResources().getString(R.string.title_menunggu);
                }
            } else {
                typeapproval = getResources().getString(R.string.title_ditolak);
            }
        } else {
            typeapproval = getResources().getString(R.string.title_menunggu);
        }

        // Reads only the first entry of getEmployeeFrom(). An empty list throws
        // IndexOutOfBoundsException, and the caller's catch shows the warning.
        String id_pegawai_pengaju = String.valueOf(dataChangeShift.getEmployeeFrom().get(0).getEmployee().getEmployeeID());
        String nama_pegawai_pengaju = String.valueOf(dataChangeShift.getEmployeeFrom().get(0).getEmployee().getFirstName() + " "+ dataChangeShift.getEmployeeFrom().get(0).getEmployee().getLastName());

        // The "-" defaults hold until the matching source value is both non-null and non-empty.
        String organisasi_pengaju = "-";
        String nik_pengaju = "-";
        String email_pengaju = "-";
        String telepon_pengaju = "-";
        String tgl_awal = "-";
        String jam_masuk = "-";
        String jam_pulang = "-";


        // Computed for every type, so getEmployeeTo() needs at least one entry even for type 2,
        // whose text leaves out the target-employee line.
        String pegawai_tujuan = String.valueOf(dataChangeShift.getEmployeeTo().get(0).getEmployee().getFirstName() + " "+ dataChangeShift.getEmployeeTo().get(0).getEmployee().getLastName());

        String tgl_tujuan = "-";
        String masuk_tujuan = "-";
        String pulang_tujuan = "-";
        String catatan_tukar = "-";

        if (dataChangeShift.getEmployeeFrom().get(0).getOrganization() != null && !dataChangeShift.getEmployeeFrom().get(0).getOrganization().isEmpty()){
            organisasi_pengaju = String.valueOf(dataChangeShift.getEmployeeFrom().get(0).getOrganization());
        }

        if (dataChangeShift.getEmployeeFrom().get(0).getEmployee().getNik() != null && !dataChangeShift.getEmployeeFrom().get(0).getEmployee().getNik().isEmpty()){
            nik_pengaju = String.valueOf(dataChangeShift.getEmployeeFrom().get(0).getEmployee().getNik());
        }
        if (dataChangeShift.getEmployeeFrom().get(0).getEmployee().getEmail() != null && !dataChangeShift.getEmployeeFrom().get(0).getEmployee().getEmail().isEmpty()){
            email_pengaju = String.valueOf(dataChangeShift.getEmployeeFrom().get(0).getEmployee().getEmail());
        }

        if (dataChangeShift.getEmployeeFrom().get(0).getEmployee().getPhone() != null && !dataChangeShift.getEmployeeFrom().get(0).getEmployee().getPhone().isEmpty()){
            telepon_pengaju = String.valueOf(dataChangeShift.getEmployeeFrom().get(0).getEmployee().getPhone());
        }

        // The new and original dates are formatted without the hour, and the start and end times
        // are formatted as times.
        if (dataChangeShift.getChangeShift().getDateFrom() != null && !dataChangeShift.getChangeShift().getDateFrom().isEmpty()){
            tgl_awal = String.valueOf(DefaultFormatter.changeFormatDateWithOutHourFullNameMonth(dataChangeShift.getChangeShift().getDateFrom()));
        }
        if (dataChangeShift.getChangeShift().getWorkStartFrom() != null && !dataChangeShift.getChangeShift().getWorkStartFrom().isEmpty()){
            jam_masuk = String.valueOf(DefaultFormatter.changeFormatTime(dataChangeShift.getChangeShift().getWorkStartFrom()));
        }
        if (dataChangeShift.getChangeShift().getWorkEndFrom() != null && !dataChangeShift.getChangeShift().getWorkEndFrom().isEmpty()){
            jam_pulang = String.valueOf(DefaultFormatter.changeFormatTime(dataChangeShift.getChangeShift().getWorkEndFrom()));
        }

        if (dataChangeShift.getChangeShift().getDateTo() != null && !dataChangeShift.getChangeShift().getDateTo().isEmpty()){
            tgl_tujuan = String.valueOf(DefaultFormatter.changeFormatDateWithOutHourFullNameMonth(dataChangeShift.getChangeShift().getDateTo()));
        }
        if (dataChangeShift.getChangeShift().getWorkStartTo() != null && !dataChangeShift.getChangeShift().getWorkStartTo().isEmpty()){
            masuk_tujuan = String.valueOf(DefaultFormatter.changeFormatTime(dataChangeShift.getChangeShift().getWorkStartTo()));
        }
        if (dataChangeShift.getChangeShift().getWorkEndTo() != null && !dataChangeShift.getChangeShift().getWorkEndTo().isEmpty()){
            pulang_tujuan = String.valueOf(DefaultFormatter.changeFormatTime(dataChangeShift.getChangeShift().getWorkEndTo()));
        }


        // The change shift's name, when present, fills the title_keterangan line.
        if (dataChangeShift.getChangeShift().getName() != null && !dataChangeShift.getChangeShift().getName().isEmpty()){
            catatan_tukar = String.valueOf(dataChangeShift.getChangeShift().getName());
        }

        // For type 2 the ternary yields "", so the new-schedule heading is followed directly by
        // the date line. Every other type inserts a line with the target employee's name between
        // them.
        shareValue = "*<< " + getResources().getString(R.string.title_detail_ubah_jadwal_kerja).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + id_pegawai_pengaju + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + nama_pegawai_pengaju + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + organisasi_pengaju + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + nik_pengaju + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + email_pengaju + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + telepon_pengaju + "\n\n" +
                "*" + getResources().getString(R.string.title_tipe_pengajuan).toUpperCase() + "* : " + tipe + "\n\n" +
                "*--" + getResources().getString(R.string.title_jadwal_semula).toUpperCase() + "--*\n" +
                "*" + getResources().getString(R.string.title_tanggal_awal).toUpperCase() + "* : " + tgl_awal + "\n" +
                "*" + getResources().getString(R.string.title_jam_masuk).toUpperCase() + "* : " + jam_masuk + "\n" +
                "*" + getResources().getString(R.string.title_jam_pulang).toUpperCase() + "* : " + jam_pulang + "\n\n" +
                "*--" + getResources().getString(R.string.title_jadwal_baru).toUpperCase() + "--*" +
                (dataChangeShift.getChangeShift().getType() == 2 ? ""     : "\n" +
                        "*" + getResources().getString(R.string.title_nama_pegawai).toUpperCase() + "* : " + pegawai_tujuan ) + "\n" +
                "*" + getResources().getString(R.string.title_tanggal_tujuan).toUpperCase() + "* : " + tgl_tujuan + "\n" +
                "*" + getResources().getString(R.string.title_jam_masuk).toUpperCase() + "* : " + masuk_tujuan + "\n" +
                "*" + getResources().getString(R.string.title_jam_pulang).toUpperCase() + "* : " + pulang_tujuan + "\n" +
                "*" + getResources().getString(R.string.title_keterangan).toUpperCase() + "* : " + catatan_tukar + "\n\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + typeapproval + "\n"+
                "\n" +
                "IOS\n" +
                UrlShare.urlShareChangeShiftIphone(this) + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareChangeShift(this)  + encrypted + "\n" ;

        return  shareValue;
    }

    /**
     * Shares an official-travel request as text only. A null detail stops with the data_empty
     * warning. Otherwise it uses the same return-or-log structure as the change-shift handler.
     */
    private void  handleMenuSharePerjalananDinas(DataEmployee employee, DataDetailPerjalananDinas dataDetailPerjalananDinas, int id) {
        if (dataDetailPerjalananDinas == null) {
            MDToast.makeText(ShareActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }
        Exception exception;
        if (id == 1) {
            try {
                String text = methodPerjalananDinas(dataDetailPerjalananDinas);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.putExtra("jid",NoHPWA(employee.getPhone()) + "@s.whatsapp.net"); //phone number without "+" prefix
                intent.putExtra(Intent.EXTRA_TEXT,text );
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(getResources().getString(R.string.package_wa));
                intent.setType("text/plain");
                startActivity(intent);
                ShareActivity.this.finish();
                return;
            } catch (Exception e1) {
                try {
                    MDToast.makeText(this,getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                } catch (Exception e2) {
                    exception = e2;
                }
            }
        } else {
            try {
                String text = methodPerjalananDinas(dataDetailPerjalananDinas);
                final Intent Email = new android.content.Intent(android.content.Intent.ACTION_SEND);
                Email.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{employee.getEmail()});
                Email.putExtra(Intent.EXTRA_SUBJECT,  getResources().getString(R.string.title_detail_perjalanan_dinas));
                Email.putExtra(Intent.EXTRA_TEXT,text.replaceAll("\\*", "") );
                Email.setType("message/rfc822");
                Email.setPackage(getResources().getString(R.string.package_gmail));
                startActivity(Email);
                finish();
                return;
            } catch (Exception e1) {
                try {
                    MDToast.makeText(this,getResources().getString(R.string.title_gmail_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                } catch (Exception e2) {
                    exception = e2;
                }
            }
        }

        Log.e("ErrorShare", "handleMenuShare: " + exception.toString() );
    }

    /**
     * Builds the official-travel text. It lists the requester's details, then up to three item
     * blocks grouped by each item's own approval state, and finally the header status. The links
     * end with the encrypted header ID.
     */
    private String methodPerjalananDinas(DataDetailPerjalananDinas dataDetailPerjalananDinas) {
        String encrypBefore = String.valueOf(dataDetailPerjalananDinas.getOfficialTravelHeaderID());
        String encrypted = "";
        try {
            encrypted = AESUtils.encrypt(encrypBefore);
            Log.d("TEST", "encrypted:" + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal_membuat_link),Toast.LENGTH_LONG).show();
        }

        String tipe = getResources().getString(R.string.title_perjalanan_dinas);

        String typeapproval = "";


        // This status comes from the header's approval and is independent of the item groups
        // below.
        if (dataDetailPerjalananDinas.getIsApproved() != null) {
            if (dataDetailPerjalananDinas.getIsApproved()) {
                typeapproval = getResources().getString(R.string.title_disetujui);
            } else {
                typeapproval = getResources().getString(R.string.title_ditolak);
            }
        } else {
            typeapproval = getResources().getString(R.string.title_menunggu);
        }

        String id_pegawai_pengaju = String.valueOf(dataDetailPerjalananDinas.getEmployeeID());
        String nama_pegawai_pengaju = dataDetailPerjalananDinas.getEmployee().getFullName();

        List<OfficialTravelDetailsItem> dataitem = dataDetailPerjalananDinas.getOfficialTravelDetails();
        List<OfficialTravelDetailsItem> listPending = new ArrayList<>();
        List<OfficialTravelDetailsItem> listApprove = new ArrayList<>();
        List<OfficialTravelDetailsItem> listReject = new ArrayList<>();

        StringBuilder datapending = new StringBuilder();
        StringBuilder dataapprove = new StringBuilder();
        StringBuilder datareject = new StringBuilder();
        StringBuilder Split = new StringBuilder();

        // Sorts each detail item by its approval value: null goes to pending, true to approved and
        // false to rejected. A null item list makes this loop throw, and the caller's catch
        // handles it.
        for (OfficialTravelDetailsItem data :  dataitem){
            if (data.getIsApproved() == null){
                listPending.add(data) ;
            } else if (data.getIsApproved()) {
                listApprove.add(data);
            } else {
                listReject.add(data);
            }



        }

        // A block is appended only for a non-empty group, and blocks keep the order pending,
        // approved, rejected. Example: items (null, 100), (true, 200), (null, 50) give a pending
        // block listing 100 and 50 with total 150, an approved block listing 200, and no rejected
        // block.
        if (listPending.size() > 0){
            int i = 0;
            double Totals = 0;
            for (OfficialTravelDetailsItem item : listPending){
                // i follows the for-each position, so get(i) is the current item and num numbers
                // the lines from 1.
                int num = i + 1;
                double dblAmount = Double.valueOf(listPending.get(i).getAmount());
                String amountText= DefaultFormatter.formatMoney(dblAmount, '.',',');
                // Commas are removed from formatMoney's output before it is printed after "Rp.".
                amountText = amountText.replace(",","");
                datapending.append("\n*" +num+ ".* "+ listPending.get(i).getCategoryName() + " Rp. " + amountText );
                Totals += listPending.get(i).getAmount();
                i = num;
            }

            // The item count is the group size followed by " Items".
            String Items = listPending.size() + " Items";
            double dblAmountTotal = Totals;
            String totalText= DefaultFormatter.formatMoney(dblAmountTotal, '.',',');
            totalText = totalText.replace(",","");
            Split.append("\n\n*--"+getResources().getString(R.string.title_detail_item_anggaran_rp_belum_realisasi).toUpperCase()+" ("+getResources().getString(R.string.title_menunggu)+") --*\n" +
                    datapending +
                    "\n\n" +
                    "*" + getResources().getString(R.string.title_total_item).toUpperCase() + "* : " + Items + "\n" +
                    "*" + getResources().getString(R.string.title_total_anggaran).toUpperCase() + "* : " + "Rp. " + totalText );
        }


        // Approved group, built the same way as the pending group but with the title_disetujui
        // status.
        if (listApprove.size() > 0){
            int i = 0;
            double Totals = 0;
            for (OfficialTravelDetailsItem item : listApprove){
                int num = i + 1;
                double dblAmount = Double.valueOf(listApprove.get(i).getAmount());
                String amountText= DefaultFormatter.formatMoney(dblAmount, '.',',');
                amountText = amountText.replace(",","");
                dataapprove.append("\n*" +num+ ".* "+ listApprove.get(i).getCategoryName() + " Rp. " + amountText );
                Totals += listApprove.get(i).getAmount();
                i = num;
            }

            String Items = listApprove.size() + " Items" ;
            double dblAmountTotal = Totals;
            String totalText= DefaultFormatter.formatMoney(dblAmountTotal, '.',',');
            totalText = totalText.replace(",","");
            Split.append("\n\n*--"+getResources().getString(R.string.title_detail_item_anggaran_rp_belum_realisasi).toUpperCase()+" ("+getResources().getString(R.string.title_disetujui)+") --*\n" +
                    dataapprove +
                    "\n\n" +
                    "*" + getResources().getString(R.string.title_total_item).toUpperCase() + "* : " + Items + "\n" +
                    "*" + getResources().getString(R.string.title_total_anggaran).toUpperCase() + "* : " + "Rp. " + totalText );
        }


        // Rejected group, built the same way but with the title_ditolak status.
        if (listReject.size() > 0){
            int i = 0;
            double Totals = 0;
            for (OfficialTravelDetailsItem item : listReject){
                int num = i + 1;
                double dblAmount = Double.valueOf(listReject.get(i).getAmount());
                String amountText= DefaultFormatter.formatMoney(dblAmount, '.',',');
                amountText = amountText.replace(",","");
                datareject.append("\n*" +num+ ".* "+ listReject.get(i).getCategoryName() + " Rp. " + amountText );

                Totals += listReject.get(i).getAmount();
                i = num;
            }

            String Items = listReject.size() + " Items";
            double dblAmountTotal = Totals;
            String totalText= DefaultFormatter.formatMoney(dblAmountTotal, '.',',');
            totalText = totalText.replace(",","");
            Split.append("\n\n*--"+getResources().getString(R.string.title_detail_item_anggaran_rp_belum_realisasi).toUpperCase()+" ("+getResources().getString(R.string.title_ditolak)+") --*\n" +
                    datareject +
                    "\n\n" +
                    "*" + getResources().getString(R.string.title_total_item).toUpperCase() + "* : " + Items + "\n" +
                    "*" + getResources().getString(R.string.title_total_anggaran).toUpperCase() + "* : " + "Rp. " + totalText );
        }

        // Organization, NIK, email and phone each print "-" when null or empty. The group blocks,
        // held in Split, sit between the requester's details and the status.
        shareValue = "*<< " + getResources().getString(R.string.title_detail_perjalanan_dinas).toUpperCase() + " >>* \n\n*" + getResources().getString(R.string.title_id_pegawai).toUpperCase() + "* : " + id_pegawai_pengaju + "\n" +
                "*" + getResources().getString(R.string.nama).toUpperCase() + "* : " + nama_pegawai_pengaju + "\n" +
                "*" + getResources().getString(R.string.title_organisasi).toUpperCase() + "* : " + (dataDetailPerjalananDinas.getOrganization() != null && !dataDetailPerjalananDinas.getOrganization().isEmpty() ? dataDetailPerjalananDinas.getOrganization() : "-") + "\n" +
                "*" + getResources().getString(R.string.txt_nik).toUpperCase() + "* : " + (dataDetailPerjalananDinas.getEmployee().getNik() != null && !dataDetailPerjalananDinas.getEmployee().getNik().isEmpty() ? dataDetailPerjalananDinas.getEmployee().getNik() : "-") + "\n" +
                "*" + getResources().getString(R.string.title_email).toUpperCase() + "* : " + (dataDetailPerjalananDinas.getEmployee().getEmail() != null && !dataDetailPerjalananDinas.getEmployee().getEmail().isEmpty() ? dataDetailPerjalananDinas.getEmployee().getEmail() : "-") + "\n" +
                "*" + getResources().getString(R.string.title_telepon).toUpperCase() + "* : " + (dataDetailPerjalananDinas.getEmployee().getPhone() != null && !dataDetailPerjalananDinas.getEmployee().getPhone().isEmpty() ? dataDetailPerjalananDinas.getEmployee().getPhone() : "-") + "\n" +
                Split + "\n\n\n" +
                "*" + getResources().getString(R.string.txt_status).toUpperCase() + "* : " + typeapproval + "\n"+
                "\n" +
                "IOS\n" +
                UrlShare.urlShareOfficialTravelIphone(this) + encrypted + "\n" +
                "\n" +
                "Android\n" +
                UrlShare.urlShareOfficialTravel(this)  + encrypted + "\n" ;

        return  shareValue;
    }

    /**
     * Pages the list in as the user scrolls. A new page is requested when the last fully visible
     * row is the last entry and the list size is an exact multiple of count_paging.
     */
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
                    // findLastCompletelyVisibleItemPosition is compared with the last index of
                    // results, so only a fully shown last row triggers a load.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // A page shorter than count_paging means there is nothing more to fetch.
                        // If count_paging were 10, a list of 20 would load more and a list of 17
                        // would not.
                        if (!(results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)){
                            loadMore();
                            // Set after loadMore, which only enqueues the call. The callback runs
                            // later on the main thread, so it cannot clear this flag before this
                            // line.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a null placeholder and notifies the adapter before requesting the page. The callback
     * then removes that last entry because pageNumber is no longer 1.
     */
    private void loadMore() {
        results.add(null);
        shareEmployeeAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the stored language each time the screen returns to the foreground.
        MyContextWrapper.refreshBahasa(this);

    }

    /**
     * The home (Up) button closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 with a new list and a new adapter. The new list
     * instance makes callbacks from earlier requests return without touching the screen.
     */
    @Override
    public void onRefresh() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber = 1;
        // A fresh list is assigned rather than cleared, because fetchDetailSummary identifies
        // stale callbacks by comparing list instances.
        results = new ArrayList<>();
        shareEmployeeAdapter = new ShareEmployeeAdapter(results, ShareActivity.this);
        recyclerView.setAdapter(shareEmployeeAdapter);
        //swipe stop refreshing
        swiperefresh.setRefreshing(false);
        // The spinner is stopped before the request. The loading dialog takes over as the progress
        // indicator.
        fetchDetailSummary();
    }

    /**
     * Calls finish before the default back handling, which also finishes the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Requests one page of people through Retrofit, using the stored token and the permission as
     * the search value. Outcomes are applied to results on the main thread. Success with data
     * appends the page and advances pageNumber. An empty first page shows the empty view. Failures
     * remove the placeholder and show loading_error.
     */
    private void fetchDetailSummary() {
        try {
            final String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token),"");
            Map<String, String> map = new HashMap<>();
            // page and size use pageNumber and count_paging, the same size the scroll listener
            // uses to decide whether more pages exist.
            map.put("page",pageNumber.toString());
            map.put("size", getResources().getString(R.string.count_paging));
            map.put("Grab", "approval");
            // The search value is the same pref_permission_selected string that onCreate uses to
            // choose the request type.
            map.put("search",  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_permission_selected), ""));
            Log.v(TAG, map.toString());

            // A new client and Retrofit instance are built on every call. Connect, read and write
            // each use AppConstants.TIMEOUT_REQUEST seconds.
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
            // The token is passed as the first argument of GetListApprover and the map as the
            // second.
            Call<ResponseDataEmployee> call = service.GetListApprover(token, map);
            // Captures the list instance this request belongs to. onRefresh and onUserSelectValue
            // replace results, and the callbacks then see a different instance and return early.
            final List<DataEmployee> requestResults = results;
            call.enqueue(new Callback<ResponseDataEmployee>() {

                @Override
                public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                    // A stale response is dropped entirely, including the placeholder and dialog
                    // handling, so it cannot add old rows to the new list.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // On any page after the first, the trailing placeholder is removed first,
                        // so the new rows follow the real entries directly.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            shareEmployeeAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // An errCode of 0 marks a successful payload. Any other code takes the
                        // error branch below.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // A non-empty page is appended, and only here are pageNumber
                                // advanced and isLoading cleared.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    shareEmployeeAdapter.notifyDataSetChanged();
                                    pageNumber++;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // An empty page shows the empty-data view only when nothing
                                    // was loaded before. An empty page leaves pageNumber and
                                    // isLoading unchanged, so after a loadMore the flag stays set
                                    // and scrolling requests nothing further.
                                    if (results.size() <= 0) {
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }

                                }
                                loading.dismiss();
                            } catch (Exception e) {
                                loading.dismiss();
                                try {
                                    MDToast.makeText(ShareActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e2) {

                                }
                            }
                        } else {
                            // Here the placeholder is removed only after checking that the last
                            // entry really is null.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) {

                                }
                                shareEmployeeAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(ShareActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e2) {

                            }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // An unsuccessful HTTP response removes the last entry on later pages
                        // without checking it, then reports loading_error.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            shareEmployeeAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast.makeText(ShareActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                        isLoading = false;
                    }

                }

                @Override
                public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                    // Network failures from a replaced list are ignored in the same way as stale
                    // responses.
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) {

                        }
                        shareEmployeeAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast.makeText(ShareActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                    isLoading = false;

                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown while building or enqueuing the request. The cleanup
            // matches onFailure, so the placeholder and the loading dialog are not left behind.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception ee) {

                }
                shareEmployeeAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast.makeText(ShareActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e2) {

            }
            isLoading = false;
        }

    }

    @Override
    public void onClick(View v) {
        // The floating menu and the single button both open a new CreateCutiFragment with empty
        // arguments through the framework FragmentManager.
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();
            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
        } else if (v.getId() == R.id.fab) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();
            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
        }
    }

    /**
     * Reloads the list from page 1 in the same way as onRefresh, apart from the empty-view resets.
     * selectedValue is ignored, and the request still uses the stored permission.
     */
    public void onUserSelectValue(String selectedValue) {

        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        shareEmployeeAdapter = new ShareEmployeeAdapter(results, ShareActivity.this);
        recyclerView.setAdapter(shareEmployeeAdapter);
        //swipe stop refreshing
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    /**
     * ArrayAdapter that inflates a person row and opens DetailEmployeActivity when the row or its
     * main layout is tapped. Nothing in this class creates an instance of it.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {
        /**
         * One holder field shared by every row. Each getView call overwrites it and also stores it
         * as that row's tag.
         */
        ViewHolder holder = null;

        private Context context;

        public EmployeAdapter(Context applicationContext, int resource, int textViewResourceId, List<DataEmployee> dataEmployeeList) {
            super(applicationContext, resource,textViewResourceId, dataEmployeeList);
            context = applicationContext;
        }

        @Override
        public View getView( int position, View convertView, final ViewGroup parent) {
            View rowView = null;
            final DataEmployee data =getItem(position);
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated on every call, and convertView is never reused.
            rowView = inflater.inflate(R.layout.item_employe, null);
            holder = new ViewHolder();
            rowView.setTag(holder);

            // The row and its main layout carry identical listeners. Both store the view flag and
            // employee ID in preferences, then start the detail screen.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preferences are written with apply() before the activity starts. A null
                    // employee ID makes toString throw inside the click handler.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    // The whole person record is passed as JSON under "detail".
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            holder.profil_role = rowView.findViewById(R.id.profil_role);
            holder.mTxtJudul = rowView.findViewById(R.id.mTxtJudul);
            holder.txtEmail = rowView.findViewById(R.id.txtEmail);
            holder.txtPhone = rowView.findViewById(R.id.txtPhone);
            holder.mMainLayout = rowView.findViewById(R.id.mMainLayout);

            // A null NIK shows a single space, and a null email or phone shows an empty string. A
            // null first or last name prints the literal text null.
            holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
            holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
            holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
            holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");

            // Taps on the main layout lead to the same flow as taps on the row.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            return rowView;
        }

        /**
         * Holds the five views looked up for one row.
         */
        private class ViewHolder {
            public TextView profil_role;
            public TextView mTxtJudul;
            public TextView txtEmail;
            public TextView txtPhone;
            public ConstraintLayout mMainLayout;
        }

    }

    /**
     * Runs before onCreate. It wraps the base context in the stored language, so resources resolve
     * in that language from the first inflation.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // A missing or empty language preference falls back to "en". equals(null) is always false,
        // so only the empty check has an effect.
        if (bahasa.equals("") || bahasa.equals(null)){
            bahasa = "en";
        }
        // MyContextWrapper.changeLang builds the wrapped context, and that wrapped context is what
        // super attaches.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
