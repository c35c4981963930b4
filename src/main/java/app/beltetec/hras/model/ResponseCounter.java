package app.beltetec.hras.model;

/**
 * Response of getCounter. The app reads none of its keys, so it declares none.
 */
public class ResponseCounter {
}
