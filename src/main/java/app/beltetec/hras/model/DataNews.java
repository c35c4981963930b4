/*
 * Gson model of a news article with ID, title, body text, date, photo and creator strings.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataNews {

    /**
     * Primitive long, so it is 0 when articleID is absent.
     */
    @SerializedName("articleID")
    private long articleID;

    @SerializedName("title")
    private String title;

    @SerializedName("news")
    private String news;

    @SerializedName("date")
    private String date;

    @SerializedName("photo")
    private String photo;

    @SerializedName("creator")
    private String creator;

    /**
     * The public no-argument constructor plus setArticleID let a caller make an instance that
     * carries only the article ID. Every other field then stays null.
     */
    public DataNews() {
    }

    public long getArticleID() {
        return articleID;
    }

    public void setArticleID(long articleID) {
        this.articleID = articleID;
    }

    public String getTitle() {
        return title;
    }

    public String getNews() {
        return news;
    }

    public String getDate() {
        return date;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCreator() {
        return creator;
    }
}
