/*
 * Shows a three-page onboarding slider and, once the user leaves it, records that onboarding is
 * done and opens the login screen. onCreate builds the slides and configures the slider's look and
 * navigation. The skip and done handlers share the same exit path: each writes "1" under the
 * onboarding-done preference key, starts LoginActivity in a new task and finishes this screen.
 */
package app.beltetec.hras;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

public class IntroSliderActivity extends AppIntro2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default slides: title, description, image and colors.
        addSlide(AppIntroFragment.newInstance("Easy, Faster, Accurate",
                "Atur manajemen karyawan dengan\nmudah, cepat, dan akurat!",R.drawable.onboarding_1, ContextCompat.getColor(getApplicationContext(), R.color.colorWhiteAlways),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.color_header_birthday)));

        addSlide(AppIntroFragment.newInstance("Customized Payroll",
                "Penggajian otomatis by sistem\nbisa mengurangi human error",R.drawable.onboarding_2, ContextCompat.getColor(getApplicationContext(), R.color.colorWhiteAlways),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.color_header_birthday)));

        addSlide(AppIntroFragment.newInstance("Flexible Work Pattern",
                "Jadwal kerja super fleksibel\nBisa diatur secara realtime",R.drawable.onboarding_3, ContextCompat.getColor(getApplicationContext(), R.color.colorWhiteAlways),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.color_header_birthday)));
        // Pager setup: zoom transition between pages, scrolling slowed by a factor of 2,
        // background colors fading from slide to slide, and a dot indicator with the primary color
        // for the current page and gray for the others.
        setTransformer(AppIntroPageTransformerType.Zoom.INSTANCE);
        showStatusBar(true);
        setScrollDurationFactor(2);
        setColorTransitionsEnabled(true);
        // The system back button is locked, wizard mode is on and the skip button is disabled, so
        // the user moves through the slides with the on-screen buttons.
        setSystemBackButtonLocked(true);
        setWizardMode(true);
        setSkipButtonEnabled(false);
        setImmersiveMode();
        setIndicatorEnabled(true);
        setIndicatorColor(getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.dot_gray));
        setButtonsEnabled(true);
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        // The flag is written with apply(), which saves asynchronously, and this happens before
        // LoginActivity is started.
        super.onSkipPressed(currentFragment);
        // Decide what to do when the user clicks on "Skip"
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_onboarding_done), "1")
                .apply();

        Intent intent = new Intent(IntroSliderActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish() removes the intro from the back stack, so Back from the login screen does not
        // return to the slides.
        finish();
    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        // Same exit path as onSkipPressed: store the onboarding-done flag, start LoginActivity and
        // close this screen.
        super.onDonePressed(currentFragment);
        // Decide what to do when the user clicks on "Done"
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_onboarding_done), "1")
                .apply();


        Intent intent = new Intent(IntroSliderActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
