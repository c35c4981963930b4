/*
 * Gson maps errCode and the data list onto these fields. A missing list comes back as null, not as
 * empty.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataSalary {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataSalary> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataSalary> getData() {
        return data;
    }
}
