/*
 * Part of the replacement for the HR server that can't be had here: the weekly working pattern,
 * shift changes and swaps with their approval, and the organization's schedule and holidays.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * "schedules" holds an employee's working pattern day by day (workingPatternWeeklyID,
 * employeeID, tanggal, jamMasuk, jamPulang, breakStart, breakEnd, isHoliday, keterangan, and
 * changed on a day set apart from the pattern); the days asked for that are not there yet are
 * generated from the employee's working pattern. A
 * company holiday stays free whatever the day says (HomeRoutes.schedule).
 * "shiftChanges" holds the requests (changeShiftID, type, employeeID = employeeIdFrom, the
 * "from" and "to" days and hours, name = the reason, dateCreated, and the approval keys of
 * Approvals): type 1 swaps a shift with a coworker, who accepts first (approverID) before the
 * requester's approver decides (approverID2); type 2 moves one's own working day to a day off and
 * needs only the approver (approverID2); type 3 records a day an approver set for an employee of
 * his team, applied at once. Once every layer approved, the change is written into "schedules".
 */
final class ScheduleRoutes {

    private static final String[] DAYS = {"senin", "selasa", "rabu", "kamis", "jumat", "sabtu", "minggu"};
    private static final int SWAP = 1, OWN = 2, SET = 3;

    private ScheduleRoutes() {
    }

    static void register(Router router) {
        router.get("/api/ChangeShift/GetWorkingPatternWeeklyListEmployee", ScheduleRoutes::weekly);
        router.post("/api/ChangeShift/UpdateWorkingPattern", ScheduleRoutes::updateDay);
        router.post("/api/ChangeShift/GenerateWorkingPattern", ScheduleRoutes::generate);
        router.get("/api/ChangeShift/GetRekanKerja", ScheduleRoutes::coworkers);
        router.get("/api/ChangeShift/GetEmployeeFilterChangeShift", ScheduleRoutes::teamMembers);
        router.post("/api/ChangeShift/PostChangeShift", ScheduleRoutes::create);
        router.get("/api/ChangeShift", ScheduleRoutes::list);
        router.get("/api/ChangeShift/GetDetailChangeShift", ScheduleRoutes::detail);
        router.post("/api/ChangeShift/PostApproveChangeShiftWorkingPatternWeekly", r -> decide(r, r.query("changeshiftid"), true));
        router.post("/api/ChangeShift/RejectChangeShift", r -> decide(r, r.query("ChangeShiftID"), false));
        router.delete("/api/ChangeShift/{id}", ScheduleRoutes::delete);
        router.get("/api/Employees/GetPublicAdditionalHoliday", ScheduleRoutes::holidays);
        router.get("/api/Attendances/GetJadwalKerjaByDate", ScheduleRoutes::organizationDay);
    }

    // The working pattern day by day

