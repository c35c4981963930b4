/*
 * Gson reply model pairing an int errCode with a list of DataItemUpdateProfileCertificate under
 * data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUpdateProfileCertificate {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null rather than empty when data is absent.
     */
    @SerializedName("data")
    private List<DataItemUpdateProfileCertificate> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataItemUpdateProfileCertificate> getData() {
        return data;
    }
}
