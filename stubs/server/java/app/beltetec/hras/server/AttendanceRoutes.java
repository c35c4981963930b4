/*
 * Part of the replacement for the HR server that can't be had here: attendance
 * (endpoints.md "Attendance").
 */
package app.beltetec.hras.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/** Check-ins live in "attendances": attendanceID, employeeID, inOut ("IN"/"OUT"), dateTime, isLate. */
final class AttendanceRoutes {

    private AttendanceRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Attendances/GetAttendanceCountToday", AttendanceRoutes::countToday);
    }

    /** One employee's check-ins and check-outs on a day. */
    static List<JsonObject> checks(Store store, Long employeeID, LocalDate day) {
        String id = String.valueOf(employeeID);
        return store.filter("attendances", a -> id.equals(Store.text(a, "employeeID"))
                && day.equals(Store.date(Store.text(a, "dateTime"))));
    }

    /** The employee's earliest check-in of the day, or null. */
    static JsonObject firstIn(Store store, Long employeeID, LocalDate day) {
        JsonObject first = null;
        for (JsonObject check : checks(store, employeeID, day)) {
            if ("IN".equalsIgnoreCase(Store.text(check, "inOut"))
                    && (first == null || Store.text(check, "dateTime").compareTo(Store.text(first, "dateTime")) < 0)) {
                first = check;
            }
        }
        return first;
    }

    /**
     * Today's attendance over the employees the caller may see (the whole company with
     * canViewAttendance, else only the caller): checked in, of whom late, on approved leave,
     * absent on a working day, and free (holiday or day off in their pattern).
     */
    private static Reply countToday(Request request) {
        Store store = request.store;
        LocalDate today = store.today();
        String company = Store.text(request.employee, "companyID");
        String me = String.valueOf(request.me());
        boolean all = AuthRoutes.can(store, request.employee, "canViewAttendance");
        List<JsonObject> employees = store.filter("employees", e -> all
                ? company.equals(Store.text(e, "companyID")) : me.equals(Store.text(e, "employeeID")));

        int present = 0;
        int late = 0;
        int dayOff = 0;
        int absent = 0;
        int free = 0;
        for (JsonObject employee : employees) {
            Long id = Store.number(employee, "employeeID");
            JsonObject firstIn = firstIn(store, id, today);
            if (firstIn != null) {
                present++;
                if (Boolean.TRUE.equals(Store.bool(firstIn, "isLate"))) {
                    late++;
                }
            } else if (onLeave(store, id, today)) {
                dayOff++;
            } else if (Boolean.TRUE.equals(Store.bool(HomeRoutes.schedule(store, employee, today), "isHoliday"))) {
                free++;
            } else {
                absent++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalEmployee", employees.size());
        data.addProperty("present", present);
        data.addProperty("late", late);
        data.addProperty("dayOff", dayOff);
        data.addProperty("absent", absent);
        data.addProperty("off", free);
        return Reply.ok(data);
    }

    /** An approved leave request (collection "dayoffs", start..end) covers the day. */
    static boolean onLeave(Store store, Long employeeID, LocalDate day) {
        String id = String.valueOf(employeeID);
        return !store.filter("dayoffs", d -> {
            LocalDate start = Store.date(Store.text(d, "start"));
            LocalDate end = Store.date(Store.text(d, "end"));
            return id.equals(String.valueOf(Approvals.requester(d))) && Approvals.isApproved(store, d)
                    && start != null && !day.isBefore(start) && !day.isAfter(end != null ? end : start);
        }).isEmpty();
    }
}
