/*
 * Wraps a list of DataKiniTransactionItem entries under the kiniFilter key and a primitive isAllow
 * flag, which reads as false when its key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What ResponseKiniTransaction.getData() returns.
 */
public class DataKiniTransaction {

    @SerializedName("kiniFilter")
    private List<DataKiniTransactionItem> kiniFilter;

    @SerializedName("isAllow")
    private boolean isAllow;

    public List<DataKiniTransactionItem> getKiniFilter() {
        return kiniFilter;
    }

    public boolean isIsAllow() {
        return isAllow;
    }
}
