/*
 * Three read-only strings Gson reads from "hari", "jamMasuk" and "jamPulang", kept as raw text;
 * nothing here parses or checks them as times.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeInfoWorkingHour {

    @SerializedName("hari")
    private String hari;

    @SerializedName("jamMasuk")
    private String jamMasuk;

    @SerializedName("jamPulang")
    private String jamPulang;

    public String getHari() {
        return hari;
    }

    public String getJamMasuk() {
        return jamMasuk;
    }

    public String getJamPulang() {
        return jamPulang;
    }
}
