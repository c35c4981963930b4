/*
 * Decodes errCode and one object under data, and both fall back to 0 or null when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataTask {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataDataTask data;

    public int getErrCode() {
        return errCode;
    }

    public DataDataTask getData() {
        return data;
    }
}
