/*
 * Gson reply model with an int errCode, one DataRequestChangeProfilInfoDetil object under data,
 * and an errMessage string.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseRequestChangeInfoDetil {

    @SerializedName("errCode")
    private int errCode;

    /**
     * A single object, not a list; null when data is absent.
     */
    @SerializedName("data")
    private DataRequestChangeProfilInfoDetil data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataRequestChangeProfilInfoDetil getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
