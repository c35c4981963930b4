/*
 * Gson reply model pairing an int errCode with a list of ListOrganizationRole under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListOrganizationRole {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<ListOrganizationRole> data;

    public int getErrCode() {
        return errCode;
    }

    public List<ListOrganizationRole> getData() {
        return data;
    }
}
