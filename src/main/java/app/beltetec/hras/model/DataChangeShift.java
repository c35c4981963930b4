/*
 * Holds one shift-change record parsed by Gson. It pairs From and To values for employee ids,
 * names, dates, work start and end times and break start and end times. It also carries company,
 * organization, level and position labels and two approval layers. Only getters are declared, so
 * values arrive through deserialization, and all times and dates stay as raw JSON strings.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataChangeShift {

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("lastNameFrom")
    private String lastNameFrom;

    @SerializedName("workStartTo")
    private String workStartTo;

    @SerializedName("company")
    private String company;

    @SerializedName("lastNameTo")
    private String lastNameTo;

    @SerializedName("firstNameFrom")
    private String firstNameFrom;

    @SerializedName("breakStartFrom")
    private String breakStartFrom;

    @SerializedName("dateApproved2")
    private String dateApproved2;

    @SerializedName("firstNameTo")
    private String firstNameTo;

    @SerializedName("workStartFrom")
    private String workStartFrom;

    @SerializedName("breakEndFrom")
    private String breakEndFrom;

    @SerializedName("level")
    private String level;

    /**
     * A boxed Boolean that is null when the key is missing or null in the JSON, which keeps an
     * absent decision distinct from false; isApproved2 follows the same rule.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("creatorID")
    private String creatorID;

    /**
     * employeeId, employeeIdFrom and employeeIdTo come from separate keys, and each reads as 0
     * when absent because an int cannot hold null.
     */
    @SerializedName("employeeId")
    private int employeeId;

    @SerializedName("workEndTo")
    private String workEndTo;

    @SerializedName("employeeIdTo")
    private int employeeIdTo;

    @SerializedName("breakEndTo")
    private String breakEndTo;

    @SerializedName("dateFrom")
    private String dateFrom;

    @SerializedName("workEndFrom")
    private String workEndFrom;

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("organization")
    private String organization;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("organizationID")
    private int organizationID;

    /**
     * An int code with no mapping in this class; it is 0 when the key is absent.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("dateTo")
    private String dateTo;

    @SerializedName("photoUrlFrom")
    private String photoUrlFrom;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("name")
    private String name;

    @SerializedName("note")
    private String note;

    @SerializedName("employeeIdFrom")
    private int employeeIdFrom;

    @SerializedName("breakStartTo")
    private String breakStartTo;

    @SerializedName("changeShiftID")
    private int changeShiftID;

    /**
     * approverID and approverID2 are ints that default to 0 when absent, whereas creatorID is kept
     * as a String.
     */
    @SerializedName("approverID")
    private int approverID;

    @SerializedName("note2")
    private String note2;

    @SerializedName("position")
    private String position;

    @SerializedName("levelID")
    private int levelID;

    @SerializedName("approverID2")
    private int approverID2;

    @SerializedName("positionID")
    private int positionID;

    /**
     * getApproved2 and isIsApproved2 return the same field, as do getApproved and isIsApproved;
     * either may return null, so unboxing needs a null check first.
     */
    public Boolean getApproved2() {
        return isApproved2;
    }

    public Boolean getApproved() {
        return isApproved;
    }

    public String getPhotoUrlFrom() {
        return photoUrlFrom;
    }

    public String getNote() {
        return note;
    }

    public String getNote2() {
        return note2;
    }

    public int getApproverID() {
        return approverID;
    }

    public int getChangeShiftID() {
        return changeShiftID;
    }

    public int getType() {
        return type;
    }

    public String getWorkStartTo() {
        return workStartTo;
    }

    public int getCompanyID() {
        return companyID;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public int getPositionID() {
        return positionID;
    }

    public Boolean isIsApproved2() {
        return isApproved2;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public String getFirstNameFrom() {
        return firstNameFrom;
    }

    public String getCompany() {
        return company;
    }

    public String getLastNameTo() {
        return lastNameTo;
    }

    public String getBreakStartFrom() {
        return breakStartFrom;
    }

    public Boolean isIsApproved() {
        return isApproved;
    }

    /**
     * Declared to return Object although the field is a String, so callers need a cast or toString
     * to use the value as text.
     */
    public Object getDateApproved2() {
        return dateApproved2;
    }

    public String getFirstNameTo() {
        return firstNameTo;
    }

    public String getWorkStartFrom() {
        return workStartFrom;
    }

    public int getApproverID2() {
        return approverID2;
    }

    public String getBreakEndFrom() {
        return breakEndFrom;
    }

    public String getLevel() {
        return level;
    }

    public String getCreatorID() {
        return creatorID;
    }

    public String getLastNameFrom() {
        return lastNameFrom;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getWorkEndTo() {
        return workEndTo;
    }

    /**
     * dateFrom and dateTo are returned unparsed, so any comparison or formatting has to parse them
     * first.
     */
    public String getDateFrom() {
        return dateFrom;
    }

    public String getWorkEndFrom() {
        return workEndFrom;
    }

    public int getOrganizationID() {
        return organizationID;
    }

    public int getEmployeeIdTo() {
        return employeeIdTo;
    }

    public String getBreakEndTo() {
        return breakEndTo;
    }

    public String getOrganization() {
        return organization;
    }

    public int getLevelID() {
        return levelID;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public int getEmployeeIdFrom() {
        return employeeIdFrom;
    }

    public String getBreakStartTo() {
        return breakStartTo;
    }
}
