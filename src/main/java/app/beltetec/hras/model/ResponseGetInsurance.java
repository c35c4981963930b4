/*
 * Gson reply model pairing a long errCode with a list of DataGetInsuranceItem read from the
 * dataGetInsurance key rather than data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetInsurance {

    /**
     * A long, so a missing key reads as 0, the same as an explicit zero.
     */
    @SerializedName("errCode")
    private long errCode;

    @SerializedName("dataGetInsurance")
    private List<DataGetInsuranceItem> dataGetInsurance;

    public long getErrCode() {
        return errCode;
    }

    public List<DataGetInsuranceItem> getDataGetInsurance() {
        return dataGetInsurance;
    }
}
