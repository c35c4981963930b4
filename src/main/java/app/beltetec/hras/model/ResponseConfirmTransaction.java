package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a policy purchase confirmation: the confirmed policy plus the insurer's message. It is
 * an InsuranceConfirm because InputPolisActivity hands the whole reply on as the "detail" parcel
 * that ViewDownloadPolisActivity reads as an InsuranceConfirm.
 */
public class ResponseConfirmTransaction extends InsuranceConfirm {

    @SerializedName("responseMessage")
    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
