/*
 * Gson reply model pairing an int errCode with a list of PerjalananDinasItem under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePerjalananDinasFilter {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<PerjalananDinasItem> data;

    public int getErrCode() {
        return errCode;
    }

    public List<PerjalananDinasItem> getData() {
        return data;
    }
}
