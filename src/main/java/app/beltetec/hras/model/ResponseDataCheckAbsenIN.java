/*
 * Reply with an int error code and one DataDataCheckAbsenIN object, which is null when "data" is
 * absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataCheckAbsenIN {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataDataCheckAbsenIN data;

    public int getErrCode() {
        return errCode;
    }

    public DataDataCheckAbsenIN getData() {
        return data;
    }
}
