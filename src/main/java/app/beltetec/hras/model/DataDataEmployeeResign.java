/*
 * Gson fills a flag from the key isActive and a nested JadwalHome from the key jadwal.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseDataEmployeeResign.getData() returns.
 */
public class DataDataEmployeeResign {

    /**
     * Primitive boolean, so a missing isActive key reads as false rather than null.
     */
    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("jadwal")
    private JadwalHome jadwal;

    public boolean getIsActive() {
        return isActive;
    }

    public JadwalHome getJadwal() {
        return jadwal;
    }
}
