package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login and password-check body: password, email, push token, device ID and the app language.
 */
public class User {

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String email;

    @SerializedName("token")
    private String token;

    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("language")
    private String language;

    public User(String password, String email, String token, String deviceID, String language) {
        this.password = password;
        this.email = email;
        this.token = token;
        this.deviceID = deviceID;
        this.language = language;
    }
}
