/*
 * Holds one of an employee's bank accounts as Gson parses it from camelCase keys, with getters
 * only. String fields stay null when absent, isDefault reads false, and the two IDs read 0.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DataBankAksesGaji {

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("bankAccNum")
    private String bankAccNum;

    @SerializedName("bankAccName")
    private String bankAccName;

    /**
     * Primitive, so an omitted key and an explicit false both come back as false from isIsDefault.
     */
    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("kiniEmployeeBankID")
    private int kiniEmployeeBankID;

    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("pkey")
    private String pkey;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankAccNum() {
        return bankAccNum;
    }

    public String getBankAccName() {
        return bankAccName;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public int getKiniEmployeeBankID() {
        return kiniEmployeeBankID;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPkey() {
        return pkey;
    }

}
