/*
 * Gson read model for a loan header: the amount and instalment data, two approval stages with
 * their approvers, comments and dates, the cair fields, a list of ResponseDisbursement records,
 * and the requester's bank account. Fields are filled only by Gson and exposed through getters,
 * with no setters or logic. Boxed and primitive types are mixed, so a missing key gives null for
 * some fields and false or 0 for others.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What DetailLoanWithDetailData.getResultHeader() returns.
 */
public class ResultHeaderDetailLoanWithDetailData {

    /**
     * Boxed Long, so null when the key is absent.
     */
    @SerializedName("loanID")
    private Long loanID;

    @SerializedName("date")
    private String date;

    @SerializedName("amount")
    private Double amount;

    /**
     * Boolean wrappers such as this keep null apart from false, so isIsApproved() can return null;
     * writing it straight into an if statement unboxes it and throws.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    /**
     * The second approval stage follows the same null rules as isApproved.
     */
    @SerializedName("isApproved2")
    private Boolean isApproved2;

    /**
     * A nested object; null when absent.
     */
    @SerializedName("employee")
    private EmployeeDetailLoanWithDetailData employee;

    @SerializedName("organization")
    private String organization;

    @SerializedName("name")
    private String name;

    /**
     * Text, while installmentPayOut is an Integer and installmentAmount is a Double, so each needs
     * its own handling.
     */
    @SerializedName("installment")
    private String installment;

    @SerializedName("note")
    private String note;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeePosition")
    private String employeePosition;

    /**
     * An Integer; unboxing a null here throws NullPointerException.
     */
    @SerializedName("installmentPayOut")
    private Integer installmentPayOut;

    @SerializedName("installmentAmount")
    private Double installmentAmount;

    /**
     * Primitive booleans like this read false when the key is missing, so absence and false cannot
     * be told apart.
     */
    @SerializedName("isPaid")
    private boolean isPaid;

    @SerializedName("isPbonMingguan")
    private boolean isPbonMingguan;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("loanStartDate")
    private String loanStartDate;

    /**
     * The first approver is a nested object while approver2 is a plain String, so the two stages
     * are read differently.
     */
    @SerializedName("approver")
    private ApproverDetailLoanWithDetailData approver;

    @SerializedName("comment")
    private String comment;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("approver2")
    private String approver2;

    @SerializedName("comment2")
    private String comment2;

    @SerializedName("dateApproved2")
    private String dateApproved2;

    /**
     * A Boolean wrapper, so it has three distinct states: null, false and true.
     */
    @SerializedName("isCair")
    private Boolean isCair;

    @SerializedName("methodCair")
    private String methodCair;

    @SerializedName("userCair")
    private String userCair;

    @SerializedName("dateCair")
    private String dateCair;

    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("xendit")
    private List<ResponseDisbursement> xendit;

    @SerializedName("keyXendit")
    private String keyXendit;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /** The requester's bank account, where a transfer pay-out goes. */
    @SerializedName("bankName")
    private String bankName;

    @SerializedName("bankNumber")
    private String bankNumber;

    @SerializedName("bankAccountName")
    private String bankAccountName;

    public Long getLoanID() {
        return loanID;
    }

    public String getDate() {
        return date;
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * Returns the wrapper rather than a primitive, so callers must handle null.
     */
    public Boolean isIsApproved() {
        return isApproved;
    }

    public Boolean isIsApproved2() {
        return isApproved2;
    }

    public EmployeeDetailLoanWithDetailData getEmployee() {
        return employee;
    }

    public String getOrganization() {
        return organization;
    }

    public String getName() {
        return name;
    }

    public String getInstallment() {
        return installment;
    }

    public String getNote() {
        return note;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public Integer getInstallmentPayOut() {
        return installmentPayOut;
    }

    public Double getInstallmentAmount() {
        return installmentAmount;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public boolean isIsPbonMingguan() {
        return isPbonMingguan;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getLoanStartDate() {
        return loanStartDate;
    }

    public ApproverDetailLoanWithDetailData getApprover() {
        return approver;
    }

    public String getComment() {
        return comment;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public String getApprover2() {
        return approver2;
    }

    public String getComment2() {
        return comment2;
    }

    public String getDateApproved2() {
        return dateApproved2;
    }

    /**
     * May return null, like isIsApproved.
     */
    public Boolean isIsCair() {
        return isCair;
    }

    public String getMethodCair() {
        return methodCair;
    }

    public String getUserCair() {
        return userCair;
    }

    public String getDateCair() {
        return dateCair;
    }

    public List<ResponseDisbursement> getXendit() {
        return xendit;
    }

    public String getKeyXendit() {
        return keyXendit;
    }

    /**
     * Named getEmployeeIsLeader, not isX like the other boolean getters.
     */
    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }
}
