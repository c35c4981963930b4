/*
 * Setter-only schedule entry of the same shape as the other Generate classes, holding a checked
 * flag and four time strings that Gson writes under their annotated keys.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class GenerateMinggu {

    /**
     * Defaults to false and is always serialized, while any time string left unset stays null and
     * is skipped by a default Gson.
     */
    @SerializedName("isChecked")
    private boolean isChecked;

    @SerializedName("timeStart")
    private String timeStart;

    @SerializedName("timeEnd")
    private String timeEnd;

    @SerializedName("breakStart")
    private String breakStart;

    @SerializedName("breakEnd")
    private String breakEnd;

    public GenerateMinggu() {
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setBreakStart(String breakStart) {
        this.breakStart = breakStart;
    }

    public void setBreakEnd(String breakEnd) {
        this.breakEnd = breakEnd;
    }
}
