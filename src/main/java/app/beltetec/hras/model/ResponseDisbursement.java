/*
 * Carries both sides of one payout call. The constructor fills the eight request fields, and the
 * remaining fields stay null until Gson writes them from a response's keys.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A payout transfer: posted as the request with the constructor's fields, and read back
 * with the status, IDs and error the payment service adds.
 */
public class ResponseDisbursement {

    @SerializedName("externalId")
    private String externalId;

    /**
     * Primitive double, so a response with no amount key leaves 0.0 here.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("accountHolderName")
    private String accountHolderName;

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("disbursementDescription")
    private String disbursementDescription;

    @SerializedName("emailTo")
    private List<String> emailTo;

    @SerializedName("emailCc")
    private List<String> emailCc;

    /**
     * The constructor never sets this or the four fields below, so read them only on an instance
     * decoded from a response.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("userId")
    private String userId;

    @SerializedName("id")
    private String id;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("message")
    private String message;

    /**
     * Stores the lists by reference, so later changes the caller makes to emailTo or emailCc show
     * through the getters. Null lists stay null.
     */
    public ResponseDisbursement(String externalId, double amount, String bankCode, String accountHolderName, String accountNumber, String disbursementDescription, List<String> emailTo, List<String> emailCc) {
        this.externalId = externalId;
        this.amount = amount;
        this.bankCode = bankCode;
        this.accountHolderName = accountHolderName;
        this.accountNumber = accountNumber;
        this.disbursementDescription = disbursementDescription;
        this.emailTo = emailTo;
        this.emailCc = emailCc;
    }

    public String getExternalId() {
        return externalId;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getDisbursementDescription() {
        return disbursementDescription;
    }

    public List<String> getEmailTo() {
        return emailTo;
    }

    public List<String> getEmailCc() {
        return emailCc;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
