// Stand-in for play-services-maps' UiSettings: Google's map needs Play services, which this machine lacks, so
// the map classes the app calls are stand-ins. Of these controls the plain map has the my-location button, the
// compass (shown while the map is turned) and dragging; it has no toolbar or indoor maps, so those two
// settings change nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    private final Runnable changed;
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;
    private boolean scrollGesturesEnabled = true;

    UiSettings(Runnable changed) {
        this.changed = changed;
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        changed.run();
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        changed.run();
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
