/*
 * Gson reply model pairing a boxed Long errCode with a list of DataMyAssetList under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMyAssetList {

    /**
     * Null when the key is absent, so comparing it with a primitive unboxes and throws
     * NullPointerException.
     */
    @SerializedName("errCode")
    private Long errCode;

    @SerializedName("data")
    private List<DataMyAssetList> data;

    public Long getErrCode() {
        return errCode;
    }

    public List<DataMyAssetList> getData() {
        return data;
    }
}
