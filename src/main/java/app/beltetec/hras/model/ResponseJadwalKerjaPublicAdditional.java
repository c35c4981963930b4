/*
 * Gson reply model with an int errCode, one JadwalKerjaPublicAdditionalData object under data, and
 * an errMessage string.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseJadwalKerjaPublicAdditional {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private JadwalKerjaPublicAdditionalData data;

    /**
     * Null when the reply carries no message key.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public JadwalKerjaPublicAdditionalData getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
