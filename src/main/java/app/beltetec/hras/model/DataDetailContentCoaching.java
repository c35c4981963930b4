/*
 * Holds one content item's name, prices, text, media links and subcategory as Gson reads them from
 * JSON; each getter returns its field as parsed.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataDetailContentCoaching {

    @SerializedName("name")
    private String name;

    /**
     * Primitive double, so a missing priceSell reads as 0.0 and cannot be told apart from a real
     * zero; the same holds for priceOri.
     */
    @SerializedName("priceSell")
    private double priceSell;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("priceOri")
    private double priceOri;

    /**
     * Both id and idSubcategory are kept as text, and no numeric conversion happens here.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    /**
     * A nested object read from the subcategory key; it is null when that key is absent.
     */
    @SerializedName("subcategory")
    private SubcategoryDetailContentCoaching subcategory;

    @SerializedName("idSubcategory")
    private String idSubcategory;

    public String getName() {
        return name;
    }

    public double getPriceSell() {
        return priceSell;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getPriceOri() {
        return priceOri;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public SubcategoryDetailContentCoaching getSubcategory() {
        return subcategory;
    }

    public String getIdSubcategory() {
        return idSubcategory;
    }
}
