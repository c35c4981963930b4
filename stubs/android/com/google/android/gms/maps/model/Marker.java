// Stand-in for play-services-maps' Marker: Google's map needs Play services, which this machine lacks, so the
// map classes the app calls are stand-ins. A marker on a GoogleMap; changing it redraws the map.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {

    private final Runnable changed;
    private final String title;
    private final BitmapDescriptor icon;
    private LatLng position;
    private boolean visible = true;

    /** Made by GoogleMap.addMarker, which passes what redraws the map. */
    public Marker(MarkerOptions options, Runnable changed) {
        this.changed = changed;
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.run();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    /** The marker's image for the map to draw, or null for the default pin. */
    public Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }
}
