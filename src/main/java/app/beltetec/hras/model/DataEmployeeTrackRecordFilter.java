/*
 * Carries one track-record entry, with details of the employee it concerns and of its creator,
 * filled by Gson from the JSON key named on each field. It is read-only: the getters return the
 * stored values unchanged, and nothing here parses or checks them.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataEmployeeTrackRecordFilter {

    @SerializedName("organizationName")
    private String organizationName;

    @SerializedName("employeePosition")
    private String employeePosition;

    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("employeeFullName")
    private String employeeFullName;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("creatorFullName")
    private String creatorFullName;

    @SerializedName("type")
    private String type;

    @SerializedName("note")
    private String note;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * A primitive int, so a missing key yields 0 rather than null, and an absent ID cannot be told
     * apart from an ID of 0.
     */
    @SerializedName("employeeTrackRecordID")
    private int employeeTrackRecordID;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    public String getOrganizationName() {
        return organizationName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getEmployeeFullName() {
        return employeeFullName;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getCreatorFullName() {
        return creatorFullName;
    }

    public String getType() {
        return type;
    }

    public String getNote() {
        return note;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public int getEmployeeTrackRecordID() {
        return employeeTrackRecordID;
    }

    /**
     * The getter name is the is prefix plus the field name, giving isEmployeeIsLeader; it returns
     * false when the key is missing.
     */
    public boolean isEmployeeIsLeader() {
        return employeeIsLeader;
    }
}
