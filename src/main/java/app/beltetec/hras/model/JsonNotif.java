/*
 * Notification payload mapped by Gson in both directions. Setters fill the body, icon, sound,
 * title, click action and foreground flag, but only body, title and click action can be read back.
 * The body is an Integer, so a JSON body holding a non-numeric string makes Gson throw when
 * parsing into this class; JsonNotifString reads the same keys with body as text.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class JsonNotif {

    @SerializedName("body")
    private Integer body;

    @SerializedName("icon")
    private String icon;

    @SerializedName("sound")
    private String sound;

    @SerializedName("title")
    private String title;

    /**
     * The annotation maps the snake-case key click_action onto the camel-case field.
     */
    @SerializedName("click_action")
    private String clickAction;

    /**
     * Kept as a string, not a boolean, so it is written exactly as set.
     */
    @SerializedName("showInForeground")
    private String showInForeground;

    public JsonNotif() {
    }

    public Integer getBody() {
        return body;
    }

    public void setBody(Integer body) {
        this.body = body;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setShowInForeground(String showInForeground) {
        this.showInForeground = showInForeground;
    }
}
