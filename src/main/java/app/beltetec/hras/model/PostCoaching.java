/*
 * Write-only request body: one constructor call sets all fourteen fields, and Gson writes them
 * under their annotated keys. There are no getters or setters. Under Gson's defaults a null string
 * argument leaves its key out, while priceOri, priceSell and employeeID are primitives and are
 * always written.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * New coaching entry: the chosen course's details, the note, the creator and the employees.
 */
public class PostCoaching {

    @SerializedName("note")
    private String note;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * priceOri and priceSell are doubles, so they go out as JSON numbers with any fractional part
     * kept.
     */
    @SerializedName("priceOri")
    private double priceOri;

    @SerializedName("mySkillID")
    private String mySkillID;

    /**
     * The single employeeID and the list employeeIDs are separate keys, and both are sent as
     * given.
     */
    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("description")
    private String description;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it before
     * serialization appear in the JSON.
     */
    @SerializedName("employeeIDs")
    private ArrayList<Integer> employeeIDs;

    @SerializedName("certificateUrl")
    private String certificateUrl;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("subcategoryCode")
    private String subcategoryCode;

    @SerializedName("priceSell")
    private double priceSell;

    @SerializedName("name")
    private String name;

    @SerializedName("idSubcategory")
    private String idSubcategory;

    public PostCoaching(String note, String thumbnail, double priceOri, String mySkillID, int employeeID, String description, ArrayList<Integer> employeeIDs, String certificateUrl, String type, String url, String subcategoryCode, double priceSell, String name, String idSubcategory) {
        this.note = note;
        this.thumbnail = thumbnail;
        this.priceOri = priceOri;
        this.mySkillID = mySkillID;
        this.employeeID = employeeID;
        this.description = description;
        this.employeeIDs = employeeIDs;
        this.certificateUrl = certificateUrl;
        this.type = type;
        this.url = url;
        this.subcategoryCode = subcategoryCode;
        this.priceSell = priceSell;
        this.name = name;
        this.idSubcategory = idSubcategory;
    }
}
