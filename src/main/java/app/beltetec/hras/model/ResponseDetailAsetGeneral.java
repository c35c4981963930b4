/*
 * errCode is a boxed Integer, so it is null when absent, and unboxing it in a comparison then
 * throws.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailAsetGeneral {

    @SerializedName("errCode")
    private Integer errCode;

    @SerializedName("data")
    private DataDetailAsetGeneral data;

    public Integer getErrCode() {
        return errCode;
    }

    public DataDetailAsetGeneral getData() {
        return data;
    }
}
