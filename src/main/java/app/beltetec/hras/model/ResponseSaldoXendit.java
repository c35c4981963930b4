package app.beltetec.hras.model;

/**
 * Response of getSaldo. The app reads none of its keys, so it declares none.
 */
public class ResponseSaldoXendit {
}
