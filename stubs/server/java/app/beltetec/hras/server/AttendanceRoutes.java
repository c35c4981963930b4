/*
 * Part of the replacement for the HR server that can't be had here: attendance.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Check-ins live in "attendances": attendanceID, employeeID, inOut ("IN"/"OUT"), dateTime, isLate,
 * lateTimeInMinute, dateGMT, latitude, longitude, address, file, method (Photo, Biometric,
 * Liveness, Finger), isMobileApp, isYesterday (an OUT that closes the day before), isPhotoApproved.
 * Requests for an attendance the user could not record live in "attendanceRequests" with the same
 * keys plus note and the approver chain's decisions; both share one id range, as the app opens
 * either by /api/Attendances/{id}. A request approved by every layer becomes an attendance under
 * its own id.
 */
final class AttendanceRoutes {

    /** The server's texts the app compares word for word (CreateRequestAttendanceActivity). */
    static final String ALREADY_IN = "Anda sudah Absen IN hari ini!";
    static final String ALREADY_OUT = "Anda sudah Absen OUT hari ini!";
    static final String NOT_OUT_YESTERDAY = "Anda belum Absen OUT kemarin!";
    static final String NOT_IN_TODAY = "Anda belum Absen IN hari ini!";
    static final String TOO_FAR = "Jarak anda terlalu jauh dengan kantor";

    private static final DateTimeFormatter FORM_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private AttendanceRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Attendances/GetAttendanceCountToday", AttendanceRoutes::countToday);
        router.get("/api/getservertime", r -> Reply.ok(new JsonPrimitive(r.store.now().format(Store.DATE_TIME))));
        router.get("/api/Companies", AttendanceRoutes::offices);
        router.get("/api/Employees/GetMultiLocation", AttendanceRoutes::multiLocation);
        router.post("/api/Employees/UpdateDefaultLocation", AttendanceRoutes::updateDefaultLocation);
        router.get("/api/Employees/GetEmployeeResign", AttendanceRoutes::employeeResign);

        router.post("/api/attendances", r -> checkIn(r, "Finger", false));
        router.post("/api/Attendances/PostAttendancePhoto", r -> checkIn(r, "Photo", true));
        router.post("/api/Attendances/PostAttendanceBiometric", r -> checkIn(r, "Biometric", false));
        router.post("/api/Attendances/PostAttendancePhotoLiveness", r -> checkIn(r, "Liveness", true));
        router.get("/api/Attendances/CheckAlreadyIN", r -> checkAlready(r, true));
        router.get("/api/Attendances/CheckAlreadyINGMT", r -> checkAlready(r, true));
        router.get("/api/Attendances/CheckAlreadyOUT", r -> checkAlready(r, false));
        router.get("/api/Attendances/CheckAlreadyOUTGMT", r -> checkAlready(r, false));

        router.get("/api/attendances/GetAttendanceCalendarShowLate", r -> calendar(r, 0));
        router.get("/api/attendances/GetAttendanceCalendarLastMonthShowLate", r -> calendar(r, 1));
        router.get("/api/attendances/GetAttendanceCalendarLateToday", r -> lateOn(r, true));
        router.get("/api/attendances/GetAttendanceCalendarNotLateToday", r -> lateOn(r, false));
        router.get("/api/Attendances/GetRekanKerjaFilter", AttendanceRoutes::coworkers);

