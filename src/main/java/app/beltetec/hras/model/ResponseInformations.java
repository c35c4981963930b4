/*
 * Gson reply model holding an int errCode and a single DataInformations object under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseInformations {

    /**
     * Defaults to 0 when the key is missing.
     */
    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataInformations data;

    public int getErrCode() {
        return errCode;
    }

    public DataInformations getData() {
        return data;
    }
}
