/*
 * Response envelope that pairs an int errCode, 0 when absent, with a ListDataBreak list that stays
 * null when "data" is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchListDataBreak {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<ListDataBreak> data;

    public int getErrCode() {
        return errCode;
    }

    public List<ListDataBreak> getData() {
        return data;
    }
}
