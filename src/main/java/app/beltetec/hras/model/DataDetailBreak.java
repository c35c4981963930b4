/*
 * Holds one break record as parsed by Gson: employee display fields, a nested EmployeeDetailBreak,
 * location strings, a duration and an id. Every getter returns its field as set during parsing,
 * and nothing is computed. Primitive fields fall back to 0 or false when their key is missing,
 * while boxed and object fields fall back to null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataDetailBreak {

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("name")
    private String name;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("inOut")
    private String inOut;

    @SerializedName("isMobileApp")
    private boolean isMobileApp;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    /**
     * Read as an int. A JSON number with a fraction, or one beyond the int range, makes Gson fail
     * the whole parse with a JsonSyntaxException.
     */
    @SerializedName("dateTimeGMT")
    private int dateTimeGMT;

    /**
     * Boxed Double, so an absent duration stays null instead of becoming 0.0.
     */
    @SerializedName("duration")
    private Double duration;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("employee")
    private EmployeeDetailBreak employee;

    /**
     * Latitude and longitude are kept as strings, so callers must parse them before any
     * arithmetic.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("address")
    private String address;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("breakInOutID")
    private int breakInOutID;

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getName() {
        return name;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getInOut() {
        return inOut;
    }

    public boolean getIsMobileApp() {
        return isMobileApp;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public int getDateTimeGMT() {
        return dateTimeGMT;
    }

    public Double getDuration() {
        return duration;
    }

    public String getDateTime() {
        return dateTime;
    }

    public EmployeeDetailBreak getEmployee() {
        return employee;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public int getBreakInOutID() {
        return breakInOutID;
    }
}
