/*
 * Gson maps one employee's schedule entry from JSON into this read-only holder. Times stay as
 * strings, and the holiday flag is a boolean. Getters expose values but nothing can set them in
 * code.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class JadwalKerjaOrganisasi {

    @SerializedName("breakStart")
    private String breakStart;

    @SerializedName("breakEnd")
    private String breakEnd;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("note")
    private String note;

    /**
     * The JSON key isHoliday binds to this field through the annotation, so the getter name
     * isIsHoliday has no effect on parsing. A missing key leaves it false.
     */
    @SerializedName("isHoliday")
    private boolean isHoliday;

    /**
     * employeeID is an int. A missing key yields 0, and Gson rejects values that are not integers.
     */
    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("jamMasuk")
    private String jamMasuk;

    @SerializedName("jamPulang")
    private String jamPulang;

    public String getBreakStart() {
        return breakStart;
    }

    public String getBreakEnd() {
        return breakEnd;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getNote() {
        return note;
    }

    public boolean isIsHoliday() {
        return isHoliday;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public String getJamMasuk() {
        return jamMasuk;
    }

    public String getJamPulang() {
        return jamPulang;
    }
}
