/*
 * Holds one certificate entry with its ID, date range, name, description, graduate flag, status
 * and request date, filled by Gson from the named keys. As a Parcelable it can pass between
 * Android components. writeToParcel flattens the fields, and CREATOR hands a Parcel to the
 * protected constructor, which rebuilds them.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataItemUpdateProfileCertificate implements Parcelable {

    @SerializedName("employeeCertificateID")
    private int employeeCertificateID;

    @SerializedName("dateFrom")
    private String dateFrom;

    @SerializedName("dateTo")
    private String dateTo;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("graduate")
    private Boolean graduate;

    @SerializedName("status")
    private String status;

    @SerializedName("requestDate")
    private String requestDate;

    public int getEmployeeCertificateID() {
        return employeeCertificateID;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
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
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.employeeCertificateID);
        dest.writeString(this.dateFrom);
        dest.writeString(this.dateTo);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // graduate is a boxed Boolean that may be null, so it goes through writeValue, which
        // records a type tag and keeps null; writeInt could not carry a null.
        dest.writeValue(this.graduate);
        dest.writeString(this.status);
        dest.writeString(this.requestDate);
    }

    /**
     * The reads must follow writeToParcel step for step, including the readValue call at the
     * graduate position.
     */
    protected DataItemUpdateProfileCertificate(Parcel in) {
        this.employeeCertificateID = in.readInt();
        this.dateFrom = in.readString();
        this.dateTo = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        // readValue returns Object, so the cast restores the Boolean; a null written above comes
        // back as null.
        this.graduate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = in.readString();
        this.requestDate = in.readString();
    }

    /**
     * Parcelable requires this exact name; createFromParcel passes the Parcel to the protected
     * constructor.
     */
    public static final Creator<DataItemUpdateProfileCertificate> CREATOR = new Creator<DataItemUpdateProfileCertificate>() {
        @Override
        public DataItemUpdateProfileCertificate createFromParcel(Parcel source) {
            return new DataItemUpdateProfileCertificate(source);
        }

        @Override
        public DataItemUpdateProfileCertificate[] newArray(int size) {
            return new DataItemUpdateProfileCertificate[size];
        }
    };
}
