/*
 * Shows one official-travel request loaded from the server and lets its owner delete it, send it
 * on to realisation or close it, and lets an approver accept or reject it, either as a whole or
 * item by item. onCreate binds the views and resolves the id from the intent extra, from an extras
 * scan in onNewIntent or from an encrypted shared link, and then getPerjalananDinasDetail fetches
 * the record. Its answer goes through handleSetData, which fills the shared item lists and picks
 * handleShowData or handleShowData2Approval by the number of approval layers; each of these ends
 * by setting button visibility. Approve and reject taps go through showRespon's note dialog and a
 * confirmation to a write request, and every write request finishes the activity from its success
 * dialog. The buttons read dataDetailPerjalananDinas, isRealisasi and the waiting-item list, so
 * they depend on the detail having loaded first.
 */
package app.beltetec.hras;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.DetailItemAnggaranAdapter;
import app.beltetec.hras.adapter.DetailRealisasiItemAdapterApprovedAdapter;
import app.beltetec.hras.adapter.SelectApproveRealisasiPerjalananDinasAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataDetailPerjalananDinas;
import app.beltetec.hras.model.Employee;
import app.beltetec.hras.model.MultipleApprove;
import app.beltetec.hras.model.OfficialTravelDetailPostListsItem;
import app.beltetec.hras.model.OfficialTravelDetailsItem;
import app.beltetec.hras.model.ResponseDetailPerjalananDinas;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseGeneralWithData;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.RequestUtils;
import app.beltetec.hras.util.UrlShare;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailPerjalananDinasActivity extends AppCompatActivity {

    /**
     * Intent extra key for the header id. btnAjukanRealisasi also passes the literal "detail" to
     * RealisasiPerjalananDinasActivity, so the two must stay equal.
     */
    public static final String PERJALAN_DINAS_ID = "detail";

    private MessageDialog messageDialog;
    /**
     * One progress dialog shared by every request. isLoading shows and hides it, and it is built
     * non-cancelable so the user cannot dismiss it while a call runs.
     */
    private SweetAlertDialog loading;


    private CircleImageView profile_image;
    private TextView txtEmployeeName;
    private TextView txtCompany;
    private TextView txtOrganisasi;
    private TextView txtLevel;
    private TextView txtNik;
    private TextView txtEmail;
    private TextView txtPhone;
    private TextView txtTanggal;
    private TextView txtNamaDinas;
    private TextView txtCreator;
    private TextView txtStartDate;
    private TextView txtEndDate;
    private TextView txtTotalItem;
    private TextView txtTotalAnggaran;
    private ImageView imgContact;
    private Button btnReject;
    private Button btnApprove;
    private Button btnHapus;
    private Button btnAjukanRealisasi;
    private Button btnTutupRealisasi;
    private TableRow trCreator;
    private RecyclerView rvItemAnggaran;
    private DetailItemAnggaranAdapter detailItemAnggaranAdapter;

    /**
     * All budget items of the loaded trip. It is the backing list of the main adapter;
     * handleSetData empties and refills it on each answer.
     */
    private List<OfficialTravelDetailsItem> dataDetailAnggaran = new ArrayList<>();
    /**
     * Realisation items still waiting for a decision. The selection adapter and the check
     * listeners work on it, and validationApproveRealisasi builds the request body from its
     * checked entries.
     */
    private List<OfficialTravelDetailsItem> dataDetailAnggaranWaitingApprove = new ArrayList<>();
    /**
     * Realisation items already accepted. They feed the approved card and, together with the
     * rejected list, decide whether the trip can be closed.
     */
    private List<OfficialTravelDetailsItem> dataDetailAnggaranApproved = new ArrayList<>();
    /**
     * Realisation items already rejected. They feed the rejected card.
     */
    private List<OfficialTravelDetailsItem> dataDetailAnggaranRejected = new ArrayList<>();

    /**
     * Detail from the last successful load, or null before any answer arrives. Every button
     * listener and showRespon reads it.
     */
    private DataDetailPerjalananDinas dataDetailPerjalananDinas;
    /**
     * Employee id of the logged-in user, read as a string and parsed with Integer.parseInt each
     * time it is compared with the trip's employee id. A non-numeric value throws there.
     */
    private String empIDLogin;
    /**
     * Header id of the trip to show; 0 means no id has been resolved yet.
     */
    private int perjalanDinasID = 0;
    private ImageView mIconStatus;
    private RecyclerView rvSelectedItemAnggaran;
    private CardView mLayoutNominalAnggaran;
    private CardView mLayoutSelectedAnggaran;
    private CheckBox cbSelectAll;
    private ConstraintLayout clContainerDetailPerjalanDinas;
    private TextView txtSelectedTotalItem;
    private TextView txtSelectedTotalAnggaran;
    private CardView mLayoutAnggaranApprove;
    private CardView mLayoutAnggaranReject;
    private TextView txtTotalItemApprove;
    private TextView txtTotalAnggaranApprove;
    private TextView txtTotalAnggaranRequest;
    private TextView txtTotalItemReject;
    private TextView txtTotalAnggaranReject;
    private RecyclerView rvItemAnggaranApprove;
    private RecyclerView rvItemAnggaranReject;
    private View vSelectAll;

    /**
     * Running sum for the selected-items card. The check listener adds and subtracts from it, and
     * reloadTotalAmountChecked recomputes it from scratch.
     */
    private double totalNominalSelectedItemAnggaran = 0.;
    private int totalItemSelected = 0;
    /**
     * Set while an item checkbox changes cbSelectAll, so the select-all listener can tell this
     * apart from a tap on cbSelectAll itself. When it is set, unchecking select-all must not clear
     * every item.
     */
    private boolean checkedFromItem = false;
    /**
     * Result of the last scan in the check listener: true only when every waiting item is checked.
     */
    private boolean isAllSelected = false;
    /**
     * True only when every budget item has a non-empty file path, that is, the trip is in the
     * realisation stage. With an empty item list the loops leave it unchanged.
     */
    private boolean isRealisasi = false;

    /**
     * Share action. It stays null until onCreateOptionsMenu runs, so the show methods test it
     * before making it visible.
     */
    private MenuItem MenuShare;
    /**
     * Same object as dataDetailPerjalananDinas. It is serialised to JSON when the share action
     * starts ShareActivity.
     */
    private DataDetailPerjalananDinas dataShare;
    private TextView txtDateApprove;
    private TextView txtApprover;
    private TextView txtComment;
    private TableLayout tbApprover;
    private TableLayout tbApprover2;
    private TextView txtDateApprove2;
    private TextView txtApprover2;
    private TextView txtComment2;

    private ImageView mIconStatusCair;
    private CardView cvPencairan;
    private TextView txtDateCair;
    private TextView txtStatus;

    /**
     * User id (pref_id), distinct from the employee id. It is compared with the approver ids of
     * the header and its items to tell whether the logged-in user already acted.
     */
    private String userIdLogin;
    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so it runs before the layout is inflated.
        MyContextWrapper.refreshBahasa(DetailPerjalananDinasActivity.this);
        setContentView(R.layout.activity_detail_perjalanan_dinas);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);

        // Wraps the title in a bold span covering the whole string; SPAN_EXCLUSIVE_INCLUSIVE also
        // extends the bold to text later appended at the end.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_detail_perjalanan_dinas));
        SS.setSpan(new StyleSpan(Typeface.BOLD),
                0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Falls back to "0" when no employee id is stored, which keeps the later Integer.parseInt
        // calls from failing on a missing value.
        empIDLogin = PreferenceManager.getDefaultSharedPreferences(DetailPerjalananDinasActivity.this).getString(DetailPerjalananDinasActivity.this.getResources().getString(R.string.pref_employeeid), "0");
        // The default 0 marks "no id in the extras" and triggers the onNewIntent scan below.
        perjalanDinasID = getIntent().getIntExtra(PERJALAN_DINAS_ID, 0);
        messageDialog = new MessageDialog();

        // The dialog is created here but only shown through isLoading.
        loading = new SweetAlertDialog(DetailPerjalananDinasActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.dismiss();

        profile_image = findViewById(R.id.profile_image);
        txtEmployeeName = findViewById(R.id.txtEmployeeName);
        txtCompany = findViewById(R.id.txtCompany);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtLevel = findViewById(R.id.txtLevel);
        txtNik = findViewById(R.id.txtNik);
        txtEmail = findViewById(R.id.txtEmail);
        txtPhone = findViewById(R.id.txtPhone);
        txtTanggal = findViewById(R.id.txtTanggal);
        txtNamaDinas = findViewById(R.id.txtNamaDinas);
        txtCreator = findViewById(R.id.txtCreator);
        txtStartDate = findViewById(R.id.txtStartDate);
        txtEndDate = findViewById(R.id.txtEndDate);
        txtTotalItem = findViewById(R.id.txtTotalItem);
        txtTotalAnggaran = findViewById(R.id.txtTotalAnggaran);
        imgContact = findViewById(R.id.imgContact);
        btnReject = findViewById(R.id.btnReject);
        btnApprove = findViewById(R.id.btnApprove);
        btnHapus = findViewById(R.id.btnHapus);
        btnAjukanRealisasi = findViewById(R.id.btnAjukanRealisasi);
        btnTutupRealisasi = findViewById(R.id.btnTutupRealisasi);
        trCreator = findViewById(R.id.trCreator);
        rvItemAnggaran = findViewById(R.id.rvItemAnggaran);
        mIconStatus = findViewById(R.id.mIconStatus);
        rvSelectedItemAnggaran = findViewById(R.id.rvSelectedItemAnggaran);
        mLayoutNominalAnggaran = findViewById(R.id.mLayoutNominalAnggaran);
        mLayoutSelectedAnggaran = findViewById(R.id.mLayoutSelectedAnggaran);
        cbSelectAll = findViewById(R.id.cbSelectAll);
        clContainerDetailPerjalanDinas = findViewById(R.id.clContainerDetailPerjalanDinas);
        txtSelectedTotalItem = findViewById(R.id.txtSelectedTotalItem);
        txtSelectedTotalAnggaran = findViewById(R.id.txtSelectedTotalAnggaran);

        mLayoutAnggaranApprove = findViewById(R.id.mLayoutAnggaranApprove);
        mLayoutAnggaranReject = findViewById(R.id.mLayoutAnggaranReject);
        txtTotalItemApprove = findViewById(R.id.txtTotalItemApprove);
        txtTotalAnggaranApprove = findViewById(R.id.txtTotalAnggaranApprove);
        txtTotalAnggaranRequest = findViewById(R.id.txtTotalAnggaranRequest);
        txtTotalItemReject = findViewById(R.id.txtTotalItemReject);
        txtTotalAnggaranReject = findViewById(R.id.txtTotalAnggaranReject);
        rvItemAnggaranApprove = findViewById(R.id.rvItemAnggaranApprove);
        rvItemAnggaranReject = findViewById(R.id.rvItemAnggaranReject);

        mLayoutAnggaranApprove = findViewById(R.id.mLayoutAnggaranApprove);
        mLayoutAnggaranReject = findViewById(R.id.mLayoutAnggaranReject);
        vSelectAll = findViewById(R.id.vSelectAll);

        txtDateApprove = findViewById(R.id.txtDateApprove);
        txtApprover = findViewById(R.id.txtApprover);
        txtComment = findViewById(R.id.txtComment);
        tbApprover = findViewById(R.id.tbApprover);
        // Both approver tables start hidden; the show methods make them visible only when there is
        // an approval to describe.
        tbApprover.setVisibility(View.GONE);
        tbApprover2 = findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        txtDateApprove2 = findViewById(R.id.txtDateApprove2);
        txtApprover2 = findViewById(R.id.txtApprover2);
        txtComment2 = findViewById(R.id.txtComment2);

        mIconStatusCair = findViewById(R.id.mIconStatusCair);
        cvPencairan = findViewById(R.id.cvPencairan);
        txtDateCair = findViewById(R.id.txtDateCair);
        txtStatus = findViewById(R.id.txtStatus);

        // Defaults to an empty string, which matches no approver id in the equals checks.
        userIdLogin = PreferenceManager.getDefaultSharedPreferences(DetailPerjalananDinasActivity.this).getString(DetailPerjalananDinasActivity.this.getResources().getString(R.string.pref_id), "");

        // The detail container and both amount cards stay hidden until a successful load runs the
        // show methods.
        clContainerDetailPerjalanDinas.setVisibility(View.GONE);
        mLayoutNominalAnggaran.setVisibility(View.GONE);
        mLayoutSelectedAnggaran.setVisibility(View.GONE);

        // Decides what Reject means from the current approval state: a header-level rejection
        // (showRespon with a null list) while the header is undecided, or an item-level rejection
        // in the realisation stage.
        btnReject.setOnClickListener(view -> {
            // Two layers: the outer test is true once layer 1 rejected, or once layer 2 has any
            // answer. Only when both layers accepted and the trip is in realisation does the tap
            // act; a rejected trip does nothing. Otherwise, with layer 1 null or layer 1 accepted
            // and layer 2 null, the header is still being decided.
            if (dataDetailPerjalananDinas.getLayerApproval() != null && dataDetailPerjalananDinas.getLayerApproval().equals("2")) { // 2 Approval
                if (dataDetailPerjalananDinas.getIsApproved() != null && (!dataDetailPerjalananDinas.getIsApproved() || dataDetailPerjalananDinas.getIsApproved2() != null)) {
                    if (dataDetailPerjalananDinas.getIsApproved() && dataDetailPerjalananDinas.getIsApproved2() && isRealisasi) {
                        validationApproveRealisasi(false);
                    }
                } else {
                    showRespon(false, null);
                }
            } else { // 1 Approval
                // One layer: null means undecided, so the whole header is answered; accepted plus
                // realisation goes to item validation; a rejected header does nothing.
                if (dataDetailPerjalananDinas.getIsApproved() == null) {
                    showRespon(false, null);
                } else if (dataDetailPerjalananDinas.getIsApproved() && isRealisasi) {
                    validationApproveRealisasi(false);
                }
            }
        });
        // Same decision tree as Reject, with true passed on so that the dialog shows its approve
        // button and sends isApprove 1.
        btnApprove.setOnClickListener(view -> {
            if (dataDetailPerjalananDinas.getLayerApproval() != null && dataDetailPerjalananDinas.getLayerApproval().equals("2")) { // 2 Approval
                if (dataDetailPerjalananDinas.getIsApproved() != null && (!dataDetailPerjalananDinas.getIsApproved() || dataDetailPerjalananDinas.getIsApproved2() != null)) {
                    if (dataDetailPerjalananDinas.getIsApproved() && dataDetailPerjalananDinas.getIsApproved2() && isRealisasi) {
                        validationApproveRealisasi(true);
                    }
                } else {
                    showRespon(true, null);
                }
            } else { // 1 Approval
                if (dataDetailPerjalananDinas.getIsApproved() == null) {
                    showRespon(true, null);
                } else if (dataDetailPerjalananDinas.getIsApproved() && isRealisasi) {
                    validationApproveRealisasi(true);
                }
            }
        });

        // Deletion is asked for through a confirmation dialog. Without loaded data the activity
        // only shows an error and closes.
        btnHapus.setOnClickListener(view -> messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_menghapus_pengajuan_perjalanan_dinas), DetailPerjalananDinasActivity.this, () -> {
            if (dataDetailPerjalananDinas == null) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                finish();
            } else {
                deletePerjalanDinas(dataDetailPerjalananDinas);
            }
        }));

        // Needs a resolved id. It hands the id to the realisation screen under the "detail" key
        // and closes this one, so returning does not show a stale detail.
        btnAjukanRealisasi.setOnClickListener(view -> {
            if (perjalanDinasID == 0) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.data_empty), MDToast.TYPE_WARNING).show();
            } else {
                Intent intent = new Intent(DetailPerjalananDinasActivity.this, RealisasiPerjalananDinasActivity.class);
                intent.putExtra("detail", perjalanDinasID);
                startActivity(intent);
                finish();
            }
        });

        // Closing the realisation is confirmed first, with the same null-data fallback as delete.
        btnTutupRealisasi.setOnClickListener(view -> messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_menutup_realisasi), DetailPerjalananDinasActivity.this, () -> {
            if (dataDetailPerjalananDinas == null) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                finish();
            } else {
                closePerjalanDinas(dataDetailPerjalananDinas);
            }
        }));

        // Opens the contact sheet for the trip's employee. It warns when the detail has not loaded
        // or has no employee.
        imgContact.setOnClickListener(view -> {
            // dialog contact
            if (dataDetailPerjalananDinas != null) {
                if (dataDetailPerjalananDinas.getEmployee() != null) {
                    dialogContact(dataDetailPerjalananDinas.getEmployee());
                } else {
                    MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.error_data_pegawai_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                }
            } else {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        });

        // Called directly, not by the system, to pick an id out of the launch extras when the
        // normal extra was absent.
        if (perjalanDinasID == 0) {
            onNewIntent(getIntent());
        }

        // Runs after the extras scan, so a valid shared link overrides any id found there.
        handleDeepLink();

        // The request is sent unless the link closed the screen. With no id resolved, it is sent
        // for "0".
        if (isFinishing()) return;
        getPerjalananDinasDetail();
    }

    /**
     * Reads the intent's data URI. When it contains the official-travel share URL, it decrypts the
     * "id" query parameter into perjalanDinasID, sends a user with no stored name to login, and
     * otherwise loads the detail.
     */
    private void handleDeepLink(){
        try {
            Uri data = getIntent().getData();
            if (data != null) {
                if (data.toString().contains(UrlShare.urlShareOfficialTravel(this))) {
                    String id = data.getQueryParameter("id");
                    // Query decoding can turn '+' into a space, and the encrypted text can contain
                    // '+', so spaces are turned back into '+' before decryption.
                    String detailString = id.replace(" ", "+");
                    try {
                        String decrypted = AESUtils.decrypt(detailString);
                        Log.d("TEST", "decrypted:" + decrypted);
                        // A failed decryption, or a result that is not an integer, throws into the
                        // catch below, which reports an invalid link and closes the screen.
                        perjalanDinasID = Integer.parseInt(decrypted);

                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        final String namaPref = pref.getString(getResources().getString(R.string.pref_nama), "");

                        // An empty stored name is taken to mean no one is logged in, so the link
                        // opens the login screen instead of the detail.
                        if (namaPref.isEmpty()) {
                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK replaces the whole back stack with the
                            // login screen; finish plus return then stop this activity from
                            // loading anything.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finish();
                            return;
                        }

                        if (!id.equals("")) {
                            // A valid link loads the detail here, in addition to the load at the
                            // end of onCreate; handleSetData empties its lists for each answer.
                            getPerjalananDinasDetail();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            // Covers failures outside the decryption block, such as a null "id" parameter in a
            // matching URL, which makes replace throw; these are only logged.
            e.printStackTrace();
        }
    }

    /**
     * Scans every extra whose key contains "body", ignoring case, and parses its value as the
     * header id. If several keys match, the last one wins. A value that is not a number throws,
     * which ends the scan and is only logged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    if (key.toLowerCase().contains("body")) {
                        perjalanDinasID = Integer.parseInt(extras.get(key) + "");
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
                        SharedPreferences.Editor editor = pref.edit();
                        // Each matched key also writes "1" to the pref_dayoff_notif preference.
                        editor.putString(this.getResources().getString(R.string.pref_dayoff_notif), "1");
                        editor.apply();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the item-level request from the checked waiting items and opens the response dialog.
     * With nothing to send it shows a warning instead, so no empty request leaves the screen.
     */
    private void validationApproveRealisasi(boolean isApprove) {
        List<OfficialTravelDetailPostListsItem> listsItems = new ArrayList<>();
        for (OfficialTravelDetailsItem itemAnggaran : dataDetailAnggaranWaitingApprove) {
            if (itemAnggaran.isChecked()) { // only add item selected
                // Amounts are cast to int, which drops any fraction: 150000.75 is sent as 150000.
                int amount = (int) itemAnggaran.getAmount();
                int idDetailLocal = itemAnggaran.getOfficialTravelDetailID();
                double penyesuaianDana = itemAnggaran.getPenyesuaianDana();

                OfficialTravelDetailPostListsItem itemPost = new OfficialTravelDetailPostListsItem();
                // A positive adjusted amount replaces the original one: an amount of 200000 with
                // an adjustment of 180000 is sent as 180000. An adjustment of 0 or below sends the
                // original amount.
                if (penyesuaianDana > 0) {
                    itemPost.setAmount((int) penyesuaianDana);
                } else {
                    itemPost.setAmount(amount);
                }

                itemPost.setOfficialTravelDetailID(idDetailLocal);

                // With two layers, an item whose approver id equals the logged-in user's id is
                // left out, so a user does not answer the same item twice. With one layer every
                // checked item is sent.
                if (itemAnggaran.getLayerApproval() != null && itemAnggaran.getLayerApproval().equals("2")) { // 2 Approval
                    if (itemAnggaran.getApproverID() != null && (itemAnggaran.getApproverID() == null || itemAnggaran.getApproverID().equals(userIdLogin))) {
                        // sudah di approve oleh user login, tidak dikirim lagi
                    } else {
                        listsItems.add(itemPost);
                    }
                } else { // 1 Approval
                    listsItems.add(itemPost);
                }
            }
        }
        if (listsItems.size() <= 0) {
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.title_centang_realisasi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        } else {
            showRespon(isApprove, listsItems);
        }
    }

    /**
     * Bottom sheet with call, SMS, save-contact and chat actions for the employee. Each action
     * dismisses the sheet first and then refuses to act when the phone is null or empty.
     */
    private void dialogContact(Employee employee) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewDialog = inflater.inflate(R.layout.dialog_contact, null);
        LinearLayout llCancel = viewDialog.findViewById(R.id.llClose);
        llCancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout llCall = viewDialog.findViewById(R.id.llCall);
        // Places a direct call with ACTION_CALL, which needs the CALL_PHONE runtime permission.
        llCall.setOnClickListener(v -> {
            dialog.dismiss();
            if (employee.getPhone() == null || employee.getPhone().equals("")) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                // When the permission is not granted, this tap only asks for it and places no
                // call.
                if (ActivityCompat.checkSelfPermission(DetailPerjalananDinasActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DetailPerjalananDinasActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                } else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + employee.getPhone().trim()));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                }
            }
        });
        LinearLayout llSend = viewDialog.findViewById(R.id.llSend);
        // smsto: with ACTION_SENDTO opens a messaging app addressed to the trimmed number.
        llSend.setOnClickListener(v -> {
            dialog.dismiss();
            if (employee.getPhone() == null || employee.getPhone().equals("")) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                Uri uri = Uri.parse("smsto:" + employee.getPhone().trim());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        LinearLayout llContact = viewDialog.findViewById(R.id.llSave);
        // Opens the contacts app's insert screen prefilled with the full name and the untrimmed
        // phone number.
        llContact.setOnClickListener(v -> {
            dialog.dismiss();
            if (employee.getPhone() == null || employee.getPhone().equals("")) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                String fullName = employee.getFullName();
                String fullPhoneNumber = employee.getPhone();
                // Creates a new Intent to insert a contact
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                // Sets the MIME type to match the Contacts Provider
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, fullName).putExtra(ContactsContract.Intents.Insert.PHONE, fullPhoneNumber);
                startActivityForResult(intent, 1);
            }
        });

        LinearLayout llChat = viewDialog.findViewById(R.id.llChat);
        // Hands the trimmed number and empty message text to ActionContact.ChatWhatsApp.
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (employee.getPhone() == null || employee.getPhone().equals("")) {
                    MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else {
                    ActionContact.ChatWhatsApp(DetailPerjalananDinasActivity.this, employee.getPhone().trim(), "");
                }
            }
        });

        TextView txtNama = viewDialog.findViewById(R.id.txtNama);
        txtNama.setText(employee.getFullName());
        dialog.setContentView(viewDialog);
        dialog.show();
    }

    /**
     * Button rules for single-layer trips. The owner (trip employee id equals the logged-in
     * employee id) can delete, request realisation or close. Anyone else with the approve
     * permission can approve or reject.
     */
    private void handleButtonShow(DataDetailPerjalananDinas perjalananDinas) {
        // The permission is stored as a string; Boolean.parseBoolean gives true only for "true" in
        // any case, so a missing value or any other text means no permission.
        boolean isCanApprove = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_CanApproveOfficialTravel), "false"));
        {
            // Pending (Belum Approve), Accept (Sudah Approve)
            btnReject.setVisibility(View.GONE);
            // Four buttons are hidden first so that each load starts from a known state.
            // btnTutupRealisasi is only ever made visible here.
            btnApprove.setVisibility(View.GONE);
            btnHapus.setVisibility(View.GONE);
            btnAjukanRealisasi.setVisibility(View.GONE);

            // Owner view. Delete is offered only while the header is undecided, and realisation
            // only once it is accepted.
            if (perjalananDinas.getEmployeeID() == Integer.parseInt(empIDLogin)) { // employee id sama dengan user login
                if (perjalananDinas.getIsApproved() == null) { // jika belum di approve atau reject
                    btnHapus.setVisibility(View.VISIBLE);
                }

                if (perjalananDinas.getIsApproved() != null && perjalananDinas.getIsApproved()) { // jika sudah di approve
                    btnAjukanRealisasi.setVisibility(View.VISIBLE);

                    // In realisation, once nothing waits and at least one item was decided, the
                    // realisation button gives way to the close button, which appears only while
                    // the trip is not finished.
                    if (isRealisasi) { // jika seluruh item anggaran bersifat realisasi
                        if (dataDetailAnggaranWaitingApprove.size() == 0 && (dataDetailAnggaranApproved.size() > 0 || dataDetailAnggaranRejected.size() > 0)) { // seluruh item anggaran sudah di approve (accept/reject)
                            btnAjukanRealisasi.setVisibility(View.GONE);
                            if (dataDetailPerjalananDinas.isIsFinish() == null || !dataDetailPerjalananDinas.isIsFinish()) { // jika perjalanan dinas masih open
                                btnTutupRealisasi.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else { // employee id beda dengan user login, dimana user login sebagai atasan/bukan yang membuat Perjalanan Dinas
                // Approver view. An undecided header shows both buttons only with the permission.
                // An accepted header in realisation shows them while items still wait, and that
                // branch does not check the permission.
                if (perjalananDinas.getIsApproved() == null && isCanApprove) { // jika belum di approve atau reject
                    btnReject.setVisibility(View.VISIBLE);
                    btnApprove.setVisibility(View.VISIBLE);
                } else if (perjalananDinas.getIsApproved() && isRealisasi && dataDetailAnggaranWaitingApprove.size() > 0) { // jika sudah di approve
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Button rules for two-layer trips. The owner gets realisation actions only after both layers
     * accept. An approver is compared through idAtasanLogin with the header or item approver ids,
     * so whoever answered one layer is not offered the next.
     */
    private void handleButtonShow2Approval(DataDetailPerjalananDinas perjalananDinas, String idAtasanLogin) {
        boolean isCanApprove = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_CanApproveOfficialTravel), "false"));
        {
            // Pending (Belum Approve), Accept (Sudah Approve)
            btnReject.setVisibility(View.GONE);
            // Reset as in the single-layer rules, so stale visibility from an earlier load does
            // not carry over.
            btnApprove.setVisibility(View.GONE);
            btnHapus.setVisibility(View.GONE);
            btnAjukanRealisasi.setVisibility(View.GONE);

            if (perjalananDinas.getEmployeeID() == Integer.parseInt(empIDLogin)) { // employee id sama dengan user login
                if (perjalananDinas.getIsApproved() == null) { // jika belum di approve atau reject
                    btnHapus.setVisibility(View.VISIBLE);
                }
                // Realisation needs both layer 1 and layer 2 accepted; one accepted layer is not
                // enough.
                if (perjalananDinas.getIsApproved() != null && perjalananDinas.getIsApproved()) { // jika sudah di approve level 1
                    if (perjalananDinas.getIsApproved2() != null && perjalananDinas.getIsApproved2()) { // jika sudah di approve level 2
                        btnAjukanRealisasi.setVisibility(View.VISIBLE);

                        if (isRealisasi) { // jika seluruh item anggaran bersifat realisasi
                            if (dataDetailAnggaranWaitingApprove.size() == 0 && (dataDetailAnggaranApproved.size() > 0 || dataDetailAnggaranRejected.size() > 0)) { // seluruh item anggaran sudah di approve (accept/reject)
                                btnAjukanRealisasi.setVisibility(View.GONE);
                                if (dataDetailPerjalananDinas.isIsFinish() == null || !dataDetailPerjalananDinas.isIsFinish()) { // jika perjalanan dinas masih open
                                    btnTutupRealisasi.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            } else { // employee id beda dengan user login, dimana user login sebagai atasan/bukan yang membuat Perjalanan Dinas
                // Covers the two waiting states: no layer has answered, or layer 1 accepted and
                // layer 2 is still null.
                if ((perjalananDinas.getIsApproved() == null && perjalananDinas.getIsApproved2() == null) || (perjalananDinas.getIsApproved() && perjalananDinas.getIsApproved2() == null)) { // menunggu approve level 1 atau level 2
                    // A matching approver id means the logged-in user gave the layer-1 answer, so
                    // no buttons are shown for layer 2.
                    if (perjalananDinas.getApproverID() != null && perjalananDinas.getApproverID().equals(idAtasanLogin)) {
                        // tidak muncul apapun
                    } else {
                        if (isCanApprove) {
                            btnReject.setVisibility(View.VISIBLE);
                            btnApprove.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (perjalananDinas.getIsApproved() && perjalananDinas.getIsApproved2() && isRealisasi && dataDetailAnggaranWaitingApprove.size() > 0) { // jika sudah di approve level 2
                    boolean isFinish = false;
                    // cek apakah user yang login sudah approve nominal atau belum, jika belum tampilkan tombol dan jika sudah maka tanpa tombol
                    for (OfficialTravelDetailsItem officialTravelDetailsItem : dataDetailAnggaranWaitingApprove) {
                        // isFinish ends true only if every waiting item has a layer-1 answer with
                        // no approver id or this user's id. The first item that fails stops the
                        // loop with false, so one open item is enough to show the buttons.
                        if (officialTravelDetailsItem.getIsApproved() != null && (officialTravelDetailsItem.getApproverID() == null || officialTravelDetailsItem.getApproverID().equals(idAtasanLogin))) {
                            isFinish = true;
                        } else {
                            isFinish = false;
                            break;
                        }
                    }

                    if (!isFinish) { // tampilkan tombol
                        btnApprove.setVisibility(View.VISIBLE);
                        btnReject.setVisibility(View.VISIBLE);
                    } else {
                        btnApprove.setVisibility(View.GONE);
                        btnReject.setVisibility(View.GONE);

                        // Checking select-all before recomputing matters: its listener marks every
                        // waiting item checked, so reloadTotalAmountChecked(true) then counts them
                        // all. Disabling it keeps the user from changing that.
                        cbSelectAll.setChecked(true);
                        cbSelectAll.setEnabled(false);
                        reloadTotalAmountChecked(true);
                        txtSelectedTotalItem.setText(totalItemSelected + " Items");
                        txtSelectedTotalAnggaran.setText(DefaultFormatter.formatMoneyID(totalNominalSelectedItemAnggaran));
                    }
                }
            }
        }
    }

    /**
     * The share action starts hidden; the show methods make it visible only for the trip's owner.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);
        try {
            MenuShare = menu.findItem(R.id.action_sharing);
            // The catch covers a menu resource without action_sharing, where findItem returns null
            // and setVisible throws.
            MenuShare.setVisible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home behaves like back. The share action opens ShareActivity with the loaded detail.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // break skips the return true below, so home falls through to
            // super.onOptionsItemSelected after going back.
            case android.R.id.home:
                super.onBackPressed();
                break;
            // Stores "CanApproveOfficialTravel" as the selected permission before opening
            // ShareActivity.
            case R.id.action_sharing:
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(getResources().getString(R.string.pref_permission_selected), "CanApproveOfficialTravel");
                editor.apply();

                Intent intent = new Intent(DetailPerjalananDinasActivity.this, ShareActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Serialises dataShare with Gson into the "detail" extra; before any load
                // dataShare is null.
                Gson gson = new Gson();
                String json = gson.toJson(dataShare);
                intent.putExtra("detail", json);
                startActivity(intent);
                return true;
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog only if it is not already showing, so requests that overlap do not
     * show it twice. Hiding is unconditional.
     */
    private void isLoading(boolean status) {
        if (status) {
            if (!loading.isShowing())
                loading.show();
        } else {
            loading.dismiss();
        }
    }

    /**
     * Bottom sheet with a note field that shows either the approve or the reject button. The
     * chosen button checks the note, asks for confirmation, and then sends a header-level answer
     * or, in realisation, the item list built by validationApproveRealisasi. listsItem is null for
     * header-level answers.
     */
    private void showRespon(boolean isApprove, List<OfficialTravelDetailPostListsItem> listsItem) {
        BottomSheetDialog dialog = new BottomSheetDialog(DetailPerjalananDinasActivity.this, R.style.SheetDialog);
        LayoutInflater inflater = LayoutInflater.from(DetailPerjalananDinasActivity.this);
        NestedScrollView viewDialog;
        viewDialog = (NestedScrollView) inflater.inflate(R.layout.dialog_response_perjalanan_dinas, null);

        EditText edtNote = viewDialog.findViewById(R.id.mEdtNote);
        Button btnApproveRequest = viewDialog.findViewById(R.id.btnApproveRequest);
        btnApproveRequest.setVisibility(View.GONE);
        Button btnRejectRequest = viewDialog.findViewById(R.id.btnRejectRequest);
        btnRejectRequest.setVisibility(View.GONE);
        TextView txtNama = viewDialog.findViewById(R.id.txtNama);
        // In realisation the sheet title switches to the realisation title; otherwise the layout's
        // own title stays.
        if (dataDetailPerjalananDinas.getIsApproved() != null && dataDetailPerjalananDinas.getIsApproved() && isRealisasi) {
            txtNama.setText(getResources().getString(R.string.title_realisasi_perjalanan_dinas));
        }

        // The sheet is expanded before it is shown, so the note field and buttons are visible
        // without dragging.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(viewDialog);
        dialog.show();

        LinearLayout llCancel = viewDialog.findViewById(R.id.llClose);
        llCancel.setOnClickListener(v -> dialog.dismiss());

        // Both buttons start hidden, and only the one matching the tapped action is shown.
        if (isApprove) {
            btnApproveRequest.setVisibility(View.VISIBLE);
        } else {
            btnRejectRequest.setVisibility(View.VISIBLE);
        }

        // The approve path sends isApprove 1. The null check covers a dialog opened before the
        // detail loaded.
        btnApproveRequest.setOnClickListener(v -> {
            if (dataDetailPerjalananDinas == null) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                finish();
            } else {
                int idPerjalanDinas = dataDetailPerjalananDinas.getOfficialTravelHeaderID();

                boolean cancel = false;
                View focusView = null;

                // Reset errors.
                edtNote.setError(null);

                // An empty note blocks the request: the field gets an error and the focus, and no
                // confirmation appears.
                String notes = edtNote.getText().toString();

                // Check for a valid note
                if (TextUtils.isEmpty(notes)) {
                    edtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = edtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_approve), DetailPerjalananDinasActivity.this, () -> {
                        // Runs after confirmation and repeats the state tests from the screen
                        // buttons, because the choice between header and item request happens
                        // here. Header answers go to approveOrRejectPerjalanDinas; item answers go
                        // to multipleApproveItemPerjalananDinas with listsItem.
                        if (dataDetailPerjalananDinas.getLayerApproval() != null && dataDetailPerjalananDinas.getLayerApproval().equals("2")) { // 2 Approval
                            if (dataDetailPerjalananDinas.getIsApproved() == null || (dataDetailPerjalananDinas.getIsApproved() && dataDetailPerjalananDinas.getIsApproved2() == null)) {
                                approveOrRejectPerjalanDinas(idPerjalanDinas, 1, Validation.mGetText(edtNote));
                            } else if (dataDetailPerjalananDinas.getIsApproved() && dataDetailPerjalananDinas.getIsApproved2() && isRealisasi) {
                                multipleApproveItemPerjalananDinas(1, Validation.mGetText(edtNote), listsItem);
                            }
                        } else { // 1 Approval
                            if (dataDetailPerjalananDinas.getIsApproved() == null) {
                                approveOrRejectPerjalanDinas(idPerjalanDinas, 1, Validation.mGetText(edtNote));
                            } else if (dataDetailPerjalananDinas.getIsApproved() && isRealisasi) {
                                multipleApproveItemPerjalananDinas(1, Validation.mGetText(edtNote), listsItem);
                            }
                        }
                    });
                }
            }

        });

        // Mirror of the approve path that sends isApprove 0; it uses the same note rule and the
        // same header or item choice.
        btnRejectRequest.setOnClickListener(v -> {
            if (dataDetailPerjalananDinas == null) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                finish();
            } else {

                int idPerjalanDinas = dataDetailPerjalananDinas.getOfficialTravelHeaderID();

                boolean cancel = false;
                View focusView = null;

                // Reset errors.
                edtNote.setError(null);

                String notes = edtNote.getText().toString();

                // Check for a valid note
                if (TextUtils.isEmpty(notes)) {
                    edtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = edtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // Same state branches as the approve confirmation, with 0 passed as the
                    // decision.
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_reject), DetailPerjalananDinasActivity.this, () -> {
                        if (dataDetailPerjalananDinas.getLayerApproval() != null && dataDetailPerjalananDinas.getLayerApproval().equals("2")) { // 2 Approval
                            if (dataDetailPerjalananDinas.getIsApproved() == null || (dataDetailPerjalananDinas.getIsApproved() && dataDetailPerjalananDinas.getIsApproved2() == null)) {
                                approveOrRejectPerjalanDinas(idPerjalanDinas, 0, Validation.mGetText(edtNote));
                            } else if (dataDetailPerjalananDinas.getIsApproved() && dataDetailPerjalananDinas.getIsApproved2() && isRealisasi) {
                                multipleApproveItemPerjalananDinas(0, Validation.mGetText(edtNote), listsItem);
                            }
                        } else { // 1 Approval
                            if (dataDetailPerjalananDinas.getIsApproved() == null) {
                                approveOrRejectPerjalanDinas(idPerjalanDinas, 0, Validation.mGetText(edtNote));
                            } else if (dataDetailPerjalananDinas.getIsApproved() && isRealisasi) {
                                multipleApproveItemPerjalananDinas(0, Validation.mGetText(edtNote), listsItem);
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * Single-layer rendering. It sets the status icon and approver table, the payout card, the
     * profile and trip fields, then sorts the items into the three lists, picks which amount cards
     * show, and finally sets the buttons. Any exception ends it with a conversion error toast,
     * leaving the container hidden.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void handleShowData(DataDetailPerjalananDinas perjalananDinas) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Defaults to "-1" so that with no stored id the owner comparisons fail rather than
            // match a real employee.
            final String employeeId = pref.getString(DetailPerjalananDinasActivity.this.getResources().getString(R.string.pref_employeeid), "-1");
            if (perjalananDinas.getEmployeeID() == Integer.parseInt(employeeId)) {
                if (MenuShare != null) MenuShare.setVisible(true);
            }

            // Trips created by someone else get a star icon and the approver table. The payout
            // card always shows for other viewers, but for the owner only when the trip is
            // finished.
            if (perjalananDinas.getCreateByOther()) {
                mIconStatus.setBackgroundResource(R.drawable.ic_task_star);
                txtDateApprove.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved()));
                txtApprover.setText(perjalananDinas.getComment());
                txtComment.setText(perjalananDinas.getComment());
                tbApprover.setVisibility(View.VISIBLE);

                // The same owner rule decides the payout card in the accepted branch below.
                if (perjalananDinas.getEmployeeID() == Integer.parseInt(employeeId)) {
                    if (perjalananDinas.isIsFinish() != null && perjalananDinas.isIsFinish()) { // jika modul pencairan sudah diisi
                        cvPencairan.setVisibility(View.VISIBLE);
                    }
                } else {
                    cvPencairan.setVisibility(View.VISIBLE);
                }

                if (perjalananDinas.isIsFinish() != null && perjalananDinas.isIsFinish()) {
                    mIconStatusCair.setBackgroundResource(R.drawable.ic_realization_closed);
                    txtStatus.setText(getResources().getString(R.string.txt_selesai_status));
                    if (perjalananDinas.getDateFinish() != null) {
                        txtDateCair.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateFinish()));
                    } else {
                        txtDateCair.setText("-");
                    }
                } else {
                    mIconStatusCair.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                    txtDateCair.setText("-");
                    txtStatus.setText(getResources().getString(R.string.txt_pending_status));
                }
            } else {
                // Null means pending. Accepted shows the accept icon and payout status, rejected
                // shows the reject icon, and both fill the approver table.
                if (perjalananDinas.getIsApproved() == null) {
                    mIconStatus.setBackgroundResource(R.drawable.status_pending);
                } else {
                    if (perjalananDinas.getIsApproved()) {
                        if (perjalananDinas.getEmployeeID() == Integer.parseInt(employeeId)) {
                            if (perjalananDinas.isIsFinish() != null && perjalananDinas.isIsFinish()) { // jika modul pencairan sudah diisi
                                // pencairan
                                cvPencairan.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cvPencairan.setVisibility(View.VISIBLE);
                        }
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);

                        if (perjalananDinas.isIsFinish() != null && perjalananDinas.isIsFinish()) {
                            mIconStatusCair.setBackgroundResource(R.drawable.ic_realization_closed);
                            txtStatus.setText(getResources().getString(R.string.txt_selesai_status));
                            if (perjalananDinas.getDateFinish() != null) {
                                txtDateCair.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateFinish()));
                            }
                        } else {
                            mIconStatusCair.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                            txtDateCair.setText("-");
                            txtStatus.setText(getResources().getString(R.string.txt_pending_status));
                        }
                    } else {
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                    }

                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved()));
                    txtApprover.setText(perjalananDinas.getApproverName());
                    txtComment.setText(perjalananDinas.getComment());
                    tbApprover.setVisibility(View.VISIBLE);
                }
            }

            // A null photo path, or one equal to the bare base URL, gets a generated avatar from
            // the id and the split first and last name. Otherwise Glide loads base URL plus path
            // and falls back to the profile drawable on error.
            if (perjalananDinas.getEmployeePhotoUrl() == null || perjalananDinas.getEmployeePhotoUrl().equals(DetailPerjalananDinasActivity.this.getResources().getString(R.string.base_url))) {
                Drawable imgAvatar = BitmapImage.AvatarImage(String.valueOf(perjalananDinas.getEmployeeID()), GeneralUtil.SplitName(perjalananDinas.getEmployee().getFirstName() + " " + perjalananDinas.getEmployee().getLastName(), 2), 200, 200);
                profile_image.setImageDrawable(imgAvatar);
            } else {
                Glide.with(this).load(DetailPerjalananDinasActivity.this.getResources().getString(R.string.base_url) + perjalananDinas.getEmployeePhotoUrl()).error(Glide.with(profile_image).load(R.drawable.profile)).into(profile_image);
            }
            trCreator.setVisibility(perjalananDinas.getCreateByOther() ? View.VISIBLE : View.GONE);

            // Position and organisation are joined as "position | organisation"; a null part shows
            // as "null".
            String organisasi = perjalananDinas.getEmployeePosition() + " | " + perjalananDinas.getOrganization();

            txtEmployeeName.setText(perjalananDinas.getEmployee().getFullName());
            txtCompany.setText(perjalananDinas.getEmployeeCompanyName());
            txtOrganisasi.setText(organisasi);
            txtLevel.setText(perjalananDinas.getEmployeeLevel());
            txtNik.setText(perjalananDinas.getEmployee().getNik());
            txtEmail.setText(perjalananDinas.getEmployee().getEmail());
            txtPhone.setText(perjalananDinas.getEmployee().getPhone());
            txtTanggal.setText(DefaultFormatter.changeFormatDateWithDayName(perjalananDinas.getDateCreated()));
            txtNamaDinas.setText(perjalananDinas.getName());
            txtCreator.setText(perjalananDinas.getCreatorName());
            txtStartDate.setText(DefaultFormatter.changeFormatDateWithOutHour(perjalananDinas.getDateStart()));
            txtEndDate.setText(DefaultFormatter.changeFormatDateWithOutHour(perjalananDinas.getDateEnd()));
            // Shows the item count, e.g. 3 items give "3 Items".
            txtTotalItem.setText(perjalananDinas.getOfficialTravelDetails().size() + " Items");
            txtTotalAnggaran.setText(DefaultFormatter.formatMoneyID(perjalananDinas.getSummary()));

            // Waiting: the item has a non-empty file path and no decision yet. These lists are
            // cleared in handleSetData just before this method runs.
            for (OfficialTravelDetailsItem itemAnggaran : perjalananDinas.getOfficialTravelDetails()) {
                if (itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty() && itemAnggaran.getIsApproved() == null) {
                    dataDetailAnggaranWaitingApprove.add(itemAnggaran);
                }
            }

            // Example: file paths ["a.jpg", "b.jpg"] give true; ["a.jpg", ""] give false, and the
            // loop stops at the first item without a file.
            for (OfficialTravelDetailsItem itemAnggaran : perjalananDinas.getOfficialTravelDetails()) {
                if (itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty()) {
                    isRealisasi = true;
                } else {
                    isRealisasi = false;
                    break;
                }
            }

            // Accepted: the item has a file path and isApproved is true.
            for (OfficialTravelDetailsItem itemAnggaran : perjalananDinas.getOfficialTravelDetails()) {
                if (itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty() && itemAnggaran.getIsApproved() != null && itemAnggaran.getIsApproved()) {
                    dataDetailAnggaranApproved.add(itemAnggaran);
                }
            }

            // Rejected: the item has a file path and a decision that is false.
            for (OfficialTravelDetailsItem itemAnggaran : perjalananDinas.getOfficialTravelDetails()) {
                if (itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty() && !(itemAnggaran.getIsApproved() == null)) {
                    if (!itemAnggaran.getIsApproved()) {
                        dataDetailAnggaranRejected.add(itemAnggaran);
                    }
                }
            }

            // The main list shows every item through dataDetailAnggaran, which handleSetData
            // filled.
            detailItemAnggaranAdapter = new DetailItemAnggaranAdapter(dataDetailAnggaran);
            rvItemAnggaran.setLayoutManager(new LinearLayoutManager(this));
            rvItemAnggaran.setHasFixedSize(true);
            rvItemAnggaran.setAdapter(detailItemAnggaranAdapter);

            // Owner layout: the nominal card shows unless the accepted trip is in realisation and
            // items are waiting or all are decided, in which case the realisation cards take its
            // place.
            if (Integer.parseInt(empIDLogin) == perjalananDinas.getEmployeeID()) {  // jika user login sebagai pengaju perjalanan dinas
                mLayoutNominalAnggaran.setVisibility(View.VISIBLE);

                if (perjalananDinas.getIsApproved() != null && perjalananDinas.getIsApproved()) { // jika sudah di approve
                    if (isRealisasi) { // jika seluruh item anggaran bersifat realisasi
                        // Waiting items show in the selection card with isApprove false, which
                        // hides select-all and totals every waiting item.
                        if (dataDetailAnggaranWaitingApprove.size() > 0) {
                            showCardSelectedItemPerjalanDinas(false);
                            mLayoutNominalAnggaran.setVisibility(View.GONE);
                        }

                        if (dataDetailAnggaranApproved.size() > 0) {
                            showCardItemApprovedPerjalanDinas();
                        }

                        if (dataDetailAnggaranRejected.size() > 0) {
                            showCardItemRejectedPerjalanDinas();
                        }

                        // Once every realisation item is decided, the nominal card is hidden even
                        // if it was left visible above.
                        if (dataDetailAnggaranWaitingApprove.size() == 0 && (dataDetailAnggaranApproved.size() > 0 || dataDetailAnggaranRejected.size() > 0)) { // seluruh item anggaran sudah di approve (accept/reject)
                            mLayoutNominalAnggaran.setVisibility(View.GONE);
                        }
                    } else {
                        /*Nothing to do*/
                    }
                }
            } else { // user login sebagai atasan
                // Approver layout: an accepted trip in realisation shows the selection card with
                // checkboxes and the result cards. An accepted trip without realisation, or any
                // undecided or rejected trip, shows the nominal card instead.
                if (perjalananDinas.getIsApproved() != null && perjalananDinas.getIsApproved()) {
                    if (isRealisasi) { // jika seluruh item anggaran bersifat realisasi
                        mLayoutNominalAnggaran.setVisibility(View.GONE);

                        if (dataDetailAnggaranWaitingApprove.size() > 0) {
                            showCardSelectedItemPerjalanDinas(true);
                        }

                        if (dataDetailAnggaranApproved.size() > 0) {
                            showCardItemApprovedPerjalanDinas();
                        }

                        if (dataDetailAnggaranRejected.size() > 0) {
                            showCardItemRejectedPerjalanDinas();
                        }
                    } else { // Nominal budgeting
                        // The trip is accepted but not every item has a file, so no item selection
                        // is offered.
                        mLayoutSelectedAnggaran.setVisibility(View.GONE);
                        mLayoutNominalAnggaran.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLayoutNominalAnggaran.setVisibility(View.VISIBLE);
                }
            }

            clContainerDetailPerjalanDinas.setVisibility(View.VISIBLE);

            // Runs last because it reads the lists and isRealisasi filled above.
            handleButtonShow(perjalananDinas);
        } catch (Exception ex) {
            // Any exception here, such as a null employee or a non-numeric stored id, skips the
            // remaining steps; the container stays hidden and a conversion error toast appears.
            ex.printStackTrace();
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Recomputes the selection totals from the waiting list. With isApprove true it counts only
     * checked items and uses a non-zero adjusted amount in place of the original; with false it
     * counts every item at its original amount.
     */
    private void reloadTotalAmountChecked(boolean isApprove) {
        totalNominalSelectedItemAnggaran = 0.;
        totalItemSelected = 0;
        for (OfficialTravelDetailsItem itemAnggaran : dataDetailAnggaranWaitingApprove) {
            // Example with A (amount 100000, adjustment 0, checked) and B (amount 200000,
            // adjustment 180000, checked): 2 items and 280000 in total.
            if (isApprove) { // hanya item yang dicentang
                if (itemAnggaran.isChecked()) {
                    totalItemSelected++;

                    if (itemAnggaran.getPenyesuaianDana() != 0) {
                        totalNominalSelectedItemAnggaran = totalNominalSelectedItemAnggaran + itemAnggaran.getPenyesuaianDana();
                    } else {
                        totalNominalSelectedItemAnggaran = totalNominalSelectedItemAnggaran + itemAnggaran.getAmount();
                    }
                }
            } else { // seluruh item
                // The owner's view ignores checks and adjustments: with the same A and B it gives
                // 2 items and 300000.
                totalItemSelected++;
                totalNominalSelectedItemAnggaran += itemAnggaran.getAmount();
            }
        }
    }

    /**
     * Fills the fields shared by both layouts, rebuilds the item lists, computes isRealisasi, and
     * hands off by the number of approval layers. The layout methods then refill the three status
     * lists, and some repeat the field filling.
     */
    @SuppressLint("SetTextI18n")
    private void handleSetData(DataDetailPerjalananDinas perjalananDinas) {
        // Same avatar rule as in handleShowData; this method has no try, so a null employee here
        // throws into the response callback.
        if (perjalananDinas.getEmployeePhotoUrl() == null || perjalananDinas.getEmployeePhotoUrl().equals(DetailPerjalananDinasActivity.this.getResources().getString(R.string.base_url))) {
            Drawable imgAvatar = BitmapImage.AvatarImage(String.valueOf(perjalananDinas.getEmployeeID()), GeneralUtil.SplitName(perjalananDinas.getEmployee().getFirstName() + " " + perjalananDinas.getEmployee().getLastName(), 2), 200, 200);
            profile_image.setImageDrawable(imgAvatar);
        } else {
            Glide.with(this).load(DetailPerjalananDinasActivity.this.getResources().getString(R.string.base_url) + perjalananDinas.getEmployeePhotoUrl()).error(Glide.with(profile_image).load(R.drawable.profile)).into(profile_image);
        }
        trCreator.setVisibility(perjalananDinas.getCreateByOther() ? View.VISIBLE : View.GONE);

        String organisasi = perjalananDinas.getEmployeePosition() + " | " + perjalananDinas.getOrganization();

        txtEmployeeName.setText(perjalananDinas.getEmployee().getFullName());
        txtCompany.setText(perjalananDinas.getEmployeeCompanyName());
        txtOrganisasi.setText(organisasi);
        txtLevel.setText(perjalananDinas.getEmployeeLevel());
        txtNik.setText(perjalananDinas.getEmployee().getNik());
        txtEmail.setText(perjalananDinas.getEmployee().getEmail());
        txtPhone.setText(perjalananDinas.getEmployee().getPhone());
        txtTanggal.setText(DefaultFormatter.changeFormatDateWithDayName(perjalananDinas.getDateCreated()));
        txtNamaDinas.setText(perjalananDinas.getName());
        txtCreator.setText(perjalananDinas.getCreatorName());
        txtStartDate.setText(DefaultFormatter.changeFormatDateWithOutHour(perjalananDinas.getDateStart()));
        txtEndDate.setText(DefaultFormatter.changeFormatDateWithOutHour(perjalananDinas.getDateEnd()));
        txtTotalItem.setText(perjalananDinas.getOfficialTravelDetails().size() + " Items");
        txtTotalAnggaran.setText(DefaultFormatter.formatMoneyID(perjalananDinas.getSummary()));

        // This list is filled before either show method builds its adapter over
        // dataDetailAnggaran. A shared link loads the detail twice, so each answer first empties
        // the lists that it fills.
        dataDetailAnggaran.clear();
        dataDetailAnggaranWaitingApprove.clear();
        dataDetailAnggaranApproved.clear();
        dataDetailAnggaranRejected.clear();
        dataDetailAnggaran.addAll(perjalananDinas.getOfficialTravelDetails());

        // Computed here because the dispatch below does not recompute it for two-layer trips, and
        // handleShowData2Approval reads it.
        for (OfficialTravelDetailsItem itemAnggaran : perjalananDinas.getOfficialTravelDetails()) {
            if (itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty()) {
                isRealisasi = true;
            } else {
                isRealisasi = false;
                break;
            }
        }

        // A layer count of exactly "2" selects the two-layer rendering; null or any other value
        // uses the single-layer one.
        if (perjalananDinas.getLayerApproval() != null && perjalananDinas.getLayerApproval().equals("2")){ // 2 Approval
            handleShowData2Approval(perjalananDinas);
        } else { // 1 Approval
            handleShowData(perjalananDinas);
        }
    }

    /**
     * Two-layer rendering. It sets the status icon and both approver tables from the two answers,
     * sorts the items into the three lists by their two answers, picks the cards and finally sets
     * the buttons. Exceptions end it with the same conversion error toast.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void handleShowData2Approval(DataDetailPerjalananDinas perjalananDinas){
        try {
            if (perjalananDinas.getEmployeeID() == Integer.parseInt(empIDLogin)) {
                if (MenuShare != null) MenuShare.setVisible(true);
            }

            // Trips created by someone else show the first table at once and the second only when
            // layer 2 has any answer.
            if (perjalananDinas.getCreateByOther()) {
                mIconStatus.setBackgroundResource(R.drawable.ic_task_star);
                txtDateApprove.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved()));
                txtApprover.setText(perjalananDinas.getComment());
                txtComment.setText(perjalananDinas.getComment());
                tbApprover.setVisibility(View.VISIBLE);

                // isApproved2 non-null means layer 2 answered, either way.
                if (perjalananDinas.getIsApproved2() != null) {
                    txtDateApprove2.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved2()));
                    txtApprover2.setText(perjalananDinas.getComment2());
                    txtComment2.setText(perjalananDinas.getComment2());
                    tbApprover2.setVisibility(View.VISIBLE);
                }

                if (perjalananDinas.getEmployeeID() == Integer.parseInt(empIDLogin)) {
                    if (perjalananDinas.isIsFinish() != null && perjalananDinas.isIsFinish()) { // jika modul pencairan sudah diisi
                        cvPencairan.setVisibility(View.VISIBLE);
                    }
                } else {
                    cvPencairan.setVisibility(View.VISIBLE);
                }

                if (perjalananDinas.isIsFinish() != null && perjalananDinas.isIsFinish()) {
                    mIconStatusCair.setBackgroundResource(R.drawable.ic_realization_closed);
                    txtStatus.setText(getResources().getString(R.string.txt_selesai_status));
                    if (perjalananDinas.getDateFinish() != null) {
                        txtDateCair.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateFinish()));
                    } else {
                        txtDateCair.setText("-");
                    }
                } else {
                    mIconStatusCair.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                    txtDateCair.setText("-");
                    txtStatus.setText(getResources().getString(R.string.txt_pending_status));
                }
            } else {
                // Pending covers no answers, or layer 1 accepted with layer 2 still null.
                if ((perjalananDinas.getIsApproved() == null && perjalananDinas.getIsApproved2() == null) || (perjalananDinas.getIsApproved() && perjalananDinas.getIsApproved2() == null)) { // pending
                    // The accept icon marks that this user already gave the layer-1 answer;
                    // everyone else sees pending.
                    if (perjalananDinas.getApproverID() != null && perjalananDinas.getApproverID().equals(userIdLogin)) {
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                    } else {
                        mIconStatus.setBackgroundResource(R.drawable.status_pending);
                    }

                    if (perjalananDinas.getIsApproved() != null) {
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved()));
                        txtApprover.setText(perjalananDinas.getApproverName());
                        txtComment.setText(perjalananDinas.getComment());
                        tbApprover.setVisibility(View.VISIBLE);
                    }
                } else if (perjalananDinas.getIsApproved() != null && perjalananDinas.getIsApproved() && perjalananDinas.getIsApproved2() != null && perjalananDinas.getIsApproved2()) { // accept 2
                    // Both layers accepted: both approver tables and the payout status are filled.
                    mIconStatus.setBackgroundResource(R.drawable.status_accept);

                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved()));
                    txtApprover.setText(perjalananDinas.getApproverName());
                    txtComment.setText(perjalananDinas.getComment());
                    tbApprover.setVisibility(View.VISIBLE);

                    txtDateApprove2.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved2()));
                    txtApprover2.setText(perjalananDinas.getApproverName2());
                    txtComment2.setText(perjalananDinas.getComment2());
                    tbApprover2.setVisibility(View.VISIBLE);

                    if (perjalananDinas.isIsFinish() != null && perjalananDinas.isIsFinish()) {
                        mIconStatusCair.setBackgroundResource(R.drawable.ic_realization_closed);
                        txtStatus.setText(getResources().getString(R.string.txt_selesai_status));
                        if (perjalananDinas.getDateFinish() != null) {
                            txtDateCair.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateFinish()));
                        } else {
                            txtDateCair.setText("-");
                        }
                    } else {
                        mIconStatusCair.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                        txtDateCair.setText("-");
                        txtStatus.setText(getResources().getString(R.string.txt_pending_status));
                    }
                } else { // reject
                    // Anything else counts as rejected. The second table is filled only if layer 2
                    // answered.
                    mIconStatus.setBackgroundResource(R.drawable.status_reject);

                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved()));
                    txtApprover.setText(perjalananDinas.getApproverName());
                    txtComment.setText(perjalananDinas.getComment());
                    tbApprover.setVisibility(View.VISIBLE);

                    if (perjalananDinas.getIsApproved2() != null) {
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(perjalananDinas.getDateApproved2()));
                        txtApprover2.setText(perjalananDinas.getApproverName2());
                        txtComment2.setText(perjalananDinas.getComment2());
                        tbApprover2.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Items are tested in order: waiting, then accepted, then rejected. The first match
            // wins, and an item that matches none is left out of all three lists.
            for (OfficialTravelDetailsItem itemAnggaran : perjalananDinas.getOfficialTravelDetails()) {
                // Waiting covers an item with a file and no answers, or any item with layer 1
                // accepted and layer 2 null; the second case does not test the file path.
                if ((itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty() && itemAnggaran.getIsApproved() == null && itemAnggaran.getIsApproved2() == null) || (itemAnggaran.getIsApproved() != null && itemAnggaran.getIsApproved() && itemAnggaran.getIsApproved2() == null)) { // item anggaran menunggu approve 1 atau 2
                    dataDetailAnggaranWaitingApprove.add(itemAnggaran);
                } else if (itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty() && itemAnggaran.getIsApproved() != null && itemAnggaran.getIsApproved() && itemAnggaran.getIsApproved2() != null && itemAnggaran.getIsApproved2()) { // item anggaran ada lampiran sudah di approve 1 dan 2
                    dataDetailAnggaranApproved.add(itemAnggaran);
                } else if ((itemAnggaran.getFilePath() != null && !itemAnggaran.getFilePath().isEmpty() && itemAnggaran.getIsApproved() != null && !itemAnggaran.getIsApproved()) || (itemAnggaran.getIsApproved2() != null && !itemAnggaran.getIsApproved2())) { // item anggaran yang direject
                    // Rejected covers an item with a file and layer 1 rejected, or any item with
                    // layer 2 rejected. Example: file present, layer 1 true, layer 2 false lands
                    // here.
                    dataDetailAnggaranRejected.add(itemAnggaran);
                }
            }

            detailItemAnggaranAdapter = new DetailItemAnggaranAdapter(dataDetailAnggaran);
            rvItemAnggaran.setLayoutManager(new LinearLayoutManager(this));
            rvItemAnggaran.setHasFixedSize(true);
            rvItemAnggaran.setAdapter(detailItemAnggaranAdapter);

            // Owner layout follows the single-layer rules, but the realisation cards need both
            // layers accepted.
            if (Integer.parseInt(empIDLogin) == perjalananDinas.getEmployeeID()) {  // jika user login sebagai pengaju perjalanan dinas
                mLayoutNominalAnggaran.setVisibility(View.VISIBLE);

                // With only layer 1 accepted the owner still sees the nominal card.
                if (perjalananDinas.getIsApproved() != null && perjalananDinas.getIsApproved() && perjalananDinas.getIsApproved2() != null && perjalananDinas.getIsApproved2()) { // jika sudah di approve
                    if (isRealisasi) { // jika seluruh item anggaran bersifat realisasi
                        if (dataDetailAnggaranWaitingApprove.size() > 0) {
                            showCardSelectedItemPerjalanDinas(false);
                            mLayoutNominalAnggaran.setVisibility(View.GONE);
                        }

                        if (dataDetailAnggaranApproved.size() > 0) {
                            showCardItemApprovedPerjalanDinas();
                        }

                        if (dataDetailAnggaranRejected.size() > 0) {
                            showCardItemRejectedPerjalanDinas();
                        }

                        if (dataDetailAnggaranWaitingApprove.size() == 0 && (dataDetailAnggaranApproved.size() > 0 || dataDetailAnggaranRejected.size() > 0)) { // seluruh item anggaran sudah di approve (accept/reject)
                            mLayoutNominalAnggaran.setVisibility(View.GONE);
                        }
                    } else {
                        /*Nothing to do*/
                    }
                }
            } else { // user login sebagai atasan
                // The approver also gets the realisation cards only after both layers accept;
                // before that the nominal card stays.
                if (perjalananDinas.getIsApproved() != null && perjalananDinas.getIsApproved() && perjalananDinas.getIsApproved2() != null && perjalananDinas.getIsApproved2()) {
                    if (isRealisasi) { // jika seluruh item anggaran bersifat realisasi
                        mLayoutNominalAnggaran.setVisibility(View.GONE);

                        if (dataDetailAnggaranWaitingApprove.size() > 0) {
                            showCardSelectedItemPerjalanDinas(true);
                        }

                        if (dataDetailAnggaranApproved.size() > 0) {
                            showCardItemApprovedPerjalanDinas();
                        }

                        if (dataDetailAnggaranRejected.size() > 0) {
                            showCardItemRejectedPerjalanDinas();
                        }
                    } else { // Nominal budgeting
                        mLayoutSelectedAnggaran.setVisibility(View.GONE);
                        mLayoutNominalAnggaran.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLayoutNominalAnggaran.setVisibility(View.VISIBLE);
                }
            }

            clContainerDetailPerjalanDinas.setVisibility(View.VISIBLE);

            // Passes userIdLogin, so the approver comparisons use the user id, not the employee
            // id.
            handleButtonShow2Approval(perjalananDinas, userIdLogin);
        } catch (Exception ex) {
            ex.printStackTrace();
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Shows the waiting items with checkboxes and keeps the selected count and sum in step with
     * them. isApprove true enables selection for an approver; false is the owner's read-only
     * total.
     */
    private void showCardSelectedItemPerjalanDinas(boolean isApprove) {
        mLayoutSelectedAnggaran.setVisibility(View.VISIBLE);

        // The adapter works on the same waiting list instance, so setChecked changes made here are
        // the ones validationApproveRealisasi later reads.
        SelectApproveRealisasiPerjalananDinasAdapter selectApproveRealisasiPerjalananDinasAdapter = new SelectApproveRealisasiPerjalananDinasAdapter(dataDetailAnggaranWaitingApprove, DetailPerjalananDinasActivity.this, isApprove, userIdLogin);
        rvSelectedItemAnggaran.setLayoutManager(new LinearLayoutManager(this));
        rvSelectedItemAnggaran.setHasFixedSize(true);
        rvSelectedItemAnggaran.setAdapter(selectApproveRealisasiPerjalananDinasAdapter);
        // The owner cannot select, so select-all and its divider are hidden.
        if (!isApprove) { // untuk diri sendiri
            cbSelectAll.setVisibility(View.GONE);
            vSelectAll.setVisibility(View.GONE);
        }

        // Starts the card totals from the list's current checked state before any listener fires.
        reloadTotalAmountChecked(isApprove);
        txtSelectedTotalItem.setText(totalItemSelected + " Items");
        txtSelectedTotalAnggaran.setText(DefaultFormatter.formatMoneyID(totalNominalSelectedItemAnggaran));
        // Keeps the totals in step as single items change. Example: A (100000, no adjustment) and
        // B (200000, adjusted 180000) checked in turn give 1 item / 100000, then 2 items / 280000
        // and select-all checked; unchecking A gives 1 item / 180000.
        selectApproveRealisasiPerjalananDinasAdapter.setOnCheckedListener((position, isChecked) -> {
            if (isChecked) {
                totalItemSelected++;
                // A non-zero adjusted amount replaces the original amount in the sum.
                if (dataDetailAnggaranWaitingApprove.get(position).getPenyesuaianDana() != 0) {
                    totalNominalSelectedItemAnggaran = totalNominalSelectedItemAnggaran + dataDetailAnggaranWaitingApprove.get(position).getPenyesuaianDana();
                } else {
                    totalNominalSelectedItemAnggaran = totalNominalSelectedItemAnggaran + dataDetailAnggaranWaitingApprove.get(position).getAmount();
                }
                dataDetailAnggaranWaitingApprove.get(position).setChecked(true);

                // Select-all is checked only if every waiting item is checked after this change.
                for (OfficialTravelDetailsItem officialTravelDetailsItem : dataDetailAnggaranWaitingApprove) {
                    if (officialTravelDetailsItem.isChecked()) {
                        isAllSelected = true;
                    } else {
                        isAllSelected = false;
                        break;
                    }
                }
                // Raised before cbSelectAll changes, so its listener knows the change came from an
                // item.
                checkedFromItem = true;
                cbSelectAll.setChecked(isAllSelected);

            } else {
                // Skips subtraction when the sum is already 0, and the count never goes below 0.
                if (totalNominalSelectedItemAnggaran != 0) {
                    if (dataDetailAnggaranWaitingApprove.get(position).getPenyesuaianDana() != 0) {
                        totalNominalSelectedItemAnggaran = totalNominalSelectedItemAnggaran - dataDetailAnggaranWaitingApprove.get(position).getPenyesuaianDana();
                    } else {
                        totalNominalSelectedItemAnggaran = totalNominalSelectedItemAnggaran - dataDetailAnggaranWaitingApprove.get(position).getAmount();
                    }
                }
                dataDetailAnggaranWaitingApprove.get(position).setChecked(false);
                if (totalItemSelected > 0) {
                    totalItemSelected--;
                }
                // Unchecking one item unchecks select-all; the raised flag stops the listener from
                // clearing the other checks.
                checkedFromItem = true;
                cbSelectAll.setChecked(false);
            }

            txtSelectedTotalItem.setText(totalItemSelected + " Items");
            txtSelectedTotalAnggaran.setText(DefaultFormatter.formatMoneyID(totalNominalSelectedItemAnggaran));
            // Lowered only after both possible cbSelectAll changes, so a later direct tap on
            // select-all is treated as such.
            checkedFromItem = false;

        });
        // Stores the adjusted amount for the item. The totals are recomputed only when the adapter
        // asks for a reload.
        selectApproveRealisasiPerjalananDinasAdapter.setUpdateNominalListener((position, nominal, reload) -> {
            dataDetailAnggaranWaitingApprove.get(position).setPenyesuaianDana(nominal);

            if (reload) {
                reloadTotalAmountChecked(isApprove);
                txtSelectedTotalItem.setText(totalItemSelected + " Items");
                txtSelectedTotalAnggaran.setText(DefaultFormatter.formatMoneyID(totalNominalSelectedItemAnggaran));
            }
        });

        // A direct tap on select-all checks or unchecks every waiting item and refreshes the
        // adapter. The list is rebuilt in place from a copy, so the adapter keeps the same list
        // object.
        cbSelectAll.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Copy of the current items, so the waiting list can be cleared and refilled while
            // iterating.
            List<OfficialTravelDetailsItem> itemsCar = new ArrayList<>(dataDetailAnggaranWaitingApprove);
            if (isChecked) { // all on
                dataDetailAnggaranWaitingApprove.clear();
                for (OfficialTravelDetailsItem obj : itemsCar) {
                    obj.setChecked(true);
                    dataDetailAnggaranWaitingApprove.add(obj);
                }
                selectApproveRealisasiPerjalananDinasAdapter.notifyDataSetChanged();
            } else { // all off
                // Skipped when the uncheck came from a single item, so the items the user left
                // checked stay checked.
                if (!checkedFromItem) {
                    dataDetailAnggaranWaitingApprove.clear();
                    for (OfficialTravelDetailsItem obj : itemsCar) {
                        obj.setChecked(false);
                        dataDetailAnggaranWaitingApprove.add(obj);
                    }
                    selectApproveRealisasiPerjalananDinasAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Shows the accepted items with their count, the sum of their requested amounts and the sum of
     * their final amounts.
     */
    private void showCardItemApprovedPerjalanDinas() {
        mLayoutAnggaranApprove.setVisibility(View.VISIBLE);
        int totalItem = 0;
        double totalNominalAnggaran = 0;
        double totalNominalRequest = 0;

        DetailRealisasiItemAdapterApprovedAdapter detailRealisasiItemAdapterApprovedAdapter = new DetailRealisasiItemAdapterApprovedAdapter(dataDetailAnggaranApproved, DetailPerjalananDinasActivity.this);
        rvItemAnggaranApprove.setLayoutManager(new LinearLayoutManager(this));
        rvItemAnggaranApprove.setHasFixedSize(true);
        rvItemAnggaranApprove.setAdapter(detailRealisasiItemAdapterApprovedAdapter);

        // Example: items with requested/final 120000/100000 and 50000/50000 give 2 Items, 170000
        // requested and 150000 accepted.
        for (OfficialTravelDetailsItem itemAnggaran : dataDetailAnggaranApproved) {
            totalItem = totalItem + 1;
            totalNominalAnggaran = totalNominalAnggaran + itemAnggaran.getAmount();
            totalNominalRequest = totalNominalRequest + itemAnggaran.getAmountRequested();
        }
        txtTotalItemApprove.setText(totalItem + " Items");
        txtTotalAnggaranRequest.setText(DefaultFormatter.formatMoneyID(totalNominalRequest));
        txtTotalAnggaranApprove.setText(DefaultFormatter.formatMoneyID(totalNominalAnggaran));

    }

    /**
     * Shows the rejected items with their count and the sum of their amounts; it reuses the
     * approved-items adapter class.
     */
    private void showCardItemRejectedPerjalanDinas() {
        mLayoutAnggaranReject.setVisibility(View.VISIBLE);
        int totalItem = 0;
        double totalNominal = 0;

        DetailRealisasiItemAdapterApprovedAdapter detailRealisasiItemAdapterRejectedAdapter = new DetailRealisasiItemAdapterApprovedAdapter(dataDetailAnggaranRejected, DetailPerjalananDinasActivity.this);
        rvItemAnggaranReject.setLayoutManager(new LinearLayoutManager(this));
        rvItemAnggaranReject.setHasFixedSize(true);
        rvItemAnggaranReject.setAdapter(detailRealisasiItemAdapterRejectedAdapter);

        for (OfficialTravelDetailsItem itemAnggaran : dataDetailAnggaranRejected) {
            totalItem = totalItem + 1;
            totalNominal = totalNominal + itemAnggaran.getAmount();
        }
        txtTotalItemReject.setText(totalItem + " Items");
        txtTotalAnggaranReject.setText(DefaultFormatter.formatMoneyID(totalNominal));

    }

    // services
    //GetDetailPerjalananDinas
    private void getPerjalananDinasDetail() {
        // Fetches the detail for perjalanDinasID with the stored token. On an answer with error
        // code 0 and data it stores the result in both shared fields and renders it through
        // handleSetData; any other outcome shows an error toast and leaves the screen empty.
        try {
            isLoading(true);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String token = pref.getString(getResources().getString(R.string.pref_token), "");

            // Each request builds its own client; AppConstants.TIMEOUT_REQUEST seconds apply to
            // connecting, reading and writing.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // connect timeout
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // socket timeout
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(this.getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDetailPerjalananDinas> responseCall = service.getDetailPerjalananDinas(token, String.valueOf(perjalanDinasID));
            responseCall.enqueue(new Callback<ResponseDetailPerjalananDinas>() {
                @Override
                public void onResponse(@NonNull Call<ResponseDetailPerjalananDinas> call, @NonNull Response<ResponseDetailPerjalananDinas> response) {
                    // A screen turned while the request was on its way is destroyed; the new one
                    // asks again.
                    if (isDestroyed()) return;
                    isLoading(false);
                    // A non-2xx status gives the generic error toast.
                    if (response.isSuccessful()) {
                        // Error code 0 means success. Otherwise the server's message is shown, or
                        // the generic error when it is null or empty.
                        if (response.body().getErrCode() == 0) {
                            // A successful answer with null data changes nothing; the container
                            // stays hidden.
                            if (response.body().getData() != null) {
                                dataShare = response.body().getData();
                                dataDetailPerjalananDinas = response.body().getData();
                                handleSetData(response.body().getData());
                            }
                        } else {
                            if (response.body().getErrMessage() == null || response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(DetailPerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseDetailPerjalananDinas> call, @NonNull Throwable t) {
                    if (isDestroyed()) return;
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception ex) {
            isLoading(false);
            ex.printStackTrace();
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    //ApproveOrRejectPerjalanDinas
    private void approveOrRejectPerjalanDinas(int perjalanDinasHeaderID, int isApprove, String comment) {
        // Sends the header-level answer as three text parts: header id, 1 or 0, and the note. Only
        // an error code 0 together with data status "Success" counts as success; it sets the
        // back-press filter flag and finishes. Other outcomes show an error and keep the screen.
        try {
            isLoading(true);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String token = pref.getString(getResources().getString(R.string.pref_token), "");

            // Uses OkHttp's create(String, MediaType) form, which encodes the text as UTF-8.
            RequestBody perjalanDinasIDString = RequestBody.create(String.valueOf(perjalanDinasHeaderID), MediaType.parse("text/plain"));
            RequestBody isApproveString = RequestBody.create(String.valueOf(isApprove), MediaType.parse("text/plain"));
            RequestBody commentString = RequestBody.create(comment, MediaType.parse("text/plain"));

            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // connect timeout
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // socket timeout
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(this.getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseGeneralWithData> responseCall;
            responseCall = service.approvePerjalananDinas(token, perjalanDinasIDString, isApproveString, commentString);
            responseCall.enqueue(new Callback<ResponseGeneralWithData>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGeneralWithData> call, @NonNull Response<ResponseGeneralWithData> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode()==0) {
                            // The status must equal "Success" exactly; any other text shows the
                            // failure dialog for approve or reject according to isApprove.
                            if (response.body().getData().getStatus().equals("Success")){
                                String message;
                                if (isApprove == 1) {
                                    message = getResources().getString(R.string.title_berhasil_approve_perjalanan_dinas);
                                } else {
                                    message = getResources().getString(R.string.title_berhasil_reject_perjalanan_dinas);
                                }
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), message, DetailPerjalananDinasActivity.this, () -> {
                                    SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(DetailPerjalananDinasActivity.this);
                                    SharedPreferences.Editor editor = pref2.edit();
                                    // Before finishing, FILTER_BACK_FLAG is written to the
                                    // back-press filter preference.
                                    editor.putString(DetailPerjalananDinasActivity.this.getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG);
                                    editor.apply();
                                    finish();
                                });
                            } else {
                                String message;
                                if (isApprove == 1) {
                                    message = getResources().getString(R.string.title_gagal_approve_perjalanan_dinas);
                                } else {
                                    message = getResources().getString(R.string.title_gagal_reject_perjalanan_dinas);
                                }
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), message, DetailPerjalananDinasActivity.this, () -> {

                                });
                            }
                        } else {
                            if (response.body().getErrMessage() == null || response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(DetailPerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGeneralWithData> call, @NonNull Throwable t) {
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception ex) {
            isLoading(false);
            ex.printStackTrace();
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    //DeletePerjalanDinas
    private void deletePerjalanDinas(DataDetailPerjalananDinas perjalananDinas) {
        // Deletes the trip by header id, sent as a string. Success needs error code 0 and data
        // status "Success"; it then sets the same back-press filter flag and finishes.
        try {
            isLoading(true);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String token = pref.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // connect timeout
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // socket timeout
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(this.getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            // The id is taken from the passed detail, not from perjalanDinasID.
            Call<ResponseGeneralWithData> responseCall = service.deletePerjalananDinas(token, String.valueOf(perjalananDinas.getOfficialTravelHeaderID()));
            responseCall.enqueue(new Callback<ResponseGeneralWithData>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGeneralWithData> call, @NonNull Response<ResponseGeneralWithData> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode()==0) {
                            if(response.body().getData().getStatus().equals("Success")){
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), getResources().getString(R.string.title_berhasil_menghapus_perjalanan_dinas), DetailPerjalananDinasActivity.this, () -> {
                                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(DetailPerjalananDinasActivity.this);
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putString(DetailPerjalananDinasActivity.this.getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG);
                                    editor.apply();
                                    finish();
                                });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), getResources().getString(R.string.title_gagal_menghapus_perjalanan_dinas), DetailPerjalananDinasActivity.this, () -> {

                                });
                            }
                        } else {
                            if (response.body().getErrMessage() == null || response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(DetailPerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGeneralWithData> call, @NonNull Throwable t) {
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception ex) {
            isLoading(false);
            ex.printStackTrace();
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }

    }

    //ApproveMultipleItemPerjalanDinas
    private void multipleApproveItemPerjalananDinas(int isApprove, String comment, List<OfficialTravelDetailPostListsItem> listsItem) {
        // Sends item-level answers as one body object holding the decision, the note and the item
        // list. A null or empty list stops here with a warning before any request is built.
        try {
            isLoading(true);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String token = pref.getString(getResources().getString(R.string.pref_token), "");

            // The guard runs after isLoading(true), so the progress dialog is hidden again on this
            // path.
            if (listsItem == null || listsItem.size() == 0) {
                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.title_data_realisasi_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                isLoading(false);
            } else {
                // The local variable carries the same name as its class; from here on the name
                // refers to the variable.
                MultipleApprove MultipleApprove = new MultipleApprove();
                MultipleApprove.setIsApprove(isApprove);
                MultipleApprove.setComment(comment);
                MultipleApprove.setOfficialTravelDetailPostLists(listsItem);

                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // connect timeout
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // socket timeout
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

                Retrofit retrofit = new Retrofit.Builder().baseUrl(this.getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

                Call<ResponseGeneral> responseCall;
                responseCall = service.approveMultipleItemPerjalanDinas(token, MultipleApprove);
                responseCall.enqueue(new Callback<ResponseGeneral>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseGeneral> call, @NonNull Response<ResponseGeneral> response) {
                        isLoading(false);
                        if (response.isSuccessful()) {
                            if (response.body().getErrCode()==0) {
                                // Success here needs only error code 0. The activity finishes
                                // without writing the back-press filter preference, unlike approve
                                // and delete.
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), "", DetailPerjalananDinasActivity.this, () -> {
                                    finish();
                                });
                            } else {
                                MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        } else {
                            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseGeneral> call, @NonNull Throwable t) {
                        isLoading(false);
                        t.printStackTrace();
                        MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
            }
        } catch (Exception ex) {
            isLoading(false);
            ex.printStackTrace();
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    //CloseRealisasiPerjalananDinas
    private void closePerjalanDinas(DataDetailPerjalananDinas perjalananDinas) {
        // Closes the realisation for the trip by sending its header id as a single part. Error
        // code 0 finishes the activity from the success dialog; anything else shows the generic
        // error.
        try {
            isLoading(true);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String token = pref.getString(getResources().getString(R.string.pref_token), "");

            // The part is built by RequestUtils.createPartFromString here, while
            // approveOrRejectPerjalanDinas builds its parts with RequestBody.create.
            RequestBody perjalanDinasIDRequest = RequestUtils.createPartFromString(String.valueOf(perjalananDinas.getOfficialTravelHeaderID()));

            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // connect timeout
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // socket timeout
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(this.getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseGeneral> responseCall;
            responseCall = service.closeRealisasiPerjalananDinas(token, perjalanDinasIDRequest);
            responseCall.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGeneral> call, @NonNull Response<ResponseGeneral> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // As with the item request, success finishes without setting the
                        // back-press filter preference.
                        if (response.body().getErrCode()==0) {
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), "", DetailPerjalananDinasActivity.this, () -> {
                                finish();
                            });
                        } else {
                            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGeneral> call, @NonNull Throwable t) {
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception ex) {
            isLoading(false);
            ex.printStackTrace();
            MDToast.makeText(DetailPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }
}
