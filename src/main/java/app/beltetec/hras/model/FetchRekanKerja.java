/*
 * Envelope with an int errCode, 0 when absent, and a DataRekanKerja list that stays null when
 * "data" is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchRekanKerja {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataRekanKerja> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataRekanKerja> getData() {
        return data;
    }
}
