/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting, not served here): an
 * axis's labels (drawn or not, their formatter, the least step between them), its grid lines and
 * an optional fixed minimum.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawGridLinesBehindData = true;
    private boolean customAxisMinimum;
    private float axisMinimum;

    /** The formatter set, or null for plain numbers. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return drawGridLinesBehindData;
    }

    public void setDrawGridLinesBehindData(boolean drawGridLinesBehindData) {
        this.drawGridLinesBehindData = drawGridLinesBehindData;
    }

    public boolean hasAxisMinimum() {
        return customAxisMinimum;
    }

    /**
     * Returns only a value given to setAxisMinimum and stays 0 otherwise, whereas MPAndroidChart
     * returns the minimum it computed from the data.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.customAxisMinimum = true;
        this.axisMinimum = axisMinimum;
    }
}
