// Stand-in for material-calendarview 2.x's DayViewDecorator: only 1.4.3 is served, and the app uses the 2.x API.
package com.prolificinteractive.materialcalendarview;

/**
 * Asked for every day the calendar shows; the days it accepts get what decorate puts on the facade.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
