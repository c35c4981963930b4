/*
 * Gson-filled holder of a membership list and a viewProfile flag, with an explicit no-argument
 * constructor.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeInfoData {

    @SerializedName("membership")
    private List<MembershipEmployeeInfoData> membership;

    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it directly in a condition
     * throws.
     */
    @SerializedName("viewProfile")
    private Boolean viewProfile;

    public EmployeeInfoData() {
    }

    public List<MembershipEmployeeInfoData> getMembership() {
        return membership;
    }

    public Boolean getViewProfile() {
        return viewProfile;
    }
}
