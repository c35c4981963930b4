/*
 * Stand-in for sublimepicker's SublimeOptions (not served here): the picker's settings (which
 * pickers to show, whether a date range may be picked, the allowed dates and the date to open
 * on), handed to the picker fragment in its arguments.
 */
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {

    public static final int ACTIVATE_DATE_PICKER = 1;

    // No bound set: the picker allows any date on that side.
    private static final long NO_DATE = Long.MIN_VALUE;

    private int displayOptions = ACTIVATE_DATE_PICKER;
    private boolean canPickDateRange;
    private long minDate = NO_DATE;
    private long maxDate = NO_DATE;
    // Date to open on; -1 means today.
    private int startYear = -1, startMonth = -1, startDayOfMonth = -1;

    public SublimeOptions() {
    }

    protected SublimeOptions(Parcel in) {
        displayOptions = in.readInt();
        canPickDateRange = in.readInt() != 0;
        minDate = in.readLong();
        maxDate = in.readLong();
        startYear = in.readInt();
        startMonth = in.readInt();
        startDayOfMonth = in.readInt();
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public SublimeOptions setDateParams(Calendar calendar) {
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return this;
    }

    public boolean canPickDateRange() {
        return canPickDateRange;
    }

    public boolean hasMinDate() {
        return minDate != NO_DATE;
    }

    public long getMinDate() {
        return minDate;
    }

    public boolean hasMaxDate() {
        return maxDate != NO_DATE;
    }

    public long getMaxDate() {
        return maxDate;
    }

    /** The date to open on: the one given to setDateParams, else today. */
    public Calendar getDateParams() {
        Calendar calendar = Calendar.getInstance();
        if (startYear != -1) {
            calendar.set(startYear, startMonth, startDayOfMonth);
        }
        return calendar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayOptions);
        dest.writeInt(canPickDateRange ? 1 : 0);
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeInt(startYear);
        dest.writeInt(startMonth);
        dest.writeInt(startDayOfMonth);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
