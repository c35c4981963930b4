package app.beltetec.hras.model;

/**
 * Response of getEmployeeTrackRecordByID. The app reads none of its keys, so it declares none.
 */
public class ResponseDetailTrackRecord {
}
