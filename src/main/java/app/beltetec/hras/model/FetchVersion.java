package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getVersion: the newest published version of the app.
 */
public class FetchVersion {

    /**
     * Primitive int, so a response without "errCode" reads as 0; errMessage and data are null when
     * absent, so check data before reading from it.
     */
    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    @SerializedName("data")
    private DataVersion data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataVersion getData() {
        return data;
    }
}
