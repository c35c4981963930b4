// Stand-in for code-scanner's CodeScannerView (com.budiyev.android:code-scanner): not served here, and this
// machine has no camera. The view shows the last camera frame with a square viewfinder over it. The camera is
// the host's part: it hands frames to showFrame (a test or the runner does), which shows the frame and gives it
// to the view's CodeScanner to decode.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CodeScanner codeScanner;
    private Bitmap frame;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    /**
     * A camera frame: shown while the preview runs and decoded. Returns whether the scanner took it (false
     * when the preview is stopped or the decoder is still busy with an earlier frame).
     */
    public boolean showFrame(Bitmap frame) {
        if (codeScanner == null || !codeScanner.isPreviewActive()) {
            return false;
        }
        this.frame = frame;
        invalidate();
        return codeScanner.decode(frame);
    }

    void clearFrame() {
        frame = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (frame != null) {
            // Fills the view as a camera preview does, cutting what sticks out.
            float scale = Math.max((float) width / frame.getWidth(), (float) height / frame.getHeight());
            int srcWidth = Math.round(width / scale);
            int srcHeight = Math.round(height / scale);
            int left = (frame.getWidth() - srcWidth) / 2;
            int top = (frame.getHeight() - srcHeight) / 2;
            canvas.drawBitmap(frame, new Rect(left, top, left + srcWidth, top + srcHeight),
                    new Rect(0, 0, width, height), null);
        }
        int side = Math.round(Math.min(width, height) * 0.7f);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x77000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top + side, width, height, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, width, top + side, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
