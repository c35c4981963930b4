/*
 * Holds one beneficiary row with a getter and setter per field, so it can be filled by Gson from
 * JSON or built in code and written back under the same keys.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ListBenefeciaryItem {

	@SerializedName("gender")
	private String gender;

	@SerializedName("fullName")
	private String fullName;

	/**
	 * Stored as an int, so absent keys read as 0; no range check is made on set, and the same
	 * holds for relation.
	 */
	@SerializedName("persen")
	private int persen;

	@SerializedName("birthDate")
	private String birthDate;

	@SerializedName("relation")
	private int relation;

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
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
}
