/*
 * Maps one bank account entry from JSON keys in snake_case to camelCase fields through
 * @SerializedName, with read-only getters and no other logic. Every field, including IDs, flags
 * and timestamps, is a String. Gson therefore stores a JSON number or boolean as its text form
 * rather than failing. Callers must parse or compare that text themselves.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRekeningKiniItem {

	@SerializedName("ipkey")
	private String ipkey;

	/**
	 * A String flag, so the check for a default account must compare text. Whether it holds
	 * "true", "1" or something else depends on what the JSON sends.
	 */
	@SerializedName("is_default")
	private String isDefault;

	/**
	 * Each timestamp comes in two forms, this raw one and a separate "_str" field. The class does
	 * no conversion between them, so they can disagree if the server sends them so.
	 */
	@SerializedName("rec_timestamp")
	private String recTimestamp;

	@SerializedName("country_code")
	private String countryCode;

	@SerializedName("rec_timestamp_str")
	private String recTimestampStr;

	@SerializedName("accn_name")
	private String accnName;

	@SerializedName("archived_timestamp")
	private String archivedTimestamp;

	@SerializedName("archived_timestamp_str")
	private String archivedTimestampStr;

	/**
	 * Like is_default, the deletion flag is text. A missing key leaves it null, which a caller
	 * must handle apart from any false-like value.
	 */
	@SerializedName("is_deleted")
	private String isDeleted;

	@SerializedName("bank_name")
	private String bankName;

	@SerializedName("last_modified_timestamp_str")
	private String lastModifiedTimestampStr;

	@SerializedName("pkey")
	private String pkey;

	/**
	 * Foreign-key IDs are also kept as text, so comparing them with int IDs from other records
	 * needs an explicit parse.
	 */
	@SerializedName("fk_company_id")
	private String fkCompanyId;

	@SerializedName("fk_user_id")
	private String fkUserId;

	@SerializedName("region_code")
	private String regionCode;

	@SerializedName("accn_no")
	private String accnNo;

	@SerializedName("bank_code")
	private String bankCode;

	@SerializedName("last_modified_timestamp")
	private String lastModifiedTimestamp;

	@SerializedName("status")
	private String status;

	public String getAccnNo(){
		return accnNo;
	}

	public String getBankCode(){
		return bankCode;
	}

	public String getIpkey(){
		return ipkey;
	}

	public String getLastModifiedTimestamp(){
		return lastModifiedTimestamp;
	}

	public String getIsDefault(){
		return isDefault;
	}

	public String getRecTimestamp(){
		return recTimestamp;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public String getRecTimestampStr(){
		return recTimestampStr;
	}

	public String getAccnName(){
		return accnName;
	}

	public String getArchivedTimestamp(){
		return archivedTimestamp;
	}

	public String getArchivedTimestampStr(){
		return archivedTimestampStr;
	}

	public String getIsDeleted(){
		return isDeleted;
	}

	public String getBankName(){
		return bankName;
	}

	public String getLastModifiedTimestampStr(){
		return lastModifiedTimestampStr;
	}

	public String getFkCompanyId(){
		return fkCompanyId;
	}

	public String getPkey(){
		return pkey;
	}

	public String getFkUserId(){
		return fkUserId;
	}

	public String getRegionCode(){
		return regionCode;
	}

	public String getStatus(){
		return status;
	}
}
