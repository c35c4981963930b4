/*
 * Shows one loan, fetched from the server by its id, and offers approve, reject, pay-out and
 * balance-check actions according to the signed-in user's stored flags and the loan's approval
 * state. onCreate binds the views, hides every optional section and starts a load from a DataLoan
 * passed as JSON, from a shared link decoded in openLink, or from both. DetailLoan sends the
 * stored token, keeps the reply in loanDetail and writes the loan and employee ids to shared
 * preferences for the dialogs; ShowData then fills the screen and decides which buttons appear.
 * The button handlers read loanDetail, which stays null until a load succeeds, and the action
 * buttons become visible only from ShowData.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ApproveLoanFragment;
import app.beltetec.hras.fragment.CairLoanFragment;
import app.beltetec.hras.model.DataLoan;
import app.beltetec.hras.model.DetailLoanWithDetailData;
import app.beltetec.hras.model.ResponseDetailLoanWithDetail;
import app.beltetec.hras.model.ResultHeaderDetailLoanWithDetailData;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.UrlShare;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One loan as its approvers and the cashier see it (from ListLoanFragment and the "RequestLoan"
 * push, both passing a DataLoan under "detail"). The same layout as DetailLoanKuActivity; the
 * decision is taken in ApproveLoanFragment and the pay-out in CairLoanFragment, which read the
 * loan and its employee from pref_dayoff_idProses and pref_dayoff_idProses_employee.
 */
