/*
 * Stand-in for MPAndroidChart's LargeValueFormatter (com.github.mikephil.charting, not served
 * here): writes values in thousands with a suffix and at most one decimal, e.g. 5 -> "5",
 * 1200 -> "1.2k", 3400000 -> "3.4m".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIXES = { "", "k", "m", "b", "t" };

    private final DecimalFormat format = new DecimalFormat("0.#");

    @Override
    public String getFormattedValue(float value) {
        double scaled = value;
        int step = 0;
        while (Math.abs(scaled) >= 1000 && step < SUFFIXES.length - 1) {
            scaled /= 1000;
            step++;
        }
        return format.format(scaled) + SUFFIXES[step];
    }
}
