/*
 * Decodes errCode and data. Because data is declared as ArrayList, Gson builds that concrete type
 * and getData returns it unchanged.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseDataKategoriAset {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private ArrayList<DataKategoriAset> data;

    public int getErrCode() {
        return errCode;
    }

    public ArrayList<DataKategoriAset> getData() {
        return data;
    }
}