public class DetailLoanActivity extends AppCompatActivity {

    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    public TextView txtJumlah, txtApprover, txtDateApprove, txtComment, txtDateCair, txtNamaPinjaman, txtCompany, txtOrganisasi, txtPaymentRemaining, txtLevel;
    public TextView txtInstallment, txtInstallmentPayOut, txtInstallmentAmount, txtCek, mTxtNote;
    public TextView txtApprover2, txtDateApprove2, txtComment2, txtCairer, txtCairComment, txtTransfer;
    public TextView mTxtStart, txtPaid, txtBon, txtPotong;
    public TextView profil_nama, profil_role, profil_email, profil_phone;
    private CardView cvPencairan;
    private CheckBox item_check;
    private Button btnApprove, btnReject, btnHapus, btnCekSaldo, btnCair;
    private ImageView mIconStatus, mIconStatusCair, profile_image, imgContact;
    private TableLayout tbApprover, tbApprover2, tbCicilan, tbDetailCair;
    private TableRow trPotong;
    private ScrollView scrollView;
    /**
     * Header plus instalment list of the last successful load; the handlers for the instalment
     * link and the approval and pay-out dialogs read it, and it is passed whole to
     * DetailLoanPaymentActivity.
     */
    private DetailLoanWithDetailData loanDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.detail_pinjaman));
        // The bold span covers the whole title, from index 0 to its length.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);
        setContentView(R.layout.activity_detail_loan);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        txtPotong = findViewById(R.id.txtPotong);
        trPotong = findViewById(R.id.trPotong);
        txtDateApprove = findViewById(R.id.txtDateApprove);
        item_check = findViewById(R.id.item_check);
        tbCicilan = findViewById(R.id.tbCicilan);
        tbApprover = findViewById(R.id.tbApprover);
        tbApprover2 = findViewById(R.id.tbApprover2);
        tbDetailCair = findViewById(R.id.tbDetailCair);
        txtApprover = findViewById(R.id.txtApprover);
        txtComment = findViewById(R.id.txtComment);
        mTxtNote = findViewById(R.id.mTxtNote);
        txtJumlah = findViewById(R.id.txtJumlah);
        mTxtStart = findViewById(R.id.mTxtStart);
        mIconStatus = findViewById(R.id.mIconStatus);
        mIconStatusCair = findViewById(R.id.mIconStatusCair);
        txtInstallment = findViewById(R.id.txtInstallment);
        txtInstallmentPayOut = findViewById(R.id.txtInstallmentPayOut);
        txtInstallmentAmount = findViewById(R.id.txtInstallmentAmount);
        txtPaid = findViewById(R.id.txtPaid);
        txtBon = findViewById(R.id.txtBon);
        txtNamaPinjaman = findViewById(R.id.txtNamaPinjaman);
        btnApprove = findViewById(R.id.btnApprove);
        btnCair = findViewById(R.id.btnCair);
        btnCekSaldo = findViewById(R.id.btnCekSaldo);
        btnHapus = findViewById(R.id.btnHapus);
        btnReject = findViewById(R.id.btnReject);
        cvPencairan = findViewById(R.id.cvPencairan);
        txtDateApprove2 = findViewById(R.id.txtDateApprove2);
        txtApprover2 = findViewById(R.id.txtApprover2);
        txtComment2 = findViewById(R.id.txtComment2);
        txtDateCair = findViewById(R.id.txtDateCair);
        txtCairer = findViewById(R.id.txtCairer);
        txtCairComment = findViewById(R.id.txtCairComment);
        txtTransfer = findViewById(R.id.txtTransfer);
        scrollView = findViewById(R.id.scrollView);
        imgContact = findViewById(R.id.imgContact);
        txtCompany = findViewById(R.id.txtCompany);
        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtPaymentRemaining = findViewById(R.id.txtPaymentRemaining);
        txtLevel = findViewById(R.id.txtLevel);
        txtCek = findViewById(R.id.txtCek);

        // Every optional part starts hidden; ShowData turns on what the loaded loan needs.
        tbCicilan.setVisibility(View.GONE);
        tbApprover.setVisibility(View.GONE);
        tbApprover2.setVisibility(View.GONE);
        tbDetailCair.setVisibility(View.GONE);
        cvPencairan.setVisibility(View.GONE);
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnCair.setVisibility(View.GONE);
        btnCekSaldo.setVisibility(View.GONE);
        btnHapus.setVisibility(View.GONE);
        txtTransfer.setVisibility(View.GONE);
        trPotong.setVisibility(View.GONE);
        imgContact.setVisibility(View.GONE);
        // The scroll view stays hidden until a load succeeds, so a failed load leaves only the
        // error dialog and an empty screen.
        scrollView.setVisibility(View.GONE);

        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // The progress dialog can't be dismissed by the user; each outcome of DetailLoan
        // (response, failure or exception while building the request) dismisses it.
        loading.setCancelable(false);

        txtCek.setOnClickListener(v -> {
            Intent i = new Intent(DetailLoanActivity.this, DetailLoanPaymentActivity.class);
            // The whole loaded detail goes as JSON; DetailLoanPaymentActivity reads only its
            // instalment list and shows an empty state if the list is missing.
            i.putExtra("detailLoan", new Gson().toJson(loanDetail));
            startActivity(i);
        });
        // Approving needs the deduction start date unless the loan has one; rejecting does not.
        btnApprove.setOnClickListener(v -> showApproval("T"));
        btnReject.setOnClickListener(v -> showApproval("N"));
        btnCair.setOnClickListener(v -> showPencairan());
        btnCekSaldo.setOnClickListener(v -> {
            Intent intent = new Intent(DetailLoanActivity.this, DetailSaldoActivity.class);
            // NEW_TASK is set on this intent only; the other screens started here open in the
            // current task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        // Gson returns null for a missing extra, so without "detail" or without a loan id no load
        // starts from here.
        DataLoan dataLoan = new Gson().fromJson(getIntent().getStringExtra("detail"), DataLoan.class);
        if (dataLoan != null && dataLoan.getLoanID() != null) {
            DetailLoan(dataLoan.getLoanID());
        }
        // getData is null unless the screen was opened through a link; if both the extra and a
        // link are present, both start a load.
        openLink(getIntent().getData());
    }

    /**
     * A shared loan link (UrlShare.urlShareLoan, its id encrypted by AESUtils) opens the loan, as
     * the other requests' links open theirs; without a session the login comes first.
     */
    private void openLink(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            // A URI that doesn't contain the share prefix takes the same path as a bad id: the
            // catch below shows the invalid-link toast and closes the screen.
            if (!uri.toString().contains(UrlShare.urlShareLoan(this))) {
                throw new IllegalArgumentException(uri.toString());
            }
            // The encrypted id can contain '+', which query decoding turns into a space, so spaces
            // are put back before decrypting. A missing id parameter, a failed decrypt or a
            // non-numeric result all throw into the catch.
            long id = Long.parseLong(AESUtils.decrypt(uri.getQueryParameter("id").replace(" ", "+")));
            // An empty stored name counts as no session. The login screen clears the task and this
            // screen finishes, so the link's id is not loaded here.
            if (pref(R.string.pref_nama).isEmpty()) {
                Intent login = new Intent(getApplicationContext(), LoginActivity.class);
                login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(login);
                finish();
                return;
            }
            DetailLoan(id);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the up arrow empties this filter preference; the system back key does not pass
            // through onOptionsItemSelected.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // With no stored language the context is built for "en".
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang.equals("") ? "en" : lang));
    }

    /**
     * Reads a string preference by its resource key and returns "" when it is absent; callers
     * compare the result with "" or "true".
     */
    private String pref(int key) {
        return PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(key), "");
    }

    /**
     * Builds a new OkHttp client and Retrofit service on each call, with the same timeout in
     * seconds for connect, read and write, and requests the loan by its id as a string with the
     * stored token.
     */
    public void DetailLoan(long loanID) {
        loading.show();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface service = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class);
            service.getLoansDetail(pref(R.string.pref_token), String.valueOf(loanID)).enqueue(new Callback<ResponseDetailLoanWithDetail>() {
                @Override
                public void onResponse(Call<ResponseDetailLoanWithDetail> call, Response<ResponseDetailLoanWithDetail> response) {
                    loading.dismiss();
                    // Both an HTTP error and a reply whose errCode is not 0 count as a failed
                    // load, leaving the screen hidden.
                    if (response.isSuccessful() && response.body().getErrCode() == 0) {
                        loanDetail = response.body().getData();
                        // The dialogs find the loan and its employee here.
                        PreferenceManager.getDefaultSharedPreferences(DetailLoanActivity.this).edit()
                                .putString(getResources().getString(R.string.pref_dayoff_idProses), String.valueOf(loanDetail.getResultHeader().getLoanID()))
                                .putString(getResources().getString(R.string.pref_dayoff_idProses_employee), String.valueOf(loanDetail.getResultHeader().getEmployee().getEmployeeID()))
                                .apply();
                        // The screen is shown only after loanDetail and the preferences are set,
                        // so any button that ShowData reveals finds them ready.
                        scrollView.setVisibility(View.VISIBLE);
                        ShowData(loanDetail.getResultHeader());
                    } else {
                        showError();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailLoanWithDetail> call, Throwable t) {
                    loading.dismiss();
                    showError();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            showError();
        }
    }

    /**
     * A failure inside the error dialog itself is swallowed, so reporting a failed load can't
     * throw out of a network callback.
     */
    private void showError() {
        try {
            messageDialog.mShowMessageError(this, getResources().getString(R.string.title_gagal),
                    getResources().getString(R.string.loading_error));
        } catch (Exception e) {
        }
    }

    /** ApproveLoanFragment with the loan's figures; isApprove "T" to approve, "N" to reject. */
    private void showApproval(String isApprove) {
        // Amounts are cut to whole numbers by longValue, e.g. 1500000.0 becomes "1500000", and the
        // instalment count gets an "x" suffix, e.g. 12 becomes "12x".
        ResultHeaderDetailLoanWithDetailData h = loanDetail.getResultHeader();
        Bundle args = new Bundle();
        args.putString("amount", String.valueOf(h.getAmount().longValue()));
        args.putString("installment", h.getInstallment() + "x");
        args.putString("installmentpayout", String.valueOf(h.getInstallmentAmount().longValue()));
        args.putString("ismingguan", h.isIsPbonMingguan() ? "T" : "F");
        // "T" only when the loan already has a deduction start date.
        args.putString("loanStart", h.getLoanStartDate() != null ? "T" : "F");
        args.putString("isApprove", isApprove);
        ApproveLoanFragment fragment = new ApproveLoanFragment();
        fragment.setArguments(args);
        fragment.show(getFragmentManager(), "approve_loan");
    }

    /** CairLoanFragment with the amount and the requester's bank account for a transfer. */
    private void showPencairan() {
        ResultHeaderDetailLoanWithDetailData h = loanDetail.getResultHeader();
        Bundle args = new Bundle();
        // The amount is truncated to a whole number as in showApproval; the bank fields are passed
        // as the server sent them, null included.
        args.putString("amount", String.valueOf(h.getAmount().longValue()));
        args.putString("id", String.valueOf(h.getLoanID()));
        args.putString("email", h.getEmployee().getEmail());
        args.putString("bank", h.getBankName());
        args.putString("norek", h.getBankNumber());
        args.putString("holder", h.getBankAccountName());
        CairLoanFragment fragment = new CairLoanFragment();
        fragment.setArguments(args);
        // Shown through the platform fragment manager, under its own tag.
        fragment.show(getFragmentManager(), "cair_loan");
    }

    private void ShowData(ResultHeaderDetailLoanWithDetailData h) {
        // The pattern groups digits in threes with the default locale's separator and shows no
        // decimals, e.g. 1500000 becomes "1,500,000" in an English locale; fractions are rounded
        // to the nearest whole number.
        DecimalFormat df2 = new DecimalFormat("#,###,###");
        String rp = getResources().getString(R.string.title_rp) + " ";
        txtLevel.setText(h.getEmployeeLevel());
        txtCompany.setText(h.getEmployeeCompanyName());
        // With no organization the whole line stays empty, position included.
        txtOrganisasi.setText(h.getOrganization() == null ? "" : h.getOrganization() + "  |  " + h.getEmployeePosition());
        txtNamaPinjaman.setText(h.getName() != null ? h.getName() : "");
        txtJumlah.setText(h.getAmount() != null ? rp + df2.format(h.getAmount()) : "");
        txtInstallment.setText(h.getInstallment() != null ? h.getInstallment() + "x" : "");
        txtInstallmentPayOut.setText(h.getInstallmentPayOut() != null ? rp + df2.format(h.getInstallmentPayOut()) : "");
        txtInstallmentAmount.setText(h.getInstallmentAmount() != null ? rp + df2.format(h.getInstallmentAmount()) : "");
        if (h.getInstallmentPayOut() != null && h.getAmount() != null) {
            // Remaining is amount minus what has been repaid, e.g. 5000000 - 2000000 shows as the
            // currency prefix and "3,000,000"; if either value is null the field keeps its layout
            // text.
            txtPaymentRemaining.setText(rp + df2.format(h.getAmount() - h.getInstallmentPayOut()));
        }
        txtPaid.setText(getResources().getString(h.isIsPaid() ? R.string.title_lunas : R.string.title_belum_lunas));
        txtPaid.setBackgroundResource(h.isIsPaid() ? R.drawable.rounded_green : R.drawable.rounded_orange);
        txtBon.setText(getResources().getString(h.isIsPbonMingguan() ? R.string.title_ya : R.string.title_tidak));
        item_check.setChecked(h.isIsPbonMingguan());
        mTxtNote.setText(h.getNote() != null ? h.getNote() : "");
        if (h.getDate() != null) {
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(h.getDate()));
        }
        if (h.getLoanStartDate() != null) {
            // The deduction-date row is shown only for a loan that has a start date.
            trPotong.setVisibility(View.VISIBLE);
            txtPotong.setText(DefaultFormatter.changeFormatDateWithOutHour(h.getLoanStartDate()));
        }

        // Two steps, read as DetailLoanKuActivity reads them.
        boolean pending = (h.isIsApproved() == null && h.isIsApproved2() == null)
                || (Boolean.TRUE.equals(h.isIsApproved()) && h.isIsApproved2() == null);
        // Any other combination counts as rejected below, e.g. first step true and second false,
        // or first step false with the second still null.
        boolean approved = Boolean.TRUE.equals(h.isIsApproved()) && Boolean.TRUE.equals(h.isIsApproved2());
        // The first approver's table needs both a decision and an approver object, since the name
        // and the sign-off check both read that object.
        if (h.isIsApproved() != null && h.getApprover() != null) {
            tbApprover.setVisibility(View.VISIBLE);
            txtApprover.setText(h.getApprover().getFirstName() + " " + h.getApprover().getLastName());
            txtComment.setText(h.getComment());
            if (h.getDateApproved() != null) {
                txtDateApprove.setText(DefaultFormatter.changeFormatDate(h.getDateApproved()));
            }
        }
        if (h.isIsApproved2() != null) {
            tbApprover2.setVisibility(View.VISIBLE);
            txtApprover2.setText(h.getApprover2());
            txtComment2.setText(h.getComment2());
            if (h.getDateApproved2() != null) {
                txtDateApprove2.setText(DefaultFormatter.changeFormatDate(h.getDateApproved2()));
            }
        }
        // Set only for a paid-out loan whose latest transfer record has status "FAILED"; it lets
        // the cashier pay out again further down.
        boolean lastTransferFailed = false;
        if (pending) {
            mIconStatus.setBackgroundResource(R.drawable.status_pending);
        } else if (approved) {
            mIconStatus.setBackgroundResource(R.drawable.status_accept);
            // The pay-out card appears for every approved loan; its details and the instalment
            // table only once the loan is paid out.
            cvPencairan.setVisibility(View.VISIBLE);
            if (Boolean.TRUE.equals(h.isIsCair())) {
                tbDetailCair.setVisibility(View.VISIBLE);
                tbCicilan.setVisibility(View.VISIBLE);
                mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
                txtCairComment.setText(h.getMethodCair());
                txtCairer.setText(h.getUserCair());
                if (h.getDateCair() != null) {
                    txtDateCair.setText(DefaultFormatter.changeFormatDate(h.getDateCair()));
                }
                if (h.getXendit() != null && h.getXendit().size() > 0) {
                    // The last entry of the transfer list is taken as the latest; its id is
                    // captured for the click handler.
                    String lastId = h.getXendit().get(h.getXendit().size() - 1).getId();
                    lastTransferFailed = "FAILED".equals(h.getXendit().get(h.getXendit().size() - 1).getStatus());
                    txtTransfer.setVisibility(View.VISIBLE);
                    txtTransfer.setOnClickListener(v -> {
                        // The loan's own payment key is checked at click time; without one only a
                        // warning toast appears.
                        if (h.getKeyXendit() != null) {
                            Intent i = new Intent(DetailLoanActivity.this, TransferDetailActivity.class);
                            i.putExtra("detail", lastId);
                            startActivity(i);
                        } else {
                            MDToast.makeText(DetailLoanActivity.this, getResources().getString(R.string.title_tidak_punya_token_xendit),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    });
                }
            } else {
                mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
            }
        } else {
            mIconStatus.setBackgroundResource(R.drawable.status_reject);
        }

        // Approvers (CanApproveLoan) decide someone else's loan while a step is open, but not the
        // step after the one they signed. The cashier pays out an approved loan once, or again
        // after a failed transfer, and may check the balance when a payment key is stored.
        boolean owner = String.valueOf(h.getEmployee().getEmployeeID()).equals(pref(R.string.pref_employeeid));
        // Example: the first step was approved by user 7 and the second is still open, so pending
        // is true; user 7 sees no buttons, while another user with CanApproveLoan who does not own
        // the loan gets approve and reject.
        boolean signedFirst = h.isIsApproved() != null && h.getApprover() != null
                && pref(R.string.pref_id).equals(h.getApprover().getId());
        if (pref(R.string.pref_CanApproveLoan).equals("true") && !owner && pending && !signedFirst) {
            btnApprove.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.VISIBLE);
        }
        // The cashier's pay-out button needs an approved loan that is either not paid out yet or
        // whose latest transfer failed.
        if (pref(R.string.pref_is_kasir).equals("true") && approved
                && (!Boolean.TRUE.equals(h.isIsCair()) || lastTransferFailed)) {
            btnCair.setVisibility(View.VISIBLE);
            // The balance check is offered only when a payment key is stored on this device.
            if (!pref(R.string.pref_key_xendit).equals("")) {
                btnCekSaldo.setVisibility(View.VISIBLE);
            }
        }

        // Disk and memory caching are both off, so the employee photo is downloaded again on each
        // load.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        if (h.getEmployee() != null) {
            String name = h.getEmployee().getFirstName() + " " + h.getEmployee().getLastName();
            profil_nama.setText(name);
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    h.getEmployeeIsLeader() ? getResources().getDrawable(R.drawable.star_is_leasder) : null, null);
            profil_role.setText(h.getEmployee().getNik() != null ? h.getEmployee().getNik() : "");
            profil_email.setText(h.getEmployee().getEmail() != null ? h.getEmployee().getEmail() : "");
            profil_phone.setText(h.getEmployee().getPhone() != null ? h.getEmployee().getPhone() : "");
            if (h.getEmployeePhotoUrl() != null) {
                Glide.with(this)
                        .load(getResources().getString(R.string.base_url) + h.getEmployeePhotoUrl())
                        .apply(options)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
            } else {
                // Without a photo path a 200 by 200 avatar is drawn by BitmapImage.AvatarImage
                // from the loan id and GeneralUtil.SplitName of the full name.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(h.getLoanID()),
                        GeneralUtil.SplitName(name, 2), 200, 200));
            }
        }
    }
}
