// Stand-in for material-calendarview 2.x's MaterialCalendarView (com.prolificinteractive:material-calendarview).
// Only 1.4.3 is served and the app calls the 2.x API (threetenbp dates, months 1 to 12, state().edit()), so this
// is a plain month calendar of its own: a header with the month and arrows to page, a row of weekday names and
// a grid of days. Each day's number carries the spans of the decorators that accept it; a tap selects the day,
// and selection and paging call the listeners. Days outside the minimum and maximum are greyed and can't be
// picked (or left blank without SHOW_DECORATED_DISABLED); days of other months are left blank.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws one month at a time in plain views. Unlike the library, which pages months in a swipeable
 * pager and can also show weeks, this stub changes month only through the header arrows. It stores
 * the CalendarMode but never reads it. It also leaves days of other months blank whatever
 * showOtherDates holds, where the library shows them when SHOW_OTHER_MONTHS is set.
 */
public class MaterialCalendarView extends LinearLayout {

    /** Show the days that can't be picked (outside the minimum and maximum) greyed instead of blank. */
    public static final int SHOW_DECORATED_DISABLED = 4;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;
    private CalendarDay selectedDate;
    private State state = new State(CalendarMode.MONTHS, null, null);
    private boolean dynamicHeight;
    private int showOtherDates = SHOW_DECORATED_DISABLED;
    /** First day of the month shown. */
    private LocalDate month = LocalDate.now().withDayOfMonth(1);

    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final LinearLayout weekdays;
    private final LinearLayout days;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = headerText("\u2039", 0);
        title = headerText("", 1);
        next = headerText("\u203A", 0);
        previous.setOnClickListener(v -> page(-1));
        next.setOnClickListener(v -> page(1));
        header.addView(previous);
        header.addView(title);
        header.addView(next);
        addView(header);

        weekdays = new LinearLayout(context);
        addView(weekdays);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            render();
        }
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    /** When on, the grid has only the weeks the month needs instead of six rows. */
    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeight = enabled;
        render();
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    /** Selects the day without calling the listener. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        render();
    }

    public State state() {
        return state;
    }

    public class State {
        final CalendarMode mode;
        final CalendarDay minimumDate;
        final CalendarDay maximumDate;

        State(CalendarMode mode, CalendarDay minimumDate, CalendarDay maximumDate) {
            this.mode = mode;
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarMode mode;
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder(State from) {
            mode = from.mode;
            minimumDate = from.minimumDate;
            maximumDate = from.maximumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay date) {
            minimumDate = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            maximumDate = date;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.mode = mode;
            return this;
        }

        /** Applies the state; a month now out of range is replaced by the nearest one in range. */
        public void commit() {
            state = new State(mode, minimumDate, maximumDate);
            LocalDate shown = month;
            if (minimumDate != null && month.isBefore(minimumDate.getDate().withDayOfMonth(1))) {
                month = minimumDate.getDate().withDayOfMonth(1);
            }
            if (maximumDate != null && month.isAfter(maximumDate.getDate().withDayOfMonth(1))) {
                month = maximumDate.getDate().withDayOfMonth(1);
            }
            render();
            if (!month.equals(shown)) {
                monthChanged();
            }
        }
    }

    private void page(int months) {
        LocalDate target = month.plusMonths(months);
        if (!monthInRange(target)) {
            return;
        }
        month = target;
        render();
        monthChanged();
    }

    private void monthChanged() {
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(this, CalendarDay.from(month));
        }
    }

    private void onDayClicked(CalendarDay day) {
        selectedDate = day;
        render();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, day, true);
        }
    }

    private boolean monthInRange(LocalDate firstOfMonth) {
        return (state.minimumDate == null || !firstOfMonth.isBefore(state.minimumDate.getDate().withDayOfMonth(1)))
                && (state.maximumDate == null || !firstOfMonth.isAfter(state.maximumDate.getDate().withDayOfMonth(1)));
    }

    private boolean dayInRange(LocalDate date) {
        return (state.minimumDate == null || !date.isBefore(state.minimumDate.getDate()))
                && (state.maximumDate == null || !date.isAfter(state.maximumDate.getDate()));
    }

    @SuppressWarnings("deprecation")
    private Locale locale() {
        return getResources().getConfiguration().locale;
    }

    private void render() {
        Locale locale = locale();
        title.setText(DateTimeFormatter.ofPattern("MMMM yyyy", locale).format(month));
        previous.setEnabled(monthInRange(month.minusMonths(1)));
        previous.setAlpha(previous.isEnabled() ? 1f : 0.3f);
        next.setEnabled(monthInRange(month.plusMonths(1)));
        next.setAlpha(next.isEnabled() ? 1f : 0.3f);

        DayOfWeek firstDay = WeekFields.of(locale).getFirstDayOfWeek();
        weekdays.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView name = cell(firstDay.plus(i).getDisplayName(TextStyle.SHORT, locale));
            name.setAlpha(0.6f);
            weekdays.addView(name);
        }

        days.removeAllViews();
        int offset = (month.getDayOfWeek().getValue() - firstDay.getValue() + 7) % 7;
        int length = month.lengthOfMonth();
        int rows = dynamicHeight ? (offset + length + 6) / 7 : 6;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                int dayOfMonth = r * 7 + c - offset + 1;
                // Days of the previous and next month always get an empty cell here, with no check
                // of showOtherDates, unlike the library's SHOW_OTHER_MONTHS flag.
                if (dayOfMonth < 1 || dayOfMonth > length) {
                    row.addView(cell(""));
                } else {
                    row.addView(dayCell(month.withDayOfMonth(dayOfMonth)));
                }
            }
            days.addView(row);
        }
    }

    private TextView dayCell(LocalDate date) {
        final CalendarDay day = CalendarDay.from(date);
        boolean enabled = dayInRange(date);
        // Here the SHOW_DECORATED_DISABLED bit decides whether days outside the minimum and
        // maximum are drawn greyed or left blank. In the library that is the job of
        // SHOW_OUT_OF_RANGE, while SHOW_DECORATED_DISABLED concerns days that a decorator
        // disables.
        if (!enabled && (showOtherDates & SHOW_DECORATED_DISABLED) == 0) {
            return cell("");
        }
        SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                for (Object span : facade.spans) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        TextView cell = cell(text);
        if (enabled) {
            cell.setOnClickListener(v -> onDayClicked(day));
        } else {
            cell.setAlpha(0.3f);
        }
        if (day.equals(selectedDate)) {
            GradientDrawable mark = new GradientDrawable();
            mark.setCornerRadius(dp(20));
            mark.setColor(selectionColor());
            cell.setBackground(mark);
        }
        return cell;
    }

    private TextView cell(CharSequence text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setLayoutParams(new LayoutParams(0, dp(40), 1f));
        return cell;
    }

    private TextView headerText(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, weight == 0 ? 24 : 16);
        view.setLayoutParams(new LayoutParams(weight == 0 ? dp(48) : 0, dp(48), weight));
        return view;
    }

    /** The theme's accent, half transparent so the day's number and spans stay readable. */
    private int selectionColor() {
        TypedValue value = new TypedValue();
        int color = Color.GRAY;
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        }
        return (color & 0x00FFFFFF) | 0x66000000;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
