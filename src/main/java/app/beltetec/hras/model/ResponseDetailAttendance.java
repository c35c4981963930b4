package app.beltetec.hras.model;

/**
 * Response of getAttendanceDetail. The app reads none of its keys, so it declares none.
 */
public class ResponseDetailAttendance {
}
