package app.beltetec.hras.model;

/**
 * Response of mGetDashboard. The app reads none of its keys, so it declares none.
 */
public class ResponseDashboard {
}
