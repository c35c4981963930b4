/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting, not served here):
 * a chart view that holds its data, its axes, legend and description, its look settings, and the
 * grow-in animation phases its drawing reads.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public abstract class BarLineChartBase<T extends BarData> extends View {

    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();

    /**
     * Empty by default, so a chart without data draws a blank caption; MPAndroidChart's default
     * text is "No chart data available.".
     */
    private String noDataText = "";
    private int noDataTextColor = Color.BLACK;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private float scaleMinX = 1f;
    private float scaleMinY = 1f;
    // Extra room around the drawing, in dp: left, top, right, bottom.
    private final float[] extraOffsets = new float[4];
    // How far the grow-in animation has got (1 = fully drawn).
    private float phaseX = 1f;
    private float phaseY = 1f;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The data shown, or null before any was set. */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Re-reads the data after its values changed. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public int getNoDataTextColor() {
        return noDataTextColor;
    }

    public void setNoDataTextColor(int noDataTextColor) {
        this.noDataTextColor = noDataTextColor;
        invalidate();
    }

    public boolean isDrawGridBackgroundEnabled() {
        return drawGridBackground;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
        invalidate();
    }

    /**
     * Stored only, as are the scale minima below: this stub handles no touch or zoom, unlike
     * MPAndroidChart, where both settings govern pinch zooming.
     */
    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleMinX = scaleX;
        this.scaleMinY = scaleY;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    protected float[] getExtraOffsets() {
        return extraOffsets;
    }

    protected float getPhaseX() {
        return phaseX;
    }

    protected float getPhaseY() {
        return phaseY;
    }

    /** Grows the chart in: phase X over durationMillisX, phase Y over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillisX);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillisY);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }
}
