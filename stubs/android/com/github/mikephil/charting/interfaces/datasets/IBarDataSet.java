/*
 * Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting, not served here): what
 * a bar chart reads from a set of bars.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** Colour of the index-th stacked piece drawn from this set, the colours taken in turn. */
    int getColor(int index);

    float getBarBorderWidth();

    int getBarBorderColor();

    float getYMin();

    float getYMax();
}
