/*
 * Hosts a profile-edit screen with three swipeable tabs, each page supplied by
 * UpdateProfilPagerAdapter inside a ViewPager2 and labelled through TabLayoutMediator from
 * TAB_TITLES. Three separate refresh-listener interfaces, each with a getter and setter, let other
 * code register a callback and later fetch it. Nothing in this class calls onRefresh itself.
 */
package app.beltetec.hras;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.beltetec.hras.adapter.UpdateProfilPagerAdapter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class UpdateProfileActivity extends AppCompatActivity {

    /**
     * Tab labels indexed by page position; the mediator reads TAB_TITLES[position], so the adapter
     * must not supply more than three pages.
     */
    private final int[] TAB_TITLES = new int[]{R.string.basic_info, R.string.detail_info,R.string.other};


    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    /**
     * Each listener stays null until its setter is called, so callers of the getters must check
     * for null before calling onRefresh.
     */
    private UpdateProfileActivity.FragmentRefreshListener1 fragmentRefreshListener1;
    private UpdateProfileActivity.FragmentRefreshListener2 fragmentRefreshListener2;
    private UpdateProfileActivity.FragmentRefreshListener3 fragmentRefreshListener3;

    public UpdateProfileActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * The setter for the first listener has no numeric suffix, unlike the other two.
     */
    public void setFragmentRefreshListener(UpdateProfileActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    public UpdateProfileActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener2(UpdateProfileActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener3{
        void onRefresh();
    }

    public UpdateProfileActivity.FragmentRefreshListener3 getFragmentRefreshListener3() {
        return fragmentRefreshListener3;
    }

    public void setFragmentRefreshListener3(UpdateProfileActivity.FragmentRefreshListener3 fragmentRefreshListener3) {
        this.fragmentRefreshListener3 = fragmentRefreshListener3;
    }

@Override
protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_profile);
        MyContextWrapper.refreshBahasa(this);
        // toolbar



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Zero elevation removes the action bar's shadow above the tab strip.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder SB = new SpannableStringBuilder(getResources().getString(R.string.title_pengajuan_edit_profile));
        SB.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD), // span to add
                0,                                 // start
                SB.length(),                       // end
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE // span grows with text inserted at its end
        );

        getSupportActionBar().setTitle(SB);


        if (getSupportActionBar() != null){

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        final UpdateProfilPagerAdapter adapter = new UpdateProfilPagerAdapter(this);
        ViewPager2 viewPager = findViewById(R.id.materialup_viewpager);
        viewPager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.materialup_tabs);



        // Links the tab strip to the pager, so swiping and tapping a tab keep each other in step;
        // attach() must run after the adapter is set.
        new TabLayoutMediator(tabs, viewPager,((tab, position) -> tab.setText(getResources().getString(TAB_TITLES[position])))).attach();
        // With three pages, a limit of 3 keeps every tab's page alive while another is shown, so
        // input on one tab survives swiping to the others.
        viewPager.setOffscreenPageLimit(3);

}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow simply finishes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
