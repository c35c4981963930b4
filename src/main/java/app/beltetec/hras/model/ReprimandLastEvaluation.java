/*
 * Read-only holder that Gson fills from JSON with a date, a category name, catatan and issuer, all
 * kept as strings; with no setters, its values come only from deserialization.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ReprimandLastEvaluation{

	@SerializedName("date")
	private String date;

	@SerializedName("reprimandCategoryName")
	private String reprimandCategoryName;

	@SerializedName("catatan")
	private String catatan;

	@SerializedName("issuer")
	private String issuer;

	public String getDate() {
		return date;
	}

	public String getReprimandCategoryName() {
		return reprimandCategoryName;
	}

	public String getCatatan() {
		return catatan;
	}

	public String getIssuer() {
		return issuer;
	}
}
