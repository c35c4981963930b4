// Stand-in for material-calendarview 2.x's OnDateSelectedListener: only 1.4.3 is served, and the app uses the 2.x API.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {

    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
