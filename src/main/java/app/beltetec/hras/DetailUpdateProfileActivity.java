/*
 * Displays one profile-change request and lets the viewer act on it. The request ID can come from
 * one of four sources: a JSON "detail" extra, a parcelable DETIL extra sent with a LABEL,
 * notification extras whose key contains "body", or a shared link whose "id" query parameter is
 * decrypted. getData fetches the request asynchronously. Its callback hands the header to
 * setRequestData (employee card, status icon, approver tables, which buttons show) and the changed
 * properties to setResultData (before/after lists). The approve and reject buttons open
 * showConfirm, which requires a note and a confirmation before approve or reject posts it. The
 * delete button confirms and then calls deleteRequest. All three actions read their ID from
 * dataChangeRequestProfile, and sharing is allowed only after a load has filled
 * dataRequestUpdateProfile.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.AdapterDetailUpdate;
import app.beltetec.hras.adapter.DataAfterDetailUpdateAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataChangeRequestProfile;
import app.beltetec.hras.model.DataRequestUpdateProfile;
import app.beltetec.hras.model.DetilRequestUpdateProfile;
import app.beltetec.hras.model.ResponseApproveRejectChangeProfile;
import app.beltetec.hras.model.ResponseDetilUpdateProfile;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResultsItemDetilUpdateProfile;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.UrlShare;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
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

/**
 * An approver and the requester see the same screen; the request data plus the viewer's stored
 * user ID decide which action buttons appear.
 */
public class DetailUpdateProfileActivity extends AppCompatActivity {

    /**
     * Header fields for the employee, the old/new category labels, the action type, and two sets
     * of date/name/comment views for the first and second approval layers.
     */
    TextView tvCompanyName, tvDate, tvEmployeeName, tvNik, tvEmail, tvTelepon,
            tvOrganisasi, tvLevel, txtComment, txtApprover, txtDateApprove,
    tvCategoryOld,tvCategoryNew,tvType,txtApprover2,txtDateApprove2,txtComment2;

    /**
     * Shown together with the first approver table once the first layer has decided; hidden
     * otherwise.
     */
    TextView help_layout;

    ImageView mIconStatus,imgContact;

    /**
     * Holds the request header from the most recent successful load, assigned in setRequestData.
     */
    DetilRequestUpdateProfile detilRequestUpdateProfile;
    CircleImageView imgProfile;
    /**
     * Hidden by initView and made visible only when getData receives errCode 0, so the empty
     * layout is not shown while loading or after a server error.
     */
    ScrollView containerLayout;

    RecyclerView rvBefore,rvAfter;
    /**
     * Row holding the approve and reject buttons. onCreate shows it for non-employee labels while
     * the first approval is still null. The single-layer branch of setRequestData hides it once a
     * decision exists.
     */
    LinearLayout containerButton;
    Button btn_reject,btn_approve, btn_delete;

    /**
     * Taken from the LABEL extra. Null means the screen was opened from a JSON detail, a
     * notification or a link. "employee" (any case) keeps the requester view, and any other value
     * starts with the approver buttons shown.
     */
    String label;
    /**
     * One non-cancelable progress dialog shared by getData, deleteRequest, approve and reject.
     * Each of their callbacks dismisses it on every outcome.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;
    /**
     * Source of the request ID for getData, deleteRequest, approve and reject. Each entry path in
     * onCreate and onNewIntent replaces it, so it always refers to the request last fetched.
     */
    DataChangeRequestProfile dataChangeRequestProfile;
    Intent intent;
    /**
     * The note sheet created by showConfirm. It is kept in a field so that a successful approve or
     * reject can dismiss it from the network callback.
     */
    BottomSheetDialog dialog;
    TableLayout tabApprover,tabApprover2;


    /**
     * Always false. The approve button passes !isApprove (true) to showConfirm and the reject
     * button passes isApprove (false), which picks the button the sheet shows.
     */
    boolean isApprove = false;

    /**
     * Three parallel lists: index i of listProperty, listDataBefore and listDataAfter describe the
     * same result row. setResultData fills them; the adapters and the share intent receive them.
     */
    ArrayList<String>listDataAfter = new ArrayList<>();
    ArrayList<String> listProperty = new ArrayList<>();
    ArrayList<String> listDataBefore = new ArrayList<>();

    /**
     * Extra keys read in onCreate: LABEL selects the viewer role and DETIL carries the parcelable
     * request.
     */
    public static final String LABEL = "label";
    public static final String DETIL= "detil";
    /**
     * Request code passed when asking for CALL_PHONE before dialing.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * Assigned only when onCreateOptionsMenu inflates the share menu; it stays null for approver
     * labels.
     */
    MenuItem MenuShare;

    /**
     * Reset to 0 on the unlabeled path, then set to the integer parsed from a link's decrypted id
     * and used as the request ID for getData.
     */
    int UserID;


    /**
     * Read at the end of onCreate. setRequestData and cekStatus2Approval compare it with the
     * approvee ID, and they run only inside getData's callback after onCreate has returned, so it
     * is already set when they use it.
     */
    private String userLoginID;

