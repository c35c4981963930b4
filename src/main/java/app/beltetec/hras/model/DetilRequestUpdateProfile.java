/*
 * Holds one profile update request as read by Gson: who asked, contact and placement details, the
 * request date, type and action codes and several IDs. The approval fields come in two parallel
 * sets, one plain and one ending in 2, each with a decision, date, responder name and comment.
 * Boxed fields stay null and primitive ones 0 when their key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DetilRequestUpdateProfile {

    @SerializedName("email")
    private String email;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("nik")
    private String nik;

    @SerializedName("employeeLevelName")
    private String employeeLevelName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("employeeOrganizationName")
    private String employeeOrganizationName;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("dateRequest")
    private String dateRequest;

    /**
     * Kept as a string, not a number, so comparisons must be made on its text.
     */
    @SerializedName("layerApproval")
    private String layerApproval;

    /**
     * Both decisions are boxed Booleans and may be null, a third state besides true and false;
     * unboxing them without a check throws.
     */
    @SerializedName("approved")
    private Boolean approved;

    @SerializedName("approved2")
    private Boolean approved2;

    /**
     * Both user IDs are strings as sent by the server; nothing here checks their format.
     */
    @SerializedName("approveeAspNetUserID")
    private String approveeAspNetUserID;

    @SerializedName("requesterAspNetUserID")
    private String requesterAspNetUserID;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("responderName")
    private String responderName;

    @SerializedName("comment")
    private String comment;

    @SerializedName("dateApproved2")
    private String dateApproved2;

    @SerializedName("responderName2")
    private String responderName2;

    @SerializedName("comment2")
    private String comment2;

    /**
     * Boxed here, while the task models use a primitive boolean for the same key, so this one can
     * be null.
     */
    @SerializedName("employeeIsLeader")
    private Boolean employeeIsLeader;

    /**
     * type and action are primitive ints, so a missing key reads as 0, which cannot be told apart
     * from a real 0 code.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("action")
    private int action;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * Primitive int, as is employeeID below, so each reads as 0 when absent.
     */
    @SerializedName("requestChangeProfileDataID")
    private int requestChangeProfileDataID;

    @SerializedName("employeeID")
    private int employeeID;

    public String getEmail() {
        return email;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getNik() {
        return nik;
    }

    public String getEmployeeLevelName() {
        return employeeLevelName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmployeeOrganizationName() {
        return employeeOrganizationName;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getDateRequest() {
        return dateRequest;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public Boolean getApproved() {
        return approved;
    }

    public Boolean getApproved2() {
        return approved2;
    }

    public String getApproveeAspNetUserID() {
        return approveeAspNetUserID;
    }

    public String getRequesterAspNetUserID() {
        return requesterAspNetUserID;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public String getResponderName() {
        return responderName;
    }

    public String getComment() {
        return comment;
    }

    public String getDateApproved2() {
        return dateApproved2;
    }

    public String getResponderName2() {
        return responderName2;
    }

    public String getComment2() {
        return comment2;
    }

    public Boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public int getRequestChangeProfileDataID() {
        return requestChangeProfileDataID;
    }

    public int getEmployeeID() {
        return employeeID;
    }
}
