/*
 * Holds one transaction record that Gson reads from JSON, filling each private field by reflection
 * from the key in its @SerializedName annotation. The class has getters but no setters, so its
 * values come only from parsing. A key missing from the JSON leaves its field at the Java default:
 * 0 or 0.0 for the numbers, false for isPaid, and null for the rest. The two dates stay as raw
 * strings and are never parsed here.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class KiniTransaction{

	@SerializedName("amount")
	private double amount;

	@SerializedName("datePaid")
	private String datePaid;

	@SerializedName("fkUserBankAccountID")
	private String fkUserBankAccountID;

	/**
	 * Declared as Object, so it takes whatever JSON type arrives: Gson turns a JSON number into a
	 * Double, text into a String and an object into a map, so callers must check the runtime type
	 * before casting.
	 */
	@SerializedName("userPaidID")
	private Object userPaidID;

	@SerializedName("headerStatusCode")
	private String headerStatusCode;

	@SerializedName("kiniTransactionID")
	private int kiniTransactionID;

	@SerializedName("reffID")
	private String reffID;

	@SerializedName("fkUserID")
	private String fkUserID;

	@SerializedName("headerDesc")
	private String headerDesc;

	@SerializedName("employeeID")
	private int employeeID;

	@SerializedName("trxType")
	private String trxType;

	@SerializedName("toWalletID")
	private String toWalletID;

	/**
	 * Primitive, so a missing or null isPaid key reads as false rather than null.
	 */
	@SerializedName("isPaid")
	private boolean isPaid;

	@SerializedName("desc")
	private String desc;

	/**
	 * Kept as a separate double beside amount; the class never adds or compares the two.
	 */
	@SerializedName("feeAmount")
	private double feeAmount;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("fromWalletID")
	private String fromWalletID;

	@SerializedName("headerStatus")
	private String headerStatus;

	@SerializedName("wmsTrxID")
	private String wmsTrxID;

	@SerializedName("fkCompanyID")
	private String fkCompanyID;

	public double getAmount(){
		return amount;
	}

	public String getDatePaid(){
		return datePaid;
	}

	public String getFkUserBankAccountID(){
		return fkUserBankAccountID;
	}

	public Object getUserPaidID(){
		return userPaidID;
	}

	public String getHeaderStatusCode(){
		return headerStatusCode;
	}

	public int getKiniTransactionID(){
		return kiniTransactionID;
	}

	public String getReffID(){
		return reffID;
	}

	public String getFkUserID(){
		return fkUserID;
	}

	public String getHeaderDesc(){
		return headerDesc;
	}

	public int getEmployeeID(){
		return employeeID;
	}

	public String getTrxType(){
		return trxType;
	}

	public String getToWalletID(){
		return toWalletID;
	}

	public boolean isIsPaid(){
		return isPaid;
	}

	public double getFeeAmount(){
		return feeAmount;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public String getFromWalletID(){
		return fromWalletID;
	}

	public String getHeaderStatus(){
		return headerStatus;
	}

	public String getWmsTrxID(){
		return wmsTrxID;
	}

	public String getFkCompanyID(){
		return fkCompanyID;
	}


	public String getDesc() {
		return desc;
	}

}
