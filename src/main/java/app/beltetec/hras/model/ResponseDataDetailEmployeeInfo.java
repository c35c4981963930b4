/*
 * Reply with one EmployeeInfoData under "data" and an int error code; the data is null when its
 * key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataDetailEmployeeInfo {

    @SerializedName("data")
    private EmployeeInfoData data;

    @SerializedName("errCode")
    private int errCode;

    public EmployeeInfoData getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }
}
