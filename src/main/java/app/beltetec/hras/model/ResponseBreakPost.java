/*
 * Response wrapper that Gson fills from JSON with a data object, errCode and errMessage, read only
 * through getters.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseBreakPost {

	@SerializedName("data")
	private DataBreakPost data;

	@SerializedName("errCode")
	private int errCode;

	@SerializedName("errMessage")
	private String errMessage;

	public DataBreakPost getData() {
		return data;
	}

	public int getErrCode() {
		return errCode;
	}

	public String getErrMessage() {
		return errMessage;
	}
}
