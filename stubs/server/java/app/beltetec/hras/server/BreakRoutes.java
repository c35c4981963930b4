/*
 * Part of the replacement for the HR server that can't be had here: breaks during the working day.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collection "breaks": breakStartEndID, employeeID, startEnd ("START"/"END"), date (the moment),
 * gmt, latitude, longitude, address, file, isMobileApp, and on an END the minutes since its START
 * (duration). A break starts only while the employee is checked in (IN and no OUT today) and no
 * break is open; it ends only an open one.
 */
final class BreakRoutes {

    private BreakRoutes() {
    }

    static void register(Router router) {
        router.post("/api/BreakStartEnd/PostBreakStartEnd", BreakRoutes::post);
        router.get("/api/BreakStartEnd/FilterKu", BreakRoutes::mine);
        router.get("/api/BreakStartEnd/GetBreakLastMonth", BreakRoutes::lastMonth);
        router.get("/api/BreakStartEnd/Filter", BreakRoutes::filter);
        router.get("/api/BreakStartEnd/{id}", BreakRoutes::detail);
    }

    /** The employee's breaks of a day, in time order. */
    static List<JsonObject> breaksOn(Store store, Long employeeID, LocalDate day) {
        String id = String.valueOf(employeeID);
        List<JsonObject> breaks = store.filter("breaks", b -> id.equals(Store.text(b, "employeeID"))
                && day.equals(Store.date(Store.text(b, "date"))));
        breaks.sort(Comparator.comparing((JsonObject b) -> Store.text(b, "date")));
        return breaks;
    }

    /** Today's START with no END after it, or null. */
    static JsonObject openBreak(Store store, Long employeeID, LocalDate day) {
        List<JsonObject> breaks = breaksOn(store, employeeID, day);
        JsonObject last = breaks.isEmpty() ? null : breaks.get(breaks.size() - 1);
        return last != null && "START".equalsIgnoreCase(Store.text(last, "startEnd")) ? last : null;
    }

    /** Multipart Longitude, Latitude, StartEnd (START/END), Address, GMT, Image: ResponseBreakPost. */
    private static Reply post(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        String startEnd = String.valueOf(request.field("StartEnd")).trim().toUpperCase();
        if (!startEnd.equals("START") && !startEnd.equals("END")) {
            return Reply.fail(200, 1, "Jenis istirahat tidak dikenal");
        }
        Double latitude = AttendanceRoutes.coordinate(request.field("Latitude"));
        Double longitude = AttendanceRoutes.coordinate(request.field("Longitude"));
        if (latitude == null || longitude == null || (latitude == 0 && longitude == 0)) {
            return Reply.fail(200, 1, "Lokasi tidak ditemukan");
        }
        LocalDateTime now = store.now();
        LocalDate today = now.toLocalDate();
        JsonObject open = openBreak(store, request.me(), today);
        if (startEnd.equals("START")) {
            if (AttendanceRoutes.firstIn(store, request.me(), today) == null
                    || AttendanceRoutes.lastOut(store, request.me(), today) != null) {
                return Reply.fail(200, 1, "Anda belum Absen IN hari ini!");
            }
            if (open != null) {
                return Reply.fail(200, 1, "Anda sedang istirahat");
            }
        } else if (open == null) {
            return Reply.fail(200, 1, "Anda belum mulai istirahat");
        }
        JsonObject record = new JsonObject();
        record.add("employeeID", me.get("employeeID"));
        record.addProperty("startEnd", startEnd);
        record.addProperty("date", now.format(Store.DATE_TIME));
        Long gmt = ReimbursementRoutes.number(request.field("GMT"));
        record.addProperty("gmt", gmt != null ? gmt : 7);
        record.addProperty("latitude", String.valueOf(latitude));
        record.addProperty("longitude", String.valueOf(longitude));
        record.addProperty("address", request.field("Address"));
        record.addProperty("file", ReimbursementRoutes.upload(store, request.file("Image")));
        record.addProperty("isMobileApp", true);
        if (open != null) {
            record.addProperty("duration", Duration.between(Store.dateTime(Store.text(open, "date")), now).toMinutes());
        }
        store.insert("breaks", record);
        JsonObject body = Reply.envelope(0, startEnd.equals("START") ? "Istirahat dimulai" : "Istirahat selesai");
        body.add("data", new JsonObject());
        return Reply.json(200, body);
    }

    /** My breaks between start and end (query; this month without them), newest first, paged, with their total minutes. */
    private static Reply mine(Request request) {
        Store store = request.store;
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        if (start == null) {
            start = store.today().withDayOfMonth(1);
        }
        if (end == null) {
            end = store.today();
        }
        return breaksReply(request, Store.text(request.employee, "employeeID"), start, end);
    }

    /** The breaks of query employeeID in the month before dateFilter's. */
    private static Reply lastMonth(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeID"));
        LocalDate day = Store.date(request.query("dateFilter"));
        if (employee == null || day == null) {
            return Reply.fail(200, 1, "Parameter tidak valid");
        }
        if (!ownOrVisible(store, request.employee, employee)) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        LocalDate from = day.minusMonths(1).withDayOfMonth(1);
        return breaksReply(request, Store.text(employee, "employeeID"), from, from.plusMonths(1).minusDays(1));
    }

