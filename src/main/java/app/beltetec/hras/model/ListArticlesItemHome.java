/*
 * Carries one article entry parsed by Gson, with getters only, so every value comes from the
 * response. The date stays an unparsed string, and photo and path are plain strings returned
 * exactly as received.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ListArticlesItemHome {

    @SerializedName("isActiveHtml")
    private String isActiveHtml;

    @SerializedName("articleID")
    private int articleID;

    @SerializedName("creatorID")
    private String creatorID;

    @SerializedName("photo")
    private String photo;

    @SerializedName("path")
    private String path;

    /**
     * isActive and isActiveHtml come from separate keys; the class never derives one from the
     * other or checks that they agree.
     */
    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("date")
    private String date;

    /**
     * companiesID is a String while companyID is an int; each is filled from its own key and
     * neither is checked against the other.
     */
    @SerializedName("companiesID")
    private String companiesID;

    @SerializedName("title")
    private String title;

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("news")
    private String news;

    @SerializedName("creator")
    private String creator;

    public String getNews(){
        return news;
    }

    public String getDate(){
        return date;
    }

    public String getPath(){
        return path;
    }

    public String getIsActiveHtml(){
        return isActiveHtml;
    }

    public int getCompanyID(){
        return companyID;
    }

    public String getCreator(){
        return creator;
    }

    public int getArticleID(){
        return articleID;
    }

    public String getCreatorID(){
        return creatorID;
    }

    public String getPhoto(){
        return photo;
    }

    public String getTitle(){
        return title;
    }

    public boolean isIsActive(){
        return isActive;
    }

    public String getCompaniesID(){
        return companiesID;
    }
}
