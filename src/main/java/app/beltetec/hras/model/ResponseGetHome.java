package app.beltetec.hras.model;

/**
 * Response of getHome. The app reads none of its keys, so it declares none.
 */
public class ResponseGetHome {
}
