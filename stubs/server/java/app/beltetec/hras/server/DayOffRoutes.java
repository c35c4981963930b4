/*
 * Part of the replacement for the HR server that can't be had here: leave (day off) requests and
 * their approval.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Collection "dayoffs": dayOffID, employeeID, constantaID, start and end (the first and last day),
 * howManyDays, note, isDisease, path (the attached photo), dateCreated, layerApproval and the
 * decisions as on reimbursements (isApproved/approvedBy/comment/dateApproved, ...2). The purposes
 * are the constants of type "dayoff"; a purpose with a value fixes the number of days, one flagged
 * "quota" is taken from the employee's sisaCuti (leave left) once fully approved. A request starts
 * within the company's rangeStartDayoff/rangeEndDayoff days of today, may not overlap another of
 * the employee's that is not rejected, and a quota request may not ask for more than is left
 * after the pending ones.
 */
final class DayOffRoutes {

    private DayOffRoutes() {
    }

    static void register(Router router) {
        router.get("/api/DayOffs/Constanta", DayOffRoutes::constanta);
        router.post("/api/DayOffs", DayOffRoutes::create);
        router.get("/api/DayOffs/filter", DayOffRoutes::filter);
        router.get("/api/DayOffs/GetByEmployee", DayOffRoutes::byEmployee);
        router.get("/api/DayOffs/GetLatestDayoffByEmployeeID", DayOffRoutes::latest);
        router.get("/api/DayOffs/{id}", DayOffRoutes::detail);
        router.delete("/api/DayOffs/{id}", DayOffRoutes::delete);
        router.post("/api/DayOffs/Approve", DayOffRoutes::approve);
    }

