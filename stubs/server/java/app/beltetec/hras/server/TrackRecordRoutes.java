/*
 * Part of the replacement for the HR server that can't be had here: employee track records,
 * positive or negative notes a superior keeps on an employee.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * Collection "trackRecords": employeeTrackRecordID, employeeID, creatorID, type ("Positif" or
 * "Negatif"), note, dateCreated. One records them on the employees of one's team
 * (OrganizationRoutes.team); the list of all of them takes canViewTrackRecord.
 */
final class TrackRecordRoutes {

    private TrackRecordRoutes() {
    }

    static void register(Router router) {
        router.get("/api/EmployeeTrackRecord/Filter", TrackRecordRoutes::filter);
        router.get("/api/EmployeeTrackRecord/SearchEmployee", request -> ReprimandRoutes.searchReply(request,
                e -> OrganizationRoutes.inTeam(request.store, request.employee, e)));
        router.post("/api/EmployeeTrackRecord/PostTrackRecord", TrackRecordRoutes::create);
        router.get("/api/EmployeeTrackRecord/Employee", TrackRecordRoutes::byEmployee);
    }

    /**
     * Grab=approval: the records on my team or written by me (status "mine": only those I wrote);
     * otherwise the records on me. status Positif/Negatif picks one type. Filters: start/end (the
     * day written), CompanyId, OrganizationId, search (employee name or NIK). Newest first.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        if (approval && !AuthRoutes.can(store, request.employee, "canViewTrackRecord")) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses track record");
        }
        String status = request.query("status");
        boolean mine = "mine".equalsIgnoreCase(status);
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String search = request.query("search");
        List<JsonObject> rows = store.filter("trackRecords", t -> {
            JsonObject employee = store.find("employees", Store.text(t, "employeeID"));
            if (employee == null) {
                return false;
            }
            boolean written = request.me() == Store.number(t, "creatorID");
            boolean whose = approval
                    ? (mine ? written : written || OrganizationRoutes.inTeam(store, request.employee, employee))
                    : request.me() == Store.number(t, "employeeID");
            LocalDate day = Store.date(Store.text(t, "dateCreated"));
            return whose
                    && (mine || status == null || status.isEmpty() || status.equalsIgnoreCase(Store.text(t, "type")))
                    && ReprimandRoutes.matches(request.query("CompanyId"), Store.text(employee, "companyID"))
                    && ReprimandRoutes.matches(request.query("OrganizationId"), Store.text(employee, "organizationID"))
                    && (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))
                    && (search == null || search.isEmpty() || ReprimandRoutes.nameMatches(employee, search));
        });
        newestFirst(rows);
        JsonArray data = new JsonArray();
        for (JsonObject record : request.page(rows)) {
            data.add(view(store, record));
        }
        return Reply.ok(data);
    }

    private static void newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject t) -> Store.text(t, "dateCreated")).reversed()
                .thenComparing(t -> -Store.number(t, "employeeTrackRecordID")));
    }

    /** DataEmployeeTrackRecordFilter: the record with the employee's and the writer's names. */
    private static JsonObject view(Store store, JsonObject record) {
        JsonObject employee = store.find("employees", Store.text(record, "employeeID"));
        JsonObject creator = store.find("employees", Store.text(record, "creatorID"));
        JsonObject view = EmployeeRoutes.summary(store, employee);
        view.addProperty("employeeFullName", EmployeeRoutes.fullName(employee));
        view.addProperty("organizationName", Store.text(EmployeeRoutes.organization(store, employee), "name"));
        for (String key : new String[]{"employeeTrackRecordID", "type", "note", "dateCreated"}) {
            view.add(key, record.get(key));
        }
        view.addProperty("creatorFullName", creator != null ? EmployeeRoutes.fullName(creator) : null);
        return view;
    }

    /** Parts EmployeeID, CreatorID (the writer: the caller), Type (Positif/Negatif), Note. */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.field("EmployeeID"));
        if (employee == null || !OrganizationRoutes.inTeam(store, request.employee, employee)) {
            return Reply.fail(200, 1, "Pegawai tidak dapat Anda beri track record");
        }
        String type = request.field("Type");
        if (!"Positif".equals(type) && !"Negatif".equals(type)) {
            return Reply.fail(200, 1, "Penilaian tidak boleh kosong");
        }
        String note = request.field("Note");
        if (note == null || note.trim().isEmpty()) {
            return Reply.fail(200, 1, "Keterangan tidak boleh kosong");
        }
        JsonObject record = new JsonObject();
        record.add("employeeID", employee.get("employeeID"));
        record.addProperty("creatorID", request.me());
        record.addProperty("type", type);
        record.addProperty("note", note.trim());
        record.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        store.insert("trackRecords", record);
        return Reply.ok();
    }

    /** The records on one employee (employeeId), newest first, in {data: {data: [...]}}. */
    private static Reply byEmployee(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeId"));
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        if (!OrganizationRoutes.mayViewProfile(store, request.employee, employee)) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses");
        }
        List<JsonObject> rows = store.filter("trackRecords", t -> Store.text(employee, "employeeID").equals(Store.text(t, "employeeID")));
        newestFirst(rows);
        JsonArray items = new JsonArray();
        for (JsonObject record : request.page(rows)) {
            JsonObject view = view(store, record);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"dateCreated", "type", "note", "creatorFullName"}) {
                item.add(key, view.get(key));
            }
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", items);
        return Reply.ok(data);
    }
}
