/*
 * Gson maps the error code, the message and a list of DataEmployee records; the list reuses the
 * general employee type, so each item has the same shape as in ResponseDataEmployee, and a missing
 * list is null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getContractExpired: the employees whose contract ends within three months.
 */
public class ResponseDataContractExpired {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataEmployee> data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataEmployee> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
