package app.beltetec.hras.model;

/**
 * Response of getTeguranDetail. The app reads none of its keys, so it declares none.
 */
public class ResponseDetailTeguran {
}
