/*
 * Shows one schedule-change request and lets the viewer approve it, reject it, delete it, contact
 * the submitter or share it. onCreate works out the request id from one of several intent sources
 * and hands it to fetchDataChangeShift. That method loads the record through Retrofit, runs an
 * access check, and passes the data to setDataChangeWorkSchedule, which fills the views. It also
 * picks the action buttons by comparing the employee id stored in preferences with the request's
 * employees and approval flags. changeShiftID, dataEmployee and shareData are written while
 * loading and read later by the actions, so approve, reject, delete, contact and share only work
 * properly after a fetch has succeeded. Every request wraps itself in isLoading, and approve,
 * reject and delete each set a back-navigation preference flag before finishing.
 */
package app.beltetec.hras;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ChangeShift;
import app.beltetec.hras.model.DetailChangeShiftData;
import app.beltetec.hras.model.EmployeeFromItem;
import app.beltetec.hras.model.EmployeeToItem;
import app.beltetec.hras.model.ResponseDetailDataChangeShift;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseRejectChangeShift;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.UrlShare;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One instance serves one request, and the view fields are bound once in onCreate. Network
 * callbacks run on the main thread through Retrofit's enqueue, so they can touch these views
 * directly.
 */
public class DetailChangeWorkScheduleActivity extends AppCompatActivity {

    /**
     * Boolean intent extra, false when absent. onCreate uses it to hide the contact icon, and
     * onCreateOptionsMenu reads it again to decide whether the share item is visible.
     */
    public static final String IS_MY_DETAIL = "IS_MY_DETAIL";

    /**
     * First "from" employee of the last allowed fetch, and null until then. The call, SMS, chat
     * and save-contact handlers in the contact sheet read its phone and name.
     */
    private EmployeeFromItem dataEmployee;
    /**
     * Parsed by Gson from the "detail" extra. Gson returns null for a null string, so with no
     * "detail" extra this stays null and onCreate falls through to the other id sources.
     */
    private ChangeShift changeShift;
    /**
     * Contact bottom sheet. It is created once and reused, but initDialogContact inflates a fresh
     * content view into it on every call.
     */
    private BottomSheetDialog bottomSheetDialog;

    // Untuk dialog
    private MessageDialog messageDialog;
    /**
     * Progress dialog shown and hidden only through isLoading, around each network call.
     */
    private SweetAlertDialog loading;
    private ScrollView scrollView;
    /**
     * Share menu item, kept so its visibility can follow IS_MY_DETAIL.
     */
    private MenuItem MenuShare;

    /**
     * Approver blocks start hidden and are revealed by setDataChangeWorkSchedule only when the
     * record names that approver.
     */
    private TableLayout tbApprover1, tbApprover2;
    private TableRow tableEmployeeNameTujuan, tableIstirahatInAwal, tableIstirahatOutAwal,
            tableIstirahatInTujuan, tableIstirahatOutTujuan;

    // Text View untuk Detail Change Work Schedule
    private TextView txtTipePengajuan, txtEmployeeName, txtCompany, txtNik, txtLevel,
            txtOrganisasi, txtEmail, txtPhone, txtTanggal, txtTanggalAwal, txtTanggalTujuan,
            txtJamAbsenInAwal, txtJamAbsenOutAwal, txtEmpNameTujuan, txtJamAbsenInTujuan,
            txtJamAbsenOutTujuan, txtIstirahatMulaiTujuan, txtIstirahatSelesaiTujuan,
            txtIstirahatInAwal, txtIstirahatOutAwal, txtKeterangan, txtDateApprove1,
            txtApproverName1, txtComment1, txtDateApprove2, txtApproverName2, txtComment2,
            txtTitleReponse1, txtTitleReponse2;
    private LinearLayout llWarning;
    private TextView textNoInternet;
    private CircleImageView profile_image;
    private ImageView imgContact, mIconStatus;

