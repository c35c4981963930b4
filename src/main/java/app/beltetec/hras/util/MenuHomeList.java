/*
 * Builds the home-screen menu lists for two kinds of user from per-feature boolean flags in the
 * default SharedPreferences, and records in integer preferences where certain entries end up in
 * the list. Each method first resets its tracked position keys to AppConstants.PREF_IGNORED, then
 * walks a fixed sequence of flag checks, and every enabled flag appends one MenuHome holding a
 * title string, a drawable, a small integer and the Activity class to open. For tracked entries
 * the current list size is saved just before the append, so the stored number is that entry's
 * index in the returned list. If any step throws, the catch rewrites the menu flags to true and
 * the list built so far is still returned. Both methods write the asset and task position keys, so
 * whichever ran last decides those two values.
 */
package app.beltetec.hras.util;

import android.content.Context;
import android.preference.PreferenceManager;

import app.beltetec.hras.AktivitasActivity;
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.AttendanceActivity;
import app.beltetec.hras.BreakActivity;
import app.beltetec.hras.ChangeProfileRequestActivity;
import app.beltetec.hras.ChangeWorkScheduleActivity;
import app.beltetec.hras.ClaimActivity;
import app.beltetec.hras.CoachingActivity;
import app.beltetec.hras.ContractExpiredActivity;
import app.beltetec.hras.EmployeActivity;
import app.beltetec.hras.EmployeeTrackRecordActivity;
import app.beltetec.hras.EvaluasiActivity;
import app.beltetec.hras.EwaActivity;
import app.beltetec.hras.GajiActivity;
import app.beltetec.hras.JadwalKerjaActivity;
import app.beltetec.hras.LateActivity;
import app.beltetec.hras.ListCutiActivity;
import app.beltetec.hras.ListNewInsuranceActivity;
import app.beltetec.hras.LoanActivity;
import app.beltetec.hras.NewsActivity;
import app.beltetec.hras.OvertimeActivity;
import app.beltetec.hras.PerjalananDinasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RequestAttendanceActivity;
import app.beltetec.hras.ResponderActivity;
import app.beltetec.hras.TaskActivity;
import app.beltetec.hras.WarningLetterActivity;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.MenuHome;

import java.util.ArrayList;

/**
 * Only static methods and no fields, so the state that persists between calls lives entirely in
 * the default SharedPreferences of the Context passed in.
 */
