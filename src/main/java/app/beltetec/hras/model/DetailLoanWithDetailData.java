/*
 * Pairs a header object with its list of detail rows, both filled by Gson. Either is null when its
 * key is missing from the response.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailLoanWithDetailData {

    @SerializedName("resultHeader")
    private ResultHeaderDetailLoanWithDetailData resultHeader;

    /** The instalments, in order of their due dates. */
    @SerializedName("resultDetail")
    private List<ResultDetailDetailLoanWithDetailData> resultDetail;

    public ResultHeaderDetailLoanWithDetailData getResultHeader() {
        return resultHeader;
    }

    public List<ResultDetailDetailLoanWithDetailData> getResultDetail() {
        return resultDetail;
    }
}
