// Stand-in for material-calendarview 2.x's DayViewFacade: only 1.4.3 is served, and the app uses the 2.x API.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the spans decorators give one day; the calendar sets them on that day's number.
 */
public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }
}