    /**
     * Routes on the LABEL extra. Without a label, the ID comes from the JSON extra, from
     * notification extras or from a link. With a label, the ID comes from the parcelable extra and
     * the label sets the initial buttons. Every path that does not finish ends with the button
     * listeners attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detil_update_profile);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Replaces the "SERIF" typeface for the whole app with the bundled font, so text drawn
        // with serif uses it.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        // Bolds the full title by spanning from 0 to the text length before setting it on the
        // action bar.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_detail_pengajuan_edit_profile));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();

        // The JSON "detail" extra is parsed first. When the extra is absent, Gson returns null,
        // which sends the unlabeled path to notification or link handling.
        dataChangeRequestProfile = new Gson().fromJson(getIntent().getStringExtra("detail"), DataChangeRequestProfile.class);


        // Built before initView and before any getData call, because getData shows this dialog
        // immediately.
        loading = new SweetAlertDialog(DetailUpdateProfileActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        intent =getIntent();
        label=intent.getStringExtra(LABEL);

        // Must run before the branches below, since they change the visibility of buttons that
        // initView looks up.
        initView();
        if (label==null){
            if (dataChangeRequestProfile!=null) {
                // A JSON detail already carries the ID, so it is fetched directly.
                getData(dataChangeRequestProfile.getRequestChangeProfileDataID());
            } else {
                // onNewIntent is called here with the launch intent so that notification extras
                // are handled the same way as on a later delivery.
                onNewIntent(getIntent());
            }

            // The link path runs even after the branches above; it only acts when the intent
            // carries a data URI.
            try {
                UserID=0;

                intent = getIntent();
                Uri data =intent.getData( );
                if (data!=null){
                    // A URI that does not contain the share prefix from UrlShare counts as
                    // invalid: the screen toasts and closes.
                    if (!data.toString().contains(UrlShare.urlShareChangeProfile(DetailUpdateProfileActivity.this))){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        String paramID = data.getQueryParameter("id");
                        // Spaces are replaced with '+' before decryption; for example "ab c"
                        // becomes "ab+c".
                        String encryptedId = paramID.replace(" ","+");
                        try {
                            String decryptId = AESUtils.decrypt(encryptedId);
                            Log.d("TEST", "decrypted:" + decryptId);
                            try {
                                // A decrypted value that is not a number throws
                                // NumberFormatException. The catch below treats that the same as a
                                // bad link and closes the screen.
                                UserID=Integer.parseInt(decryptId);
                                SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                // An empty stored pref_nama is treated as not logged in. Login is
                                // started in a cleared task, and the early return skips the
                                // remaining setup, including the button listeners.
                                if (pref2.getString(getResources().getString(R.string.pref_nama), "").isEmpty()) {
                                    Intent login = new Intent(getApplicationContext(), LoginActivity.class);
                                    login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(login);
                                    finish();
                                    return;
                                }
                                // A non-empty parameter creates a fresh request holding the parsed
                                // ID, so the later delete, approve and reject calls use it; an
                                // empty one only shows a toast.
                                if (!paramID.equals("")){
                                    dataChangeRequestProfile = new DataChangeRequestProfile();
                                    dataChangeRequestProfile.setRequestChangeProfileDataID(UserID);
                                    getData(UserID);
                                }else{
                                    Toast.makeText(DetailUpdateProfileActivity.this, "Data sudah dihapus", Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
               e.printStackTrace();
            }

        }else{
            // The labeled path takes the request from the parcelable DETIL extra instead of JSON.
            dataChangeRequestProfile=intent.getParcelableExtra(DETIL);

            // For any label other than "employee", the approve, reject and contact controls are
            // shown and delete is hidden. The button row appears only while the first approval is
            // null, and setRequestData may change these buttons again after the load.
            if (!label.equalsIgnoreCase("employee")) {
                btn_delete.setVisibility(View.GONE);
                btn_reject.setVisibility(View.VISIBLE);
                btn_approve.setVisibility(View.VISIBLE);
                imgContact.setVisibility(View.VISIBLE);
                if (dataChangeRequestProfile.getApproved()==null){
                    containerButton.setVisibility(View.VISIBLE);
                }
            }
            // Fetches the request whatever the label.
            getData(dataChangeRequestProfile.getRequestChangeProfileDataID());

        }

        // Delete needs an explicit confirmation; deleteRequest runs only from the dialog's
        // positive callback.
        btn_delete.setOnClickListener(v -> this.messageDialog.dialogConfirm(this.getResources().getString(R.string.string_confirmation), this.getResources().getString(R.string.title_apakah_anda_yakin), DetailUpdateProfileActivity.this, () -> DetailUpdateProfileActivity.this.deleteRequest()));
        // Both buttons open the same note sheet; the flag decides whether it submits an approval
        // or a rejection.
        btn_approve.setOnClickListener(v -> showConfirm(!isApprove));
        btn_reject.setOnClickListener(v -> showConfirm(isApprove));

        // Uses the same pref_id key that setRequestData reads into IdCurrent.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        userLoginID= pref.getString(getResources().getString(R.string.pref_id),"");

    }


    /**
     * Looks up every view, gives both lists a vertical layout manager, and hides the content and
     * all three action buttons. Nothing actionable appears until a load decides what to show.
     */
    private void initView() {
        txtComment=findViewById(R.id.txtComment);
        txtApprover=findViewById(R.id.txtApprover);
        txtDateApprove=findViewById(R.id.txtDateApprove);
        tabApprover=findViewById(R.id.tbApprover);
        tabApprover2=findViewById(R.id.tbApprover2);
        txtDateApprove2=findViewById(R.id.txtDateApprove2);
        txtApprover2=findViewById(R.id.txtApprover2);
        txtComment2=findViewById(R.id.txtComment2);
        tvEmployeeName = findViewById(R.id.txtEmployeeName);
        imgProfile = findViewById(R.id.profile_image);
        tvCompanyName = findViewById(R.id.txtCompanyName);
        tvOrganisasi = findViewById(R.id.txtOrganisasi);
        tvNik = findViewById(R.id.txtNIK);
        tvEmail = findViewById(R.id.txtEmail);
        tvTelepon = findViewById(R.id.txtTelepon);
        rvBefore= findViewById(R.id.rv_dataBefore);
        rvAfter = findViewById(R.id.rv_dataAfter);
        tvCategoryNew = findViewById(R.id.tvCategoryNew);
        tvCategoryOld = findViewById(R.id.tvCategoryOld);
        mIconStatus = findViewById(R.id.mIconStatus);
        tvDate = findViewById(R.id.tv_date);
        tvType=findViewById(R.id.tv_type);
        // Layout managers are set here so the adapters attached later in setResultData have one.
        setDividerRV(rvAfter);
        setDividerRV(rvBefore);
        tvLevel = findViewById(R.id.txtLevel);
        btn_delete=findViewById(R.id.btn_delete);
        btn_reject=findViewById(R.id.btn_reject);
        btn_approve=findViewById(R.id.btn_terima);
        containerButton=findViewById(R.id.llButtonApprove);
        containerLayout = findViewById(R.id.container_layout);
        help_layout=findViewById(R.id.help_layout);
        imgContact =findViewById(R.id.imgContact);
        containerLayout.setVisibility(View.GONE);

        hideAllButton();
    }

