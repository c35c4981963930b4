/*
 * Describes one profile-change request, with its employee details and up to two approval layers.
 * Gson fills it from JSON, and it is Parcelable so Android can flatten it and rebuild it
 * elsewhere. writeToParcel and the Parcel constructor form a pair: a Parcel carries no field
 * names, so the constructor must read fields in exactly the order and with the same types they
 * were written. Each nullable Boolean flag is packed into one byte so that a null state survives
 * the round trip.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataChangeRequestProfile implements Parcelable {

    @SerializedName("approveeAspNetUserID2")
    private String approveeAspNetUserID2;

    @SerializedName("dateApproved2")
    private String dateApproved2;

    /**
     * Boolean rather than boolean, so a missing or null second-layer decision stays null instead
     * of turning into false.
     */
    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("layerApproval")
    private String layerApproval;

    @SerializedName("employeeIsLeader")
    private Boolean employeeIsLeader;

    @SerializedName("note")
    private String note;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeeLevelName")
    private String employeeLevelName;

    @SerializedName("employeeOrganizationName")
    private String employeeOrganizationName;

    @SerializedName("approveeAspNetUserID")
    private String approveeAspNetUserID;

    /**
     * An int defaults to 0 when its JSON key is missing, so a 0 here cannot be told apart from an
     * absent value.
     */
    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("dateRequest")
    private String dateRequest;

    @SerializedName("requestChangeProfileDataID")
    private int requestChangeProfileDataID;

    @SerializedName("type")
    private int type;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("requesterAspNetUserID")
    private String requesterAspNetUserID;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("action")
    private int action;

    @SerializedName("employeePositionName")
    private String employeePositionName;

    @SerializedName("isApproved")
    private Boolean isApproved;

    /**
     * Android looks up this static CREATOR by name to rebuild instances; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<DataChangeRequestProfile> CREATOR = new Creator<DataChangeRequestProfile>() {
        @Override
        public DataChangeRequestProfile createFromParcel(Parcel in) {
            return new DataChangeRequestProfile(in);
        }

        @Override
        public DataChangeRequestProfile[] newArray(int size) {
            return new DataChangeRequestProfile[size];
        }
    };

    /**
     * The no-argument constructor lets Gson and callers build an empty instance: object fields
     * start null and ints start at 0.
     */
    public DataChangeRequestProfile() {
    }

    /**
     * Reads in the same sequence writeToParcel writes, from note first to layerApproval last.
     * Adding or reordering a field on only one side shifts every later read and yields garbled
     * values.
     */
    protected DataChangeRequestProfile(Parcel in) {
        note = in.readString();
        employeeName = in.readString();
        employeeLevelName = in.readString();
        employeeOrganizationName = in.readString();
        approveeAspNetUserID = in.readString();
        employeeID = in.readInt();
        dateRequest = in.readString();
        requestChangeProfileDataID = in.readInt();
        type = in.readInt();
        employeePhotoUrl = in.readString();
        employeeCompanyName = in.readString();
        requesterAspNetUserID = in.readString();
        dateApproved = in.readString();
        action = in.readInt();
        employeePositionName = in.readString();
        // Byte 0 means null, 1 means true and any other value means false. For example, a stored
        // false is written as 2, which is neither 0 nor 1, so it reads back as Boolean.FALSE.
        byte tmpIsApproved = in.readByte();
        isApproved = tmpIsApproved == 0 ? null : tmpIsApproved == 1;
        byte tmpEmployeeIsLeader = in.readByte();
        employeeIsLeader = tmpEmployeeIsLeader == 0 ? null : tmpEmployeeIsLeader == 1;
        // The second-layer fields come after employeeIsLeader both here and in writeToParcel, so a
        // new field must be appended at the same position on both sides.
        approveeAspNetUserID2 = in.readString();
        dateApproved2 = in.readString();
        byte tmpIsApproved2 = in.readByte();
        isApproved2 = tmpIsApproved2 == 0 ? null : tmpIsApproved2 == 1;
        layerApproval = in.readString();
    }

    public String getApproveeAspNetUserID2() {
        return approveeAspNetUserID2;
    }

    public String getDateApproved2() {
        return dateApproved2;
    }

    /**
     * Returns the Boolean unchanged, so a caller that unboxes it directly gets a
     * NullPointerException when no second-layer decision exists.
     */
    public Boolean getApproved2() {
        return isApproved2;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public Boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public void setEmployeeIsLeader(Boolean employeeIsLeader) {
        this.employeeIsLeader = employeeIsLeader;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeLevelName() {
        return employeeLevelName;
    }

    public void setEmployeeLevelName(String employeeLevelName) {
        this.employeeLevelName = employeeLevelName;
    }

    public String getEmployeeOrganizationName() {
        return employeeOrganizationName;
    }

    public void setEmployeeOrganizationName(String employeeOrganizationName) {
        this.employeeOrganizationName = employeeOrganizationName;
    }

    public String getApproveeAspNetUserID() {
        return approveeAspNetUserID;
    }

    public void setApproveeAspNetUserID(String approveeAspNetUserID) {
        this.approveeAspNetUserID = approveeAspNetUserID;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(int employeeID) {
        this.employeeID = employeeID;
    }

    public String getDateRequest() {
        return dateRequest;
    }

    public void setDateRequest(String dateRequest) {
        this.dateRequest = dateRequest;
    }

    public int getRequestChangeProfileDataID() {
        return requestChangeProfileDataID;
    }

    public void setRequestChangeProfileDataID(int requestChangeProfileDataID) {
        this.requestChangeProfileDataID = requestChangeProfileDataID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public void setEmployeePhotoUrl(String employeePhotoUrl) {
        this.employeePhotoUrl = employeePhotoUrl;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public void setEmployeeCompanyName(String employeeCompanyName) {
        this.employeeCompanyName = employeeCompanyName;
    }

    public String getRequesterAspNetUserID() {
        return requesterAspNetUserID;
    }

    public void setRequesterAspNetUserID(String requesterAspNetUserID) {
        this.requesterAspNetUserID = requesterAspNetUserID;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public void setDateApproved(String dateApproved) {
        this.dateApproved = dateApproved;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getEmployeePositionName() {
        return employeePositionName;
    }

    public void setEmployeePositionName(String employeePositionName) {
        this.employeePositionName = employeePositionName;
    }

    /**
     * getApproved and setApproved work on isApproved; Gson fills that field through its serialized
     * key, not through these methods.
     */
    public Boolean getApproved() {
        return isApproved;
    }

    public void setApproved(Boolean approved) {
        isApproved = approved;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(note);
        dest.writeString(employeeName);
        dest.writeString(employeeLevelName);
        dest.writeString(employeeOrganizationName);
        dest.writeString(approveeAspNetUserID);
        dest.writeInt(employeeID);
        dest.writeString(dateRequest);
        dest.writeInt(requestChangeProfileDataID);
        dest.writeInt(type);
        dest.writeString(employeePhotoUrl);
        dest.writeString(employeeCompanyName);
        dest.writeString(requesterAspNetUserID);
        dest.writeString(dateApproved);
        dest.writeInt(action);
        dest.writeString(employeePositionName);
        // Encodes each tri-state flag as 0 for null, 1 for true and 2 for false, so the null case
        // is kept distinct from false.
        dest.writeByte((byte) (isApproved == null ? 0 : isApproved ? 1 : 2));
        dest.writeByte((byte) (employeeIsLeader == null ? 0 : employeeIsLeader ? 1 : 2));
        dest.writeString(approveeAspNetUserID2);
        dest.writeString(dateApproved2);
        dest.writeByte((byte) (isApproved2 == null ? 0 : isApproved2 ? 1 : 2));
        dest.writeString(layerApproval);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are flattened into the
        // parcel.
        return 0;
    }
}
