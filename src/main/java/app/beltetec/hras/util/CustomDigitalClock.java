package app.beltetec.hras.util;

/**
 * Holds the log tag the attendance screens write their liveness-photo lines under.
 */
public class CustomDigitalClock {

    public static final String TAG = "CustomDigitalClock";
}
