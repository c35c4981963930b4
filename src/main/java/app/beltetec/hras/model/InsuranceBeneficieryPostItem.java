/*
 * Carries one beneficiary entry for Gson to turn into JSON under the annotated keys. It has no
 * Parcelable support and no validation. Gson leaves out null Strings by default, but the two ints,
 * persen and relation, are always written, as 0 when never set.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class InsuranceBeneficieryPostItem{

	@SerializedName("fullname")
	private String fullname;

	@SerializedName("relationName")
	private String relationName;

	@SerializedName("gender")
	private String gender;

	@SerializedName("identityNumber")
	private String identityNumber;

	/**
	 * persen is an int, so no fraction can be sent. Nothing here checks its range or that entries
	 * add up to any total.
	 */
	@SerializedName("persen")
	private int persen;

	@SerializedName("birthDate")
	private String birthDate;

	/**
	 * relation is a numeric value, while relationName is a separate String. They are set on their
	 * own, so nothing keeps them consistent.
	 */
	@SerializedName("relation")
	private int relation;

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getRelationName() {
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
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
