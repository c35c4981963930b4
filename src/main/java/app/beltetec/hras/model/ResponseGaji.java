package app.beltetec.hras.model;

/**
 * Response of getGaji. The app reads none of its keys, so it declares none.
 */
public class ResponseGaji {
}
