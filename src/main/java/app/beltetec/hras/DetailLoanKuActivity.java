/*
 * Shows the full detail of one loan request and lets the user delete it while neither approval has
 * been recorded. The loan ID comes either from a JSON DataLoan in the "detail" extra or from any
 * extra whose key contains "body". DetailLoan fetches the detail with the stored token, and
 * ShowData fills the views. ShowData also stores the response for the share menu and the loan ID
 * that DeleteData sends, so share and delete only work after a successful load. The language is
 * applied in attachBaseContext and again on every resume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataLoan;
import app.beltetec.hras.model.DetailLoanWithDetailData;
import app.beltetec.hras.model.ResponseDetailLoanWithDetail;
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
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailLoanKuActivity extends AppCompatActivity{

    private MessageDialog messageDialog;
    public TextView txtJumlah,txtApprover,txtDateApprove,txtComment,txtDateCair,txtNamaPinjaman,txtCompany, txtOrganisasi,txtPaymentRemaining,txtLevel;
    public TextView txtInstallment,txtInstallmentPayOut,txtInstallmentAmount,txtCek,mTxtNote,mTxtStatus;
    public TextView txtApprover2,txtDateApprove2,txtComment2,txtCairer,txtCairComment;
    public TextView txtTransfer;
    public TextView mTxtStart,txtPaid,txtBon;
    private CardView cvPencairan;
    private CheckBox item_check;
    private Button btnApprove,btnReject,btnHapus,btnCekSaldo,btnCair;
    /**
     * id is set by ShowData from the header's loan ID and is what DeleteData sends to the server.
     */
    private Long id,loanId;
    /**
     * Holds the response data from the last successful DetailLoan call; txtCek forwards it to the
     * payment screen.
     */
    private DetailLoanWithDetailData loanDetail;
    private ImageView mIconStatus,mIconStatusCair,mImageView;
    private CardView mLayoutImage;
    /**
     * A progress dialog that cannot be cancelled, shown at the start of each request. Every
     * response, failure and exception path dismisses it.
     */
    private SweetAlertDialog loading;
    private TableLayout tbApprover,tbApprover2,tbCicilan,tbDetailCair;
    public TextView txtPotong;
    private ImageView profile_image,imgContact;
    public TextView profil_nama,profil_role,profil_email,profil_phone;
    private TableRow trPotong;
    private CardView mLayoutImages;
    private ScrollView scrollView;
    /**
     * The share menu item. It stays null until onCreateOptionsMenu runs, which is why DetailLoan
     * checks it before showing it.
     */
    private MenuItem MenuShare;
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * Set by ShowData and sent as JSON to ShareActivity. The share item is only made visible after
     * a successful load, so this is filled by the time the item can be tapped.
     */
    private DetailLoanWithDetailData dataShare;
    /**
     * Parsed from the "detail" extra. It is null when that extra is absent, and then the ID is
     * taken from the notification-style extras in onNewIntent instead.
     */
    private DataLoan dataLoan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // refreshBahasa runs right after super.onCreate, so the language is applied before any
        // string resource below is read.
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The title is made bold by spanning a StyleSpan over the whole string, from index 0 to
        // its length.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.detail_pinjaman));
        ssb.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(ssb);

		// The action bar is configured before setContentView here and adjusted again below; both
		// sets of calls target the same support action bar.
		setContentView(R.layout.activity_detail_loan);

		if (getSupportActionBar() != null) {
			// On every API level from HONEYCOMB up, this replaces the default Up arrow with the
			// white back icon.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				// Show the Up button in the action bar.
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
			}
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}
        // When "detail" is present, its JSON must map to DataLoan, and getLoanID must be non-null
        // for the call at the bottom of onCreate.
        if (getIntent().getStringExtra("detail") != null) {
            dataLoan = new Gson().fromJson(getIntent().getStringExtra("detail"), DataLoan.class);
        }

        txtPotong = (TextView) findViewById(R.id.txtPotong);
        trPotong = (TableRow) findViewById(R.id.trPotong);
        txtDateApprove = (TextView) findViewById(R.id.txtDateApprove);
        item_check=(CheckBox)findViewById(R.id.item_check);
        tbCicilan = (TableLayout)findViewById(R.id.tbCicilan);
        // The cicilan, approver and cair tables all start hidden; ShowData reveals each one only
        // for the approval state that needs it.
        tbCicilan.setVisibility(View.GONE);
        tbApprover = (TableLayout)findViewById(R.id.tbApprover);
        tbApprover.setVisibility(View.GONE);
        tbApprover2 = (TableLayout)findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        tbDetailCair = (TableLayout)findViewById(R.id.tbDetailCair);
        tbDetailCair.setVisibility(View.GONE);
        txtApprover = (TextView) findViewById(R.id.txtApprover);
        txtComment = (TextView) findViewById(R.id.txtComment);
        mTxtStatus = (TextView) findViewById(R.id.mTxtStatus);
        mTxtNote = (TextView) findViewById(R.id.mTxtNote);
        txtJumlah = (TextView) findViewById(R.id.txtJumlah);
        mTxtStart = (TextView) findViewById(R.id.mTxtStart);
        mLayoutImage = (CardView) findViewById(R.id.mLayoutImage);
        mIconStatus = (ImageView) findViewById(R.id.mIconStatus);
        mIconStatusCair = (ImageView) findViewById(R.id.mIconStatusCair);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        txtInstallment = (TextView) findViewById(R.id.txtInstallment);
        txtInstallmentPayOut = (TextView) findViewById(R.id.txtInstallmentPayOut);
        txtInstallmentAmount = (TextView) findViewById(R.id.txtInstallmentAmount);
        txtPaid = (TextView) findViewById(R.id.txtPaid);
        txtBon = (TextView) findViewById(R.id.txtBon);
        txtNamaPinjaman = (TextView) findViewById(R.id.txtNamaPinjaman);

        btnApprove = (Button) findViewById(R.id.btnApprove);
        btnCair = (Button) findViewById(R.id.btnCair);
        btnCekSaldo = (Button) findViewById(R.id.btnCekSaldo);
        btnHapus = (Button) findViewById(R.id.btnHapus);
        btnReject = (Button) findViewById(R.id.btnReject);

        cvPencairan = (CardView) findViewById(R.id.cvPencairan);
        cvPencairan.setVisibility(View.GONE);
        // Every action button starts hidden. Of these, only btnHapus is ever made visible in this
        // class, by ShowData.
        btnApprove.setVisibility(View.GONE);
        btnCair.setVisibility(View.GONE);
        btnCekSaldo.setVisibility(View.GONE);
        btnHapus.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);

        txtDateApprove2 = (TextView) findViewById(R.id.txtDateApprove2);
        txtApprover2 = (TextView) findViewById(R.id.txtApprover2);
        txtComment2 = (TextView) findViewById(R.id.txtComment2);
        txtDateCair = (TextView) findViewById(R.id.txtDateCair);
        txtCairer = (TextView) findViewById(R.id.txtCairer);
        txtCairComment = (TextView) findViewById(R.id.txtCairComment);
        txtTransfer = (TextView) findViewById(R.id.txtTransfer);
        txtTransfer.setVisibility(View.GONE);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The whole content stays hidden until DetailLoan gets errCode 0, so no half-filled layout
        // shows while loading or after an error.
        scrollView.setVisibility(View.GONE);

        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);


        imgContact = (ImageView) findViewById(R.id.imgContact);
        imgContact.setVisibility(View.GONE);
        txtCompany = (TextView) findViewById(R.id.txtCompany);

        profile_image = (ImageView) findViewById(R.id.profile_image);
        profil_nama = (TextView) findViewById(R.id.profil_nama);
        profil_role = (TextView) findViewById(R.id.profil_role);
        profil_email = (TextView) findViewById(R.id.profil_email);
        profil_phone = (TextView) findViewById(R.id.profil_phone);
        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);
        txtPaymentRemaining = (TextView) findViewById(R.id.txtPaymentRemaining);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        txtCek = (TextView) findViewById(R.id.txtCek);
        txtCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DetailLoanKuActivity.this, DetailLoanPaymentActivity.class);
                // The last loaded detail is forwarded as JSON under "detailLoan". Before any
                // successful load, loanDetail is null.
                i.putExtra("detailLoan",new Gson().toJson(loanDetail));
                startActivity(i);
            }
        });

        // Delete asks for confirmation first; DeleteData runs only from the dialog's confirm
        // callback.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                        getResources().getString(R.string.title_apakah_anda_yakin), DetailLoanKuActivity.this, () -> {
                            DeleteData();
                        });
            }
        });

        // Exactly one load starts here: by the DataLoan ID when the "detail" extra was given, or
        // otherwise by scanning the launch intent through onNewIntent.
        if (dataLoan != null)
            DetailLoan(dataLoan.getLoanID().intValue());
        else
            onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null) {
                // Each extra whose key contains "body", in any letter case, is read as an integer
                // loan ID, and a load starts for each match. For example, a key "Body" with value
                // "42" calls DetailLoan(42).
                Set<String> keys = intentExtras.keySet();
                for (String key : keys) {
                    if (key.toLowerCase().contains("body")) {
                        // The value is turned into a string and then parsed, so a String "42" and
                        // an Integer 42 both work. A value that doesn't parse throws, the catch
                        // below ignores it, and the remaining keys are skipped.
                        int id = Integer.parseInt(intentExtras.get(key) + "");
                        DetailLoan(id);
                    }
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);
        try {
            MenuShare = menu.findItem(R.id.action_sharing);
            // Sharing starts hidden on every menu creation; only a successful DetailLoan turns it
            // on.
            MenuShare.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // If the user clicked the "Up arrow" button in the action bar,
                // close the activity.
                finish();
                return true;
            case R.id.action_sharing:
                // Before launching ShareActivity, the selected permission is saved as
                // "CanApproveLoan" in default shared preferences, where ShareActivity can read it.
                Context context = getApplicationContext();
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString(getResources().getString(R.string.pref_permission_selected), "CanApproveLoan");
                editor.apply();
                Intent intent = new Intent(this, ShareActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // dataShare is the last data passed to ShowData, serialised with Gson.
                intent.putExtra("detail", new Gson().toJson(dataShare));
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a delete request for the loan whose ID ShowData stored in id. The button that leads
     * here is only visible after ShowData has run, so id is set by then.
     */
    public void DeleteData() {
        loading.show();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The token defaults to an empty string when none is stored; the request is still sent
            // with it.
            String mToken = preferences.getString(getResources().getString(R.string.pref_token), "");
            String mLoanID = String.valueOf(id);

            // A new client and Retrofit instance is built on every call. All three timeouts use
            // AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
            // The argument order here is loan ID first and token second, the reverse of
            // getLoansDetail in DetailLoan.
            Call<ResponseGeneral> call = service.deletePinjaman(mLoanID, mToken);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // Only errCode 0 counts as success. Any other code, or an HTTP error
                        // status, shows the generic failure dialog with an empty message.
                        if (response.body().getErrCode() == 0) {
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DetailLoanKuActivity.this);
                            SharedPreferences.Editor editor = preferences.edit();
                            // On a successful delete, pref_dayoff_flag is reset to "0" before the
                            // success dialog appears.
                            editor.putString(getResources().getString(R.string.pref_dayoff_flag), "0");
                            editor.apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailLoanKuActivity.this, () -> {
                                Intent i = new Intent(DetailLoanKuActivity.this, LoanActivity.class);
                                // NEW_TASK with CLEAR_TOP brings LoanActivity forward and, if it
                                // is already in the task, closes the activities above it,
                                // including this one.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            });
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                                        getResources().getString(R.string.title_gagal),
                                        "" );
                            } catch (Exception e) {

                            }
                        }
                    }else{
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                                    getResources().getString(R.string.title_gagal),
                                    "" );
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Network failures and conversion errors land here and show the loading_error
                    // message rather than the empty one used for a server-side failure.
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                                getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    } catch (Exception e) {

                    }
                }
            });
        }catch (Exception e){
            // This covers exceptions thrown while building or enqueuing the request; errors inside
            // the callbacks are handled in them.
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                        getResources().getString(R.string.title_gagal),
                        getResources().getString(R.string.loading_error));
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Loads one loan's detail and hands it to ShowData. On success it also enables sharing, hides
     * the loader and reveals the content. Every failure path hides the loader and shows the same
     * loading_error dialog.
     */
    public void DetailLoan(int loanID) {
        loading.show();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String mToken = preferences.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
            // Token first, then the loan ID as a string.
            Call<ResponseDetailLoanWithDetail> call = service.getLoansDetail(mToken, String.valueOf(loanID));
            call.enqueue(new Callback<ResponseDetailLoanWithDetail>() {
                @Override
                public void onResponse(Call<ResponseDetailLoanWithDetail> call, Response<ResponseDetailLoanWithDetail> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The share item only becomes visible if the menu already exists. A
                            // menu created later starts hidden again in onCreateOptionsMenu.
                            if (MenuShare != null)
                                MenuShare.setVisible(true);
                            loading.dismiss();
                            // The scroll view is revealed before ShowData fills it; both happen in
                            // the same callback on the main thread.
                            scrollView.setVisibility(View.VISIBLE);
                            // loanDetail is assigned only after ShowData returns. If ShowData
                            // throws, loanDetail keeps its previous value, and the txtCek screen
                            // would get that value instead.
                            ShowData(response.body().getData());
                            loanDetail=response.body().getData();
                        } else {
                            // A non-zero errCode leaves the content hidden and only shows the
                            // failure dialog.
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                                        getResources().getString(R.string.title_gagal),
                                        getResources().getString(R.string.loading_error));
                            } catch (Exception e) {

                            }
                        }
                    }else{
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                                    getResources().getString(R.string.title_gagal),
                                    getResources().getString(R.string.loading_error));
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailLoanWithDetail> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                                getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    } catch (Exception e) {

                    }
                }
            });
        }catch (Exception e){
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailLoanKuActivity.this,
                        getResources().getString(R.string.title_gagal),
                        getResources().getString(R.string.loading_error));
            } catch (Exception ex) {

            }
        }

        
    }

    /**
     * Fills every view from the response header and picks one of three status layouts from the two
     * nullable approval flags: pending, accepted or rejected. It also stores the data for sharing
     * and the loan ID for deletion, so it must run before either of those actions.
     */
    private void ShowData(DetailLoanWithDetailData data){

        dataShare = data;
        id = data.getResultHeader().getLoanID();
        // With this pattern, 1500000 formats as "1,500,000". The grouping separator comes from the
        // default locale, and any fraction is rounded away.
        DecimalFormat df2 = new DecimalFormat("#,###,###");
        txtLevel.setText(data.getResultHeader().getEmployeeLevel());
        // Gives "" when the header or its organization is null, and otherwise "Organization  |
        // Position", for example "Finance  |  Staff".
        txtOrganisasi.setText((data.getResultHeader() != null) ?
                data.getResultHeader().getOrganization() == null ? "" :
                data.getResultHeader().getOrganization() + "  |  " + data.getResultHeader().getEmployeePosition() : "");
        txtNamaPinjaman.setText(String.valueOf(data.getResultHeader().getName() != null ? data.getResultHeader().getName() : ""));
        txtJumlah.setText(String.valueOf(data.getResultHeader().getAmount() != null ? getResources().getString(R.string.title_rp)+" "+df2.format(data.getResultHeader().getAmount()) : ""));
        // An installment count of 12 shows as "12x"; a null count shows an empty string.
        txtInstallment.setText(String.valueOf(data.getResultHeader().getInstallment() != null ? data.getResultHeader().getInstallment()+"x":""));
        txtInstallmentPayOut.setText(String.valueOf(data.getResultHeader().getInstallmentPayOut() !=null ? getResources().getString(R.string.title_rp)+" "+df2.format(data.getResultHeader().getInstallmentPayOut()):""));
        txtInstallmentAmount.setText(String.valueOf(data.getResultHeader().getInstallmentAmount() !=null ? getResources().getString(R.string.title_rp)+" "+df2.format(data.getResultHeader().getInstallmentAmount()):""));
        // The paid flag picks both the text and the background: title_lunas on green when paid,
        // title_belum_lunas on orange otherwise.
        txtPaid.setText(String.valueOf(data.getResultHeader().isIsPaid()?getResources().getString(R.string.title_lunas):getResources().getString(R.string.title_belum_lunas)));
        txtPaid.setBackgroundResource(data.getResultHeader().isIsPaid()?R.drawable.rounded_green:R.drawable.rounded_orange);
        txtBon.setText(String.valueOf(data.getResultHeader().isIsPbonMingguan()?getResources().getString(R.string.title_ya):getResources().getString(R.string.title_tidak)));
        item_check.setChecked(data.getResultHeader().isIsPbonMingguan());
        txtCompany.setText(data.getResultHeader().getEmployeeCompanyName());
        // The remaining amount is shown only when both values are present. For example, amount
        // 5000000 and paid-out 2000000 give "Rp 3,000,000". Unlike the other amounts, this one
        // uses a literal "Rp " prefix.
        if(data.getResultHeader().getInstallmentPayOut() !=null && data.getResultHeader().getAmount() !=null)
            txtPaymentRemaining.setText("Rp "+df2.format(data.getResultHeader().getAmount() - data.getResultHeader().getInstallmentPayOut()));
        mTxtNote.setText(data.getResultHeader().getNote() != null ? data.getResultHeader().getNote() : "");

        if (data.getResultHeader().getDate() != null)
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(data.getResultHeader().getDate()));
        // Pending means either no decision yet (both flags null) or a first approval with the
        // second still null. For example, isIsApproved=true and isIsApproved2=null lands here,
        // while true and false falls to the reject branch.
        if (data.getResultHeader().isIsApproved() == null && data.getResultHeader().isIsApproved2() == null ||
                Boolean.TRUE.equals(data.getResultHeader().isIsApproved()) && data.getResultHeader().isIsApproved2() == null) {
            mIconStatus.setBackgroundResource(R.drawable.status_pending);
            // Once a first approval exists, the request can no longer be deleted, and the first
            // approver's details and start date are shown instead.
            if(data.getResultHeader().isIsApproved()!=null){
                btnHapus.setVisibility(View.GONE);
                // Any exception in this block, such as from a missing approver, is ignored. The
                // views after the failing line keep their previous values.
                try {
                    trPotong.setVisibility(View.VISIBLE);
                    if (data.getResultHeader().getLoanStartDate() != null)
                        txtPotong.setText(DefaultFormatter.changeFormatDateWithOutHour(data.getResultHeader().getLoanStartDate()));
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(data.getResultHeader().getApprover().getFirstName() + " " + data.getResultHeader().getApprover().getLastName());
                    txtComment.setText(data.getResultHeader().getComment());
                    if (data.getResultHeader().getDateApproved() != null)
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getResultHeader().getDateApproved()));
                } catch (Exception e) {
                }
            }else{
                // The only place btnHapus becomes visible: both approval flags are null.
                btnHapus.setVisibility(View.VISIBLE);
            }
        } else if (Boolean.TRUE.equals(data.getResultHeader().isIsApproved()) && data.getResultHeader().isIsApproved2()) {
            mIconStatus.setBackgroundResource(R.drawable.status_accept);

            try {
                trPotong.setVisibility(View.VISIBLE);
                if (data.getResultHeader().getLoanStartDate() != null)
                    txtPotong.setText(DefaultFormatter.changeFormatDateWithOutHour(data.getResultHeader().getLoanStartDate()));
                tbApprover.setVisibility(View.VISIBLE);
                txtApprover.setText(data.getResultHeader().getApprover().getFirstName() + " " + data.getResultHeader().getApprover().getLastName());
                txtComment.setText(data.getResultHeader().getComment());
                if (data.getResultHeader().getDateApproved() != null)
                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getResultHeader().getDateApproved()));

                tbApprover2.setVisibility(View.VISIBLE);
                // The second approver comes as a single value, while the first approver is built
                // from first and last name.
                txtApprover2.setText(data.getResultHeader().getApprover2());
                txtComment2.setText(data.getResultHeader().getComment2());
                if (data.getResultHeader().getDateApproved2() != null)
                    txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getResultHeader().getDateApproved2()));

            } catch (Exception e) {
            }

            // The disbursement card appears only for fully accepted loans. Its icon is
            // ic_cairfalse unless isIsCair is exactly true.
            cvPencairan.setVisibility(View.VISIBLE);
            if (data.getResultHeader().isIsCair() != null) {
                if (data.getResultHeader().isIsCair()) {
                    tbDetailCair.setVisibility(View.VISIBLE);
                    tbCicilan.setVisibility(View.VISIBLE);
                    mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
                    txtCairComment.setText(data.getResultHeader().getMethodCair());
                    txtCairer.setText((data.getResultHeader().getUserCair()));
                    if (data.getResultHeader().getDateCair() != null)
                        txtDateCair.setText(DefaultFormatter.changeFormatDate(data.getResultHeader().getDateCair()));
                    // The transfer link appears only for a disbursed loan with at least one entry
                    // in the header's list. Otherwise txtTransfer keeps the GONE state set in
                    // onCreate.
                    if(data.getResultHeader().getXendit()!=null) {
                        if(data.getResultHeader().getXendit().size()>0){
                            txtTransfer.setVisibility(View.VISIBLE);
                            txtTransfer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                  // The key is checked at click time. If it is null, a warning
                                  // toast appears instead of the transfer screen.
                                  if (data.getResultHeader().getKeyXendit() != null){
                                      Intent i = new Intent(
                                          DetailLoanKuActivity.this, TransferDetailActivity.class);

                                      // Only the ID of the last list entry is passed on, for
                                      // example the entry at index 2 in a list of 3.
                                      i.putExtra("detail", data.getResultHeader().getXendit().get(
                                          data.getResultHeader().getXendit().size() - 1).getId());

                                      startActivity(i);
                                  }else{
                                      MDToast mdToast = MDToast.makeText(
                                          DetailLoanKuActivity.this,
                                          getResources().getString(R.string.title_tidak_punya_token_xendit),
                                          MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                      mdToast.show();
                                  }
                                }
                            });
                        }
                    }
                } else
                    mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
            }else{
                mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
            }
        } else {
            // Reject covers every remaining combination, such as a FALSE first flag, or a TRUE
            // first flag with a FALSE second flag. Each approver table is shown only when its own
            // flag is non-null.
            mIconStatus.setBackgroundResource(R.drawable.status_reject);
            if (data.getResultHeader().isIsApproved() != null) {
                try {
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(data.getResultHeader().getApprover().getFirstName() + " " + data.getResultHeader().getApprover().getLastName());
                    txtComment.setText(data.getResultHeader().getComment());
                    if (data.getResultHeader().getDateApproved() != null)
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getResultHeader().getDateApproved()));
                } catch (Exception e) {
                }
            }
            if (data.getResultHeader().isIsApproved2() != null) {
                try {
                    tbApprover2.setVisibility(View.VISIBLE);
                    txtApprover2.setText(data.getResultHeader().getApprover2());
                    txtComment2.setText(data.getResultHeader().getComment2());
                    if (data.getResultHeader().getDateApproved2() != null)
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getResultHeader().getDateApproved2()));
                } catch (Exception e) {
                }
            }
        }


        // Disk and memory caching are both turned off, so the profile photo is fetched again on
        // every load.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        if (data.getResultHeader().getEmployee() != null) {
            if (data.getResultHeader().getEmployee().getFirstName() != null)
                profil_nama.setText(String.valueOf(
                        data.getResultHeader().getEmployee().getFirstName() + " "
                                + data.getResultHeader().getEmployee().getLastName()));
            // Leaders get a star drawable at the right of their name; otherwise every compound
            // drawable is cleared.
            if (data.getResultHeader().getEmployeeIsLeader())
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable( R.drawable.star_is_leasder),null);
            else
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

            if (data.getResultHeader().getEmployee().getNik() != null)
                profil_role.setText(String.valueOf(
                        data.getResultHeader().getEmployee().getNik()));
            if (data.getResultHeader().getEmployee().getEmail() != null)
                profil_email.setText(String.valueOf(data.getResultHeader().getEmployee().getEmail()));
            if (data.getResultHeader().getEmployee().getPhone() != null)
                profil_phone.setText(String.valueOf(data.getResultHeader().getEmployee().getPhone()));
            if (data.getResultHeader().getEmployeePhotoUrl() != null) {
                // The photo URL is the base URL joined with the header's relative photo path. If
                // loading fails, R.drawable.profile is shown instead.
                Glide.with(this)
                        .load(getResources().getString(R.string.base_url) + data.getResultHeader().getEmployeePhotoUrl())
                         .apply(options)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(
                                getApplicationContext(),
                                ZoomPhotoActivity.class);
                        // The zoom screen gets the employee object's own photo URL, not the header
                        // path used for the thumbnail above.
                        i.putExtra("image", data.getResultHeader().getEmployee().getPhotoUrl());
                        startActivity(i);
                    }
                });
            } else {
                // Without a photo, an avatar is drawn at 200 by 200 from the loan ID string and
                // the name passed through SplitName with 2.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getResultHeader().getLoanID()),
                        GeneralUtil.SplitName(data.getResultHeader().getEmployee().getFirstName() + " " + data.getResultHeader().getEmployee().getLastName(), 2),
                        200, 200));
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored language whenever the activity comes back to the foreground.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String bhsPref = preferences.getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        // An empty stored language falls back to "en"; any other value is passed to changeLang
        // unchanged.
        String set = (bhsPref.equals("") || bhsPref.equals(null))?"en":bhsPref;

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, set));
    }
}
