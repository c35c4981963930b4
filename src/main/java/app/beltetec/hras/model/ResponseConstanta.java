/*
 * Reply whose list sits under "dataConstanta" rather than "data": an int error code plus an
 * ArrayList of DataConstantaItem, null if that key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseConstanta {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("dataConstanta")
    private ArrayList<DataConstantaItem> dataConstanta;

    public int getErrCode() {
        return errCode;
    }

    public ArrayList<DataConstantaItem> getDataConstanta() {
        return dataConstanta;
    }
}
