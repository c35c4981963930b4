/*
 * Lets the user turn on four attendance reminders (presence in, presence out, break start and
 * break end), pick a 24-hour time for each and choose weekdays. It saves all of this as strings in
 * the default SharedPreferences and then arms or cancels one AlarmManager broadcast to
 * AppReceiver. onCreate binds the views, builds the PendingIntent, restores saved values through
 * ShowData and only then attaches the switch listeners through InitialListener. When a switch is
 * turned on, its row appears and its time picker opens, and cancelling that picker turns the
 * switch back off. SimpanData validates the input, writes the preferences, schedules the alarm and
 * closes the screen once the user confirms.
 */
package app.beltetec.hras;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Calendar;

/**
 * Screen state lives in the views themselves. The switch states, day checkboxes and time texts are
 * what SimpanData reads, and ShowData writes saved values back into the same views.
 */
public class ReminderActivity  extends AppCompatActivity
{
    /**
     * Shows the success dialog after a save and is created once in onCreate.
     */
    private MessageDialog messageDialog;
    /**
     * Holds the most recently opened picker; each ShowDatePicker method replaces it with a new
     * dialog.
     */
    TimePickerDialog timePickerDialog;
    /**
     * Scratch values that every picker method refills: cHour and cMinute seed the picker, and
     * hour1 and minutes1 receive whatever time was last set in any of the four pickers.
     */
    int cYear, cMonth, cDay, cHour,cMinute,hour1,minutes1;
    private Button btnSimpan;

    /**
     * Each reminder's time row is visible only while its switch is on, and llDays holds the
     * weekday checkboxes and is visible while at least one switch is on.
     */
    private LinearLayout llAbsenIn, llAbsenOut, llBreakStart, llBreakSEnd, llDays;
    private CheckBox cbSenin, cbSelasa, cbRabu, cbKamis, cbJumat, cbSabtu, cbMinggu;
    private Switch cbAbsenIn, cbAbsenOut, cbBreakStart, cbBreakEnd;
    /**
     * The text of these views is the reminder time in HH:mm form, and an empty text means no time
     * has been picked yet.
     */
    private TextView txtJamAbsenIN, txtJamAbsenOUT, txtJamBreakStart, txtJamBreakEnd;
    private String fullStart, fullEnd, dtStart, dtStartPost, dtEnd, dtEndPost, jmStart, jmEnd;

    private static final int ALARM_REQUEST_CODE = 134;
    /**
     * Built once in onCreate and used by both the scheduling call and the cancelling call in
     * SimpanData, so a cancel targets the same broadcast that was set.
     */
    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls MyContextWrapper.refreshBahasa before setContentView, so it acts before the layout
        // and its strings are inflated.
        MyContextWrapper.refreshBahasa(this);

