/*
 * Has setters and no getters, so its values are set in code, and the @SerializedName keys give the
 * JSON names Gson writes when the object is serialized. How each LocalDate in dates appears in
 * that JSON depends on the type adapters registered with the Gson instance that serializes it.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;

import java.util.List;

public class DataGenerateJadwalKerja {

    @SerializedName("namaHari")
    private String namaHari;

    @SerializedName("jamMasuk")
    private String jamMasuk;

    @SerializedName("jamPulang")
    private String jamPulang;

    @SerializedName("dates")
    private List<LocalDate> dates;

    public DataGenerateJadwalKerja() {
    }

    public void setNamaHari(String namaHari) {
        this.namaHari = namaHari;
    }

    public void setJamMasuk(String jamMasuk) {
        this.jamMasuk = jamMasuk;
    }

    public void setJamPulang(String jamPulang) {
        this.jamPulang = jamPulang;
    }

    public void setDates(List<LocalDate> dates) {
        this.dates = dates;
    }
}
