/*
 * Model of one relative record that Gson fills from JSON and that can also travel between Android
 * components as a Parcelable. writeToParcel flattens the eleven fields, and the protected Parcel
 * constructor, reached through CREATOR when the framework unparcels, rebuilds them. Reads must
 * mirror writes exactly. Adding, removing or reordering a field on one side only shifts every
 * later read and corrupts the object. The primitive ints employeeRelativeID, educationLevelID and
 * age become 0 when absent from the JSON.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataRelationUpdateProfile implements Parcelable {

    @SerializedName("employeeRelativeID")
    private int employeeRelativeID;

    @SerializedName("job")
    private String job;

    @SerializedName("dob")
    private String dob;

    @SerializedName("name")
    private String name;

    @SerializedName("relation")
    private String relation;

    @SerializedName("educationLevelID")
    private int educationLevelID;

    @SerializedName("educationLevelName")
    private String educationLevelName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("age")
    private int age;

    @SerializedName("status")
    private String status;

    @SerializedName("requestDate")
    private String requestDate;

    public int getEmployeeRelativeID() {
        return employeeRelativeID;
    }

    public String getJob() {
        return job;
    }

    public String getDob() {
        return dob;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public int getEducationLevelID() {
        return educationLevelID;
    }

    public String getEducationLevelName() {
        return educationLevelName;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestDate() {
        return requestDate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.employeeRelativeID);
        dest.writeString(this.job);
        dest.writeString(this.dob);
        dest.writeString(this.name);
        dest.writeString(this.relation);
        dest.writeInt(this.educationLevelID);
        dest.writeString(this.educationLevelName);
        dest.writeString(this.gender);
        dest.writeInt(this.age);
        dest.writeString(this.status);
        dest.writeString(this.requestDate);
    }

    /**
     * Each read must match the write at the same position in writeToParcel. The sequence is int,
     * four strings, int, two strings, int, two strings: three readInt and eight readString calls
     * in all.
     */
    protected DataRelationUpdateProfile(Parcel in) {
        this.employeeRelativeID = in.readInt();
        this.job = in.readString();
        this.dob = in.readString();
        this.name = in.readString();
        this.relation = in.readString();
        this.educationLevelID = in.readInt();
        this.educationLevelName = in.readString();
        this.gender = in.readString();
        this.age = in.readInt();
        this.status = in.readString();
        this.requestDate = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and type.
     */
    public static final Creator<DataRelationUpdateProfile> CREATOR = new Creator<DataRelationUpdateProfile>() {
        @Override
        public DataRelationUpdateProfile createFromParcel(Parcel source) {
            return new DataRelationUpdateProfile(source);
        }

        @Override
        public DataRelationUpdateProfile[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new DataRelationUpdateProfile[size];
        }
    };
}
