package app.beltetec.hras;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What the user does on the phone, for the tests: grants what the app asks, logs in through the
 * login screen, and waits for the server's answers (Retrofit answers on its own thread and posts
 * to the main looper, which a test has to run).
 */
public final class Session {

    private Session() {
    }

    /**
     * The runtime permissions the app asks for, granted as the user would, with those a phone
     * grants at install (the login screen checks INTERNET and ACCESS_NETWORK_STATE too). Also
     * gives the phone its ANDROID_ID, which the login sends as the device id: every phone has one,
     * Robolectric's none.
     */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.USE_FINGERPRINT,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        if (Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
        }
    }

    /**
     * Logs in on LoginActivity as the user does, and returns the intent it starts (HomeActivity
     * once the server accepts); the app has then stored the session as it always does.
     */
    public static Intent login(String email, String password) {
        grantPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a session already stored the screen has gone on to home by itself; what counts is
        // what this login starts.
        shadowOf(login).clearNextStartedActivities();
        ((EditText) login.findViewById(R.id.mEdtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.mEdtPassword)).setText(password);
        login.findViewById(R.id.mButtonLogin).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds (a loaded CI
     * machine may take seconds for an answer).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Pulls the list down: runs the refresh listener the screen gave its SwipeRefreshLayout. */
    public static void pullToRefresh(View swipe) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
