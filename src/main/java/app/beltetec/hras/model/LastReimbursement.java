/*
 * Holds one reimbursement entry that Gson fills from JSON keys; it is read-only after parsing and
 * keeps the date as a raw string.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class LastReimbursement{

	@SerializedName("date")
	private String date;

	@SerializedName("note")
	private String note;

	/**
	 * Boxed Double, so it is null when the key is absent, and unboxing it then throws.
	 */
	@SerializedName("amount")
	private Double amount;

	@SerializedName("responder")
	private String responder;

	@SerializedName("category")
	private String category;

	public String getDate(){
		return date;
	}

	public String getNote(){
		return note;
	}

	public Double getAmount(){
		return amount;
	}

	public String getResponder(){
		return responder;
	}

	public String getCategory(){
		return category;
	}
}
