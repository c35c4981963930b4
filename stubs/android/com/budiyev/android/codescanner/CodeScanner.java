// Stand-in for code-scanner's CodeScanner (com.budiyev.android:code-scanner): not served here, and this machine
// has no camera. Between startPreview and releaseResources it decodes each frame its view is handed
// (CodeScannerView.showFrame) with zxing's MultiFormatReader on a decoder thread, one frame at a time, and calls
// the decode callback on that thread with the first code found; then the preview stops (its last frame stays shown), as the real one's single
// scan mode does, until startPreview is called again.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.atomic.AtomicBoolean;

public class CodeScanner {

    private final CodeScannerView view;
    private final AtomicBoolean decoding = new AtomicBoolean();
    private volatile DecodeCallback decodeCallback;
    private volatile boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
        view.setCodeScanner(this);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    /** Stops the preview and blanks the view; a frame still being decoded reports nothing. */
    public void releaseResources() {
        previewActive = false;
        view.clearFrame();
    }

    boolean isPreviewActive() {
        return previewActive;
    }

    boolean decode(Bitmap frame) {
        if (!previewActive || !decoding.compareAndSet(false, true)) {
            return false;
        }
        // The pixels are read here, so the caller may recycle the frame afterwards.
        final int width = frame.getWidth();
        final int height = frame.getHeight();
        final int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        new Thread(() -> {
            try {
                Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                DecodeCallback callback = decodeCallback;
                if (previewActive) {
                    previewActive = false;
                    if (callback != null) {
                        callback.onDecoded(result);
                    }
                }
            } catch (NotFoundException e) {
                // No code in this frame: the next one is tried.
            } finally {
                decoding.set(false);
            }
        }, "CodeScanner decoder").start();
        return true;
    }
}
