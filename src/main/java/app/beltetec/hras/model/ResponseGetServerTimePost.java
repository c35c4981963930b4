package app.beltetec.hras.model;

/**
 * Response of getServerPost. The app reads none of its keys, so it declares none.
 */
public class ResponseGetServerTimePost {
}
