/*
 * Gson model of one membership history entry. It holds the employee's current company,
 * organization, position, level and name. Beside these are old and new values for organization,
 * company, position and level, plus creator, note, creation date, photo URL and leader flag. All
 * fields are read-only, and there are no setters or explicit constructor, so Gson fills them by
 * reflection. Nothing here requires either side of an old/new pair to be present or to differ.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataMembership {

    /**
     * Primitive int, so a response without membershipHistoryID gives 0, which cannot be told apart
     * from a real ID of 0.
     */
    @SerializedName("membershipHistoryID")
    private int membershipHistoryID;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeOrganizationName")
    private String employeeOrganizationName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeName")
    private String employeeName;

    /**
     * Old and new values are separate strings for each attribute. Showing a change means reading
     * the matching Old and New getters together.
     */
    @SerializedName("organizationOld")
    private String organizationOld;

    @SerializedName("companyOld")
    private String companyOld;

    @SerializedName("organizationNew")
    private String organizationNew;

    @SerializedName("companyNew")
    private String companyNew;

    @SerializedName("creator")
    private String creator;

    @SerializedName("note")
    private String note;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("positionOld")
    private String positionOld;

    @SerializedName("positionNew")
    private String positionNew;

    @SerializedName("levelOld")
    private String levelOld;

    @SerializedName("levelNew")
    private String levelNew;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * Primitive boolean, read as false when employeeIsLeader is absent. Its getter uses the get
     * prefix instead of is.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    public int getMembershipHistoryID() {
        return membershipHistoryID;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeOrganizationName() {
        return employeeOrganizationName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getOrganizationOld() {
        return organizationOld;
    }

    public String getCompanyOld() {
        return companyOld;
    }

    public String getOrganizationNew() {
        return organizationNew;
    }

    public String getCompanyNew() {
        return companyNew;
    }

    public String getCreator() {
        return creator;
    }

    public String getNote() {
        return note;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getPositionOld() {
        return positionOld;
    }

    public String getPositionNew() {
        return positionNew;
    }

    public String getLevelOld() {
        return levelOld;
    }

    public String getLevelNew() {
        return levelNew;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }
}
