/*
 * Gson reply model pairing an int errCode with a list of DataListRecurringItem read from the
 * dataListRecurring key, not data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListRecurring {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when that key is absent.
     */
    @SerializedName("dataListRecurring")
    private List<DataListRecurringItem> dataListRecurring;

    public int getErrCode() {
        return errCode;
    }

    public List<DataListRecurringItem> getDataListRecurring() {
        return dataListRecurring;
    }
}
