/*
 * Decodes errCode as a primitive long and a list under data. A missing errCode reads as 0 and a
 * missing list as null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetActivityForReimburse {

    @SerializedName("errCode")
    private long errCode;

    @SerializedName("data")
    private List<DataGetActivityForReimburse> data;

    public long getErrCode() {
        return errCode;
    }

    public List<DataGetActivityForReimburse> getData() {
        return data;
    }
}