        router.get("/api/Attendances/CheckAllowedRequestAttendance", AttendanceRoutes::allowedRequest);
        router.post("/api/Attendances/RequestAttendancePhoto", r -> requestToday(r, "Photo", true));
        router.post("/api/Attendances/RequestAttendanceBiometric", r -> requestToday(r, "Biometric", false));
        router.post("/api/Attendances/RequestAttendancePhotoLiveness", r -> requestToday(r, "Liveness", true));
        router.post("/api/Attendances/RequestAttendancePhotoNew", r -> requestPast(r, "Photo", true));
        router.post("/api/Attendances/RequestAttendanceBiometricNew", r -> requestPast(r, "Biometric", false));
        router.post("/api/Attendances/RequestAttendancePhotoNewLiveness", r -> requestPast(r, "Liveness", true));
        router.post("/api/Attendances/RequestAttendancePhotoNewINOUT", r -> requestPastInOut(r, "Photo", true));
        router.post("/api/Attendances/RequestAttendanceBiometricNewINOUT", r -> requestPastInOut(r, "Biometric", false));
        router.post("/api/Attendances/RequestAttendancePhotoNewINOUTLiveness", r -> requestPastInOut(r, "Liveness", true));
        router.get("/api/Attendances/RequestAttendanceFilter", AttendanceRoutes::requestFilter);
        router.get("/api/Attendances/RequestAttendanceByDate", AttendanceRoutes::requestDay);
        router.post("/api/Attendances/Approve", AttendanceRoutes::approve);
        router.delete("/api/Attendances/DeleteRequestAttendance/{id}", AttendanceRoutes::deleteRequest);
        router.get("/api/Attendances/{id}", AttendanceRoutes::detail);
    }

    // Reading what is stored

    /** One employee's check-ins and check-outs that belong to a day (an OUT marked isYesterday to the day before). */
    static List<JsonObject> checks(Store store, Long employeeID, LocalDate day) {
        String id = String.valueOf(employeeID);
        return store.filter("attendances", a -> id.equals(Store.text(a, "employeeID")) && day.equals(workDay(a)));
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

    static LocalDate workDay(JsonObject record) {
        LocalDate day = Store.date(Store.text(record, "dateTime"));
        return day != null && Boolean.TRUE.equals(Store.bool(record, "isYesterday")) ? day.minusDays(1) : day;
    }

    /** An IN or OUT of the day: recorded, or asked for and not rejected. */
    private static boolean has(Store store, Long employeeID, LocalDate day, String inOut) {
        for (JsonObject check : checks(store, employeeID, day)) {
            if (inOut.equalsIgnoreCase(Store.text(check, "inOut"))) {
                return true;
            }
        }
        String id = String.valueOf(employeeID);
        return !store.filter("attendanceRequests", r -> id.equals(Store.text(r, "employeeID"))
                && day.equals(workDay(r)) && inOut.equalsIgnoreCase(Store.text(r, "inOut"))
                && !ReimbursementRoutes.rejected(r)).isEmpty();
    }

    /** Yesterday was a working day that has an IN and no OUT. */
    private static boolean openYesterday(Store store, Long employeeID, LocalDate today) {
        LocalDate yesterday = today.minusDays(1);
        return has(store, employeeID, yesterday, "IN") && !has(store, employeeID, yesterday, "OUT");
    }

    /**
     * Minutes after the day's start in the employee's pattern (0 when on time, on a free day or
     * for an OUT).
     */
    static long lateMinutes(Store store, JsonObject employee, String inOut, LocalDateTime at) {
        if (!"IN".equalsIgnoreCase(inOut)) {
            return 0;
        }
        JsonObject schedule = HomeRoutes.schedule(store, employee, at.toLocalDate());
        String start = Store.text(schedule, "jamMasuk");
        if (start == null) {
            return 0;
        }
        LocalDateTime due = at.toLocalDate().atTime(LocalTime.parse(start));
        return at.isAfter(due) ? Duration.between(due, at).toMinutes() : 0;
    }

    /** The employee's work locations (those of the company), the default one first. */
    static List<JsonObject> locations(Store store, JsonObject employee) {
        String company = Store.text(employee, "companyID");
        String preferred = Store.text(employee, "locationID");
        List<JsonObject> locations = store.filter("locations", l -> company.equals(Store.text(l, "companyID")));
        locations.sort(Comparator.comparing((JsonObject l) -> !Store.text(l, "locationID").equals(preferred)));
        return locations;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Within the radius of one of the employee's work locations. */
    static boolean nearOffice(Store store, JsonObject employee, double latitude, double longitude) {
        for (JsonObject location : locations(store, employee)) {
            Long radius = Store.number(location, "radius");
            double lat = Double.parseDouble(Store.text(location, "latitude"));
            double lon = Double.parseDouble(Store.text(location, "longitude"));
            if (distance(latitude, longitude, lat, lon) <= (radius != null ? radius : 100)) {
                return true;
            }
        }
        return false;
    }

    static Double coordinate(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The picture sent with a check or request (the app names its part File or Image). */
    private static Request.Upload photo(Request request) {
        List<Request.Upload> files = request.files();
        return files.isEmpty() ? null : files.get(0);
    }

    private static int gmt(Request request) {
        Long gmt = ReimbursementRoutes.number(request.field("GMT"));
        if (gmt == null) {
            gmt = ReimbursementRoutes.number(request.query("GMT"));
        }
        return gmt != null ? gmt.intValue() : 7;
    }

    /** An attendance or request id not yet used by either collection. */
    private static long nextId(Store store) {
        long next = 1;
        for (String name : new String[]{"attendances", "attendanceRequests"}) {
            for (JsonObject record : store.all(name)) {
                next = Math.max(next, Store.number(record, "attendanceID") + 1);
            }
        }
        return next;
    }

    // Company offices, work locations and the day's schedule

    /** DataCompany rows: the coordinates of the caller's offices (the company's work locations). */
    private static Reply offices(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject location : locations(request.store, request.employee)) {
            JsonObject office = new JsonObject();
            office.add("latitude", location.get("latitude"));
            office.add("longitude", location.get("longitude"));
            office.add("radius", location.get("radius"));
            data.add(office);
        }
        return Reply.ok(data);
    }

    /** DataMultiLocationDefault rows for query employeeid: the work locations, isDefault on the employee's own. */
    private static Reply multiLocation(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeid"));
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        JsonArray data = new JsonArray();
        for (JsonObject location : locations(store, employee)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"locationID", "name", "address", "latitude", "longitude", "radius"}) {
                row.add(key, location.get(key));
            }
            row.addProperty("companyName", Store.text(company, "name"));
            row.addProperty("isDefault", Store.text(location, "locationID").equals(Store.text(employee, "locationID")));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** Query locationID: one of my company's work locations becomes my default. */
    private static Reply updateDefaultLocation(Request request) {
        Store store = request.store;
        String id = request.query("locationID");
        JsonObject location = store.find("locations", id);
        if (location == null || !Store.text(location, "companyID").equals(Store.text(request.employee, "companyID"))) {
            return Reply.fail(200, 1, "Lokasi tidak ditemukan");
        }
        JsonObject change = new JsonObject();
        change.add("locationID", location.get("locationID"));
        store.update("employees", request.me(), change);
        return Reply.ok();
    }

    /** DataDataEmployeeResign: whether the employee still works here, and today's JadwalHome with the check times. */
    private static Reply employeeResign(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeid"));
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        LocalDate today = store.today();
        JsonObject jadwal = HomeRoutes.jadwal(store, employee, today);
        // The check-in screens read these as date-times.
        JsonObject in = firstIn(store, Store.number(employee, "employeeID"), today);
        JsonObject out = lastOut(store, Store.number(employee, "employeeID"), today);
        jadwal.add("jamAbsenMasuk", in != null ? in.get("dateTime") : null);
        jadwal.add("jamAbsenPulang", out != null ? out.get("dateTime") : null);
        JsonObject data = new JsonObject();
        data.addProperty("isActive", !Boolean.FALSE.equals(Store.bool(employee, "isActive")));
        data.add("jadwal", jadwal);
        return Reply.ok(data);
    }

    static JsonObject lastOut(Store store, Long employeeID, LocalDate day) {
        JsonObject last = null;
        for (JsonObject check : checks(store, employeeID, day)) {
            if ("OUT".equalsIgnoreCase(Store.text(check, "inOut"))
                    && (last == null || Store.text(check, "dateTime").compareTo(Store.text(last, "dateTime")) > 0)) {
                last = check;
            }
        }
        return last;
    }

    // Checking in and out

    /** DataDataCheckAbsenIN {status, result}: "Success", or "Failed" with the reason the app shows. */
    private static Reply checkAlready(Request request, boolean in) {
        String refusal = refusal(request.store, request.me(), request.store.today(), in ? "IN" : "OUT", true);
        JsonObject data = new JsonObject();
        data.addProperty("status", refusal == null ? "Success" : "Failed");
        data.addProperty("result", refusal == null ? "Success" : refusal);
        return Reply.ok(data);
    }

    /**
     * Why an IN or OUT for today can't be taken now, or null. A day left open yesterday is only
     * told when asked (check): the user may then close it or leave it and check in today.
     */
    private static String refusal(Store store, Long me, LocalDate today, String inOut, boolean check) {
        if ("IN".equalsIgnoreCase(inOut)) {
            if (has(store, me, today, "IN")) {
                return ALREADY_IN;
            }
            return check && openYesterday(store, me, today) ? NOT_OUT_YESTERDAY : null;
        }
        if (has(store, me, today, "OUT")) {
            return ALREADY_OUT;
        }
        if (!has(store, me, today, "IN")) {
            return openYesterday(store, me, today) ? NOT_OUT_YESTERDAY : NOT_IN_TODAY;
        }
        return null;
    }

    /**
     * A check-in or check-out taken now at the place sent, which must be within the radius of one
     * of the employee's work locations: multipart Longitude, Latitude, InOut, Address, GMT, Image
     * (IsYesterday: an OUT closing yesterday). The fingerprint check (POST /api/attendances) sends
     * only Latitude and Longitude: it is the day's IN, else its OUT.
     */
    private static Reply checkIn(Request request, String method, boolean photo) {
        Store store = request.store;
        JsonObject me = request.employee;
        Double latitude = coordinate(request.field("Latitude"));
        Double longitude = coordinate(request.field("Longitude"));
        if (latitude == null || longitude == null || (latitude == 0 && longitude == 0)) {
            return Reply.fail(200, 1, "Lokasi tidak ditemukan");
        }
        LocalDateTime now = store.now();
        LocalDate today = now.toLocalDate();
        boolean yesterday = "true".equalsIgnoreCase(request.field("IsYesterday"));
        String inOut = request.field("InOut");
        if (inOut == null) {
            inOut = has(store, request.me(), today, "IN") ? "OUT" : "IN";
        }
        inOut = inOut.trim().toUpperCase();
        if (!inOut.equals("IN") && !inOut.equals("OUT")) {
            return Reply.fail(200, 1, "Jenis absen tidak dikenal");
        }
        String refusal;
        if (yesterday && inOut.equals("OUT")) {
            refusal = openYesterday(store, request.me(), today) ? null : ALREADY_OUT;
        } else {
            refusal = refusal(store, request.me(), today, inOut, false);
        }
        if (refusal != null) {
            return Reply.fail(200, 1, refusal);
        }
        if (!nearOffice(store, me, latitude, longitude)) {
            return Reply.fail(200, 1, TOO_FAR);
        }
        Request.Upload image = photo(request);
        if (photo && (image == null || image.data.length == 0)) {
            return Reply.fail(200, 1, "Foto wajib diisi");
        }
        JsonObject check = new JsonObject();
        check.addProperty("attendanceID", nextId(store));
        check.add("employeeID", me.get("employeeID"));
        check.addProperty("inOut", inOut);
        check.addProperty("dateTime", now.format(Store.DATE_TIME));
        check.addProperty("dateGMT", gmt(request));
        check.addProperty("latitude", String.valueOf(latitude));
        check.addProperty("longitude", String.valueOf(longitude));
        check.addProperty("address", request.field("Address"));
        check.addProperty("file", ReimbursementRoutes.upload(store, image));
        check.addProperty("method", method);
        check.addProperty("isMobileApp", true);
        check.addProperty("isYesterday", yesterday && inOut.equals("OUT"));
        long late = lateMinutes(store, me, inOut, now);
        check.addProperty("isLate", late > 0);
        check.addProperty("lateTimeInMinute", late);
        store.insert("attendances", check);
        JsonObject body = Reply.envelope(0, inOut.equals("IN") ? "Absen IN berhasil" : "Absen OUT berhasil");
        return Reply.json(200, body);
    }

    // Lists

    /**
     * DataAttendanceShowLate for query employeeID and dateFilter: the employee's check-ins and
     * check-outs in the month of dateFilter up to that day (back = 1: the whole month before),
     * newest first, and whether lateness is shown for the employee.
     */
    private static Reply calendar(Request request, int back) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeID"));
        LocalDate day = Store.date(request.query("dateFilter"));
        if (employee == null || day == null) {
            return Reply.fail(200, 1, "Parameter tidak valid");
        }
        if (!mayView(store, request.employee, employee)) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        LocalDate from = day.minusMonths(back).withDayOfMonth(1);
        LocalDate to = back == 0 ? day : from.plusMonths(1).minusDays(1);
        String id = Store.text(employee, "employeeID");
        List<JsonObject> rows = store.filter("attendances", a -> {
            LocalDate d = workDay(a);
            return id.equals(Store.text(a, "employeeID")) && d != null && !d.isBefore(from) && !d.isAfter(to);
        });
        rows.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "dateTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row(store, row));
        }
        JsonObject data = new JsonObject();
        data.addProperty("showLate", !Boolean.FALSE.equals(Store.bool(employee, "showLate")));
        data.add("data", list);
        return Reply.ok(data);
    }

    /**
     * The first check-ins of dateFilter (query; today without it) of the employees the caller may
     * see, late ones or on-time ones, the latest first.
     */
    private static Reply lateOn(Request request, boolean late) {
        Store store = request.store;
        LocalDate day = Store.date(request.query("dateFilter"));
        if (day == null) {
            day = store.today();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employee : visible(store, request.employee)) {
            JsonObject in = firstIn(store, Store.number(employee, "employeeID"), day);
            if (in != null && Boolean.TRUE.equals(Store.bool(in, "isLate")) == late) {
                rows.add(in);
            }
        }
        rows.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "dateTime")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(row(store, row));
        }
        return Reply.ok(data);
    }

    /**
     * My organization's other employees (FetchRekanKerja): with grab=in those who checked in today,
     * else those who did not; search on the name; paged.
     */
    private static Reply coworkers(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        boolean present = "in".equalsIgnoreCase(request.query("grab"));
        String search = request.query("search");
        LocalDate today = store.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employee : store.all("employees")) {
            if (!Store.text(employee, "organizationID").equals(Store.text(me, "organizationID"))
                    || Store.text(employee, "employeeID").equals(Store.text(me, "employeeID"))) {
                continue;
            }
            if (search != null && !search.isEmpty()
                    && !EmployeeRoutes.fullName(employee).toLowerCase().contains(search.toLowerCase())) {
                continue;
            }
            boolean in = firstIn(store, Store.number(employee, "employeeID"), today) != null;
            if (in == present) {
                rows.add(coworker(store, employee, in));
            }
        }
        rows.sort(Comparator.comparing(EmployeeRoutes::fullName));
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(row);
        }
        return Reply.ok(data);
    }

    private static JsonObject coworker(Store store, JsonObject employee, boolean present) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl",
                "companyID", "organizationID", "gender", "joinDate", "dob", "address", "idCardNumber", "employeeIsLeader"}) {
            view.add(key, employee.get(key));
        }
        JsonObject summary = summary(store, employee);
        view.add("employeeCompanyName", summary.get("employeeCompanyName"));
        view.add("employeePosition", summary.get("employeePosition"));
        view.add("employeeLevel", summary.get("employeeLevel"));
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organizationName", organization != null ? organization.get("name") : null);
        view.addProperty("fullNameNik", EmployeeRoutes.fullName(employee) + " - " + Store.text(employee, "nik"));
        view.addProperty("isLeader", Boolean.TRUE.equals(Store.bool(employee, "employeeIsLeader")));
        view.addProperty("isActive", !Boolean.FALSE.equals(Store.bool(employee, "isActive")));
        view.addProperty("isPresent", present);
        return view;
    }

    /** The employee* keys of a row; no photo key without a photo (the app loads the key's URL as it is). */
    static JsonObject summary(Store store, JsonObject employee) {
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        String photo = Store.text(summary, "employeePhotoUrl");
        if (photo == null || photo.isEmpty()) {
            summary.remove("employeePhotoUrl");
        }
        return summary;
    }

    /** The caller, or with canViewAttendance everyone of the caller's company. */
    static List<JsonObject> visible(Store store, JsonObject me) {
        boolean all = AuthRoutes.can(store, me, "canViewAttendance");
        String company = Store.text(me, "companyID");
        String id = Store.text(me, "employeeID");
        return store.filter("employees", e -> all ? company.equals(Store.text(e, "companyID"))
                : id.equals(Store.text(e, "employeeID")));
    }

    private static boolean mayView(Store store, JsonObject me, JsonObject employee) {
        String id = Store.text(employee, "employeeID");
        return Store.text(me, "employeeID").equals(id)
                || (AuthRoutes.can(store, me, "canViewAttendance")
                && Store.text(me, "companyID").equals(Store.text(employee, "companyID")))
                || String.valueOf(Store.number(employee, "approverID")).equals(Store.text(me, "employeeID"))
                || String.valueOf(Store.number(employee, "approverID2")).equals(Store.text(me, "employeeID"));
    }

    /** DataAttendance: a check with its employee's names. */
    private static JsonObject row(Store store, JsonObject check) {
        JsonObject employee = store.find("employees", Store.text(check, "employeeID"));
        JsonObject view = new JsonObject();
        for (String key : new String[]{"attendanceID", "inOut", "dateTime", "dateGMT", "isLate", "lateTimeInMinute",
                "isMobileApp", "isPhotoApproved"}) {
            view.add(key, check.get(key));
        }
        view.addProperty("isLate", Boolean.TRUE.equals(Store.bool(check, "isLate")));
        view.addProperty("lateTimeInMinute", ReimbursementRoutes.orZero(Store.number(check, "lateTimeInMinute")));
        view.addProperty("isMobileApp", !Boolean.FALSE.equals(Store.bool(check, "isMobileApp")));
        view.addProperty("showLate", !Boolean.FALSE.equals(Store.bool(employee, "showLate")));
        view.addProperty("nama", EmployeeRoutes.fullName(employee));
        // A check-in stands approved: recorded directly (no approver: the app names the app or the
        // machine), or through a request, whose first approver the app names.
        JsonObject asked = store.find("attendanceRequests", Store.text(check, "attendanceID"));
        JsonObject approver = asked != null ? store.find("employees", Store.text(asked, "approvedBy")) : null;
        view.addProperty("isApproved", true);
        view.addProperty("approver", approver != null ? EmployeeRoutes.fullName(approver) : null);
        JsonObject summary = summary(store, employee);
        for (String key : summary.keySet()) {
            if (!key.equals("employeeID")) {
                view.add(key, summary.get(key));
            }
        }
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organization", organization != null ? organization.get("name") : null);
        return view;
    }

    // Attendance requests

    /** DataCheckAllowedRequestAttendance: the requests left this year (null: no limit) and the default work location. */
    private static Reply allowedRequest(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeid"));
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        JsonObject result = new JsonObject();
        Long remaining = remainingRequests(store, employee);
        if (remaining != null) {
            result.addProperty("allowedReqAtt", remaining);
        }
        List<JsonObject> locations = locations(store, employee);
        if (!locations.isEmpty()) {
            result.add("latitude", locations.get(0).get("latitude"));
            result.add("longitude", locations.get(0).get("longitude"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", "Success");
        data.add("result", result);
        return Reply.ok(data);
    }

    /** The company's yearly limit (settings.allowedRequestAttendance) less this year's requests; null without a limit. */
    private static Long remainingRequests(Store store, JsonObject employee) {
        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        JsonObject settings = company != null && company.has("settings") ? company.getAsJsonObject("settings") : null;
        Long limit = Store.number(settings, "allowedRequestAttendance");
        if (limit == null) {
            return null;
        }
        int year = store.today().getYear();
        String id = Store.text(employee, "employeeID");
        long used = store.filter("attendanceRequests", r -> id.equals(Store.text(r, "employeeID"))
                && Store.date(Store.text(r, "dateCreated")) != null
                && Store.date(Store.text(r, "dateCreated")).getYear() == year).size();
        return Math.max(0, limit - used);
    }

    /** DataGeneralRequestAttendance: status null when stored, else "Failed" and the reason shown. */
    private static Reply requestReply(String refusal) {
        JsonObject data = new JsonObject();
        data.addProperty("status", refusal == null ? null : "Failed");
        data.addProperty("result", refusal == null ? "Success" : refusal);
        return Reply.ok(data);
    }

    /**
     * An attendance for today (or an OUT closing yesterday, IsYesterday) asked for from wherever
     * the user is: multipart InOut, Note, Latitude, Longitude, Address, Image.
     */
    private static Reply requestToday(Request request, String method, boolean photo) {
        Store store = request.store;
        LocalDateTime now = store.now();
        boolean yesterday = "true".equalsIgnoreCase(request.field("IsYesterday"));
        String inOut = String.valueOf(request.field("InOut")).trim().toUpperCase();
        String refusal;
        if (yesterday && inOut.equals("OUT")) {
            refusal = openYesterday(store, request.me(), now.toLocalDate()) ? null : ALREADY_OUT;
        } else {
            refusal = refusal(store, request.me(), now.toLocalDate(), inOut, false);
        }
        if (refusal == null) {
            refusal = common(request, inOut, request.field("Latitude"), request.field("Longitude"), photo(request), photo);
        }
        if (refusal != null) {
            return requestReply(refusal);
        }
        JsonObject record = newRequest(request, method, inOut, now, request.field("Latitude"), request.field("Longitude"),
                request.field("Address"), photo(request));
        record.addProperty("isYesterday", yesterday && inOut.equals("OUT"));
        store.insert("attendanceRequests", record);
        return requestReply(null);
    }

    /**
     * An attendance of a past day and time: multipart InOut, Note, Latitude, Longitude, Address,
     * Date ("yyyy-MM-dd HH:mm"), Image, IsYesterday. The day must lie within the company's
     * rangeStartRequestAttendance days and have no such attendance yet.
     */
    private static Reply requestPast(Request request, String method, boolean photo) {
        Store store = request.store;
        String inOut = String.valueOf(request.field("InOut")).trim().toUpperCase();
        LocalDateTime at = formDateTime(request.field("Date"));
        String refusal = pastRefusal(store, request, inOut, at);
        if (refusal == null) {
            refusal = common(request, inOut, request.field("Latitude"), request.field("Longitude"), photo(request), photo);
        }
        if (refusal != null) {
            return requestReply(refusal);
        }
        store.insert("attendanceRequests", newRequest(request, method, inOut, at, request.field("Latitude"),
                request.field("Longitude"), request.field("Address"), photo(request)));
        return requestReply(null);
    }

    /**
     * A past IN and OUT asked for together: LatitudeIN, LongitudeIN, AddressIN, DateIN, InImage,
     * the same for OUT, Note. The OUT must come after the IN.
     */
    private static Reply requestPastInOut(Request request, String method, boolean photo) {
        Store store = request.store;
        LocalDateTime in = formDateTime(request.field("DateIN"));
        LocalDateTime out = formDateTime(request.field("DateOUT"));
        List<Request.Upload> files = request.files();
        Request.Upload inImage = request.file("FileIN") != null ? request.file("FileIN") : files.size() > 0 ? files.get(0) : null;
        Request.Upload outImage = request.file("FileOUT") != null ? request.file("FileOUT") : files.size() > 1 ? files.get(1) : inImage;
        String refusal = pastRefusal(store, request, "IN", in);
        if (refusal == null) {
            refusal = pastRefusal(store, request, "OUT", out);
        }
        if (refusal == null && !out.isAfter(in)) {
            refusal = "Waktu check out harus setelah waktu check in";
        }
        if (refusal == null) {
            refusal = common(request, "IN", request.field("LatitudeIN"), request.field("LongitudeIN"), inImage, photo);
        }
        if (refusal == null) {
            refusal = common(request, "OUT", request.field("LatitudeOUT"), request.field("LongitudeOUT"), outImage, photo);
        }
        if (refusal != null) {
            return requestReply(refusal);
        }
        store.insert("attendanceRequests", newRequest(request, method, "IN", in, request.field("LatitudeIN"),
                request.field("LongitudeIN"), request.field("AddressIN"), inImage));
        JsonObject second = newRequest(request, method, "OUT", out, request.field("LatitudeOUT"),
                request.field("LongitudeOUT"), request.field("AddressOUT"), outImage);
        second.addProperty("isYesterday", !out.toLocalDate().equals(in.toLocalDate()));
        store.insert("attendanceRequests", second);
        return requestReply(null);
    }

    private static String pastRefusal(Store store, Request request, String inOut, LocalDateTime at) {
        if (at == null) {
            return "Tanggal tidak valid";
        }
        LocalDateTime now = store.now();
        if (at.isAfter(now)) {
            return "Tanggal tidak boleh melebihi waktu sekarang";
        }
        JsonObject company = store.find("companies", Store.text(request.employee, "companyID"));
        JsonObject settings = company != null && company.has("settings") ? company.getAsJsonObject("settings") : null;
        Long range = Store.number(settings, "rangeStartRequestAttendance");
        if (range != null && at.toLocalDate().isBefore(now.toLocalDate().minusDays(range))) {
            return "Tanggal pengajuan maksimal " + range + " hari ke belakang";
        }
        if (has(store, request.me(), at.toLocalDate(), inOut)) {
            return "Absen " + inOut + " pada tanggal tersebut sudah ada";
        }
        return null;
    }

    /** Checks shared by every request: a known IN/OUT, a place, the yearly limit and the photo. */
    private static String common(Request request, String inOut, String latitude, String longitude,
                                 Request.Upload image, boolean photo) {
        if (!inOut.equals("IN") && !inOut.equals("OUT")) {
            return "Jenis absen tidak dikenal";
        }
        Double lat = coordinate(latitude);
        Double lon = coordinate(longitude);
        if (lat == null || lon == null || (lat == 0 && lon == 0)) {
            return "Lokasi wajib dipilih";
        }
        Long remaining = remainingRequests(request.store, request.employee);
        if (remaining != null && remaining < 1) {
            return "Kuota pengajuan kehadiran tahun ini sudah habis";
        }
        if (photo && (image == null || image.data.length == 0)) {
            return "Foto wajib diisi";
        }
        return null;
    }

    private static JsonObject newRequest(Request request, String method, String inOut, LocalDateTime at,
                                         String latitude, String longitude, String address, Request.Upload image) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject record = new JsonObject();
        record.addProperty("attendanceID", nextId(store));
        record.add("employeeID", me.get("employeeID"));
        record.addProperty("inOut", inOut);
        record.addProperty("dateTime", at.format(Store.DATE_TIME));
        record.addProperty("dateGMT", gmt(request));
        record.addProperty("latitude", String.valueOf(coordinate(latitude)));
        record.addProperty("longitude", String.valueOf(coordinate(longitude)));
        record.addProperty("address", address);
        record.addProperty("note", request.field("Note"));
        record.addProperty("file", ReimbursementRoutes.upload(store, image));
        record.addProperty("method", method);
        record.addProperty("isMobileApp", true);
        record.addProperty("isYesterday", false);
        record.addProperty("layerApproval", Store.number(me, "approverID2") != null ? "2" : "1");
        record.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        return record;
    }

    /** "yyyy-MM-dd HH:mm" (the app's form), or the stored date-time forms. */
    private static LocalDateTime formDateTime(String text) {
        if (text == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(text.trim(), FORM_DATE_TIME);
        } catch (RuntimeException e) {
            String stored = ReimbursementRoutes.dateTime(text);
            return stored != null ? Store.dateTime(stored) : null;
        }
    }

    /**
     * My requests, or with Grab=approval those of the employees I approve; filters start/end (on
     * the day asked for), status (inreview, approved, rejected, mine), CompanyId, OrganizationId,
     * search; newest first, paged.
     */
    private static Reply requestFilter(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.all("attendanceRequests")) {
            boolean mine = ReimbursementRoutes.owns(me, record);
            if (approval ? mine || !ReimbursementRoutes.inChain(store, me, record) : !mine) {
                continue;
            }
            if (!ReimbursementRoutes.claimStatus(store, record, request.query("status"), me)) {
                continue;
            }
            JsonObject view = listView(store, record);
            JsonObject filterView = view.deepCopy();
            filterView.add("date", record.get("dateTime"));
            JsonObject person = new JsonObject();
            person.add("employeeID", record.get("employeeID"));
            filterView.add("employee", person);
            if (ReimbursementRoutes.matches(request, filterView, "attendanceID", null)) {
                rows.add(view);
            }
        }
        rows.sort(Comparator.comparing((JsonObject v) -> Store.text(v, "dateTime"))
                .thenComparing(v -> Store.number(v, "attendanceID")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** DataRequestAttendance. */
    private static JsonObject listView(Store store, JsonObject record) {
        JsonObject employee = store.find("employees", Store.text(record, "employeeID"));
        JsonObject view = new JsonObject();
        for (String key : new String[]{"attendanceID", "dateTime", "dateGMT", "inOut", "isPhotoApproved",
                "isApproved", "isApproved2"}) {
            view.add(key, record.get(key));
        }
        view.addProperty("layerApproval", Approvals.hasSecondLayer(store, record) ? "2" : "1");
        JsonObject first = store.find("employees", Store.text(record, "approvedBy"));
        view.add("approverID", first != null ? first.get("id") : null);
        JsonObject summary = summary(store, employee);
        for (String key : new String[]{"employeeLevel", "employeeCompanyName", "employeePosition", "employeePhotoUrl",
                "employeeIsLeader"}) {
            view.add(key, summary.get(key));
        }
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organization", organization != null ? organization.get("name") : null);
        JsonObject person = new JsonObject();
        person.add("firstName", employee.get("firstName"));
        person.add("lastName", employee.get("lastName"));
        view.add("employee", person);
        return view;
    }

    /**
     * DataDetailRequestAttendance of a request or an attendance, in a one-row list; isAllow when
     * the caller is its employee, one of the approvers, or may view the company's attendance.
     */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject record = store.find("attendanceRequests", request.path("id"));
        boolean isRequest = record != null;
        if (record == null) {
            record = store.find("attendances", request.path("id"));
        }
        if (record == null) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        JsonObject employee = store.find("employees", Store.text(record, "employeeID"));
        JsonObject view = record.deepCopy();
        view.remove("approvedBy");
        view.remove("approvedBy2");
        view.remove("method");
        view.addProperty("isLate", Boolean.TRUE.equals(Store.bool(record, "isLate")));
        view.addProperty("lateTimeInMinute", ReimbursementRoutes.orZero(Store.number(record, "lateTimeInMinute")));
        view.addProperty("isMobileApp", !Boolean.FALSE.equals(Store.bool(record, "isMobileApp")));
        view.addProperty("isYesterday", Boolean.TRUE.equals(Store.bool(record, "isYesterday")));
        view.addProperty("showLate", !Boolean.FALSE.equals(Store.bool(employee, "showLate")));
        view.addProperty("isAllow", mayView(store, request.employee, employee));
        JsonObject summary = summary(store, employee);
        for (String key : summary.keySet()) {
            view.add(key, summary.get(key));
        }
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organization", organization != null ? organization.get("name") : null);
        JsonObject person = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
            person.add(key, employee.get(key));
        }
        person.addProperty("fullName", EmployeeRoutes.fullName(employee));
        view.add("employee", person);
        if (isRequest) {
            view.addProperty("layerApproval", Approvals.hasSecondLayer(store, record) ? "2" : "1");
            JsonObject first = store.find("employees", Store.text(record, "approvedBy"));
            JsonObject second = store.find("employees", Store.text(record, "approvedBy2"));
            view.add("approverID", first != null ? first.get("id") : null);
            view.addProperty("approver", first != null ? EmployeeRoutes.fullName(first) : null);
            view.addProperty("approver2", second != null ? EmployeeRoutes.fullName(second) : null);
            view.addProperty("dateApprovedGMT", gmtOf(record));
            view.addProperty("dateApprovedGMT2", gmtOf(record));
            // A request for an OUT whose day's IN is itself still asked for links to that IN:
            // the approver decides on the IN first.
            if ("OUT".equalsIgnoreCase(Store.text(record, "inOut"))) {
                String employeeID = Store.text(record, "employeeID");
                LocalDate day = workDay(record);
                List<JsonObject> in = store.filter("attendanceRequests", r -> employeeID.equals(Store.text(r, "employeeID"))
                        && "IN".equalsIgnoreCase(Store.text(r, "inOut")) && day.equals(workDay(r))
                        && Approvals.isPending(store, r));
                view.add("attendanceInID", in.isEmpty() ? null : in.get(0).get("attendanceID"));
            }
        } else {
            // Recorded directly: approved, with no approver.
            view.addProperty("isApproved", true);
        }
        JsonArray data = new JsonArray();
        data.add(view);
        JsonObject body = Reply.envelope(0, "Success");
        body.add("data", data);
        return Reply.json(200, body);
    }

    private static long gmtOf(JsonObject record) {
        Long gmt = Store.number(record, "dateGMT");
        return gmt != null ? gmt : 7;
    }

    /**
     * DataLastSummaryAttendance rows for query id (a request) and isYesterday: what is recorded on
     * the request's day, to weigh it against; an OUT carries the minutes worked since the IN.
     */
    private static Reply requestDay(Request request) {
        Store store = request.store;
        JsonObject record = store.find("attendanceRequests", request.query("id"));
        if (record == null) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        LocalDate day = workDay(record);
        Long employee = Store.number(record, "employeeID");
        JsonObject in = firstIn(store, employee, day);
        List<JsonObject> checks = checks(store, employee, day);
        checks.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "dateTime")));
        JsonArray data = new JsonArray();
        for (JsonObject check : checks) {
            JsonObject row = new JsonObject();
            row.add("inOut", check.get("inOut"));
            row.add("dateTime", check.get("dateTime"));
            row.addProperty("isMobileApp", !Boolean.FALSE.equals(Store.bool(check, "isMobileApp")));
            if ("OUT".equalsIgnoreCase(Store.text(check, "inOut")) && in != null) {
                row.addProperty("duration", Duration.between(Store.dateTime(Store.text(in, "dateTime")),
                        Store.dateTime(Store.text(check, "dateTime"))).toMinutes());
            }
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * Multipart id, isApprove (1/0), comment, GMT: the approver of the layer now open decides. The
     * decision that completes the approval records the attendance, late as its day's pattern says.
     */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject record = store.find("attendanceRequests", request.field("id"));
        if (record == null) {
            return requestReply("Data tidak ditemukan");
        }
        int layer = ReimbursementRoutes.pendingLayer(store, record);
        if (layer == 0) {
            return requestReply("Pengajuan kehadiran sudah diproses");
        }
        if (ReimbursementRoutes.owns(me, record) || !ReimbursementRoutes.isApprover(store, record, layer, me)) {
            return requestReply("Anda tidak berhak memproses pengajuan ini");
        }
        boolean approve = "1".equals(String.valueOf(request.field("isApprove")).trim());
        String comment = request.field("comment");
        if (comment == null || comment.trim().isEmpty()) {
            return requestReply("Catatan wajib diisi");
        }
        JsonObject changes = ReimbursementRoutes.decision(store, me, layer, approve, comment);
        changes.addProperty(layer == 2 ? "dateApprovedGMT2" : "dateApprovedGMT", gmt(request));
        JsonObject updated = store.update("attendanceRequests", Store.text(record, "attendanceID"), changes);
        if (Approvals.isApproved(store, updated)) {
            JsonObject employee = store.find("employees", Store.text(updated, "employeeID"));
            JsonObject check = new JsonObject();
            for (String key : new String[]{"attendanceID", "employeeID", "inOut", "dateTime", "dateGMT", "latitude",
                    "longitude", "address", "file", "method", "isMobileApp", "isYesterday"}) {
                check.add(key, updated.get(key));
            }
            long late = lateMinutes(store, employee, Store.text(updated, "inOut"), Store.dateTime(Store.text(updated, "dateTime")));
            check.addProperty("isLate", late > 0);
            check.addProperty("lateTimeInMinute", late);
            store.insert("attendances", check);
        }
        return requestReply(null);
    }

    /** My request, while no approver has decided on it. */
    private static Reply deleteRequest(Request request) {
        JsonObject record = request.store.find("attendanceRequests", request.path("id"));
        if (record == null || !ReimbursementRoutes.owns(request.employee, record)) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        if (Store.bool(record, "isApproved") != null) {
            return Reply.fail(200, 1, "Pengajuan yang sudah diproses tidak dapat dihapus");
        }
        request.store.delete("attendanceRequests", request.path("id"));
        return Reply.ok();
    }

    // The day's count

    /**
     * Today's attendance over the employees the caller may see (the whole company with
     * canViewAttendance, else only the caller): checked in, of whom late, on approved leave,
     * absent on a working day, and free (holiday or day off in their pattern).
     */
    private static Reply countToday(Request request) {
        Store store = request.store;
        LocalDate today = store.today();
        List<JsonObject> employees = visible(store, request.employee);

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
