/*
 * Holds one bank option parsed by Gson from the snake_case keys bank_code and bank_name into
 * camelCase fields. pkey is returned exactly as received.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DataBank {

    @SerializedName("bank_code")
    private String bankCode;

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("pkey")
    private String pkey;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPkey() {
        return pkey;
    }
}
