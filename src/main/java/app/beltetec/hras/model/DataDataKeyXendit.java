/*
 * Holds one parsed result: two strings, a list of DataClaim and a header id, each returned
 * unchanged by its getter.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What ResponseDataKeyXendit.getData() returns.
 */
public class DataDataKeyXendit {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    @SerializedName("reimbursement")
    private List<DataClaim> reimbursement;

    /**
     * Boxed Integer, so it stays null when the key is absent, which lets callers tell a missing id
     * from 0.
     */
    @SerializedName("idBuktiKasHeader")
    private Integer idBuktiKasHeader;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public List<DataClaim> getReimbursement() {
        return reimbursement;
    }

    public Integer getIdBuktiKasHeader() {
        return idBuktiKasHeader;
    }
}
