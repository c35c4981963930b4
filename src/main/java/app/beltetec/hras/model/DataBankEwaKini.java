/*
 * Declares the same keys and field types as DataBankAksesGaji but is a separate class. Gson can
 * target either one, and a change to one does not reach the other. Missing strings stay null,
 * while the flag and the IDs fall back to false and 0.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataBankEwaKini {

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("bankAccNum")
    private String bankAccNum;

    @SerializedName("bankAccName")
    private String bankAccName;

    /**
     * Primitive, so isIsDefault cannot tell an explicit false from a key that was never sent.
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
