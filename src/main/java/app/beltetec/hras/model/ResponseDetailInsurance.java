/*
 * Reads its list from the key dataDetailInsurance, not data. A missing key leaves
 * getDataDetailInsurance returning null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDetailInsurance {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("dataDetailInsurance")
    private List<DataDetailInsuranceItem> dataDetailInsurance;

    public int getErrCode() {
        return errCode;
    }

    public List<DataDetailInsuranceItem> getDataDetailInsurance() {
        return dataDetailInsurance;
    }
}
