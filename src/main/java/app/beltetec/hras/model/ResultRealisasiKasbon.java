/*
 * A request body that the constructor fills in one step and Gson serialises; there are no getters
 * or setters.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Approval of several cash-advance realisations at once.
 */
public class ResultRealisasiKasbon {

    /**
     * Goes out as a JSON array under the singular key id, so every listed realisation shares one
     * approved value and one moreInformation.
     */
    @SerializedName("id")
    private List<Integer> id;

    @SerializedName("approved")
    private int approved;

    @SerializedName("moreInformation")
    private String moreInformation;

    public ResultRealisasiKasbon(List<Integer> id, int approved, String moreInformation) {
        this.id = id;
        this.approved = approved;
        this.moreInformation = moreInformation;
    }
}
