/*
 * Gson maps the response's errCode, data and errMessage keys onto these fields by name, and
 * callers read them through the getters.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataGetAllChangeShift {

    /**
     * Primitive int, so a response without this key reads as 0.
     */
    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataChangeShift> data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataChangeShift> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
