/*
 * Wraps a boxed total, a nested LastReimbursement object and the selected date as a raw string;
 * each is null when its key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataGetLastReimbursement {

    @SerializedName("total")
    private Integer total;

    @SerializedName("reimbursement")
    private LastReimbursement reimbursement;

    @SerializedName("dateSelected")
    private String dateSelected;

    public Integer getTotal() {
        return total;
    }

    public LastReimbursement getReimbursement() {
        return reimbursement;
    }

    public String getDateSelected() {
        return dateSelected;
    }
}
