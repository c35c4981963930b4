/*
 * Holds one working-pattern entry read by Gson: a holiday flag, a weekly pattern ID and six
 * strings, including break start and end, kept as they arrive in JSON.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataWorkingPattern {

    /**
     * Primitive boolean read through isIsHoliday(); a missing key reads as false.
     */
    @SerializedName("isHoliday")
    private boolean isHoliday;

    /**
     * Boxed, so it can be null, for example when the key is left out.
     */
    @SerializedName("workingPatternWeeklyID")
    private Integer workingPatternWeeklyID;

    @SerializedName("tanggal")
    private String tanggal;

    @SerializedName("jamMasuk")
    private String jamMasuk;

    @SerializedName("jamPulang")
    private String jamPulang;

    @SerializedName("breakStart")
    private String breakStart;

    @SerializedName("breakEnd")
    private String breakEnd;

    @SerializedName("keterangan")
    private String keterangan;

    public boolean isIsHoliday() {
        return isHoliday;
    }

    public Integer getWorkingPatternWeeklyID() {
        return workingPatternWeeklyID;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJamMasuk() {
        return jamMasuk;
    }

    public String getJamPulang() {
        return jamPulang;
    }

    public String getBreakStart() {
        return breakStart;
    }

    public String getBreakEnd() {
        return breakEnd;
    }

    public String getKeterangan() {
        return keterangan;
    }
}
