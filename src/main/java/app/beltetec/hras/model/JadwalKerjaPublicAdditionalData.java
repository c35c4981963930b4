/*
 * Gson fills the fields from the response's data object, and there are no setters, so values
 * change only through parsing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What ResponseJadwalKerjaPublicAdditional.getData() returns: the extra public holidays and the date range.
 */
public class JadwalKerjaPublicAdditionalData {

    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("data")
    private List<DataJadwalKerjaPublicAdditional> data;

    /**
     * currentDate, dateMin and dateMax stay as the raw JSON strings; no date parsing happens here.
     */
    @SerializedName("currentDate")
    private String currentDate;

    @SerializedName("dateMin")
    private String dateMin;

    @SerializedName("dateMax")
    private String dateMax;

    public List<DataJadwalKerjaPublicAdditional> getData() {
        return data;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getDateMin() {
        return dateMin;
    }

    public String getDateMax() {
        return dateMax;
    }
}
