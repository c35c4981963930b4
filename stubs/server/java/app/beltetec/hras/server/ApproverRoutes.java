/*
 * Part of the replacement for the HR server that can't be had here: who holds an approval right
 * (GetListApprover).
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The app sends the right as "search" (e.g. CanApproveDayOff); the roles spell it canApproveDayOff.
 */
final class ApproverRoutes {

    private ApproverRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Employees/GetListApprover", ApproverRoutes::approvers);
    }

    /** ResponseDataEmployee: the other employees holding the right, by name, paged. */
    private static Reply approvers(Request request) {
        Store store = request.store;
        String search = request.query("search");
        String right = search == null || search.isEmpty() ? null
                : Character.toLowerCase(search.charAt(0)) + search.substring(1);
        List<JsonObject> holders = store.filter("employees", e -> right != null
                && !ReimbursementRoutes.owns(request.employee, e) && AuthRoutes.can(store, e, right));
        holders.sort((a, b) -> EmployeeRoutes.fullName(a).compareToIgnoreCase(EmployeeRoutes.fullName(b)));
        JsonArray data = new JsonArray();
        for (JsonObject employee : request.page(holders)) {
            data.add(EmployeeRoutes.view(store, employee));
        }
        return Reply.ok(data);
    }
}
