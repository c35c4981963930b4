package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataLoan {

    @SerializedName("loanID")
    private Long loanID;

    public DataLoan() {
    }

    public Long getLoanID() {
        return loanID;
    }

    public void setLoanID(Long loanID) {
        this.loanID = loanID;
    }
}
