/*
 * Describes one date's entry: the tanggal string, an isHoliday flag, a keterangan text and the
 * jamMasuk and jamPulang strings, all kept as received.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataHoliday {

    @SerializedName("tanggal")
    private String tanggal;

    /**
     * A primitive boolean, so an absent key reads as false rather than unknown.
     */
    @SerializedName("isHoliday")
    private boolean isHoliday;

    @SerializedName("keterangan")
    private String keterangan;

    @SerializedName("jamMasuk")
    private String jamMasuk;

    @SerializedName("jamPulang")
    private String jamPulang;

    public String getTanggal() {
        return tanggal;
    }

    public boolean getIsHoliday() {
        return isHoliday;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getJamMasuk() {
        return jamMasuk;
    }

    public String getJamPulang() {
        return jamPulang;
    }
}
