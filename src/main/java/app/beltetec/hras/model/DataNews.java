package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataNews {

    @SerializedName("articleID")
    private long articleID;

    public DataNews() {
    }

    public void setArticleID(long articleID) {
        this.articleID = articleID;
    }
}
