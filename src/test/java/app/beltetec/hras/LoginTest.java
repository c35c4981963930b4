/*
 * Drives the login screen and the screens it leads to under Robolectric, with requests answered by
 * the server that ServerRule holds. Each test builds LoginActivity through login(), which grants
 * permissions first. It then clicks views and uses Session.await to wait for answers that arrive
 * asynchronously. The results are checked in three places: the default shared preferences, the
 * intents Robolectric records instead of launching, and the server store's "sessions" and
 * "passwordResets" collections. Reading the store directly lets a test show that a refused request
 * left no record behind.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen: terms of use, logging in, customer service and the
 * forgotten password, with the refusals the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The rule supplies the server whose store the assertions read through
     * server.server().store().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * These are the default preferences of the test application, the same ones the app writes its
     * token and consent flag to, so reads here see the app's stored state.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Preference keys are string resources, so they are resolved here instead of being written as
     * literals.
     */
    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Permissions are granted before the activity is built, and setup() takes it through create,
     * start and resume, so the screen opens in its normal resumed state.
     */
    private LoginActivity login() {
        Session.grantPermissions();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void termsOfUseAreAskedUntilAccepted() {
        LoginActivity login = login();
        // No consent flag is stored yet, so opening the screen shows the terms sheet as the most
        // recent dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // The link opens the full terms.
        sheet.findViewById(R.id.llLinkTermOfUse).performClick();
        // Robolectric records the started intent without launching it, so the sheet stays
        // available for the checks that follow.
        assertEquals(TermOfUseActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Accept without the tick: the sheet stays.
        sheet.findViewById(R.id.btnAcceptTermOfUse).performClick();
        assertTrue(sheet.isShowing());
        // With a false default, a flag that is absent and one that is explicitly false both fail
        // this check.
        assertFalse(prefs().getBoolean(string(R.string.pref_agree_term_of_use), false));

        ((CheckBox) sheet.findViewById(R.id.cbTermOfUse)).setChecked(true);
        sheet.findViewById(R.id.btnAcceptTermOfUse).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(prefs().getBoolean(string(R.string.pref_agree_term_of_use), false));

        // Clearing Robolectric's dialog record means a null result after the second login() shows
        // that the stored flag stopped the sheet, rather than finding the earlier one again.
        ShadowDialog.reset();
        login();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginStoresTheSessionAndOpensHome() {
        // Session.login signs in directly, without the screen, and returns the intent it would
        // start.
        Intent home = Session.login("manager@example.com", "manager123");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested with a bit mask, because other flags may be set alongside CLEAR_TASK.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        String token = prefs().getString(string(R.string.pref_token), "");
        // The token is stored with its "Bearer " prefix; substring(7) strips those seven
        // characters to get the raw value the server keeps in "sessions".
        assertTrue(token.startsWith("Bearer "));
        JsonObject session = server.server().store().findBy("sessions", "token", token.substring(7));
        assertNotNull(session);
        assertEquals(2, session.get("employeeID").getAsInt());
        assertEquals("Budi Santoso", prefs().getString(string(R.string.pref_nama), ""));
        // The role flags are stored as the strings "true" and "false", so they are read with
        // getString and compared as text.
        assertEquals("true", prefs().getString(string(R.string.pref_is_manager), ""));
        assertEquals("true", prefs().getString(string(R.string.pref_CanApproveDayOff), ""));

        // A staff login: no approvals, the employee menu.
        Session.login("staff1@example.com", "staff123");
        assertEquals("false", prefs().getString(string(R.string.pref_is_manager), ""));
        assertEquals("false", prefs().getString(string(R.string.pref_CanApproveDayOff), ""));
        // The default is true, so this check fails if the staff login never wrote the key.
        assertFalse(prefs().getBoolean(string(R.string.pref_menu_approval), true));
    }

    @Test
    public void aWrongPasswordShowsTheAppsMessageAndStays() {
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.mEdtEmail)).setText("manager@example.com");
        ((EditText) login.findViewById(R.id.mEdtPassword)).setText("manager124");
        login.findViewById(R.id.mButtonLogin).performClick();
        // The expected toast is the app's own string resource, and await polls until it becomes
        // the latest toast.
        Session.await(() -> login.getString(R.string.title_emailpass_salah).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs().getString(string(R.string.pref_token), ""));
        // A refused login leaves no session record, no stored token and no started screen.
        assertTrue(server.server().store().all("sessions").isEmpty());
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = login();
        TextInputLayout email = login.findViewById(R.id.emailWrapper);
        TextInputLayout password = login.findViewById(R.id.passwordWrapper);

        // With both fields empty, one click sets both wrapper errors at once.
        login.findViewById(R.id.mButtonLogin).performClick();
        assertEquals(login.getString(R.string.login_email_blank), String.valueOf(email.getError()));
        assertEquals(login.getString(R.string.login_password_blank), String.valueOf(password.getError()));

        ((EditText) login.findViewById(R.id.mEdtEmail)).setText("manager.example.com");
        ((EditText) login.findViewById(R.id.mEdtPassword)).setText("manager123");
        login.findViewById(R.id.mButtonLogin).performClick();
        // An email without "@" gets the format error, and the password error is cleared because
        // that field is now filled.
        assertEquals(login.getString(R.string.login_email_failed), String.valueOf(email.getError()));
        assertNull(password.getError());

        // After one pass through Session.await, the invalid form must have created no session and
        // started no screen.
        Session.await(() -> true);
        assertTrue(server.server().store().all("sessions").isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void customerServiceOpensAWhatsAppChatWithTheEmailAndVersion() {
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.mEdtEmail)).setText("staff1@example.com");
        // The typed email is used even though no one is logged in.
        login.findViewById(R.id.rlCustomerService).performClick();
        Intent chat = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        Uri uri = chat.getData();
        assertEquals("api.whatsapp.com", uri.getHost());
        assertEquals("62" + "80000000000", uri.getQueryParameter("phone"));
        String text = uri.getQueryParameter("text");
        // The text itself is passed as the assertion message, so a failure prints the message that
        // was actually built.
        assertTrue(text, text.contains("staff1@example.com"));
        assertTrue(text, text.contains(BuildConfig.VERSION_NAME));
    }

    @Test
    public void aForgottenPasswordIsResetByEmail() {
        LoginActivity login = login();
        login.findViewById(R.id.txtForgetPassword).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        // The forgotten-password screen is built from the recorded intent, so any extras the login
        // screen set reach it.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ((EditText) forget.findViewById(R.id.mEdtEmail)).setText("nobody@example.com");
        forget.findViewById(R.id.mButtonLogin).performClick();
        // An unknown address is refused with a toast compared as a literal, not a resource string,
        // and no reset record is written.
        Session.await(() -> "Email tidak terdaftar".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.server().store().all("passwordResets").isEmpty());

        ((EditText) forget.findViewById(R.id.mEdtEmail)).setText("staff2@example.com");
        forget.findViewById(R.id.mButtonLogin).performClick();
        // The wait requires a showing dialog that has btnOk, so a different dialog is not mistaken
        // for the confirmation.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        assertEquals(1, server.server().store().all("passwordResets").size());
        // Exactly one reset is stored, and it carries the address that was submitted.
        assertEquals("staff2@example.com", server.server().store().all("passwordResets").get(0).get("email").getAsString());

        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // OK on the confirmation starts the login screen; Session.nextStarted reads that intent
        // from the forgotten-password activity.
        assertEquals(LoginActivity.class.getName(), Session.nextStarted(forget).getComponent().getClassName());
    }
}
