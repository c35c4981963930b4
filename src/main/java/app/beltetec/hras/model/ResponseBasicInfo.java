/*
 * Reply with an int error code and one DataBasicInfo under "data"; missing keys read as 0 and
 * null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseBasicInfo {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataBasicInfo data;

    public int getErrCode() {
        return errCode;
    }

    public DataBasicInfo getData() {
        return data;
    }
}
