/*
 * Gson reply model holding an int errCode and one DataGetLastReimbursement object, not a list,
 * under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseGetLastReimbursement {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when the key is missing or JSON null.
     */
    @SerializedName("data")
    private DataGetLastReimbursement data;

    public int getErrCode() {
        return errCode;
    }

    public DataGetLastReimbursement getData() {
        return data;
    }
}
