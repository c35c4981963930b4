/*
 * Create reply that reads only the error code, held as a long, which is 0 if absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateReimbursement {

    @SerializedName("errCode")
    private long errCode;

    public long getErrCode() {
        return errCode;
    }
}