    /** DataFetchListDataBreakKu: durasi (the range's total minutes, null when no break ended) and the page's rows. */
    private static Reply breaksReply(Request request, String employeeID, LocalDate from, LocalDate to) {
        Store store = request.store;
        List<JsonObject> rows = store.filter("breaks", b -> {
            LocalDate day = Store.date(Store.text(b, "date"));
            return employeeID.equals(Store.text(b, "employeeID")) && day != null && !day.isBefore(from) && !day.isAfter(to);
        });
        Long total = null;
        for (JsonObject row : rows) {
            Long minutes = Store.number(row, "duration");
            if (minutes != null) {
                total = (total == null ? 0 : total) + minutes;
            }
        }
        rows.sort(Comparator.comparing((JsonObject b) -> Store.text(b, "date"))
                .thenComparing(b -> Store.number(b, "breakStartEndID")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            list.add(row(store, row));
        }
        JsonObject data = new JsonObject();
        data.addProperty("durasi", total);
        data.add("data", list);
        return Reply.ok(data);
    }

    /**
     * With Grab=approval: the breaks of the employees I may watch (my company's with canViewBreak,
     * else those I approve); filters CompanyId, OrganizationId, start/end, search; newest first, paged.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.all("breaks")) {
            JsonObject employee = store.find("employees", Store.text(record, "employeeID"));
            if (employee == null || Store.text(employee, "employeeID").equals(Store.text(me, "employeeID"))
                    || !watches(store, me, employee)) {
                continue;
            }
            JsonObject filterView = new JsonObject();
            filterView.add("date", record.get("date"));
            JsonObject person = new JsonObject();
            person.add("employeeID", record.get("employeeID"));
            filterView.add("employee", person);
            if (ReimbursementRoutes.matches(request, filterView, "breakStartEndID", null)) {
                rows.add(record);
            }
        }
        rows.sort(Comparator.comparing((JsonObject b) -> Store.text(b, "date"))
                .thenComparing(b -> Store.number(b, "breakStartEndID")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(row(store, row));
        }
        return Reply.ok(data);
    }

    private static boolean watches(Store store, JsonObject me, JsonObject employee) {
        if (AuthRoutes.can(store, me, "canViewBreak")) {
            return Store.text(me, "companyID").equals(Store.text(employee, "companyID"));
        }
        String id = Store.text(me, "employeeID");
        return id.equals(Store.text(employee, "approverID")) || id.equals(Store.text(employee, "approverID2"));
    }

    private static boolean ownOrVisible(Store store, JsonObject me, JsonObject employee) {
        return Store.text(me, "employeeID").equals(Store.text(employee, "employeeID")) || watches(store, me, employee);
    }

    /** DataDetailBreak. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject record = store.find("breaks", request.path("id"));
        if (record == null) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        JsonObject employee = store.find("employees", Store.text(record, "employeeID"));
        if (!ownOrVisible(store, request.employee, employee)) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        JsonObject view = new JsonObject();
        view.add("breakInOutID", record.get("breakStartEndID"));
        view.add("inOut", record.get("startEnd"));
        view.add("dateTime", record.get("date"));
        view.add("dateTimeGMT", record.get("gmt"));
        view.add("duration", record.get("duration"));
        for (String key : new String[]{"latitude", "longitude", "address", "isMobileApp"}) {
            view.add(key, record.get(key));
        }
        view.addProperty("name", EmployeeRoutes.fullName(employee));
        JsonObject summary = AttendanceRoutes.summary(store, employee);
        for (String key : new String[]{"employeePhotoUrl", "employeeLevel", "employeePosition", "employeeCompanyName",
                "employeeIsLeader"}) {
            view.add(key, summary.get(key));
        }
        JsonObject person = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
            person.add(key, employee.get(key));
        }
        person.addProperty("fullName", EmployeeRoutes.fullName(employee));
        view.add("employee", person);
        return Reply.ok(view);
    }

    /** ListDataBreak. */
    private static JsonObject row(Store store, JsonObject record) {
        JsonObject employee = store.find("employees", Store.text(record, "employeeID"));
        JsonObject view = new JsonObject();
        for (String key : new String[]{"breakStartEndID", "employeeID", "startEnd", "date", "duration", "gmt"}) {
            view.add(key, record.get(key));
        }
        view.addProperty("isMobileApp", !Boolean.FALSE.equals(Store.bool(record, "isMobileApp")));
        view.addProperty("employeeName", EmployeeRoutes.fullName(employee));
        view.add("companyID", employee.get("companyID"));
        view.add("organizationID", employee.get("organizationID"));
        JsonObject summary = AttendanceRoutes.summary(store, employee);
        for (String key : new String[]{"employeePhotoUrl", "employeeLevel", "employeePosition", "employeeCompanyName",
                "employeeIsLeader"}) {
            view.add(key, summary.get(key));
        }
        view.add("companyName", summary.get("employeeCompanyName"));
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organizationName", organization != null ? organization.get("name") : null);
        JsonObject person = new JsonObject();
        person.add("firstName", employee.get("firstName"));
        person.add("lastName", employee.get("lastName"));
        view.add("employee", person);
        return view;
    }
}
