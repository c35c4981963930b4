// Stand-in for play-services-maps' BitmapDescriptor: Google's map needs Play services, which this machine lacks,
// so the map classes the app calls are stand-ins. The image a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
