/*
 * Decodes errCode and a single DataClaim under data, each left at 0 or null if absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailClaim {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataClaim data;

    public int getErrCode() {
        return errCode;
    }

    public DataClaim getData() {
        return data;
    }
}