        setContentView(R.layout.activity_reminder);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The action bar title is the reminder title string, made bold across its whole length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_pengingat));
        SS.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null)
        {
            // The Up arrow uses the white back icon, and a tap on it is handled in
            // onOptionsItemSelected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Explicit broadcast to AppReceiver. The action string "5" and request code 5 together
        // identify this PendingIntent, so any code that rebuilds it to replace or cancel the alarm
        // needs the same action and request code.
        Intent intent = new Intent(this, AppReceiver.class);
        intent.setAction(String.valueOf(5));
        // From Android 12 (API 31) a PendingIntent has to declare its mutability, so
        // FLAG_IMMUTABLE is passed there, while older versions pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(ReminderActivity.this, 5, intent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(ReminderActivity.this, 5, intent, 0);
        }

        cbAbsenIn = (Switch) findViewById(R.id.cbAbsenIn);
        cbAbsenOut = (Switch) findViewById(R.id.cbAbsenOut);
        cbBreakStart = (Switch) findViewById(R.id.cbBreakStart);
        cbBreakEnd = (Switch) findViewById(R.id.cbBreakEnd);

        txtJamAbsenIN = (TextView) findViewById(R.id.txtJamAbsenIN);
        txtJamAbsenOUT = (TextView) findViewById(R.id.txtJamAbsenOUT);
        txtJamBreakStart = (TextView) findViewById(R.id.txtJamBreakStart);
        txtJamBreakEnd = (TextView) findViewById(R.id.txtJamBreakEnd);

        cbSenin = (CheckBox) findViewById(R.id.cbSenin);
        cbSelasa = (CheckBox) findViewById(R.id.cbSelasa);
        cbRabu = (CheckBox) findViewById(R.id.cbRabu);
        cbKamis = (CheckBox) findViewById(R.id.cbKamis);
        cbJumat = (CheckBox) findViewById(R.id.cbJumat);
        cbSabtu = (CheckBox) findViewById(R.id.cbSabtu);
        cbMinggu = (CheckBox) findViewById(R.id.cbMinggu);

        llAbsenIn = (LinearLayout) findViewById(R.id.llAbsenIn);
        llAbsenOut = (LinearLayout) findViewById(R.id.llAbsenOut);
        llBreakStart = (LinearLayout) findViewById(R.id.llBreakStart);
        llBreakSEnd = (LinearLayout) findViewById(R.id.llBreakSEnd);
        llDays = (LinearLayout) findViewById(R.id.llDays);
        messageDialog = new MessageDialog();
        btnSimpan = findViewById(R.id.btnSimpan);
        // The save button runs validation, persistence and alarm scheduling through SimpanData.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpanData();
            }
        });
        // Tapping a time text reopens that reminder's picker, seeded with the time already shown.
        txtJamAbsenIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerAbsenIN();
            }
        });

        txtJamAbsenOUT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerAbsenOUT();
            }
        });
        txtJamBreakStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerBreakStart();
            }
        });
        txtJamBreakEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerBreakEnd();
            }
        });

        // ShowData runs before InitialListener on purpose. ShowData calls setChecked on the
        // switches, and if the listeners were already attached, every switch restored as on would
        // pop up its time picker when the screen opens.
        ShowData();
        InitialListener();
    }

    /**
     * Saves the screen into preferences and then arms or cancels the reminder alarm. Any exception
     * is printed and swallowed, so the screen stays open without the success dialog.
     */
    private void SimpanData(){
        try{
            // Weekdays are required only when at least one reminder is enabled. With every switch
            // off, all days may be unchecked and the save still goes ahead.
            if(cbAbsenIn.isChecked() || cbAbsenOut.isChecked() || cbBreakStart.isChecked() || cbBreakEnd.isChecked()){
                // The non-short-circuit & evaluates every checkbox but gives the same result as
                // &&. It is true only when no day is ticked; in that case a warning toast is shown
                // and the method returns before anything is written.
                if(!cbSenin.isChecked() & !cbSelasa.isChecked() & !cbRabu.isChecked() & !cbKamis.isChecked()
                 & !cbJumat.isChecked() & !cbSabtu.isChecked() & !cbMinggu.isChecked()){
                    MDToast.makeText(ReminderActivity.this, getResources().getString(R.string.title_silahkan_pilih_hari), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                }
            }
            // Every value is stored as a string: switches and days as "true" or "false" via
            // String.valueOf, and times as the HH:mm text, which may be empty. ShowData reads the
            // same keys back. apply() updates the in-memory preferences at once and writes to disk
            // in the background, so a receiver firing seconds later already sees the new values.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit()
                    .putString(getResources().getString(R.string.pref_reminder_presence_in), String.valueOf(cbAbsenIn.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_presence_out), String.valueOf(cbAbsenOut.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_break_start), String.valueOf(cbBreakStart.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_break_end), String.valueOf(cbBreakEnd.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_senin), String.valueOf(cbSenin.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_selasa), String.valueOf(cbSelasa.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_rabu), String.valueOf(cbRabu.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_kamis), String.valueOf(cbKamis.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_jumat), String.valueOf(cbJumat.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_sabtu), String.valueOf(cbSabtu.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_minggu), String.valueOf(cbMinggu.isChecked()))
                    .putString(getResources().getString(R.string.pref_reminder_jam_presence_in), txtJamAbsenIN.getText().toString())
                    .putString(getResources().getString(R.string.pref_reminder_jam_presence_out), txtJamAbsenOUT.getText().toString())
                    .putString(getResources().getString(R.string.pref_reminder_jam_break_start), txtJamBreakStart.getText().toString())
                    .putString(getResources().getString(R.string.pref_reminder_jam_break_end), txtJamBreakEnd.getText().toString())
                    .apply();


            // Schedule the receiver shortly after saving, or cancel it when no reminder is enabled
            if(cbAbsenIn.isChecked() || cbAbsenOut.isChecked() || cbBreakStart.isChecked() || cbBreakEnd.isChecked()) {
                // The fire time is now plus five seconds; for example, a save at 08:00:00 sets the
                // alarm for 08:00:05. RTC_WAKEUP uses wall-clock time and wakes the device, and on
                // API 19+ set() is inexact, so delivery may be slightly deferred.
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.add(java.util.Calendar.SECOND, 5);
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }else{
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            }

            // Confirming the success dialog leaves the screen through onBackPressed.
            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, ReminderActivity.this, new MessageDialog.DialogCallback() {
                @Override
                public void confirm() {
                    ReminderActivity.this.onBackPressed();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Attaches one checked-change listener to each switch. All four follow the same pattern, each
     * bound to its own row and picker.
     */
    private void InitialListener(){
        cbAbsenIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning a switch on shows its row and opens the picker immediately, so a time is
                // chosen at once. Turning it off only hides the row; the time text stays and is
                // still saved and restored.
                if(isChecked){
                    // setChecked with the state the switch already has does not notify listeners
                    // again, so this call does not recurse.
                    cbAbsenIn.setChecked(true);
                    llAbsenIn.setVisibility(View.VISIBLE);
                    ShowDatePickerAbsenIN();
                }else{
                    cbAbsenIn.setChecked(false);
                    llAbsenIn.setVisibility(View.GONE);
                }
                // Re-evaluated after every toggle, so the day row appears with the first enabled
                // reminder and disappears with the last.
                CheckVisibleDays();
            }
        });
        // Same pattern as the presence-in switch, bound to the presence-out row and picker.
        cbAbsenOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cbAbsenOut.setChecked(true);
                    llAbsenOut.setVisibility(View.VISIBLE);
                    ShowDatePickerAbsenOUT();
                }else{
                    cbAbsenOut.setChecked(false);
                    llAbsenOut.setVisibility(View.GONE);
                }
                CheckVisibleDays();
            }
        });
        // Same pattern, bound to the break-start row and picker.
        cbBreakStart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cbBreakStart.setChecked(true);
                    llBreakStart.setVisibility(View.VISIBLE);
                    ShowDatePickerBreakStart();
                }else{
                    cbBreakStart.setChecked(false);
                    llBreakStart.setVisibility(View.GONE);
                }
                CheckVisibleDays();
            }
        });
        // Same pattern, bound to the break-end row (llBreakSEnd) and picker.
        cbBreakEnd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cbBreakEnd.setChecked(true);
                    llBreakSEnd.setVisibility(View.VISIBLE);
                    ShowDatePickerBreakEnd();
                }else{
                    cbBreakEnd.setChecked(false);
                    llBreakSEnd.setVisibility(View.GONE);
                }
                CheckVisibleDays();
            }
        });
    }

    /**
     * Only visibility changes here; hidden day checkboxes keep their checked state and are still
     * saved as they are.
     */
    private void CheckVisibleDays(){
        if(cbAbsenIn.isChecked() || cbAbsenOut.isChecked() || cbBreakStart.isChecked() || cbBreakEnd.isChecked()){
            llDays.setVisibility(View.VISIBLE);
        }else{
            llDays.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the screen from preferences. A missing key reads as an empty string, which never
     * equals "true", so on a first launch every switch and day is off and every time is blank.
     */
    private void ShowData(){
        String PresenceIn = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_presence_in), "");
        String PresenceOut = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_presence_out), "");
        String BreakStart = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_break_start), "");
        String BreakEnd = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_break_end), "");
        String Senin = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_senin), "");
        String Selasa = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_selasa), "");
        String Rabu = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_rabu), "");
        String Kamis = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_kamis), "");
        String Jumat = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_jumat), "");
        String Sabtu = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_sabtu), "");
        String Minggu = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_minggu), "");

        String JamAbsenIn = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_jam_presence_in), "");
        String JamAbsenOut = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_jam_presence_out), "");
        String JamBreakStart = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_jam_break_start), "");
        String JamBreakend = PreferenceManager.getDefaultSharedPreferences(ReminderActivity.this)
                .getString(getResources().getString(R.string.pref_reminder_jam_break_end), "");

        // The times are filled in first; because no checked-change listener is attached yet,
        // nothing below opens a picker.
        txtJamAbsenIN.setText(JamAbsenIn);
        txtJamAbsenOUT.setText(JamAbsenOut);
        txtJamBreakStart.setText(JamBreakStart);
        txtJamBreakEnd.setText(JamBreakend);

        // Only the exact string "true" turns a switch on and shows its row; any other value,
        // including "", turns it off and hides the row.
        if(PresenceIn.equals("true")){
            cbAbsenIn.setChecked(true);
            llAbsenIn.setVisibility(View.VISIBLE);
        }else{
            cbAbsenIn.setChecked(false);
            llAbsenIn.setVisibility(View.GONE);
        }
        if(PresenceOut.equals("true")){
            cbAbsenOut.setChecked(true);
            llAbsenOut.setVisibility(View.VISIBLE);
        }else{
            cbAbsenOut.setChecked(false);
            llAbsenOut.setVisibility(View.GONE);
        }
        if(BreakStart.equals("true")){
            cbBreakStart.setChecked(true);
            llBreakStart.setVisibility(View.VISIBLE);
        }else{
            cbBreakStart.setChecked(false);
            llBreakStart.setVisibility(View.GONE);
        }
        if(BreakEnd.equals("true")){
            cbBreakEnd.setChecked(true);
            llBreakSEnd.setVisibility(View.VISIBLE);
        }else{
            cbBreakEnd.setChecked(false);
            llBreakSEnd.setVisibility(View.GONE);
        }

        // Days only get their checked state here; whether the day row is visible is decided by the
        // CheckVisibleDays call at the end.
        if(Senin.equals("true")){
            cbSenin.setChecked(true);
        }else{
            cbSenin.setChecked(false);
        }
        if(Selasa.equals("true")){
            cbSelasa.setChecked(true);
        }else{
            cbSelasa.setChecked(false);
        }
        if(Rabu.equals("true")){
            cbRabu.setChecked(true);
        }else{
            cbRabu.setChecked(false);
        }
        if(Kamis.equals("true")){
            cbKamis.setChecked(true);
        }else{
            cbKamis.setChecked(false);
        }
        if(Jumat.equals("true")){
            cbJumat.setChecked(true);
        }else{
            cbJumat.setChecked(false);
        }
        if(Sabtu.equals("true")){
            cbSabtu.setChecked(true);
        }else{
            cbSabtu.setChecked(false);
        }
        if(Minggu.equals("true")){
            cbMinggu.setChecked(true);
        }else{
            cbMinggu.setChecked(false);
        }

        // Needed here because no switch listener is attached yet to make this call.
        CheckVisibleDays();
    }

    /**
     * Keeps the default behaviour, which finishes this activity; the success dialog's confirm
     * callback relies on it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The action bar's Up arrow behaves like Back, and any other item falls through to the
            // default handling.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a 24-hour picker for the presence-in time. It starts at the time already in
     * txtJamAbsenIN, or at the current time when that text is empty.
     */
    private void ShowDatePickerAbsenIN(){
        String DTJam = txtJamAbsenIN.getText().toString();

        final java.util.Calendar c = java.util.Calendar.getInstance();
        // The date fields are filled as well, but only the hour and minute are passed to the
        // picker.
        cDay = c.get(java.util.Calendar.DAY_OF_MONTH); // current day
        cYear = c.get(java.util.Calendar.YEAR); // current year
        cMonth = c.get(java.util.Calendar.MONTH); // current month
        cHour = c.get(java.util.Calendar.HOUR_OF_DAY); // current hour
        cMinute = c.get(java.util.Calendar.MINUTE); // current min

        // The text only ever comes from onTimeSet or from saved preferences, so it is either empty
        // or HH:mm. For example, "07:05" splits into "07" and "05", giving hour 7 and minute 5.
        if(!DTJam.equals("")) {
            //convert ke jam
            String[] arrJam = DTJam.split(":");
            cHour = Integer.valueOf(arrJam[0]);
            cMinute = Integer.valueOf(arrJam[1]);
        }

        int Theme;
        // The Holo dark or light dialog theme follows the result of GeneralUtil.IsDarkTheme.
        if(GeneralUtil.IsDarkTheme(ReminderActivity.this)) Theme = AlertDialog.THEME_HOLO_DARK;
        else Theme = AlertDialog.THEME_HOLO_LIGHT;
        // The final argument true selects 24-hour mode, matching the HH:mm text format.
        timePickerDialog = new TimePickerDialog(ReminderActivity.this, Theme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hourstr, minutestr;
                // Pads to two digits: hour 7 becomes "07", 14 stays "14", and minute 0 becomes
                // "00". The fixed width keeps the stored text in the form the split above parses.
                if (hourOfDay > 9) hourstr = String.valueOf(hourOfDay);
                else hourstr = "0" + String.valueOf(hourOfDay);

                if (minute > 9) minutestr = String.valueOf(minute);
                else minutestr = "0" + String.valueOf(minute);

                // hour1, minutes1 and jmStart are shared by all four pickers and keep only the
                // latest pick; the saved time is read back from the text view instead.
                hour1 = hourOfDay;
                minutes1 = minute;

                jmStart = hourstr + ":" + minutestr;
                txtJamAbsenIN.setText(jmStart);
            }
        }, cHour, cMinute, true);

        // Backing out of the picker undoes the enable. Turning the switch off fires its listener,
        // which hides the row and rechecks the day row. This also happens when the picker was
        // opened by tapping the time of a reminder that was already enabled.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cbAbsenIn.setChecked(false);
                llAbsenIn.setVisibility(View.GONE);
            }
        });
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        timePickerDialog.setTitle(getResources().getString(R.string.title_pilih_jam));
        timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePickerDialog.show();
    }

    /**
     * Same flow as ShowDatePickerAbsenIN, bound to the presence-out text, switch and row.
     */
    private void ShowDatePickerAbsenOUT(){
        String DTJam = txtJamAbsenOUT.getText().toString();

        final java.util.Calendar c = java.util.Calendar.getInstance();
        cDay = c.get(java.util.Calendar.DAY_OF_MONTH); // current day
        cYear = c.get(java.util.Calendar.YEAR); // current year
        cMonth = c.get(java.util.Calendar.MONTH); // current month
        cHour = c.get(java.util.Calendar.HOUR_OF_DAY); // current hour
        cMinute = c.get(java.util.Calendar.MINUTE); // current min

        // The same HH:mm parse; an empty text leaves the current hour and minute as the starting
        // point.
        if(!DTJam.equals("")) {
            //convert ke jam
            String[] arrJam = DTJam.split(":");
            cHour = Integer.valueOf(arrJam[0]);
            cMinute = Integer.valueOf(arrJam[1]);
        }

        int Theme;
        if(GeneralUtil.IsDarkTheme(ReminderActivity.this)) Theme = AlertDialog.THEME_HOLO_DARK;
        else Theme = AlertDialog.THEME_HOLO_LIGHT;
        timePickerDialog = new TimePickerDialog(ReminderActivity.this, Theme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hourstr, minutestr;
                if (hourOfDay > 9) hourstr = String.valueOf(hourOfDay);
                else hourstr = "0" + String.valueOf(hourOfDay);

                if (minute > 9) minutestr = String.valueOf(minute);
                else minutestr = "0" + String.valueOf(minute);

                hour1 = hourOfDay;
                minutes1 = minute;

                // The formatted time also goes into jmStart, the same field the other pickers
                // write.
                jmStart = hourstr + ":" + minutestr;
                txtJamAbsenOUT.setText(jmStart);
            }
        }, cHour, cMinute, true);

        // Cancelling turns the presence-out switch off, and its listener then reruns
        // CheckVisibleDays.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cbAbsenOut.setChecked(false);
                llAbsenOut.setVisibility(View.GONE);
            }
        });
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        timePickerDialog.setTitle(getResources().getString(R.string.title_pilih_jam));
        timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePickerDialog.show();
    }

    /**
     * Same flow as ShowDatePickerAbsenIN, bound to the break-start text, switch and row.
     */
    private void ShowDatePickerBreakStart(){
        String DTJam = txtJamBreakStart.getText().toString();

        final java.util.Calendar c = java.util.Calendar.getInstance();
        cDay = c.get(java.util.Calendar.DAY_OF_MONTH); // current day
        cYear = c.get(java.util.Calendar.YEAR); // current year
        cMonth = c.get(java.util.Calendar.MONTH); // current month
        cHour = c.get(java.util.Calendar.HOUR_OF_DAY); // current hour
        cMinute = c.get(java.util.Calendar.MINUTE); // current min

        if(!DTJam.equals("")) {
            //convert ke jam
            String[] arrJam = DTJam.split(":");
            cHour = Integer.valueOf(arrJam[0]);
            cMinute = Integer.valueOf(arrJam[1]);
        }

        int Theme;
        if(GeneralUtil.IsDarkTheme(ReminderActivity.this)) Theme = AlertDialog.THEME_HOLO_DARK;
        else Theme = AlertDialog.THEME_HOLO_LIGHT;
        timePickerDialog = new TimePickerDialog(ReminderActivity.this, Theme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hourstr, minutestr;
                if (hourOfDay > 9) hourstr = String.valueOf(hourOfDay);
                else hourstr = "0" + String.valueOf(hourOfDay);

                if (minute > 9) minutestr = String.valueOf(minute);
                else minutestr = "0" + String.valueOf(minute);

                hour1 = hourOfDay;
                minutes1 = minute;

                jmStart = hourstr + ":" + minutestr;
                txtJamBreakStart.setText(jmStart);
            }
        }, cHour, cMinute, true);

        // Cancelling turns the break-start switch off, and its listener then hides the row and
        // rechecks the day row.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cbBreakStart.setChecked(false);
                llBreakStart.setVisibility(View.GONE);
            }
        });
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        timePickerDialog.setTitle(getResources().getString(R.string.title_pilih_jam));
        timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePickerDialog.show();
    }

    /**
     * Same flow as ShowDatePickerAbsenIN, bound to the break-end text, switch and row
     * (llBreakSEnd).
     */
    private void ShowDatePickerBreakEnd(){
        String DTJam = txtJamBreakEnd.getText().toString();

        final java.util.Calendar c = java.util.Calendar.getInstance();
        cDay = c.get(java.util.Calendar.DAY_OF_MONTH); // current day
        cYear = c.get(java.util.Calendar.YEAR); // current year
        cMonth = c.get(java.util.Calendar.MONTH); // current month
        cHour = c.get(java.util.Calendar.HOUR_OF_DAY); // current hour
        cMinute = c.get(java.util.Calendar.MINUTE); // current min

        if(!DTJam.equals("")) {
            //convert ke jam
            String[] arrJam = DTJam.split(":");
            cHour = Integer.valueOf(arrJam[0]);
            cMinute = Integer.valueOf(arrJam[1]);
        }

        int Theme;
        if(GeneralUtil.IsDarkTheme(ReminderActivity.this)) Theme = AlertDialog.THEME_HOLO_DARK;
        else Theme = AlertDialog.THEME_HOLO_LIGHT;
        timePickerDialog = new TimePickerDialog(ReminderActivity.this, Theme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hourstr, minutestr;
                if (hourOfDay > 9) hourstr = String.valueOf(hourOfDay);
                else hourstr = "0" + String.valueOf(hourOfDay);

                if (minute > 9) minutestr = String.valueOf(minute);
                else minutestr = "0" + String.valueOf(minute);

                hour1 = hourOfDay;
                minutes1 = minute;

                jmStart = hourstr + ":" + minutestr;
                txtJamBreakEnd.setText(jmStart);
            }
        }, cHour, cMinute, true);

        // Cancelling turns the break-end switch off, and its listener then hides llBreakSEnd and
        // rechecks the day row.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cbBreakEnd.setChecked(false);
                llBreakSEnd.setVisibility(View.GONE);
            }
        });
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        timePickerDialog.setTitle(getResources().getString(R.string.title_pilih_jam));
        timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePickerDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls MyContextWrapper.refreshBahasa again each time the screen resumes, as onCreate
        // does before inflating.
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Runs before onCreate. Reads the language code stored under pref_bahasa, falls back to "en"
     * when none is saved, and attaches the context that MyContextWrapper.changeLang returns for
     * that code, so resources load with it from the start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String Bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if(Bahasa.equals("") || Bahasa.equals(null)) Bahasa = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, Bahasa));
    }
}
