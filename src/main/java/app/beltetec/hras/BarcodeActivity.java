/*
 * Hosts a two-page tab screen built by the nested TabsAdapter: page 0 is ScanBarcodeFragment and
 * page 1 is MyBarcodeFragment. The share menu item starts hidden when the menu is created, and the
 * tab listener shows it only while page 1 is selected. Tapping it runs handleShare, which renders
 * a vCard QR code and merges it with a logo. getLocalBitmapUri then writes the result as a JPEG,
 * and its FileProvider URI goes to a send chooser. attachBaseContext applies the saved language
 * before onCreate, and onUserSelectValue forwards to whichever of the two refresh listeners has
 * been registered.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.MyBarcodeFragment;
import app.beltetec.hras.fragment.ScanBarcodeFragment;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Vcard;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;

public class BarcodeActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Set through setFragmentRefreshListener and read by onUserSelectValue; stays null until a
     * listener registers.
     */
    private AktivitasActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    public AktivitasActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    /**
     * The two overloads differ only in listener type, so the argument's static type decides which
     * field is assigned.
     */
    public void setFragmentRefreshListener(AktivitasActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public AktivitasActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    public void setFragmentRefreshListener(AktivitasActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    private AktivitasActivity.FragmentRefreshListener2 fragmentRefreshListener2;
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private boolean mIsAvatarShown = true;

    /**
     * Null until onCreateOptionsMenu runs; the tab listener depends on a caught exception to cope
     * with that window.
     */
    MenuItem MenuShare;
    private ImageView mProfileImage;
    private int mMaxScrollSize;
    private Intent shareIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_barcode);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.colorAppBar)));


        String title = getResources().getString(R.string.title_qrcode);
        SpannableStringBuilder SS = new SpannableStringBuilder(title);
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(SS);


        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        TabLayout tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.materialup_appbar);
        mProfileImage = (ImageView) findViewById(R.id.profile_image);
        appbar.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbar.getTotalScrollRange();
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The start page comes from a stored string preference that must parse as an integer; the
        // empty default or any non-numeric value makes parseInt throw NumberFormatException,
        // failing onCreate. It is set before the tab listener exists, so it does not toggle the
        // share item.
        viewPager.setCurrentItem(Integer.parseInt(defaultSharedPreferences.getString(getResources()
                .getString(R.string.pref_aktivitas_maps), "")));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Page 0 is the scanner, so sharing is hidden there and shown on any other
                    // page; the catch absorbs MenuShare still being null if a tab is selected
                    // before the menu is created.
                    if (tab.getPosition() == 0) {
                        MenuShare.setVisible(false);
                    } else
                        MenuShare.setVisible(true);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Launches this screen with an explicit intent and no extras from the caller's context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BarcodeActivity.class));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);
        try {
            // Keep a reference so the tab listener can toggle the item later; it starts hidden to
            // match the scan page.
            MenuShare = menu.findItem(R.id.action_sharing);
            MenuShare.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow configured in onCreate simply closes this screen.
            case android.R.id.home: {
                this.finish();
                return true;
            }
            case R.id.action_sharing: {
                handleShare();
                return true;

            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    private void handleShare() {

        try {

            // The QR payload is the vCard text built from this context, rendered at 1000 by 1000
            // pixels.
            Bitmap myBitmap = QRCode.from(Vcard.vCardProperties(BarcodeActivity.this)).to(ImageType.GIF).withSize(1000, 1000).bitmap();

            Bitmap bm = BitmapImage.mergeBitmaps(BitmapFactory.decodeResource(getResources(),
                    R.drawable.logo_for_barcode), myBitmap);
            // Can be null if writing the file failed; the null is placed in the intent as is.
            Uri imageUri = getLocalBitmapUri(bm);

            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The MIME type matches the JPEG encoding used in getLocalBitmapUri.
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, "Kirim ke"));

        } catch (Exception e) {
            // Any failure in generating, writing or launching the chooser is shown with the raw
            // exception text.
            Snackbar.make(this.getWindow().getDecorView(), e.toString(), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the bitmap as a timestamped JPEG at quality 90 in the app's external pictures folder
     * and turns it into a content URI. The authority is the package name, a dot, then the package
     * name again, so package a.b gives a.b.a.b. It must equal an authority a FileProvider
     * declares, or getUriForFile throws IllegalArgumentException, which passes up to handleShare's
     * catch. Returns null after an IOException.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        String packageName = "." + getPackageName();
        Uri bmpUri = null;
        try {
            // Write into the app's package-specific pictures directory on external storage.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpeg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + packageName, file);
        } catch (IOException e) {
            Log.e("ErrorShare", "getLocalBitmapUri: " + e.toString());
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * The name argument is not used; each registered refresh listener is told to refresh, the
     * first before the second.
     */
    public void onUserSelectValue(String name) {
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }


    /**
     * Supplies exactly two pages; FragmentPagerAdapter calls getItem only when it holds no
     * fragment yet for a position, so each call builds a new instance.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ScanBarcodeFragment.newInstance();
                case 1:
                    return MyBarcodeFragment.newInstance();
            }
            // Positions other than 0 and 1 fall back to the scanner page, though getCount never
            // exposes them.
            return ScanBarcodeFragment.newInstance();
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any other position yields an empty title.
            String title = "";
            if (position == 0) title = context.getString(R.string.title_scan_code);
            if (position == 1) title = context.getString(R.string.title_my_code);
            return title;
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the locale chosen here governs resource lookups for the whole
        // activity; an empty stored language falls back to English.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        if (bahasa.equals("") || bahasa.equals(null)) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));

    }
}
