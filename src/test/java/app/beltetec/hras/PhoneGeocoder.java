package app.beltetec.hras;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's geocoding service for the tests (a shadow of android.location.Geocoder): it knows
 * the places a test tells it of and answers a point with those within a kilometre, nearest first.
 * Robolectric's own shadow keeps its answers per Geocoder object, and the screens make a new one
 * for each lookup.
 */
@Implements(Geocoder.class)
public class PhoneGeocoder {

    private static final List<Address> places = new ArrayList<>();

    public static void know(Address place) {
        places.add(place);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> near = new ArrayList<>();
        for (Address place : places) {
            if (distance(place, latitude, longitude) <= 1000) {
                near.add(place);
            }
        }
        near.sort((a, b) -> Float.compare(distance(a, latitude, longitude), distance(b, latitude, longitude)));
        return near.subList(0, Math.min(maxResults, near.size()));
    }

    private static float distance(Address place, double latitude, double longitude) {
        float[] metres = new float[1];
        Location.distanceBetween(place.getLatitude(), place.getLongitude(), latitude, longitude, metres);
        return metres[0];
    }

    @Resetter
    public static void reset() {
        places.clear();
    }
}
