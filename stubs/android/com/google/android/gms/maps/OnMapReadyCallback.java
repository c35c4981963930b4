// Stand-in for play-services-maps' OnMapReadyCallback: Google's map needs Play services, which this machine
// lacks, so the map classes the app calls are stand-ins.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {

    void onMapReady(@NonNull GoogleMap googleMap);
}
