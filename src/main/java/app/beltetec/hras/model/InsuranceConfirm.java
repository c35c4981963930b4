/*
 * Holds the confirmation data for one insurance policy. Gson fills it from JSON by the annotated
 * keys, and Android passes it between components as a Parcelable. Its 16 fields are six ints and
 * ten Strings. writeToParcel, readFromParcel and the Parcel constructor all walk them in the same
 * order, and the CREATOR reads through that constructor. The accessors only store and return
 * values.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Only the Android Parcelable interface is implemented, with no equality or copy logic. Two
 * confirmations with the same fields are still different objects.
 */
public class InsuranceConfirm implements Parcelable
{

    /**
     * premi and sumInsured are ints, so amounts must be whole numbers within 32-bit range or Gson
     * rejects the JSON. A missing key leaves either one at 0.
     */
    @SerializedName("premi")
    private int premi;

    @SerializedName("period")
    private String period;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("planName")
    private String planName;

    @SerializedName("employeeID")
    private int employeeID;

    /**
     * policyNo and trxId are Strings, not numbers, so any leading zeros or letters in them come
     * through unchanged.
     */
    @SerializedName("policyNo")
    private String policyNo;

    @SerializedName("trxId")
    private String trxId;

    @SerializedName("productName")
    private String productName;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("sumInsured")
    private int sumInsured;

    @SerializedName("idInsurance")
    private int idInsurance;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    /**
     * policyLink is stored as received. Nothing here checks that it is a valid link before a
     * caller uses it.
     */
    @SerializedName("policyLink")
    private String policyLink;

    @SerializedName("insuredName")
    private String insuredName;

    @SerializedName("startDate")
    private String startDate;

    public void setPremi(int premi)
    {
        this.premi = premi;
    }

    public int getPremi()
    {
        return premi;
    }

    public void setPeriod(String period)
    {
        this.period = period;
    }

    public String getPeriod()
    {
        return period;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public void setPlanName(String planName)
    {
        this.planName = planName;
    }

    public String getPlanName()
    {
        return planName;
    }

    public void setEmployeeID(int employeeID)
    {
        this.employeeID = employeeID;
    }

    public int getEmployeeID()
    {
        return employeeID;
    }

    public void setPolicyNo(String policyNo)
    {
        this.policyNo = policyNo;
    }

    public String getPolicyNo()
    {
        return policyNo;
    }

    public void setTrxId(String trxId)
    {
        this.trxId = trxId;
    }

    public String getTrxId()
    {
        return trxId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setDateCreated(String dateCreated)
    {
        this.dateCreated = dateCreated;
    }

    public String getDateCreated()
    {
        return dateCreated;
    }

    public void setSumInsured(int sumInsured)
    {
        this.sumInsured = sumInsured;
    }

    public int getSumInsured()
    {
        return sumInsured;
    }

    public void setIdInsurance(int idInsurance)
    {
        this.idInsurance = idInsurance;
    }

    public int getIdInsurance()
    {
        return idInsurance;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    public void setPolicyLink(String policyLink)
    {
        this.policyLink = policyLink;
    }

    public String getPolicyLink()
    {
        return policyLink;
    }

    public void setInsuredName(String insuredName)
    {
        this.insuredName = insuredName;
    }

    public String getInsuredName()
    {
        return insuredName;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public String getStartDate()
    {
        return startDate;
    }

    /**
     * Returns 0 because only primitive ints and Strings are written and no file descriptors are
     * involved.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * This writes premi first as an int and then period as a String, following declaration order.
     * Both read paths must follow this exact order. For example, reading period before premi would
     * put premi's int bytes into a string read, and every later field would shift. The flags
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.premi);
        dest.writeString(this.period);
        dest.writeString(this.endDate);
        dest.writeString(this.planName);
        dest.writeInt(this.employeeID);
        dest.writeString(this.policyNo);
        dest.writeString(this.trxId);
        dest.writeString(this.productName);
        dest.writeString(this.dateCreated);
        dest.writeInt(this.sumInsured);
        dest.writeInt(this.idInsurance);
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.policyLink);
        dest.writeString(this.insuredName);
        dest.writeString(this.startDate);
    }

    /**
     * Overwrites all 16 fields of an existing instance from a Parcel, using the same sequence as
     * writeToParcel. It expects the Parcel's read position to be at the start of this object's
     * data.
     */
    public void readFromParcel(Parcel source)
    {
        this.premi = source.readInt();
        this.period = source.readString();
        this.endDate = source.readString();
        this.planName = source.readString();
        this.employeeID = source.readInt();
        this.policyNo = source.readString();
        this.trxId = source.readString();
        this.productName = source.readString();
        this.dateCreated = source.readString();
        this.sumInsured = source.readInt();
        this.idInsurance = source.readInt();
        this.name = source.readString();
        this.id = source.readInt();
        this.policyLink = source.readString();
        this.insuredName = source.readString();
        this.startDate = source.readString();
    }

    /**
     * Used by Gson, or by callers that fill the object through setters. Before that, every int is
     * 0 and every String is null.
     */
    public InsuranceConfirm()
    {
    }

    /**
     * The CREATOR uses this path. Its reads match readFromParcel line for line, so a change to one
     * without the other breaks unparceling.
     */
    protected InsuranceConfirm(Parcel in)
    {
        this.premi = in.readInt();
        this.period = in.readString();
        this.endDate = in.readString();
        this.planName = in.readString();
        this.employeeID = in.readInt();
        this.policyNo = in.readString();
        this.trxId = in.readString();
        this.productName = in.readString();
        this.dateCreated = in.readString();
        this.sumInsured = in.readInt();
        this.idInsurance = in.readInt();
        this.name = in.readString();
        this.id = in.readInt();
        this.policyLink = in.readString();
        this.insuredName = in.readString();
        this.startDate = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds an InsuranceConfirm, so its
     * name and static modifier must stay as they are.
     */
    public static final Creator<InsuranceConfirm> CREATOR = new Creator<InsuranceConfirm>()
    {
        @Override
        public InsuranceConfirm createFromParcel(Parcel source)
        {
            return new InsuranceConfirm(source);
        }

        // Returns an array of the requested size with every slot null, which the platform fills as
        // it unparcels.
        @Override
        public InsuranceConfirm[] newArray(int size)
        {
            return new InsuranceConfirm[size];
        }
    };
}
