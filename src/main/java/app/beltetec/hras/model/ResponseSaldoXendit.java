package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getSaldo: the payment account's balance, shown by DetailSaldoActivity.
 */
public class ResponseSaldoXendit {

    @SerializedName("balance")
    private Double balance;

    public Double getBalance() {
        return balance;
    }
}
