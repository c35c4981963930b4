package app.beltetec.hras;

import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to the in-process server with the logged-in user's token, as the app stores it after
 * login: for tests of the server's rules that the app's screens never let a user break.
 */
final class ServerCall {

    private ServerCall() {
    }

    /** method and path (with query) under base_url; body JSON or null. */
    static JsonObject call(String method, String path, String json) throws IOException {
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        return send(new Request.Builder().url(url(path)).method(method, body));
    }

    /** A multipart POST of text parts given as name, value pairs. */
    static JsonObject multipart(String path, String... parts) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < parts.length; i += 2) {
            body.addFormDataPart(parts[i], parts[i + 1]);
        }
        return send(new Request.Builder().url(url(path)).post(body.build()));
    }

    private static String url(String path) {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        return base + path.replaceFirst("^/", "");
    }

    private static JsonObject send(Request.Builder request) throws IOException {
        String token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(RuntimeEnvironment.getApplication().getString(R.string.pref_token), "");
        try (Response response = new OkHttpClient().newCall(request.header("Authorization", token).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
