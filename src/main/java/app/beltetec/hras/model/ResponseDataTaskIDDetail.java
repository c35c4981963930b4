/*
 * Gson fills errCode, a list under data and errMessage from keys of the same names.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataTaskIDDetail {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when the key is absent, so getData needs a null check before any size or loop.
     */
    @SerializedName("data")
    private List<DataTaskIDDetail> data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataTaskIDDetail> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
