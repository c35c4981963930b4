/*
 * Gson fills errCode, a list under data, and errMessage from keys of the same names.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetBankEwaKini {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null rather than an empty list when the response has no data key.
     */
    @SerializedName("data")
    private List<DataBankEwaKini> data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataBankEwaKini> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
