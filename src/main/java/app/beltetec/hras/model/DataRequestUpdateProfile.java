/*
 * Wraps a profile update response read by Gson: a list of result items, the request detail and an
 * allowed flag. The flag is null rather than false when its key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataRequestUpdateProfile {

    @SerializedName("results")
    private List<ResultsItemDetilUpdateProfile> results;

    @SerializedName("request")
    private DetilRequestUpdateProfile request;

    @SerializedName("allowed")
    private Boolean allowed;

    public List<ResultsItemDetilUpdateProfile> getResults() {
        return results;
    }

    public DetilRequestUpdateProfile getRequest() {
        return request;
    }

    public Boolean getAllowed() {
        return allowed;
    }
}
