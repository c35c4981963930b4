/*
 * Groups one employee's identity, organization and company with the permission list that applies
 * to them, as parsed by Gson. Besides the JSON data it carries an isExpand flag that callers can
 * flip through setExpand, so one object serves both as parsed data and as mutable expand state.
 * employeeLevel is the only other field with a setter.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEmployeeRole {
    @SerializedName("companyID")
    private int companyID;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("organizationID")
    private int organizationID;

    /**
     * Boxed Boolean, so it is null rather than false when the key is absent.
     */
    @SerializedName("employeeIsLeader")
    private Boolean employeeIsLeader;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("organizationName")
    private String organizationName;

    /**
     * The getter returns the same list Gson built, not a copy, so changes made through it alter
     * this object; it is null when the key is absent.
     */
    @SerializedName("listPermission")
    private List<DataListPermission> listPermission;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("employeeName")
    private String employeeName;

    /**
     * Filled from the isExpand key if present, else false; setExpand overwrites it in place.
     */
    @SerializedName("isExpand")
    private boolean isExpand;

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public void setEmployeeLevel(String employeeLevel) {
        this.employeeLevel = employeeLevel;
    }

    public Boolean getEmployeeIsLeader(){
        return employeeIsLeader;
    }

    public String getEmployeePosition(){
        return employeePosition;
    }

    public String getEmployeePhotoUrl(){
        return employeePhotoUrl;
    }

    public int getOrganizationID(){
        return organizationID;
    }

    public String getEmployeeName(){
        return employeeName;
    }

    public int getCompanyID(){
        return companyID;
    }

    public String getOrganizationName(){
        return organizationName;
    }

    public String getCompanyName(){
        return companyName;
    }

    public List<DataListPermission> getListPermission(){
        return listPermission;
    }

    public int getEmployeeID(){
        return employeeID;
    }

    public boolean getExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
