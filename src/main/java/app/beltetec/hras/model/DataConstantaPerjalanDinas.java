/*
 * Holds a name and a primitive int constantaID, which reads back 0 when the JSON omits it.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataConstantaPerjalanDinas {

    @SerializedName("name")
    private String name;

    @SerializedName("constantaID")
    private int constantaID;

    public String getName() {
        return name;
    }

    public int getConstantaID() {
        return constantaID;
    }
}
