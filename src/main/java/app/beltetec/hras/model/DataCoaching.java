/*
 * Holds one coaching entry as parsed by Gson. It carries employee, company and organization
 * details, creator fields, progress and state flags, and a nested DataCoachingMyskill object. Each
 * field binds to its @SerializedName key, and the accessors read or overwrite fields without
 * checks. toString builds a one-line dump labelled DataItem.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataCoaching {

	@SerializedName("employeeName")
	private String employeeName;

	@SerializedName("organizationName")
	private String organizationName;

	/**
	 * contractExpired and dateCreated are kept as raw strings; no date parsing happens here.
	 */
	@SerializedName("contractExpired")
	private String contractExpired;

	@SerializedName("subCategoryName")
	private String subCategoryName;

	/**
	 * mySkillID and the nested myskill object are filled independently from separate keys, and
	 * nothing here keeps the two consistent.
	 */
	@SerializedName("mySkillID")
	private int mySkillID;

	@SerializedName("name")
	private String name;

	/**
	 * creatorID is an int, so a JSON value that is not an integer makes the Gson parse fail.
	 */
	@SerializedName("creatorID")
	private int creatorID;

	@SerializedName("creatorName")
	private String creatorName;

	@SerializedName("employeeID")
	private int employeeID;

	@SerializedName("organizationID")
	private int organizationID;

	@SerializedName("type")
	private int type;

	@SerializedName("employeePhotoUrl")
	private String employeePhotoUrl;

	/**
	 * Gson parses this nested object recursively; it is null when the key is absent or null, so
	 * callers must check before reading it.
	 */
	@SerializedName("myskill")
	private DataCoachingMyskill myskill;

	@SerializedName("employeeIsLeader")
	private boolean employeeIsLeader;

	@SerializedName("employeePosition")
	private String employeePosition;

	@SerializedName("companyID")
	private int companyID;

	/**
	 * These are primitive booleans, as is employeeIsLeader, so an absent key reads as false and
	 * cannot be told apart from an explicit false.
	 */
	@SerializedName("isPaid")
	private boolean isPaid;

	@SerializedName("employeeCompanyName")
	private String employeeCompanyName;

	@SerializedName("employeeLevel")
	private String employeeLevel;

	@SerializedName("email")
	private String email;

	@SerializedName("nik")
	private String nik;

	@SerializedName("dateCreated")
	private String dateCreated;

	/**
	 * Stored exactly as sent, with no range check or scaling.
	 */
	@SerializedName("percentage")
	private double percentage;

	@SerializedName("isFinish")
	private boolean isFinish;

	@SerializedName("phone")
	private String phone;

	public double getPercentage() { return percentage; }

	public void setPercentage(double percentage) { this.percentage = percentage; }

	public String getEmployeeLevel() { return employeeLevel; }

	public void setEmployeeLevel(String employeeLevel) { this.employeeLevel = employeeLevel; }

	public String getNik() { return nik; }

	public void setNik(String nik) { this.nik = nik; }

	public String getEmail() { return email; }

	public void setEmail(String email) { this.email = email; }

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getPhone() { return phone; }

	public void setPhone(String phone) { this.phone = phone; }

	public void setEmployeeName(String employeeName){
		this.employeeName = employeeName;
	}

	public String getEmployeeName(){
		return employeeName;
	}

	public void setOrganizationName(String organizationName){
		this.organizationName = organizationName;
	}

	public String getOrganizationName(){
		return organizationName;
	}

	public void setMySkillID(int mySkillID){
		this.mySkillID = mySkillID;
	}

	public int getMySkillID(){
		return mySkillID;
	}

	public void setCreatorID(int creatorID){
		this.creatorID = creatorID;
	}

	public int getCreatorID(){
		return creatorID;
	}

	public void setCreatorName(String creatorName){
		this.creatorName = creatorName;
	}

	public String getCreatorName(){
		return creatorName;
	}

	public void setEmployeeID(int employeeID){
		this.employeeID = employeeID;
	}

	public int getEmployeeID(){
		return employeeID;
	}

	/**
	 * setIsFinish and isIsFinish keep the doubled Is; Gson uses the field, so renaming these
	 * methods changes only their callers.
	 */
	public void setIsFinish(boolean isFinish){
		this.isFinish = isFinish;
	}

	public boolean isIsFinish(){
		return isFinish;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getType(){
		return type;
	}

	public void setEmployeePhotoUrl(String employeePhotoUrl){
		this.employeePhotoUrl = employeePhotoUrl;
	}

	public String getEmployeePhotoUrl(){
		return employeePhotoUrl;
	}

	public void setMyskill(DataCoachingMyskill myskill){
		this.myskill = myskill;
	}

	public DataCoachingMyskill getMyskill(){
		return myskill;
	}

	public void setEmployeeIsLeader(boolean employeeIsLeader){
		this.employeeIsLeader = employeeIsLeader;
	}

	public boolean isEmployeeIsLeader(){
		return employeeIsLeader;
	}

	public void setSubCategoryName(String subCategoryName){
		this.subCategoryName = subCategoryName;
	}

	public String getSubCategoryName(){
		return subCategoryName;
	}

	public void setOrganizationID(int organizationID){
		this.organizationID = organizationID;
	}

	public int getOrganizationID(){
		return organizationID;
	}

	public void setIsPaid(boolean isPaid){
		this.isPaid = isPaid;
	}

	public boolean isIsPaid(){
		return isPaid;
	}

	public void setCompanyID(int companyID){
		this.companyID = companyID;
	}

	public int getCompanyID(){
		return companyID;
	}

	public void setEmployeeCompanyName(String employeeCompanyName){
		this.employeeCompanyName = employeeCompanyName;
	}

	public String getEmployeeCompanyName(){
		return employeeCompanyName;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setContractExpired(String contractExpired){
		this.contractExpired = contractExpired;
	}

	public String getContractExpired(){
		return contractExpired;
	}

	public void setEmployeePosition(String employeePosition){
		this.employeePosition = employeePosition;
	}

	public String getEmployeePosition(){
		return employeePosition;
	}

	/**
	 * Prints nineteen of the twenty-five fields; name, employeeLevel, nik, email, phone and
	 * percentage are left out. Every value is single-quoted, numbers included, and myskill appears
	 * through its own toString or as null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" +
			"employeeName = '" + employeeName + '\'' + 
			",organizationName = '" + organizationName + '\'' + 
			",mySkillID = '" + mySkillID + '\'' + 
			",creatorID = '" + creatorID + '\'' + 
			",creatorName = '" + creatorName + '\'' + 
			",employeeID = '" + employeeID + '\'' + 
			",isFinish = '" + isFinish + '\'' + 
			",type = '" + type + '\'' + 
			",employeePhotoUrl = '" + employeePhotoUrl + '\'' + 
			",myskill = '" + myskill + '\'' + 
			",employeeIsLeader = '" + employeeIsLeader + '\'' + 
			",subCategoryName = '" + subCategoryName + '\'' + 
			",organizationID = '" + organizationID + '\'' + 
			",isPaid = '" + isPaid + '\'' + 
			",companyID = '" + companyID + '\'' + 
			",employeeCompanyName = '" + employeeCompanyName + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",contractExpired = '" + contractExpired + '\'' + 
			",employeePosition = '" + employeePosition + '\'' + 
			"}";
		}
}
