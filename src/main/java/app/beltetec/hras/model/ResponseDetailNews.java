package app.beltetec.hras.model;

/**
 * Response of getDetailNews. The app reads none of its keys, so it declares none.
 */
public class ResponseDetailNews {
}
