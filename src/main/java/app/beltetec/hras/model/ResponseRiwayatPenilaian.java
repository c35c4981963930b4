/*
 * Gson reply model pairing an int errCode with a list of DataRiwayatPenilaian under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRiwayatPenilaian {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<DataRiwayatPenilaian> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataRiwayatPenilaian> getData() {
        return data;
    }
}
