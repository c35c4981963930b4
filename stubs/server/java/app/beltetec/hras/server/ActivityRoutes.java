/*
 * Part of the replacement for the HR server that can't be had here: activity records (field
 * visits).
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * "activities": activityID, employeeID, date, description, latitude and longitude (text, as the
 * app reads them), address and photoUrl (the uploaded photo, served back under files/). An
 * employee records their own; with canViewActivity they also see those of the employees they
 * approve (their team).
 */
final class ActivityRoutes {

    private ActivityRoutes() {
    }

    static void register(Router router) {
        router.post("/api/Activities", ActivityRoutes::create);
        router.get("/api/Activities/filter", ActivityRoutes::filter);
        router.get("/api/Activities/FilterEmployee", ActivityRoutes::byEmployee);
        router.get("/api/Activities/GetActivityByDate", ActivityRoutes::byDate);
        router.get("/api/activities/{id}", ActivityRoutes::detail);
        router.get("/api/employees/filterActivity", ActivityRoutes::employees);
    }

    /** Multipart EmployeeID, Date, Description, Latitude, Longitude, Address and the photo "File". */
    private static Reply create(Request request) {
        Store store = request.store;
        if (!String.valueOf(request.me()).equals(request.field("EmployeeID"))) {
            return Reply.fail(200, 1, "Aktivitas hanya dapat dicatat untuk diri sendiri");
        }
        String description = request.field("Description");
        if (description == null || description.trim().isEmpty()) {
            return Reply.fail(200, 1, "Isian harus diisi");
        }
        Request.Upload photo = request.file("File");
        if (photo == null || photo.data.length == 0) {
            return Reply.fail(200, 1, "Silahkan pilih foto dahulu");
        }
        Double latitude = coordinate(request.field("Latitude"));
        Double longitude = coordinate(request.field("Longitude"));
        if (latitude == null || longitude == null || (latitude == 0 && longitude == 0)) {
            return Reply.fail(200, 1, "Gagal mendapatkan lokasi");
        }
        LocalDateTime date = Store.dateTime(request.field("Date"));
        JsonObject activity = new JsonObject();
        activity.addProperty("employeeID", request.me());
        activity.addProperty("date", (date != null ? date : store.now()).format(Store.DATE_TIME));
        activity.addProperty("description", description.trim());
        activity.addProperty("latitude", request.field("Latitude"));
        activity.addProperty("longitude", request.field("Longitude"));
        activity.addProperty("address", request.field("Address"));
        activity.addProperty("photoUrl", store.saveFile(photo.fileName, photo.contentType, photo.data));
        store.insert("activities", activity);
        return Reply.ok();
    }

    /**
     * Grab=self: my activities; Grab=approval: my team's (canViewActivity), narrowed by CompanyId,
     * OrganizationId and a search on the employee's name or the description. start/end: the days.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        long me = request.me();
        boolean team = "approval".equalsIgnoreCase(request.query("Grab"));
        if (team && !AuthRoutes.can(store, request.employee, "canViewActivity")) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        String search = request.query("search");
        return list(request, a -> {
            JsonObject employee = store.find("employees", Store.text(a, "employeeID"));
            return employee != null && (team ? TravelRoutes.leads(employee, me) : me == Store.number(a, "employeeID"))
                    && TravelRoutes.inCompany(employee, request.query("CompanyId"), request.query("OrganizationId"))
                    && (search == null || search.isEmpty() || TravelRoutes.contains(EmployeeRoutes.fullName(employee), search)
                    || TravelRoutes.contains(Store.text(a, "description"), search));
        });
    }

    /** One employee's activities (employeeid), for me or an approver of theirs with canViewActivity. */
    private static Reply byEmployee(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeid"));
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        long me = request.me();
        if (me != Store.number(employee, "employeeID")
                && !(TravelRoutes.leads(employee, me) && AuthRoutes.can(store, request.employee, "canViewActivity"))) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        String id = Store.text(employee, "employeeID");
        return list(request, a -> id.equals(Store.text(a, "employeeID")));
    }

    /** The activities that pass, within start..end, newest first, paged (DataAktivitas). */
    private static Reply list(Request request, Predicate<JsonObject> test) {
        Store store = request.store;
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject activity : store.filter("activities", test)) {
            LocalDate day = Store.date(Store.text(activity, "date"));
            if ((start != null && day.isBefore(start)) || (end != null && day.isAfter(end))) {
                continue;
            }
            rows.add(view(store, activity));
        }
        rows.sort((a, b) -> String.valueOf(Store.text(b, "date")).compareTo(String.valueOf(Store.text(a, "date"))));
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        return Reply.ok(data);
    }

    /** My activities of one day ("tanggal"), to pick from for a claim or a trip expense. */
    private static Reply byDate(Request request) {
        LocalDate day = Store.date(request.query("tanggal"));
        String me = String.valueOf(request.me());
        JsonArray data = new JsonArray();
        for (JsonObject activity : request.store.filter("activities", a -> me.equals(Store.text(a, "employeeID"))
                && day != null && day.equals(Store.date(Store.text(a, "date"))))) {
            JsonObject row = new JsonObject();
            row.add("activityID", activity.get("activityID"));
            row.add("description", activity.get("description"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** ResponseDetailActivities ("dataActivities"), for the employee or an approver of theirs with canViewActivity. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject activity = store.find("activities", request.path("id"));
        JsonObject employee = activity == null ? null : store.find("employees", Store.text(activity, "employeeID"));
        long me = request.me();
        if (employee == null || (me != Store.number(employee, "employeeID")
                && !(TravelRoutes.leads(employee, me) && AuthRoutes.can(store, request.employee, "canViewActivity")))) {
            return Reply.fail(200, 1, "Aktivitas tidak ditemukan");
        }
        JsonObject data = view(store, activity);
        data.add("employeeLevelName", data.get("employeeLevel"));
        data.add("name", data.get("organization"));
        JsonObject person = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
            person.add(key, employee.get(key));
        }
        data.add("employee", person);
        JsonObject body = Reply.envelope(0, "Success");
        body.add("dataActivities", data);
        return Reply.json(200, body);
    }

    /** The employees of my team (DataEmployee) whose name or NIK holds "search", to browse their activities. */
    private static Reply employees(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewActivity")) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        String search = request.query("search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employee : store.all("employees")) {
            if (!TravelRoutes.leads(employee, request.me()) || !TravelRoutes.contains(
                    EmployeeRoutes.fullName(employee) + " " + Store.text(employee, "nik"), search == null ? "" : search)) {
                continue;
            }
            JsonObject row = EmployeeRoutes.summary(store, employee);
            for (String key : new String[]{"firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
                row.add(key, employee.get(key));
            }
            row.add("organization", EmployeeRoutes.organization(store, employee));
            row.addProperty("fullNameNik", EmployeeRoutes.fullName(employee) + " - " + Store.text(employee, "nik"));
            rows.add(row);
        }
        rows.sort((a, b) -> String.valueOf(Store.text(a, "firstName")).compareTo(String.valueOf(Store.text(b, "firstName"))));
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        return Reply.ok(data);
    }

    /** An activity with the employee* keys of its employee, for the list rows and the detail. */
    private static JsonObject view(Store store, JsonObject activity) {
        JsonObject view = activity.deepCopy();
        JsonObject employee = store.find("employees", Store.text(activity, "employeeID"));
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        for (String key : summary.keySet()) {
            view.add(key, summary.get(key));
        }
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organization", organization != null ? organization.get("name") : JsonNull.INSTANCE);
        return view;
    }

    private static Double coordinate(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
