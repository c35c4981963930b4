/*
 * Shows the approval screen as a swipeable set of tabs, one page per entry in the approval menu
 * list, under a styled action bar with a bold title and a back arrow. The UI language is chosen in
 * attachBaseContext from a stored preference and refreshed again in onCreate and onResume.
 * Fragments can register one refresh callback of each listener type through the overloaded
 * setters, and the activity keeps them for other code to fetch with the getters.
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
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.MenuApproval;
import app.beltetec.hras.util.MenuApprovalList;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ResponderActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {


    /**
     * Each field holds a single listener, so a later registration replaces the earlier one, and
     * the getters return null until a fragment registers.
     */
    private  FragmentRefreshListener1 fragmentRefreshListener1;
    private  FragmentRefreshListener2 fragmentRefreshListener2;


    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private boolean mIsAvatarShown = true;

    private int mMaxScrollSize;
    private ImageView mProfileImage;

    private String shareValue;
    private Intent shareIntent;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded on the parameter type, so the compiler picks which slot to fill from the
     * listener's declared interface type.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    // define daftar menu
    ArrayList<MenuApproval> menu;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);

        setContentView(R.layout.activity_detail_employe);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_approval));
        // The bold span runs from 0 to the full length, so the whole title is bold; the string is
        // read after the language refresh above.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeButtonEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
        }


        final TabLayout tabLayout = findViewById(R.id.materialup_tabs);
        final ViewPager viewPager = findViewById(R.id.materialup_viewpager);
        final AppBarLayout appbar = findViewById(R.id.materialup_appbar);
        mProfileImage = findViewById(R.id.profile_image);

        menu = MenuApprovalList.getMenu(this);
        // Setting the offscreen limit to the number of menu entries keeps every page alive once
        // created; with 4 entries, any page is within 4 of every other, so swiping never destroys
        // a tab's views.
        viewPager.setOffscreenPageLimit( menu.size());
        appbar.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbar.getTotalScrollRange();
        // The adapter loads its own copy of the menu list from the context instead of reusing the
        // field filled above.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // The tab strip takes its labels from the adapter's getPageTitle, so tab names match the
        // menu entry names.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Convenience launcher that needs only a Context, with no extras passed to the activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ResponderActivity.class);

        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The up arrow ends this activity and returns to whatever screen started it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public interface FragmentRefreshListener1{
        void onRefresh();
    }
    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    public void onUserSelectValue(String user) {
    }

    /**
     * Static nested class, so it keeps no hidden reference to the activity beyond the context
     * passed in.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        private  Context context;
        private  ArrayList<MenuApproval> menu;   // kita juga deklarasikan/buat sebuah recordset yang nantinya akan di looping/dihitung
        private DataEmployee data;
        // insiasi nilai komponen
        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            menu = MenuApprovalList.getMenu(context);
        }

        private final static int TAB_COUNT = 7;

        @Override
        public int getCount() {
            return menu.size();
        }

        @Override
        public Fragment getItem(int position) {



            // FragmentPagerAdapter calls this only when it has no fragment yet for a position, and
            // the fragment comes straight from the menu entry.
            return menu.get(position).getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position indexes the same list as getItem, keeping each title paired with its page.
            return menu.get(position).getName();
        }


    }
    @Override
    public void onResume() {
        // The language is refreshed before super.onResume, so a preference change made on another
        // screen is picked up on return.
        MyContextWrapper.refreshBahasa(this);
        super.onResume();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the saved language code is read from the raw
        // base context.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // A missing or empty preference falls back to English.
        if(bahasa.equals("") || bahasa.equals(null)){
            bahasa = "en";
        }
        // The wrapped context becomes this activity's base, so resources resolve in the chosen
        // language from the start.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase,  bahasa));
    }
}
