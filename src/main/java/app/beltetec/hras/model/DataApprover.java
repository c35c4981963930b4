/*
 * Holds an approver's full name and confirmation date as raw strings parsed by Gson; both are
 * read-only and null when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataApprover {

    @SerializedName("confirmDate")
    private String confirmDate;

    @SerializedName("fullName")
    private String fullName;

    public DataApprover() {
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public String getFullName() {
        return fullName;
    }
}
