/*
 * Part of the replacement for the HR server that can't be had here: which push notifications an
 * employee wants (UpdateNotif). The settings screen reads them back from the employee
 * (GET /api/employees/{id}, EmployeeRoutes).
 */
package app.beltetec.hras.server;

import com.google.gson.JsonObject;

/**
 * The switches are kept on the employee under the keys the app reads
 * (ResponseDataEmployeeIDData): "notification" for all of them, "notification" + kind for each
 * kind; a switch never set is absent.
 */
final class NotificationRoutes {

    private static final String[] SWITCHES = {"notification", "notificationActivity", "notificationAsset",
            "notificationBreak", "notificationDayoff", "notificationInsurance", "notificationLoan", "notificationNews",
            "notificationOvertime", "notificationReimbursement", "notificationReprimand", "notificationRequestAttendance",
            "notificationTask", "notificationRequestChangeProfile", "notificationCoaching", "notificationEwa",
            "notificationChangeShift", "notificationOfficialTravel"};

    private NotificationRoutes() {
    }

    static void register(Router router) {
        router.post("/api/Employees/UpdateNotification", NotificationRoutes::update);
    }

    /**
     * Multipart EmployeeId, IsTrue and Tipe: one switch of my own. Tipe "Notification" is the main
     * switch, any other names its kind as the app does (DayOff, Reprimand, OfficialTravel, ...).
     */
    private static Reply update(Request request) {
        String employee = request.field("EmployeeId");
        if (employee == null || !employee.trim().equals(String.valueOf(request.me()))) {
            return Reply.fail(403, 403, "Hanya pengaturan notifikasi sendiri yang dapat diubah");
        }
        String value = request.field("IsTrue");
        if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
            return Reply.fail(400, 400, "IsTrue harus true atau false");
        }
        String tipe = request.field("Tipe");
        String key = null;
        for (String candidate : SWITCHES) {
            if (tipe != null && (candidate.equalsIgnoreCase("notification" + tipe) || candidate.equalsIgnoreCase(tipe))) {
                key = candidate;
            }
        }
        if (key == null) {
            return Reply.fail(400, 400, "Tipe notifikasi tidak dikenal: " + tipe);
        }
        JsonObject change = new JsonObject();
        change.addProperty(key, Boolean.parseBoolean(value));
        request.store.update("employees", employee.trim(), change);
        return Reply.ok();
    }
}
