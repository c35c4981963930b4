/*
 * Decodes errCode and one DataLembur object, each left at 0 or null if absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailLembur {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataLembur data;

    public int getErrCode() {
        return errCode;
    }

    public DataLembur getData() {
        return data;
    }
}
