/*
 * Part of the replacement for the HR server that can't be had here: employees.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Also holds the employee views other route files put on their records: summary() for the
 * employee* keys of list rows, organization() for the nested organization.
 */
final class EmployeeRoutes {

    private EmployeeRoutes() {
    }

    static void register(Router router) {
        // The app calls this path as /api/employees/{id} (ResponseDataEmployeeID reads "data") and
        // as /api/Employees/{id} (ResponseEmployeePolis reads "dataEmployee"): one route answers both.
        router.get("/api/employees/{id}", EmployeeRoutes::employee);
    }

    private static Reply employee(Request request) {
        JsonObject employee = request.store.find("employees", request.path("id"));
        if (employee == null) {
            return Reply.fail(404, 404, "Karyawan tidak ditemukan");
        }
        JsonObject view = view(request.store, employee);
        JsonObject body = Reply.envelope(0, "Success");
        body.add("data", view);
        body.add("dataEmployee", view);
        return Reply.json(200, body);
    }

    /** The stored employee without its password, with its names, company, organization and pay. */
    static JsonObject view(Store store, JsonObject employee) {
        JsonObject view = employee.deepCopy();
        view.remove("password");
        view.remove("permission");
        view.remove("menuApp");
        JsonObject summary = summary(store, employee);
        for (String key : summary.keySet()) {
            view.add(key, summary.get(key));
        }
        view.add("organization", organization(store, employee));
        // The latest remuneration, if the salary records hold one (read by the insurance form).
        List<JsonObject> pay = store.filter("remunerations",
                r -> Store.text(employee, "employeeID").equals(Store.text(r, "employeeID")));
        pay.sort((a, b) -> String.valueOf(Store.text(b, "date")).compareTo(String.valueOf(Store.text(a, "date"))));
        if (!pay.isEmpty()) {
            view.add("remuneration", pay.get(0));
        }
        return view;
    }

    /** The employee* keys the app's list rows show beside a record. */
    static JsonObject summary(Store store, JsonObject employee) {
        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        JsonObject summary = new JsonObject();
        summary.add("employeeID", employee.get("employeeID"));
        summary.addProperty("employeeName", fullName(employee));
        summary.addProperty("employeeCompanyName", Store.text(company, "name"));
        summary.addProperty("employeePosition", Store.text(employee, "positionName"));
        summary.addProperty("employeeLevel", Store.text(employee, "levelName"));
        summary.addProperty("employeePhotoUrl", Store.text(employee, "photoUrl"));
        summary.addProperty("employeeIsLeader", Boolean.TRUE.equals(Store.bool(employee, "employeeIsLeader")));
        return summary;
    }

    /** {organizationID, companyID, name} of the employee's organization. */
    static JsonObject organization(Store store, JsonObject employee) {
        JsonObject organization = store.find("organizations", Store.text(employee, "organizationID"));
        if (organization == null) {
            return null;
        }
        JsonObject view = new JsonObject();
        view.add("organizationID", organization.get("organizationID"));
        view.add("companyID", organization.get("companyID"));
        view.add("name", organization.get("name"));
        return view;
    }

    static String fullName(JsonObject employee) {
        String first = Store.text(employee, "firstName");
        String last = Store.text(employee, "lastName");
        return ((first != null ? first : "") + " " + (last != null ? last : "")).trim();
    }
}