    /**
     * Request id used by the approve, reject and delete calls. Whichever id source succeeds in
     * onCreate or onNewIntent writes it, so it must hold the loaded record's id before any action
     * button is pressed.
     */
    private int changeShiftID;
    /**
     * Boxed so that null means no id has come from the "detail" extra or a push-style extra yet.
     * onCreate checks that null to decide whether to try the USER_ID/CHANGE_SHIFT_ID extras and
     * the share link.
     */
    private Integer idChangeShift;
    private DetailChangeShiftData dataDetailChangeshift;
    /**
     * Set from the USER_ID extra, and 0 otherwise. It only decides whether the extras are used
     * for a direct fetch.
     */
    private int userID;
    /**
     * Approve and reject open showRespon, and the delete button (btnHapus) asks for confirmation
     * before deleteChangeWorkSchedule. setDataChangeWorkSchedule sets the visibility of all three.
     */
    private MaterialButton btnReject, btnApprove, btnHapus;
    /**
     * Extra keys for the direct-fetch path: both must be non-zero for onCreate to fetch using
     * CHANGE_SHIFT_ID.
     */
    public static final String USER_ID = "USER_ID";
    public static final String CHANGE_SHIFT_ID = "CHANGE_SHIFT_ID";
    /**
     * Boxed Boolean. onCreate fills it from IS_MY_DETAIL when null, and onCreateOptionsMenu
     * overwrites it from the same extra.
     */
    private Boolean isMyDetail;
    /**
     * Last record passed to setDataChangeWorkSchedule. The share action refuses with a warning
     * toast while it is null, and otherwise sends it as JSON to ShareActivity.
     */
    private DetailChangeShiftData shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_detail_change_work_schedule);

        // refresh bahasa
        MyContextWrapper.refreshBahasa(this);

        // Assumes the theme supplies an action bar. The null check further down comes after these
        // calls, so it does not protect them.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // Override Font
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // menghitung panjang title, agar format huruf bold sesuai dengan panjang title
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(getResources().getString(R.string.title_detail_ubah_jadwal_kerja));
        // Bold span from index 0 to the full length, so the whole localized title is bold whatever
        // its length. SPAN_EXCLUSIVE_INCLUSIVE also extends the span to text appended at the end.
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ssbuilder.setSpan(boldSpan, 0, ssbuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssbuilder);
        // action bar
        if (getSupportActionBar() != null) {
            // Back arrow setup. HONEYCOMB is API 11, so this branch runs on every device the
            // AppCompat action bar supports.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }


        // JSON form of the request passed by a list screen. It may be absent when the screen is
        // opened from a notification or a share link.
        String data = getIntent().getStringExtra("detail");
        changeShift = new Gson().fromJson(data, ChangeShift.class);
        // Initialize dialog loading
        loading = new SweetAlertDialog(DetailChangeWorkScheduleActivity.this,
                SweetAlertDialog.PROGRESS_TYPE);
        // Configured once here and reused for every request.
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so a back press cannot hide the spinner while a request is in flight.
        // Only isLoading(false) dismisses it.
        loading.setCancelable(false);
        // Dismissed right away so the screen starts without a spinner until the first fetch calls
        // isLoading(true).
        loading.dismiss();

        // init dialog
        messageDialog = new MessageDialog();

        profile_image = (CircleImageView) findViewById(R.id.profile_image);
        txtEmployeeName = (TextView) findViewById(R.id.txtEmployeeName);
        txtCompany = (TextView) findViewById(R.id.txtCompany);
        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);
        txtNik = (TextView) findViewById(R.id.txtNik);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Content stays hidden until setDataChangeWorkSchedule makes it visible. A failed or
        // denied fetch therefore never shows empty fields.
        scrollView.setVisibility(View.GONE);
        txtEmail = (TextView) findViewById(R.id.txtEmail);
        txtPhone = (TextView) findViewById(R.id.txtPhone);
        txtTanggal = (TextView) findViewById(R.id.txtTanggal);
        txtTipePengajuan = (TextView) findViewById(R.id.txtTipePengajuan);
        txtTanggalAwal = (TextView) findViewById(R.id.txtTanggalAwal);
        txtJamAbsenInAwal = (TextView) findViewById(R.id.txtJamAbsenInAwal);
        llWarning = (LinearLayout) findViewById(R.id.llWarning);
        // Warning panel appears only when fetchDataChangeShift finds the viewer has no access to
        // the record.
        llWarning.setVisibility(View.GONE);
        txtJamAbsenOutAwal = (TextView) findViewById(R.id.txtJamAbsenOutAwal);
        txtIstirahatInAwal = (TextView) findViewById(R.id.txtIstirahatInAwal);
        txtIstirahatOutAwal = (TextView) findViewById(R.id.txtIstirahatOutAwal);
        txtTanggalTujuan = (TextView) findViewById(R.id.txtTanggalTujuan);
        txtJamAbsenInTujuan = (TextView) findViewById(R.id.txtJamAbsenInTujuan);
        txtEmpNameTujuan = (TextView) findViewById(R.id.txtEmpNameTujuan);
        txtJamAbsenOutTujuan = (TextView) findViewById(R.id.txtJamAbsenOutTujuan);
        txtIstirahatMulaiTujuan = (TextView) findViewById(R.id.txtIstirahatMulaiTujuan);
        txtIstirahatSelesaiTujuan = (TextView) findViewById(R.id.txtIstirahatSelesaiTujuan);
        txtKeterangan = (TextView) findViewById(R.id.txtKeterangan);
        imgContact = (ImageView) findViewById(R.id.imgContact);
        mIconStatus = (ImageView) findViewById(R.id.mIconStatus);
        tableIstirahatInAwal = (TableRow) findViewById(R.id.tableIstirahatInAwal);
        tableIstirahatOutAwal = (TableRow) findViewById(R.id.tableIstirahatOutAwal);
        tableIstirahatInTujuan = (TableRow) findViewById(R.id.tableIstirahatInTujuan);
        tableIstirahatOutTujuan = (TableRow) findViewById(R.id.tableIstirahatOutTujuan);
        tableEmployeeNameTujuan = (TableRow) findViewById(R.id.tableEmployeeNameTujuan);
        tbApprover1 = (TableLayout) findViewById(R.id.tbApprover1);
        tbApprover2 = (TableLayout) findViewById(R.id.tbApprover2);
        txtDateApprove1 = (TextView) findViewById(R.id.txtDateApprove1);
        txtApproverName1 = (TextView) findViewById(R.id.txtApproverName1);
        txtComment1 = (TextView) findViewById(R.id.txtComment1);
        txtDateApprove2 = (TextView) findViewById(R.id.txtDateApprove2);
        txtApproverName2 = (TextView) findViewById(R.id.txtApproverName2);
        txtComment2 = (TextView) findViewById(R.id.txtComment2);
        txtTitleReponse1 = (TextView) findViewById(R.id.txtTitleReponse1);
        txtTitleReponse2 = (TextView) findViewById(R.id.txtTitleReponse2);
        textNoInternet = findViewById(R.id.textNoInternet);
        btnReject = findViewById(R.id.btnReject);
        btnApprove = findViewById(R.id.btnApprove);
        btnHapus = findViewById(R.id.btnHapus);

        // Hidden until the loaded record has an ApproverID or ApproverID2.
        tbApprover1.setVisibility(View.GONE);
        tbApprover2.setVisibility(View.GONE);

        // isMyDetail is always null at this point in a fresh instance, so this always reads the
        // extra.
        if (isMyDetail == null) {
            isMyDetail = getIntent().getBooleanExtra(IS_MY_DETAIL, false);
        }

        // Own requests have nobody else to contact, so the contact icon is removed.
        if (isMyDetail) {
            imgContact.setVisibility(View.GONE);
        }

        // First id source: the "detail" JSON. Without it, onNewIntent scans the launch intent for
        // an extra whose key contains "body". Any exception here, such as a null id unboxed by
        // getChangeShiftID, shows a toast instead of crashing.
        try {
            if (changeShift != null) {
                changeShiftID = changeShift.getChangeShiftID();
                // The fetch starts before idChangeShift is set, but it is asynchronous, so the id
                // is assigned long before the callback runs.
                fetchDataChangeShift(changeShiftID);
                idChangeShift = changeShift.getChangeShiftID();
            } else {
                onNewIntent(getIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
            MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                    getResources().getString(R.string.title_gagal_membuka_detail), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            Log.e("DetailChangeWorkScheduleActivity", "Error get intent() " + e.getMessage());
        }

        // Still no id after the first two sources, so try the explicit USER_ID/CHANGE_SHIFT_ID
        // extras and then a share link in the intent data.
        if (idChangeShift == null) {
            try {
                if (getIntent().getExtras() != null || getIntent().getData() != null) {
                    // Both extras default to 0. Example: USER_ID=5 with CHANGE_SHIFT_ID missing
                    // gives 0, so the direct fetch is skipped and the share-link branch is tried.
                    userID = getIntent().getIntExtra(USER_ID, 0);
                    changeShiftID = getIntent().getIntExtra(CHANGE_SHIFT_ID, 0);
                    if (userID != 0 && changeShiftID != 0) {
                        fetchDataChangeShift(changeShiftID);
                    } else {
                        // Dari share link
                        Uri url = getIntent().getData();
                        // Only URLs whose text contains the share base built by UrlShare are
                        // treated as share links. Any other data URI leaves the screen empty.
                        if (url != null && url.toString().contains(UrlShare.urlShareChangeShift(DetailChangeWorkScheduleActivity.this))) {
                            // If the link has no "id" parameter this is null, and the replace
                            // below throws into the outer catch, which shows the open-detail error
                            // toast.
                            String idEncrypt = url.getQueryParameter("id");
                            // Android's getQueryParameter decodes '+' as a space, so spaces are
                            // turned back into '+' to restore the text that was put into the link.
                            idEncrypt = idEncrypt.replace(" ", "+");

                            try {
                                // Any decrypt failure drops into the inner catch, which shows the
                                // invalid-link toast and closes the screen.
                                String decryptText = AESUtils.decrypt(idEncrypt);
                                Log.d("TEST", "decrypted:" + decryptText);

                                // The decrypted text must be a plain integer. Anything else throws
                                // NumberFormatException and takes the invalid-link path.
                                changeShiftID = Integer.parseInt(decryptText);
                                // cek pref nama
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                // The stored name is used as the sign-in check. It defaults to
                                // empty when the preference was never written.
                                String namaPref = prefs.getString(getResources().getString(R.string.pref_nama), "");
                                // With no stored name, the login screen is started on a cleared
                                // task and nothing is fetched.
                                if (namaPref.isEmpty()) {
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    // CLEAR_TASK with NEW_TASK removes this screen and anything
                                    // under it, so back from login cannot return to an
                                    // unauthenticated detail view.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                    return;
                                }
                                // load data
                                if (!idEncrypt.equals("")) {
                                    changeShift = new ChangeShift();
                                    changeShift.setChangeShiftID(changeShiftID);
                                    // hit API Detail
                                    fetchDataChangeShift(changeShiftID);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                        getResources().getString(R.string.title_gagal_membuka_detail), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                Log.e("DetailChangeWorkScheduleActivity", "Error get intent() " + e.getMessage());
            }
        }


        // Built once up front so the contact icon's click normally finds the sheet ready. The
        // click handler rebuilds it only if it is still null.
        initDialogContact();

        // Both buttons open the same note sheet. The flag decides which submit button appears and
        // therefore whether approve or reject is called.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRespon(true);
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRespon(false);
            }
        });

        // Deletion runs only after the confirmation dialog's positive action.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageDialog.dialogConfirm(
                        getResources().getString(R.string.string_confirmation),
                        getResources().getString(R.string.title_apakah_anda_yakin_menghapus_perubahan_jadwal_kerja),
                        DetailChangeWorkScheduleActivity.this, () -> {
                            deleteChangeWorkSchedule();
                        }
                );
            }
        });

        // Showing the sheet does not wait for data, so the contact actions read dataEmployee in
        // whatever state the fetch has left it.
        imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialog == null) {
                    initDialogContact();
                }
                bottomSheetDialog.show();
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
                    // ID pengajuan dikirim pada extra dengan key yang mengandung "body"
                    if (key.toLowerCase().contains("body")) {
                        String dataChangeShiftID = "" + bundle.get(key);
                        int data = Integer.parseInt(dataChangeShiftID);
                        idChangeShift = data;
                        changeShiftID = data;
                        // hit API Detail Change Shift
                        fetchDataChangeShift(data);
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sharing menu is inflated for everyone. Only the visibility of its share item depends
        // on the extra.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);

        try {
            MenuShare = menu.findItem(R.id.action_sharing);
            // The extra is read again here, so the menu follows the intent even if onCreate
            // changed isMyDetail.
            isMyDetail = getIntent().getBooleanExtra(IS_MY_DETAIL, false);
            MenuShare.setVisible(isMyDetail);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        } else if (item.getItemId() == R.id.action_sharing) {

            // shareData is set only once setDataChangeWorkSchedule has run, so sharing before the
            // fetch completes shows a warning and does nothing else.
            if (shareData == null) {
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.data_empty), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                return true;
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // A fixed permission name is stored under pref_permission_selected just before
            // ShareActivity starts, so that screen can read it from shared preferences.
            String strPermission = "CanApproveChangeShift";
            prefs.edit().putString(getResources().getString(R.string.pref_permission_selected), strPermission).apply();

            Intent intentShare = new Intent(this, ShareActivity.class);
            intentShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The whole loaded record goes to ShareActivity as the Gson JSON "detail" extra.
            intentShare.putExtra("detail", new Gson().toJson(shareData));
            startActivity(intentShare);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // dialog contact pegawai
    private void initDialogContact() {
        // The dialog object is reused across calls. Only its content view is rebuilt below, so
        // listeners from an earlier call are dropped with the old view.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        }

        // Inflated with a null parent because the bottom sheet supplies its own container when
        // setContentView is called.
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_contact, null);

        LinearLayout llClose = sheetView.findViewById(R.id.llClose);
        LinearLayout llCall = sheetView.findViewById(R.id.llCall);
        LinearLayout llSend = sheetView.findViewById(R.id.llSend);
        LinearLayout llSave = sheetView.findViewById(R.id.llSave);
        LinearLayout llChat = sheetView.findViewById(R.id.llChat);

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only dismisses. The sheet and its view stay for the next show.
                bottomSheetDialog.dismiss();
            }
        });

        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // A null or empty phone shows the empty-phone warning instead of dialing. The
                // check goes through dataEmployee, which is filled by a successful fetch.
                if (dataEmployee.getEmployee().getPhone() != null && !dataEmployee.getEmployee().getPhone().equals("")) {
                    // ACTION_CALL dials directly and needs CALL_PHONE at runtime. Without it, this
                    // tap only requests the permission and places no call.
                    if (ActivityCompat.checkSelfPermission(DetailChangeWorkScheduleActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(DetailChangeWorkScheduleActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                    } else {
                        // Spaces around the number are trimmed before building the tel: URI.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dataEmployee.getEmployee().getPhone().trim()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            }
        });

        llSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                if (dataEmployee.getEmployee().getPhone() != null && !dataEmployee.getEmployee().getPhone().equals("")) {
                    // smsto: opens an SMS composer addressed to the trimmed number without sending
                    // anything.
                    Uri smsUri = Uri.parse("smsto:" + dataEmployee.getEmployee().getPhone().trim());
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                    smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(smsIntent);
                } else {
                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            }
        });

        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (dataEmployee.getEmployee().getPhone() != null && !dataEmployee.getEmployee().getPhone().equals("")) {
                    // Passes the trimmed number and an empty message to the shared WhatsApp
                    // helper.
                    ActionContact.ChatWhatsApp(DetailChangeWorkScheduleActivity.this, dataEmployee.getEmployee().getPhone().trim(), "");
                } else {
                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other actions, save-contact leaves the sheet open while the contacts
                // app is launched.
                if (dataEmployee.getEmployee().getPhone() != null && !dataEmployee.getEmployee().getPhone().equals("")) {
                    // Display name is first and last name joined by one space.
                    String nameContact = dataEmployee.getEmployee().getFirstName() + " " + dataEmployee.getEmployee().getLastName();
                    String noContact = dataEmployee.getEmployee().getPhone();

                    // The contacts insert screen comes pre-filled with the name and the untrimmed
                    // phone. The request code is 1, and no result handler appears in this class.
                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    intent.putExtra(ContactsContract.Intents.Insert.NAME, nameContact)
                            .putExtra(ContactsContract.Intents.Insert.PHONE, noContact);
                    startActivityForResult(intent, 1);
                } else {
                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            }
        });

        bottomSheetDialog.setContentView(sheetView);

    }

    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * Fills every view from one server record and sets button visibility for the current viewer.
     * Any exception is caught once at the end with a conversion-error toast, so a failure partway
     * leaves the views set so far and skips the rest.
     */
    private void setDataChangeWorkSchedule(DetailChangeShiftData data) {
        try {
            // Shown first, so even a record that fails partway shows whatever was filled before
            // the failure.
            scrollView.setVisibility(View.VISIBLE);

            // Stored before any parsing so sharing works even if a later field throws.
            shareData = data;

            ChangeShift shift = data.getChangeShift();
            // Only the first entry of each list is used. An empty list throws
            // IndexOutOfBoundsException into the catch below.
            EmployeeToItem toItem = data.getEmployeeTo().get(0);
            EmployeeFromItem fromItem = data.getEmployeeFrom().get(0);

            SharedPreferences loadPermission = PreferenceManager.getDefaultSharedPreferences(this);
            String prefEmpID = loadPermission.getString(getResources().getString(R.string.pref_employeeid), "");

            // An empty pref_employeeid makes parseInt throw, which lands in the catch below with a
            // conversion error toast. A match with the first "from" employee marks the viewer as
            // the owner, who only ever sees the delete button, never approve or reject.
            if (fromItem.getEmployee().getEmployeeID() == Integer.parseInt(prefEmpID)) { // owner
                btnApprove.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);

                // Owner delete rule. Type 2 stays deletable while approval 2 is undecided. Other
                // types need both approvals undecided. Example: type 1 with approved=true and
                // approved2=null hides delete.
                if (shift.getType() == 2) {
                    btnHapus.setVisibility(shift.isApproved2() == null ? View.VISIBLE : View.GONE);
                } else {
                    btnHapus.setVisibility(
                            (shift.isApproved() == null && shift.isApproved2() == null)
                                    ? View.VISIBLE : View.GONE);
                }

            } else {
                // Non-owners can never delete, but they may approve or reject, depending on type
                // and stage.
                btnHapus.setVisibility(View.GONE);

                // Type 1 is a two-stage flow. The target employee (EmployeeIdTo) decides first
                // while approved is null. Everyone else may act only after approved is true and
                // while approved2 is null. Example: viewer 7, target 8, approved=true,
                // approved2=null shows both buttons to viewer 7.
                if (shift.getType() == 1) { // tukar jadwal
                    if (shift.getEmployeeIdTo() == Integer.parseInt(prefEmpID)) {
                        if (shift.isApproved() == null) {
                            btnApprove.setVisibility(View.VISIBLE);
                            btnReject.setVisibility(View.VISIBLE);
                        } else {
                            btnApprove.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);
                        }
                    } else {
                        // Null is checked before unboxing the Boolean, so an undecided first stage
                        // hides the buttons instead of throwing.
                        if (shift.isApproved() != null && shift.isApproved()) {
                            if (shift.isApproved2() == null) {
                                btnApprove.setVisibility(View.VISIBLE);
                                btnReject.setVisibility(View.VISIBLE);
                            } else {
                                btnApprove.setVisibility(View.GONE);
                                btnReject.setVisibility(View.GONE);
                            }
                        } else {
                            btnApprove.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);
                        }
                    }
                }

                // Type 2 is a single-stage flow on approval 2. The target employee never gets
                // buttons, and anyone else acts while approved2 is null. Type 3 matches neither
                // branch, so its buttons keep whatever visibility they already had.
                if (shift.getType() == 2) { // ubah jadwal pribadi
                    if (shift.getEmployeeIdTo() == Integer.parseInt(prefEmpID)) {
                        btnApprove.setVisibility(View.GONE);
                        btnReject.setVisibility(View.GONE);
                    } else {
                        if (shift.isApproved2() == null) {
                            btnApprove.setVisibility(View.VISIBLE);
                            btnReject.setVisibility(View.VISIBLE);
                        } else {
                            btnApprove.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // if approved1 = false || approved2 = false - Rejected
            // if approved1 = null || approved2 = null - Pending
            // if approved1 = true && approved2 = true - Approved

            if ((shift.isApproved() != null && !shift.isApproved()) ||
                    (shift.isApproved2() != null && !shift.isApproved2())) {
                // Any decided false wins. Example: (approved, approved2) = (true, false) gives
                // reject, and (null, true) gives pending because one stage is still open.
                mIconStatus.setImageResource(R.drawable.status_reject);
            } else if (shift.isApproved() != null && shift.isApproved2() != null) {
                if (shift.isApproved() && shift.isApproved2()) {
                    mIconStatus.setImageResource(R.drawable.status_accept);
                }
            } else {
                mIconStatus.setImageResource(R.drawable.status_pending);
            }

            // Maps type 1, 2 and 3 to their localized labels. Any other value shows "-".
            String tipePerubahan = shift.getType() == 1
                    ? getResources().getString(R.string.title_tukar_jadwal_teman)
                    : shift.getType() == 2 ? getResources().getString(R.string.ubah_jadwal_pribadi)
                    : shift.getType() == 3 ? getResources().getString(R.string.title_ubah_jadwal_pegawai)
                    : "-";
            txtTipePengajuan.setText(tipePerubahan);
            // Null name parts become empty strings. Example: first "Ana" with a null last name
            // shows "Ana " with a trailing space.
            txtEmployeeName.setText((fromItem.getEmployee().getFirstName() != null ? fromItem.getEmployee().getFirstName() : "")
                    + " " + (fromItem.getEmployee().getLastName() != null ? fromItem.getEmployee().getLastName() : ""));
            txtCompany.setText(fromItem.getEmployeeCompanyName());
            txtLevel.setText(fromItem.getEmployeeLevel() != null && !fromItem.getEmployeeLevel().isEmpty() ? fromItem.getEmployeeLevel() : "");
            // Shown as "organization | position", with null parts left empty so the separator
            // always appears.
            txtOrganisasi.setText((fromItem.getOrganization() != null ? fromItem.getOrganization() : "") + " | " +
                    (fromItem.getEmployeePosition() != null ? fromItem.getEmployeePosition() : ""));
            txtNik.setText(fromItem.getEmployee().getNik());
            txtEmail.setText(fromItem.getEmployee().getEmail());
            txtPhone.setText(fromItem.getEmployee().getPhone());
            // The creation date uses the full date format, while the from and to dates below use
            // the short one. Both formats drop the time.
            txtTanggal.setText(DefaultFormatter.changeFormatDateWithOutHourFull(shift.getDateCreated()));
            txtTanggalAwal.setText(DefaultFormatter.changeFormatDateWithOutHour(shift.getDateFrom()));
            // A missing or empty work time shows "-" instead of going through the time formatter.
            txtJamAbsenInAwal.setText(shift.getWorkStartFrom() != null && !shift.getWorkStartFrom().isEmpty() ?
                    DefaultFormatter.changeFormatTime(shift.getWorkStartFrom()) : "-");
            txtJamAbsenOutAwal.setText(shift.getWorkEndFrom() != null && !shift.getWorkEndFrom().isEmpty() ?
                    DefaultFormatter.changeFormatTime(shift.getWorkEndFrom()) : "-");

            // Break rows appear only when both ends are present and neither is "00:00:00", which
            // is treated as no break. Example: start "12:00:00" with end "00:00:00" hides both
            // rows.
            if (shift.getBreakStartFrom() != null && !shift.getBreakStartFrom().equals("00:00:00") &&
                    shift.getBreakEndFrom() != null && !shift.getBreakEndFrom().equals("00:00:00")) {
                txtIstirahatInAwal.setText(DefaultFormatter.changeFormatTime(shift.getBreakStartFrom()));
                txtIstirahatOutAwal.setText(DefaultFormatter.changeFormatTime(shift.getBreakEndFrom()));
                tableIstirahatInAwal.setVisibility(View.VISIBLE);
                tableIstirahatOutAwal.setVisibility(View.VISIBLE);
            } else {
                tableIstirahatInAwal.setVisibility(View.GONE);
                tableIstirahatOutAwal.setVisibility(View.GONE);
            }

            // The target-employee row is hidden for type 2, where no other employee is involved.
            tableEmployeeNameTujuan.setVisibility(shift.getType() != 2 ? View.VISIBLE : View.GONE);

            // Separate try, so a missing target employee shows "-" here without stopping the rest
            // of the form from filling.
            try {
                // With a null last name only the first name is shown, avoiding a trailing space.
                txtEmpNameTujuan.setText(toItem.getEmployee().getLastName() != null ?
                        toItem.getEmployee().getFirstName() + " " + toItem.getEmployee().getLastName() : toItem.getEmployee().getFirstName());
            } catch (Exception e) {
                e.printStackTrace();
                txtEmpNameTujuan.setText("-");
            }

            txtTanggalTujuan.setText(DefaultFormatter.changeFormatDateWithOutHour(shift.getDateTo()));
            txtJamAbsenInTujuan.setText(shift.getWorkStartTo() != null && !shift.getWorkStartTo().isEmpty() ?
                    DefaultFormatter.changeFormatTime(shift.getWorkStartTo()) : "-");
            txtJamAbsenOutTujuan.setText(shift.getWorkEndTo() != null && !shift.getWorkEndTo().isEmpty() ?
                    DefaultFormatter.changeFormatTime(shift.getWorkEndTo()) : "-");

            // Same break rule as the original schedule, applied to the target schedule.
            if (shift.getBreakStartTo() != null && !shift.getBreakStartTo().equals("00:00:00") &&
                    shift.getBreakEndTo() != null && !shift.getBreakEndTo().equals("00:00:00")) {
                txtIstirahatMulaiTujuan.setText(DefaultFormatter.changeFormatTime(shift.getBreakStartTo()));
                txtIstirahatSelesaiTujuan.setText(DefaultFormatter.changeFormatTime(shift.getBreakEndTo()));
                tableIstirahatInTujuan.setVisibility(View.VISIBLE);
                tableIstirahatOutTujuan.setVisibility(View.VISIBLE);
            } else {
                tableIstirahatInTujuan.setVisibility(View.GONE);
                tableIstirahatOutTujuan.setVisibility(View.GONE);
            }

            // The request's name field is shown as its description, with "-" when null or empty.
            txtKeterangan.setText(shift.getName() != null && !shift.getName().isEmpty()
                    ? shift.getName() : "-");
            // The photo URL is the configured base URL plus the relative path from the server. If
            // the load fails, Glide falls back to the bundled default profile image.
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + fromItem.getEmployeePhotoUrl())
                    .error(Glide.with(profile_image)
                            .load(R.drawable.profile)
                    )
                    .into(profile_image);

            // Type 2 has only the second approval stage, so that block is relabelled as the
            // response. Type 3 relabels the first block instead.
            if (shift.getType() == 2) {
                txtTitleReponse2.setText(getResources().getString(R.string.title_respon));
            }

            if (shift.getType() == 3) {
                txtTitleReponse1.setText(getResources().getString(R.string.title_respon));
            }

            // The first approval block needs an ApproverID and is still hidden for type 2. The
            // comment falls back to "-" when the note is empty.
            if (shift.getApproverID() != null) {
                if (data.getChangeShift().getType() == 2) {
                    tbApprover1.setVisibility(View.GONE);
                } else {
                    tbApprover1.setVisibility(View.VISIBLE);
                    txtDateApprove1.setText(DefaultFormatter.changeFormatDate(shift.getDateApproved()));
                    txtApproverName1.setText(data.getApprover1());
                    txtComment1.setText(data.getChangeShift().getNote() != null && !data.getChangeShift().getNote().isEmpty() ? data.getChangeShift().getNote() : "-");
                }
            }

            // The second block is hidden for type 3, but its date, name and note are filled
            // whenever ApproverID2 is present.
            if (shift.getApproverID2() != null) {
                if (data.getChangeShift().getType() == 3) {
                    tbApprover2.setVisibility(View.GONE);
                } else {
                    tbApprover2.setVisibility(View.VISIBLE);
                }

                txtDateApprove2.setText(DefaultFormatter.changeFormatDate(shift.getDateApproved2()));
                txtApproverName2.setText(data.getApprover2());
                txtComment2.setText(shift.getNote2() != null && !shift.getNote2().isEmpty() ? shift.getNote2() : "-");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                    getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    private void showRespon(boolean isApprove) {
        // A new sheet is built on every tap, so the note field always starts empty.
        final BottomSheetDialog dialog = new BottomSheetDialog(DetailChangeWorkScheduleActivity.this, R.style.SheetDialog);
        NestedScrollView nestedScrollView =
                (NestedScrollView) LayoutInflater.from(DetailChangeWorkScheduleActivity.this)
                        .inflate(R.layout.dialog_response_change_work_schedule, null);
        EditText mEdtNote = nestedScrollView.findViewById(R.id.mEdtNote);
        Button btnSetuju = nestedScrollView.findViewById(R.id.btnApproveRequest);
        // Both submit buttons start hidden, and exactly one is revealed below according to
        // isApprove.
        btnSetuju.setVisibility(View.GONE);
        Button btnTidakSetuju = nestedScrollView.findViewById(R.id.btnRejectRequest);
        btnTidakSetuju.setVisibility(View.GONE);

        // Forced fully expanded so the note field and button are visible without dragging.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        dialog.setContentView(nestedScrollView);
        dialog.show();

        LinearLayout llClose = nestedScrollView.findViewById(R.id.llClose);

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (isApprove) {
            btnSetuju.setVisibility(View.VISIBLE);
        } else {
            btnTidakSetuju.setVisibility(View.VISIBLE);
        }

        btnSetuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View focusView = null;
                boolean cancel = false;

                mEdtNote.setError(null);

                // A note is required. An empty field shows an error and takes focus instead of
                // submitting.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) focusView.requestFocus();
                else {
                    // Approval needs a second confirmation. The note is read with
                    // Validation.mGetText only when the user confirms.
                    messageDialog.dialogConfirm(
                            getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.title_apakah_anda_yakin_approve),
                            DetailChangeWorkScheduleActivity.this, () -> {
                                approveChangeWorkSchedule(Validation.mGetText(mEdtNote));
                            }
                    );
                }
            }
        });

        btnTidakSetuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View focusView = null;
                boolean cancel = false;

                mEdtNote.setError(null);

                // Same required-note check as approve, guarding the reject call.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) focusView.requestFocus();
                else {
                    messageDialog.dialogConfirm(
                            getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.title_apakah_anda_yakin_reject),
                            DetailChangeWorkScheduleActivity.this, () -> {
                                // Reject sends the confirmed note together with the viewer's
                                // employee id.
                                rejectChangeWorkSchedule(Validation.mGetText(mEdtNote));
                            }
                    );
                }
            }
        });
    }

    /**
     * Loads one record by id and decides between the no-access panel and the full form. A new
     * OkHttp client and Retrofit instance are built on every call, each with
     * AppConstants.TIMEOUT_REQUEST seconds for connect, read and write.
     */
    private void fetchDataChangeShift(int changeShiftID) {
        try {
            isLoading(true);
            SharedPreferences loadToken = PreferenceManager.getDefaultSharedPreferences(this);
            // The stored token goes with the request. It defaults to empty when the preference is
            // missing.
            String prefToken = loadToken.getString(getResources().getString(R.string.pref_token), "");
            String prefEmpID = loadToken.getString(getResources().getString(R.string.pref_employeeid), "");

            Map<String, String> param = new HashMap<>();
            // The detail endpoint takes the id under the mixed-case key "ChangeShiftID".
            param.put("ChangeShiftID", String.valueOf(changeShiftID));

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

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailDataChangeShift> call = api.getDetailChangeShift(prefToken, param);
            call.enqueue(new Callback<ResponseDetailDataChangeShift>() {
                @Override
                public void onResponse(Call<ResponseDetailDataChangeShift> call, Response<ResponseDetailDataChangeShift> response) {
                    // The spinner is hidden before the result is inspected, so it also goes away
                    // on error responses.
                    isLoading(false);

                    if (response.isSuccessful()) {
                        // errCode 0 means success, and any other code is an application error that
                        // carries errMessage.
                        if (response.body().getErrCode() == 0) {
                            // Access is refused only when allow is false and the viewer is neither
                            // the first "from" nor the first "to" employee. Example: allow=false,
                            // from=10, to=11, viewer=12 shows the warning. Viewer 11 would still
                            // see the form.
                            if (!response.body().getData().getAllow() &&
                                    response.body().getData().getEmployeeFrom().get(0).getEmployee().getEmployeeID() != Integer.parseInt(prefEmpID) &&
                                    response.body().getData().getEmployeeTo().get(0).getEmployee().getEmployeeID() != Integer.parseInt(prefEmpID)) {
                                // User is not approver or owner
                                llWarning.setVisibility(View.VISIBLE);
                                // The content is hidden and the warning panel's text is replaced
                                // with the no-access message.
                                scrollView.setVisibility(View.GONE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                            } else {
                                DetailChangeShiftData data = response.body().getData();
                                // set data ke form
                                setDataChangeWorkSchedule(data);
                                // set data employee detail
                                dataEmployee = response.body().getData().getEmployeeFrom().get(0);
                            }
                        } else {
                            // The server's message is preferred, and the generic loading error is
                            // shown when it is null or empty.
                            if (response.body().getErrMessage() != null &&
                                    !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } else
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        // A non-2xx HTTP status gets the same generic error as an empty server
                        // message.
                        MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailDataChangeShift> call, Throwable t) {
                    // Network or parsing failures also hide the spinner and are logged before the
                    // toast.
                    isLoading(false);
                    Log.e("DetailChangeWorkScheduleActivity", "Error OnFailure: " + t.getMessage());
                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building the request, such as a malformed base URL,
            // which never reach onFailure.
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Sends the approval with the typed note for the current changeShiftID. On success the
     * back-navigation flag is set and the screen closes.
     */
    private void approveChangeWorkSchedule(String note) {
        try {
            isLoading(true);
            SharedPreferences loadToken = PreferenceManager.getDefaultSharedPreferences(this);
            String prefToken = loadToken.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> param = new HashMap<>();
            // This endpoint takes lowercase keys "changeshiftid" and "comment", unlike the detail
            // and reject calls.
            param.put("changeshiftid", String.valueOf(changeShiftID));
            param.put("comment", note);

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

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = api.approveChangeWorkSchedule(prefToken, param);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    isLoading(false);

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The flag is written and the screen finished only after the user
                            // acknowledges the success dialog.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailChangeWorkScheduleActivity.this, () -> {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DetailChangeWorkScheduleActivity.this);
                                // Stores AppConstants.FILTER_BACK_FLAG under
                                // pref_onbackpress_filter just before finishing, as reject and
                                // delete also do.
                                preferences.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();

                                finish();
                            });

                        } else {
                            if (response.body().getErrMessage() != null &&
                                    !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    isLoading(false);

                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Sends the rejection with the note, the current changeShiftID and the viewer's stored
     * employee id.
     */
    private void rejectChangeWorkSchedule(String note) {
        try {
            isLoading(true);
            SharedPreferences loadToken = PreferenceManager.getDefaultSharedPreferences(this);
            String prefToken = loadToken.getString(getResources().getString(R.string.pref_token), "");
            String prefEmpID = loadToken.getString(getResources().getString(R.string.pref_employeeid), "");

            Map<String, String> param = new HashMap<>();
            param.put("ChangeShiftID", String.valueOf(changeShiftID));
            // The employee id is sent as the raw preference string, without parsing.
            param.put("EmployeeID", prefEmpID);
            param.put("comment", note);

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

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseRejectChangeShift> call = api.rejectChangeShift(prefToken, param);
            call.enqueue(new Callback<ResponseRejectChangeShift>() {
                @Override
                public void onResponse(Call<ResponseRejectChangeShift> call, Response<ResponseRejectChangeShift> response) {
                    isLoading(false);

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // Success is shown with the confirm-dialog helper. Its positive action
                            // sets the back flag and finishes.
                            messageDialog.dialogConfirm(getResources().getString(R.string.title_sukses), null, DetailChangeWorkScheduleActivity.this, () -> {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DetailChangeWorkScheduleActivity.this);
                                preferences.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();

                                finish();
                            });
                        } else {
                            if (response.body().getErrMessage() != null &&
                                    !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseRejectChangeShift> call, Throwable t) {
                    isLoading(false);

                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Deletes the current request. The id goes as a single string argument, not as a parameter
     * map.
     */
    private void deleteChangeWorkSchedule() {
        try {
            isLoading(true);
            SharedPreferences loadToken = PreferenceManager.getDefaultSharedPreferences(this);
            String prefToken = loadToken.getString(getResources().getString(R.string.pref_token), "");

            // changeShiftID is the id resolved in onCreate or onNewIntent, so deleting before any
            // id source succeeded sends "0".
            String changeShiftID1 = String.valueOf(changeShiftID);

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

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = api.deleteChangeWorkSchedule(prefToken, changeShiftID1);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    isLoading(false);

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // On success the user acknowledges, then the back flag is stored and
                            // the screen closes.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailChangeWorkScheduleActivity.this, () -> {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DetailChangeWorkScheduleActivity.this);
                                preferences.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();

                                finish();
                            });
                        } else {
                            if (response.body().getErrMessage() != null &&
                                    !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    isLoading(false);

                    MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                            getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(DetailChangeWorkScheduleActivity.this,
                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Shows the spinner only if it is not already showing, so overlapping requests do not stack
     * it. Any single false call dismisses it, even while another request is still running.
     */
    private void isLoading(boolean isLoading){
        if (isLoading){
            if (!loading.isShowing()){
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }
}
