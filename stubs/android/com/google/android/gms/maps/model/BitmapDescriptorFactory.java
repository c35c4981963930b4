// Stand-in for play-services-maps' BitmapDescriptorFactory: Google's map needs Play services, which this machine
// lacks, so the map classes the app calls are stand-ins.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** A marker image of a copy of the bitmap, so the caller may recycle its own. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, false));
    }
}
