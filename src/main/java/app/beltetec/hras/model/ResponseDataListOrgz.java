/*
 * Decodes errCode and a list under data. If either key is absent, the field keeps its default of 0
 * or null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataListOrgz {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataListOrgz> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataListOrgz> getData() {
        return data;
    }
}
