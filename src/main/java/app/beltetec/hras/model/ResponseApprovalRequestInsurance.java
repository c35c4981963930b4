/*
 * Response wrapper that Gson fills from JSON, holding a data object, errCode and errMessage, with
 * getters only.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseApprovalRequestInsurance{

	@SerializedName("data")
	private DataApprovalRequestInsurance data;

	@SerializedName("errCode")
	private int errCode;

	@SerializedName("errMessage")
	private String errMessage;

	public DataApprovalRequestInsurance getData(){
		return data;
	}

	public int getErrCode(){
		return errCode;
	}

	public String getErrMessage(){
		return errMessage;
	}

	@Override
 	public String toString(){
		// Quotes every value, including the int errCode, and a null data or errMessage prints as
		// null.
		return 
			"ResponseApprovalRequestInsurance{" + 
			"data = '" + data + '\'' + 
			",errCode = '" + errCode + '\'' + 
			",errMessage = '" + errMessage + '\'' + 
			"}";
		}
}
