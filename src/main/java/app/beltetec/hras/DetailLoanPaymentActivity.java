/*
 * Lists a loan's instalments from data already in the intent, with no network call. onCreate
 * decodes the DetailLoanWithDetailData JSON, falls back to an empty list when the extra, the loan
 * or its instalment list is missing, and hands that list to InstallmentAdapter, which binds one
 * item_detail_loan row per instalment. The detail area or the no-data area is shown depending on
 * whether the list is empty.
 */
package app.beltetec.hras;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.model.DetailLoanWithDetailData;
import app.beltetec.hras.model.ResultDetailDetailLoanWithDetailData;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The instalments of a loan, from the detail DetailLoanKuActivity already loaded and passes as
 * JSON under "detailLoan": each with its due date, amount, whether it is paid and how, and what
 * the loan has repaid and still owes after it.
 */
public class DetailLoanPaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_pembayaran_pinjaman));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_payment_loan_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null for a missing extra; the next line then treats it like a loan without
        // instalments.
        DetailLoanWithDetailData loan = new Gson().fromJson(getIntent().getStringExtra("detailLoan"), DetailLoanWithDetailData.class);
        // The fallback list keeps the adapter and the isEmpty checks below free of null.
        List<ResultDetailDetailLoanWithDetailData> installments = loan != null && loan.getResultDetail() != null
                ? loan.getResultDetail() : new ArrayList<>();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new InstallmentAdapter(installments));
        // A loan not paid out yet has no instalments.
        findViewById(R.id.rlDetail).setVisibility(installments.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.rlNoData).setVisibility(installments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // With no stored language the context is built for "en".
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang.equals("") ? "en" : lang));
    }

    /** item_detail_loan rows. */
    private class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.Holder> {
        private final List<ResultDetailDetailLoanWithDetailData> items;
        /**
         * Groups digits in threes with the default locale's separator and drops decimals, e.g.
         * 750000 becomes "750,000" in an English locale.
         */
        private final DecimalFormat formatter = new DecimalFormat("#,###,###");

        InstallmentAdapter(List<ResultDetailDetailLoanWithDetailData> items) {
            this.items = items;
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView txtTanggal, txtCicilan, txtTerbayar, txtSisa, txtMetod, txtNote, labelCorner;

            Holder(View view) {
                super(view);
                txtTanggal = view.findViewById(R.id.txtTanggal);
                txtCicilan = view.findViewById(R.id.txtCicilan);
                txtTerbayar = view.findViewById(R.id.txtTerbayar);
                txtSisa = view.findViewById(R.id.txtSisa);
                txtMetod = view.findViewById(R.id.txtMetod);
                txtNote = view.findViewById(R.id.txtNote);
                labelCorner = view.findViewById(R.id.labelCorner);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_loan, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ResultDetailDetailLoanWithDetailData item = items.get(position);
            String rp = getResources().getString(R.string.title_rp) + " ";
            if (item.getDate() != null) {
                holder.txtTanggal.setText(DefaultFormatter.changeFormatDateWithOutHour(item.getDate()));
            } else {
                // Rows are recycled, so a missing date is cleared rather than left from an earlier
                // row.
                holder.txtTanggal.setText("");
            }
            // The total in "instalment n of m" is the number of rows in the list, e.g. the item
            // numbered 3 in a 12-row list gives 3 and 12; it is followed by that instalment's
            // amount.
            holder.txtCicilan.setText(getResources().getString(R.string.title_cicilan_ke, item.getInstallmentNumber(), items.size())
                    + "  " + rp + formatter.format(item.getAmount()));
            // Shows the loan's repaid total as it stood at this instalment, and the next line what
            // it still owed.
            holder.txtTerbayar.setText(rp + formatter.format(item.getInstallmentPayOut()));
            holder.txtSisa.setText(rp + formatter.format(item.getRemaining()));
            // A dash stands in when no payment method is recorded.
            holder.txtMetod.setText(item.getMethod() != null ? item.getMethod() : "-");
            holder.txtNote.setText(item.getNote() != null ? item.getNote() : "");
            holder.labelCorner.setText(getResources().getString(item.isIsPaid() ? R.string.title_lunas : R.string.title_belum_lunas));
            // Paid instalments get the green label, unpaid ones the orange label.
            holder.labelCorner.setBackgroundResource(item.isIsPaid() ? R.drawable.rounded_green : R.drawable.rounded_orange);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
