/*
 * Part of the replacement for the HR server that can't be had here: warning letters.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Collection "reprimands": reprimandID, employeeID (the employee warned), issuerID,
 * reprimandCategoryID, date, note, filePath, dateCreated. A letter is issued by an employee who
 * holds canIssueReprimand to one of the employees he approves for (approverID / approverID2).
 * Also holds the employee search the create screens of this and the other people-picking domains
 * of these routes share (oversees, searchReply).
 */
final class ReprimandRoutes {

    private ReprimandRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Reprimands/filter", ReprimandRoutes::filter);
        router.get("/api/Reprimands/GetByEmployee", ReprimandRoutes::byEmployee);
        router.get("/api/Reprimands/GetLatestReprimandByEmployeeID", ReprimandRoutes::latest);
        router.get("/api/Reprimands/searchEmployee", request -> searchReply(request,
                e -> oversees(request.employee, e)));
        router.get("/api/reprimands/category", ReprimandRoutes::categories);
        router.get("/api/reprimands/{id}", ReprimandRoutes::detail);
        router.delete("/api/Reprimands/{id}", ReprimandRoutes::delete);
        router.post("/api/reprimands", ReprimandRoutes::create);
    }

    /**
     * Grab=approval: the letters I issued or that concern the employees I approve for; otherwise
     * the letters addressed to me. Filters: start/end (letter date), CompanyId, OrganizationId,
     * search (employee name or NIK). Newest first, paged.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        String me = String.valueOf(request.me());
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        if (approval && !AuthRoutes.can(store, request.employee, "canIssueReprimand")) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses surat peringatan");
        }
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String company = request.query("CompanyId");
        String organization = request.query("OrganizationId");
        String search = request.query("search");
        List<JsonObject> rows = store.filter("reprimands", r -> {
            JsonObject employee = store.find("employees", Store.text(r, "employeeID"));
            if (employee == null) {
                return false;
            }
            boolean mine = approval
                    ? me.equals(Store.text(r, "issuerID")) || oversees(request.employee, employee)
                    : me.equals(Store.text(r, "employeeID"));
            LocalDate date = Store.date(Store.text(r, "date"));
            return mine
                    && (start == null || (date != null && !date.isBefore(start)))
                    && (end == null || (date != null && !date.isAfter(end)))
                    && matches(company, Store.text(employee, "companyID"))
                    && matches(organization, Store.text(employee, "organizationID"))
                    && (search == null || search.isEmpty() || nameMatches(employee, search));
        });
        return Reply.ok(views(store, newestFirst(rows), request));
    }

    /** SelectedReprimandActivity: one employee's letters, when I may see them. */
    private static Reply byEmployee(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeId"));
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        if (!oversees(request.employee, employee) && !Long.valueOf(request.me()).equals(Store.number(employee, "employeeID"))) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses surat peringatan karyawan ini");
        }
        List<JsonObject> rows = store.filter("reprimands",
                r -> Store.text(employee, "employeeID").equals(Store.text(r, "employeeID")));
        return Reply.ok(views(store, newestFirst(rows), request));
    }

    /** The employee's letters so far, newest first (ReprimandLastEvaluation: date, category, issuerID, note). */
    private static Reply latest(Request request) {
        Store store = request.store;
        String id = request.query("employeeId");
        JsonArray data = new JsonArray();
        for (JsonObject r : newestFirst(store.filter("reprimands", r -> String.valueOf(id).equals(Store.text(r, "employeeID"))))) {
            JsonObject category = store.find("reprimandCategories", Store.text(r, "reprimandCategoryID"));
            JsonObject row = new JsonObject();
            row.add("date", r.get("date"));
            row.addProperty("category", Store.text(category, "name"));
            // The screen shows this as who issued the letter.
            row.addProperty("issuerID", EmployeeRoutes.fullName(store.find("employees", Store.text(r, "issuerID"))));
            row.add("note", r.get("note"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    private static Reply categories(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject category : request.store.all("reprimandCategories")) {
            data.add(category);
        }
        return Reply.ok(data);
    }

    /** Readable by the employee warned, the issuer and whoever approves for the employee. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject reprimand = store.find("reprimands", request.path("id"));
        if (reprimand == null) {
            return Reply.fail(200, 404, "Surat peringatan tidak ditemukan");
        }
        String me = String.valueOf(request.me());
        JsonObject employee = store.find("employees", Store.text(reprimand, "employeeID"));
        if (!me.equals(Store.text(reprimand, "employeeID")) && !me.equals(Store.text(reprimand, "issuerID"))
                && !oversees(request.employee, employee)) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses surat peringatan ini");
        }
        return Reply.ok(view(store, reprimand));
    }

    /** Only the issuer withdraws a letter. */
    private static Reply delete(Request request) {
        Store store = request.store;
        JsonObject reprimand = store.find("reprimands", request.path("id"));
        if (reprimand == null) {
            return Reply.fail(200, 404, "Surat peringatan tidak ditemukan");
        }
        if (!String.valueOf(request.me()).equals(Store.text(reprimand, "issuerID"))) {
            return Reply.fail(200, 403, "Hanya penerbit yang dapat menghapus surat peringatan ini");
        }
        store.delete("reprimands", request.path("id"));
        return Reply.ok();
    }

    /** Multipart ReprimandCategoryID, EmployeeID, Date (yyyy-MM-dd), Note and an optional file. */
    private static Reply create(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canIssueReprimand")) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses surat peringatan");
        }
        JsonObject category = store.find("reprimandCategories", request.field("ReprimandCategoryID"));
        if (category == null) {
            return Reply.fail(200, 1, "Kategori surat peringatan tidak ditemukan");
        }
        JsonObject employee = store.find("employees", request.field("EmployeeID"));
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        if (!oversees(request.employee, employee)) {
            return Reply.fail(200, 1, "Anda tidak dapat memberi surat peringatan kepada karyawan ini");
        }
        LocalDate date = Store.date(request.field("Date"));
        if (date == null) {
            return Reply.fail(200, 1, "Tanggal tidak valid");
        }
        String note = request.field("Note");
        if (note == null || note.trim().isEmpty()) {
            return Reply.fail(200, 1, "Keterangan harus diisi");
        }
        JsonObject reprimand = new JsonObject();
        reprimand.add("employeeID", employee.get("employeeID"));
        reprimand.addProperty("issuerID", request.me());
        reprimand.add("reprimandCategoryID", category.get("reprimandCategoryID"));
        reprimand.addProperty("date", date.atStartOfDay().format(Store.DATE_TIME));
        reprimand.addProperty("note", note.trim());
        List<Request.Upload> files = request.files();
        if (!files.isEmpty()) {
            Request.Upload file = files.get(0);
            reprimand.addProperty("filePath", store.saveFile(file.fileName, file.contentType, file.data));
        }
        reprimand.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        reprimand = store.insert("reprimands", reprimand);
        return Reply.ok(view(store, reprimand));
    }

    /** DataReprimand: the letter with its category, issuer and the employee's details. */
    static JsonObject view(Store store, JsonObject reprimand) {
        JsonObject employee = store.find("employees", Store.text(reprimand, "employeeID"));
        JsonObject issuer = store.find("employees", Store.text(reprimand, "issuerID"));
        JsonObject view = new JsonObject();
        view.add("reprimandID", reprimand.get("reprimandID"));
        view.add("date", reprimand.get("date"));
        view.add("note", reprimand.get("note"));
        view.add("filePath", reprimand.get("filePath"));
        view.add("reprimandCategory", store.find("reprimandCategories", Store.text(reprimand, "reprimandCategoryID")));
        view.add("issuer", person(issuer));
        view.add("employee", person(employee));
        if (employee != null) {
            JsonObject summary = EmployeeRoutes.summary(store, employee);
            JsonObject organization = EmployeeRoutes.organization(store, employee);
            view.addProperty("organization", Store.text(organization, "name"));
            view.add("employeePosition", summary.get("employeePosition"));
            view.add("employeeCompanyName", summary.get("employeeCompanyName"));
            view.add("employeeLevel", summary.get("employeeLevel"));
            view.add("employeeIsLeader", summary.get("employeeIsLeader"));
            view.add("employeePhotoUrl", summary.get("employeePhotoUrl"));
        }
        return view;
    }

    private static JsonObject person(JsonObject employee) {
        if (employee == null) {
            return null;
        }
        JsonObject person = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
            person.add(key, employee.get(key));
        }
        return person;
    }

    private static JsonArray views(Store store, List<JsonObject> rows, Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(view(store, row));
        }
        return data;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.text(r, "date")))
                .thenComparing(r -> Store.number(r, "reprimandID"), Comparator.nullsFirst(Comparator.naturalOrder()))
                .reversed());
        return rows;
    }

    // Shared with CoachingRoutes and AssetRoutes.

    /** Whether me approves for the employee (first or second layer); nobody oversees himself. */
    static boolean oversees(JsonObject me, JsonObject employee) {
        if (me == null || employee == null) {
            return false;
        }
        String id = Store.text(me, "employeeID");
        return !id.equals(Store.text(employee, "employeeID"))
                && (id.equals(Store.text(employee, "approverID")) || id.equals(Store.text(employee, "approverID2")));
    }

    /** An unset filter ("", "0" or absent) passes everything. */
    static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals("0") || filter.equals(value);
    }

    static boolean nameMatches(JsonObject employee, String text) {
        String q = text.trim().toLowerCase();
        return EmployeeRoutes.fullName(employee).toLowerCase().contains(q)
                || String.valueOf(Store.text(employee, "nik")).toLowerCase().contains(q);
    }

    /**
     * ResponseFetchEmployee: the employees that pass, whose name or NIK holds the query "q" (an
     * empty query lists them all).
     */
    static Reply searchReply(Request request, Predicate<JsonObject> allowed) {
        Store store = request.store;
        String q = request.query("q");
        JsonArray items = new JsonArray();
        for (JsonObject employee : store.filter("employees", e -> allowed.test(e) && (q == null || nameMatches(e, q)))) {
            JsonObject summary = EmployeeRoutes.summary(store, employee);
            JsonObject organization = EmployeeRoutes.organization(store, employee);
            JsonObject item = new JsonObject();
            item.add("employeeID", employee.get("employeeID"));
            item.add("firstName", employee.get("firstName"));
            item.add("lastName", employee.get("lastName"));
            item.addProperty("fullNameNik", EmployeeRoutes.fullName(employee) + " - " + Store.text(employee, "nik"));
            item.addProperty("organizationName", Store.text(organization, "name"));
            for (String key : new String[]{"employeeCompanyName", "employeePosition", "employeeLevel",
                    "employeeIsLeader", "employeePhotoUrl"}) {
                item.add(key, summary.get(key));
            }
            items.add(item);
        }
        JsonObject body = Reply.envelope(0, "Success");
        body.add("dataFetchEmployee", items);
        return Reply.json(200, body);
    }
}
