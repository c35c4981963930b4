/*
 * Gson model of a reprimand record with date, note and file path strings and nested category,
 * issuer and employee objects. It also carries employee context: organization, position, level,
 * company, photo URL and leader flag. Only reprimandID has a setter. With the public no-argument
 * constructor, a caller can make an instance that holds just the ID and leaves every other field
 * at its default.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataReprimand {

    /**
     * Boxed Long, so it is null until it is deserialized or set.
     */
    @SerializedName("reprimandID")
    private Long reprimandID;

    @SerializedName("date")
    private String date;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    /**
     * Category, issuer and employee are nested objects read from their own JSON keys. Each is null
     * when its key is absent, so callers check before reading through it.
     */
    @SerializedName("reprimandCategory")
    private ReprimandCategoryReprimand reprimandCategory;

    @SerializedName("issuer")
    private IssuerReprimand issuer;

    @SerializedName("note")
    private String note;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("filePath")
    private String filePath;

    @SerializedName("employee")
    private EmployeeReprimand employee;

    /**
     * Primitive, so it is false when absent.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    public DataReprimand() {
    }

    public Long getReprimandID() {
        return reprimandID;
    }

    public void setReprimandID(Long reprimandID) {
        this.reprimandID = reprimandID;
    }

    public String getDate() {
        return date;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public ReprimandCategoryReprimand getReprimandCategory() {
        return reprimandCategory;
    }

    public IssuerReprimand getIssuer() {
        return issuer;
    }

    public String getNote() {
        return note;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getFilePath() {
        return filePath;
    }

    public EmployeeReprimand getEmployee() {
        return employee;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }
}
