// Stand-in for material-calendarview 2.x's CalendarMode: only 1.4.3 is served, and the app uses the 2.x API.
// The app only shows whole months.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS
}
