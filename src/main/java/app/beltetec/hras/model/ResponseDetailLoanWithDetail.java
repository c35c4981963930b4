/*
 * Gson fills errCode and one object under data, with defaults of 0 and null when a key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailLoanWithDetail {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DetailLoanWithDetailData data;

    public int getErrCode() {
        return errCode;
    }

    public DetailLoanWithDetailData getData() {
        return data;
    }
}