    /**
     * Inflates the share item only for a null label or "employee". Approvers, and any other label,
     * get an empty menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (label==null || label.equalsIgnoreCase("employee")) {
            getMenuInflater().inflate(R.menu.menu_sharing, menu);
            MenuShare = menu.findItem(R.id.action_sharing);
            MenuShare.setVisible(true);
        }
        return true;
    }

    /**
     * Scans every extra key and acts on each one that contains "body" in any case. Its value is
     * turned into text and parsed as a request ID, and each match triggers its own fetch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle data = intent.getExtras();
            Log.i("cek", "onNewIntent: "+data);
            if (data != null) {
                Iterator iterator = data.keySet().iterator();
                Log.i("cek", "onNewIntent: it="+iterator);
                while (iterator.hasNext()) {
                    String key =(String) iterator.next();
                    Log.i("cek", "onNewIntent: key="+key);
                    if (key.toLowerCase().contains("body")) {
                        // Concatenating with "" turns any extra type into text. For example, an
                        // Integer 42 or a String "42" both give id 42. A non-numeric value throws,
                        // and the catch shows the exception message.
                        int id = Integer.parseInt(data.get(key)+"");
                        Log.i("cek", "onNewIntent: id="+id);
                        this.dataChangeRequestProfile = new DataChangeRequestProfile();
                        this.dataChangeRequestProfile.setRequestChangeProfileDataID(id);
                        this.getData(id);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(DetailUpdateProfileActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Home clears the stored back-press filter before closing, the same as onBackPressed. Share
     * sends the loaded data to ShareActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            pref.edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
            finish();
            return true;
        }

        if (item.getItemId()==R.id.action_sharing){
            // dataRequestUpdateProfile is set only after a successful load with results, so
            // sharing before that shows a warning instead.
            if (dataRequestUpdateProfile==null){
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.data_empty), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }else{
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Stores the permission name for the share screen before starting it.
                pref.edit().putString(getResources().getString(R.string.pref_permission_selected), "CanApproveRequestChangeProfile").apply();

                intent = new Intent(DetailUpdateProfileActivity.this, ShareActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // ShareActivity receives the raw request JSON and the three parallel lists under
                // these keys, with "lisAfter" spelled as written.
                intent.putExtra("detail", new Gson().toJson(dataRequestUpdateProfile));
                intent.putStringArrayListExtra("listProperty", listProperty);
                intent.putStringArrayListExtra("lisAfter", listDataAfter);
                intent.putStringArrayListExtra("listBefore", listDataBefore);
                startActivity(intent);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Stays null until getData gets errCode 0 with at least one result and a non-zero ID; it gates
     * the share action.
     */
    DataRequestUpdateProfile dataRequestUpdateProfile;

