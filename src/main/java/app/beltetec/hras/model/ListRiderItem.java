/*
 * Holds one rider row of five int values with a getter and setter each, so it can be read from
 * JSON by Gson or built in code and written back under the same keys.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ListRiderItem {

	/**
	 * All five fields are int, so absent keys read as 0, and no bounds or sums are checked on set.
	 */
	@SerializedName("percentUp")
	private int percentUp;

	@SerializedName("riderPremi")
	private int riderPremi;

	@SerializedName("riderSubId")
	private int riderSubId;

	@SerializedName("riderId")
	private int riderId;

	@SerializedName("riderUp")
	private int riderUp;

	public void setPercentUp(int percentUp){
		this.percentUp = percentUp;
	}

	public int getPercentUp(){
		return percentUp;
	}

	public void setRiderPremi(int riderPremi){
		this.riderPremi = riderPremi;
	}

	public int getRiderPremi(){
		return riderPremi;
	}

	public void setRiderSubId(int riderSubId){
		this.riderSubId = riderSubId;
	}

	public int getRiderSubId(){
		return riderSubId;
	}

	public void setRiderId(int riderId){
		this.riderId = riderId;
	}

	public int getRiderId(){
		return riderId;
	}

	public void setRiderUp(int riderUp){
		this.riderUp = riderUp;
	}

	public int getRiderUp(){
		return riderUp;
	}
}
