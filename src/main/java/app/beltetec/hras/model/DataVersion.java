package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * The newest version: its code is compared with the app's own, and action ("force" or
 * "optional") and dateNow go to UpdateAppFragment as they are.
 */
public class DataVersion {

    @SerializedName("versionCode")
    private int versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("action")
    private String action;

    @SerializedName("dateNow")
    private String dateNow;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAction() {
        return action;
    }

    public String getDateNow() {
        return dateNow;
    }
}