    /**
     * Builds a new OkHttp client and Retrofit service on each call, with connect, read and write
     * timeouts of AppConstants.TIMEOUT_REQUEST seconds. The request is sent asynchronously with
     * the stored token. Retrofit delivers the callbacks on the main thread, so they can update
     * views directly.
     */
    private void getData(int id){
        loading.show();
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String headerAuth = pref.getString(getResources().getString(R.string.pref_token), "");
            Log.i("Auth", "getData");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            // The ID is sent as its decimal text; the token is passed as a separate argument of
            // the API method.
            Call<ResponseDetilUpdateProfile> call = service.mGetDetilRequestUpdate(String.valueOf(id),headerAuth);
            call.enqueue(new Callback<ResponseDetilUpdateProfile>() {
                @Override
                public void onResponse(Call<ResponseDetilUpdateProfile> call, Response<ResponseDetilUpdateProfile> response) {
                    // A non-2xx response only closes the progress dialog; no message is shown and
                    // the content stays hidden.
                    if (!response.isSuccessful()) {
                        loading.dismiss();
                    } else {
                        // errCode 0 reveals the content before it is filled, so an empty result
                        // still leaves the layout visible.
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            containerLayout.setVisibility(View.VISIBLE);
                            try {
                                // Populates only when there is at least one result and the ID is
                                // non-zero. Any exception while filling, such as a null field,
                                // shows the empty-data toast and closes the screen.
                                if (response.body().getData().getResults().size() > 0 && id != 0) {
                                    dataRequestUpdateProfile =response.body().getData();
                                    setRequestData(response.body().getData().getRequest(), response.body().getData().getAllowed());
                                    setResultData(response.body().getData().getResults());
                                }
                            } catch (Exception e) {
                                Toast.makeText(DetailUpdateProfileActivity.this,getResources().getString(R.string.data_empty),Toast.LENGTH_SHORT).show();
                                finish();
                                e.printStackTrace();
                            }

                        } else {
                            loading.dismiss();
                            Log.i("cek", "error");
                            MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetilUpdateProfile> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: "+t);
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the current request ID to the delete endpoint using the same client setup as getData.
     * On errCode 0, a success dialog appears, and its callback returns to the request list with
     * CLEAR_TOP and NEW_TASK before closing this screen.
     */
    public void deleteRequest() {
        loading.show();
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String headerAuth = pref.getString(getResources().getString(R.string.pref_token), "");
            //OkHttpClient
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofitAuth = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofitAuth.create(RegisterAPIInterface.class);


            // The ID comes from dataChangeRequestProfile, so delete always targets the request
            // loaded by the most recent entry path.
            Call<ResponseGeneral> call = service.deleteRequestChangeProfile(String.valueOf(dataChangeRequestProfile.getRequestChangeProfileDataID()),headerAuth);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (!response.isSuccessful()) {
                        loading.dismiss();

                    } else {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailUpdateProfileActivity.this, () -> {
                                Intent intent = new Intent(DetailUpdateProfileActivity.this, ChangeProfileRequestActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            });

                        } else {
                            loading.dismiss();
                            MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        }catch (Exception e){
            loading.dismiss();
        }

    }


    /**
     * Converts each result row into the three parallel lists and attaches one adapter for before
     * values and one for after values. Both adapters share the same property labels.
     */
    private void setResultData(List<ResultsItemDetilUpdateProfile> detilData) {
        for (ResultsItemDetilUpdateProfile data : detilData) {
            // The label comes from setHideViewLayout, but the URL test uses the raw server name. A
            // name not in that switch gets an empty label.
            listProperty.add(setHideViewLayout(data.getPropertyName()));
            // For any property whose raw name contains "URL", both values get base_url as a
            // prefix. For example, an after value "docs/a.pdf" becomes base_url followed by
            // "docs/a.pdf".
            if (data.getPropertyName().contains("URL")) {
                listDataAfter.add(getResources().getString(R.string.base_url) + data.getDataAfter());
                listDataBefore.add(getResources().getString(R.string.base_url) + data.getDataBefore());
            } else {
                listDataAfter.add(data.getDataAfter());
                listDataBefore.add(data.getDataBefore());
            }

        }

        // The before adapter receives listDataBefore and the after adapter receives listDataAfter,
        // but both index into listProperty, so all three lists must be kept the same length.
        AdapterDetailUpdate adapter = new AdapterDetailUpdate(this,listDataBefore ,listProperty);
        rvBefore.setAdapter(adapter);
        DataAfterDetailUpdateAdapter afterAdapter = new DataAfterDetailUpdateAdapter(this, listDataAfter, listProperty);
        rvAfter.setAdapter(afterAdapter);

    }

    /**
     * Fills the employee card, then uses the approval layer count, the approval flags and the
     * viewer's IDs to pick the status icon, the action buttons and which approver tables show. The
     * contact sheet listener is also attached here.
     */
    private void setRequestData(DetilRequestUpdateProfile detilData,Boolean allowed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Same pref_id value as userLoginID. It is compared with the requester's ID to tell the
        // requester from an approver.
        String IdCurrent= pref.getString(getResources().getString(R.string.pref_id),"");

        detilRequestUpdateProfile = detilData;
        tvEmail.setText(detilData.getEmail());
        tvEmployeeName.setText(detilData.getEmployeeName());
        tvNik.setText(detilData.getNik());
        tvLevel.setText(detilData.getEmployeeLevelName());
        tvTelepon.setText(detilData.getPhone());
        tvOrganisasi.setText(detilData.getEmployeeOrganizationName());
        tvCompanyName.setText(detilData.getEmployeeCompanyName());
        tvDate.setText(DefaultFormatter.changeFormatDate(detilData.getDateRequest()));

        // Only a LayerApproval of exactly "2" uses the two-layer rules; null or any other value
        // falls to the single-layer branch.
        if (detilData.getLayerApproval()!=null && detilData.getLayerApproval().equals("2")) {
            cekStatus2Approval(mIconStatus, detilData.getApproved(),detilData.getApproved2(),detilData.getApproveeAspNetUserID());

            // The requester may delete only while neither layer has decided; otherwise no button
            // is shown.
            if (detilData.getRequesterAspNetUserID().equals(IdCurrent)) {
                if (detilData.getApproved()==null && detilData.getApproved2()==null){
                    setButtonUser();
                }else{
                    hideAllButton();
                }
            } else {
                // A viewer who is not the requester is a candidate to act while the first layer is
                // pending, or when the first layer approved and the second is pending.
                if (detilData.getApproved()==null
                        || (detilData.getApproved()!=null && detilData.getApproved() && detilData.getApproved2()==null)){
                    // Even then, buttons are hidden if the second layer has rejected or if the
                    // viewer is the recorded approvee. For example, with approved=true,
                    // approved2=null and an approvee ID equal to userLoginID, this viewer already
                    // acted, so nothing shows. Any other user gets approve and reject.
                    if ((detilData.getApproved2()!=null
                            && !detilData.getApproved2()) || (detilData.getApproveeAspNetUserID()!=null && detilData.getApproveeAspNetUserID().equals(userLoginID))) {
                        hideAllButton();
                    } else {
                        setButtonAdmin();
                    }

                }else{
                    hideAllButton();
                }
            }

            // The first approver table appears as soon as the first layer has any decision, true
            // or false.
            if (detilData.getApproved()!=null){
                tabApprover.setVisibility(View.VISIBLE);
                help_layout.setVisibility(View.VISIBLE);
                txtDateApprove.setText(DefaultFormatter.changeFormatDate(detilData.getDateApproved()));
                txtApprover.setText(detilData.getResponderName());
                txtComment.setText(detilData.getComment());
            }

            // The second table appears only once the second layer has decided.
            if (detilData.getApproved2()!=null){
                tabApprover2.setVisibility(View.VISIBLE);
                txtDateApprove2.setText(DefaultFormatter.changeFormatDate(detilData.getDateApproved2()));
                txtApprover2.setText(detilData.getResponderName2());
                txtComment2.setText(detilData.getComment2());
            }
        }else{
            // Single layer: one flag decides the icon, and a decision hides the button row.
            cekStatus(mIconStatus, detilData.getApproved());
            if (detilData.getApproved()!=null){
                tabApprover.setVisibility(View.VISIBLE);
                help_layout.setVisibility(View.VISIBLE);
                txtDateApprove.setText(DefaultFormatter.changeFormatDate(detilData.getDateApproved()));
                txtApprover.setText(detilData.getResponderName());
                txtComment.setText(detilData.getComment());

                containerButton.setVisibility(View.GONE);
            }else{
                // While pending, the requester gets delete and everyone else gets approve and
                // reject. Only the buttons change here, not the row's visibility.
                if (detilData.getRequesterAspNetUserID().equals(IdCurrent)){
                    setButtonUser();
                }else if (!detilData.getRequesterAspNetUserID().equals(IdCurrent)){
                    setButtonAdmin();
                }
            }
        }

        // The star appears only for a non-null true flag; otherwise the drawable is cleared
        // explicitly.
        if (detilData.getEmployeeIsLeader()!=null && detilData.getEmployeeIsLeader()) {
            tvEmployeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
        }else{
            tvEmployeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Sets the category labels from the type code and the action text from the action code.
        cekType(detilData.getType());
        tvType.setText(cekAction(detilData.getAction()));

        // A null photo path, or one equal to base_url exactly, uses a generated avatar built from
        // the request ID and the employee name passed through GeneralUtil.SplitName. Otherwise the
        // base_url-prefixed path is loaded, and the bundled profile drawable is used if loading
        // fails.
        if (detilData.getEmployeePhotoUrl()!=null && !detilData.getEmployeePhotoUrl().equals(getResources().getString(R.string.base_url))){
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url)+detilData.getEmployeePhotoUrl())
                    .error(Glide.with(imgProfile).load(R.drawable.profile)).into(imgProfile);
        }else{
            imgProfile.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(detilData.getRequestChangeProfileDataID()), GeneralUtil.SplitName(detilData.getEmployeeName(),2),200,200));

        }

        // Each tap builds a new contact sheet. All four actions close the sheet first and refuse
        // with a warning when the phone number is null or empty.
        imgContact.setOnClickListener(view -> {
            final BottomSheetDialog bottomSheetDialog =new BottomSheetDialog(DetailUpdateProfileActivity.this,R.style.SheetDialog);
            View view1 =LayoutInflater.from(DetailUpdateProfileActivity.this).inflate(R.layout.dialog_contact,null);
            LinearLayout llClose=view1.findViewById(R.id.llClose);
            llClose.setOnClickListener(v -> bottomSheetDialog.dismiss());

            LinearLayout llTelpon=view1.findViewById(R.id.llCall);
            llTelpon.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                if (detilData.getPhone()==null||detilData.getPhone().equals("")){
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else{
                    // Without CALL_PHONE permission, this tap only requests it. The call is placed
                    // on a later tap once the permission is granted.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                    } else {
                        // ACTION_CALL dials immediately with the trimmed number. NEW_TASK is
                        // needed because the activity is started from the application context.
                        Intent dial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detilData.getPhone().trim()));
                        dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(dial);
                    }
                }

            });

            LinearLayout llSMS=view1.findViewById(R.id.llSend);
            llSMS.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                if (detilData.getPhone()==null||detilData.getPhone().equals("")){
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else{
                    // The smsto: URI opens a messaging app addressed to the trimmed number.
                    Uri uri = Uri.parse("smsto:" + detilData.getPhone().trim());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }

            });

