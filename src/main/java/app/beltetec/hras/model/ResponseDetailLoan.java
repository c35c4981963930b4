/*
 * errCode is a boxed Long, null when the key is missing, so unboxing it then throws.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailLoan {

    @SerializedName("errCode")
    private Long errCode;

    @SerializedName("data")
    private DataDetailLoan data;

    public Long getErrCode() {
        return errCode;
    }

    public DataDetailLoan getData() {
        return data;
    }
}
