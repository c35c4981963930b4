/*
 * Part of the replacement for the HR server that can't be had here: the app version check
 * (endpoints.md "Settings / version / language").
 */
package app.beltetec.hras.server;

import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.List;

final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(Router router) {
        // The start screen asks before anyone has logged in, so no token is needed here even
        // though the interface passes one.
        router.open("GET", "/api/Versions", SettingsRoutes::version);
    }

    /**
     * The newest published version (collection "versions"): versionCode and versionName to
     * compare with the app's own, action ("force" or "optional") and dateNow (yyyy-MM-dd) for
     * UpdateAppFragment's arguments.
     */
    private static Reply version(Request request) {
        List<JsonObject> versions = request.store.all("versions");
        if (versions.isEmpty()) {
            return Reply.fail(200, 1, "Versi belum tersedia");
        }
        versions.sort((a, b) -> Long.compare(Store.number(b, "versionCode"), Store.number(a, "versionCode")));
        JsonObject data = versions.get(0);
        data.addProperty("dateNow", request.store.today().format(DateTimeFormatter.ISO_LOCAL_DATE));
        return Reply.ok(data);
    }
}
