/*
 * Holds summary figures read by Gson from JSON, mixing text, numeric and flag fields. Boxed fields
 * stay null when their key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataSummary {

    @SerializedName("reprimand")
    private String reprimand;

    @SerializedName("dayOffs")
    private String dayOffs;

    /**
     * Unlike its boxed neighbours, this int falls back to 0 when missing.
     */
    @SerializedName("reimbursement")
    private int reimbursement;

    @SerializedName("loan")
    private Double loan;

    @SerializedName("payout")
    private Double payout;

    @SerializedName("overtime")
    private String overtime;

    /**
     * Boxed Boolean: testing it directly in a condition unboxes it and throws when the key was
     * absent.
     */
    @SerializedName("showLate")
    private Boolean showLate;

    @SerializedName("late")
    private Double late;

    @SerializedName("viewProfile")
    private Boolean viewProfile;

    /**
     * An explicit no-argument constructor lets Gson create the object through it before setting
     * the fields.
     */
    public DataSummary() {
    }

    public String getReprimand() {
        return reprimand;
    }

    public String getDayOffs() {
        return dayOffs;
    }

    public int getReimbursement() {
        return reimbursement;
    }

    public Double getLoan() {
        return loan;
    }

    public Double getPayout() {
        return payout;
    }

    public String getOvertime() {
        return overtime;
    }

    public Boolean getShowLate() {
        return showLate;
    }

    public Double getLate() {
        return late;
    }

    public Boolean getViewProfile() {
        return viewProfile;
    }
}
