package app.beltetec.hras;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

/**
 * Filter screen of LoanActivity. The loan lists read the same pref_dayoff_* keys and back flag as
 * the claim lists, so the screen is FilterClaimActivity under its own title, offering the
 * companies and organizations whose loans I may approve.
 */
public class FilterLoanActivity extends FilterClaimActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_pinjaman));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
    }

    @Override
    protected String approveRole() {
        return "CanApproveLoan";
    }
}
