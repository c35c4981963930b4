// Stand-in for firebase-messaging's FirebaseMessaging (com.google.firebase:firebase-messaging). The real one gets
// its token from Google's push server through Play services, which this machine lacks. Here the token is made on
// this device: a random UUID, made on first request and kept in the app's SharedPreferences, so the same
// installation always reports the same token. The app's context comes from the running process
// (ActivityThread.currentApplication), as the app never initialises FirebaseApp itself.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS = "com.google.firebase.messaging";
    private static final String TOKEN = "token";

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
        if (application == null) {
            throw new IllegalStateException("No application is running");
        }
        return new FirebaseMessaging(application);
    }

    /** The device's token; its listeners are called on the main thread, as the real ones are. */
    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }
}
