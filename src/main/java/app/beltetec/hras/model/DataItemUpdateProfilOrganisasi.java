/*
 * Holds one organization entry of a profile: its ID, start and end dates, name, description,
 * status and request date, filled by Gson from the named JSON keys. It also implements Parcelable,
 * so an instance can be put in a Bundle or Intent. writeToParcel flattens the fields, and CREATOR
 * rebuilds an object through the protected Parcel constructor.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataItemUpdateProfilOrganisasi implements Parcelable {

    @SerializedName("employeeOrganizationID")
    private int employeeOrganizationID;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private String status;

    @SerializedName("requestDate")
    private String requestDate;

    public int getEmployeeOrganizationID() {
        return employeeOrganizationID;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestDate() {
        return requestDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.employeeOrganizationID);
        dest.writeString(this.dateStart);
        dest.writeString(this.dateEnd);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.requestDate);
    }

    /**
     * Must read the same types in the same order that writeToParcel wrote them. A new field has to
     * be added at the same position in both methods, or every later value is read from the wrong
     * slot.
     */
    protected DataItemUpdateProfilOrganisasi(Parcel in) {
        this.employeeOrganizationID = in.readInt();
        this.dateStart = in.readString();
        this.dateEnd = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.requestDate = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling; newArray lets it build
     * typed arrays of this class.
     */
    public static final Creator<DataItemUpdateProfilOrganisasi> CREATOR = new Creator<DataItemUpdateProfilOrganisasi>() {
        @Override
        public DataItemUpdateProfilOrganisasi createFromParcel(Parcel source) {
            return new DataItemUpdateProfilOrganisasi(source);
        }

        @Override
        public DataItemUpdateProfilOrganisasi[] newArray(int size) {
            return new DataItemUpdateProfilOrganisasi[size];
        }
    };
}
