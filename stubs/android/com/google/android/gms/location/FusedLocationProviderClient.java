// Stand-in for play-services-location's FusedLocationProviderClient: the fused provider lives in Google Play
// services, which this machine lacks. It hands on to android.location.LocationManager (which Robolectric lets the
// host feed): the last location is the newest last known fix among the enabled providers. The app never asks
// for updates, so removing a callback has nothing to stop.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The newest last known fix, or null when there is none; fails without a location permission. */
    public Task<Location> getLastLocation() {
        // The phone's one location service: the application's manager (each context has its own object).
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null
                        || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
