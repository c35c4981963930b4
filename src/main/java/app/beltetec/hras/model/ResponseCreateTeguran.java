/*
 * Create reply that reads only an int error code, which is 0 if absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateTeguran {

    @SerializedName("errCode")
    private int errCode;

    public int getErrCode() {
        return errCode;
    }
}
