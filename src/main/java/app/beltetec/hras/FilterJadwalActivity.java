package app.beltetec.hras;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

/**
 * Filter of JadwalKerjaActivity: the company and organization whose schedule is shown (the list
 * waits for an organization), with the date range and name the chips show. These are the keys
 * the track record filter writes, so the screen is that filter under its own title.
 */
public class FilterJadwalActivity extends FilterEmployeeTrackRecordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_jadwal_kerja));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
    }
}
