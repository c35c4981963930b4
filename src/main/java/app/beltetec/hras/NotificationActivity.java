/*
 * Shows a screen of on/off switches for notification categories, loads each switch's current value
 * from the server, and sends each change back as soon as the user makes it. checkProfile fetches
 * the employee record using the saved token and employee ID. It then fills the switches and
 * reveals the scroll view, and only after that attaches listeners through InitialSwitch, so
 * filling them sends no updates. Each listener calls UpdateNotif with a fixed type string. If that
 * update fails in any way, ReturnValueSwitch detaches every listener through ResetListener, flips
 * the one switch back and reattaches them. The master notification switch also shows or hides the
 * llNotif container.
 */
package app.beltetec.hras;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NotificationActivity extends AppCompatActivity {
    /**
     * Shows the failure dialog when loading the settings fails; it is created in onCreate before
     * checkProfile runs, because checkProfile needs it.
     */
    private MessageDialog messageDialog;
    /**
     * One switch per notification category. Each is bound in onCreate, filled in checkProfile, and
     * tied in InitialSwitch and ReturnValueSwitch to the type string it sends to the server.
     */
    Switch switchNotif, switchActivity, switchRequestAttendance, switchBreak, switchOvertime, switchNews,
            switchWarningLetter, switchDayoff, switchReimbursement, switchTask, switchLoan, switchInsurance, switchAset, switchChangeProfile
            ,switchCoaching,switchEwa,switchChangeShift,switchOfficialTravel;
    /**
     * Container for the category switches; it is visible only while the master notification switch
     * is on, both after the initial load and after a successful master update.
     */
    LinearLayout llNotif;
    /**
     * Hidden in onCreate and made visible only when checkProfile gets a successful response, so no
     * switch can be touched before it holds the server's value.
     */
    ScrollView sv1;
    /**
     * Progress dialog used only for the initial fetch; every outcome of checkProfile, including
     * the outer catch, dismisses it.
     */
    SweetAlertDialog loading;
    /**
     * Code and IsTrue hold the type and value of the most recent toggle. Every failure path in
     * UpdateNotif reverts using the call's own arguments, not these fields.
     */
    String Code = "";
    Boolean IsTrue = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the language refresh;
        // onResume repeats the call each time the screen returns.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_notifikasi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // Makes the whole title bold by spanning from index 0 to SS.length(); the span must be set
        // before the builder is handed to setTitle.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_notifikasi));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Replaces the default up arrow with the white back icon so it shows against
                // colorAppBar.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Every view must be bound here before checkProfile runs, because its callback sets and
        // wires these fields.
        switchNotif = findViewById(R.id.switchNotif);
        switchActivity = findViewById(R.id.switchActivity);
        switchRequestAttendance = findViewById(R.id.switchRequestAttendance);
        switchBreak = findViewById(R.id.switchBreak);
        switchOvertime = findViewById(R.id.switchOvertime);
        switchNews = findViewById(R.id.switchNews);
        switchWarningLetter = findViewById(R.id.switchWarningLetter);
        switchDayoff = findViewById(R.id.switchDayoff);
        switchReimbursement = findViewById(R.id.switchReimbursement);
        switchTask = findViewById(R.id.switchTask);
        switchLoan = findViewById(R.id.switchLoan);
        switchInsurance = findViewById(R.id.switchInsurance);
        switchAset = findViewById(R.id.switchAset);
        switchChangeProfile =  findViewById(R.id.switchChangeProfile);
        switchCoaching =  findViewById(R.id.switchCoaching);
        switchEwa =  findViewById(R.id.switchEwa);
        switchChangeShift =  findViewById(R.id.switchChangeShift);
        switchOfficialTravel =  findViewById(R.id.switchOfficialTravel);
        // Only the master switch's value decides whether this container is shown; checkProfile and
        // UpdateNotif both set it.
        llNotif = findViewById(R.id.llNotif);

        sv1 = findViewById(R.id.sv1);

        sv1.setVisibility(View.GONE);
        messageDialog = new MessageDialog();

        // Built once and reused. setCancelable(false) keeps the user from closing it while the
        // fetch is in flight, so the hidden screen cannot be left half loaded.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Called last because it uses loading, messageDialog, sv1, llNotif and every switch set up
        // above.
        checkProfile();
    }

    /**
     * Attaches one listener per switch, each forwarding the new checked state and its fixed type
     * string to UpdateNotif. A CompoundButton holds a single change listener, so calling this
     * again replaces the previous listeners rather than stacking them; ReturnValueSwitch relies on
     * that when it reattaches. For example, turning switchLoan off calls UpdateNotif(false,
     * "Loan").
     */
    private void InitialSwitch() {
        try {
            switchChangeProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // ReturnValueSwitch compares these strings case-sensitively, so each must
                    // match the string used there exactly for a failed update to be undone.
                    UpdateNotif(isChecked,"RequestChangeProfile");
                }
            });
            switchNotif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Notification");
                }
            });

            switchActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Activity");
                }
            });

            switchAset.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Asset");
                }
            });

            switchBreak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Break");
                }
            });

            switchDayoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sent as "DayOff" with a capital O, the same spelling ReturnValueSwitch
                    // matches.
                    UpdateNotif(isChecked,"DayOff");
                }
            });

            switchInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Insurance");
                }
            });

            switchLoan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Loan");
                }
            });

            switchNews.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"News");
                }
            });

            switchOvertime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Overtime");
                }
            });

            switchReimbursement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Reimbursement");
                }
            });

            switchWarningLetter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The warning-letter switch uses the type "Reprimand", matching the
                    // getNotificationReprimand flag that checkProfile loads into it.
                    UpdateNotif(isChecked,"Reprimand");
                }
            });

            switchRequestAttendance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"RequestAttendance");
                }
            });


            switchTask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Task");
                }
            });

            switchCoaching.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Coaching");
                }
            });

            switchEwa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"Ewa");
                }
            });

            switchChangeShift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateNotif(isChecked,"ChangeShift");
                }
            });

            // A lambda that behaves the same as the anonymous listeners above.
            switchOfficialTravel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                UpdateNotif(isChecked, "OfficialTravel");
            });
        }
        catch (Exception e){e.printStackTrace();}
    }

    /**
     * Detaches every switch listener so that setChecked calls made by code do not fire UpdateNotif
     * and send another request. InitialSwitch must be called afterwards, or the switches stop
     * reporting user changes.
     */
    private void ResetListener() {
        try {
            switchNotif.setOnCheckedChangeListener(null);
            switchActivity.setOnCheckedChangeListener(null);
            switchRequestAttendance.setOnCheckedChangeListener(null);
            switchBreak.setOnCheckedChangeListener(null);
            switchOvertime.setOnCheckedChangeListener(null);
            switchNews.setOnCheckedChangeListener(null);
            switchWarningLetter.setOnCheckedChangeListener(null);
            switchDayoff.setOnCheckedChangeListener(null);
            switchReimbursement.setOnCheckedChangeListener(null);
            switchTask.setOnCheckedChangeListener(null);
            switchLoan.setOnCheckedChangeListener(null);
            switchInsurance.setOnCheckedChangeListener(null);
            switchAset.setOnCheckedChangeListener(null);
            switchChangeProfile.setOnCheckedChangeListener(null);
            switchCoaching.setOnCheckedChangeListener(null);
            switchEwa.setOnCheckedChangeListener(null);
            switchChangeShift.setOnCheckedChangeListener(null);
            switchOfficialTravel.setOnCheckedChangeListener(null);
        }
        catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow acts exactly like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Fetches the employee record with the saved token and employee ID and copies each
     * notification flag into its switch. Each preference falls back to an empty string when unset,
     * and the request is still sent. Connect, read and write timeouts all use
     * AppConstants.TIMEOUT_REQUEST seconds.
     */
    public void checkProfile(){
        // Shown before anything else, so each path below, including the outer catch, dismisses it.
        loading.show();
        try {
            String Token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String EmployeeID = PreferenceManager.getDefaultSharedPreferences(NotificationActivity.this).getString(getResources().getString(R.string.pref_employeeid), "");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // The call is asynchronous; Retrofit on Android delivers these callbacks on the main
            // thread, which lets them change views directly.
            apiInterface.getEmployeeID(Token,EmployeeID).enqueue(new Callback<ResponseDataEmployeeID>() {
                @Override
                public void onResponse(Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                    if (response.isSuccessful()) {
                        loading.dismiss();
                        // Revealed just before the switches are filled; the filling happens in the
                        // same callback, so the user cannot act in between.
                        sv1.setVisibility(View.VISIBLE);
                        // Each flag is applied only when it is non-null, and a null leaves the
                        // switch at its layout default. No listeners are attached yet, so these
                        // setChecked calls send nothing to the server.
                        if(response.body().getData().getNotification() != null){
                            switchNotif.setChecked(response.body().getData().getNotification());
                            // The master flag also drives llNotif: true shows the category
                            // switches and false hides them.
                            if(response.body().getData().getNotification()){
                                llNotif.setVisibility(View.VISIBLE);
                            }else{
                                llNotif.setVisibility(View.GONE);
                            }
                        }

                        if(response.body().getData().getNotificationActivity() != null){
                            switchActivity.setChecked(response.body().getData().getNotificationActivity());
                        }

                        if(response.body().getData().getNotificationAsset() != null){
                            switchAset.setChecked(response.body().getData().getNotificationAsset());
                        }

                        if(response.body().getData().getNotificationBreak() != null){
                            switchBreak.setChecked(response.body().getData().getNotificationBreak());
                        }

                        if(response.body().getData().getNotificationDayoff() != null){
                            switchDayoff.setChecked(response.body().getData().getNotificationDayoff());
                        }

                        if(response.body().getData().getNotificationInsurance() != null){
                            switchInsurance.setChecked(response.body().getData().getNotificationInsurance());
                        }

                        if(response.body().getData().getNotificationLoan() != null){
                            switchLoan.setChecked(response.body().getData().getNotificationLoan());
                        }

                        if(response.body().getData().getNotificationNews() != null){
                            switchNews.setChecked(response.body().getData().getNotificationNews());
                        }

                        if(response.body().getData().getNotificationOvertime() != null){
                            switchOvertime.setChecked(response.body().getData().getNotificationOvertime());
                        }

                        if(response.body().getData().getNotificationReimbursement() != null){
                            switchReimbursement.setChecked(response.body().getData().getNotificationReimbursement());
                        }

                        if(response.body().getData().getNotificationReprimand() != null){
                            switchWarningLetter.setChecked(response.body().getData().getNotificationReprimand());
                        }

                        if(response.body().getData().getNotificationRequestAttendance() != null){
                            switchRequestAttendance.setChecked(response.body().getData().getNotificationRequestAttendance());
                        }

                        if(response.body().getData().getNotificationTask() != null){
                            switchTask.setChecked(response.body().getData().getNotificationTask());
                        }

                        // Only this flag's lookup has its own try. An exception here skips just
                        // the profile-change switch, and the switches after it still load and
                        // InitialSwitch is still reached.
                        try {
                            if (response.body().getData().getNotificationRequestChangeProfile() != null) {
                                switchChangeProfile.setChecked(response.body().getData().getNotificationRequestChangeProfile());
                            }
                        }
                        catch (Exception e){e.printStackTrace();}
                        if (response.body().getData().getNotificationCoaching() != null){
                            switchCoaching.setChecked(response.body().getData().getNotificationCoaching());
                        }
                        if (response.body().getData().getNotificationEwa() != null){
                            switchEwa.setChecked(response.body().getData().getNotificationEwa());
                        }
                        if (response.body().getData().getNotificationChangeShift() != null){
                            switchChangeShift.setChecked(response.body().getData().getNotificationChangeShift());
                        }
                        if (response.body().getData().getNotificationOfficialTravel() != null){
                            switchOfficialTravel.setChecked(response.body().getData().getNotificationOfficialTravel());
                        }
                        // Listeners go on only after every switch holds its loaded value.
                        // Attaching them earlier would turn each setChecked above into an
                        // UpdateNotif request.
                        InitialSwitch();
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(NotificationActivity.this, getResources().getString(R.string.title_gagal), "");
                        } catch (Exception e) {
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataEmployeeID> call, Throwable t) {
                    // Network errors and timeouts end the same way: dialog dismissed, error shown,
                    // screen left hidden.
                    loading.dismiss();
                    try {

                        messageDialog.mShowMessageError(NotificationActivity.this, getResources().getString(R.string.title_gagal), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(NotificationActivity.this, getResources().getString(R.string.title_gagal), "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends one category's new state to the server right after the user flips it, while the switch
     * already shows that state. The request carries three text/plain parts, the employee ID, the
     * value and the type string, plus the token. Any failure flips the switch back through
     * ReturnValueSwitch and shows an error toast. No progress dialog is shown for these calls.
     */
    private void UpdateNotif(boolean Value, String tipe){
        Code = tipe;
        IsTrue = Value;
        try {
            // String.valueOf turns the boolean into the text "true" or "false" for the request
            // part.
            RequestBody data0 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Value));
            RequestBody data1 = RequestBody.create(MediaType.parse("text/plain"), tipe);
            String token = PreferenceManager.getDefaultSharedPreferences(NotificationActivity.this).getString(getResources().getString(R.string.pref_token), "");
            Log.i("cekId", "UpdateNotif: "+PreferenceManager.getDefaultSharedPreferences(NotificationActivity.this).getString(getResources().getString(R.string.pref_id), ""));
            RequestBody data2 = RequestBody.create(MediaType.parse("text/plain"),  PreferenceManager.getDefaultSharedPreferences(NotificationActivity.this).getString(getResources().getString(R.string.pref_employeeid), ""));
            // A new client and Retrofit instance are built on every toggle, with the same timeout
            // settings as checkProfile.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // Parts are passed as token, employee ID (data2), value (data0), then type (data1);
            // the captured Value and tipe are what the callbacks use to revert.
            apiInterface.UpdateNotif(token, data2, data0, data1).enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    try {
                        if(response.isSuccessful()){
                            // Only the master switch has a local effect on success: it shows or
                            // hides llNotif to match the value that was sent. The other categories
                            // need nothing more, because their switch already shows the new state.
                            if (tipe.equals("Notification")){
                                if(Value){
                                    llNotif.setVisibility(View.VISIBLE);
                                }else{
                                    llNotif.setVisibility(View.GONE);
                                }
                            }
                            if (tipe.equals("Activity")){

                            }
                            if (tipe.equals("Asset")){

                            }
                            if (tipe.equals("Break")){

                            }
                            if (tipe.equals("Dayoff")){

                            }
                            if (tipe.equals("Insurance")){

                            }
                            if (tipe.equals("Loan")){

                            }
                            if (tipe.equals("News")){

                            }
                            if (tipe.equals("Overtime")){

                            }
                            if (tipe.equals("Reimbursement")){

                            }
                            if (tipe.equals("Reprimand")){

                            }
                            if (tipe.equals("RequestAttendance")){

                            }
                            if (tipe.equals("Task")){

                            }
                            if (tipe.equals("RequestChangeProfile")){

                            }
                            if (tipe.equals("Coaching")){

                            }
                            if (tipe.equals("Ewa")){

                            }
                        }
                        else {
                            // A non-2xx reply counts as failure, and the switch goes back to its
                            // state before the tap. For example, Value false for "Loan" sets
                            // switchLoan back to checked.
                            ReturnValueSwitch(Value, tipe);
                            MDToast.makeText(NotificationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    }
                    catch (Exception e){
                        // An exception while handling the reply is treated like a rejected update:
                        // the switch is reverted and the toast shown.
                        ReturnValueSwitch(Value, tipe);
                        MDToast.makeText(NotificationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Network errors and timeouts land here, with the same revert and toast.
                    ReturnValueSwitch(Value, tipe);
                    MDToast.makeText(NotificationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            });
        }
        catch (Exception e){
            // Catches errors raised before the call is queued, so the tap is undone even when no
            // request was sent.
            ReturnValueSwitch(Value, tipe);
            MDToast.makeText(NotificationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    // Reverts the switch of the given type without triggering another update
    private void ReturnValueSwitch(Boolean value, String tipe){
        // Must come first: with a listener still attached, each setChecked below would call
        // UpdateNotif with the earlier value and start a second request.
        ResetListener();
        try {
            // Value is the state the user tried to set, so !value restores the earlier one.
            // Matching is by exact, case-sensitive string; a type with no branch here leaves every
            // switch as it is but still reattaches the listeners.
            if (tipe.equals("RequestChangeProfile")){
                switchChangeProfile.setChecked(!value);
            }
            if (tipe.equals("Notification")){
                switchNotif.setChecked(!value);
            }
            if (tipe.equals("Activity")){
                switchActivity.setChecked(!value);
            }
            if (tipe.equals("Asset")){
                switchAset.setChecked(!value);
            }
            if (tipe.equals("Break")){
                switchBreak.setChecked(!value);
            }
            if (tipe.equals("DayOff")){
                switchDayoff.setChecked(!value);
            }
            if (tipe.equals("Insurance")){
                switchInsurance.setChecked(!value);
            }
            if (tipe.equals("Loan")){
                switchLoan.setChecked(!value);
            }
            if (tipe.equals("News")){
                switchNews.setChecked(!value);
            }
            if (tipe.equals("Overtime")){
                switchOvertime.setChecked(!value);
            }
            if (tipe.equals("Reimbursement")){
                switchReimbursement.setChecked(!value);
            }
            if (tipe.equals("Reprimand")){
                switchWarningLetter.setChecked(!value);
            }
            if (tipe.equals("RequestAttendance")){
                switchRequestAttendance.setChecked(!value);
            }
            if (tipe.equals("Task")){
                switchTask.setChecked(!value);
            }
            if (tipe.equals("Coaching")){
                switchCoaching.setChecked(!value);
            }
            if (tipe.equals("Ewa")){
                switchEwa.setChecked(!value);
            }
            if (tipe.equals("ChangeShift")){
                switchChangeShift.setChecked(!value);
            }
            if (tipe.equals("OfficialTravel")){
                switchOfficialTravel.setChecked(!value);
            }

            // Restores all listeners after the revert. If an exception is thrown earlier in this
            // try, this line is skipped and the switches stay without listeners.
            InitialSwitch();
        }
        catch (Exception e){}
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("") || bahasa.equals(null))
            bahasa = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
