/*
 * Gson reply model pairing an int errCode with a list of DataReimbursCategoryItem read from the
 * dataReimbursCategory key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseReimbursCategory {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Declared as the concrete ArrayList, so Gson builds an ArrayList here; null when absent.
     */
    @SerializedName("dataReimbursCategory")
    private ArrayList<DataReimbursCategoryItem> dataReimbursCategory;

    public int getErrCode() {
        return errCode;
    }

    public ArrayList<DataReimbursCategoryItem> getDataReimbursCategory() {
        return dataReimbursCategory;
    }
}
