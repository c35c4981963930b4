/*
 * Holds one insurance beneficiary. Gson fills it from the JSON keys named in each @SerializedName,
 * and Android passes it between components as a Parcelable. writeToParcel flattens the nine fields
 * in a fixed order. readFromParcel and the protected constructor, which CREATOR reaches, both read
 * them back in that same order. So the three field lists must change together.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BeneficieryItem implements Parcelable {

    @SerializedName("gender")
    private String gender;

    @SerializedName("identityNumber")
    private String identityNumber;

    @SerializedName("insuranceID")
    private int insuranceID;

    @SerializedName("fullName")
    private String fullName;

    /**
     * Kept as an int, so a missing or null JSON key leaves it at 0 instead of null.
     */
    @SerializedName("persen")
    private int persen;

    @SerializedName("insuranceBeneficieryID")
    private int insuranceBeneficieryID;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("relationName")
    private String relationName;

    /**
     * The numeric relation code and its text form in relationName are separate keys; neither is
     * derived from the other, and both travel through the parcel.
     */
    @SerializedName("relation")
    private int relation;

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    /**
     * The no-argument constructor lets Gson build the object and callers fill it by hand through
     * the setters.
     */
    public BeneficieryItem() {
    }

    public void setGender(String gender){
        this.gender = gender;
    }

    public String getGender(){
        return gender;
    }

    public void setIdentityNumber(String identityNumber){
        this.identityNumber = identityNumber;
    }

    public String getIdentityNumber(){
        return identityNumber;
    }

    public void setInsuranceID(int insuranceID){
        this.insuranceID = insuranceID;
    }

    public int getInsuranceID(){
        return insuranceID;
    }

    public void setFullName(String fullName){
        this.fullName = fullName;
    }

    public String getFullName(){
        return fullName;
    }

    public void setPersen(int persen){
        this.persen = persen;
    }

    public int getPersen(){
        return persen;
    }

    public void setInsuranceBeneficieryID(int insuranceBeneficieryID){
        this.insuranceBeneficieryID = insuranceBeneficieryID;
    }

    public int getInsuranceBeneficieryID(){
        return insuranceBeneficieryID;
    }

    public void setBirthDate(String birthDate){
        this.birthDate = birthDate;
    }

    public String getBirthDate(){
        return birthDate;
    }

    public void setRelation(int relation){
        this.relation = relation;
    }

    public int getRelation(){
        return relation;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special
     * marshalling flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.gender);
        parcel.writeString(this.identityNumber);
        parcel.writeInt(this.insuranceID);
        parcel.writeString(this.fullName);
        parcel.writeInt(this.persen);
        parcel.writeInt(this.insuranceBeneficieryID);
        parcel.writeString(this.birthDate);
        parcel.writeString(this.relationName);
        parcel.writeInt(this.relation);
    }

    /**
     * Refills an instance that already exists. Its read order mirrors writeToParcel and the
     * protected constructor, so a parcel written once can be read back either way.
     */
    public void readFromParcel(Parcel parcel) {
        this.gender = parcel.readString();
        this.identityNumber = parcel.readString();
        this.insuranceID = parcel.readInt();
        this.fullName = parcel.readString();
        this.persen = parcel.readInt();
        this.insuranceBeneficieryID = parcel.readInt();
        this.birthDate = parcel.readString();
        this.relationName = parcel.readString();
        this.relation = parcel.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     * createFromParcel hands off to the protected constructor, and newArray returns a typed array
     * of the requested length filled with nulls.
     */
    public static final Creator<BeneficieryItem> CREATOR = new Creator<BeneficieryItem>() {
        @Override
        public BeneficieryItem createFromParcel(Parcel parcel) {
            return new BeneficieryItem(parcel);
        }

        @Override
        public BeneficieryItem[] newArray(int i) {
            return new BeneficieryItem[i];
        }
    };

    /**
     * Reads in write order. For example, insuranceID comes back as 7 only because gender and
     * identityNumber, the two strings written before it, are read first.
     */
    protected BeneficieryItem(Parcel parcel) {
        this.gender = parcel.readString();
        this.identityNumber = parcel.readString();
        this.insuranceID = parcel.readInt();
        this.fullName = parcel.readString();
        this.persen = parcel.readInt();
        this.insuranceBeneficieryID = parcel.readInt();
        this.birthDate = parcel.readString();
        this.relationName = parcel.readString();
        this.relation = parcel.readInt();
    }
}
