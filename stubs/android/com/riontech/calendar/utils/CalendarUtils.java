/*
 * Stand-in for riontech calendar's CalendarUtils (not served here): the marks the calendar puts
 * under a day with events, one dot per event up to three.
 */
package com.riontech.calendar.utils;

public class CalendarUtils {

    private static final String[] EVENTS = { "\u2022", "\u2022\u2022", "\u2022\u2022\u2022" };

    public static String[] getEVENTS() {
        return EVENTS.clone();
    }
}
