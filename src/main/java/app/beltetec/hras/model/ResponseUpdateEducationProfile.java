/*
 * Gson reply model pairing an int errCode with a list of DataUpdateProfileEducation under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUpdateEducationProfile {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null rather than empty when data is absent.
     */
    @SerializedName("data")
    private List<DataUpdateProfileEducation> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataUpdateProfileEducation> getData() {
        return data;
    }
}
