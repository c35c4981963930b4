package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DetailLoanWithDetailData {

    @SerializedName("resultHeader")
    private ResultHeaderDetailLoanWithDetailData resultHeader;

    public ResultHeaderDetailLoanWithDetailData getResultHeader() {
        return resultHeader;
    }
}
