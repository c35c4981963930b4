/*
 * Part of the replacement for the HR server that can't be had here: evaluations of employees,
 * their printable form, and the contracts ending within three months.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Collection "evaluations": evaluationID, employeeID (the employee evaluated), creatorID, method
 * ("direct" from the evaluation list, "contract" from the contracts ending), score (1 to 5), note,
 * dateCreated, and encrypted, the opaque key of its form page (base_url/Laporan/
 * EvaluationFormMobile/<encrypted>). Evaluating and reading evaluations takes canViewEvaluation;
 * one evaluates the employees of one's team (OrganizationRoutes.team).
 */
final class EvaluationRoutes {

    private EvaluationRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Evaluations/filter", EvaluationRoutes::filter);
        router.get("/api/Evaluations/GetEmployeeFilter", EvaluationRoutes::employees);
        router.post("/api/Evaluations", EvaluationRoutes::create);
        router.get("/api/Employees/GetEmployeeKontrak3MonthEnd", EvaluationRoutes::contractsEnding);
        // Opened by the phone's browser or a WebView, which send no token: the key is the secret.
        router.open("GET", "/Laporan/EvaluationFormMobile/{key}", EvaluationRoutes::form);
    }

    private static Reply noRight() {
        return Reply.fail(200, 403, "Anda tidak memiliki hak akses penilaian");
    }

    /**
     * The evaluations I made or that concern my team, newest first. Filters: start/end (the day
     * made), CompanyId, OrganizationId, search (employee name or NIK).
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewEvaluation")) {
            return noRight();
        }
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String search = request.query("search");
        List<JsonObject> rows = store.filter("evaluations", e -> {
            JsonObject employee = store.find("employees", Store.text(e, "employeeID"));
            LocalDate made = Store.date(Store.text(e, "dateCreated"));
            return employee != null
                    && (request.me() == Store.number(e, "creatorID") || OrganizationRoutes.inTeam(store, request.employee, employee))
                    && ReprimandRoutes.matches(request.query("CompanyId"), Store.text(employee, "companyID"))
                    && ReprimandRoutes.matches(request.query("OrganizationId"), Store.text(employee, "organizationID"))
                    && (start == null || !made.isBefore(start)) && (end == null || !made.isAfter(end))
                    && (search == null || search.isEmpty() || ReprimandRoutes.nameMatches(employee, search));
        });
        rows.sort(Comparator.comparing((JsonObject e) -> Store.text(e, "dateCreated")).reversed()
                .thenComparing(e -> -Store.number(e, "evaluationID")));
        JsonArray data = new JsonArray();
        for (JsonObject evaluation : request.page(rows)) {
            data.add(view(store, evaluation));
        }
        return Reply.ok(data);
    }

    /** DataRiwayatPenilaian: the evaluation with the employee's and the evaluator's names. */
    private static JsonObject view(Store store, JsonObject evaluation) {
        JsonObject employee = store.find("employees", Store.text(evaluation, "employeeID"));
        JsonObject creator = store.find("employees", Store.text(evaluation, "creatorID"));
        JsonObject view = EmployeeRoutes.summary(store, employee);
        view.addProperty("employeeFullName", EmployeeRoutes.fullName(employee));
        view.addProperty("organizationName", Store.text(EmployeeRoutes.organization(store, employee), "name"));
        for (String key : new String[]{"encrypted", "dateCreated", "score", "note", "method"}) {
            view.add(key, evaluation.get(key));
        }
        view.addProperty("creatorFullName", creator != null ? EmployeeRoutes.fullName(creator) : null);
        return view;
    }

    /** The employees I may evaluate (my team). Filters CompanyId, OrganizationId, search. */
    private static Reply employees(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewEvaluation")) {
            return noRight();
        }
        String search = request.query("search");
        List<JsonObject> team = OrganizationRoutes.team(store, request.employee);
        team.removeIf(e -> !ReprimandRoutes.matches(request.query("CompanyId"), Store.text(e, "companyID"))
                || !ReprimandRoutes.matches(request.query("OrganizationId"), Store.text(e, "organizationID"))
                || (search != null && !search.isEmpty() && !ReprimandRoutes.nameMatches(e, search)));
        team.sort(Comparator.comparing(EmployeeRoutes::fullName, String.CASE_INSENSITIVE_ORDER));
        JsonArray data = new JsonArray();
        for (JsonObject employee : request.page(team)) {
            data.add(OrganizationRoutes.employeeRow(store, employee, request.employee));
        }
        return Reply.ok(data);
    }

    /** FormPenilaian {employeeID, method, score, note}: one of my team, a score of 1 to 5 and a note. */
    private static Reply create(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewEvaluation")) {
            return noRight();
        }
        JsonObject employee = store.find("employees", request.field("employeeID"));
        if (employee == null || !OrganizationRoutes.inTeam(store, request.employee, employee)) {
            return Reply.fail(200, 1, "Pegawai tidak dapat Anda nilai");
        }
        Long score = ReimbursementRoutes.number(request.field("score"));
        if (score == null || score < 1 || score > 5) {
            return Reply.fail(200, 1, "Nilai harus antara 1 dan 5");
        }
        String note = request.field("note");
        if (note == null || note.trim().isEmpty()) {
            return Reply.fail(200, 1, "Catatan tidak boleh kosong");
        }
        String method = request.field("method");
        JsonObject evaluation = new JsonObject();
        evaluation.add("employeeID", employee.get("employeeID"));
        evaluation.addProperty("creatorID", request.me());
        evaluation.addProperty("method", "contract".equals(method) ? "contract" : "direct");
        evaluation.addProperty("score", score);
        evaluation.addProperty("note", note.trim());
        evaluation.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        evaluation.addProperty("encrypted", UUID.randomUUID().toString().replace("-", ""));
        store.insert("evaluations", evaluation);
        return Reply.ok();
    }

    /**
     * The employees I approve for (approverID / approverID2) whose contract ends from today to
     * three months ahead, soonest first: the ones the home counter "kontrak" counts.
     */
    private static Reply contractsEnding(Request request) {
        Store store = request.store;
        LocalDate today = store.today();
        List<JsonObject> rows = store.filter("employees", e -> {
            LocalDate end = Store.date(Store.text(e, "contractExpiredDate"));
            return ReprimandRoutes.oversees(request.employee, e)
                    && end != null && !end.isBefore(today) && !end.isAfter(today.plusMonths(3));
        });
        rows.sort(Comparator.comparing(e -> Store.text(e, "contractExpiredDate")));
        JsonArray data = new JsonArray();
        for (JsonObject employee : request.page(rows)) {
            data.add(OrganizationRoutes.employeeRow(store, employee, request.employee));
        }
        return Reply.ok(data);
    }

    /** The evaluation as a small page. */
    private static Reply form(Request request) {
        Store store = request.store;
        JsonObject evaluation = store.findBy("evaluations", "encrypted", request.path("key"));
        if (evaluation == null || !request.path("key").equals(Store.text(evaluation, "encrypted"))) {
            return Reply.fail(404, 404, "Penilaian tidak ditemukan");
        }
        JsonObject view = view(store, evaluation);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Penilaian</title></head><body>"
                + "<h2>Formulir Penilaian</h2><table>"
                + row("Nama", text(view, "employeeFullName"))
                + row("Perusahaan", text(view, "employeeCompanyName"))
                + row("Organisasi", text(view, "organizationName"))
                + row("Jabatan", text(view, "employeePosition"))
                + row("Tanggal", text(view, "dateCreated").replace('T', ' '))
                + row("Jenis", "contract".equals(text(view, "method")) ? "Kontrak berakhir" : "Penilaian langsung")
                + row("Nilai", text(view, "score") + " / 5")
                + row("Penilai", text(view, "creatorFullName"))
                + row("Catatan", text(view, "note"))
                + "</table></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(JsonObject view, String key) {
        String value = Store.text(view, key);
        return value == null ? "-" : value;
    }

    private static String row(String label, String value) {
        String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<tr><th align=\"left\">" + label + "</th><td>" + escaped + "</td></tr>";
    }
}
