/*
 * Wraps a single name string parsed by Gson, null when the JSON omits it.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataCuti.getConstanta() returns.
 */
public class ConstantaCuti {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
