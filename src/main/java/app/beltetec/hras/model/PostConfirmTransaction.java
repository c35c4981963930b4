/*
 * Request body built through setters and written by Gson; nothing reads it back. Under Gson's
 * defaults a string never set is left out, but sendEmail and trxId are primitives and are always
 * written, as false and 0 if their setters are never called.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class PostConfirmTransaction {

    @SerializedName("cin")
    private String cin;

    @SerializedName("clientTrxId")
    private String clientTrxId;

    @SerializedName("sendEmail")
    private boolean sendEmail;

    @SerializedName("trxDesc")
    private String trxDesc;

    @SerializedName("trxId")
    private int trxId;

    public PostConfirmTransaction() {
    }

    public void setCin(String cin) {
        this.cin = cin;
    }

    public void setClientTrxId(String clientTrxId) {
        this.clientTrxId = clientTrxId;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public void setTrxDesc(String trxDesc) {
        this.trxDesc = trxDesc;
    }

    public void setTrxId(int trxId) {
        this.trxId = trxId;
    }
}
