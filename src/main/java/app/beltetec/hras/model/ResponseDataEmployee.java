/*
 * Reply with a list of DataEmployee and a boxed Long error code, which is null when missing and
 * throws NullPointerException if unboxed then.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataEmployee {

    @SerializedName("errCode")
    private Long errCode;

    @SerializedName("data")
    private List<DataEmployee> data;

    public Long getErrCode() {
        return errCode;
    }

    public List<DataEmployee> getData() {
        return data;
    }
}
