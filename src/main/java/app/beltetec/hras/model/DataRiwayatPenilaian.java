package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRiwayatPenilaian {

    @SerializedName("encrypted")
    private String encrypted;

    public String getEncrypted() {
        return encrypted;
    }
}
