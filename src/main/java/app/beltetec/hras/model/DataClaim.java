/*
 * Gson model for one claim record: amount, file path, date, category, note and employee details,
 * two approval layers that each have an approver, comment and date, the isCair, methodCair,
 * userCair and dateCair fields, bank details, and two nested lists. setReimbursementID,
 * setmRealisasi and setChecked are the only setters, so the id and two flags are the only values
 * callers can change after parsing. The public no-arg constructor also lets callers build an
 * instance by hand.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataClaim {

    /**
     * amount and reimbursementID are boxed Longs: a missing key leaves them null, and unboxing
     * such a value throws NullPointerException.
     */
    @SerializedName("amount")
    private Long amount;

    @SerializedName("filePath")
    private String filePath;

    @SerializedName("reimbursementID")
    private Long reimbursementID;

    @SerializedName("date")
    private String date;

    /**
     * isApproved and isApproved2 are boxed Booleans, one per approval layer, so each can hold
     * three states: true, false, or null when the key is absent.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("employee")
    private DataDetailClaimEmployee employee;

    @SerializedName("organization")
    private String organization;

    @SerializedName("reimbursementCategory")
    private ReimbursementCategoryClaim reimbursementCategory;

    @SerializedName("note")
    private String note;

    /**
     * The Java field name differs from the JSON key: Gson fills mRealisasi from the key realisasi
     * because the annotation, not the field name, sets the mapping.
     */
    @SerializedName("realisasi")
    private Boolean mRealisasi;

    /**
     * isAllow is a primitive boolean, so a missing key reads back false; the primitive ids below
     * it, reimbursementCategoryID, kasbonID and activityID, likewise read back 0, unlike the boxed
     * reimbursementID.
     */
    @SerializedName("isAllow")
    private boolean isAllow;

    @SerializedName("reimbursementCategoryID")
    private int reimbursementCategoryID;

    @SerializedName("kasbonID")
    private long kasbonID;

    @SerializedName("activityID")
    private int activityID;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("kasbon")
    private Boolean kasbon;

    @SerializedName("close")
    private Boolean close;

    @SerializedName("layerApproval")
    private String layerApproval;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    /**
     * approver is a nested ApproverClaim object, while approver2 further down is a plain string,
     * so the two layers expose their approver in different shapes.
     */
    @SerializedName("approver")
    private ApproverClaim approver;

    @SerializedName("comment")
    private String comment;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("isCair")
    private Boolean isCair;

    @SerializedName("methodCair")
    private String methodCair;

    @SerializedName("userCair")
    private String userCair;

    @SerializedName("dateCair")
    private String dateCair;

    /**
     * Gson fills this list from a JSON array of ResponseDisbursement objects; when the key is
     * absent the field is null rather than an empty list, so callers must check it before
     * iterating.
     */
    @SerializedName("xendit")
    private List<ResponseDisbursement> xendit;

    @SerializedName("keyXendit")
    private String keyXendit;

    @SerializedName("approver2")
    private String approver2;

    @SerializedName("comment2")
    private String comment2;

    /**
     * Like mRealisasi, this field's name differs from its key, dateApproved2, and its getter keeps
     * the m prefix.
     */
    @SerializedName("dateApproved2")
    private String mDateApproved2;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * Mapped the same way as the list above: a JSON array of DataRealisasiKasbon objects, null
     * when missing.
     */
    @SerializedName("realisasiKasbonList")
    private List<DataRealisasiKasbon> mRealisasiKasbonList;

    @SerializedName("approverID")
    private String approverID;

    /**
     * checked is a boxed Boolean with a setter, so callers can mark or clear an instance after
     * parsing; it is null until either the JSON or setChecked supplies a value.
     */
    @SerializedName("checked")
    private Boolean checked;

    /**
     * The bank name, number and account name are all strings, so an account number that starts
     * with zeros keeps them.
     */
    @SerializedName("bankName")
    private String bankName;

    @SerializedName("bankNumber")
    private String bankNumber;

    @SerializedName("bankAccountName")
    private String bankAccountName;

    @SerializedName("buktiKasKeluarDetailID")
    private String buktiKasKeluarDetailID;

    public DataClaim() {
    }

    public Long getAmount() {
        return amount;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getReimbursementID() {
        return reimbursementID;
    }

    public void setReimbursementID(Long reimbursementID) {
        this.reimbursementID = reimbursementID;
    }

    public String getDate() {
        return date;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public DataDetailClaimEmployee getEmployee() {
        return employee;
    }

    public String getOrganization() {
        return organization;
    }

    public ReimbursementCategoryClaim getReimbursementCategory() {
        return reimbursementCategory;
    }

    public String getNote() {
        return note;
    }

    public Boolean getmRealisasi() {
        return mRealisasi;
    }

    public void setmRealisasi(Boolean mRealisasi) {
        this.mRealisasi = mRealisasi;
    }

    public boolean getIsAllow() {
        return isAllow;
    }

    public int getReimbursementCategoryID() {
        return reimbursementCategoryID;
    }

    public long getKasbonID() {
        return kasbonID;
    }

    public int getActivityID() {
        return activityID;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public Boolean getKasbon() {
        return kasbon;
    }

    public Boolean getClose() {
        return close;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public Boolean getIsApproved2() {
        return isApproved2;
    }

    public ApproverClaim getApprover() {
        return approver;
    }

    public String getComment() {
        return comment;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public Boolean getIsCair() {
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

    public String getApprover2() {
        return approver2;
    }

    public String getComment2() {
        return comment2;
    }

    public String getmDateApproved2() {
        return mDateApproved2;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public List<DataRealisasiKasbon> getmRealisasiKasbonList() {
        return mRealisasiKasbonList;
    }

    public String getApproverID() {
        return approverID;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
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

    public String getBuktiKasKeluarDetailID() {
        return buktiKasKeluarDetailID;
    }
}
