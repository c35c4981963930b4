package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One official-travel request as listed from JSON: header ID, name, start date, the requesting
 * employee's details, its creator and two approval layers. Gson fills every field, and only
 * checked has a setter, so it is the one value that can change after parsing. Boxed Boolean fields
 * read as null when their key is absent; primitives read as 0 or false.
 */
public class PerjalananDinasItem {

    /**
     * Also carries a JSON key, so it is read from JSON and written back with the rest when the
     * item is serialized.
     */
    @SerializedName("checked")
    private boolean checked;

    @SerializedName("officialTravelHeaderID")
    private int officialTravelHeaderID;

    /**
     * Boxed, so isIsFinish can return null, and unboxing that throws NullPointerException.
     */
    @SerializedName("isFinish")
    private Boolean isFinish;

    @SerializedName("name")
    private String name;

    @SerializedName("dateStart")
    private String dateStart;

    /**
     * An int, so a missing summary key reads as 0, which cannot be told apart from a real zero.
     */
    @SerializedName("summary")
    private int summary;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeID")
    private int employeeID;

    /**
     * employeeID is a flat int and employee a nested object; the two are parsed independently, and
     * the nested object is null when its key is absent.
     */
    @SerializedName("employee")
    private EmployeePerjalananDinasItem employee;

    @SerializedName("layerApproval")
    private String layerApproval;

    /**
     * Primitive boolean, so a missing key reads as false, unlike isApproved and isApproved2, which
     * read as null.
     */
    @SerializedName("createByOther")
    private boolean createByOther;

    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("approverID")
    private String approverID;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("creatorName")
    private String creatorName;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getOfficialTravelHeaderID() {
        return officialTravelHeaderID;
    }

    public Boolean isIsFinish() {
        return isFinish;
    }

    public String getName() {
        return name;
    }

    public String getDateStart() {
        return dateStart;
    }

    public int getSummary() {
        return summary;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public EmployeePerjalananDinasItem getEmployee() {
        return employee;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public boolean getCreateByOther() {
        return createByOther;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Boolean getIsApproved2() {
        return isApproved2;
    }

    public String getApproverID() {
        return approverID;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getCreatorName() {
        return creatorName;
    }
}
