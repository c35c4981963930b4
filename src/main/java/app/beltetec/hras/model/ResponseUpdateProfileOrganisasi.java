/*
 * Gson reply model pairing an int errCode with a list of DataItemUpdateProfilOrganisasi under
 * data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUpdateProfileOrganisasi {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null rather than empty when data is absent.
     */
    @SerializedName("data")
    private List<DataItemUpdateProfilOrganisasi> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataItemUpdateProfilOrganisasi> getData() {
        return data;
    }
}
