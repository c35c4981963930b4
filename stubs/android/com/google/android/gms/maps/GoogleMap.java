// Stand-in for play-services-maps' GoogleMap: Google's map needs Play services (and its map tiles), which this
// machine lacks, so the map classes the app calls are stand-ins. The map keeps its markers, camera, style,
// my-location flag and UI settings, and draws them plainly on its view: the style's background colour with
// the Web Mercator tile grid of the current zoom, each visible marker (its image, or a red pin) with its title,
// the device's last known location as a blue dot while my-location is on, the my-location button and the
// compass. Camera changes apply at once (animateCamera does not animate). Dragging pans while scroll gestures
// are on.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private static final int DEFAULT_BACKGROUND = 0xFFE8E6E1;
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    final MapSurface view;
    private final Context context;
    private final float density;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int background = DEFAULT_BACKGROUND;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

    public interface OnMyLocationButtonClickListener {
        /** Returning false lets the map centre on the device's location too. */
        boolean onMyLocationButtonClick();
    }

    GoogleMap(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        view = new MapSurface(context);
        uiSettings = new UiSettings(view::refresh);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply(camera);
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Applies the style (null for the default). The plain map takes its background from the style's
     * geometry colour. Returns false, keeping the current style, when the JSON can't be read.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        int color = DEFAULT_BACKGROUND;
        if (style != null) {
            try {
                JSONArray rules = new JSONArray(style.getJson());
                for (int i = 0; i < rules.length(); i++) {
                    JSONObject rule = rules.getJSONObject(i);
                    if (!rule.has("featureType") && "geometry".equals(rule.optString("elementType"))) {
                        JSONArray stylers = rule.optJSONArray("stylers");
                        for (int j = 0; stylers != null && j < stylers.length(); j++) {
                            String value = stylers.getJSONObject(j).optString("color", null);
                            if (value != null) {
                                color = Color.parseColor(value);
                            }
                        }
                    }
                }
            } catch (JSONException | IllegalArgumentException e) {
                return false;
            }
        }
        background = color;
        view.invalidate();
        return true;
    }

    /** Shows the device's last known location and, if the UI settings allow, the my-location button. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        myLocation = enabled ? lastKnownLocation() : null;
        view.refresh();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    private void onMyLocationButtonClick() {
        if (onMyLocationButtonClickListener != null && onMyLocationButtonClickListener.onMyLocationButtonClick()) {
            return;
        }
        myLocation = lastKnownLocation();
        if (myLocation != null) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), Math.max(camera.zoom, 15)));
        }
    }

    /** The newest last known fix of the enabled providers, or null. */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    /** Size of the whole world in pixels at the camera's zoom. */
    private double worldSize() {
        return 256 * density * Math.pow(2, camera.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    /** Screen x of a longitude, taking the copy of the world nearest the camera. */
    private float screenX(double longitude) {
        double size = worldSize();
        double dx = worldX(longitude) - worldX(camera.target.longitude);
        dx -= Math.rint(dx / size) * size;
        return (float) (view.getWidth() / 2.0 + dx);
    }

    private float screenY(double latitude) {
        return (float) (view.getHeight() / 2.0 + worldY(latitude) - worldY(camera.target.latitude));
    }

    private void pan(float dx, float dy) {
        double size = worldSize();
        double x = worldX(camera.target.longitude) - dx;
        double y = Math.max(0, Math.min(size, worldY(camera.target.latitude) - dy));
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        camera = new CameraPosition(new LatLng(latitude, longitude), camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
    }

    private void drawMap(Canvas canvas, Paint paint) {
        int width = view.getWidth();
        int height = view.getHeight();
        canvas.drawColor(background);

        // The tile grid, so the map shows where it is being moved.
        double tile = 256 * density;
        boolean dark = Color.red(background) + Color.green(background) + Color.blue(background) < 384;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(dark ? 0x33FFFFFF : 0x22000000);
        double left = worldX(camera.target.longitude) - width / 2.0;
        double top = worldY(camera.target.latitude) - height / 2.0;
        for (double x = Math.ceil(left / tile) * tile - left; x < width; x += tile) {
            canvas.drawLine((float) x, 0, (float) x, height, paint);
        }
        for (double y = Math.ceil(top / tile) * tile - top; y < height; y += tile) {
            canvas.drawLine(0, (float) y, width, (float) y, paint);
        }

        if (myLocationEnabled && myLocation != null) {
            float x = screenX(myLocation.getLongitude());
            float y = screenY(myLocation.getLatitude());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, 9 * density, paint);
            paint.setColor(0xFF4285F4);
            canvas.drawCircle(x, y, 7 * density, paint);
        }

        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float x = screenX(marker.getPosition().longitude);
            float y = screenY(marker.getPosition().latitude);
            Bitmap icon = marker.getIconBitmap();
            float labelBottom;
            paint.setStyle(Paint.Style.FILL);
            if (icon != null) {
                // Anchored at the middle of its bottom edge, as a pin is.
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                labelBottom = y - icon.getHeight();
            } else {
                float radius = 8 * density;
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y - radius, radius + density * 1.5f, paint);
                paint.setColor(0xFFEA4335);
                canvas.drawCircle(x, y - radius, radius, paint);
                labelBottom = y - 2 * radius;
            }
            if (marker.getTitle() != null) {
                paint.setColor(dark ? Color.WHITE : Color.BLACK);
                canvas.drawText(marker.getTitle(), x, labelBottom - 4 * density, paint);
            }
        }

        if (uiSettings.isCompassEnabled() && camera.bearing % 360 != 0) {
            float cx = 28 * density;
            float cy = 28 * density;
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, 18 * density, paint);
            canvas.save();
            canvas.rotate(-camera.bearing, cx, cy);
            paint.setColor(0xFFEA4335);
            canvas.drawText("N", cx, cy - 4 * density, paint);
            canvas.restore();
        }
    }

    /** The map's view; a FrameLayout, so views can be laid over it. */
    final class MapSurface extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Button myLocationButton;
        private float lastX;
        private float lastY;

        MapSurface(Context context) {
            super(context);
            setWillNotDraw(false);
            myLocationButton = new Button(context);
            myLocationButton.setText("\u25CE");
            myLocationButton.setOnClickListener(v -> onMyLocationButtonClick());
            myLocationButton.setVisibility(GONE);
            int size = Math.round(48 * density);
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
            params.setMargins(0, size / 4, size / 4, 0);
            addView(myLocationButton, params);
        }

        void refresh() {
            myLocationButton.setVisibility(myLocationEnabled && uiSettings.isMyLocationButtonEnabled() ? VISIBLE : GONE);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawMap(canvas, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (uiSettings.isScrollGesturesEnabled()) {
                        pan(event.getX() - lastX, event.getY() - lastY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                default:
                    return true;
            }
        }
    }
}
