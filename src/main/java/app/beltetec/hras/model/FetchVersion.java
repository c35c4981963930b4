package app.beltetec.hras.model;

/**
 * Response of getVersion. The app reads none of its keys, so it declares none.
 */
public class FetchVersion {
}
