package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One instalment of DetailLoanWithDetailData.getResultDetail(): its due date and amount, whether
 * it has been paid, how, and what the loan has repaid and still owes after it.
 */
public class ResultDetailDetailLoanWithDetailData {

    @SerializedName("installmentNumber")
    private int installmentNumber;

    @SerializedName("date")
    private String date;

    @SerializedName("amount")
    private Double amount;

    @SerializedName("isPaid")
    private boolean isPaid;

    @SerializedName("installmentPayOut")
    private Double installmentPayOut;

    @SerializedName("remaining")
    private Double remaining;

    @SerializedName("method")
    private String method;

    @SerializedName("note")
    private String note;

    public int getInstallmentNumber() {
        return installmentNumber;
    }

    public String getDate() {
        return date;
    }

    public Double getAmount() {
        return amount;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public Double getInstallmentPayOut() {
        return installmentPayOut;
    }

    public Double getRemaining() {
        return remaining;
    }

    public String getMethod() {
        return method;
    }

    public String getNote() {
        return note;
    }
}
