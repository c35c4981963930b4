/*
 * Decodes errCode and one DataCuti object, each left at 0 or null if absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailCuti {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataCuti data;

    public int getErrCode() {
        return errCode;
    }

    public DataCuti getData() {
        return data;
    }
}
