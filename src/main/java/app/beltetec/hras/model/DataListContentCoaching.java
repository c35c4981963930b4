/*
 * Gson model of a coaching content item: id, name, selling price and thumbnail.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataListContentCoaching {

    /**
     * id and priceSell are primitive int and double, so an absent key reads as 0 rather than null,
     * and a real zero cannot be told apart from a missing value.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("priceSell")
    private double priceSell;

    @SerializedName("thumbnail")
    private String thumbnail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPriceSell() {
        return priceSell;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
