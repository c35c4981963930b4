/*
 * Write-only payload like ResultDisbursement, but it ties the payout to one loan through a single
 * loanID instead of a list of reimbursement ids; the constructor sets all twelve fields and no
 * getters exist.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payout record posted after a transfer (or a cash payout, with empty transfer fields):
 * the payment service's reply fields plus what was paid out and the approver's note.
 */
public class ResultDisbursementLoan {

    @SerializedName("status")
    private String status;

    @SerializedName("userId")
    private String userId;

    @SerializedName("externalId")
    private String externalId;

    /**
     * A primitive double, always serialised, 0.0 included.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("accountHolderName")
    private String accountHolderName;

    @SerializedName("disbursementDescription")
    private String disbursementDescription;

    /**
     * A primitive long, so passing 0 still writes "loanID": 0 instead of omitting the key.
     */
    @SerializedName("loanID")
    private long loanID;

    @SerializedName("note")
    private String note;

    @SerializedName("id")
    private String id;

    /**
     * The caller's lists are kept by reference; a null list is omitted under default Gson
     * settings.
     */
    @SerializedName("emailTo")
    private List<String> emailTo;

    @SerializedName("emailCc")
    private List<String> emailCc;

    /**
     * Arguments follow field order; the run of adjacent String parameters means a swapped pair
     * compiles without error, so match each one to its field by position.
     */
    public ResultDisbursementLoan(String status, String userId, String externalId, double amount, String bankCode, String accountHolderName, String disbursementDescription, long loanID, String note, String id, List<String> emailTo, List<String> emailCc) {
        this.status = status;
        this.userId = userId;
        this.externalId = externalId;
        this.amount = amount;
        this.bankCode = bankCode;
        this.accountHolderName = accountHolderName;
        this.disbursementDescription = disbursementDescription;
        this.loanID = loanID;
        this.note = note;
        this.id = id;
        this.emailTo = emailTo;
        this.emailCc = emailCc;
    }
}
