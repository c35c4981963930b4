/*
 * Holds a note, an amount as a primitive double that reads as 0.0 when absent, and a boxed
 * reimbursementID that stays null when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataKasbon {

    @SerializedName("note")
    private String note;

    @SerializedName("amount")
    private double amount;

    @SerializedName("reimbursementID")
    private Integer reimbursementID;

    public String getNote() {
        return note;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getReimbursementID() {
        return reimbursementID;
    }
}
