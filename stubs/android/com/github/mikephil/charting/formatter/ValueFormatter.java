/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting, not served here):
 * turns a chart value (a bar's value, or an axis position) into the text the chart draws.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
