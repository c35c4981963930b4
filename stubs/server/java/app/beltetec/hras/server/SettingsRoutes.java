/*
 * Part of the replacement for the HR server that can't be had here: the app version check, the
 * language and the password of the logged-in user.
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
        router.post("/api/ChangePassword", SettingsRoutes::changePassword);
        router.put("/api/ChangeLanguage", SettingsRoutes::changeLanguage);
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

    /**
     * The query's userID (the login's "id"), oldPassword and NewPassword. Only the logged-in user's
     * own password changes, and only with the right old one; data.status "Success" or "Failed".
     */
    private static Reply changePassword(Request request) {
        JsonObject data = new JsonObject();
        String oldPassword = request.query("oldPassword");
        String newPassword = request.query("NewPassword");
        String userID = request.query("userID");
        if (userID == null || !userID.equals(Store.text(request.employee, "id"))) {
            data.addProperty("status", "Failed");
            data.addProperty("result", "Pengguna tidak sesuai");
        } else if (oldPassword == null || !oldPassword.equals(Store.text(request.employee, "password"))) {
            data.addProperty("status", "Failed");
            data.addProperty("result", "Password lama salah");
        } else if (newPassword == null || newPassword.length() < 6) {
            data.addProperty("status", "Failed");
            data.addProperty("result", "Password baru minimal 6 karakter");
        } else {
            JsonObject changes = new JsonObject();
            changes.addProperty("password", newPassword);
            request.store.update("employees", request.me(), changes);
            data.addProperty("status", "Success");
            data.addProperty("result", "Password berhasil diubah");
        }
        return Reply.ok(data);
    }

    /** The Language part, in the names the login sends ("Indonesia" or "English"). */
    private static Reply changeLanguage(Request request) {
        String language = request.field("Language");
        if (!"Indonesia".equals(language) && !"English".equals(language)) {
            return Reply.fail(200, 1, "Bahasa tidak dikenal");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("language", language);
        request.store.update("employees", request.me(), changes);
        return Reply.ok();
    }
}
