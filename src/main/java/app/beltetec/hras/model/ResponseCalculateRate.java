/*
 * Flat result of a rate calculation that Gson fills from JSON: premium, discount, point, print and
 * admin fees, total premium, insured age and insurance period, plus a responseCode and
 * responseMessage pair. Unlike Rate, it holds no rider list and is not Parcelable. totalPremium is
 * taken as sent, and no sum of the other amounts is computed or checked against it.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCalculateRate{

	/**
	 * Every amount is a primitive int, so a key absent from the JSON leaves 0, and a zero fee
	 * looks the same as a missing one.
	 */
	@SerializedName("adminFee")
	private int adminFee;

	@SerializedName("insPeriodType")
	private String insPeriodType;

	@SerializedName("premium")
	private int premium;

	@SerializedName("printFee")
	private int printFee;

	@SerializedName("premiumPoint")
	private int premiumPoint;

	@SerializedName("discountPremium")
	private int discountPremium;

	/**
	 * The code is a String, so compare it with equals() rather than ==. An absent key leaves it
	 * null, so call equals on the expected value rather than on this field.
	 */
	@SerializedName("responseCode")
	private String responseCode;

	@SerializedName("insPeriod")
	private int insPeriod;

	@SerializedName("insuredAge")
	private int insuredAge;

	@SerializedName("responseMessage")
	private String responseMessage;

	@SerializedName("totalPremium")
	private int totalPremium;

	public void setInsPeriodType(String insPeriodType){
		this.insPeriodType = insPeriodType;
	}

	public String getInsPeriodType(){
		return insPeriodType;
	}

	public void setPremium(int premium){
		this.premium = premium;
	}

	public int getPremium(){
		return premium;
	}

	public void setPrintFee(int printFee){
		this.printFee = printFee;
	}

	public int getPrintFee(){
		return printFee;
	}

	public void setPremiumPoint(int premiumPoint){
		this.premiumPoint = premiumPoint;
	}

	public int getPremiumPoint(){
		return premiumPoint;
	}

	public void setDiscountPremium(int discountPremium){
		this.discountPremium = discountPremium;
	}

	public int getDiscountPremium(){
		return discountPremium;
	}

	public void setInsPeriod(int insPeriod){
		this.insPeriod = insPeriod;
	}

	public int getInsPeriod(){
		return insPeriod;
	}

	public void setInsuredAge(int insuredAge){
		this.insuredAge = insuredAge;
	}

	public int getInsuredAge(){
		return insuredAge;
	}

	public void setTotalPremium(int totalPremium){
		this.totalPremium = totalPremium;
	}

	public int getTotalPremium(){
		return totalPremium;
	}

	public void setAdminFee(int adminFee){
		this.adminFee = adminFee;
	}

	public int getAdminFee(){
		return adminFee;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}
}
