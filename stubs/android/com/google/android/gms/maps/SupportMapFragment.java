// Stand-in for play-services-maps' SupportMapFragment: Google's map needs Play services, which this machine
// lacks, so the map classes the app calls are stand-ins. The fragment's view is a plain map (GoogleMap draws it:
// markers, camera, style background); getMapAsync calls back on the main thread once that view exists, as the
// real one does. The view is a FrameLayout, so subclasses (the app's WorkaroundMapFragment) can lay views over it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return map.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        handler.post(() -> {
            if (map == ready) {
                callback.onMapReady(ready);
            } else {
                // The view was replaced meanwhile: the callback waits for (or gets) the current map.
                getMapAsync(callback);
            }
        });
    }
}
