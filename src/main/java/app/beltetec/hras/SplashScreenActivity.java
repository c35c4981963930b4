package app.beltetec.hras;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.UpdateAppFragment;
import app.beltetec.hras.model.DataVersion;
import app.beltetec.hras.model.FetchVersion;
import app.beltetec.hras.util.MyContextWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher. It first asks the server for the newest version: a newer one marked "force"
 * keeps the user on the update prompt; an optional one is offered once a day, and the start goes
 * on when the prompt is closed. Then the intro on the first run, the login without a session, and
 * with one the entry gate (AuthenticationActivity, type 0), which opens home.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /** The same tag keeps a second prompt from stacking on the first. */
    private static final String TAG_UPDATE = "update_app";

    private boolean routed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored theme (light, dark or the system's) applies from the first screen on.
        PilihTemaActivity.applyTema(this);
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_splash_screen);
        ((TextView) findViewById(R.id.txtVersion)).setText(
                getResources().getString(R.string.title_versi) + " " + BuildConfig.VERSION_NAME);
        checkVersion();
    }

    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
        String value = sharedPreferences.getString(base.getResources().getString(R.string.pref_bahasa), "");
        value = value.equals("") ? "en" : value;
        super.attachBaseContext(MyContextWrapper.changeLang(base, value));
    }

    /**
     * No answer, or an answer the app can't read, lets the user in: an outage of the version
     * service must not lock the app.
     */
    private void checkVersion() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface mApiInterface = adapter.create(RegisterAPIInterface.class);

            Map<String, String> options = new HashMap<>();
            mApiInterface.getVersion(token, options).enqueue(new Callback<FetchVersion>() {
                @Override
                public void onResponse(Call<FetchVersion> call, Response<FetchVersion> response) {
                    // A screen turned while the request was on its way is destroyed; the new one
                    // asks again.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    DataVersion version = null;
                    if (response.isSuccessful() && response.body() != null && response.body().getErrCode() == 0) {
                        version = response.body().getData();
                    }
                    if (version == null || version.getVersionCode() <= BuildConfig.VERSION_CODE) {
                        route();
                        return;
                    }
                    if ("force".equals(version.getAction())) {
                        showUpdate(version);
                        return;
                    }
                    // UpdateAppFragment stores the day of the answer (now or later) under
                    // pref_count_date_application: one offer a day is enough.
                    String answered = PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this)
                            .getString(getResources().getString(R.string.pref_count_date_application), "");
                    if (answered.equals(version.getDateNow()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // Below Android 8 the closing of the prompt can't be heard, so it isn't offered.
                        route();
                        return;
                    }
                    getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                            // A prompt destroyed with its screen (a turn) was not closed: the new
                            // screen asks again and listens to the prompt brought back.
                            if (f instanceof UpdateAppFragment && !isDestroyed()) {
                                route();
                            }
                        }
                    }, false);
                    showUpdate(version);
                }

                @Override
                public void onFailure(Call<FetchVersion> call, Throwable t) {
                    if (!isFinishing() && !isDestroyed()) {
                        route();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            route();
        }
    }

    private void showUpdate(DataVersion version) {
        if (getFragmentManager().findFragmentByTag(TAG_UPDATE) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("action", version.getAction());
        args.putString("version", version.getVersionName());
        args.putString("datenow", version.getDateNow());
        UpdateAppFragment fragment = new UpdateAppFragment();
        fragment.setArguments(args);
        fragment.show(getFragmentManager(), TAG_UPDATE);
    }

    /**
     * Onboarding first (IntroSliderActivity stores "1" when done), then the session: a stored
     * name is what LoginActivity.onStart also takes for one.
     */
    private void route() {
        if (routed) {
            return;
        }
        routed = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intent intent;
        if (!preferences.getString(getResources().getString(R.string.pref_onboarding_done), "").equals("1")) {
            intent = new Intent(this, IntroSliderActivity.class);
        } else if (preferences.getString(getResources().getString(R.string.pref_nama), "").isEmpty()) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, AuthenticationActivity.class);
            intent.putExtra(AuthenticationActivity.AUTH_TYPE, 0);
        }
        startActivity(intent);
        finish();
    }
}
