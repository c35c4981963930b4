/*
 * Same envelope as FetchListDataBreak except that "data" is a single DataFetchListDataBreakKu
 * object, null when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class FetchListDataBreakKu {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataFetchListDataBreakKu data;

    public int getErrCode() {
        return errCode;
    }

    public DataFetchListDataBreakKu getData() {
        return data;
    }
}
