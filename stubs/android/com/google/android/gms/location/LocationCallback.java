// Stand-in for play-services-location's LocationCallback: the fused provider lives in Google Play services,
// which this machine lacks. The app subclasses it to read a LocationResult.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
