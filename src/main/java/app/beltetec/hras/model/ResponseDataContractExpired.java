package app.beltetec.hras.model;

/**
 * Response of getContractExpired. The app reads none of its keys, so it declares none.
 */
public class ResponseDataContractExpired {
}
