/*
 * Stand-in for riontech calendar's CustomCalendar (not served here): a month view (previous and
 * next buttons, weekday names, the days) that marks the days given to addAnEvent with one dot
 * per event, and lists a day's events under the month when the day is tapped.
 */
package com.riontech.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.riontech.calendar.dao.EventData;
import com.riontech.calendar.dao.dataAboutDate;
import com.riontech.calendar.utils.CalendarUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CustomCalendar extends LinearLayout {

    private static final int MARK_COLOR = Color.rgb(0x31, 0x6F, 0xC2);

    // Keyed by day as "yyyy-MM-dd", the form addAnEvent takes.
    private final Map<String, Integer> eventCounts = new HashMap<>();
    private final Map<String, ArrayList<EventData>> events = new HashMap<>();

    private final Calendar month = Calendar.getInstance();
    private final Locale locale;
    private final TextView txtMonth;
    private final LinearLayout grid;
    private final TextView txtEvents;
    private String selectedDay;

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        locale = context.getResources().getConfiguration().getLocales().get(0);
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button btnPrev = new Button(context, null, android.R.attr.borderlessButtonStyle);
        btnPrev.setText("\u2039");
        btnPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                showMonth();
            }
        });
        txtMonth = new TextView(context);
        txtMonth.setGravity(Gravity.CENTER);
        txtMonth.setTypeface(Typeface.DEFAULT_BOLD);
        Button btnNext = new Button(context, null, android.R.attr.borderlessButtonStyle);
        btnNext.setText("\u203A");
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                showMonth();
            }
        });
        header.addView(btnPrev);
        header.addView(txtMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(btnNext);
        addView(header);

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance(locale).getShortWeekdays();
        int first = month.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(first - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);

        txtEvents = new TextView(context);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        txtEvents.setPadding(pad, pad, pad, pad);
        addView(txtEvents);

        showMonth();
    }

    /** Marks the day (yyyy-MM-dd) with count events and keeps the events to list for it. */
    public void addAnEvent(String date, int count, ArrayList<EventData> eventList) {
        eventCounts.put(date, count);
        events.put(date, eventList);
        showMonth();
    }

    private void showMonth() {
        Context context = getContext();
        txtMonth.setText(new SimpleDateFormat("MMMM yyyy", locale).format(month.getTime()));
        grid.removeAllViews();

        Calendar day = (Calendar) month.clone();
        // Back to the first cell of the week row that holds the 1st.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        int shownMonth = month.get(Calendar.MONTH);
        do {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                row.addView(dayCell(context, day, day.get(Calendar.MONTH) == shownMonth),
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        } while (day.get(Calendar.MONTH) == shownMonth);
        showEvents();
    }

    private View dayCell(Context context, Calendar day, boolean inMonth) {
        final String key = String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setMinLines(2);
        Integer count = eventCounts.get(key);
        String text = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        if (count != null && count > 0) {
            String[] marks = CalendarUtils.getEVENTS();
            text += "\n" + marks[Math.min(count, marks.length) - 1];
            cell.setTextColor(MARK_COLOR);
        }
        cell.setText(text);
        if (!inMonth) {
            cell.setAlpha(0.4f);
        }
        if (key.equals(selectedDay)) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDay = key;
                showMonth();
            }
        });
        return cell;
    }

    private void showEvents() {
        StringBuilder text = new StringBuilder();
        ArrayList<EventData> list = selectedDay == null ? null : events.get(selectedDay);
        if (list != null) {
            for (EventData eventData : list) {
                text.append(eventData.getSection()).append('\n');
                for (dataAboutDate item : eventData.getData()) {
                    text.append(item.getTitle()).append("  ").append(item.getSubject()).append('\n');
                }
            }
        }
        txtEvents.setText(text.toString().trim());
    }
}
