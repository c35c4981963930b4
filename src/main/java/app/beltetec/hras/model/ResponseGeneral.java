/*
 * Decodes only errCode and errMessage. errCode is a boxed Long, null when the key is absent, so
 * unboxing it then throws.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseGeneral {

    @SerializedName("errCode")
    private Long errCode;

    @SerializedName("errMessage")
    private String errMessage;

    public Long getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
