/*
 * errCode is a boxed Integer, null when absent, and the list is read from the key
 * dataFetchEmployee rather than data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseFetchEmployee {

    @SerializedName("errCode")
    private Integer errCode;

    @SerializedName("dataFetchEmployee")
    private List<DataFetchEmployeeItem> dataFetchEmployee;

    public Integer getErrCode() {
        return errCode;
    }

    public List<DataFetchEmployeeItem> getDataFetchEmployee() {
        return dataFetchEmployee;
    }
}
