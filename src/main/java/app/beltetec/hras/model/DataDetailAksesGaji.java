/*
 * Holds one employee's profile strings plus a nested KiniTransaction and DataBankAksesGaji, all
 * filled by Gson from a single JSON object. Nothing here is derived: each getter returns the field
 * Gson set, and any key missing from the response leaves its field null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataDetailAksesGaji {

    @SerializedName("employeeOrganizationName")
    private String employeeOrganizationName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    /**
     * Kept as text exactly as sent; no numeric parsing or validation happens here.
     */
    @SerializedName("employeeNik")
    private String employeeNik;

    @SerializedName("employeeEmail")
    private String employeeEmail;

    @SerializedName("employeePhone")
    private String employeePhone;

    /**
     * A nested object parsed from the kiniTransaction key using its own field mapping. It is null
     * when the key is absent, so null-check it before reading its members; the same applies to
     * bank.
     */
    @SerializedName("kiniTransaction")
    private KiniTransaction kiniTransaction;

    @SerializedName("bank")
    private DataBankAksesGaji bank;

    public String getEmployeeOrganizationName() {
        return employeeOrganizationName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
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

    public String getEmployeeNik() {
        return employeeNik;
    }

    public String getEmployeeEmail() {
        return employeeEmail;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public KiniTransaction getKiniTransaction() {
        return kiniTransaction;
    }

    public DataBankAksesGaji getBank() {
        return bank;
    }
}
