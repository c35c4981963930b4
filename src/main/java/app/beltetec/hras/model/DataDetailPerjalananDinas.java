/*
 * Holds one header record with its list of OfficialTravelDetailsItem, a nested Employee, ids,
 * display strings and two parallel sets of approval fields, the second set named with a trailing
 * 2. Gson sets every field from its annotated key, and each getter returns it unchanged, so the
 * approval state a caller sees is exactly what the JSON sent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataDetailPerjalananDinas {

    /**
     * Primitive int, so a missing officialTravelHeaderID reads as 0; the same holds for
     * employeeID.
     */
    @SerializedName("officialTravelHeaderID")
    private int officialTravelHeaderID;

    /**
     * Boxed Boolean, so it can be true, false, or null when the key is missing or null. Unboxing
     * null into a boolean throws NullPointerException. The same applies to isApproved2 and
     * isFinish.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("employee")
    private Employee employee;

    /**
     * Element order follows the JSON array; the field is null, not empty, if the key is absent.
     */
    @SerializedName("officialTravelDetails")
    private List<OfficialTravelDetailsItem> officialTravelDetails;

    @SerializedName("organization")
    private String organization;

    /**
     * Kept as raw text; nothing here interprets it or checks it against the approval flags.
     */
    @SerializedName("layerApproval")
    private String layerApproval;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("isFinish")
    private Boolean isFinish;

    /**
     * approverID is a String while employeeID is an int, so comparing the two needs a conversion.
     */
    @SerializedName("approverID")
    private String approverID;

    /**
     * Primitive boolean, so an absent createByOther reads as false.
     */
    @SerializedName("createByOther")
    private boolean createByOther;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("comment")
    private String comment;

    @SerializedName("dateFinish")
    private String dateFinish;

    @SerializedName("approverName")
    private String approverName;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("name")
    private String name;

    @SerializedName("creatorName")
    private String creatorName;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    /**
     * Read as an int. A JSON value with a fraction, or one outside the int range, makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("summary")
    private int summary;

    @SerializedName("dateApproved2")
    private String dateApproved2;

    @SerializedName("comment2")
    private String comment2;

    @SerializedName("approverName2")
    private String approverName2;

    public int getOfficialTravelHeaderID() {
        return officialTravelHeaderID;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public Employee getEmployee() {
        return employee;
    }

    public List<OfficialTravelDetailsItem> getOfficialTravelDetails() {
        return officialTravelDetails;
    }

    public String getOrganization() {
        return organization;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public Boolean getIsApproved2() {
        return isApproved2;
    }

    /**
     * Unlike the other Boolean getters, this one is named isIsFinish; it still returns the boxed
     * value, which may be null.
     */
    public Boolean isIsFinish() {
        return isFinish;
    }

    public String getApproverID() {
        return approverID;
    }

    public boolean getCreateByOther() {
        return createByOther;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public String getComment() {
        return comment;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getEmployeePosition() {
        return employeePosition;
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

    public String getName() {
        return name;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public int getSummary() {
        return summary;
    }

    public String getDateApproved2() {
        return dateApproved2;
    }

    public String getComment2() {
        return comment2;
    }

    public String getApproverName2() {
        return approverName2;
    }
}
