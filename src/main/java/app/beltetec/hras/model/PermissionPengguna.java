/*
 * Permission flags that Gson reads from JSON, one boxed Boolean per feature to view or approve.
 * Each getter returns the parsed value: true, false, or null when the key is absent or null. There
 * are no setters. Unboxing a null flag, for example in an if condition, throws
 * NullPointerException.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What Pengguna.getPermission() returns.
 */
public class PermissionPengguna {

    /**
     * Keys are matched exactly, case included, so a response that spells a key differently leaves
     * that flag null.
     */
    @SerializedName("canApproveRequestChangeProfile")
    private Boolean canApproveRequestChangeProfile;

    @SerializedName("canViewPayroll")
    private Boolean canViewPayroll;

    @SerializedName("canViewActivity")
    private Boolean canViewActivity;

    @SerializedName("canViewBreak")
    private Boolean canViewBreak;

    @SerializedName("canViewAsset")
    private Boolean canViewAsset;

    @SerializedName("canViewCoaching")
    private Boolean canViewCoaching;

    @SerializedName("canApproveDayOff")
    private Boolean canApproveDayOff;

    @SerializedName("canApproveOvertime")
    private Boolean canApproveOvertime;

    @SerializedName("canApproveReimbursement")
    private Boolean canApproveReimbursement;

    @SerializedName("canIssueReprimand")
    private Boolean canIssueReprimand;

    @SerializedName("canApproveLoan")
    private Boolean canApproveLoan;

    @SerializedName("canViewAttendance")
    private Boolean canViewAttendance;

    @SerializedName("canApproveRequestAttendance")
    private Boolean canApproveRequestAttendance;

    @SerializedName("canViewTask")
    private Boolean canViewTask;

    @SerializedName("canApproveInsurance")
    private Boolean canApproveInsurance;

    /**
     * The field is named mCanViewEvaluation, but the annotation maps it to the key
     * canViewEvaluation, and its getter is getmCanViewEvaluation. Renaming the field or getter
     * leaves the JSON key untouched, while changing the annotation value makes Gson look for
     * another key, so the flag would read as null.
     */
    @SerializedName("canViewEvaluation")
    private Boolean mCanViewEvaluation;

    @SerializedName("canViewTrackRecord")
    private Boolean canViewTrackRecord;

    @SerializedName("canApproveChangeShift")
    private Boolean canApproveChangeShift;

    @SerializedName("canApproveOfficialTravel")
    private Boolean canApproveOfficialTravel;

    /**
     * The getters follow a slightly different order from the fields, with canViewCoaching before
     * canViewAsset; the order has no effect on parsing.
     */
    public Boolean getCanApproveRequestChangeProfile() {
        return canApproveRequestChangeProfile;
    }

    public Boolean getCanViewPayroll() {
        return canViewPayroll;
    }

    public Boolean getCanViewActivity() {
        return canViewActivity;
    }

    public Boolean getCanViewBreak() {
        return canViewBreak;
    }

    public Boolean getCanViewCoaching() {
        return canViewCoaching;
    }

    public Boolean getCanViewAsset() {
        return canViewAsset;
    }

    public Boolean getCanApproveDayOff() {
        return canApproveDayOff;
    }

    public Boolean getCanApproveOvertime() {
        return canApproveOvertime;
    }

    public Boolean getCanApproveReimbursement() {
        return canApproveReimbursement;
    }

    public Boolean getCanIssueReprimand() {
        return canIssueReprimand;
    }

    public Boolean getCanApproveLoan() {
        return canApproveLoan;
    }

    public Boolean getCanViewAttendance() {
        return canViewAttendance;
    }

    public Boolean getCanApproveRequestAttendance() {
        return canApproveRequestAttendance;
    }

    public Boolean getCanViewTask() {
        return canViewTask;
    }

    public Boolean getCanApproveInsurance() {
        return canApproveInsurance;
    }

    public Boolean getmCanViewEvaluation() {
        return mCanViewEvaluation;
    }

    public Boolean getCanViewTrackRecord() {
        return canViewTrackRecord;
    }

    public Boolean getCanApproveChangeShift() {
        return canApproveChangeShift;
    }

    public Boolean getCanApproveOfficialTravel() {
        return canApproveOfficialTravel;
    }
}
