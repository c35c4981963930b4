package app.beltetec.hras;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

/**
 * Filter of OrganizationRoleActivity. The list reads the web rule filter's keys (company and
 * organization under the pref_dayoff_search_*_rule keys, the name under pref_dayoff_search,
 * pref_onbackpress_filter on search), so the screen is that filter under its own title.
 */
public class FilterOrganizationRuleActivity extends FilterWebRuleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_organization_rule));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
    }
}
