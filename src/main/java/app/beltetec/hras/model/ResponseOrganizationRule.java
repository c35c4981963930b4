/*
 * Gson reply model pairing an int errCode with a list of DataListOrganization under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOrganizationRule {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<DataListOrganization> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataListOrganization> getData() {
        return data;
    }
}
