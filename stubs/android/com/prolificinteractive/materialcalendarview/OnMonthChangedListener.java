// Stand-in for material-calendarview 2.x's OnMonthChangedListener: only 1.4.3 is served, and the app uses the 2.x API.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {

    /** date is the first day of the month now shown. */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
