/*
 * Tests the launcher activity and the entry gate under Robolectric against the server that
 * ServerRule supplies, checking which activity each start leads to. The route depends on state set
 * before the splash is built: default shared preferences (the onboarding flag, a stored name) and
 * the server's versions record, which newVersion edits. Each test follows the app by taking the
 * intent its activity started through Session.nextStarted. Where a result waits on a server
 * answer, it polls with Session.await or LeaveTest.awaitAnswers. The gate() and button() helpers
 * open the gate as the start does and find the intro's buttons.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start: the launcher's routes (intro, login, entry gate), the version check with
 * its update prompt, the onboarding intro and the entry gate.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each test gets its own server, whose store the tests both change (the versions row) and read
     * (today's date).
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The start's flags live in the default shared preferences; the tests seed and read them by
     * the string-resource keys, so the keys follow the resources.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void onboardingRunsOnceThenLeadsToLogin() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent intro = Session.nextStarted(splash);
        assertEquals(IntroSliderActivity.class.getName(), intro.getComponent().getClassName());

        IntroSliderActivity slides = Robolectric.buildActivity(IntroSliderActivity.class, intro).setup().get();
        // Through the three slides with the right-hand button, as the user does.
        for (int i = 0; i < 3; i++) {
            // Two presses of "Next" and then "Done": i = 0 and 1 give "Next", and i = 2 gives
            // "Done".
            button(slides.getWindow().getDecorView(), i < 2 ? "Next" : "Done").performClick();
            Session.await(() -> true);
        }
        Intent login = Session.nextStarted(slides);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The intro records that it is done as the string "1"; the second splash below relies on
        // this flag to skip the intro.
        assertEquals("1", prefs().getString(string(R.string.pref_onboarding_done), ""));
        assertTrue(slides.isFinishing());

        // Next start: no intro, and no session yet.
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With the flag set but no stored session, the start goes straight to login.
        assertEquals(LoginActivity.class.getName(), Session.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aStoredSessionGoesThroughTheEntryGate() {
        // A finished onboarding plus a stored pref_nama is what this test sets up as a stored
        // session, and it leads to the gate.
        prefs().edit().putString(string(R.string.pref_onboarding_done), "1")
                .putString(string(R.string.pref_nama), "Budi Santoso").apply();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent gate = Session.nextStarted(splash);
        assertEquals(AuthenticationActivity.class.getName(), gate.getComponent().getClassName());
        // A default of -1 makes a missing extra fail; 0 is the same type that gate() sends.
        assertEquals(0, gate.getIntExtra(AuthenticationActivity.AUTH_TYPE, -1));
    }

    @Test
    public void aForcedUpdateHoldsTheStartOnItsPrompt() {
        // A versionCode one above the build's makes the server's version newer than the app's, and
        // "force" asks for the single-button prompt.
        newVersion("force");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The prompt appears only after the server answers, so the test waits for the "update_app"
        // fragment tag rather than looking right after setup.
        Session.await(() -> splash.getFragmentManager().findFragmentByTag("update_app") != null);
        View prompt = ((DialogFragment) splash.getFragmentManager().findFragmentByTag("update_app")).getView();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.layoutSingleButton).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.layoutTwoButton).getVisibility());
        // The message carries the versionName that newVersion wrote.
        assertTrue(((TextView) prompt.findViewById(R.id.messageDialog)).getText().toString().contains("3.6.0"));

        prompt.findViewById(R.id.btnOkDialog).performClick();
        // OK opens the store listing for the package through a market URI; the null that follows
        // shows the start does not go on to intro or login.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=app.beltetec.hras", store.getDataString());
        // Nothing else starts: the prompt stays.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(splash.getFragmentManager().findFragmentByTag("update_app"));
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceADay() {
        newVersion("optional");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Session.await(() -> splash.getFragmentManager().findFragmentByTag("update_app") != null);
        View prompt = ((DialogFragment) splash.getFragmentManager().findFragmentByTag("update_app")).getView();
        // An optional update shows the two-button layout, and nothing is started while it is open.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.layoutTwoButton).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Later: the start goes on.
        prompt.findViewById(R.id.btnYesDialog).performClick();
        assertEquals(IntroSliderActivity.class.getName(), Session.nextStarted(splash).getComponent().getClassName());
        // The date compared is the store's today, not the local clock, and it is what the splash
        // saved as the day it last asked.
        String today = server.server().store().today().toString();
        assertEquals(today, prefs().getString(string(R.string.pref_count_date_application), ""));

        // Answered today: the next start does not ask again.
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With today's date stored, the next start skips the prompt; onboarding is still not done,
        // so it goes to the intro.
        assertEquals(IntroSliderActivity.class.getName(), Session.nextStarted(again).getComponent().getClassName());
        assertNull(again.getFragmentManager().findFragmentByTag("update_app"));
    }

    /** The screen turns while the optional prompt is shown: the start waits for the prompt brought back to close. */
    @Test
    public void aTurnWhileTheOptionalPromptIsShownWaitsForItsClosing() {
        newVersion("optional");
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Session.await(() -> splash.get().getFragmentManager().findFragmentByTag("update_app") != null);
        // The activity is rebuilt while the prompt is up; once pending answers are in, the rebuilt
        // splash must still have started nothing.
        splash.recreate();
        LeaveTest.awaitAnswers();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        ((DialogFragment) splash.get().getFragmentManager().findFragmentByTag("update_app")).getView()
                .findViewById(R.id.btnYesDialog).performClick();
        // Closing the restored prompt is what lets the start go on to the intro.
        assertEquals(IntroSliderActivity.class.getName(), Session.nextStarted(splash.get()).getComponent().getClassName());
    }

    /** The screen turns while the version is asked: the next screen opens once. */
    @Test
    public void aTurnWhileTheVersionIsAskedOpensTheNextScreenOnce() {
        ActivityController<SplashScreenActivity> splash;
        // The test holds the store's monitor while the splash is both built and turned, so the
        // turn falls inside that window.
        synchronized (server.server().store()) {
            splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
            splash.recreate();
        }
        assertEquals(IntroSliderActivity.class.getName(), Session.nextStarted(splash.get()).getComponent().getClassName());
        LeaveTest.awaitAnswers();
        // After the single intro intent, and once the answers are in, no second intent appears.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void theEntryGateOpensHomeWithTheRightPassword() {
        // Sets up a stored session for this account; the gate is then checked against the same
        // password.
        Session.login("manager@example.com", "manager123");
        AuthenticationActivity gate = gate();
        ((EditText) gate.findViewById(R.id.mEdtPassword)).setText("manager123");
        gate.findViewById(R.id.mButtonLogin).performClick();
        Intent home = Session.nextStarted(gate);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home must clear the task, checked by its flag bit.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theEntryGateRefusesAWrongOrEmptyPassword() {
        Session.login("manager@example.com", "manager123");
        AuthenticationActivity gate = gate();
        TextInputLayout wrapper = gate.findViewById(R.id.passwordWrapper);

        // An empty field gets its error at once, with no server round trip; the wrong password
        // below needs the server, hence the await.
        gate.findViewById(R.id.mButtonLogin).performClick();
        assertEquals(gate.getString(R.string.login_password_blank), String.valueOf(wrapper.getError()));

        ((EditText) gate.findViewById(R.id.mEdtPassword)).setText("wrong-password");
        gate.findViewById(R.id.mButtonLogin).performClick();
        Session.await(() -> wrapper.getError() != null
                && wrapper.getError().toString().equals(gate.getString(R.string.error_pass_salah)));
        assertNull(shadowOf(gate).getNextStartedActivity());
        // A refused password leaves the gate open and starts nothing.
        assertTrue(!gate.isFinishing());
    }

    /** The gate as the start opens it for a stored session. */
    private AuthenticationActivity gate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class);
        intent.putExtra(AuthenticationActivity.AUTH_TYPE, 0);
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    /**
     * Changes row 1 of the versions table; for example, a build with versionCode 35 gets 36
     * advertised as 3.6.0.
     */
    private void newVersion(String action) {
        JsonObject changes = new JsonObject();
        changes.addProperty("versionCode", BuildConfig.VERSION_CODE + 1);
        changes.addProperty("versionName", "3.6.0");
        changes.addProperty("action", action);
        server.server().store().update("versions", 1, changes);
    }

    /**
     * Depth-first search for the first Button whose content description equals the word;
     * String.valueOf turns a missing description into "null", so such a view never matches. Unlike
     * find in StartApp, it does not skip hidden views.
     */
    private static View button(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription())) && view instanceof Button) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = button(group.getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no Button in the subtree matches.
        return null;
    }
}
