/*
 * Gson model of a loan row with a nested employee object and three nullable status flags:
 * isApproved, isApproved2 and isCair. Only loanID has a setter. Together with the public
 * no-argument constructor, this lets a caller build a bare instance that carries just the ID. Each
 * status flag is a boxed Boolean and can be true, false or null. employeeIsLeader is primitive and
 * reads false when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the loan lists (loans/filter), also sent on as the "detail" extra with only loanID set.
 */
public class DataLoan {

    /**
     * Boxed Long, so it is null both when the key is missing and on a no-argument instance before
     * setLoanID is called.
     */
    @SerializedName("loanID")
    private Long loanID;

    @SerializedName("date")
    private String date;

    /**
     * Nullable Double: unboxing it without a null check throws when the response omits amount.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("employee")
    private EmployeeDetailLoanWithDetailData employee;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("isCair")
    private Boolean isCair;

    public DataLoan() {
    }

    public Long getLoanID() {
        return loanID;
    }

    public void setLoanID(Long loanID) {
        this.loanID = loanID;
    }

    public String getDate() {
        return date;
    }

    public Double getAmount() {
        return amount;
    }

    public EmployeeDetailLoanWithDetailData getEmployee() {
        return employee;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Boolean getIsApproved2() {
        return isApproved2;
    }

    public Boolean getIsCair() {
        return isCair;
    }
}
