/*
 * Gson fills errCode and the company list from keys of the same names, and an absent list stays
 * null rather than empty.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataListCompanies {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataListCompanies> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataListCompanies> getData() {
        return data;
    }
}
