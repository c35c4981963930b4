/*
 * Request body assembled through setters and written by Gson, holding birth date and gender as
 * strings and product and sub-product IDs as ints.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class GetQuestioner {

    @SerializedName("birthDate")
    private String birthDate;

    /**
     * Unset int IDs still serialize as 0, while an unset birthDate or gender stays null and a
     * default Gson leaves it out.
     */
    @SerializedName("productId")
    private int productId;

    @SerializedName("subProductId")
    private int subProductId;

    @SerializedName("gender")
    private String gender;

    public GetQuestioner() {
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSubProductId(int subProductId) {
        this.subProductId = subProductId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
