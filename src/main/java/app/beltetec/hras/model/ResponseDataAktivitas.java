/*
 * Reply with an int error code and a list of DataAktivitas under "data"; missing keys give 0 and
 * null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataAktivitas {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataAktivitas> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataAktivitas> getData() {
        return data;
    }
}
