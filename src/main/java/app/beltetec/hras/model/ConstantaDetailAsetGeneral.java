/*
 * Holds one name string that Gson reads from the nested JSON object; there is no setter.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataDetailAsetGeneral.getConstanta() returns.
 */
public class ConstantaDetailAsetGeneral {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
