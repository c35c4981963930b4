/*
 * Groups an Insurance, its beneficiary list, a DataApprover and a list of InsuranceConfirm, each
 * read by Gson from its own key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataDetailInsuranceItem {

    @SerializedName("insurance")
    private Insurance insurance;

    /**
     * The JSON key is spelled beneficiery, and the annotation must keep that spelling or the list
     * stays null.
     */
    @SerializedName("beneficiery")
    private List<BeneficieryItem> beneficiery;

    @SerializedName("approver")
    private DataApprover approver;

    @SerializedName("insuranceConfirms")
    private List<InsuranceConfirm> insuranceConfirms;

    public Insurance getInsurance() {
        return insurance;
    }

    public List<BeneficieryItem> getBeneficiery() {
        return beneficiery;
    }

    public DataApprover getApprover() {
        return approver;
    }

    public List<InsuranceConfirm> getInsuranceConfirms() {
        return insuranceConfirms;
    }
}
