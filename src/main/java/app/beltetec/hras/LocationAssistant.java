package app.beltetec.hras;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission helper of the screens that put the user's position on a map (request
 * attendance, activities, task updates). Those screens read their fixes themselves, from the fused
 * and network providers, and check each fix for mocking; this class asks for the location
 * permission on their behalf and defines the callbacks they implement.
 */
public class LocationAssistant {

    /**
     * Accuracy the screens ask for. HIGH is GPS-level accuracy.
     */
    public enum Accuracy {
        HIGH
    }

    /**
     * What went wrong when Listener.onError is called: the location settings could not be
     * changed, or no position could be read.
     */
    public enum ErrorType {
        SETTINGS,
        RETRIEVAL
    }

    public interface Listener {
        /**
         * The location permission is missing; the listener calls
         * requestAndPossiblyExplainLocationPermission when it suits it.
         */
        void onNeedLocationPermission();

        /**
         * The user refused before: a word of explanation is due before asking again.
         */
        void onExplainLocationPermission();

        void onLocationPermissionPermanentlyDeclined(@NonNull View.OnClickListener fromView, @NonNull DialogInterface.OnClickListener fromDialog);

        void onNeedLocationSettingsChange();

        void onFallBackToSystemSettings(@NonNull View.OnClickListener fromView, @NonNull DialogInterface.OnClickListener fromDialog);

        void onNewLocationAvailable(Location location);

        void onMockLocationsDetected(@NonNull View.OnClickListener fromView, @NonNull DialogInterface.OnClickListener fromDialog);

        void onError(ErrorType type, String message);
    }

    private static final int REQUEST_LOCATION_PERMISSION = 1;

    private final Activity activity;
    private final Listener listener;

    /**
     * accuracy, updateInterval (ms) and allowMockLocations describe the updates the caller reads
     * itself (at 1000 ms, no mock locations); they are taken here in the callers' form.
     */
    public LocationAssistant(Activity activity, Listener listener, Accuracy accuracy, long updateInterval, boolean allowMockLocations) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Asks for the fine location permission with the system dialog, unless it is granted already.
     * When the user refused it before, the listener is first told to explain why it is needed
     * (onExplainLocationPermission). The answer goes to the activity's onRequestPermissionsResult.
     */
    public void requestAndPossiblyExplainLocationPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            listener.onExplainLocationPermission();
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }
}
