/*
 * Holds one set of personal and employment details that Gson fills from JSON, each field bound by
 * its @SerializedName key rather than by its Java name. Plain getters and setters let callers read
 * or edit the details afterwards. Nothing is checked or converted: strings are kept as sent, and
 * keys missing from the JSON leave null, 0, 0.0 or false. toString dumps every field on one line.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataChangeOther {

	@SerializedName("contactEmergencyPhone")
	private String contactEmergencyPhone;

	/**
	 * Gson reads this as an int, so a fractional JSON value such as 70.5 makes parsing fail
	 * instead of being rounded; height behaves the same way.
	 */
	@SerializedName("weight")
	private int weight;

	@SerializedName("isUsingGlasses")
	private boolean isUsingGlasses;

	@SerializedName("weakness")
	private String weakness;

	@SerializedName("diseaseHistory")
	private String diseaseHistory;

	@SerializedName("noKK")
	private String noKK;

	@SerializedName("noBpjsKetenagakerjaan")
	private String noBpjsKetenagakerjaan;

	@SerializedName("contactEmergencyName")
	private String contactEmergencyName;

	@SerializedName("noBpjsKesehatan")
	private String noBpjsKesehatan;

	/**
	 * Kept as the raw JSON string with no date parsing here, so any format handling falls to
	 * whoever reads it.
	 */
	@SerializedName("requestDate")
	private String requestDate;

	/**
	 * Because this is a double, toString switches to scientific notation for large amounts:
	 * 5000000 prints as 5000000.0, but 10000000 prints as 1.0E7.
	 */
	@SerializedName("expectedSalary")
	private double expectedSalary;

	@SerializedName("strengthness")
	private String strengthness;

	@SerializedName("status")
	private String status;

	@SerializedName("height")
	private int height;

	public String getContactEmergencyPhone(){
		return contactEmergencyPhone;
	}

	public void setContactEmergencyPhone(String contactEmergencyPhone){
		this.contactEmergencyPhone = contactEmergencyPhone;
	}

	public int getWeight(){
		return weight;
	}

	public void setWeight(int weight){
		this.weight = weight;
	}

	/**
	 * The getter for the isUsingGlasses field is isUsingGlasses and the setter is setUsingGlasses;
	 * Gson binds through the field, so these method names only matter to callers.
	 */
	public boolean isUsingGlasses(){
		return isUsingGlasses;
	}

	public void setUsingGlasses(boolean isUsingGlasses){
		this.isUsingGlasses = isUsingGlasses;
	}

	public void setWeakness(String weakness){
		this.weakness = weakness;
	}

	public String getDiseaseHistory(){
		return diseaseHistory;
	}

	public void setDiseaseHistory(String diseaseHistory){
		this.diseaseHistory = diseaseHistory;
	}

	public String getNoKK(){
		return noKK;
	}

	public void setNoKK(String noKK){
		this.noKK = noKK;
	}

	public String getNoBpjsKetenagakerjaan(){
		return noBpjsKetenagakerjaan;
	}

	public void setNoBpjsKetenagakerjaan(String noBpjsKetenagakerjaan){
		this.noBpjsKetenagakerjaan = noBpjsKetenagakerjaan;
	}

	public String getContactEmergencyName(){
		return contactEmergencyName;
	}

	public void setContactEmergencyName(String contactEmergencyName){
		this.contactEmergencyName = contactEmergencyName;
	}

	public void setNoBpjsKesehatan(String noBpjsKesehatan){
		this.noBpjsKesehatan = noBpjsKesehatan;
	}

	public String getRequestDate(){
		return requestDate;
	}

	public void setRequestDate(String requestDate){
		this.requestDate = requestDate;
	}

	public double getExpectedSalary(){
		return expectedSalary;
	}

	public void setExpectedSalary(double expectedSalary){
		this.expectedSalary = expectedSalary;
	}

	public String getStrengthness(){
		return strengthness;
	}

	public void setStrengthness(String strengthness){
		this.strengthness = strengthness;
	}

	public String getWeakness(){
		return weakness;
	}

	public String getNoBpjsKesehatan(){
		return noBpjsKesehatan;
	}

	public String getStatus(){
		return status;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public int getHeight(){
		return height;
	}

	public void setHeight(int height){
		this.height = height;
	}

	/**
	 * Wraps every value in single quotes under the label Data{...}, numbers and booleans included;
	 * null strings print as null.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"contactEmergencyPhone = '" + contactEmergencyPhone + '\'' + 
			",weight = '" + weight + '\'' + 
			",isUsingGlasses = '" + isUsingGlasses + '\'' + 
			",weakness = '" + weakness + '\'' + 
			",diseaseHistory = '" + diseaseHistory + '\'' + 
			",noKK = '" + noKK + '\'' + 
			",noBpjsKetenagakerjaan = '" + noBpjsKetenagakerjaan + '\'' + 
			",contactEmergencyName = '" + contactEmergencyName + '\'' + 
			",noBpjsKesehatan = '" + noBpjsKesehatan + '\'' + 
			",requestDate = '" + requestDate + '\'' + 
			",expectedSalary = '" + expectedSalary + '\'' + 
			",strengthness = '" + strengthness + '\'' + 
			",status = '" + status + '\'' + 
			",height = '" + height + '\'' + 
			"}";
		}
}
