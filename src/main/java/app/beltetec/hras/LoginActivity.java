/*
 * Runs an email-and-password sign-in screen: it checks both fields on the device, sends a sign-in
 * request to a REST endpoint, and stores the returned profile, permissions, menu switches and day
 * ranges in the default shared preferences before opening HomeActivity. A tap on the login button
 * goes to mAttemptLoginUser, which calls mLoginUser only when both fields pass. mLoginUser first
 * waits for a Firebase messaging token, then works out a device identifier, then posts a User
 * through Retrofit, and the response callback writes the preferences. onStart reads the pref_nama
 * entry that this callback writes, so once a login is stored, later starts skip this screen and go
 * home. The activity is also its own keyboard-visibility listener, and it sends a prefilled
 * support message through ActionContact.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.Pengguna;
import app.beltetec.hras.model.ResponseLoginPengguna;
import app.beltetec.hras.model.User;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.CrashReport;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the click listener for the login button and as the keyboard-visibility callback for
 * the layout listener it registers on its own content view. The support link and the
 * forgot-password link get their own anonymous listeners instead.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, OnKeyboardVisibilityListener {

    /**
     * Tag for every Log call in this class, taken from the simple class name so it follows a
     * rename.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Permission set that onCreate checks and that the token callback hands to PermissionsActivity
     * again when READ_PHONE_STATE is still missing. startPermissionsActivity always passes the
     * whole array, never a single entry.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };


    /**
     * Input fields read twice: once by mAttemptLoginUser for validation and again through
     * Validation.mGetText when the User request body is built.
     */
    private EditText mEdtEmail;
    private EditText mEdtPassword;
    /**
     * Starts empty and is set only below API 29, when READ_PHONE_STATE is granted, from
     * TelephonyManager.getDeviceId(). The token callback then uses it as the last fallback device
     * identifier, so the server may receive an empty string.
     */
    private String mUid = "";

    /**
     * Wrappers that show the field errors; mAttemptLoginUser clears both before each check so that
     * errors from an earlier tap do not stay on screen.
     */
    private TextInputLayout inputWrapperEmail, inputWrapperPassword;
    private Button mButtonLogin;
    /**
     * Holds the user object from the latest successful response; the preference-writing block
     * reads every profile and permission value from it.
     */
    private Pengguna userLogin;
    private TextView txtForgetPassword, txtVersion;
    /**
     * Created in onCreate and used once there to test PERMISSIONS_READ_STORAGE.
     */
    private PermissionsChecker checker;

    /**
     * Progress dialog that mLoginUser shows before the token request; the token and network
     * callbacks dismiss it before they show their own messages.
     */
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;
    boolean isOpened = false;
    private RelativeLayout rlCustomerService;

    private CrashReport crashReport;
    /**
     * Request code for the runtime READ_PHONE_STATE request made from the token callback on API 26
     * to 28; onRequestPermissionsResult forwards it to EasyPermissions like any other code.
     */
    public static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;

    /**
     * Sets up the action bar, the keyboard mode and the loading dialog, inflates the layout, wires
     * the listeners, asks for missing permissions, fills in the version label and shows the terms
     * dialog if they were not yet accepted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any change it makes to the activity's resources is in
        // place before the layout inflates.
        MyContextWrapper.refreshBahasa(this);
        // The action bar may be absent when the theme has none, so every action-bar call is
        // guarded; the home-as-up arrow set here is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, and the
        // height-difference check in setKeyboardVisibilityListener depends on that. STATE_VISIBLE
        // asks for the keyboard to be shown when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.crashReport = new CrashReport();
        this.messageDialog = new MessageDialog();
        // The dialog is built once per activity and reused for each attempt. Because it cannot be
        // cancelled, the user cannot close it with back while a login is running; only the
        // callbacks in mLoginUser dismiss it.
        this.loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        this.loading.getProgressHelper().setBarColor(this.getResources().getColor(R.color.color_black_white));
        this.loading.setTitleText(this.getResources().getString(R.string.loading));
        this.loading.setCancelable(false);
        // Must come before every findViewById below and before setKeyboardVisibilityListener,
        // which reads the first child of the content view.
        setContentView(R.layout.activity_login);
        inputWrapperEmail = findViewById(R.id.emailWrapper);
        inputWrapperPassword = findViewById(R.id.passwordWrapper);
        txtVersion = findViewById(R.id.txtVersion);
        txtForgetPassword = findViewById(R.id.txtForgetPassword);
        mButtonLogin = findViewById(R.id.mButtonLogin);
        mEdtEmail = findViewById(R.id.mEdtEmail);
        mEdtPassword = findViewById(R.id.mEdtPassword);
        // Masks the typed characters even if the layout does not set a password input type.
        mEdtPassword.setTransformationMethod(new PasswordTransformationMethod());
        // The activity itself is the listener; onClick dispatches on the view id.
        mButtonLogin.setOnClickListener(this);
        this.checker = new PermissionsChecker(this);
        // Opens PermissionsActivity with request code 0 as soon as any permission in the set is
        // missing; the screen keeps initialising underneath it.
        if (this.checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
        }

        // Stays empty if the package lookup fails, in which case the support message carries an
        // empty version line while the label keeps its layout text.
        String versiAplikasi = "";
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The label reads "<app label> <title_versi> <versionName>", for example the label, a
            // space, the localized version word, a space, then versionName from the package info.
            txtVersion.setText(this.getApplicationInfo().loadLabel(getPackageManager()).toString()
                    + " " + this.getResources().getString(R.string.title_versi) + " " + version);
            versiAplikasi = this.getApplicationInfo().loadLabel(getPackageManager()).toString()
                    + " " + this.getResources().getString(R.string.title_versi) + " " + version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Opens ForgetPasswordActivity as a new task without finishing this screen, so back
        // returns here.
        txtForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goWeb = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                goWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goWeb);
            }
        });

        // Registered after setContentView because the listener attaches to the first child of the
        // content view, which exists only once the layout is inflated.
        setKeyboardVisibilityListener(this);
        try {
            // check term of use
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Defaults to false, so on a fresh install, or after the preferences are cleared, the
            // terms dialog opens every time this screen is created until the flag is stored as
            // true. Exceptions are caught so that a failure here does not stop the screen from
            // opening.
            boolean agree = sharedPreferences.getBoolean(this.getResources().getString(R.string.pref_agree_term_of_use), false);
            if (!agree) {
                MessageDialog.showTermOfUse(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // An effectively final copy is needed because versiAplikasi is reassigned inside the try
        // block and the anonymous listener below can only capture final values.
        final String finalVersiAplikasi = versiAplikasi;
        this.rlCustomerService = findViewById(R.id.rlCustomerService);
        this.rlCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the support text with each label wrapped in asterisks. With an empty
                // email field it has two lines, "*<title_versi>* : <version> " and
                // "*<title_pertanyaan>* : "; with an email, a "*<title_email>* : <email> " line
                // comes first. The email is taken raw here, with no space stripping.
                try {
                    String daftarCeklis = "";
                    if (TextUtils.isEmpty(mEdtEmail.getText().toString())) {
                        daftarCeklis += ("*"+ LoginActivity.this.getResources().getString(R.string.title_versi)+ "* : " + finalVersiAplikasi + " \n"
                                + "*"+ LoginActivity.this.getResources().getString(R.string.title_pertanyaan)+ "* : " + "");
                    } else {
                        daftarCeklis += ("*"+ LoginActivity.this.getResources().getString(R.string.title_email)+ "* : " + mEdtEmail.getText().toString() + " \n"
                                + "*"+ LoginActivity.this.getResources().getString(R.string.title_versi)+ "* : " + finalVersiAplikasi + " \n"
                                + "*"+ LoginActivity.this.getResources().getString(R.string.title_pertanyaan)+ "* : " + "");
                    }
                    // The number comes from AppConstants.NOWACS; any exception from building or
                    // sending is swallowed, so the tap then does nothing visible.
                    ActionContact.ChatWhatsApp(LoginActivity.this, AppConstants.NOWACS, daftarCeklis);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Passes every request code, including PERMISSIONS_REQUEST_READ_PHONE_STATE, to
     * EasyPermissions with this activity as the receiver. Nothing here restarts the login, so
     * after granting the user taps the login button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Always uses request code 0, whether it is called from onCreate or from the token callback.
     */
    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just finishes this activity; other items go to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only the login button routes through here; the other clickable views have their own
        // anonymous listeners.
        int id = view.getId();

        if (id == R.id.mButtonLogin) {
            mAttemptLoginUser();
        }
    }

    /**
     * Checks the email and password fields independently, so both errors can appear after one tap,
     * and calls mLoginUser only when neither fails.
     */
    private void mAttemptLoginUser() {
        inputWrapperEmail.setError(null);
        inputWrapperPassword.setError(null);

        String email = mEdtEmail.getText().toString().replace(" ","");
        String password = mEdtPassword.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // An empty email and a malformed email share the same error slot; the blank check runs
        // first, so Validation.isEmailValid never sees an empty string.
        if (TextUtils.isEmpty(email)) {
            inputWrapperEmail.setError(getString(R.string.login_email_blank));
            focusView = mEdtEmail;
            cancel = true;
        } else if (!Validation.isEmailValid(email)) {
            inputWrapperEmail.setError(getString(R.string.login_email_failed));
            focusView = mEdtEmail;
            cancel = true;
        }
        // Runs even when the email already failed, so both wrappers can show an error at the same
        // time.
        if (password.isEmpty()) {
            inputWrapperPassword.setError(getString(R.string.login_password_blank));
            focusView = mEdtPassword;
            cancel = true;
        } else if (!Validation.isPasswordValid(password)) {
            inputWrapperPassword.setError(getString(R.string.error_invalid_password));
            focusView = mEdtPassword;
            cancel = true;
        }
        // Every branch that sets cancel also sets focusView, so it is non-null here. When both
        // fields fail, the password branch runs last and focus goes to the password field.
        if (cancel) {
            focusView.requestFocus();
        } else {
            mLoginUser();
        }
    }

    @Override
    protected void onStart() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String value = sharedPreferences.getString(this.getResources().getString(R.string.pref_nama), "");
        // The login callback writes first name + " " + last name, so even two missing names give
        // "null null" and two empty names give " ", both non-empty. Any stored login therefore
        // skips this screen until that key is removed.
        if (!value.isEmpty()) {
            Intent goHome = new Intent(getApplicationContext(), HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back from
            // home does not return to this login screen.
            goHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(goHome);
            finish();
        }
        // super.onStart is still required after finish(); the framework throws if an activity
        // lifecycle override skips its super call.
        super.onStart();
    }

    /**
     * Three steps, each started from the previous one's callback: get the messaging token, work
     * out a device ID, then post the credentials. The User body needs the token and the device ID,
     * so the network call cannot start before the token task finishes.
     */
    private void mLoginUser() {
        try {
            // Shown before the asynchronous work starts; every path below that shows a message
            // dismisses it first.
            this.loading.show();
            // Listeners added without an executor run on the main thread, so the callback can
            // touch the views, the dialog and the toasts directly.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        Log.i(TAG, "Token received");

                        // Chooses the identifier by API level: ANDROID_ID from API 29, a serial
                        // number on API 26 to 28 (which needs READ_PHONE_STATE), and
                        // getSerialNumber alone below 26.
                        String deviceID = "";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Read from the application context's content resolver, so no runtime
                            // permission is needed on these versions.
                            deviceID = android.provider.Settings.Secure.getString(LoginActivity.this.getApplicationContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Without the permission, the login stops here: the dialog is
                            // dismissed, the permission is requested with code 1, and return skips
                            // the network call entirely.
                            if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                LoginActivity.this.loading.dismiss();
                                        ActivityCompat.requestPermissions(LoginActivity.this,
                                                new String[]{Manifest.permission.READ_PHONE_STATE},
                                                PERMISSIONS_REQUEST_READ_PHONE_STATE);
                                return;
                            }
                            // Build.getSerial() is tried only when the property lookup gives null
                            // or "unknown"; this branch runs only once READ_PHONE_STATE is
                            // granted.
                            deviceID = getSerialNumber();
                            if (deviceID == null || deviceID.equals("unknown")) {
                                deviceID = Build.getSerial();
                            }
                        } else {
                            // Below API 26 only the property lookup is used, so deviceID may be
                            // null here and depends on the fallback further down.
                            deviceID = getSerialNumber();
                        }

                        // Fetched for every API level, but used only on the branch below API 29.
                        TelephonyManager telephonyManager = (TelephonyManager) LoginActivity.this.getSystemService(TELEPHONY_SERVICE);
                        // API 26 to 28 already returned above if this permission was missing, so
                        // this branch is only reached on other levels. It opens
                        // PermissionsActivity but does not return, so the login still continues.
                        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)
                                != PackageManager.PERMISSION_GRANTED) {
                            LoginActivity.this.startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                        } else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                // getDeviceId is used only below API 29; on 29 and above mUid
                                // keeps its earlier value.
                                LoginActivity.this.mUid = telephonyManager.getDeviceId();
                            }
                        }
                        // "unknown" matches what Build.SERIAL and Build.getSerial report when the
                        // serial is unavailable, so that case also falls back to mUid.
                        if (deviceID == null || deviceID.equals("unknown")) {
                            deviceID = LoginActivity.this.mUid;
                        }

                        // A fresh client per attempt, with the same AppConstants.TIMEOUT_REQUEST
                        // in seconds for connecting, reading and writing.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .build();

                        // The base URL comes from the base_url string resource, and Retrofit
                        // rejects a base URL whose path does not end with '/'. The same string is
                        // later put in front of the photo path.
                        Retrofit.Builder builder = new Retrofit.Builder()
                                .baseUrl(LoginActivity.this.getResources().getString(R.string.base_url))
                                .client(okHttpClient)
                                .addConverterFactory(GsonConverterFactory.create());
                        Retrofit retrofit = builder.build();

                        // Retrofit builds the implementation of RegisterAPIInterface at runtime
                        // from its annotations.
                        RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
                        // Arguments follow the User constructor's order: password as typed, email
                        // with every space removed again, the Firebase token, the chosen device ID
                        // and the fixed text "Indonesia".
                        User user = new User(
                                Validation.mGetText(mEdtPassword),
                                Validation.mGetText(mEdtEmail).replace(" ",""),
                                token,
                                deviceID,
                                "Indonesia"
                        );

                        // A final copy so the response callback can put the device ID in its
                        // "login failed" message.
                        String finalDeviceID = deviceID;
                        Call<ResponseLoginPengguna> call = registerAPIInterface.mLoginUser(user);
                        // enqueue sends the request on a background thread and delivers onResponse
                        // or onFailure on the main thread on Android.
                        call.enqueue(new Callback<ResponseLoginPengguna>() {
                            @Override
                            public void onResponse(Call<ResponseLoginPengguna> call, Response<ResponseLoginPengguna> response) {
                                Log.v(TAG, response.toString());
                                // isLoginAllowed has no default; every path that skips its
                                // assignment returns, which is why the compiler accepts its later
                                // use. The other flags start as false.
                                Boolean isLoginAllowed;
                                Boolean lembur = false;
                                Boolean kasir = false;
                                Boolean showLate = false;
                                String metodeAbsen = null;
                                try {
                                    // Dismissed first so that every outcome below shows its
                                    // message over a closed dialog.
                                    LoginActivity.this.loading.dismiss();
                                    if (response.isSuccessful()) {
                                        // A non-zero errCode stops the login with the server's own
                                        // message; a null body would throw here and end in the
                                        // catch below with the generic error.
                                        long errCode = response.body().getErrCode();
                                        String errMessage = response.body().getErrMessage();
                                        if (errCode != 0) {
                                            MDToast.makeText(LoginActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                            return;
                                        }
                                        // A missing status shows the server's result text, or
                                        // title_login_gagal_mendapatkan_status when that is also
                                        // null.
                                        if (response.body().getData().getStatus() == null) {
                                            String stringError = response.body().getData().getResult() != null
                                                    ? response.body().getData().getResult()
                                                    : LoginActivity.this.getResources().getString(R.string.title_login_gagal_mendapatkan_status);
                                            MDToast.makeText(LoginActivity.this, stringError, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                            return;
                                        }
                                        // The comparison is exact and case-sensitive: "success" or
                                        // "SUCCESS" fails here and shows the same fallback
                                        // message.
                                        if (!response.body().getData().getStatus().equals("Success")) {
                                            String stringError = response.body().getData().getResult() != null
                                                    ? response.body().getData().getResult()
                                                    : LoginActivity.this.getResources().getString(R.string.title_login_gagal_mendapatkan_status);
                                            MDToast.makeText(LoginActivity.this, stringError, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                            return;
                                        }
                                        // A null value means no token; the message is
                                        // title_login_gagal, a space, then the device ID that was
                                        // sent, which helps tell devices apart.
                                        if (response.body().getData().getValue() == null) {
                                            MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.title_login_gagal) + " " +finalDeviceID, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                            return;
                                        }

                                        // From here on userLogin must not be null; a null user
                                        // throws on the next line and ends in the generic error
                                        // catch.
                                        LoginActivity.this.userLogin = response.body().getData().getUser();
                                        // A null Boolean passes here but throws later, when
                                        // toString is called while it is stored under
                                        // pref_is_manager.
                                        isLoginAllowed = LoginActivity.this.userLogin.getIsLoginAllowed();
                                        // Each of these three optional values falls back to false
                                        // when it is null, and the empty catch also keeps false if
                                        // reading it throws.
                                        try {
                                            lembur = response.body().getData().getLembur() != null ? response.body().getData().getLembur() : false;
                                        } catch (Exception e) {
                                        }
                                        try {
                                            kasir = response.body().getData().getKasir() != null ? response.body().getData().getKasir() : false;
                                        } catch (Exception e) {
                                        }
                                        try {
                                            showLate = response.body().getData().getShowLate() != null ? response.body().getData().getShowLate() : false;
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        // HTTP 500 is treated as wrong credentials and shows
                                        // title_emailpass_salah; every other status outside 200 to
                                        // 299 gets the generic loading_error.
                                        if (response.code() == 500) {
                                            MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.title_emailpass_salah), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                            return;
                                        }
                                        MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        return;
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the response ends here, shows
                                    // the generic error and stops before anything is written.
                                    e.printStackTrace();
                                    Log.v(TAG, e.getMessage());
                                    MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    return;
                                }
                                // The first assignment keeps "biometric" if the second throws; a
                                // non-null value is lower-cased, so "FACE" is stored as "face".
                                try {
                                    metodeAbsen = "biometric";
                                    metodeAbsen = response.body().getData().getAttendance() != null
                                            ? response.body().getData().getAttendance().toLowerCase()
                                            : "biometric";
                                } catch (Exception e) {
                                }
                                try {
                                    // Every menu and button flag is first set to true as a
                                    // baseline, then overwritten only where the response gives a
                                    // non-null value. A flag the server leaves out therefore ends
                                    // up enabled.
                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this.getApplicationContext());
                                    sharedPreferences
                                            .edit()
                                            // menu
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_activity), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_request_attendance), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_overtime), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_break), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_working_pattern), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_news), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_warning_letter), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_assessment), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_coaching), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_dayoff), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_reimbursement), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_task), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_approval), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_salary), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_loan), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_ewa), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_track_record), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_insurance), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_asset), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_employee), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_unpunctual_employee), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_attendance), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_contract_expiry), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_contact_us), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_logout), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_change_work_shift), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_change_profile), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_account_birthday), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_account_coworker), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_button_request_attendance), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_button_request_attendance_past), true)
                                            .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_official_travel), true)
                                            .apply();
                                    // When getMenuApp is null, all the baseline values stay true.
                                    // Each override below is its own edit and apply; apply updates
                                    // the in-memory values at once and in order, so later reads
                                    // see the override.
                                    if (response.body().getData().getUser().getMenuApp() != null) {
                                        // Example of the pattern: isMenuActivity false stores
                                        // false under pref_menu_activity; null keeps the baseline
                                        // true; true stores true again.
                                        if (response.body().getData().getUser().getMenuApp().isMenuActivity() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_activity), response.body().getData().getUser().getMenuApp().isMenuActivity())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuRequestAttendance() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_request_attendance), response.body().getData().getUser().getMenuApp().isMenuRequestAttendance())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuOvertime() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_overtime), response.body().getData().getUser().getMenuApp().isMenuOvertime())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuBreak() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_break), response.body().getData().getUser().getMenuApp().isMenuBreak())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuWorkingPattern() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_working_pattern), response.body().getData().getUser().getMenuApp().isMenuWorkingPattern())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuNews() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_news), response.body().getData().getUser().getMenuApp().isMenuNews())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuWarningLetter() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_warning_letter), response.body().getData().getUser().getMenuApp().isMenuWarningLetter())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuAssessment() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_assessment), response.body().getData().getUser().getMenuApp().isMenuAssessment())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuCoaching() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_coaching), response.body().getData().getUser().getMenuApp().isMenuCoaching())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuDayoff() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_dayoff), response.body().getData().getUser().getMenuApp().isMenuDayoff())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuReimbursement() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_reimbursement), response.body().getData().getUser().getMenuApp().isMenuReimbursement())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuTask() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_task), response.body().getData().getUser().getMenuApp().isMenuTask())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuApproval() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_approval), response.body().getData().getUser().getMenuApp().isMenuApproval())
                                                    .apply();
                                        }
                                        // The salary flag follows the same rule; the matching
                                        // pref_CanViewPayroll permission is stored separately in
                                        // the profile block below and is not tied to this menu
                                        // flag.
                                        if (response.body().getData().getUser().getMenuApp().isMenuSalary() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_salary), response.body().getData().getUser().getMenuApp().isMenuSalary())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuLoan() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_loan), response.body().getData().getUser().getMenuApp().isMenuLoan())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuEWA() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_ewa), response.body().getData().getUser().getMenuApp().isMenuEWA())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuTrackRecord() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_track_record), response.body().getData().getUser().getMenuApp().isMenuTrackRecord())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuInsurance() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_insurance), response.body().getData().getUser().getMenuApp().isMenuInsurance())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuAsset() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_asset), response.body().getData().getUser().getMenuApp().isMenuAsset())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuEmployee() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_employee), response.body().getData().getUser().getMenuApp().isMenuEmployee())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuUnpunctualEmployee() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_unpunctual_employee), response.body().getData().getUser().getMenuApp().isMenuUnpunctualEmployee())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuAttendance() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_attendance), response.body().getData().getUser().getMenuApp().isMenuAttendance())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuContractExpiry() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_contract_expiry), response.body().getData().getUser().getMenuApp().isMenuContractExpiry())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuContactUs() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_contact_us), response.body().getData().getUser().getMenuApp().isMenuContactUs())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuLogout() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_logout), response.body().getData().getUser().getMenuApp().isMenuLogout())
                                                    .apply();
                                        }
                                        // Keys are written one by one, so the order of these
                                        // blocks does not matter; each touches only its own key.
                                        if (response.body().getData().getUser().getMenuApp().isMenuChangeProfile() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_change_profile), response.body().getData().getUser().getMenuApp().isMenuChangeProfile())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isMenuChangeWorkShift() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_change_work_shift), response.body().getData().getUser().getMenuApp().isMenuChangeWorkShift())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isAccountBirthday() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_account_birthday), response.body().getData().getUser().getMenuApp().isAccountBirthday())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isAccountCoworker() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_account_coworker), response.body().getData().getUser().getMenuApp().isAccountCoworker())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isButtonRequestAttendance() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_button_request_attendance), response.body().getData().getUser().getMenuApp().isButtonRequestAttendance())
                                                    .apply();
                                        }
                                        if (response.body().getData().getUser().getMenuApp().isButtonRequestAttendancePast() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_button_request_attendance_past), response.body().getData().getUser().getMenuApp().isButtonRequestAttendancePast())
                                                    .apply();
                                        }
                                        // Last override; when menuApp exists but this value is
                                        // null, pref_menu_official_travel keeps the true written
                                        // above.
                                        if (response.body().getData().getUser().getMenuApp().getMenuOfficialTravel() != null) {
                                            sharedPreferences
                                                    .edit()
                                                    .putBoolean(LoginActivity.this.getResources().getString(R.string.pref_menu_official_travel), response.body().getData().getUser().getMenuApp().getMenuOfficialTravel())
                                                    .apply();
                                        }
                                    }

                                    // One edit and one apply for the whole profile, so if any
                                    // getter throws (for example a null permission object or flag,
                                    // a null employee ID, or a null isLoginAllowed), none of these
                                    // keys is written. pref_nama is then still empty and onStart
                                    // will not skip login, although the menu flags above were
                                    // already applied. pref_token is "Bearer " plus the value, so
                                    // "abc" is stored as "Bearer abc". The photo URL is base_url
                                    // followed by the returned path. Missing ranges default to
                                    // "7", RangeGenerateWP defaults to "0" when null or empty, and
                                    // the two official-travel ranges are stored as returned;
                                    // putString with null removes that key.
                                    sharedPreferences
                                            .edit()
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_nama),
                                                    LoginActivity.this.userLogin.getFirstName() + " "
                                                            + LoginActivity.this.userLogin.getLastName())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_nama_first), LoginActivity.this.userLogin.getFirstName())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_nama_last), LoginActivity.this.userLogin.getLastName())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_Logout_permission), AppConstants.LogoutPermission)
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_role), LoginActivity.this.userLogin.getRole())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_adress), LoginActivity.this.userLogin.getAddress())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_gender), LoginActivity.this.userLogin.getGender() !=null ? LoginActivity.this.userLogin.getGender():"")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_employeeid), LoginActivity.this.userLogin.getEmployeeID().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_nik), LoginActivity.this.userLogin.getNik())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_photourl),
                                                    LoginActivity.this.getResources().getString(R.string.base_url) + LoginActivity.this.userLogin.getPhotoUrl())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_phone), LoginActivity.this.userLogin.getPhone())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_dob), LoginActivity.this.userLogin.getDob())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_id), LoginActivity.this.userLogin.getId())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_email), LoginActivity.this.userLogin.getEmail())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_dayoff_flag), "0")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_token),
                                                    "Bearer " + response.body().getData().getValue())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveRequestChangeProfile),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveRequestChangeProfile().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewPayroll),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewPayroll().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewActivity),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewActivity().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewBreak),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewBreak().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewAsset),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewAsset().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewCoaching),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewCoaching().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveDayOff),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveDayOff().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveOvertime),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveOvertime().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveReimbursement),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveReimbursement().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanIssueReprimand),
                                                    LoginActivity.this.userLogin.getPermission().getCanIssueReprimand().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveLoan),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveLoan().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewAttendance),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewAttendance().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveRequestAttendance),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveRequestAttendance().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewTask),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewTask().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveInsurance),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveInsurance().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewEvaluation),
                                                    LoginActivity.this.userLogin.getPermission().getmCanViewEvaluation().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_idOrganization),
                                                    LoginActivity.this.userLogin.getOrganization() != null ? LoginActivity.this.userLogin.getOrganization().getCompanyID().toString() : "")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_namaOrganization),
                                                    LoginActivity.this.userLogin.getOrganization() != null ? LoginActivity.this.userLogin.getOrganization().getName() : "")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_namaCompany),
                                                    LoginActivity.this.userLogin.getCompanyName() != null ? LoginActivity.this.userLogin.getCompanyName() : "")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_nama_jabatan),
                                                    LoginActivity.this.userLogin.getPositionName() != null ? LoginActivity.this.userLogin.getPositionName() : "")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_nama_level),
                                                    LoginActivity.this.userLogin.getLevelName() != null ? LoginActivity.this.userLogin.getLevelName() : "")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_nama_website),
                                                    LoginActivity.this.userLogin.getWebsite() != null ? LoginActivity.this.userLogin.getWebsite() : "")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_contract_expired), LoginActivity.this.userLogin.getContractExpiredDate())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_overtime_option), lembur.toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_is_kasir), kasir.toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_show_late), showLate.toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_absen_method), metodeAbsen)
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_is_manager), isLoginAllowed.toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_onboarding_done), "1")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_end_task),
                                                    response.body().getData().getRangeEndTask() != null ? response.body().getData().getRangeEndTask() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_start_dayoff),
                                                    response.body().getData().getRangeStartDayoff() != null ? response.body().getData().getRangeStartDayoff() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_end_dayoff),
                                                    response.body().getData().getRangeEndDayoff() != null ? response.body().getData().getRangeEndDayoff() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_start_overtime),
                                                    response.body().getData().getRangeStartOvertime() != null ? response.body().getData().getRangeStartOvertime() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_end_overtime),
                                                    response.body().getData().getRangeEndOvertime() != null ? response.body().getData().getRangeEndOvertime() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_start_reimbursement),
                                                    response.body().getData().getRangeStartReimbursement() != null ? response.body().getData().getRangeStartReimbursement() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_end_reimbursement),
                                                    response.body().getData().getRangeEndReimbursement() != null ? response.body().getData().getRangeEndReimbursement() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_start_request_attendance),
                                                    response.body().getData().getRangeStartRequestAttendance() != null ? response.body().getData().getRangeStartRequestAttendance() : "7")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanViewTrackRecord),
                                                    LoginActivity.this.userLogin.getPermission().getCanViewTrackRecord().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveChangeShift),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveChangeShift().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_RangeGenerateWP),
                                                    (response.body().getData().getRangeGenerateWP() != null && !response.body().getData().getRangeGenerateWP().isEmpty())
                                                            ? response.body().getData().getRangeGenerateWP()
                                                            : "0")
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_CanApproveOfficialTravel),
                                                    LoginActivity.this.userLogin.getPermission().getCanApproveOfficialTravel().toString())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_start_official_travel),
                                                    response.body().getData().getRangeStartOfficialTravel())
                                            .putString(LoginActivity.this.getResources().getString(R.string.pref_range_end_official_travel),
                                                    response.body().getData().getRangeEndOfficialTravel())
                                            .apply();
                                    // Reached only after every preference write; the new task
                                    // flags clear the stack so back from home does not return
                                    // here, and finish() closes this instance.
                                    MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.login_success), MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                                    Intent goHome = new Intent(getApplicationContext(), HomeActivity.class);
                                    goHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(goHome);
                                    finish();

                                } catch (Exception e) {
                                    // Any failure while writing the preferences, such as a null
                                    // permission value, shows title_login_hak_akses_kurang; the
                                    // inner catch falls back to the generic error if even that
                                    // message fails.
                                    try {
                                        e.printStackTrace();
                                        MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.title_login_hak_akses_kurang), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                        Log.v(TAG, exception.getMessage());
                                        MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseLoginPengguna> call, Throwable t) {
                                // Called for connection errors, timeouts after TIMEOUT_REQUEST
                                // seconds, and body conversion failures; no HTTP status reaches
                                // this method.
                                LoginActivity.this.loading.dismiss();
                                MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        });
                    } else {
                        // An unsuccessful token task stops the login; getException may be null, so
                        // logging it is wrapped in its own try so the error message still shows.
                        LoginActivity.this.loading.dismiss();
                        try {
                            task.getException().printStackTrace();
                            Log.e(TAG, "Error get token: " + task.getException().getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }
            }).addOnFailureListener(e -> {
                // A failed token task triggers both this listener and the unsuccessful branch of
                // the completion listener, so each dismisses the dialog and shows the generic
                // error.
                LoginActivity.this.loading.dismiss();
                e.printStackTrace();
                MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            });
        } catch (Exception e) {
            // Covers only the synchronous part: showing the dialog, getting the messaging instance
            // and adding the listeners. Errors inside the callbacks never reach this catch.
            e.printStackTrace();
            LoginActivity.this.loading.dismiss();
            MDToast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Looks up a hardware serial through reflection on android.os.SystemProperties.get(String),
     * which returns an empty string for an unset property. It tries the property names in order
     * and stops at the first non-empty one, then Build.SERIAL, and turns a final empty result into
     * null.
     */
    public static String getSerialNumber() {
        String serialNumber;

        try {
            // The class is found by name at runtime; when the lookup or the call is refused, the
            // catch below turns that into null instead of an exception.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // get is static, so invoke ignores the object argument; passing the Class object works
            // as well as passing null.
            serialNumber = (String) get.invoke(c, "gsm.sn1");
            // Each fallback runs only while the result is still empty, so a value found by an
            // earlier property is never overwritten. Build.SERIAL can be "unknown", which callers
            // check for separately.
            if (serialNumber.equals(""))
                serialNumber = (String) get.invoke(c, "ril.serialnumber");
            if (serialNumber.equals(""))
                serialNumber = (String) get.invoke(c, "ro.serialno");
            if (serialNumber.equals(""))
                serialNumber = (String) get.invoke(c, "sys.serialnumber");
            if (serialNumber.equals(""))
                serialNumber = android.os.Build.SERIAL;

            // If none of the methods above worked
            if (serialNumber.equals(""))
                serialNumber = null;
        } catch (Exception e) {
            // Any reflection failure, including a null return that makes equals throw, gives null,
            // so callers must handle null as well as "unknown".
            e.printStackTrace();
            serialNumber = null;
        }
        return serialNumber;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground, unlike refreshBahasa in
        // onCreate, which runs once per creation.
        MyContextWrapper.refreshBahasaIndonesia(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, when the activity has no resources of its own yet, so both the
        // preferences and the key string come from the base context.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
        String value = sharedPreferences.getString(base.getResources().getString(R.string.pref_bahasa), "");
        // A missing or empty pref_bahasa gives "in"; any stored code, for example "en", is passed
        // through unchanged.
        value = value.equals("") || value.equals(null) ? "in" : value;
        // The activity attaches to the context returned by MyContextWrapper.changeLang instead of
        // the base, so every resource lookup afterwards goes through that wrapper.
        super.attachBaseContext(MyContextWrapper.changeLang(base, value));
    }

    /**
     * Detects the soft keyboard by comparing the root view height with the visible window frame
     * after each layout pass, and reports only changes between shown and hidden to the given
     * listener.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        /// Define a default value for minimum vertical shift value that will be suitable
        /// for mosts cases.
        final int defaultKeyboardHeightDP = 100;
        // On API 21 and above, 48 dp is added on top of the 100 dp default, giving 148 dp; older
        // versions use 100 dp.
        final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
        /// Obtain a reference to the activity main content (actually the top most
        /// available view container in current activity).
        final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        /// Register for layout changes of the parent view.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            /// Will hold current keyboard visibility state.
            private boolean alreadyOpen;
            /// Minimum height difference, in pixels, that counts as an open keyboard.
            private int keyboardHeightPx;
            /// Hold a reusable empty rectangle not to create a new one for each
            /// check.
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                // Recomputed on every layout pass, so a density change is picked up: 148 dp at
                // density 2.0 gives 296 px.
                keyboardHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                /// Get current visible rectangle of the window.
                parentView.getWindowVisibleDisplayFrame(rect);

                // With a 1920 px root and a visible frame from 0 to 1000, the difference is 920
                // px, which is at least 296, so the keyboard counts as open; a difference of 0 or
                // a small inset counts as closed.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);

                /// Check our heuristic.
                boolean isVisible = heightDiff >= keyboardHeightPx;


                // alreadyOpen starts false, so the first layout with the keyboard hidden is not
                // reported; only real changes get through, and each is reported once.
                if (isVisible == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                alreadyOpen = isVisible;
                // The stored state is updated before the callback, so a layout triggered by the
                // callback's own visibility changes is seen as no change.
                onKeyboardVisibilityListener.onVisibilityChanged(alreadyOpen);
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // INVISIBLE keeps the space the views occupy, unlike GONE, so hiding the version label and
        // support link does not move other views while the keyboard is up.
        if (visible) {
            this.txtVersion.setVisibility(View.INVISIBLE);
            this.rlCustomerService.setVisibility(View.INVISIBLE);
        } else {
            this.txtVersion.setVisibility(View.VISIBLE);
            this.rlCustomerService.setVisibility(View.VISIBLE);
        }
    }
}
