package app.beltetec.hras;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

/**
 * Filter of EvaluasiActivity. The list reads the same keys the track record filter writes (company,
 * organization, date range and name under the pref_dayoff_* keys, pref_onbackpress_filter on
 * search), so the screen is that filter under its own title.
 */
public class FilterEvaluasiActivity extends FilterEmployeeTrackRecordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_penilaian));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
    }
}
