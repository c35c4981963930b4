package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of createEvaluation, sent by BeriPenilaianActivity: the employee evaluated, how the
 * evaluation was reached ("direct" from the employee list, "contract" from the contracts ending),
 * the score (1 to 5) and the evaluator's note.
 */
public class FormPenilaian {

    @SerializedName("employeeID")
    private Long employeeID;

    @SerializedName("method")
    private String method;

    @SerializedName("score")
    private int score;

    @SerializedName("note")
    private String note;

    public FormPenilaian(Long employeeID, String method, int score, String note) {
        this.employeeID = employeeID;
        this.method = method;
        this.score = score;
        this.note = note;
    }
}
