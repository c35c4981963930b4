/*
 * Wraps one "productList" array of ProductListItem, which is null when the key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupProductListItem {

    @SerializedName("productList")
    private List<ProductListItem> productList;

    public List<ProductListItem> getProductList() {
        return productList;
    }
}
