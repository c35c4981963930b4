/*
 * Part of the replacement for the HR server that can't be had here: an answer to send, mostly
 * the app's JSON envelope (errCode 0 = ok, errMessage, data).
 */
package app.beltetec.hras.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** {errCode, errMessage} for the caller to add its data keys to. */
    public static JsonObject envelope(int errCode, String errMessage) {
        JsonObject body = new JsonObject();
        body.addProperty("errCode", errCode);
        body.addProperty("errMessage", errMessage);
        return body;
    }

    /** HTTP 200, errCode 0 and the data under "data". */
    public static Reply ok(JsonElement data) {
        JsonObject body = envelope(0, "Success");
        body.add("data", data);
        return json(200, body);
    }

    /** HTTP 200 with errCode 0 and no data (the app's ResponseGeneral). */
    public static Reply ok() {
        return json(200, envelope(0, "Success"));
    }

    /**
     * A refusal the app shows: the screens read errMessage when the HTTP status is 200 and
     * errCode is not 0, and show their own generic error on other statuses.
     */
    public static Reply fail(int status, int errCode, String errMessage) {
        return json(status, envelope(errCode, errMessage));
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, data);
    }
}
