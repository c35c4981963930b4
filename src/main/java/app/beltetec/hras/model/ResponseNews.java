/*
 * Gson reply model pairing a boxed Long errCode with a list of DataNews read from the data2 key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseNews {

    /**
     * Null if absent; unboxing it then throws NullPointerException.
     */
    @SerializedName("errCode")
    private Long errCode;

    @SerializedName("data2")
    private List<DataNews> data2;

    public Long getErrCode() {
        return errCode;
    }

    public List<DataNews> getData2() {
        return data2;
    }
}
