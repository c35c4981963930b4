package app.beltetec.hras.model;

/**
 * Response of postKiniGetBank. The app reads none of its keys, so it declares none.
 */
public class ResponseKiniGetBank {
}
