/*
 * Insurance request body, filled through setters and turned into JSON by Gson: the insured person,
 * the policy holder, the product terms, and lists of beneficiaries and riders, each under the key
 * in its @SerializedName. It declares no getters, so Gson reads the fields directly by reflection.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostRiplayPersonal {

    @SerializedName("insured")
    private Insured insured;

    @SerializedName("policyHolder")
    private PolicyHolder policyHolder;

    @SerializedName("productInsured")
    private ProductInsured productInsured;

    @SerializedName("listBenefeciary")
    private ArrayList<ListBenefeciaryItem> listBenefeciary;

    @SerializedName("listRider")
    private ArrayList<ListRiderItem> listRider;

    public PostRiplayPersonal() {
    }

    public void setInsured(Insured insured) {
        this.insured = insured;
    }

    public void setPolicyHolder(PolicyHolder policyHolder) {
        this.policyHolder = policyHolder;
    }

    public void setProductInsured(ProductInsured productInsured) {
        this.productInsured = productInsured;
    }

    /**
     * The caller's list is stored as passed, not copied, so items added to it before serialization
     * are sent too.
     */
    public void setListBenefeciary(ArrayList<ListBenefeciaryItem> listBenefeciary) {
        this.listBenefeciary = listBenefeciary;
    }

    public void setListRider(ArrayList<ListRiderItem> listRider) {
        this.listRider = listRider;
    }
}
