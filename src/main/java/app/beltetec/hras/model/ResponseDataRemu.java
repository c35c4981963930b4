package app.beltetec.hras.model;

/**
 * Response of getRemuDetail. The app reads none of its keys, so it declares none.
 */
public class ResponseDataRemu {
}