public class MenuHomeList {
    /**
     * Builds the longer of the two lists; the order of the checks below fixes both the on-screen
     * order and every stored position, so moving a block shifts the index of each tracked entry
     * after it. Every flag is read with a default of true, so a key that was never written shows
     * its item, and with no flags stored all twenty-eight entries appear.
     */
    public static ArrayList<MenuHome> getMenuManager(Context context) {
        // Filled in place and returned as is, including when the try block stops partway, so
        // callers can get a list shorter than the enabled flags suggest.
        ArrayList<MenuHome> menus = new ArrayList<>();
        // Resets all twelve tracked position keys before anything is placed, so an entry whose
        // flag is off ends the call holding PREF_IGNORED instead of a position left over from an
        // earlier call. apply updates the in-memory preferences at once, so the putInt calls for
        // shown entries below override these values within the same call. Each of these twelve
        // keys has exactly one matching write further down.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getResources().getString(R.string.pref_index_dayoff), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_loan), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_reimbursement), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_overtime), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_asset), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_kontrak), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_request_attendance), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_task), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_insurance), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_change_profile), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_change_shift), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_perjalanan_dinas), AppConstants.PREF_IGNORED)
                .apply();
        // SharedPreferences.getBoolean throws ClassCastException when a key holds a value of
        // another type, which is the kind of failure this try/catch turns into a reset of the
        // flags.
        try {
            // Not tracked by any position key; when its flag is on it always takes position 0 and
            // pushes every later entry down by one.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_activity), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_aktivitas), 0, R.drawable.ic_logo_activity, 0, AktivitasActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_dayoff), true)) {
                // The size is read before the add, so it equals the slot the new entry will take.
                // With the activity flag on this is 1, with it off it is 0.
                int i = menus.size();
                // Written before the add so the value is the entry's own index, not the size after
                // adding; reversing these two steps would store the index plus one.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_dayoff), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_tidak_masuk_kerja), 0, R.drawable.ic_logo_dayoff, 0, ListCutiActivity.class));
            }
            // With activity and day-off both on, size is 2 here and 2 is stored; each earlier
            // disabled entry lowers it by one.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_asset), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_asset), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_aset), 0, R.drawable.ic_logo_asset, 0, AssetNewActivity.class));
            }
            // Tracked: with the three earlier entries all on this stores 3.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_request_attendance), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_request_attendance), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pengajuan_kehadiran), 0, R.drawable.ic_logo_pengajuan_kehadiran, 0, RequestAttendanceActivity.class));
            }
            // Tracked: stores 4 when every earlier flag is on.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_reimbursement), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_reimbursement), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_penggantian_pengeluaran), 0, R.drawable.ic_logo_reimburse, 0, ClaimActivity.class));
            }
            // Untracked, but when shown it still occupies a slot and raises the stored index of
            // every tracked entry after it.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_employee), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pegawai), 0, R.drawable.ic_logo_pegawai, 0, EmployeActivity.class));
            }
            // Worked example with every earlier flag on: activity 0, day-off 1, asset 2, request
            // attendance 3, reimbursement 4, employee 5, so 6 is stored for overtime.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_overtime), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_overtime), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_lembur), 0, R.drawable.ic_logo_lembur, 0, OvertimeActivity.class));
            }
            // Continuing the all-on trace, task gets 7; turning off only the employee flag would
            // make it 6.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_task), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_task), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_tugas), 0, R.drawable.ic_logo_task, 0, TaskActivity.class));
            }
            // The next five blocks are untracked and take positions 8 to 12 when all flags are on,
            // so they move the stored index of the official-travel entry and every tracked entry
            // after it.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_unpunctual_employee), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_keterlambatan_pegawai), 0, R.drawable.ic_logo_keterlambatan, 0, LateActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_break), true)) {
                // Its title comes from R.string.break_in_out rather than a title_ string, unlike
                // most entries.
                menus.add(new MenuHome(context.getResources().getString(R.string.break_in_out), 0, R.drawable.icon_break, 0, BreakActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_approval), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_approval), 0, R.drawable.ic_approval, 0, ResponderActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_attendance), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_kehadiran), 0, R.drawable.ic_logo_kehadiran, 0, AttendanceActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_working_pattern), true)) {
                // The title here is R.string.holiday_day while the flag checked is
                // pref_menu_working_pattern; only the flag key decides whether it appears.
                menus.add(new MenuHome(context.getResources().getString(R.string.holiday_day), 0, R.drawable.ic_jadwal_kerja, 0, JadwalKerjaActivity.class));
            }
            // With every earlier flag on, the untracked entries fill 8 to 12, so 13 is stored for
            // official travel under the pref_index_perjalanan_dinas key.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_official_travel), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_perjalanan_dinas), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_perjalanan_dinas), 0, R.drawable.ic_perjalanan_dinas, 0, PerjalananDinasActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_salary), true)) {
                // Passes 1 as the fourth constructor argument where most entries pass 0; contact
                // us passes 2 and logout 3, and what those values select is handled by MenuHome
                // and its users, not here.
                menus.add(new MenuHome(context.getResources().getString(R.string.title_gaji), 0, R.drawable.ic_logo_gaji, 1, GajiActivity.class));
            }
            // Tracked: stores 15 when all earlier flags are on, since salary sits at 14.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_change_profile), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_change_profile), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pengajuan_edit_profile), 0, R.drawable.ic_pengajuan_edit_profil, 0, ChangeProfileRequestActivity.class));
            }
            // Untracked; at 16 in the all-on list.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_news), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_news), 0, R.drawable.ic_logo_news, 0, NewsActivity.class));
            }
            // Tracked: stores 17 when every earlier flag is on.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_loan), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_loan), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pinjaman), 0, R.drawable.ic_logo_loan, 0, LoanActivity.class));
            }
            // The next three blocks are untracked and sit at 18, 19 and 20 in the all-on list.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_coaching), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pelatihan), 0, R.drawable.ic_pelatihan, 0, CoachingActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_warning_letter), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_surat_peringatan), 0, R.drawable.ic_logo_sp, 0, WarningLetterActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_ewa), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_akses_gaji), 0, R.drawable.ic_ewa, 0, EwaActivity.class));
            }
            // Tracked under pref_index_kontrak; stores 21 when every earlier flag is on.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_contract_expiry), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_kontrak), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_kontrak_berakhir), 0, R.drawable.ic_logo_kontrak, 0, ContractExpiredActivity.class));
            }
            // Assessment and track record are untracked and sit at 22 and 23 in the all-on list.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_assessment), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_penilaian), 0, R.drawable.ic_penilaian, 0, EvaluasiActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_track_record), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_track_record), 0, R.drawable.ic_logo_etr, 0, EmployeeTrackRecordActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_contact_us), true)) {
                // Uses the same Activity class as the news entry; only the title, icon and the
                // fourth argument of 2 tell the two entries apart.
                menus.add(new MenuHome(context.getResources().getString(R.string.title_hubungi_kami), 0, R.drawable.ic_hubungi_kami, 2, NewsActivity.class));
            }
            // Tracked under pref_index_change_shift; stores 25 when every earlier flag is on,
            // after contact us at 24.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_change_work_shift), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_change_shift), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_ubah_jadwal_kerja), 0, R.drawable.ic_ubah_jadwal_kerja, 0, ChangeWorkScheduleActivity.class));
            }
            // Last tracked entry; stores 26 in the all-on list.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_insurance), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_insurance), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_asuransi), 0, R.drawable.icon_insurance, 0, ListNewInsuranceActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_logout), true)) {
                // Always the last entry when shown, at 27 in the all-on list; it carries
                // ResponderActivity, the class the approval entry also uses, with 3 as the fourth
                // argument.
                menus.add(new MenuHome(context.getResources().getString(R.string.title_logout), 0, R.drawable.ic_logo_logout, 3, ResponderActivity.class));
            }
        } catch (Exception e) {
            // Runs after any exception in the try block. Entries added and position keys written
            // before the failure stay as they are, entries not yet reached keep PREF_IGNORED from
            // the reset at the top, and the partial list is returned. For example, if reading the
            // break flag throws, the list holds only the entries placed before it. Every menu flag
            // written here, plus several button and account keys, is set to true, which replaces a
            // non-boolean value at any of these keys, so the next call finds booleans and shows
            // these items.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean(context.getString(R.string.pref_menu_activity), true)
                    .putBoolean(context.getString(R.string.pref_menu_request_attendance), true)
                    .putBoolean(context.getString(R.string.pref_menu_overtime), true)
                    .putBoolean(context.getString(R.string.pref_menu_break), true)
                    .putBoolean(context.getString(R.string.pref_menu_working_pattern), true)
                    .putBoolean(context.getString(R.string.pref_menu_news), true)
                    .putBoolean(context.getString(R.string.pref_menu_warning_letter), true)
                    .putBoolean(context.getString(R.string.pref_menu_assessment), true)
                    .putBoolean(context.getString(R.string.pref_menu_coaching), true)
                    .putBoolean(context.getString(R.string.pref_menu_dayoff), true)
                    .putBoolean(context.getString(R.string.pref_menu_reimbursement), true)
                    .putBoolean(context.getString(R.string.pref_menu_task), true)
                    .putBoolean(context.getString(R.string.pref_menu_approval), true)
                    .putBoolean(context.getString(R.string.pref_menu_salary), true)
                    .putBoolean(context.getString(R.string.pref_menu_loan), true)
                    .putBoolean(context.getString(R.string.pref_menu_ewa), true)
                    .putBoolean(context.getString(R.string.pref_menu_track_record), true)
                    .putBoolean(context.getString(R.string.pref_menu_insurance), true)
                    .putBoolean(context.getString(R.string.pref_menu_asset), true)
                    .putBoolean(context.getString(R.string.pref_menu_employee), true)
                    .putBoolean(context.getString(R.string.pref_menu_unpunctual_employee), true)
                    .putBoolean(context.getString(R.string.pref_menu_attendance), true)
                    .putBoolean(context.getString(R.string.pref_menu_contract_expiry), true)
                    .putBoolean(context.getString(R.string.pref_menu_contact_us), true)
                    .putBoolean(context.getString(R.string.pref_menu_logout), true)
                    .putBoolean(context.getString(R.string.pref_menu_change_work_shift), true)
                    .putBoolean(context.getString(R.string.pref_menu_change_profile), true)
                    .putBoolean(context.getString(R.string.pref_menu_account_birthday), true)
                    .putBoolean(context.getString(R.string.pref_menu_account_coworker), true)
                    .putBoolean(context.getString(R.string.pref_button_request_attendance), true)
                    .putBoolean(context.getString(R.string.pref_button_request_attendance_past), true)
                    .putBoolean(context.getResources().getString(R.string.pref_menu_official_travel), true)
                    .apply();
        }
        // Returns the same list object built above, possibly empty if every flag is off or the
        // first read throws.
        return menus;
    }

    /**
     * Builds the second list in its own order. It reads no flag for unpunctual employee, working
     * pattern, contract expiry or assessment, so those items never appear here whatever their
     * flags say. At most twenty-four entries result when all flags are on or absent.
     */
    public static ArrayList<MenuHome> getMenuEmployee(Context context) {
        ArrayList<MenuHome> menus = new ArrayList<>();
        // Only the asset and task position keys are reset and written here; the other ten position
        // keys are left with whatever value was last stored.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getResources().getString(R.string.pref_index_asset), AppConstants.PREF_IGNORED)
                .putInt(context.getResources().getString(R.string.pref_index_task), AppConstants.PREF_IGNORED)
                .apply();
        try {
            // Untracked, as in the other list; at position 0 when its flag is on.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_activity), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_aktivitas), 0, R.drawable.ic_logo_activity, 0, AktivitasActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_dayoff), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_tidak_masuk_kerja), 0, R.drawable.ic_logo_dayoff, 0, ListCutiActivity.class));
            }
            // Attendance comes third here, far earlier than in the other list, so the same flags
            // give different positions depending on which method built the list.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_attendance), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_kehadiran), 0, R.drawable.ic_logo_kehadiran, 0, AttendanceActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_request_attendance), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pengajuan_kehadiran), 0, R.drawable.ic_logo_pengajuan_kehadiran, 0, RequestAttendanceActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_reimbursement), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_penggantian_pengeluaran), 0, R.drawable.ic_logo_reimburse, 0, ClaimActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_employee), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pegawai), 0, R.drawable.ic_logo_pegawai, 0, EmployeActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_overtime), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_lembur), 0, R.drawable.ic_logo_lembur, 0, OvertimeActivity.class));
            }
            // Worked example with every earlier flag on: activity 0, day-off 1, attendance 2,
            // request attendance 3, reimbursement 4, employee 5, overtime 6, so 7 is stored for
            // task.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_task), true)) {
                // Read before the add so the stored value is the new entry's own index.
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_task), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_tugas), 0, R.drawable.ic_logo_task, 0, TaskActivity.class));
            }
            // Insurance is untracked in this list, unlike in the other one, so its position key is
            // neither reset nor updated by this method.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_insurance), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_asuransi), 0, R.drawable.icon_insurance, 0, ListNewInsuranceActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_break), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.break_in_out), 0, R.drawable.icon_break, 0, BreakActivity.class));
            }
            // Continuing the all-on trace, task 7, insurance 8 and break 9 put asset at 10; with
            // only the activity flag on among the earlier entries it would store 1.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_asset), true)) {
                int i = menus.size();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(context.getResources().getString(R.string.pref_index_asset), i)
                        .apply();
                menus.add(new MenuHome(context.getResources().getString(R.string.title_aset), 0, R.drawable.ic_logo_asset, 0, AssetNewActivity.class));
            }
            // From here on no entry is tracked, so the remaining blocks only set on-screen order.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_change_profile), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pengajuan_edit_profile), 0, R.drawable.ic_pengajuan_edit_profil, 0, ChangeProfileRequestActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_warning_letter), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_surat_peringatan), 0, R.drawable.ic_logo_sp, 0, WarningLetterActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_loan), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pinjaman), 0, R.drawable.ic_logo_loan, 0, LoanActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_track_record), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_track_record), 0, R.drawable.ic_logo_etr, 0, EmployeeTrackRecordActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_salary), true)) {
                // Same fourth argument of 1 as the salary entry in the other list.
                menus.add(new MenuHome(context.getResources().getString(R.string.title_gaji), 0, R.drawable.ic_logo_gaji, 1, GajiActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_news), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_news), 0, R.drawable.ic_logo_news, 0, NewsActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_contact_us), true)) {
                // Shares NewsActivity with the news entry just above, differing in title, icon and
                // the fourth argument of 2.
                menus.add(new MenuHome(context.getResources().getString(R.string.title_hubungi_kami), 0, R.drawable.ic_hubungi_kami, 2, NewsActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_ewa), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_akses_gaji), 0, R.drawable.ic_ewa, 0, EwaActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_official_travel), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_perjalanan_dinas), 0, R.drawable.ic_perjalanan_dinas, 0, PerjalananDinasActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_approval), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_approval), 0, R.drawable.ic_approval, 0, ResponderActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_change_work_shift), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_ubah_jadwal_kerja), 0, R.drawable.ic_ubah_jadwal_kerja, 0, ChangeWorkScheduleActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_coaching), true)) {
                menus.add(new MenuHome(context.getResources().getString(R.string.title_pelatihan), 0, R.drawable.ic_pelatihan, 0, CoachingActivity.class));
            }
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_logout), true)) {
                // Last entry when shown, carrying 3 as the fourth argument and ResponderActivity,
                // as in the other list.
                menus.add(new MenuHome(context.getResources().getString(R.string.title_logout), 0, R.drawable.ic_logo_logout, 3, ResponderActivity.class));
            }
        } catch (Exception e) {
            // Same recovery as in the other method: the keys listed are set to true, while entries
            // and the asset or task positions written before the failure are kept, and the list
            // built so far is returned.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean(context.getString(R.string.pref_menu_activity), true)
                    .putBoolean(context.getString(R.string.pref_menu_request_attendance), true)
                    .putBoolean(context.getString(R.string.pref_menu_overtime), true)
                    .putBoolean(context.getString(R.string.pref_menu_break), true)
                    .putBoolean(context.getString(R.string.pref_menu_working_pattern), true)
                    .putBoolean(context.getString(R.string.pref_menu_news), true)
                    .putBoolean(context.getString(R.string.pref_menu_warning_letter), true)
                    .putBoolean(context.getString(R.string.pref_menu_assessment), true)
                    .putBoolean(context.getString(R.string.pref_menu_coaching), true)
                    .putBoolean(context.getString(R.string.pref_menu_dayoff), true)
                    .putBoolean(context.getString(R.string.pref_menu_reimbursement), true)
                    .putBoolean(context.getString(R.string.pref_menu_task), true)
                    .putBoolean(context.getString(R.string.pref_menu_approval), true)
                    .putBoolean(context.getString(R.string.pref_menu_salary), true)
                    .putBoolean(context.getString(R.string.pref_menu_loan), true)
                    .putBoolean(context.getString(R.string.pref_menu_ewa), true)
                    .putBoolean(context.getString(R.string.pref_menu_track_record), true)
                    .putBoolean(context.getString(R.string.pref_menu_insurance), true)
                    .putBoolean(context.getString(R.string.pref_menu_asset), true)
                    .putBoolean(context.getString(R.string.pref_menu_employee), true)
                    .putBoolean(context.getString(R.string.pref_menu_unpunctual_employee), true)
                    .putBoolean(context.getString(R.string.pref_menu_attendance), true)
                    .putBoolean(context.getString(R.string.pref_menu_contract_expiry), true)
                    .putBoolean(context.getString(R.string.pref_menu_contact_us), true)
                    .putBoolean(context.getString(R.string.pref_menu_logout), true)
                    .putBoolean(context.getString(R.string.pref_menu_change_work_shift), true)
                    .putBoolean(context.getString(R.string.pref_menu_change_profile), true)
                    .putBoolean(context.getString(R.string.pref_menu_account_birthday), true)
                    .putBoolean(context.getString(R.string.pref_menu_account_coworker), true)
                    .putBoolean(context.getString(R.string.pref_button_request_attendance), true)
                    .putBoolean(context.getString(R.string.pref_button_request_attendance_past), true)
                    .putBoolean(context.getResources().getString(R.string.pref_menu_official_travel), true)
                    .apply();
        }
        // Returns the list built above, which may be shorter than the enabled flags suggest if the
        // try block stopped early.
        return menus;
    }
}
