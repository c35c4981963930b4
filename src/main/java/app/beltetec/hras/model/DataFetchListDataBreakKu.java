/*
 * Pairs a list of ListDataBreak items with a durasi value. Because durasi is a boxed Double, it
 * stays null when the JSON omits it instead of becoming 0.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What FetchListDataBreakKu.getData() returns.
 */
public class DataFetchListDataBreakKu {

    @SerializedName("durasi")
    private Double durasi;

    @SerializedName("data")
    private List<ListDataBreak> data;

    public Double getDurasi() {
        return durasi;
    }

    public List<ListDataBreak> getData() {
        return data;
    }
}
