/*
 * Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting, not served here): a
 * labelled list of bars with their colours (taken in turn by each stacked piece), border and
 * highlight settings.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final String label;
    private List<BarEntry> values;
    private int[] colors = { Color.rgb(0x31, 0x6F, 0xC2) };
    private String[] stackLabels = new String[0];
    private int highLightColor = Color.BLACK;
    private int highLightAlpha = 120;
    private float barBorderWidth;
    private int barBorderColor = Color.BLACK;
    private float yMin;
    private float yMax;

    public BarDataSet(List<BarEntry> values, String label) {
        this.label = label;
        setValues(values);
    }

    public void setValues(List<BarEntry> values) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
        calcMinMax();
    }

    /** Least and greatest bar totals, read by the chart to scale its bars. */
    private void calcMinMax() {
        // This stub takes each bar's range from its total, the sum of its stacked values.
        // MPAndroidChart's own BarDataSet takes a stacked bar's negative and positive sums apart,
        // so a stack that mixes signs spans a wider range there than here.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarEntry entry : values) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setStackLabels(String[] stackLabels) {
        this.stackLabels = stackLabels;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setHighLightAlpha(int highLightAlpha) {
        this.highLightAlpha = highLightAlpha;
    }

    public void setBarBorderWidth(float barBorderWidth) {
        this.barBorderWidth = barBorderWidth;
    }

    @Override
    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    public void setBarBorderColor(int barBorderColor) {
        this.barBorderColor = barBorderColor;
    }

    @Override
    public int getBarBorderColor() {
        return barBorderColor;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }
}
