package app.beltetec.hras.model;

/**
 * Response of mGetCompanies. The app reads none of its keys, so it declares none.
 */
public class ResponseCompanies {
}
