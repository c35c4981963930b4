/*
 * Reply with an int error code and a list of DataListCompany under "data"; absent keys give 0 and
 * null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCompanyRule {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataListCompany> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataListCompany> getData() {
        return data;
    }
}
