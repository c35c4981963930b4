/*
 * Decodes errCode and a list under data. A missing list stays null rather than empty.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseEwa {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataEwa> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataEwa> getData() {
        return data;
    }
}
