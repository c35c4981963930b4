/*
 * Gson fills errCode and a list of DataReprimand. ResponseDetailReprimand carries one item of that
 * same type.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataReprimand {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataReprimand> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataReprimand> getData() {
        return data;
    }
}
