package app.beltetec.hras.model;

/**
 * Response of getDetailAset. The app reads none of its keys, so it declares none.
 */
public class ResponseDetailAset {
}
