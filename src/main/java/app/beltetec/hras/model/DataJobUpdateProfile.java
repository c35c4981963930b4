/*
 * Holds one employment entry of a profile: its ID, dates, company, position, headBoss, contact
 * number, job description, status and request date, filled by Gson from the named JSON keys.
 * Because it is Parcelable, it can be written into a Parcel and rebuilt. writeToParcel stores the
 * ID as an int followed by the nine strings in a fixed order, and CREATOR passes the Parcel to the
 * protected constructor, which reads them back.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataJobUpdateProfile implements Parcelable {

    @SerializedName("employeeEmploymentID")
    private int employeeEmploymentID;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("company")
    private String company;

    @SerializedName("position")
    private String position;

    @SerializedName("headBoss")
    private String headBoss;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("jobDescription")
    private String jobDescription;

    @SerializedName("status")
    private String status;

    @SerializedName("requestDate")
    private String requestDate;

    public int getEmployeeEmploymentID() {
        return employeeEmploymentID;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getHeadBoss() {
        return headBoss;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestDate() {
        return requestDate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so absent strings survive the round trip; the int ID is
        // written as it is, which is 0 when the key was missing.
        dest.writeInt(this.employeeEmploymentID);
        dest.writeString(this.dateStart);
        dest.writeString(this.dateEnd);
        dest.writeString(this.company);
        dest.writeString(this.position);
        dest.writeString(this.headBoss);
        dest.writeString(this.contactNumber);
        dest.writeString(this.jobDescription);
        dest.writeString(this.status);
        dest.writeString(this.requestDate);
    }

    /**
     * Reads one int and then nine strings in write order; any other order would silently put, for
     * example, the company text into dateStart.
     */
    protected DataJobUpdateProfile(Parcel in) {
        this.employeeEmploymentID = in.readInt();
        this.dateStart = in.readString();
        this.dateEnd = in.readString();
        this.company = in.readString();
        this.position = in.readString();
        this.headBoss = in.readString();
        this.contactNumber = in.readString();
        this.jobDescription = in.readString();
        this.status = in.readString();
        this.requestDate = in.readString();
    }

    /**
     * Android looks this field up under the name CREATOR when unparcelling; newArray(3), for
     * instance, returns an array of three null slots.
     */
    public static final Creator<DataJobUpdateProfile> CREATOR = new Creator<DataJobUpdateProfile>() {
        @Override
        public DataJobUpdateProfile createFromParcel(Parcel source) {
            return new DataJobUpdateProfile(source);
        }

        @Override
        public DataJobUpdateProfile[] newArray(int size) {
            return new DataJobUpdateProfile[size];
        }
    };
}
