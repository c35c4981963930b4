/*
 * Describes one insurance period choice as Gson maps it from JSON. It keeps a numeric insPeriod
 * with a String insPeriodType, plus displayName and displayNameEng as two separate labels.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class InsurancePeriodeListItem{

	/**
	 * insPeriodType is a String, while insPeriod below is an int. Gson rejects the JSON if
	 * insPeriod is a non-integer or out of range, and a missing key leaves it at 0.
	 */
	@SerializedName("insPeriodType")
	private String insPeriodType;

	@SerializedName("displayName")
	private String displayName;

	@SerializedName("insPeriod")
	private int insPeriod;

	@SerializedName("displayNameEng")
	private String displayNameEng;

	public void setInsPeriodType(String insPeriodType){
		this.insPeriodType = insPeriodType;
	}

	public String getInsPeriodType(){
		return insPeriodType;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public String getDisplayName(){
		return displayName;
	}

	public void setInsPeriod(int insPeriod){
		this.insPeriod = insPeriod;
	}

	public int getInsPeriod(){
		return insPeriod;
	}

	public void setDisplayNameEng(String displayNameEng){
		this.displayNameEng = displayNameEng;
	}

	public String getDisplayNameEng(){
		return displayNameEng;
	}

}
