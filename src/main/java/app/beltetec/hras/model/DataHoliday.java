package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataHoliday {

    @SerializedName("tanggal")
    private String tanggal;

    @SerializedName("isHoliday")
    private boolean isHoliday;

    public String getTanggal() {
        return tanggal;
    }

    public boolean getIsHoliday() {
        return isHoliday;
    }
}
