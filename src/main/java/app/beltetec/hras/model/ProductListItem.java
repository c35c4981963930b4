/*
 * One product parsed by Gson: its ID, kept as a string, and the list of its sub-products; a
 * missing key makes the matching getter return null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListItem {

    @SerializedName("productId")
    private String productId;

    @SerializedName("subProductList")
    private List<SubProductListItem> subProductList;

    public String getProductId() {
        return productId;
    }

    public List<SubProductListItem> getSubProductList() {
        return subProductList;
    }
}