    /** ResponseConstanta: the leave purposes under "dataConstanta". */
    private static Reply constanta(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject constant : request.store.filter("constants", DayOffRoutes::isPurpose)) {
            JsonObject item = new JsonObject();
            item.add("constantaID", constant.get("constantaID"));
            item.add("name", constant.get("name"));
            item.add("value", constant.get("value"));
            data.add(item);
        }
        JsonObject body = Reply.envelope(0, "Success");
        body.add("dataConstanta", data);
        return Reply.json(200, body);
    }

    private static boolean isPurpose(JsonObject constant) {
        return "dayoff".equals(Store.text(constant, "type"));
    }

    /**
     * Multipart ConstantaID, EmployeeID, HowManyDays, Date (yyyy-MM-dd, or "dd MMMM yyyy" text in
     * English or Indonesian), Note, IsDisease and a photo of mine. The form reads a
     * refusal from data: status set and result the reason; a request taken has no status.
     */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject purpose = store.find("constants", request.field("ConstantaID"));
        if (purpose == null || !isPurpose(purpose)) {
            return refused("Keperluan tidak dikenal");
        }
        String fixed = Store.text(purpose, "value");
        Long days = ReimbursementRoutes.number(fixed != null && !fixed.trim().isEmpty() ? fixed : request.field("HowManyDays"));
        if (days == null || days < 1) {
            return refused("Jumlah hari harus diisi");
        }
        LocalDate start = day(request.field("Date"));
        if (start == null) {
            return refused("Tanggal mulai tidak valid");
        }
        LocalDate today = store.today();
        JsonObject settings = companySettings(store, me);
        long before = orZero(Store.number(settings, "rangeStartDayoff"));
        long after = orZero(Store.number(settings, "rangeEndDayoff"));
        if (start.isBefore(today.minusDays(before)) || start.isAfter(today.plusDays(after))) {
            return refused("Tanggal mulai harus antara " + today.minusDays(before) + " dan " + today.plusDays(after));
        }
        LocalDate end = start.plusDays(days - 1);
        for (JsonObject other : store.filter("dayoffs", d -> ReimbursementRoutes.owns(me, d) && !ReimbursementRoutes.rejected(d))) {
            if (!end.isBefore(Store.date(Store.text(other, "start"))) && !start.isAfter(Store.date(Store.text(other, "end")))) {
                return refused("Sudah ada pengajuan tidak masuk kerja pada tanggal tersebut");
            }
        }
        if (ReimbursementRoutes.flag(purpose, "quota")) {
            long left = orZero(Store.number(me, "sisaCuti"));
            for (JsonObject pending : store.filter("dayoffs", d -> ReimbursementRoutes.owns(me, d) && Approvals.isPending(store, d))) {
                if (ReimbursementRoutes.flag(store.find("constants", Store.text(pending, "constantaID")), "quota")) {
                    left -= orZero(Store.number(pending, "howManyDays"));
                }
            }
            if (days > left) {
                return refused("Sisa cuti tidak cukup (sisa " + Math.max(0, left) + " hari)");
            }
        }
        JsonObject dayOff = new JsonObject();
        dayOff.add("employeeID", me.get("employeeID"));
        dayOff.add("constantaID", purpose.get("constantaID"));
        dayOff.addProperty("start", start.atStartOfDay().format(Store.DATE_TIME));
        dayOff.addProperty("end", end.atStartOfDay().format(Store.DATE_TIME));
        dayOff.addProperty("howManyDays", days);
        dayOff.addProperty("note", request.field("Note"));
        dayOff.addProperty("isDisease", "true".equalsIgnoreCase(request.field("IsDisease")));
        List<Request.Upload> files = request.files();
        dayOff.addProperty("path", files.isEmpty() ? null : ReimbursementRoutes.upload(store, files.get(0)));
        dayOff.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        dayOff.addProperty("layerApproval", Store.number(me, "approverID2") != null ? "2" : "1");
        store.insert("dayoffs", dayOff);
        return Reply.ok(new JsonObject());
    }

    /** DataGeneralRequestAttendance {status, result}: the form shows result as the failure. */
    private static Reply refused(String reason) {
        JsonObject data = new JsonObject();
        data.addProperty("status", "failed");
        data.addProperty("result", reason);
        return Reply.ok(data);
    }

    /**
     * My requests (no Grab), or with Grab=approval those of the employees I approve; filters
     * start/end (the requests overlapping those days), status (inreview, approved, rejected, mine),
     * CompanyId, OrganizationId, search (employee name); latest first, paged.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        return list(request, approval
                ? d -> !ReimbursementRoutes.owns(me, d) && ReimbursementRoutes.inChain(store, me, d)
                : d -> ReimbursementRoutes.owns(me, d));
    }

    /** One employee's requests, as the owner or an approver sees them (SelectedDayoffActivity). */
    private static Reply byEmployee(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        String employee = request.query("employeeId");
        return list(request, d -> String.valueOf(Approvals.requester(d)).equals(employee)
                && (ReimbursementRoutes.owns(me, d) || ReimbursementRoutes.inChain(store, me, d)));
    }

    private static Reply list(Request request, Predicate<JsonObject> whose) {
        Store store = request.store;
        String status = request.query("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.filter("dayoffs", whose)) {
            if (ReimbursementRoutes.claimStatus(store, d, status, request.employee)
                    && matches(request, d, Store.date(Store.text(d, "start")), Store.date(Store.text(d, "end")))) {
                rows.add(view(store, d, request.employee));
            }
        }
        rows.sort(Comparator.comparing((JsonObject v) -> String.valueOf(Store.text(v, "start")))
                .thenComparing(v -> Store.number(v, "dayOffID")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The list query's CompanyId, OrganizationId, search and start..end, on a record lasting from..to. */
    static boolean matches(Request request, JsonObject record, LocalDate from, LocalDate to) {
        JsonObject employee = request.store.find("employees", String.valueOf(Approvals.requester(record)));
        if (!chosen(request.query("CompanyId"), Store.text(employee, "companyID"))
                || !chosen(request.query("OrganizationId"), Store.text(employee, "organizationID"))) {
            return false;
        }
        String search = request.query("search");
        if (search != null && !search.isEmpty()
                && !EmployeeRoutes.fullName(employee).toLowerCase().contains(search.toLowerCase())) {
            return false;
        }
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        return (start == null || (to != null && !to.isBefore(start)))
                && (end == null || (from != null && !from.isAfter(end)));
    }

    /** An id filter: empty or "0" is none. */
    private static boolean chosen(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals("0") || wanted.equals(value);
    }

    /** ResponseDetailCuti: the request, isAllow telling whether I may see it. */
    private static Reply detail(Request request) {
        JsonObject d = request.store.find("dayoffs", request.path("id"));
        if (d == null) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        return Reply.ok(view(request.store, d, request.employee));
    }

    /**
     * The approval sheet shows "total days off": the employee's latest approved request of this
     * year, with howManyDays the year's approved days; data null when none.
     */
    private static Reply latest(Request request) {
        Store store = request.store;
        String employee = request.query("employeeId");
        int year = store.today().getYear();
        List<JsonObject> approved = store.filter("dayoffs", d -> String.valueOf(Approvals.requester(d)).equals(employee)
                && Approvals.isApproved(store, d) && Store.date(Store.text(d, "start")).getYear() == year);
        if (approved.isEmpty()) {
            JsonObject body = Reply.envelope(0, "Success");
            body.add("data", null);
            return Reply.json(200, body);
        }
        approved.sort(Comparator.comparing((JsonObject d) -> Store.text(d, "start")));
        long total = 0;
        for (JsonObject d : approved) {
            total += orZero(Store.number(d, "howManyDays"));
        }
        JsonObject view = view(store, approved.get(approved.size() - 1), request.employee);
        view.addProperty("howManyDays", total);
        return Reply.ok(view);
    }

    /** Only my own request, and only before anyone has decided it. */
    private static Reply delete(Request request) {
        JsonObject d = request.store.find("dayoffs", request.path("id"));
        if (d == null || !ReimbursementRoutes.owns(request.employee, d)) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        if (Store.bool(d, "isApproved") != null) {
            return Reply.fail(200, 1, "Pengajuan yang sudah diproses tidak dapat dihapus");
        }
        request.store.delete("dayoffs", request.path("id"));
        return Reply.ok();
    }

    /**
     * Multipart id, isApprove (1/0), comment: the approver of the layer now open decides; once
     * every layer has approved a quota request, its days come off the requester's sisaCuti.
     */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject d = store.find("dayoffs", request.field("id"));
        String refusal = refusal(store, me, d, "canApproveDayOff");
        if (refusal != null) {
            return Reply.fail(200, 1, refusal);
        }
        boolean approve = "1".equals(request.field("isApprove"));
        JsonObject decided = store.update("dayoffs", Store.text(d, "dayOffID"),
                ReimbursementRoutes.decision(store, me, ReimbursementRoutes.pendingLayer(store, d), approve, request.field("comment")));
        JsonObject purpose = store.find("constants", Store.text(d, "constantaID"));
        if (Approvals.isApproved(store, decided) && ReimbursementRoutes.flag(purpose, "quota")) {
            JsonObject requester = store.find("employees", Store.text(d, "employeeID"));
            JsonObject left = new JsonObject();
            left.addProperty("sisaCuti", String.valueOf(orZero(Store.number(requester, "sisaCuti")) - orZero(Store.number(d, "howManyDays"))));
            store.update("employees", Store.text(d, "employeeID"), left);
        }
        return Reply.ok();
    }

    /** Why I may not decide the record now, or null: its open layer must be mine, with the right. */
    static String refusal(Store store, JsonObject me, JsonObject record, String permission) {
        if (record == null) {
            return "Data tidak ditemukan";
        }
        int layer = ReimbursementRoutes.pendingLayer(store, record);
        if (layer == 0) {
            return "Pengajuan sudah diproses";
        }
        if (ReimbursementRoutes.owns(me, record) || !AuthRoutes.can(store, me, permission)
                || !ReimbursementRoutes.isApprover(store, record, layer, me)) {
            return "Anda tidak berhak memproses pengajuan ini";
        }
        return null;
    }

    /** DataCuti: the request with its purpose, decisions, requester and organization. */
    static JsonObject view(Store store, JsonObject d, JsonObject viewer) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"dayOffID", "start", "end", "howManyDays", "note", "isDisease", "path", "dateCreated"}) {
            view.add(key, d.get(key));
        }
        view.add("date", d.get("dateCreated"));
        JsonObject purpose = store.find("constants", Store.text(d, "constantaID"));
        JsonObject constanta = new JsonObject();
        constanta.add("constantaID", d.get("constantaID"));
        constanta.add("name", purpose != null ? purpose.get("name") : null);
        view.add("constanta", constanta);
        ReimbursementRoutes.decisions(store, d, view);
        JsonObject employee = store.find("employees", Store.text(d, "employeeID"));
        requester(store, employee, view);
        view.add("organization", EmployeeRoutes.organization(store, employee));
        view.addProperty("isAllow", ReimbursementRoutes.owns(viewer, d) || ReimbursementRoutes.inChain(store, viewer, d));
        return view;
    }

    /** The requester's keys of a leave or overtime row: employee {...} and the employee* keys. */
    static void requester(Store store, JsonObject employee, JsonObject view) {
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        for (String key : new String[]{"employeeLevel", "employeeCompanyName", "employeePosition", "employeeIsLeader"}) {
            view.add(key, summary.get(key));
        }
        // No photo: the rows draw an avatar from the name.
        String photo = Store.text(employee, "photoUrl");
        if (photo != null && !photo.isEmpty()) {
            view.addProperty("employeePhotoUrl", photo);
        }
        JsonObject person = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
            person.add(key, employee.get(key));
        }
        view.add("employee", person);
    }

    static JsonObject companySettings(Store store, JsonObject employee) {
        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        return company != null && company.has("settings") ? company.getAsJsonObject("settings") : null;
    }

    static long orZero(Long value) {
        return value != null ? value : 0;
    }

    /** A day as yyyy-MM-dd, or as "dd MMMM yyyy" text (English or Indonesian month). */
    static LocalDate day(String text) {
        if (text == null) {
            return null;
        }
        for (Locale locale : new Locale[]{Locale.ENGLISH, Locale.forLanguageTag("id")}) {
            try {
                return LocalDate.parse(text.trim(), new DateTimeFormatterBuilder().parseCaseInsensitive()
                        .appendPattern("d MMMM yyyy").toFormatter(locale));
            } catch (DateTimeParseException e) {
                // try the next language
            }
        }
        return Store.date(text.trim());
    }
}
