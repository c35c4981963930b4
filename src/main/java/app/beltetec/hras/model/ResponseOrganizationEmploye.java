/*
 * Gson reply model pairing an int errCode with a list of DataOrganizationEmploye under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOrganizationEmploye {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<DataOrganizationEmploye> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataOrganizationEmploye> getData() {
        return data;
    }
}
