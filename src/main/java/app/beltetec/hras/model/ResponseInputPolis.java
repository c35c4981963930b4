/*
 * Gson reply model carrying only the int trxId the server returns.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseInputPolis {

    @SerializedName("trxId")
    private int trxId;

    public int getTrxId() {
        return trxId;
    }
}
