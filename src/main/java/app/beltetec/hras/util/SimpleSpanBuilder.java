package app.beltetec.hras.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text as a badge: textColor on a rounded backgroundColor box, e.g. the count
 * beside a tab title. The box runs paddingStart before and paddingEnd after the text (pixels),
 * marginStart further from what precedes it, and is as tall as the line.
 */
public class SimpleSpanBuilder extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final int cornerRadius;
    private final int paddingStart;
    private final int paddingEnd;
    private final int marginStart;

    public SimpleSpanBuilder(int backgroundColor, int textColor, int cornerRadius, int paddingStart, int paddingEnd, int marginStart) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.marginStart = marginStart;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(marginStart + paddingStart + paint.measureText(text, start, end) + paddingEnd);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float left = x + marginStart;
        float width = paddingStart + paint.measureText(text, start, end) + paddingEnd;
        int color = paint.getColor();

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(left, top, left + width, bottom), cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, left + paddingStart, y, paint);

        // The paint is shared with the rest of the line.
        paint.setColor(color);
    }
}
