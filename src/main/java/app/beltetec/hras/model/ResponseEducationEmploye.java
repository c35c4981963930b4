/*
 * errCode is a boxed Long, so it is null when absent. Check it before unboxing or comparing it to
 * a number.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseEducationEmploye {

    @SerializedName("errCode")
    private Long errCode;

    @SerializedName("data")
    private List<DataEducationEmploye> data;

    public Long getErrCode() {
        return errCode;
    }

    public List<DataEducationEmploye> getData() {
        return data;
    }
}
