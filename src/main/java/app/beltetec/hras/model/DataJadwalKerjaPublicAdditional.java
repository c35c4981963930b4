/*
 * Holds a single tanggal string read from the JSON key of the same name.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataJadwalKerjaPublicAdditional {

    @SerializedName("tanggal")
    private String tanggal;

    public String getTanggal() {
        return tanggal;
    }
}
