/*
 * Gson reply model carrying only an int errCode, which is 0 if the key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponsePostInsurance {

    @SerializedName("errCode")
    private int errCode;

    public int getErrCode() {
        return errCode;
    }
}
