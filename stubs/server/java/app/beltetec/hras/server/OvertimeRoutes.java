/*
 * Part of the replacement for the HR server that can't be had here: overtime requests and their
 * approval.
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
import java.util.function.Predicate;

/**
 * Collection "overtimes": overtimeID, employeeID, dateStart, dateEnd, duration (minutes, worked
 * out from the two), note, filePath (the photo), dateCreated, layerApproval and the decisions as
 * on reimbursements. A request needs an employee allowed overtime ("lembur"), an end after its
 * start, a start within the company's rangeStartOvertime/rangeEndOvertime days of today, and no
 * overlap with another of the employee's requests that is not rejected.
 */
final class OvertimeRoutes {

    private OvertimeRoutes() {
    }

    static void register(Router router) {
        router.post("/api/Overtimes", OvertimeRoutes::create);
        router.get("/api/Overtimes/filter", OvertimeRoutes::filter);
        router.get("/api/Overtimes/GetByEmployee", OvertimeRoutes::byEmployee);
        router.get("/api/Overtimes/GetLatestOvertimeByEmployeeID", OvertimeRoutes::latest);
        router.get("/api/Overtimes/GetAttendance", OvertimeRoutes::attendance);
        router.get("/api/Overtimes/{id}", OvertimeRoutes::detail);
        router.delete("/api/Overtimes/{id}", OvertimeRoutes::delete);
        router.post("/api/Overtimes/Approve", OvertimeRoutes::approve);
    }

