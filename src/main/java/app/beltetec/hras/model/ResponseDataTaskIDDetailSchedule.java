/*
 * Decodes errCode, errMessage and a list under data. Gson matches keys by name, so field order
 * does not matter.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataTaskIDDetailSchedule {

    @SerializedName("errCode")
    private int errCode;

    /**
     * A response without a data key leaves this null, not an empty list.
     */
    @SerializedName("data")
    private List<DataTaskIDDetailSchedule> data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataTaskIDDetailSchedule> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
