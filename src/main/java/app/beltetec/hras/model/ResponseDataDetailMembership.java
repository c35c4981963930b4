/*
 * Reply with an int error code and one DataMembership object, which is null when "data" is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataDetailMembership {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataMembership data;

    public int getErrCode() {
        return errCode;
    }

    public DataMembership getData() {
        return data;
    }
}
