/*
 * Stand-in for sublimepicker's SublimeRecurrencePicker (not served here): only its
 * RecurrenceOption, which the picker's callback carries. The app shows no recurrence picker, so
 * a pick never repeats.
 */
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }
}
