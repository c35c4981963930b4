/*
 * Holds one insurance record that Gson fills from JSON and Android carries between components as a
 * Parcelable. Each field maps to the JSON key in its annotation, so a Java rename does not change
 * the wire name. writeToParcel flattens the 33 fields into a Parcel in one fixed order. The
 * CREATOR rebuilds an object through the Parcel constructor, which reads them back in that same
 * order. readFromParcel repeats that read sequence on an existing instance. The setters and
 * getters only store and return values and do no checks.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Dates and times are kept as raw strings with no parsing, and numeric fields are plain ints. A
 * JSON key that is absent leaves an int at 0 and a String at null. Callers cannot tell a missing
 * value from a real zero.
 */
public class Insurance implements Parcelable{

	@SerializedName("polisbirthDate")
	private String polisbirthDate;

	@SerializedName("endDate")
	private String endDate;

	@SerializedName("mobileNumber")
	private String mobileNumber;

	@SerializedName("postalCode")
	private String postalCode;

	/**
	 * insPeriod is an int, while insPeriodType sits beside it as a String. Gson fails the parse if
	 * the JSON gives a non-integer or out-of-range number for insPeriod or for any other int field
	 * here.
	 */
	@SerializedName("insPeriod")
	private int insPeriod;

	@SerializedName("confirmID")
	private String confirmID;

	@SerializedName("employeeID")
	private int employeeID;

	@SerializedName("polisFullName")
	private String polisFullName;

	@SerializedName("relation")
	private String relation;

	@SerializedName("dateCreated")
	private String dateCreated;

	/**
	 * sumInsured is a 32-bit int, so a JSON amount above 2147483647 fails to parse instead of
	 * being truncated.
	 */
	@SerializedName("sumInsured")
	private int sumInsured;

	@SerializedName("cityName")
	private String cityName;

	@SerializedName("begDate")
	private String begDate;

	/**
	 * The hour parts, endDateHour and begDateHour, are ints held apart from the endDate and
	 * begDate strings. Nothing here checks that they fall within a day.
	 */
	@SerializedName("endDateHour")
	private int endDateHour;

	@SerializedName("polisAddress")
	private String polisAddress;

	@SerializedName("email")
	private String email;

	@SerializedName("dateConfirm")
	private String dateConfirm;

	@SerializedName("insPeriodType")
	private String insPeriodType;

	@SerializedName("idType")
	private int idType;

	@SerializedName("productId")
	private int productId;

	@SerializedName("payMode")
	private int payMode;

	@SerializedName("npwp")
	private String npwp;

	@SerializedName("begDateHour")
	private int begDateHour;

	@SerializedName("polisIdentityNumber")
	private String polisIdentityNumber;

	@SerializedName("polisGender")
	private String polisGender;

	@SerializedName("insuranceQuestionerAnswer")
	private String insuranceQuestionerAnswer;

	@SerializedName("beneficiery")
	private String beneficiery;

	@SerializedName("insuranceID")
	private int insuranceID;

	@SerializedName("subProductName")
	private String subProductName;

	@SerializedName("subProductId")
	private int subProductId;

	@SerializedName("provinceName")
	private String provinceName;

	@SerializedName("currencyCode")
	private String currencyCode;

	@SerializedName("status")
	private String status;

	public void setPolisbirthDate(String polisbirthDate){
		this.polisbirthDate = polisbirthDate;
	}

