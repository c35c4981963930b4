/*
 * Shows one overtime request and lets the user delete it while no decision has been made. The
 * request ID comes either as the overtime ID inside a JSON "detail" extra or as the value of any
 * extra whose key contains "body", and each one leads to DetailLembur, which fetches the record
 * from the server with the saved token. On a successful reply the scroll view is shown and
 * ShowData fills the views and picks which approval tables, status marks and delete button appear.
 * ShowData also stores the record in dataShare and its ID in id, which the share menu item and
 * DeleteData then use. A single non-cancelable loading dialog is shown before each request and
 * dismissed on every outcome.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataLembur;
import app.beltetec.hras.model.ResponseDetailLembur;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailLemburKuActivity extends AppCompatActivity {

    /**
     * Share action item. It stays null until onCreateOptionsMenu runs, which hides it.
     * DetailLembur shows it only if it already exists when a load succeeds, so a reply that comes
     * back before the menu is built leaves the item hidden.
     */
    MenuItem MenuShare;
    /**
     * Last record rendered by ShowData. The share action serializes it to JSON for ShareActivity,
     * so it is null until a detail load has succeeded.
     */
    DataLembur  dataShare;

    private Button btnApprove;
    private Button btnReject;
    private Button btnHapus;

    public TextView mTxtStatus;
    public TextView mTxtNote;
    public TextView mTxtEnd;
    public TextView mTxtStart;
    public TextView txtDurasi;

    private ImageView mImageView;
    private CardView mLayoutImages;

    private ScrollView scrollView;
    /**
     * Record parsed from the "detail" extra. Only its overtime ID is used, to request the full
     * record from the server.
     */
    DataLembur dataLembur;
    public TextView mTxtJudul;
    private CardView mLayoutImage;
    /**
     * Overtime ID of the record on screen, set in ShowData. DeleteData sends it, so a delete needs
     * a detail load to have succeeded first.
     */
    private Long id;

    /**
     * Progress dialog shared by both requests. It is built non-cancelable, so only the response,
     * failure or exception paths close it.
     */
    SweetAlertDialog loading;

    public TextView txtApprover;
    public TextView txtComment;
    public TextView txtDateApprove;

    private ImageView mIconStatus;

    private TableLayout tbApprover2;
    public TextView txtApprover2;
    public TextView txtComment2;
    public TextView txtDateApprove2;

    private TableLayout tbApprover;

    private MessageDialog messageDialog;
    public TextView txtCompany, txtLevel;

    private ImageView imgContact;
    public TextView profil_nama;
    public TextView profil_role;
    public TextView profil_email;
    public TextView profil_phone;
    public TextView txtOrganisasi;

    private ImageView profile_image;

    /**
     * Sets up the action bar before the layout is inflated and binds the views. It hides every
     * part whose content depends on the server reply, then starts loading from the "detail" extra
     * and from any "body" extra of the launch intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_lembur));
        // The span runs from 0 to the title's length, so it bolds every character.
        // EXCLUSIVE_INCLUSIVE lets text added at the end inherit the bold style.
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        setContentView(R.layout.activity_detail_lembur);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        Gson gson = new Gson();
        // Gson returns null for a missing extra. In that case dataLembur is null, and only the
        // "body" path in onNewIntent can start a load.
        dataLembur = gson.fromJson(getIntent().getStringExtra("detail"), DataLembur.class);
        txtDateApprove = findViewById(R.id.txtDateApprove);

        // The approver tables start hidden. ShowData reveals them only for the approval states
        // that have a decision to show.
        tbApprover = findViewById(R.id.tbApprover);
        tbApprover.setVisibility(View.GONE);

        txtApprover = findViewById(R.id.txtApprover);
        txtComment = findViewById(R.id.txtComment);
        mTxtStatus = findViewById(R.id.mTxtStatus);
        mTxtNote = findViewById(R.id.mTxtNote);
        mTxtEnd = findViewById(R.id.mTxtEnd);
        mTxtStart = findViewById(R.id.mTxtStart);
        txtDurasi = findViewById(R.id.txtDurasi);
        mTxtJudul = findViewById(R.id.mTxtJudul);
        mLayoutImage = findViewById(R.id.mLayoutImage);
        mLayoutImages = findViewById(R.id.mLayoutImages);
        mImageView = findViewById(R.id.mImageView);
        mIconStatus = findViewById(R.id.mIconStatus);

        scrollView = findViewById(R.id.scrollView);
        tbApprover2 = findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        txtDateApprove2 = findViewById(R.id.txtDateApprove2);
        txtApprover2 = findViewById(R.id.txtApprover2);
        txtComment2 = findViewById(R.id.txtComment2);
        // Content stays hidden until DetailLembur gets a successful reply, so a failed load leaves
        // only the error dialog on screen.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();
        btnApprove = findViewById(R.id.btnApprove);
        // The approve and reject buttons are hidden here, and nothing in this class makes them
        // visible again.
        btnApprove.setVisibility(View.GONE);

        btnReject = findViewById(R.id.btnReject);
        btnReject.setVisibility(View.GONE);
        btnHapus = findViewById(R.id.btnHapus);

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        imgContact = findViewById(R.id.imgContact);
        imgContact.setVisibility(View.GONE);
        txtCompany = findViewById(R.id.txtCompany);
        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtLevel = findViewById(R.id.txtLevel);

        // DeleteData runs only from the confirm callback of the dialog, never directly from the
        // click.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dialogConfirm(
                        getResources().getString(R.string.string_confirmation),
                        getResources().getString(R.string.title_apakah_anda_yakin),
                        DetailLemburKuActivity.this,
                        () -> {
                            DeleteData();
                        });
            }
        });

        // Only the ID from the extra is used. The fields on screen come from the server copy
        // fetched by DetailLembur.
        if (dataLembur != null){
            DetailLembur(dataLembur.getOvertimeID().intValue());
        }

        // The launch intent is passed through onNewIntent so that "body" extras are handled at
        // first launch too, not only on redelivery. If the intent carries both a "detail" extra
        // and a "body" extra, the record is requested twice.
        onNewIntent(getIntent());
    }


    /**
     * Checks every extra key. Any key containing "body" in any letter case has its value parsed as
     * an integer overtime ID and loaded; for example, a value of "42" loads record 42. A value
     * that is not a number throws NumberFormatException, which the empty catch swallows, and that
     * ends the scan. The "detail" key never matches.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (key.toLowerCase().contains("body")) {
                        DetailLembur(Integer.parseInt(bundle.get(key) + ""));
                    }
                }
            }
        } catch (Exception ex){}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);
        try {
            // The share item starts hidden and is shown only after a detail load succeeds.
            MenuShare = menu.findItem(R.id.action_sharing);
            MenuShare.setVisible(false);
        }catch (Exception ex){ex.printStackTrace();}
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Saves "CanApproveOvertime" under the selected-permission preference before it opens
            // ShareActivity. It passes the last loaded record as JSON and sets the NEW_TASK flag.
            case R.id.action_sharing:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_permission_selected), "CanApproveOvertime").apply();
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
     * Sends a delete request for id, using the stored token, or an empty string if none is saved.
     * An HTTP success with error code 0 writes "0" to the day-off flag preference and shows a
     * success dialog. That dialog's callback opens OvertimeActivity with CLEAR_TOP and NEW_TASK. A
     * non-zero code or an HTTP error shows the failure title with an empty message. A network
     * failure, or an exception while building the call, adds the loading error text.
     */
    public void DeleteData(){
        loading.show();
        try {
            String mToken = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // String.valueOf on the Long gives its decimal text; for example, 42L becomes "42".
            String id2 = String.valueOf(id);
            // A new client and Retrofit instance is built for each call. The connect, read and
            // write timeouts are all AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // deleteLembur takes the ID before the token, which is the reverse of getLemburDetail,
            // so keep the order each interface method declares.
            Call<ResponseGeneral> call = service.deleteLembur(id2, mToken);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // Success needs both an HTTP success and error code 0 in the body. An HTTP
                        // success with any other code takes the failure branch.
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(DetailLemburKuActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            // The loading dialog is dismissed before the result dialog opens, on
                            // every branch, so the two dialogs never stack.
                            loading.dismiss();
                            messageDialog.successDialog(
                                    getResources().getString(R.string.title_sukses),
                                    null,
                                    DetailLemburKuActivity.this,
                                    () -> {
                                        Intent intent = new Intent(DetailLemburKuActivity.this, OvertimeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    });
                        }  else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(
                                    DetailLemburKuActivity.this, getResources().getString(R.string.title_gagal), "");
                            } catch (Exception ex) { }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(
                                DetailLemburKuActivity.this,
                                getResources().getString(R.string.title_gagal),"");
                        } catch (Exception ex) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(
                            DetailLemburKuActivity.this,
                            getResources().getString(R.string.title_gagal),
                            getResources().getString(R.string.loading_error));
                    } catch (Exception ex) { }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(
                        DetailLemburKuActivity.this,
                        getResources().getString(R.string.title_gagal),
                        getResources().getString(R.string.loading_error));
            } catch (Exception ex) { }
        }
    }

    /**
     * Requests the overtime record with the given ID. Only an HTTP success with error code 0 shows
     * the share item and scroll view and passes the data to ShowData. Every other outcome
     * dismisses the loading dialog, shows the failure title with the loading error text and leaves
     * the content hidden. The method can run more than once, from onCreate and onNewIntent. Each
     * successful reply calls ShowData again, so whichever reply arrives last wins.
     */
    public void DetailLembur(int id){
        loading.show();
        try {
            String mToken = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The token goes first and the ID second, as a decimal string.
            Call<ResponseDetailLembur> call = service.getLemburDetail(mToken, String.valueOf(id));
            call.enqueue(new Callback<ResponseDetailLembur>() {
                @Override
                public void onResponse(Call<ResponseDetailLembur> call, Response<ResponseDetailLembur> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (MenuShare != null)
                                MenuShare.setVisible(true);
                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(
                                    DetailLemburKuActivity.this,
                                    getResources().getString(R.string.title_gagal),
                                    getResources().getString(R.string.loading_error));
                            } catch (Exception ex) { }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(
                                DetailLemburKuActivity.this,
                                getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                        } catch (Exception ex) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailLembur> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(
                            DetailLemburKuActivity.this,
                            getResources().getString(R.string.title_gagal),
                            getResources().getString(R.string.loading_error));
                    } catch (Exception ex) { }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(
                        DetailLemburKuActivity.this,
                        getResources().getString(R.string.title_gagal),
                        getResources().getString(R.string.loading_error));
            } catch (Exception ex) { }
        }
    }

    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * Renders one record: the text fields, the approval state, the attachment, the employee
     * profile and the duration. It saves the record for sharing and its ID for deletion. It hides
     * the delete button first, so the button comes back only on a branch that shows it for an
     * undecided request.
     */
    private void ShowData(DataLembur data) {

        dataShare = data;
        id = data.getOvertimeID();

        btnHapus.setVisibility(View.GONE);
        mTxtNote.setText( data.getNote() != null ?  data.getNote() : "");
        // An organization A with position B shows as "A  |  B". A null organization gives empty
        // text even when a position exists.
        txtOrganisasi.setText( data.getOrganization() != null ?  data.getOrganization() + "  |  " + data.getEmployeePosition() : "");
        // DefaultFormatter reformats the server dates. A null date leaves the view's earlier text
        // as it was.
        if (data.getDateStart() != null) mTxtStart.setText(DefaultFormatter.changeFormatDate(data.getDateStart()));
        if (data.getDateEnd() != null) mTxtEnd.setText(DefaultFormatter.changeFormatDate(data.getDateEnd()));
        if (data.getDateCreated() != null) mTxtJudul.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDateCreated()));

        // Two-layer approval, used when getLayerApproval equals "2". The request is pending while
        // the second decision is null and the first is null or true, and accepted when both are
        // true. Any other combination falls to the rejected branch; for example, first true and
        // second false is shown as rejected.
        if (data.getLayerApproval() !=null && data.getLayerApproval().equals("2")) {
            if ((data.getIsApproved() == null && data.getIsApproved2() == null) || data.getIsApproved() == true && data.getIsApproved2() == null) {
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
                // On the pending path, a non-null first decision means layer one has approved, so
                // its approver details are shown. With no decision at all, the delete button
                // appears instead.
                if (data.getIsApproved() != null) {
                    try {
                        tbApprover.setVisibility(View.VISIBLE);
                        txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                        txtComment.setText(data.getComment());

                        if (data.getDateApproved() != null) {
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    btnHapus.setVisibility(View.VISIBLE);
                }
            } else if (data.getIsApproved() == true && data.getIsApproved2() == true) {
                mIconStatus.setBackgroundResource(R.drawable.status_accept);
                try {
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());

                    if (data.getDateApproved() != null) {
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }

                    tbApprover2.setVisibility(View.VISIBLE);
                    txtApprover2.setText(data.getApprover2());
                    txtComment2.setText(data.getComment2());

                    if (data.getmDateApproved2() != null) {
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                    }
                } catch (Exception ex) {
                }
            } else {
                // Rejected at either layer. The first approver is always filled in, and the second
                // table appears only when getApprover2 is non-null.
                mIconStatus.setBackgroundResource(R.drawable.status_reject);
                tbApprover.setVisibility(View.VISIBLE);
                txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                txtComment.setText(data.getComment());

                if (data.getDateApproved() != null) {
                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                }

                if (data.getApprover2() != null) {
                    tbApprover2.setVisibility(View.VISIBLE);
                    txtApprover2.setText(data.getApprover2());
                    txtComment2.setText(data.getComment2());

                    if (data.getmDateApproved2() != null) {
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                    }
                }
            }
        } else {

            // Single-layer approval, used for any layer value other than "2", including null. A
            // null decision means pending and deletable, true means accepted and false means
            // rejected. Only this path sets the status label's text and colors; the two-layer path
            // changes the icon only.
            if (data.getIsApproved() == null) {
                btnHapus.setVisibility(View.VISIBLE);
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
                mTxtStatus.setText("MENUNGGU");
                mTxtStatus.setBackgroundResource(R.drawable.rounded_gray);
                mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
            } else {
                try {
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());

                    if (data.getDateApproved() != null) {
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }

                    if (data.getIsApproved()) {
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        mTxtStatus.setText("DISETUJUI");
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_green);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    } else{
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                        mTxtStatus.setText("DITOLAK");
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_red);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Company and level are set without null checks, from the record's employee fields.
        txtCompany.setText(data.getEmployeeCompanyName());
        txtLevel.setText(data.getEmployeeLevel());

        // Request options
        RequestOptions options = new RequestOptions();
        // Turning off both the disk and memory caches makes every display fetch the images from
        // the server again.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        // The attachment URL is base_url followed by the stored relative path. A loading drawable
        // is shown as the thumbnail while it loads, and the no-picture image is shown on error.
        // Tapping opens ZoomPhotoActivity with the relative path, not the full URL.
        if (data.getFilePath() != null) {
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + data.getFilePath())
                    .thumbnail(
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.loooading_icon))
                    .apply(options)
                    .error(Glide.with(mImageView).load(R.drawable.no_picture))
                    .into(mImageView);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    intent.putExtra("image", data.getFilePath());
                    startActivity(intent);
                }
            });

        } else {
            // With no file path, the image view is removed from the layout.
            mImageView.setVisibility(View.GONE);
        }

        // Each profile field is set only when its value is non-null; otherwise the view keeps its
        // earlier text. The name is first and last name joined by a space. A star drawable on the
        // right of the name is shown when getEmployeeIsLeader is true.
        if (data.getEmployee() != null) {
            if (data.getEmployee().getFirstName() != null) {
                profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            }

            if (data.getEmployeeIsLeader()) {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
            } else{
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            if (data.getEmployee().getNik() != null) {
                profil_role.setText(data.getEmployee().getNik());
            }

            if (data.getEmployee().getEmail() != null) {
                profil_email.setText(data.getEmployee().getEmail());
            }

            if (data.getEmployee().getPhone() != null) {
                profil_phone.setText(data.getEmployee().getPhone());
            }

            // A non-null photo URL is loaded as base_url plus that path, falling back to the
            // profile drawable on error. Tapping passes data.getEmployee().getPhotoUrl() to the
            // zoom screen.
            if (data.getEmployeePhotoUrl() != null) {
                Glide.with(this)
                        .load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .apply(options)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);

                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        intent.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(intent);
                    }
                });
            } else {
                // With no photo URL, a 200 by 200 avatar is drawn by BitmapImage.AvatarImage. It
                // gets the overtime ID as text and the full name passed through
                // GeneralUtil.SplitName with 2.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getOvertimeID()),
                        GeneralUtil.SplitName(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName(), 2), 200, 200));
            }
        }

        // The duration is computed only when both dates exist; otherwise the view is cleared.
        if (data.getDateStart() != null && data.getDateEnd() != null) {
            try {
                String dateStart = data.getDateStart();
                String dateStop = data.getDateEnd();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date d1 = format.parse(dateStart);
                Date d2 = format.parse(dateStop);
                // The absolute value makes the order of start and end irrelevant. For example, a
                // start of 08:00:00 and an end of 10:30:00 differ by 9,000,000 ms, which is 150
                // minutes. That gives 2 hours, 150 % 60 = 30 minutes and 150 minutes in total.
                double diff = Math.abs(d1.getTime() - d2.getTime());
                double diffMinutes = diff / (60 * 1000);
                Double diffHours = diffMinutes / 60;
                Double diffRemainingMinutes = diffMinutes % 60;
                Double diffTotalMinutes = diffMinutes;
                // intValue truncates, so leftover seconds are dropped: 90.5 minutes shows as 1
                // hour 30 minutes, with a total of 90.
                int hours = diffHours.intValue();
                int minutes = diffRemainingMinutes.intValue();
                int totalMinutes = diffTotalMinutes.intValue();
                txtDurasi.setText(hours + " " + getResources().getString(R.string.title_jam) + " " + minutes + " " + getResources().getString(R.string.title_menit) + " ( " + getResources().getString(R.string.title_total) + " " + totalMinutes + " " + getResources().getString(R.string.title_menit) + " )");
            } catch (Exception ex) {
                // A date that does not match the "yyyy-MM-dd'T'HH:mm:ss" pattern throws
                // ParseException, and the duration is left empty.
                txtDurasi.setText("");
            }
        } else {
            txtDurasi.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the stored language again on every resume, so a language changed on another
        // screen shows here after returning.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the language code before any resources are resolved. An empty or missing
        // preference falls back to "en", and the wrapped context from MyContextWrapper.changeLang
        // becomes this activity's base.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if(bahasa.equals("") || bahasa.equals(null)){
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
