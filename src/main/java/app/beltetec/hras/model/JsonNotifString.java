/*
 * Read-only view of a notification payload in which every field, body included, is text. Gson
 * fills it from the same keys JsonNotif uses, and a missing key leaves its getter returning null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class JsonNotifString {

    @SerializedName("icon")
    private String icon;

    @SerializedName("sound")
    private String sound;

    @SerializedName("title")
    private String title;

    /**
     * Reads the key click_action, spelled with an underscore, into clickAction.
     */
    @SerializedName("click_action")
    private String clickAction;

    @SerializedName("showInForeground")
    private String showInForeground;

    @SerializedName("body")
    private String body;

    public String getIcon() {
        return icon;
    }

    public String getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getShowInForeground() {
        return showInForeground;
    }

    public String getBody() {
        return body;
    }
}
