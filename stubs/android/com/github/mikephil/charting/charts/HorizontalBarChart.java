/*
 * Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting, not served
 * here): draws each bar entry as a horizontal bar, its stacked values one after another in the
 * set's colours, named by the x-axis labels at its left and followed by its total; the left
 * y-axis labels run along the top and the right ones along the bottom, with grid lines at them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;

public class HorizontalBarChart extends BarLineChartBase<BarData> {

    // Share of a row's height the bar takes.
    private static final float BAR_WIDTH = 0.85f;
    /**
     * A fixed number of label steps; MPAndroidChart lets each axis change its label count through
     * setLabelCount.
     */
    private static final int LABEL_COUNT = 5;

    private final DecimalFormat plainFormat = new DecimalFormat("0.##");
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
        invalidate();
    }

    /**
     * Draws no legend, description or highlight, whereas MPAndroidChart draws the legend and
     * description while they are enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        BarData data = getData();
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12 * dp);
            textPaint.setColor(getNoDataTextColor());
            canvas.drawText(getNoDataText(), getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        XAxis xAxis = getXAxis();
        YAxis left = getAxisLeft();
        YAxis right = getAxisRight();
        float[] extra = getExtraOffsets();
        RectF content = new RectF(getPaddingLeft() + extra[0] * dp, getPaddingTop() + extra[1] * dp,
                getWidth() - getPaddingRight() - extra[2] * dp, getHeight() - getPaddingBottom() - extra[3] * dp);

        // Rows: one per whole x position between the least and greatest entry x.
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }

        // Value range: from the axis minimum (else 0 or the least total) to the greatest total,
        // widened to a whole number of label steps.
        float yMin = left.hasAxisMinimum() ? left.getAxisMinimum() : Math.min(0f, data.getYMin());
        float yMax = Math.max(data.getYMax(), yMin);
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
        float step = labelStep(yMax - yMin, left);
        yMax = yMin + (float) Math.ceil((yMax - yMin) / step) * step;

        // Room for the labels around the bars.
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (xLabels) {
            setTextStyle(xAxis, dp);
            float widest = 0;
            for (IBarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    widest = Math.max(widest, textPaint.measureText(format(xAxis.getValueFormatter(), set.getEntryForIndex(i).getX())));
                }
            }
            content.left += widest + 6 * dp;
        }
        if (left.isEnabled() && left.isDrawLabelsEnabled()) {
            setTextStyle(left, dp);
            content.top += textPaint.getFontSpacing() + 4 * dp;
        }
        if (right.isEnabled() && right.isDrawLabelsEnabled()) {
            setTextStyle(right, dp);
            content.bottom -= textPaint.getFontSpacing() + 4 * dp;
        }
        textPaint.setTextSize(data.getValueTextSize() * dp);
        float widestValue = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                widestValue = Math.max(widestValue, textPaint.measureText(format(data.getValueFormatter(), set.getEntryForIndex(i).getY())));
            }
        }
        // Room at the right for the totals, and for half of the last value label.
        float rightRoom = drawValueAboveBar ? widestValue + 4 * dp : 0;
        for (YAxis axis : new YAxis[] { left, right }) {
            if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {
                setTextStyle(axis, dp);
                rightRoom = Math.max(rightRoom, textPaint.measureText(format(axis.getValueFormatter(), yMax)) / 2);
            }
        }
        content.right -= rightRoom;
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (isDrawGridBackgroundEnabled()) {
            barPaint.setStyle(Paint.Style.FILL);
            barPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, barPaint);
        }
        drawValueGrid(canvas, content, true, yMin, yMax, step, dp);

        float rowHeight = content.height() / (xMax - xMin + 1);
        Set<Float> labelled = new HashSet<>();
        for (IBarDataSet set : data.getDataSets()) {
            int colorIndex = 0;
            int shown = (int) Math.ceil(set.getEntryCount() * getPhaseX());
            for (int i = 0; i < shown; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = content.bottom - (entry.getX() - xMin + 0.5f) * rowHeight;
                float top = center - rowHeight * BAR_WIDTH / 2;
                float bottom = center + rowHeight * BAR_WIDTH / 2;

                if (drawBarShadow) {
                    barPaint.setStyle(Paint.Style.FILL);
                    // A fixed translucent black across the whole row; MPAndroidChart paints the
                    // shadow in the data set's bar shadow colour, light grey by default.
                    barPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(content.left, top, content.right, bottom, barPaint);
                }
                float from = 0f;
                for (float value : entry.getYVals()) {
                    float to = from + value;
                    rect.set(toPixel(from, yMin, yMax, content, getPhaseY()), top,
                            toPixel(to, yMin, yMax, content, getPhaseY()), bottom);
                    barPaint.setStyle(Paint.Style.FILL);
                    barPaint.setColor(set.getColor(colorIndex++));
                    canvas.drawRect(rect, barPaint);
                    if (set.getBarBorderWidth() > 0) {
                        barPaint.setStyle(Paint.Style.STROKE);
                        barPaint.setStrokeWidth(set.getBarBorderWidth() * dp);
                        barPaint.setColor(set.getBarBorderColor());
                        canvas.drawRect(rect, barPaint);
                    }
                    from = to;
                }

                textPaint.setTextSize(data.getValueTextSize() * dp);
                textPaint.setColor(data.getValueTextColor());
                // Only the entry's total is written, at the bar's end; for a stacked entry
                // MPAndroidChart writes each piece's own value instead.
                String valueText = format(data.getValueFormatter(), entry.getY());
                float end = toPixel(entry.getY(), yMin, yMax, content, getPhaseY());
                float baseline = center - (textPaint.ascent() + textPaint.descent()) / 2;
                if (drawValueAboveBar) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(valueText, end + 4 * dp, baseline, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(valueText, end - 4 * dp, baseline, textPaint);
                }

                if (xLabels && labelled.add(entry.getX())) {
                    setTextStyle(xAxis, dp);
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(format(xAxis.getValueFormatter(), entry.getX()), content.left - 6 * dp,
                            center - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(Color.LTGRAY);
            linePaint.setStrokeWidth(dp);
            for (int row = 0; row <= xMax - xMin + 1; row++) {
                float y = content.bottom - row * rowHeight;
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
        }
        drawValueGrid(canvas, content, false, yMin, yMax, step, dp);

        // Value labels: the left axis's along the top, the right axis's along the bottom.
        drawValueLabels(canvas, left, content, content.top - 4 * dp, yMin, yMax, step, dp);
        setTextStyle(right, dp);
        drawValueLabels(canvas, right, content, content.bottom + 4 * dp - textPaint.ascent(), yMin, yMax, step, dp);
    }

    /** Step between value labels: a 1, 2 or 5 times a power of ten, not below the axis's granularity. */
    private float labelStep(float range, AxisBase axis) {
        double raw = range / LABEL_COUNT;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude
                : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        if (axis.isGranularityEnabled()) {
            step = Math.max(step, axis.getGranularity());
        }
        return (float) step;
    }

    private void drawValueGrid(Canvas canvas, RectF content, boolean behindData, float yMin, float yMax,
                               float step, float dp) {
        for (YAxis axis : new YAxis[] { getAxisLeft(), getAxisRight() }) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()
                    && axis.isDrawGridLinesBehindDataEnabled() == behindData) {
                linePaint.setColor(Color.LTGRAY);
                linePaint.setStrokeWidth(dp);
                for (float value = yMin; value <= yMax + step / 2; value += step) {
                    float x = toPixel(value, yMin, yMax, content, 1f);
                    canvas.drawLine(x, content.top, x, content.bottom, linePaint);
                }
            }
        }
    }

    private void drawValueLabels(Canvas canvas, YAxis axis, RectF content, float baseline, float yMin,
                                 float yMax, float step, float dp) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        setTextStyle(axis, dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float value = yMin; value <= yMax + step / 2; value += step) {
            float x = toPixel(value, yMin, yMax, content, 1f);
            canvas.drawText(format(axis.getValueFormatter(), value), x, baseline, textPaint);
        }
    }

    /** x of a value; phase < 1 while the bars grow in (grid and labels use 1). */
    private float toPixel(float value, float yMin, float yMax, RectF content, float phase) {
        float fraction = (Math.max(value, yMin) - yMin) / (yMax - yMin);
        return content.left + fraction * content.width() * phase;
    }

    private void setTextStyle(AxisBase axis, float dp) {
        textPaint.setTextSize(axis.getTextSize() * dp);
        textPaint.setColor(axis.getTextColor());
    }

    private String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : plainFormat.format(value);
    }
}
