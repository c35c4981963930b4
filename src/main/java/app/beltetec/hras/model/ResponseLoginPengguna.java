/*
 * Gson reply model with a long errCode, an errMessage string, and one DataLoginPengguna object
 * under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseLoginPengguna {

    /**
     * A long, unlike most sibling replies' int; a missing key still reads as 0.
     */
    @SerializedName("errCode")
    private long errCode;

    @SerializedName("errMessage")
    private String errMessage;

    @SerializedName("data")
    private DataLoginPengguna data;

    public long getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataLoginPengguna getData() {
        return data;
    }
}
