/*
 * Reply with an int error code and a list of DataCertificateEmploye; no message field is mapped,
 * so Gson skips any such key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCertificateEmploye {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataCertificateEmploye> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataCertificateEmploye> getData() {
        return data;
    }
}
