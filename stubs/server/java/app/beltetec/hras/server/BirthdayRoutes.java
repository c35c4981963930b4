/*
 * Part of the replacement for the HR server that can't be had here: colleagues' birthdays.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BirthdayRoutes {

    /** How far ahead the list looks, today included. */
    private static final int DAYS_AHEAD = 30;

    private BirthdayRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Employees/GetEmployeeBirthday", BirthdayRoutes::birthdays);
    }

    /** Colleagues of the caller's company whose birthday falls within the next 30 days, soonest first (DataBirthday). */
    private static Reply birthdays(Request request) {
        JsonArray data = new JsonArray();
        upcoming(request.store, request.employee).forEach(data::add);
        return Reply.ok(data);
    }

    /** The rows of birthdays(), also shown on the dashboard (EmployeeBirthdayDashboard reads the same keys). */
    static List<JsonObject> upcoming(Store store, JsonObject me) {
        LocalDate today = store.today();
        String company = Store.text(me, "companyID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employee : store.filter("employees", e -> company.equals(Store.text(e, "companyID")))) {
            LocalDate dob = Store.date(Store.text(employee, "dob"));
            if (dob == null) {
                continue;
            }
            // MonthDay.atYear turns 29 February into the 28th in other years.
            LocalDate next = MonthDay.from(dob).atYear(today.getYear());
            if (next.isBefore(today)) {
                next = MonthDay.from(dob).atYear(today.getYear() + 1);
            }
            long days = ChronoUnit.DAYS.between(today, next);
            if (days >= DAYS_AHEAD) {
                continue;
            }
            JsonObject row = EmployeeRoutes.summary(store, employee);
            JsonObject organization = EmployeeRoutes.organization(store, employee);
            row.addProperty("organization", organization != null ? organization.get("name").getAsString() : null);
            row.add("company", row.get("employeeCompanyName"));
            row.addProperty("dob", dob.atStartOfDay().format(Store.DATE_TIME));
            row.addProperty("daysToBirthday", days);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(r -> r.get("daysToBirthday").getAsLong()));
        return rows;
    }
}
