/*
 * Reply with an int error code and a list of DataCompany under "data"; missing keys give 0 and
 * null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataCompany {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataCompany> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataCompany> getData() {
        return data;
    }
}
