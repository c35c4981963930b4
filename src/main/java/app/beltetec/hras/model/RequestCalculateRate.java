/*
 * Request body for a rate calculation. The caller fills it through setters, and Gson writes it as
 * JSON under the SerializedName keys. It carries product and sub-product ids, sum insured, pay
 * mode, print, insurance period and its type, currency code, birth date and voucher code.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class RequestCalculateRate{

	@SerializedName("insPeriodType")
	private String insPeriodType;

	/**
	 * Every int field is a primitive, so one that was never set is still written as 0 rather than
	 * left out of the JSON.
	 */
	@SerializedName("print")
	private int print;

	@SerializedName("sumInsured")
	private int sumInsured;

	@SerializedName("productId")
	private int productId;

	@SerializedName("payMode")
	private int payMode;

	@SerializedName("insPeriod")
	private int insPeriod;

	@SerializedName("subProductId")
	private int subProductId;

	/**
	 * A String field that was never set is null, and Gson's default serialization skips null
	 * fields, so that key does not appear in the JSON at all.
	 */
	@SerializedName("currencyCode")
	private String currencyCode;

	/**
	 * Sent exactly as set, since no date format is applied or checked here.
	 */
	@SerializedName("birthDate")
	private String birthDate;

	@SerializedName("voucherCode")
	private String voucherCode;

	public void setInsPeriodType(String insPeriodType){
		this.insPeriodType = insPeriodType;
	}

	public void setPrint(int print){
		this.print = print;
	}

	public void setSumInsured(int sumInsured){
		this.sumInsured = sumInsured;
	}

	public void setProductId(int productId){
		this.productId = productId;
	}

	public void setPayMode(int payMode){
		this.payMode = payMode;
	}

	public void setInsPeriod(int insPeriod){
		this.insPeriod = insPeriod;
	}

	public void setSubProductId(int subProductId){
		this.subProductId = subProductId;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode;
	}

	public void setBirthDate(String birthDate){
		this.birthDate = birthDate;
	}

	public void setVoucherCode(String voucherCode){
		this.voucherCode = voucherCode;
	}

	public String getInsPeriodType(){
		return insPeriodType;
	}

	public int getPrint(){
		return print;
	}

	public int getSumInsured(){
		return sumInsured;
	}

	public int getProductId(){
		return productId;
	}

	public int getPayMode(){
		return payMode;
	}

	public int getInsPeriod(){
		return insPeriod;
	}

	public int getSubProductId(){
		return subProductId;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public String getBirthDate(){
		return birthDate;
	}

	public String getVoucherCode(){
		return voucherCode;
	}
}
