/*
 * Holds one insurance record as a flat set of JSON-mapped fields for Gson, with a public getter
 * and setter for each field. Gson reads and writes the private fields directly through the
 * @SerializedName keys. The accessors let the rest of the app read an instance or fill one by
 * hand. No method checks or converts a value, so any format rules for dates, codes or amounts sit
 * outside this class.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so the implicit no-arg constructor is the one Gson uses. A key missing
 * from the JSON leaves String fields null and int fields 0, and 0 cannot be told apart from a real
 * zero.
 */
public class DataPostInsurance{

	/**
	 * The start date is kept as text exactly as the JSON sends it; its hour is a separate int
	 * field, so the two must be read together to get a start moment.
	 */
	@SerializedName("begDate")
	private String begDate;

	/**
	 * A missing key gives 0 here, which reads the same as an explicit hour of 0.
	 */
	@SerializedName("begDateHour")
	private int begDateHour;

	@SerializedName("cityName")
	private String cityName;

	@SerializedName("confirmID")
	private String confirmID;

	@SerializedName("currencyCode")
	private String currencyCode;

	@SerializedName("dateConfirm")
	private String dateConfirm;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("email")
	private String email;

	/**
	 * Int ID fields like this one reject non-integer JSON: a value such as 1.5 or one beyond the
	 * int range makes Gson fail the whole parse instead of truncating.
	 */
	@SerializedName("employeeID")
	private int employeeID;

	@SerializedName("endDate")
	private String endDate;

	@SerializedName("endDateHour")
	private int endDateHour;

	@SerializedName("idType")
	private int idType;

	/**
	 * The period length and its unit are split across this int and the String insPeriodType, so
	 * neither is meaningful alone.
	 */
	@SerializedName("insPeriod")
	private int insPeriod;

	@SerializedName("insPeriodType")
	private String insPeriodType;

	@SerializedName("insuranceID")
	private int insuranceID;

	@SerializedName("mobileNumber")
	private String mobileNumber;

	@SerializedName("npwp")
	private String npwp;

	@SerializedName("payMode")
	private int payMode;

	@SerializedName("polisAddress")
	private String polisAddress;

	@SerializedName("polisFullName")
	private String polisFullName;

	@SerializedName("polisGender")
	private String polisGender;

	@SerializedName("polisIdentityNumber")
	private String polisIdentityNumber;

	/**
	 * The JSON key has a lowercase "b", unlike the camel case of the other "polis" keys, and must
	 * match the server's spelling exactly or the value stays null.
	 */
	@SerializedName("polisbirthDate")
	private String polisbirthDate;

	@SerializedName("postalCode")
	private String postalCode;

	@SerializedName("productId")
	private int productId;

	@SerializedName("provinceName")
	private String provinceName;

	@SerializedName("relation")
	private String relation;

	@SerializedName("status")
	private String status;

	@SerializedName("subProductId")
	private int subProductId;

	/**
	 * The amount is an int, so a JSON sum with a fractional part or above 2147483647 makes
	 * deserialization throw rather than round.
	 */
	@SerializedName("sumInsured")
	private int sumInsured;

	/**
	 * Setters store the argument as given, including null, with no trimming or format check.
	 */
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

	public void setInsuranceID(int insuranceID){
		this.insuranceID = insuranceID;
	}

	public int getInsuranceID(){
		return insuranceID;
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
}
