package app.beltetec.hras.model;

/**
 * Body of createEvaluation. Nothing in the app builds one yet, so it declares no fields.
 */
public class FormPenilaian {
}
