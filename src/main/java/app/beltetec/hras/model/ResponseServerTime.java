/*
 * Gson reply model with a boxed Long errCode and a plain String under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseServerTime {

    @SerializedName("errCode")
    private Long errCode;

    /**
     * Kept as raw text, so any date parsing happens in the caller.
     */
    @SerializedName("data")
    private String data;

    public Long getErrCode() {
        return errCode;
    }

    public String getData() {
        return data;
    }
}