    /** The days the weekly list covers: from this week's Monday to the company's rangeGenerateWP days ahead (30 if unset). */
    private static List<LocalDate> range(Store store, JsonObject employee) {
        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        JsonObject settings = company != null && company.has("settings") ? company.getAsJsonObject("settings") : null;
        Long ahead = Store.number(settings, "rangeGenerateWP");
        LocalDate today = store.today();
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = today.with(DayOfWeek.MONDAY); !day.isAfter(today.plusDays(ahead != null ? ahead : 30)); day = day.plusDays(1)) {
            days.add(day);
        }
        return days;
    }

    private static JsonObject stored(Store store, JsonObject employee, LocalDate day) {
        String id = Store.text(employee, "employeeID");
        List<JsonObject> set = store.filter("schedules", s -> id.equals(Store.text(s, "employeeID"))
                && day.equals(Store.date(Store.text(s, "tanggal"))));
        return set.isEmpty() ? null : set.get(0);
    }

    /** The day of the employee's working pattern, stored in "schedules" if it was not there yet. */
    private static JsonObject generated(Store store, JsonObject employee, LocalDate day) {
        JsonObject existing = stored(store, employee, day);
        if (existing != null) {
            return existing;
        }
        JsonObject pattern = store.find("workingPatterns", Store.text(employee, "workingPatternID"));
        String dayName = DAYS[day.getDayOfWeek().getValue() - 1];
        JsonObject template = pattern != null && pattern.has(dayName) ? pattern.getAsJsonObject(dayName) : new JsonObject();
        boolean free = !template.has("jamMasuk") || Boolean.TRUE.equals(Store.bool(template, "isHoliday"));
        JsonObject record = new JsonObject();
        record.add("employeeID", employee.get("employeeID"));
        record.addProperty("tanggal", day.atStartOfDay().format(Store.DATE_TIME));
        if (!free) {
            for (String key : new String[]{"jamMasuk", "jamPulang", "breakStart", "breakEnd"}) {
                record.add(key, template.get(key));
            }
        }
        record.addProperty("isHoliday", free);
        record.addProperty("keterangan", free ? "Libur" : Store.text(pattern, "name"));
        return store.insert("schedules", record);
    }

    /** Sets the employee's day: working from start to end (breaks optional), or free when start is null. */
    private static void setDay(Store store, JsonObject employee, LocalDate day, String start, String end,
                               String breakStart, String breakEnd, String note) {
        JsonObject record = generated(store, employee, day);
        JsonObject changes = new JsonObject();
        boolean free = start == null;
        changes.addProperty("isHoliday", free);
        changes.addProperty("jamMasuk", free ? null : start);
        changes.addProperty("jamPulang", free ? null : end);
        changes.addProperty("breakStart", free ? null : breakStart);
        changes.addProperty("breakEnd", free ? null : breakEnd);
        changes.addProperty("keterangan", note != null ? note : free ? "Libur" : null);
        changes.addProperty("changed", true);
        store.update("schedules", Store.text(record, "workingPatternWeeklyID"), changes);
    }

    /** DataWorkingPattern: the day as the employee will work it (a company holiday makes it free). */
    private static JsonObject dayView(Store store, JsonObject employee, LocalDate day) {
        JsonObject record = generated(store, employee, day);
        JsonObject view = HomeRoutes.schedule(store, employee, day);
        view.add("workingPatternWeeklyID", record.get("workingPatternWeeklyID"));
        view.remove("employeeID");
        return view;
    }

    /** EmployeeId's days of the range, generated where missing. */
    private static Reply weekly(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("EmployeeId"));
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        JsonArray data = new JsonArray();
        for (LocalDate day : range(store, employee)) {
            data.add(dayView(store, employee, day));
        }
        return Reply.ok(data);
    }

    /** "HH:mm" or "HH:mm:ss" as "HH:mm:ss"; null when empty or not a time. */
    static String time(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalTime.parse(text.trim().length() == 5 ? text.trim() + ":00" : text.trim()).format(Store.TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The checks every set day shares: a start before its end, and both break ends or none. */
    private static String hoursRefusal(String start, String end, String breakStart, String breakEnd) {
        if (start == null || end == null) {
            return "Jam masuk dan jam pulang harus diisi";
        }
        if (!LocalTime.parse(start).isBefore(LocalTime.parse(end))) {
            return "Jam pulang harus lebih besar dari jam masuk";
        }
        if ((breakStart == null) != (breakEnd == null)) {
            return "Jam istirahat mulai dan selesai harus diisi";
        }
        return null;
    }

    /** May the caller set the employee's days: an approver of shift changes over one of his team. */
    private static boolean mayManage(Request request, JsonObject employee) {
        return employee != null && AuthRoutes.can(request.store, request.employee, "canApproveChangeShift")
                && OrganizationRoutes.inTeam(request.store, request.employee, employee);
    }

    /** Parts EmployeeID, DateTime, TimeStart, TimeEnd, BreakStart, BreakEnd, IsChecked (false: a day off). */
    private static Reply updateDay(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.field("EmployeeID"));
        if (!mayManage(request, employee)) {
            return Reply.fail(200, 403, "Anda tidak dapat mengubah jadwal kerja pegawai ini");
        }
        LocalDate day = Store.date(request.field("DateTime"));
        if (day == null || day.isBefore(store.today())) {
            return Reply.fail(200, 1, "Tanggal tidak valid");
        }
        boolean working = Boolean.parseBoolean(request.field("IsChecked"));
        String start = time(request.field("TimeStart"));
        String end = time(request.field("TimeEnd"));
        String breakStart = time(request.field("BreakStart"));
        String breakEnd = time(request.field("BreakEnd"));
        if (working) {
            String refusal = hoursRefusal(start, end, breakStart, breakEnd);
            if (refusal != null) {
                return Reply.fail(200, 1, refusal);
            }
        }
        JsonObject before = dayView(store, employee, day);
        setDay(store, employee, day, working ? start : null, end, breakStart, breakEnd, null);
        // The change is kept in the list of shift changes, decided by the one who made it.
        JsonObject change = new JsonObject();
        change.addProperty("type", SET);
        change.add("employeeID", employee.get("employeeID"));
        change.add("employeeIdFrom", employee.get("employeeID"));
        change.add("employeeIdTo", employee.get("employeeID"));
        change.add("dateFrom", before.get("tanggal"));
        change.add("workStartFrom", before.get("jamMasuk"));
        change.add("workEndFrom", before.get("jamPulang"));
        change.add("breakStartFrom", before.get("breakStart"));
        change.add("breakEndFrom", before.get("breakEnd"));
        change.add("dateTo", before.get("tanggal"));
        change.addProperty("workStartTo", working ? start : null);
        change.addProperty("workEndTo", working ? end : null);
        change.addProperty("breakStartTo", working ? breakStart : null);
        change.addProperty("breakEndTo", working ? breakEnd : null);
        change.addProperty("name", working ? "Ubah jadwal kerja" : "Libur");
        change.addProperty("creatorID", request.me());
        change.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        change.addProperty("layerApproval", "1");
        change.addProperty("isApproved", true);
        change.addProperty("approverID", request.me());
        change.addProperty("dateApproved", store.now().format(Store.DATE_TIME));
        change.addProperty("isApproved2", true);
        store.insert("shiftChanges", change);
        return Reply.ok();
    }

    /**
     * DataGenerateWorkingPattern: the weekly template (per day isChecked and its hours) written
     * over the employee's days of the month of dateTimeGenerate (the app sends its first day, as
     * "2027-1-01T00:00:00"; this month if absent), from today on.
     */
    private static Reply generate(Request request) {
        Store store = request.store;
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonObject employee = store.find("employees", Store.text(body, "employeeID"));
        if (!mayManage(request, employee)) {
            return Reply.fail(200, 403, "Anda tidak dapat mengubah jadwal kerja pegawai ini");
        }
        LocalDate month = monthOf(Store.text(body, "dateTimeGenerate"));
        if (month == null) {
            month = store.today().withDayOfMonth(1);
        }
        LocalDate last = month.withDayOfMonth(month.lengthOfMonth());
        if (last.isBefore(store.today())) {
            return Reply.fail(200, 1, "Bulan yang dipilih sudah lewat");
        }
        LocalDate from = month.isBefore(store.today()) ? store.today() : month;
        boolean anyDay = false;
        for (String dayName : DAYS) {
            JsonObject template = body.has(dayName) && body.get(dayName).isJsonObject() ? body.getAsJsonObject(dayName) : null;
            if (template != null && Boolean.TRUE.equals(Store.bool(template, "isChecked"))) {
                anyDay = true;
                String refusal = hoursRefusal(time(Store.text(template, "timeStart")), time(Store.text(template, "timeEnd")),
                        time(Store.text(template, "breakStart")), time(Store.text(template, "breakEnd")));
                if (refusal != null) {
                    return Reply.fail(200, 1, refusal + " (" + dayName + ")");
                }
            }
        }
        if (!anyDay) {
            return Reply.fail(200, 1, "Pilih minimal satu hari kerja");
        }
        for (LocalDate day = from; !day.isAfter(last); day = day.plusDays(1)) {
            JsonObject template = body.getAsJsonObject(DAYS[day.getDayOfWeek().getValue() - 1]);
            boolean working = template != null && Boolean.TRUE.equals(Store.bool(template, "isChecked"));
            setDay(store, employee, day, working ? time(Store.text(template, "timeStart")) : null,
                    working ? time(Store.text(template, "timeEnd")) : null,
                    working ? time(Store.text(template, "breakStart")) : null,
                    working ? time(Store.text(template, "breakEnd")) : null, null);
        }
        return Reply.ok();
    }

    /** The first day of the month of "yyyy-M-d..." text, or null. */
    private static LocalDate monthOf(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split("[-T]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Whom a shift is changed with

    /** ChangeShiftRekanKerja: an employee and where he works. */
    private static JsonObject person(Store store, JsonObject employee) {
        JsonObject row = OrganizationRoutes.employeeRow(store, employee, employee);
        for (String key : new String[]{"gender", "address", "dob", "idCardNumber", "companyID", "organizationID", "id", "joinDate"}) {
            row.add(key, employee.get(key));
        }
        row.add("userID", employee.get("id"));
        row.addProperty("organizationName", Store.text(EmployeeRoutes.organization(store, employee), "name"));
        row.remove("organization");
        row.add("isLeader", row.get("employeeIsLeader"));
        row.addProperty("isActive", true);
        return row;
    }

    private static Reply people(Request request, List<JsonObject> employees) {
        String search = request.query("Search");
        employees.removeIf(e -> search != null && !search.isEmpty() && !ReprimandRoutes.nameMatches(e, search));
        employees.sort(Comparator.comparing(EmployeeRoutes::fullName, String.CASE_INSENSITIVE_ORDER));
        JsonArray data = new JsonArray();
        request.page(employees).forEach(e -> data.add(person(request.store, e)));
        return Reply.ok(data);
    }

    /** The coworkers of my organization one can swap a shift with. */
    private static Reply coworkers(Request request) {
        String me = String.valueOf(request.me());
        String organization = Store.text(request.employee, "organizationID");
        return people(request, request.store.filter("employees", e -> !me.equals(Store.text(e, "employeeID"))
                && organization.equals(Store.text(e, "organizationID"))));
    }

    /** The employees of my team whose days I may set (Grab=Approval). */
    private static Reply teamMembers(Request request) {
        if (!AuthRoutes.can(request.store, request.employee, "canApproveChangeShift")) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses ubah jadwal kerja pegawai");
        }
        return people(request, OrganizationRoutes.team(request.store, request.employee));
    }

    // Requests

    /**
     * Type 1 (swap with EmployeeIdTo) or 2 (own day DateFrom, working, to DateTo, a day off), by
     * EmployeeIdFrom, who must be the caller. Both days must lie in the weekly list from today on,
     * the "from" day a working day with a start before its end, and neither day in another
     * request still waiting.
     */
    private static Reply create(Request request) {
        Store store = request.store;
        Long type = ReimbursementRoutes.number(request.field("Type"));
        JsonObject from = store.find("employees", request.field("EmployeeIdFrom"));
        if (from == null || request.me() != Store.number(from, "employeeID")) {
            return Reply.fail(200, 1, "Pengajuan hanya untuk jadwal Anda sendiri");
        }
        if (type == null || (type != SWAP && type != OWN)) {
            return Reply.fail(200, 1, "Jenis pengajuan tidak dikenal");
        }
        JsonObject to = type == SWAP ? store.find("employees", request.field("EmployeeIdTo")) : from;
        if (to == null || (type == SWAP && (Store.text(to, "employeeID").equals(Store.text(from, "employeeID"))
                || !Store.text(to, "organizationID").equals(Store.text(from, "organizationID"))))) {
            return Reply.fail(200, 1, "Rekan kerja tidak valid");
        }
        LocalDate dateFrom = Store.date(request.field("DateFrom"));
        LocalDate dateTo = Store.date(request.field("DateTo"));
        List<LocalDate> days = range(store, from);
        if (dateFrom == null || dateTo == null || dateFrom.isBefore(store.today()) || dateTo.isBefore(store.today())
                || !days.contains(dateFrom) || !days.contains(dateTo)) {
            return Reply.fail(200, 1, "Tanggal di luar jadwal kerja");
        }
        String name = request.field("Name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(200, 1, "Keterangan tidak boleh kosong");
        }
        String startFrom = time(request.field("WorkStartFrom"));
        String endFrom = time(request.field("WorkEndFrom"));
        String refusal = hoursRefusal(startFrom, endFrom, time(request.field("BreakStartFrom")), time(request.field("BreakEndFrom")));
        if (refusal != null) {
            return Reply.fail(200, 1, refusal);
        }
        if (Boolean.TRUE.equals(Store.bool(dayView(store, from, dateFrom), "isHoliday"))) {
            return Reply.fail(200, 1, "Tanggal awal bukan hari kerja");
        }
        if (type == OWN) {
            if (dateFrom.equals(dateTo) || !Boolean.TRUE.equals(Store.bool(dayView(store, from, dateTo), "isHoliday"))) {
                return Reply.fail(200, 1, "Tanggal tujuan harus hari libur");
            }
            String startTo = time(request.field("WorkStartTo"));
            String endTo = time(request.field("WorkEndTo"));
            if ((startTo != null || endTo != null) && (refusal = hoursRefusal(startTo, endTo, null, null)) != null) {
                return Reply.fail(200, 1, refusal);
            }
        }
        for (JsonObject other : store.filter("shiftChanges", c -> Approvals.isPending(store, c))) {
            for (JsonObject who : new JsonObject[]{from, to}) {
                if (involves(other, who, dateFrom) || involves(other, who, dateTo)) {
                    return Reply.fail(200, 1, "Sudah ada pengajuan ubah jadwal pada tanggal tersebut");
                }
            }
        }
        Long approver = Store.number(from, "approverID");
        if (approver == null) {
            return Reply.fail(200, 1, "Anda belum memiliki atasan untuk menyetujui");
        }
        JsonObject change = new JsonObject();
        change.addProperty("type", type);
        change.add("employeeID", from.get("employeeID"));
        change.add("employeeIdFrom", from.get("employeeID"));
        change.add("employeeIdTo", to.get("employeeID"));
        change.addProperty("dateFrom", dateFrom.atStartOfDay().format(Store.DATE_TIME));
        change.addProperty("workStartFrom", startFrom);
        change.addProperty("workEndFrom", endFrom);
        change.addProperty("breakStartFrom", time(request.field("BreakStartFrom")));
        change.addProperty("breakEndFrom", time(request.field("BreakEndFrom")));
        change.addProperty("dateTo", dateTo.atStartOfDay().format(Store.DATE_TIME));
        for (String key : new String[]{"WorkStartTo", "WorkEndTo", "BreakStartTo", "BreakEndTo"}) {
            change.addProperty(Character.toLowerCase(key.charAt(0)) + key.substring(1), time(request.field(key)));
        }
        change.addProperty("name", name.trim());
        change.addProperty("creatorID", Store.text(from, "id"));
        change.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        change.addProperty("layerApproval", "2");
        if (type == SWAP) {
            change.add("approverID", to.get("employeeID"));
        } else {
            // One's own change has no first layer: the requester stands for it.
            change.addProperty("isApproved", true);
        }
        change.addProperty("approverID2", approver);
        store.insert("shiftChanges", change);
        return Reply.ok();
    }

    /** Whether a request touches the employee's day. */
    private static boolean involves(JsonObject change, JsonObject employee, LocalDate day) {
        String id = Store.text(employee, "employeeID");
        boolean person = id.equals(Store.text(change, "employeeIdFrom")) || id.equals(Store.text(change, "employeeIdTo"));
        return person && (day.equals(Store.date(Store.text(change, "dateFrom"))) || day.equals(Store.date(Store.text(change, "dateTo"))));
    }

    static boolean rejected(JsonObject change) {
        return Boolean.FALSE.equals(Store.bool(change, "isApproved")) || Boolean.FALSE.equals(Store.bool(change, "isApproved2"));
    }

    /** DataChangeShift: the request with the names and place of the one asking and the other. */
    private static JsonObject row(Store store, JsonObject change) {
        JsonObject row = change.deepCopy();
        JsonObject from = store.find("employees", Store.text(change, "employeeIdFrom"));
        JsonObject to = store.find("employees", Store.text(change, "employeeIdTo"));
        row.add("employeeId", change.get("employeeIdFrom"));
        row.add("firstNameFrom", from.get("firstName"));
        row.add("lastNameFrom", from.get("lastName"));
        row.add("photoUrlFrom", from.get("photoUrl"));
        row.add("firstNameTo", to != null ? to.get("firstName") : null);
        row.add("lastNameTo", to != null ? to.get("lastName") : null);
        JsonObject organization = EmployeeRoutes.organization(store, from);
        row.add("companyID", from.get("companyID"));
        row.addProperty("company", Store.text(store.find("companies", Store.text(from, "companyID")), "name"));
        row.add("organizationID", from.get("organizationID"));
        row.addProperty("organization", Store.text(organization, "name"));
        row.add("position", from.get("positionName"));
        row.add("level", from.get("levelName"));
        row.remove("layerApproval");
        return row;
    }

    /**
     * Grab=pribadi: the requests I made or that ask me to swap; Grab=lain: those of my team or
     * that wait on me (status "mine": only those waiting on me). status inreview / approved /
     * rejected; start/end on the "from" day; OrganizationId, search (requester's name). Newest first.
     */
    private static Reply list(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        String id = String.valueOf(request.me());
        boolean own = !"lain".equalsIgnoreCase(request.query("Grab"));
        String status = request.query("status");
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String search = request.query("search");
        List<JsonObject> rows = store.filter("shiftChanges", c -> {
            JsonObject from = store.find("employees", Store.text(c, "employeeIdFrom"));
            if (from == null) {
                return false;
            }
            boolean waitsOnMe = Long.valueOf(request.me()).equals(Approvals.nextApprover(store, c));
            boolean whose = own
                    ? id.equals(Store.text(c, "employeeIdFrom")) || (id.equals(Store.text(c, "employeeIdTo")) && Store.number(c, "type") == SWAP)
                    : "mine".equalsIgnoreCase(status) ? waitsOnMe
                    : waitsOnMe || OrganizationRoutes.inTeam(store, me, from) || id.equals(Store.text(c, "approverID2"));
            LocalDate day = Store.date(Store.text(c, "dateFrom"));
            return whose
                    && (status == null || status.isEmpty() || status.equalsIgnoreCase("mine")
                    || (status.equalsIgnoreCase("inreview") && Approvals.isPending(store, c))
                    || (status.equalsIgnoreCase("approved") && Approvals.isApproved(store, c))
                    || (status.equalsIgnoreCase("rejected") && rejected(c)))
                    && (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))
                    && ReprimandRoutes.matches(request.query("OrganizationId"), Store.text(from, "organizationID"))
                    && (search == null || search.isEmpty() || ReprimandRoutes.nameMatches(from, search));
        });
        rows.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "dateCreated")).reversed()
                .thenComparing(c -> -Store.number(c, "changeShiftID")));
        JsonArray data = new JsonArray();
        request.page(rows).forEach(c -> data.add(row(store, c)));
        return Reply.ok(data);
    }

    /** DetailChangeShiftData; allow tells whether the caller may see it (involved, approver, or over the requester). */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject change = store.find("shiftChanges", request.query("ChangeShiftID"));
        if (change == null) {
            return Reply.fail(200, 404, "Pengajuan ubah jadwal tidak ditemukan");
        }
        JsonObject from = store.find("employees", Store.text(change, "employeeIdFrom"));
        JsonObject to = store.find("employees", Store.text(change, "employeeIdTo"));
        String me = String.valueOf(request.me());
        JsonObject definition = change.deepCopy();
        definition.add("employeeId", change.get("employeeIdFrom"));
        definition.remove("layerApproval");
        // The screen shows a layer's decision and its date wherever the layer's approver is
        // given: he is named there once he has decided.
        for (String layer : new String[]{"", "2"}) {
            if (Store.text(change, "dateApproved" + layer) == null) {
                definition.remove("approverID" + layer);
            }
        }

        JsonObject fromItem = new JsonObject();
        JsonObject fromPerson = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone"}) {
            fromPerson.add(key, from.get(key));
        }
        fromItem.add("employee", fromPerson);
        JsonObject summary = EmployeeRoutes.summary(store, from);
        for (String key : new String[]{"employeeCompanyName", "employeeLevel", "employeePosition", "employeePhotoUrl"}) {
            fromItem.add(key, summary.get(key));
        }
        fromItem.addProperty("organization", Store.text(EmployeeRoutes.organization(store, from), "name"));
        JsonArray employeeFrom = new JsonArray();
        employeeFrom.add(fromItem);

        JsonObject toPerson = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName"}) {
            toPerson.add(key, to.get(key));
        }
        JsonObject toItem = new JsonObject();
        toItem.add("employee", toPerson);
        JsonArray employeeTo = new JsonArray();
        employeeTo.add(toItem);

        JsonObject data = new JsonObject();
        data.add("changeShift", definition);
        data.add("employeeFrom", employeeFrom);
        data.add("employeeTo", employeeTo);
        data.addProperty("approver1", name(store, Store.text(change, "approverID")));
        data.addProperty("approver2", name(store, Store.text(change, "approverID2")));
        data.addProperty("allow", me.equals(Store.text(change, "employeeIdFrom")) || me.equals(Store.text(change, "employeeIdTo"))
                || me.equals(Store.text(change, "approverID")) || me.equals(Store.text(change, "approverID2"))
                || OrganizationRoutes.inTeam(store, request.employee, from));
        return Reply.ok(data);
    }

    private static String name(Store store, String id) {
        JsonObject employee = id == null ? null : store.find("employees", id);
        return employee != null ? EmployeeRoutes.fullName(employee) : null;
    }

    /**
     * The caller's decision on the layer waiting on him (the coworker's acceptance, then the
     * approver's), with comment; once every layer approved, the change is written into the days.
     */
    private static Reply decide(Request request, String id, boolean approve) {
        Store store = request.store;
        JsonObject change = store.find("shiftChanges", id);
        if (change == null) {
            return Reply.fail(200, 404, "Pengajuan ubah jadwal tidak ditemukan");
        }
        if (!Long.valueOf(request.me()).equals(Approvals.nextApprover(store, change))) {
            return Reply.fail(200, 403, "Pengajuan ini tidak menunggu keputusan Anda");
        }
        boolean second = Store.bool(change, "isApproved") != null;
        if (second && !AuthRoutes.can(store, request.employee, "canApproveChangeShift")) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses menyetujui ubah jadwal");
        }
        String comment = request.query("comment");
        JsonObject decision = new JsonObject();
        decision.addProperty(second ? "isApproved2" : "isApproved", approve);
        decision.addProperty(second ? "dateApproved2" : "dateApproved", store.now().format(Store.DATE_TIME));
        decision.addProperty(second ? "note2" : "note", comment != null && !comment.isEmpty() ? comment : null);
        JsonObject decided = store.update("shiftChanges", id, decision);
        if (Approvals.isApproved(store, decided)) {
            apply(store, decided);
        }
        return Reply.ok();
    }

    /** Writes an approved swap or move into the days of those it concerns. */
    private static void apply(Store store, JsonObject change) {
        JsonObject from = store.find("employees", Store.text(change, "employeeIdFrom"));
        JsonObject to = store.find("employees", Store.text(change, "employeeIdTo"));
        LocalDate dateFrom = Store.date(Store.text(change, "dateFrom"));
        LocalDate dateTo = Store.date(Store.text(change, "dateTo"));
        String note = Store.text(change, "name");
        String startFrom = Store.text(change, "workStartFrom");
        String endFrom = Store.text(change, "workEndFrom");
        String breakStartFrom = Store.text(change, "breakStartFrom");
        String breakEndFrom = Store.text(change, "breakEndFrom");
        if (Store.number(change, "type") == OWN) {
            // The working day becomes free; the day off is worked, in the hours asked for or else
            // those of the day given up.
            boolean ownHours = Store.text(change, "workStartTo") != null;
            setDay(store, from, dateFrom, null, null, null, null, note);
            setDay(store, from, dateTo, ownHours ? Store.text(change, "workStartTo") : startFrom,
                    ownHours ? Store.text(change, "workEndTo") : endFrom,
                    ownHours ? Store.text(change, "breakStartTo") : breakStartFrom,
                    ownHours ? Store.text(change, "breakEndTo") : breakEndFrom, note);
            return;
        }
        // A swap: each takes the other's shift. The days given up are freed first, so that a swap
        // on one date leaves both working the other's hours.
        setDay(store, from, dateFrom, null, null, null, null, note);
        setDay(store, to, dateTo, null, null, null, null, note);
        setDay(store, from, dateTo, Store.text(change, "workStartTo"), Store.text(change, "workEndTo"),
                Store.text(change, "breakStartTo"), Store.text(change, "breakEndTo"), note);
        setDay(store, to, dateFrom, startFrom, endFrom, breakStartFrom, breakEndFrom, note);
    }

    /** The requester takes back a request no one has decided on yet (for his own move: the approver). */
    private static Reply delete(Request request) {
        Store store = request.store;
        JsonObject change = store.find("shiftChanges", request.path("id"));
        if (change == null) {
            return Reply.fail(200, 404, "Pengajuan ubah jadwal tidak ditemukan");
        }
        if (request.me() != Store.number(change, "employeeIdFrom") || Store.number(change, "type") == SET) {
            return Reply.fail(200, 403, "Anda tidak dapat menghapus pengajuan ini");
        }
        boolean undecided = Store.number(change, "type") == OWN
                ? Store.bool(change, "isApproved2") == null
                : Store.bool(change, "isApproved") == null && Store.bool(change, "isApproved2") == null;
        if (!undecided) {
            return Reply.fail(200, 1, "Pengajuan yang sudah diproses tidak dapat dihapus");
        }
        store.delete("shiftChanges", request.path("id"));
        return Reply.ok();
    }

    // The organization's schedule

    /** The holidays of the organization's company (and public ones) from a year back to a year ahead. */
    private static Reply holidays(Request request) {
        Store store = request.store;
        JsonObject organization = store.find("organizations", request.query("OrganizationID"));
        if (organization == null) {
            return Reply.fail(200, 1, "Organisasi tidak ditemukan");
        }
        LocalDate today = store.today();
        LocalDate min = today.minusYears(1);
        LocalDate max = today.plusYears(1);
        String company = Store.text(organization, "companyID");
        List<JsonObject> holidays = store.filter("holidays", h -> {
            LocalDate day = Store.date(Store.text(h, "tanggal"));
            return (Store.number(h, "companyID") == null || Store.text(h, "companyID").equals(company))
                    && day != null && !day.isBefore(min) && !day.isAfter(max);
        });
        holidays.sort(Comparator.comparing(h -> Store.text(h, "tanggal")));
        JsonArray days = new JsonArray();
        for (JsonObject holiday : holidays) {
            JsonObject day = new JsonObject();
            day.add("tanggal", holiday.get("tanggal"));
            days.add(day);
        }
        JsonObject data = new JsonObject();
        data.add("data", days);
        data.addProperty("currentDate", today.atStartOfDay().format(Store.DATE_TIME));
        data.addProperty("dateMin", min.atStartOfDay().format(Store.DATE_TIME));
        data.addProperty("dateMax", max.atStartOfDay().format(Store.DATE_TIME));
        return Reply.ok(data);
    }

    /** The day (date) of each employee of the organization (OrganizationID), for one who may see attendance. */
    private static Reply organizationDay(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewAttendance")) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses jadwal kerja");
        }
        LocalDate day = Store.date(request.query("date"));
        String organization = request.query("OrganizationID");
        if (day == null || organization == null) {
            return Reply.fail(200, 1, "Tanggal dan organisasi harus diisi");
        }
        List<JsonObject> employees = store.filter("employees", e -> organization.equals(Store.text(e, "organizationID")));
        employees.sort(Comparator.comparing(EmployeeRoutes::fullName, String.CASE_INSENSITIVE_ORDER));
        JsonArray data = new JsonArray();
        for (JsonObject employee : employees) {
            JsonObject schedule = HomeRoutes.schedule(store, employee, day);
            JsonObject row = new JsonObject();
            row.add("employeeID", employee.get("employeeID"));
            row.addProperty("employeeName", EmployeeRoutes.fullName(employee));
            for (String key : new String[]{"jamMasuk", "jamPulang", "breakStart", "breakEnd"}) {
                row.add(key, schedule.get(key));
            }
            row.addProperty("isHoliday", Boolean.TRUE.equals(Store.bool(schedule, "isHoliday")));
            row.add("note", schedule.get("keterangan"));
            data.add(row);
        }
        return Reply.ok(data);
    }
}
