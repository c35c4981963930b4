/*
 * Describes one break entry for an employee, filled by Gson from JSON and read mostly through
 * getters. Some accessors use names that differ from their keys: getInOut returns the startEnd
 * value, and getBreakInOutID and setBreakInOutID read and write breakStartEndID. Code that
 * searches by JSON key must follow these names. Only employeeLevel and the break ID can be changed
 * after parsing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ListDataBreak {
    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("employeeName")
    private String employeeName;

    /**
     * Boxed Double, so it is null when the key is absent; callers that unbox it must check for
     * null first.
     */
    @SerializedName("duration")
    private Double duration;

    /**
     * Typed as Object, so its runtime type follows the JSON value, for example a String for text,
     * or null when the key is missing.
     */
    @SerializedName("note")
    private Object note;

    @SerializedName("isMobileApp")
    private boolean isMobileApp;

    @SerializedName("organizationID")
    private int organizationID;

    @SerializedName("employeeLevel")
    private String employeeLevel;


    @SerializedName("date")
    private String date;

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("organizationName")
    private String organizationName;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("startEnd")
    private String startEnd;

    @SerializedName("breakStartEndID")
    private int breakStartEndID;

    @SerializedName("employeeIsLeader")
    private Boolean employeeIsLeader;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    /**
     * Primitive int, so a missing gmt key reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("gmt")
    private int gmt;

    @SerializedName("employee")
    private EmployeeDataBreak employee;

    public Double getDuration(){
        return duration;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public void setEmployeeLevel(String employeeLevel) {
        this.employeeLevel = employeeLevel;
    }

    /**
     * Boxes the primitive field, so unlike getEmployeeIsLeader this never returns null; a missing
     * key reads as false.
     */
    public Boolean getIsMobileApp(){
        return isMobileApp;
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

    public String getEmployeeCompanyName(){
        return employeeCompanyName;
    }

    public int getOrganizationID(){
        return organizationID;
    }

    public String getDate(){
        return date;
    }

    public String getEmployeeName(){
        return employeeName;
    }

    public Object getNote(){
        return note;
    }

    public int getCompanyID(){
        return companyID;
    }

    public String getInOut(){
        return startEnd;
    }

    public String getOrganizationName(){
        return organizationName;
    }

    public String getCompanyName(){
        return companyName;
    }

    public int getEmployeeID(){
        return employeeID;
    }

    public EmployeeDataBreak getEmployee(){
        return employee;
    }

    public int getBreakInOutID() {
        return breakStartEndID;
    }

    public void setBreakInOutID(int breakInOutID) {
        this.breakStartEndID = breakInOutID;
    }

    public int getGmt() {
        return gmt;
    }

}
