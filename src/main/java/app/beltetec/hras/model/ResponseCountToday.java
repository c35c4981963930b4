package app.beltetec.hras.model;

/**
 * Response of getCountToday. The app reads none of its keys, so it declares none.
 */
public class ResponseCountToday {
}
