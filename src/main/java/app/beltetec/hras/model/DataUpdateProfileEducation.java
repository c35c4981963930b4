/*
 * Holds one education record of a profile update, read by Gson from JSON and also passed through
 * Android Parcels. writeToParcel flattens the fields, and the protected Parcel constructor
 * rebuilds them. CREATOR is the entry point Android uses to call that constructor. Any field added
 * to the class must be written and read at the same position in both methods, or every later field
 * is read from the wrong bytes.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataUpdateProfileEducation implements Parcelable {

    @SerializedName("employeeEducationID")
    private int employeeEducationID;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("address")
    private String address;

    @SerializedName("instituteName")
    private String instituteName;

    /**
     * A double, so the score keeps fractional values; a missing key reads as 0.0.
     */
    @SerializedName("score")
    private double score;

    @SerializedName("educationLevelID")
    private int educationLevelID;

    @SerializedName("educationLevelName")
    private String educationLevelName;

    @SerializedName("majorID")
    private int majorID;

    @SerializedName("majorName")
    private String majorName;

    /**
     * Boxed Boolean, so null, true and false are all distinct; the parcel code keeps that null.
     */
    @SerializedName("graduate")
    private Boolean graduate;

    @SerializedName("status")
    private String status;

    @SerializedName("requestDate")
    private String requestDate;

    public int getEmployeeEducationID() {
        return employeeEducationID;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getAddress() {
        return address;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public double getScore() {
        return score;
    }

    public int getEducationLevelID() {
        return educationLevelID;
    }

    public String getEducationLevelName() {
        return educationLevelName;
    }

    public int getMajorID() {
        return majorID;
    }

    public String getMajorName() {
        return majorName;
    }

    public Boolean getGraduate() {
        return graduate;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestDate() {
        return requestDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.employeeEducationID);
        // writeString accepts null and readString returns it as null, so missing strings
        // round-trip.
        dest.writeString(this.dateStart);
        dest.writeString(this.dateEnd);
        dest.writeString(this.address);
        dest.writeString(this.instituteName);
        dest.writeDouble(this.score);
        dest.writeInt(this.educationLevelID);
        dest.writeString(this.educationLevelName);
        dest.writeInt(this.majorID);
        dest.writeString(this.majorName);
        // writeValue records a type tag before the value, so a null Boolean is written as null
        // instead of failing on unboxing.
        dest.writeValue(this.graduate);
        dest.writeString(this.status);
        dest.writeString(this.requestDate);
    }

    protected DataUpdateProfileEducation(Parcel in) {
        this.employeeEducationID = in.readInt();
        this.dateStart = in.readString();
        this.dateEnd = in.readString();
        this.address = in.readString();
        this.instituteName = in.readString();
        this.score = in.readDouble();
        this.educationLevelID = in.readInt();
        this.educationLevelName = in.readString();
        this.majorID = in.readInt();
        this.majorName = in.readString();
        // readValue returns the tagged value, so null comes back as null; the cast matches what
        // writeValue stored.
        this.graduate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = in.readString();
        this.requestDate = in.readString();
    }

    public static final Creator<DataUpdateProfileEducation> CREATOR = new Creator<DataUpdateProfileEducation>() {
        @Override
        public DataUpdateProfileEducation createFromParcel(Parcel source) {
            // Rebuilds one instance by handing the parcel to the protected constructor.
            return new DataUpdateProfileEducation(source);
        }

        @Override
        public DataUpdateProfileEducation[] newArray(int size) {
            // Android calls this to size arrays of the type; the slots start as null.
            return new DataUpdateProfileEducation[size];
        }
    };
}
