/*
 * Part of the replacement for the HR server that can't be had here: login, forgotten password,
 * password check and logout.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * A login opens a session (collection "sessions": token, employeeID, the phone's push token and
 * device id); later calls carry "Bearer " + that token. The Can* permissions and the menu flags
 * come from the employee's role (collection "roles"), with the employee's own "permission" /
 * "menuApp" keys, if any, overriding the role's.
 */
final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(Router router) {
        router.open("POST", "/api/Login", AuthRoutes::login);
        router.open("POST", "/api/LupaPassword", AuthRoutes::forgetPassword);
        router.post("/api/PostVerifyPassword", AuthRoutes::verifyPassword);
        router.post("/api/Employees/Logout", AuthRoutes::logout);
    }

    /** Body model User: the user name is the email; the app also sends its push token and device id. */
    private static Reply login(Request request) {
        Store store = request.store;
        String email = request.field("email", "userName");
        String password = request.field("password");
        JsonObject employee = email == null ? null : store.findBy("employees", "email", email.trim());
        if (employee == null || password == null || !password.equals(Store.text(employee, "password"))) {
            // LoginActivity reads HTTP 500 as "wrong email or password".
            return Reply.fail(500, 500, "Email atau password salah");
        }

        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.add("employeeID", employee.get("employeeID"));
        session.addProperty("firebaseToken", request.field("token"));
        session.addProperty("deviceID", request.field("deviceID"));
        session.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        session = store.insert("sessions", session);

        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        JsonObject data = new JsonObject();
        data.addProperty("status", "Success");
        data.addProperty("result", "Login berhasil");
        data.add("value", session.get("token"));
        data.add("user", user(store, employee, company));
        data.add("lembur", employee.get("lembur"));
        data.add("kasir", employee.get("kasir"));
        data.add("showLate", employee.get("showLate"));
        data.add("attendance", employee.get("attendance"));
        // The company's date ranges (rangeStartDayoff, rangeEndTask, ...) the app keeps for its pickers.
        if (company != null && company.has("settings")) {
            for (Map.Entry<String, JsonElement> setting : company.getAsJsonObject("settings").entrySet()) {
                data.add(setting.getKey(), setting.getValue());
            }
        }
        return Reply.ok(data);
    }

    /** The login's "user" (model Pengguna). */
    private static JsonObject user(Store store, JsonObject employee, JsonObject company) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "employeeID", "firstName", "lastName", "email", "nik", "gender",
                "dob", "phone", "address", "photoUrl", "role", "isLoginAllowed", "positionName", "levelName",
                "contractExpiredDate"}) {
            user.add(key, employee.get(key));
        }
        user.addProperty("companyName", Store.text(company, "name"));
        user.addProperty("website", Store.text(company, "website"));
        user.add("organization", EmployeeRoutes.organization(store, employee));
        user.add("permission", permission(store, employee));
        user.add("menuApp", menuApp(store, employee));
        return user;
    }

    private static Reply forgetPassword(Request request) {
        Store store = request.store;
        String email = request.field("email");
        JsonObject employee = email == null ? null : store.findBy("employees", "email", email.trim());
        JsonObject data = new JsonObject();
        if (employee == null) {
            data.addProperty("status", "Failed");
            data.addProperty("result", "Email tidak terdaftar");
            return Reply.ok(data);
        }
        // No mail host here: the reset request is recorded for the administrator to act on.
        JsonObject reset = new JsonObject();
        reset.add("employeeID", employee.get("employeeID"));
        reset.add("email", employee.get("email"));
        reset.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        store.insert("passwordResets", reset);
        data.addProperty("status", "Success");
        data.addProperty("result", "Tautan untuk mengatur ulang password telah dikirim ke " + Store.text(employee, "email"));
        return Reply.ok(data);
    }

    /** The entry and salary gates: the logged-in employee's password (body model User). */
    private static Reply verifyPassword(Request request) {
        String password = request.field("password");
        if (password == null || !password.equals(Store.text(request.employee, "password"))) {
            // AuthenticationActivity marks the password field on exactly this message.
            return Reply.fail(200, 1, "Password salah, silahkan ulangi!");
        }
        return Reply.ok();
    }

    private static Reply logout(Request request) {
        JsonObject session = request.store.findBy("sessions", "token", request.token);
        request.store.delete("sessions", Store.text(session, "sessionID"));
        return Reply.ok();
    }

    /** The employee's Can* permissions (model Pengguna.permission). */
    static JsonObject permission(Store store, JsonObject employee) {
        return roleFlags(store, employee, "permission");
    }

    /** The employee's menu flags (model MenuAppLogin, PascalCase keys). */
    static JsonObject menuApp(Store store, JsonObject employee) {
        return roleFlags(store, employee, "menuApp");
    }

    /** Whether the employee holds a Can* permission, e.g. can(store, me, "canViewAttendance"). */
    static boolean can(Store store, JsonObject employee, String permission) {
        return Boolean.TRUE.equals(Store.bool(permission(store, employee), permission));
    }

    private static JsonObject roleFlags(Store store, JsonObject employee, String key) {
        JsonObject flags = new JsonObject();
        JsonObject role = store.findBy("roles", "name", Store.text(employee, "role"));
        for (JsonObject source : new JsonObject[]{role, employee}) {
            if (source != null && source.has(key) && source.get(key).isJsonObject()) {
                for (Map.Entry<String, JsonElement> flag : source.getAsJsonObject(key).entrySet()) {
                    flags.add(flag.getKey(), flag.getValue());
                }
            }
        }
        return flags;
    }
}