	public String getPolisbirthDate(){
		return polisbirthDate;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public void setPostalCode(String postalCode){
		this.postalCode = postalCode;
	}

	public String getPostalCode(){
		return postalCode;
	}

	public void setInsPeriod(int insPeriod){
		this.insPeriod = insPeriod;
	}

	public int getInsPeriod(){
		return insPeriod;
	}

	public void setConfirmID(String confirmID){
		this.confirmID = confirmID;
	}

	public String getConfirmID(){
		return confirmID;
	}

	public void setEmployeeID(int employeeID){
		this.employeeID = employeeID;
	}

	public int getEmployeeID(){
		return employeeID;
	}

	public void setPolisFullName(String polisFullName){
		this.polisFullName = polisFullName;
	}

	public String getPolisFullName(){
		return polisFullName;
	}

	public void setRelation(String relation){
		this.relation = relation;
	}

	public String getRelation(){
		return relation;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setSumInsured(int sumInsured){
		this.sumInsured = sumInsured;
	}

	public int getSumInsured(){
		return sumInsured;
	}

	public void setCityName(String cityName){
		this.cityName = cityName;
	}

	public String getCityName(){
		return cityName;
	}

	public void setBegDate(String begDate){
		this.begDate = begDate;
	}

	public String getBegDate(){
		return begDate;
	}

	public void setEndDateHour(int endDateHour){
		this.endDateHour = endDateHour;
	}

	public int getEndDateHour(){
		return endDateHour;
	}

	public void setPolisAddress(String polisAddress){
		this.polisAddress = polisAddress;
	}

	public String getPolisAddress(){
		return polisAddress;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setDateConfirm(String dateConfirm){
		this.dateConfirm = dateConfirm;
	}

	public String getDateConfirm(){
		return dateConfirm;
	}

	public void setInsPeriodType(String insPeriodType){
		this.insPeriodType = insPeriodType;
	}

	public String getInsPeriodType(){
		return insPeriodType;
	}

	public void setIdType(int idType){
		this.idType = idType;
	}

	public int getIdType(){
		return idType;
	}

	public void setProductId(int productId){
		this.productId = productId;
	}

	public int getProductId(){
		return productId;
	}

	public void setPayMode(int payMode){
		this.payMode = payMode;
	}

	public int getPayMode(){
		return payMode;
	}

	public void setNpwp(String npwp){
		this.npwp = npwp;
	}

	public String getNpwp(){
		return npwp;
	}

	public void setBegDateHour(int begDateHour){
		this.begDateHour = begDateHour;
	}

	public int getBegDateHour(){
		return begDateHour;
	}

	public void setPolisIdentityNumber(String polisIdentityNumber){
		this.polisIdentityNumber = polisIdentityNumber;
	}

	public String getPolisIdentityNumber(){
		return polisIdentityNumber;
	}

	public void setPolisGender(String polisGender){
		this.polisGender = polisGender;
	}

	public String getPolisGender(){
		return polisGender;
	}

	public void setInsuranceQuestionerAnswer(String insuranceQuestionerAnswer){
		this.insuranceQuestionerAnswer = insuranceQuestionerAnswer;
	}

	public String getInsuranceQuestionerAnswer(){
		return insuranceQuestionerAnswer;
	}

	public void setBeneficiery(String beneficiery){
		this.beneficiery = beneficiery;
	}

	public String getBeneficiery(){
		return beneficiery;
	}

	public void setInsuranceID(int insuranceID){
		this.insuranceID = insuranceID;
	}

	public int getInsuranceID(){
		return insuranceID;
	}

	public void setSubProductName(String subProductName){
		this.subProductName = subProductName;
	}

	public String getSubProductName(){
		return subProductName;
	}

	public void setSubProductId(int subProductId){
		this.subProductId = subProductId;
	}

	public int getSubProductId(){
		return subProductId;
	}

	public void setProvinceName(String provinceName){
		this.provinceName = provinceName;
	}

	public String getProvinceName(){
		return provinceName;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * This refills an already constructed object from a Parcel, overwriting every field. It must
	 * read in the exact order and with the exact types that writeToParcel wrote. If one readInt is
	 * swapped with a readString, every later field is misread. For example, the fifth value
	 * written is the int insPeriod, so reading a string there would misalign all 28 fields after
	 * it. Any field added or moved must change this method, writeToParcel and the Parcel
	 * constructor together.
	 */
	public void readFromParcel(Parcel in) {
		polisbirthDate = in.readString();
		endDate = in.readString();
		mobileNumber = in.readString();
		postalCode = in.readString();
		// The tenth, and last, int read here is subProductId. The other 23 reads are strings, and
		// they may return null because writeString accepts null.
		insPeriod = in.readInt();
		confirmID = in.readString();
		employeeID = in.readInt();
		polisFullName = in.readString();
		relation = in.readString();
		dateCreated = in.readString();
		sumInsured = in.readInt();
		cityName = in.readString();
		begDate = in.readString();
		endDateHour = in.readInt();
		polisAddress = in.readString();
		email = in.readString();
		dateConfirm = in.readString();
		insPeriodType = in.readString();
		idType = in.readInt();
		productId = in.readInt();
		payMode = in.readInt();
		npwp = in.readString();
		begDateHour = in.readInt();
		polisIdentityNumber = in.readString();
		polisGender = in.readString();
		insuranceQuestionerAnswer = in.readString();
		beneficiery = in.readString();
		insuranceID = in.readInt();
		subProductName = in.readString();
		subProductId = in.readInt();
		provinceName = in.readString();
		currencyCode = in.readString();
		status = in.readString();
	}

	/**
	 * Gson can build instances through this no-argument constructor before filling fields by
	 * reflection. Code can also use it to build an empty record and then call the setters.
	 */
	public Insurance(){}

	/**
	 * Zero tells Android the flattened data holds no file descriptors, which fits because only
	 * strings and ints are written.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * This writes the 10 int fields and 23 String fields in declaration order, and flags is not
	 * used. This sequence is the contract that both read paths follow, so the order here must not
	 * change by itself. A null String is written as a null marker and comes back as null.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(polisbirthDate);
		dest.writeString(endDate);
		dest.writeString(mobileNumber);
		dest.writeString(postalCode);
		// insPeriod is the first int in the stream. The four strings before it are polisbirthDate,
		// endDate, mobileNumber and postalCode.
		dest.writeInt(insPeriod);
		dest.writeString(confirmID);
		dest.writeInt(employeeID);
		dest.writeString(polisFullName);
		dest.writeString(relation);
		dest.writeString(dateCreated);
		dest.writeInt(sumInsured);
		dest.writeString(cityName);
		dest.writeString(begDate);
		dest.writeInt(endDateHour);
		dest.writeString(polisAddress);
		dest.writeString(email);
		dest.writeString(dateConfirm);
		dest.writeString(insPeriodType);
		dest.writeInt(idType);
		dest.writeInt(productId);
		dest.writeInt(payMode);
		dest.writeString(npwp);
		dest.writeInt(begDateHour);
		dest.writeString(polisIdentityNumber);
		dest.writeString(polisGender);
		dest.writeString(insuranceQuestionerAnswer);
		dest.writeString(beneficiery);
		dest.writeInt(insuranceID);
		dest.writeString(subProductName);
		dest.writeInt(subProductId);
		dest.writeString(provinceName);
		dest.writeString(currencyCode);
		dest.writeString(status);
	}

	/**
	 * Android looks up this public static field by the exact name CREATOR when it unparcels an
	 * Insurance. Renaming it or making it non-static breaks unparceling.
	 */
	public static final Parcelable.Creator<Insurance> CREATOR
			= new Parcelable.Creator<Insurance>() {
		public Insurance createFromParcel(Parcel in) {
			return new Insurance(in);
		}

		// The platform uses this to size arrays of parcelled records. Every slot starts as null
		// until it is filled.
		public Insurance[] newArray(int size) {
			return new Insurance[size];
		}
	};

	/**
	 * The CREATOR calls this to build an object straight from a Parcel. Its read sequence repeats
	 * readFromParcel line for line, so the two must stay identical.
	 */
	protected Insurance(Parcel in) {
		polisbirthDate = in.readString();
		endDate = in.readString();
		mobileNumber = in.readString();
		postalCode = in.readString();
		insPeriod = in.readInt();
		confirmID = in.readString();
		employeeID = in.readInt();
		polisFullName = in.readString();
		relation = in.readString();
		dateCreated = in.readString();
		sumInsured = in.readInt();
		cityName = in.readString();
		begDate = in.readString();
		endDateHour = in.readInt();
		polisAddress = in.readString();
		email = in.readString();
		dateConfirm = in.readString();
		insPeriodType = in.readString();
		idType = in.readInt();
		productId = in.readInt();
		payMode = in.readInt();
		npwp = in.readString();
		begDateHour = in.readInt();
		polisIdentityNumber = in.readString();
		polisGender = in.readString();
		insuranceQuestionerAnswer = in.readString();
		beneficiery = in.readString();
		insuranceID = in.readInt();
		subProductName = in.readString();
		subProductId = in.readInt();
		provinceName = in.readString();
		currencyCode = in.readString();
		status = in.readString();
	}


}
