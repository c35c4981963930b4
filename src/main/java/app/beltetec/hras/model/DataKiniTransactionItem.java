/*
 * Pairs a nested KiniTransaction object with details of the employee it belongs to: organization,
 * position, level, name, company, photo URL and a leader flag, all filled by Gson from the named
 * keys. Nothing is computed here; each getter returns its field unchanged.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataKiniTransactionItem {

    /**
     * Decoded with KiniTransaction's own field mapping; it is null when the key is absent.
     */
    @SerializedName("kiniTransaction")
    private KiniTransaction kiniTransaction;

    @SerializedName("employeeOrganizationName")
    private String employeeOrganizationName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    public KiniTransaction getKiniTransaction() {
        return kiniTransaction;
    }

    public String getEmployeeOrganizationName() {
        return employeeOrganizationName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public boolean isEmployeeIsLeader() {
        return employeeIsLeader;
    }
}
