/*
 * Holds a status string and a result string from the server reply, both null when their keys are
 * missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataApprovalRequestInsurance {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
