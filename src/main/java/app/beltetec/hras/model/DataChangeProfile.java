/*
 * Wraps a Gson-parsed response made of a list of DataChangeRequestProfile entries and an isAllowed
 * flag. When its key is absent, dataRequest stays null rather than empty, and isAllowed defaults
 * to false.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataChangeProfile {

    @SerializedName("dataRequest")
    private List<DataChangeRequestProfile> dataRequest;

    @SerializedName("isAllowed")
    private boolean isAllowed;

    public void setDataRequest(List<DataChangeRequestProfile> dataRequest) {
        this.dataRequest = dataRequest;
    }

    public List<DataChangeRequestProfile> getDataRequest() {
        return dataRequest;
    }

    public void setIsAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    /**
     * The getter keeps the doubled Is; Gson binds by field, so renaming this method affects only
     * its callers.
     */
    public boolean isIsAllowed() {
        return isAllowed;
    }

    @Override
    public String toString() {
        return
                "Data{" +
                        "dataRequest = '" + dataRequest + '\'' +
                        ",isAllowed = '" + isAllowed + '\'' +
                        "}";
    }
}
