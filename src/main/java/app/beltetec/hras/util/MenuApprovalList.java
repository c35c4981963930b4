/*
 * Builds the ordered list of approval screens, each pairing a localized title with a new fragment
 * instance. A screen is included only when its boolean flag in the default SharedPreferences is
 * true, and a missing key counts as true. If any step throws, a fixed set of menu and button
 * flags, many more than the eight read here, is written back to true. The entries added before the
 * failure are then returned. The reset only affects later calls, because this call does not
 * rebuild the list.
 */
package app.beltetec.hras.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.beltetec.hras.R;
import app.beltetec.hras.fragment.PermissionChangeProfile;
import app.beltetec.hras.fragment.PermissionChangeShiftFragment;
import app.beltetec.hras.fragment.PermissionDayoffFragment;
import app.beltetec.hras.fragment.PermissionLoanFragment;
import app.beltetec.hras.fragment.PermissionOfficialTravelFragment;
import app.beltetec.hras.fragment.PermissionOvertimeFragment;
import app.beltetec.hras.fragment.PermissionReimbursementFragment;
import app.beltetec.hras.fragment.PermissionRequestAttendanceFragment;
import app.beltetec.hras.model.MenuApproval;

import java.util.ArrayList;

public class MenuApprovalList {

    /**
     * Returns a new list on each call. The order of the checks below is the display order: day
     * off, reimbursement, overtime, request attendance, loan, change work shift, change profile,
     * official travel. Each included entry gets a freshly created fragment.
     */
    public static ArrayList<MenuApproval> getMenu(Context context) {

        ArrayList<MenuApproval> menu = new ArrayList<>();
        try {
            // The default of true means a key that was never written shows its entry. getBoolean
            // throws ClassCastException when the key holds a non-boolean value, which sends
            // control to the catch block.
            boolean isDayOff = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_dayoff), true);
            if (isDayOff) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_tidak_masuk_kerja), PermissionDayoffFragment.newInstance()));
            }

            // Each flag is read on its own, so switching one off removes only that entry and keeps
            // the others in the same relative order.
            boolean isReimbursement = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_reimbursement), true);
            if (isReimbursement) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_penggantian_pengeluaran), PermissionReimbursementFragment.newInstance()));
            }

            boolean isOvertime = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_overtime), true);
            if (isOvertime) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_lembur), PermissionOvertimeFragment.newInstance()));
            }

            boolean isRequestAttendance = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_request_attendance), true);
            if (isRequestAttendance) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_pengajuan_kehadiran), PermissionRequestAttendanceFragment.newInstance()));
            }

            boolean isLoan = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_loan), true);
            if (isLoan) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_pinjaman), PermissionLoanFragment.newInstance()));
            }

            boolean isChangeWorkShift = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_change_work_shift), true);
            if (isChangeWorkShift) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_ubah_jadwal), PermissionChangeShiftFragment.newInstance()));
            }

            boolean isChangeProfile = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_change_profile), true);
            if (isChangeProfile) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_pengajuan_edit_profile), PermissionChangeProfile.newInstance()));
            }

            boolean isOfficialTravel = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.pref_menu_official_travel), true);
            if (isOfficialTravel) {
                menu.add(new MenuApproval(context.getResources().getString(R.string.title_perjalanan_dinas), PermissionOfficialTravelFragment.newInstance()));
            }

        } catch (Exception e) {
            // Recovery path: every listed flag is set to true so that later reads of these keys
            // find a boolean again. The list is not rebuilt here, so the caller still receives
            // only what was added before the exception.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(context.getString(R.string.pref_menu_activity), true);
            editor.putBoolean(context.getString(R.string.pref_menu_request_attendance), true);
            editor.putBoolean(context.getString(R.string.pref_menu_overtime), true);
            editor.putBoolean(context.getString(R.string.pref_menu_break), true);
            editor.putBoolean(context.getString(R.string.pref_menu_working_pattern), true);
            editor.putBoolean(context.getString(R.string.pref_menu_news), true);
            editor.putBoolean(context.getString(R.string.pref_menu_warning_letter), true);
            editor.putBoolean(context.getString(R.string.pref_menu_assessment), true);
            editor.putBoolean(context.getString(R.string.pref_menu_coaching), true);
            editor.putBoolean(context.getString(R.string.pref_menu_dayoff), true);
            editor.putBoolean(context.getString(R.string.pref_menu_reimbursement), true);
            editor.putBoolean(context.getString(R.string.pref_menu_task), true);
            editor.putBoolean(context.getString(R.string.pref_menu_approval), true);
            editor.putBoolean(context.getString(R.string.pref_menu_salary), true);
            editor.putBoolean(context.getString(R.string.pref_menu_loan), true);
            editor.putBoolean(context.getString(R.string.pref_menu_ewa), true);
            editor.putBoolean(context.getString(R.string.pref_menu_track_record), true);
            editor.putBoolean(context.getString(R.string.pref_menu_insurance), true);
            editor.putBoolean(context.getString(R.string.pref_menu_asset), true);
            editor.putBoolean(context.getString(R.string.pref_menu_employee), true);
            editor.putBoolean(context.getString(R.string.pref_menu_unpunctual_employee), true);
            editor.putBoolean(context.getString(R.string.pref_menu_attendance), true);
            editor.putBoolean(context.getString(R.string.pref_menu_contract_expiry), true);
            editor.putBoolean(context.getString(R.string.pref_menu_contact_us), true);
            editor.putBoolean(context.getString(R.string.pref_menu_logout), true);
            editor.putBoolean(context.getString(R.string.pref_menu_change_work_shift), true);
            editor.putBoolean(context.getString(R.string.pref_menu_change_profile), true);
            editor.putBoolean(context.getString(R.string.pref_menu_account_birthday), true);
            editor.putBoolean(context.getString(R.string.pref_menu_account_coworker), true);
            // The button flags are reset together with the menu flags although getMenu never reads
            // them.
            editor.putBoolean(context.getString(R.string.pref_button_request_attendance), true);
            editor.putBoolean(context.getString(R.string.pref_button_request_attendance_past), true);
            editor.putBoolean(context.getResources().getString(R.string.pref_menu_official_travel), true);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background; without it none of the puts above would be kept.
            editor.apply();
        }

        // Holds zero to eight entries. It is empty, not null, when every flag is false or the
        // first read fails.
        return menu;
    }

}
