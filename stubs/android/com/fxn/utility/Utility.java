// Stand-in for Pix's Utility (com.fxn769:pix), not served here; the app calls only getScaledBitmap.
package com.fxn.utility;

import android.graphics.Bitmap;

public class Utility {

    /**
     * The bitmap scaled down, keeping its proportions, so it is at most maxWidth wide; one already narrow
     * enough is returned as it is.
     */
    public static Bitmap getScaledBitmap(int maxWidth, Bitmap bitmap) {
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * maxWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }
}
