package app.beltetec.hras;

/**
 * Filter of SelectEmployeeChangeShiftActivity: the name searched, under pref_dayoff_search, with
 * pref_onbackpress_filter on search. The employee filter of the activity list writes exactly
 * that under the title "Filter Employees", so the screen is that filter.
 */
public class FilterEmployeeWorkScheduleActivity extends FilterEmployeeAktivitasActivity {
}
