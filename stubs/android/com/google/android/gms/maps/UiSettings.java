// Stand-in for play-services-maps' UiSettings: Google's map needs Play services, which this machine lacks, so
// the map classes the app calls are stand-ins. Of these controls the plain map has the my-location button, the
// compass (shown while the map is turned) and dragging; it has no toolbar or indoor maps, so those two
// settings are only kept.
package com.google.android.gms.maps;

public final class UiSettings {

    private final Runnable changed;
    private boolean mapToolbarEnabled = true;
    private boolean indoorLevelPickerEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;
    private boolean scrollGesturesEnabled = true;

    UiSettings(Runnable changed) {
        this.changed = changed;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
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

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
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
