/*
 * Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting, not served here): one bar,
 * its position x and its stacked values, drawn one after another along the bar.
 */
package com.github.mikephil.charting.data;

public class BarEntry {

    private final float x;
    private final float[] yVals;

    public BarEntry(float x, float[] yVals) {
        this.x = x;
        this.yVals = yVals;
    }

    public float getX() {
        return x;
    }

    public float[] getYVals() {
        return yVals;
    }

    /** The bar's total, the sum of its stacked values. */
    public float getY() {
        float sum = 0;
        for (float value : yVals) {
            sum += value;
        }
        return sum;
    }
}