            LinearLayout llSaveContact=view1.findViewById(R.id.llSave);
            llSaveContact.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                if (detilData.getPhone()==null||detilData.getPhone().equals("")){
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else{
                    String name =detilData.getEmployeeName();
                    String phone =detilData.getPhone();  //---the number of the contact to save---
                    //---open the "Add Contact" screen---
                    Intent contactIntent = new Intent(Intent.ACTION_INSERT);
                    // Opens the system insert-contact screen prefilled with the untrimmed name and
                    // number.
                    contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    //---set the contact's name---
                    contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                            //---set the contact's number---
                            .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                    startActivityForResult(contactIntent, 1);
                }

            });

            LinearLayout llChat=view1.findViewById(R.id.llChat);
            llChat.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                if (detilData.getPhone()==null||detilData.getPhone().equals("")){
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else{
                    // Passes the trimmed number and an empty message text to
                    // ActionContact.ChatWhatsApp.
                    ActionContact.ChatWhatsApp(DetailUpdateProfileActivity.this,detilData.getPhone().trim(),"");

                }
            });

            TextView tvNama = view1.findViewById(R.id.txtNama);
            tvNama.setText(detilData.getEmployeeName());

            bottomSheetDialog.setContentView(view1);
            bottomSheetDialog.show();
        });
    }

    /**
     * Maps a server property name to a localized label by exact, case-sensitive match. Two
     * capitalizations of one key share a label, and so do the two description keys. Unmatched
     * names return "". A null name throws, and getData's catch reports that as empty data.
     */
    private String setHideViewLayout(String propertyName) {
        String type = "";
        switch (propertyName) {
            case "Nama":
                type = getResources().getString(R.string.nama);
                break;
            case "Nama Depan":
                type = getResources().getString(R.string.nama_depan);
                break;
            case "Nama Belakang":
                type = getResources().getString(R.string.nama_belakang);
                break;
            case "Alamat":
                type = getResources().getString(R.string.title_alamat);
                break;
            case "Nomor KTP":
                type = getResources().getString(R.string.ktp);
                break;
            case "Tanggal Lahir":
                type = getResources().getString(R.string.text_date_birth_);
                break;
            case "No Telepon":
                type = getResources().getString(R.string.title_telepon);
                break;
            case "Provinsi":
                type = getResources().getString(R.string.txt_province);
                break;
            case "Kota":
                type = getResources().getString(R.string.txt_city);
                break;
            case "Kebangsaan":
                type = getResources().getString(R.string.nationality);
                break;
            case "Agama":
                type = getResources().getString(R.string.religion);
                break;
            case "Email":
                type = getResources().getString(R.string.title_email);
                break;
            case "Status Pernikahan":
                type = getResources().getString(R.string.txt_status);
                break;
            case "Jumlah Anak":
                type = getResources().getString(R.string.number_children);
                break;
            case "Nomor Kartu Keluarga":
                type = getResources().getString(R.string.title_family_card_number);
                break;
            case "Tlp. Atasan":
                type = getResources().getString(R.string.title_telp_atasan);
                break;
            case "Atasan":
                type = getResources().getString(R.string.title_nama_atasan);
                break;
            case "Jabatan":
                type = getResources().getString(R.string.title_jabatan);
                break;
            case "Tanggal Mulai":
                type = getResources().getString(R.string.txt_start_date);
                break;
            case "Tanggal Selesai":
                type = getResources().getString(R.string.txt_end_date);
                break;
            case "Deskripsi Pekerjaan":
                type = getResources().getString(R.string.title_deskripsi);
                break;
            case "Kelebihan":
                type = getResources().getString(R.string.title_strengthness);
                break;
            case "Kekurangan":
                type = getResources().getString(R.string.title_weakness);
                break;
            case "Orang yg dapat dihubungi":
                type = getResources().getString(R.string.title_contact_emergency);
                break;
            case "No telp yg dapat dihubungi":
                type = getResources().getString(R.string.title_phone_emergency_contact);
                break;
            case "Golongan Darah":
                type = getResources().getString(R.string.title_blood_type);
                break;
            case "Riwayat Penyakit":
                type = getResources().getString(R.string.title_diseases_history);
                break;
            case "Memakai Kacamata?":
                type = getResources().getString(R.string.eyeglasses);
                break;
            case "Tinggi Badan":
                type = getResources().getString(R.string.title_height);
                break;
            case "Berat Badan":
                type = getResources().getString(R.string.text_weight);
                break;
            case "Status Kepemilikan":
                type = getResources().getString(R.string.ownership_status);
                break;
            case "Jenis SIM":
                type = getResources().getString(R.string.driver_license);
                break;
            case "Pendidikan Terakhir":
                type = getResources().getString(R.string.title_pendidikan);
                break;
            case "Telah Lulus?":
                type = getResources().getString(R.string.title_lulus);
                break;
            case "Telah lulus?":
                type = getResources().getString(R.string.title_lulus);
                break;
            case "Nama Institusi":
                type = getResources().getString(R.string.title_institusi);
                break;
            case "Nilai IPK":
                type = getResources().getString(R.string.title_ipk);
                break;
            case "Tanggal Upload":
                type = getResources().getString(R.string.title_tgl_upload);
                break;
            case "URL":
                type = getResources().getString(R.string.title_link);
                break;
            case "Jenis Kelamin":
                type = getResources().getString(R.string.title_jenis_kelamin);
                break;
            case "Nomor BPJS Kesehatan":
                type = getResources().getString(R.string.title_BPJS);
                break;
            case "Nomor BPJS Ketenagakerjaan":
                type = getResources().getString(R.string.title_BPJS_employment);
                break;
            case "Sertifikat":
                type = getResources().getString(R.string.title_sertifikat);
                break;
            case "Pekerjaan":
                type = getResources().getString(R.string.title_pekerjaan);
                break;
            case "Perusahaan":
                type = getResources().getString(R.string.title_perusahaan);
                break;
            case "Deskripsi":
                type = getResources().getString(R.string.title_deskripsi);
                break;
            case "Hubungan":
                type = getResources().getString(R.string.txt_relation);
                break;
            case "Jurusan":
                type = getResources().getString(R.string.title_jurusan);
                break;
        }
        return type;
    }

    /**
     * Gives the list a vertical LinearLayoutManager and disables nested scrolling, so it scrolls
     * with the outer scroll view instead of on its own.
     */
    private void setDividerRV(RecyclerView recyclerView) {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Null shows pending, true shows accepted and false shows rejected.
     */
    private void cekStatus(ImageView mIconStatus, Boolean status) {
        if (status == null) {
            mIconStatus.setImageResource(R.drawable.status_pending);
        } else if (status) {
            mIconStatus.setImageResource(R.drawable.status_accept);
        } else if (!status) {
            mIconStatus.setImageResource(R.drawable.status_reject);
        }
    }

    /**
     * First layer null gives pending and first layer false gives rejected. When the first layer
     * approved and the second is pending, the icon shows accepted only to the approvee
     * (idPageApprover equals userLoginID) and pending to everyone else. Once the second layer
     * decides, true gives accepted and false gives rejected.
     */
    private void cekStatus2Approval(ImageView mIconStatus, Boolean status,Boolean status2,String idPageApprover) {
        if (status == null) {
            mIconStatus.setImageResource(R.drawable.status_pending);
        } else if (status) {
            if (status2 == null){
                if (idPageApprover.equals(userLoginID)){
                    mIconStatus.setImageResource(R.drawable.status_accept);
                }else{
                    mIconStatus.setImageResource(R.drawable.status_pending);
                }

            }else if (status2){
                mIconStatus.setImageResource(R.drawable.status_accept);
            }else{
                mIconStatus.setImageResource(R.drawable.status_reject);
            }
        } else{
            mIconStatus.setImageResource(R.drawable.status_reject);
        }
    }

    /**
     * 0 gives the create label and 1 the edit label; every other value, including negatives, gives
     * the delete label.
     */
    private String cekAction(int action) {
        if (action == 0) {
            return getResources().getString(R.string.title_buat);
        } else if (action == 1) {
            return getResources().getString(R.string.title_edit_data);
        }else {
            return getResources().getString(R.string.title_hapus_data);
        }
    }

    /**
     * Codes 0, 1, 2 and 4 through 9 set both category labels; 3 and any other code leave the texts
     * as the layout defined them.
     */
    public void cekType(int type) {
        if (type == 0) {
            tvCategoryOld.setText(getResources().getString(R.string.basic_info_old));
            tvCategoryNew.setText(getResources().getString(R.string.basic_info_new));
        } else if (type == 1) {
            tvCategoryOld.setText(getResources().getString(R.string.detail_info_old));
            tvCategoryNew.setText(getResources().getString(R.string.detail_info_new));
        } else if (type == 2) {
            tvCategoryOld.setText(getResources().getString(R.string.other_old));
            tvCategoryNew.setText(getResources().getString(R.string.other_new));
        } else if (type == 4) {
            tvCategoryOld.setText(getResources().getString(R.string.txt_relation_old));
            tvCategoryNew.setText(getResources().getString(R.string.txt_relation_new));
        } else if (type == 5) {
            tvCategoryOld.setText(getResources().getString(R.string.title_pendidikan_old));
            tvCategoryNew.setText(getResources().getString(R.string.title_pendidikan_new));
        } else if (type == 6) {
            tvCategoryOld.setText(getResources().getString(R.string.title_sertifikat_old));
            tvCategoryNew.setText(getResources().getString(R.string.title_sertifikat_new));
        } else if (type == 7) {
            tvCategoryOld.setText(getResources().getString(R.string.title_pekerjaan_old));
            tvCategoryNew.setText(getResources().getString(R.string.title_pekerjaan_new));
        }else if (type == 8) {
            tvCategoryOld.setText(getResources().getString(R.string.title_pengalaman_organisasi_old));
            tvCategoryNew.setText(getResources().getString(R.string.title_pengalaman_organisasi_new));
        }else if (type == 9) {
            tvCategoryNew.setText(getResources().getString(R.string.title_document_new));
            tvCategoryOld.setText(getResources().getString(R.string.title_document_new));
        }

    }

    /**
     * Reuses the dialog_respon_lembur layout as a note sheet. Both buttons are hidden first, then
     * only the one chosen by flag is shown: true gives approve, false gives reject. The sheet is
     * expanded so the note field is visible at once.
     */
    private void showConfirm(boolean flag) {
        dialog =new BottomSheetDialog(DetailUpdateProfileActivity.this,R.style.SheetDialog);
        NestedScrollView v = (NestedScrollView) LayoutInflater.from(this).inflate(R.layout.dialog_respon_lembur, null);
        TextView txtNama1=v.findViewById(R.id.txtNama);
        txtNama1.setText(getResources().getString(R.string.title_pengajuan_edit_profile));

        final EditText mNote =v.findViewById(R.id.mEdtNote);

        Button btnApprove = v.findViewById(R.id.btnApproveRequest);
        btnApprove.setVisibility(View.GONE);
        Button btnReject = v.findViewById(R.id.btnRejectRequest);
        btnReject.setVisibility(View.GONE);

        // The expanded state is set on the behavior before the content and show, so the sheet
        // opens fully.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(v);
        dialog.show();

        LinearLayout bublClose = v.findViewById(R.id.llClose);
        bublClose.setOnClickListener(view -> dialog.dismiss());

        if (flag){
            btnApprove.setVisibility(View.VISIBLE);
        }else {
            btnReject.setVisibility(View.VISIBLE);
        }

        // The error is cleared first so an earlier error does not linger. An empty note sets the
        // error and focuses the field; a note with text, even spaces only, goes to the
        // confirmation dialog.
        btnApprove.setOnClickListener(v1 -> {
            View focusView = null;
            boolean cancel = false;
            // Reset errors.
            mNote.setError(null);
            final String NoteApprove = mNote.getText().toString();
            if (TextUtils.isEmpty(NoteApprove)) {
                mNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mNote;
                cancel = true;
            }
            if (cancel) {
                // The note is empty; don't submit and focus the note field.
                focusView.requestFocus();
            } else {
                // approve runs only from the confirm callback, with the note captured when the
                // button was pressed.
                this.messageDialog.dialogConfirm(this.getResources().getString(R.string.string_confirmation), this.getResources().getString(R.string.title_apakah_anda_yakin_approve), DetailUpdateProfileActivity.this, () -> approve(NoteApprove));
            }
        });

        // Same validation as approve, but the confirmed note goes to reject.
        btnReject.setOnClickListener(v12 -> {
            View focusView = null;
            boolean cancel = false;
            // Reset errors.
            mNote.setError(null);
            final String NoteApprove = mNote.getText().toString();
            if (TextUtils.isEmpty(NoteApprove)) {
                mNote.setError(this.getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mNote;
                cancel = true;
            }
            if (cancel) {
                // The note is empty; don't submit and focus the note field.
                focusView.requestFocus();
            } else {
                this.messageDialog.dialogConfirm(this.getResources().getString(R.string.string_confirmation), this.getResources().getString(R.string.title_apakah_anda_yakin_reject), DetailUpdateProfileActivity.this, () -> reject(NoteApprove));
            }
        });
    }
    /**
     * Sends the request ID and the note as text/plain bodies, with the token as the header
     * argument. The progress dialog closes first on every response. Success needs a 2xx response,
     * errCode 0 and a data status other than "Failed".
     */
    private void approve(String noteApprove) {
        loading.show();

        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String headerAuth = pref.getString(getResources().getString(R.string.pref_token), "");

            // The ID is sent as decimal text taken from dataChangeRequestProfile, the same source
            // used by delete.
            RequestBody requestChangeProfileDataIDParams = RequestBody.create(
                    String.valueOf(dataChangeRequestProfile.getRequestChangeProfileDataID()),
                    MediaType.parse("text/plain"));

            RequestBody NoteApproveParams = RequestBody.create(noteApprove,
                    MediaType.parse("text/plain"));

            //OkHttpClient
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofitAuth = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofitAuth.create(RegisterAPIInterface.class);

            Call<ResponseApproveRejectChangeProfile> call = service.approveRequestChangeProfile(headerAuth,requestChangeProfileDataIDParams,NoteApproveParams);
            call.enqueue(new Callback<ResponseApproveRejectChangeProfile>() {
                @Override
                public void onResponse(Call<ResponseApproveRejectChangeProfile> call, Response<ResponseApproveRejectChangeProfile> response) {

                    loading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // A "Failed" status shows the server's result text as a warning and
                            // leaves the note sheet open, so the user can edit and retry.
                            if (response.body().getData().getStatus().equals("Failed")){
                                MDToast.makeText(DetailUpdateProfileActivity.this, response.body().getData().getResult(), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();

                            }else{
                                // The success dialog opens before the sheet is dismissed; leaving
                                // the screen waits for the dialog's callback.
                                success(getResources().getString(R.string.title_sukses_approve_edit_profile));
                                dialog.dismiss();

                            }
                        } else {
                            // A non-zero errCode shows the server's message. If building that
                            // toast throws, the generic error is shown instead.
                            try {
                                MDToast.makeText(DetailUpdateProfileActivity.this, response.body().getErrMessage(), 3).show();
                            } catch (Exception e) {
                                MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }

                    } else {
                        MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    }
                }

                @Override
                public void onFailure(Call<ResponseApproveRejectChangeProfile> call, Throwable t) {
                    Log.e("cek", String.valueOf(t.getMessage()));
                    t.printStackTrace();
                    loading.dismiss();
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            Log.e("cek",e.getMessage());
            loading.dismiss();
            MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }

    }

    /**
     * Mirrors approve against the reject endpoint with the same two text bodies. Only its success
     * message differs.
     */
    private void reject(String noteApprove) {
        loading.show();

        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String headerAuth = pref.getString(getResources().getString(R.string.pref_token), "");

            RequestBody requestChangeProfileDataIDParams = RequestBody.create(
                    String.valueOf(dataChangeRequestProfile.getRequestChangeProfileDataID()),
                    MediaType.parse("text/plain"));

            RequestBody NoteApproveParams = RequestBody.create(noteApprove,
                    MediaType.parse("text/plain"));

            //OkHttpClient
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofitAuth = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofitAuth.create(RegisterAPIInterface.class);

            Call<ResponseApproveRejectChangeProfile> call = service.rejectRequestChangeProfile(headerAuth,requestChangeProfileDataIDParams,NoteApproveParams);
            call.enqueue(new Callback<ResponseApproveRejectChangeProfile>() {
                @Override
                public void onResponse(Call<ResponseApproveRejectChangeProfile> call, Response<ResponseApproveRejectChangeProfile> response) {

                    loading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // As in approve, a "Failed" status shows the server's result and keeps
                            // the note sheet open.
                            if (response.body().getData().getStatus().equals("Failed")){
                                MDToast.makeText(DetailUpdateProfileActivity.this, response.body().getData().getResult(), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();

                            }else{
                                success(getResources().getString(R.string.title_sukses_cancel_edit_profile));
                                dialog.dismiss();

                            }
                        } else {
                            try {
                                MDToast.makeText(DetailUpdateProfileActivity.this, response.body().getErrMessage(), 3).show();
                            } catch (Exception e) {
                                MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }

                    } else {
                        MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    }
                }

                @Override
                public void onFailure(Call<ResponseApproveRejectChangeProfile> call, Throwable t) {
                    Log.e("cek", String.valueOf(t.getMessage()));
                    t.printStackTrace();
                    loading.dismiss();
                    MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            Log.e("cek",e.getMessage());
            loading.dismiss();
            MDToast.makeText(DetailUpdateProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }

    }

    /**
     * After the user closes the success dialog, opens the request list with "Approval" set to true
     * and finishes. Unlike the delete path, no task flags are added.
     */
    private void success(String Message) {
        messageDialog.successDialog(getResources().getString(R.string.title_sukses), Message, this, () -> {
            Intent intent = new Intent(DetailUpdateProfileActivity.this, ChangeProfileRequestActivity.class);
            intent.putExtra("Approval", true);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Only toggles the three buttons; the visibility of containerButton is set elsewhere.
     */
    private void setButtonAdmin(){
        btn_reject.setVisibility(View.VISIBLE);
        btn_approve.setVisibility(View.VISIBLE);
        btn_delete.setVisibility(View.GONE);
    }

    /**
     * Requester view: delete only.
     */
    private void setButtonUser(){
        btn_reject.setVisibility(View.GONE);
        btn_approve.setVisibility(View.GONE);
        btn_delete.setVisibility(View.VISIBLE);
    }

    private void hideAllButton(){
        btn_reject.setVisibility(View.GONE);
        btn_approve.setVisibility(View.GONE);
        btn_delete.setVisibility(View.GONE);
    }

    /**
     * Clears the stored back-press filter the same way as the home button before closing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        pref.edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
        finish();
    }
}