    /** Multipart DateStart, DateEnd ("yyyy-MM-ddTHH:mm"), Note, EmployeeID and the photo of mine. */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        if (Boolean.FALSE.equals(Store.bool(me, "lembur"))) {
            return Reply.fail(200, 1, "Anda tidak dapat mengajukan lembur");
        }
        LocalDateTime start = Store.dateTime(ReimbursementRoutes.dateTime(request.field("DateStart")));
        LocalDateTime end = Store.dateTime(ReimbursementRoutes.dateTime(request.field("DateEnd")));
        if (start == null || end == null) {
            return Reply.fail(200, 1, "Waktu mulai dan selesai wajib diisi");
        }
        if (!end.isAfter(start)) {
            return Reply.fail(200, 1, "Waktu selesai harus lebih besar dari waktu mulai");
        }
        String note = request.field("Note");
        if (note == null || note.trim().isEmpty()) {
            return Reply.fail(200, 1, "Keterangan wajib diisi");
        }
        LocalDate today = store.today();
        JsonObject settings = DayOffRoutes.companySettings(store, me);
        long before = DayOffRoutes.orZero(Store.number(settings, "rangeStartOvertime"));
        long after = DayOffRoutes.orZero(Store.number(settings, "rangeEndOvertime"));
        if (start.toLocalDate().isBefore(today.minusDays(before)) || start.toLocalDate().isAfter(today.plusDays(after))) {
            return Reply.fail(200, 1, "Tanggal lembur di luar rentang yang diizinkan");
        }
        for (JsonObject other : store.filter("overtimes", o -> ReimbursementRoutes.owns(me, o) && !ReimbursementRoutes.rejected(o))) {
            if (end.isAfter(Store.dateTime(Store.text(other, "dateStart"))) && start.isBefore(Store.dateTime(Store.text(other, "dateEnd")))) {
                return Reply.fail(200, 1, "Sudah ada lembur pada waktu tersebut");
            }
        }
        JsonObject overtime = new JsonObject();
        overtime.add("employeeID", me.get("employeeID"));
        overtime.addProperty("dateStart", start.format(Store.DATE_TIME));
        overtime.addProperty("dateEnd", end.format(Store.DATE_TIME));
        overtime.addProperty("duration", Duration.between(start, end).toMinutes());
        overtime.addProperty("note", note.trim());
        List<Request.Upload> files = request.files();
        overtime.addProperty("filePath", files.isEmpty() ? null : ReimbursementRoutes.upload(store, files.get(0)));
        overtime.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        overtime.addProperty("layerApproval", Store.number(me, "approverID2") != null ? "2" : "1");
        store.insert("overtimes", overtime);
        return Reply.ok();
    }

    /**
     * My overtime (no Grab), or with Grab=approval that of the employees I approve; filters
     * start/end (on the day it starts), status (inreview, approved, rejected, mine), CompanyId,
     * OrganizationId, search (employee name); latest first, paged.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        return list(request, approval
                ? o -> !ReimbursementRoutes.owns(me, o) && ReimbursementRoutes.inChain(store, me, o)
                : o -> ReimbursementRoutes.owns(me, o));
    }

    /** One employee's overtime, as the owner or an approver sees it (SelectedOvertimeActivity). */
    private static Reply byEmployee(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        String employee = request.query("employeeId");
        return list(request, o -> String.valueOf(Approvals.requester(o)).equals(employee)
                && (ReimbursementRoutes.owns(me, o) || ReimbursementRoutes.inChain(store, me, o)));
    }

    private static Reply list(Request request, Predicate<JsonObject> whose) {
        Store store = request.store;
        String status = request.query("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.filter("overtimes", whose)) {
            LocalDate day = Store.date(Store.text(o, "dateStart"));
            if (ReimbursementRoutes.claimStatus(store, o, status, request.employee)
                    && DayOffRoutes.matches(request, o, day, day)) {
                rows.add(view(store, o, request.employee));
            }
        }
        rows.sort(Comparator.comparing((JsonObject v) -> String.valueOf(Store.text(v, "dateStart")))
                .thenComparing(v -> Store.number(v, "overtimeID")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(row);
        }
        return Reply.ok(data);
    }

    private static Reply detail(Request request) {
        JsonObject o = request.store.find("overtimes", request.path("id"));
        if (o == null) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        return Reply.ok(view(request.store, o, request.employee));
    }

    /** DataLastOvertime: the minutes of the employee's approved overtime this month; data null when none. */
    private static Reply latest(Request request) {
        Store store = request.store;
        String employee = request.query("employeeId");
        LocalDate month = store.today().withDayOfMonth(1);
        List<JsonObject> approved = store.filter("overtimes", o -> String.valueOf(Approvals.requester(o)).equals(employee)
                && Approvals.isApproved(store, o)
                && !Store.date(Store.text(o, "dateStart")).isBefore(month)
                && Store.date(Store.text(o, "dateStart")).isBefore(month.plusMonths(1)));
        if (approved.isEmpty()) {
            JsonObject body = Reply.envelope(0, "Success");
            body.add("data", null);
            return Reply.json(200, body);
        }
        long minutes = 0;
        for (JsonObject o : approved) {
            minutes += DayOffRoutes.orZero(Store.number(o, "duration"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("howManyHour", minutes);
        return Reply.ok(data);
    }

    /**
     * DataOvertimeAttendance for employeeID on date: wpOut, the end of that day's working hours
     * (none on a free day), and timeOut, the last check-out; 404 when there was no check at all.
     */
    private static Reply attendance(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeID"));
        LocalDate day = Store.date(request.query("date"));
        if (employee == null || day == null) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        List<JsonObject> checks = AttendanceRoutes.checks(store, Store.number(employee, "employeeID"), day);
        if (checks.isEmpty()) {
            return Reply.fail(404, 404, "Tidak ada absensi pada tanggal tersebut");
        }
        String out = null;
        for (JsonObject check : checks) {
            String time = Store.text(check, "dateTime");
            if ("OUT".equalsIgnoreCase(Store.text(check, "inOut")) && (out == null || time.compareTo(out) > 0)) {
                out = time;
            }
        }
        String pulang = Store.text(HomeRoutes.schedule(store, employee, day), "jamPulang");
        JsonObject data = new JsonObject();
        data.addProperty("wpOut", pulang != null ? day + "T" + pulang : null);
        data.addProperty("timeOut", out);
        return Reply.ok(data);
    }

    /** Only my own request, and only before anyone has decided it. */
    private static Reply delete(Request request) {
        JsonObject o = request.store.find("overtimes", request.path("id"));
        if (o == null || !ReimbursementRoutes.owns(request.employee, o)) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        if (Store.bool(o, "isApproved") != null) {
            return Reply.fail(200, 1, "Lembur yang sudah diproses tidak dapat dihapus");
        }
        request.store.delete("overtimes", request.path("id"));
        return Reply.ok();
    }

    /** Multipart id, isApprove (1/0), comment: the approver of the layer now open decides. */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject o = store.find("overtimes", request.field("id"));
        String refusal = DayOffRoutes.refusal(store, me, o, "canApproveOvertime");
        if (refusal != null) {
            return Reply.fail(200, 1, refusal);
        }
        store.update("overtimes", Store.text(o, "overtimeID"), ReimbursementRoutes.decision(store, me,
                ReimbursementRoutes.pendingLayer(store, o), "1".equals(request.field("isApprove")), request.field("comment")));
        return Reply.ok();
    }

    /** DataLembur: the request with its decisions, requester and organization name. */
    static JsonObject view(Store store, JsonObject o, JsonObject viewer) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"overtimeID", "dateStart", "dateEnd", "note", "filePath", "dateCreated"}) {
            view.add(key, o.get(key));
        }
        ReimbursementRoutes.decisions(store, o, view);
        JsonObject employee = store.find("employees", Store.text(o, "employeeID"));
        DayOffRoutes.requester(store, employee, view);
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organization", organization != null ? organization.get("name") : null);
        view.addProperty("isAllow", ReimbursementRoutes.owns(viewer, o) || ReimbursementRoutes.inChain(store, viewer, o));
        return view;
    }
}
