/*
 * Part of the replacement for the HR server that can't be had here: the employee directory and
 * an employee's detail tabs, companies and organizations by role, the org chart, access rules,
 * transfers (memberships) and the holiday calendar.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An employee's team is everyone who has him as approver (approverID / approverID2), directly or
 * through someone of the team; the directory, the rules and the chart are read from it. The
 * rights an employee holds (his role's Can* flags) apply to each organization and employee of his
 * team; his menu flags are his rights in the web pages of each company he works in or over.
 * Collection "memberships" (membershipHistoryID, employeeID, creatorID, dateCreated, note and the
 * old and new companyOld/organizationOld/positionOld/levelOld ... New) records the transfers.
 * The history tabs read the profile's "employeeRelatives", "employeeOrganizations",
 * "employeeEmployments", "employeeEducations" and "employeeCertificates".
 */
final class OrganizationRoutes {

    private OrganizationRoutes() {
    }

    static void register(Router router) {
        router.get("/api/employees/filter", OrganizationRoutes::directory);
        router.get("/api/Companies/GetCompanyByRole", OrganizationRoutes::companiesByRole);
        router.get("/api/Companies/GetOrganizationByRole", OrganizationRoutes::organizationsByRole);

        router.get("/api/getlatestsummarybyemployeeid", OrganizationRoutes::summary);
        router.get("/api/Employees/GetEmployeeInfo", OrganizationRoutes::employeeInfo);
        router.get("/api/Employees/GetChartInfo", OrganizationRoutes::chart);
        router.get("/api/EmployeeRelatives/Employee", r -> history(r, "employeeRelatives"));
        router.get("/api/EmployeeOrganizations/Employee", r -> history(r, "employeeOrganizations"));
        router.get("/api/EmployeeEmployments/Employee", r -> history(r, "employeeEmployments"));
        router.get("/api/EmployeeEducations/Employee", r -> history(r, "employeeEducations"));
        router.get("/api/EmployeeCertificates/Employee", r -> history(r, "employeeCertificates"));
        router.get("/api/Employees/GetEmployeeShare/{id}", OrganizationRoutes::share);

        router.get("/api/Employees/GetEmployeeSummaryInfo", OrganizationRoutes::rulesSummary);
        router.get("/api/employees/GetGeneralRuleFilter", OrganizationRoutes::generalRules);
        router.get("/api/employees/GetOrganizationRuleFilter", OrganizationRoutes::organizationRules);
        router.get("/api/employees/GetEmployeeRuleFilter", OrganizationRoutes::employeeRules);
        router.get("/api/employees/GetWebRuleFilter", OrganizationRoutes::webRules);
        router.get("/api/Employees/GetCompanyByWebRule", r -> companyList(r.store, webCompanies(r.store, subject(r)), "name"));
        router.get("/api/Employees/GetCompanyByEmployeeRule", r -> companyList(r.store, teamCompanies(r.store, subject(r)), "name"));
        router.get("/api/Employees/GetOrganizationByEmployeeRule", OrganizationRoutes::employeeRuleOrganizations);

        router.get("/api/Memberships/filter", OrganizationRoutes::memberships);
        router.get("/api/Memberships/{id}", OrganizationRoutes::membership);
        router.get("/api/Employees/GetEmployeeHolidayCalendar", OrganizationRoutes::holidayCalendar);
    }

    // The team

    /** Everyone under boss in the approver chain, nearest first; boss himself not included. */
    static List<JsonObject> team(Store store, JsonObject boss) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(Store.text(boss, "employeeID"));
        List<JsonObject> team = new ArrayList<>();
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject employee : store.all("employees")) {
                String id = Store.text(employee, "employeeID");
                if (!ids.contains(id) && (ids.contains(Store.text(employee, "approverID"))
                        || ids.contains(Store.text(employee, "approverID2")))) {
                    ids.add(id);
                    team.add(employee);
                    grew = true;
                }
            }
        }
        return team;
    }

    static boolean inTeam(Store store, JsonObject boss, JsonObject employee) {
        String id = Store.text(employee, "employeeID");
        return team(store, boss).stream().anyMatch(e -> id.equals(Store.text(e, "employeeID")));
    }

    /** One's own profile, one's team's, and those their owner opened to all (viewProfile). */
    static boolean mayViewProfile(Store store, JsonObject viewer, JsonObject employee) {
        return Store.text(viewer, "employeeID").equals(Store.text(employee, "employeeID"))
                || inTeam(store, viewer, employee)
                || Boolean.TRUE.equals(Store.bool(employee, "viewProfile"));
    }

    /** The employee the rule screens look at (EmployeeId), else the caller. */
    private static JsonObject subject(Request request) {
        String id = request.query("EmployeeId");
        JsonObject employee = id == null || id.isEmpty() ? null : request.store.find("employees", id);
        return employee != null ? employee : request.employee;
    }

    /** A row of the app's DataEmployee. */
    static JsonObject employeeRow(Store store, JsonObject employee, JsonObject viewer) {
        JsonObject row = EmployeeRoutes.summary(store, employee);
        for (String key : new String[]{"nik", "firstName", "lastName", "email", "phone", "photoUrl", "contractExpiredDate"}) {
            row.add(key, employee.get(key));
        }
        row.addProperty("fullNameNik", EmployeeRoutes.fullName(employee) + " - " + Store.text(employee, "nik"));
        row.add("organization", EmployeeRoutes.organization(store, employee));
        row.addProperty("viewProfile", mayViewProfile(store, viewer, employee));
        return row;
    }

    private static List<JsonObject> byName(List<JsonObject> employees) {
        employees.sort(Comparator.comparing(EmployeeRoutes::fullName, String.CASE_INSENSITIVE_ORDER));
        return employees;
    }

    private static boolean filtered(Request request, JsonObject employee) {
        String search = request.query("search");
        return ReprimandRoutes.matches(request.query("CompanyId"), Store.text(employee, "companyID"))
                && ReprimandRoutes.matches(request.query("OrganizationId"), Store.text(employee, "organizationID"))
                && (search == null || search.isEmpty() || ReprimandRoutes.nameMatches(employee, search));
    }

    private static Reply rows(Request request, List<JsonObject> employees) {
        JsonArray data = new JsonArray();
        for (JsonObject employee : request.page(byName(employees))) {
            data.add(employeeRow(request.store, employee, request.employee));
        }
        return Reply.ok(data);
    }

    /** Grab=approval: my team; otherwise my company's employees. Filters CompanyId, OrganizationId, search (name or NIK). */
    private static Reply directory(Request request) {
        Store store = request.store;
        List<JsonObject> employees = "approval".equalsIgnoreCase(request.query("Grab"))
                ? team(store, request.employee)
                : store.filter("employees", e -> Store.text(e, "companyID").equals(Store.text(request.employee, "companyID")));
        employees.removeIf(e -> !filtered(request, e));
        return rows(request, employees);
    }

    /** The role's permission key: "CanApproveDayOff" -> "canApproveDayOff". */
    static String permissionKey(String role) {
        return role == null || role.isEmpty() ? null : Character.toLowerCase(role.charAt(0)) + role.substring(1);
    }

    /** My company and my team's, when I hold the role asked for (none otherwise). */
    private static Reply companiesByRole(Request request) {
        String permission = permissionKey(request.query("role"));
        if (permission != null && !AuthRoutes.can(request.store, request.employee, permission)) {
            return Reply.ok(new JsonArray());
        }
        return companyList(request.store, teamCompanies(request.store, request.employee), "companyName");
    }

    /** The organizations of CompanyId that hold me or my team, when I hold the role asked for. */
    private static Reply organizationsByRole(Request request) {
        String permission = permissionKey(request.query("role"));
        if (permission != null && !AuthRoutes.can(request.store, request.employee, permission)) {
            return Reply.ok(new JsonArray());
        }
        return organizationList(request.store, request.employee, request.query("CompanyId"));
    }

    /** The companies of an employee and his team, by id. */
    private static List<String> teamCompanies(Store store, JsonObject employee) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(Store.text(employee, "companyID"));
        team(store, employee).forEach(e -> ids.add(Store.text(e, "companyID")));
        List<String> sorted = new ArrayList<>(ids);
        sorted.sort(Comparator.comparingLong(Long::parseLong));
        return sorted;
    }

    private static Reply companyList(Store store, List<String> ids, String nameKey) {
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject company = store.find("companies", id);
            JsonObject row = new JsonObject();
            row.add("companyID", company.get("companyID"));
            row.add(nameKey, company.get("name"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The organizations of the company that hold the employee or his team. */
    private static List<JsonObject> teamOrganizations(Store store, JsonObject employee, String company) {
        Set<String> ids = new LinkedHashSet<>();
        List<JsonObject> people = team(store, employee);
        people.add(0, employee);
        for (JsonObject e : people) {
            if (ReprimandRoutes.matches(company, Store.text(e, "companyID"))) {
                ids.add(Store.text(e, "organizationID"));
            }
        }
        List<JsonObject> organizations = new ArrayList<>();
        for (String id : ids) {
            organizations.add(store.find("organizations", id));
        }
        organizations.sort(Comparator.comparingLong(o -> Store.number(o, "organizationID")));
        return organizations;
    }

    private static Reply organizationList(Store store, JsonObject employee, String company) {
        JsonArray data = new JsonArray();
        for (JsonObject organization : teamOrganizations(store, employee, company)) {
            JsonObject row = new JsonObject();
            row.add("organizationID", organization.get("organizationID"));
            row.add("name", organization.get("name"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    // An employee's detail tabs

    /** The employee asked for by employeeId, or null when there is none. */
    private static JsonObject asked(Request request) {
        return request.store.find("employees", request.query("employeeId"));
    }

    /**
     * This month's figures: warning letters, approved days off, approved reimbursements (amount),
     * overtime and lateness (minutes); and the loans paid out with what has been paid back.
     */
    private static Reply summary(Request request) {
        Store store = request.store;
        JsonObject employee = asked(request);
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        String id = Store.text(employee, "employeeID");
        LocalDate today = store.today();
        LocalDate first = today.withDayOfMonth(1);
        java.util.function.Predicate<LocalDate> thisMonth = d -> d != null && !d.isBefore(first) && !d.isAfter(today.withDayOfMonth(today.lengthOfMonth()));

        long reprimands = store.filter("reprimands", r -> id.equals(Store.text(r, "employeeID"))
                && thisMonth.test(Store.date(Store.text(r, "date")))).size();
        long dayOffs = 0;
        for (JsonObject dayoff : store.filter("dayoffs", d -> id.equals(Store.text(d, "employeeID")) && Approvals.isApproved(store, d))) {
            LocalDate start = Store.date(Store.text(dayoff, "start"));
            LocalDate end = Store.date(Store.text(dayoff, "end"));
            for (LocalDate day = start; day != null && end != null && !day.isAfter(end); day = day.plusDays(1)) {
                if (thisMonth.test(day)) {
                    dayOffs++;
                }
            }
        }
        long reimbursement = 0;
        for (JsonObject claim : store.filter("reimbursements", r -> id.equals(Store.text(r, "employeeID"))
                && Approvals.isApproved(store, r) && thisMonth.test(Store.date(Store.text(r, "date"))))) {
            reimbursement += ReimbursementRoutes.orZero(Store.number(claim, "amount"));
        }
        long overtime = 0;
        for (JsonObject o : store.filter("overtimes", r -> id.equals(Store.text(r, "employeeID"))
                && Approvals.isApproved(store, r) && thisMonth.test(Store.date(Store.text(r, "dateStart"))))) {
            overtime += ReimbursementRoutes.orZero(Store.number(o, "duration"));
        }
        long late = 0;
        for (LocalDate day = first; !day.isAfter(today); day = day.plusDays(1)) {
            JsonObject in = AttendanceRoutes.firstIn(store, Store.number(employee, "employeeID"), day);
            if (in != null) {
                late += AttendanceRoutes.lateMinutes(store, employee, "IN", Store.dateTime(Store.text(in, "dateTime")));
            }
        }
        // A paid-out loan is paid back one instalment per month (per week for a weekly advance)
        // from its start date, as the loan screens count it.
        long loan = 0;
        long payout = 0;
        for (JsonObject l : store.filter("loans", r -> id.equals(Store.text(r, "employeeID")) && ReimbursementRoutes.flag(r, "isCair"))) {
            long amount = ReimbursementRoutes.orZero(Store.number(l, "amount"));
            long count = Math.max(1, ReimbursementRoutes.orZero(Store.number(l, "installment")));
            LocalDate start = Store.date(Store.text(l, "loanStartDate"));
            loan += amount;
            for (int i = 0; start != null && i < count; i++) {
                LocalDate due = ReimbursementRoutes.flag(l, "isPbonMingguan") ? start.plusWeeks(i) : start.plusMonths(i);
                if (!due.isAfter(today)) {
                    payout += i == count - 1 ? amount - amount / count * (count - 1) : amount / count;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("reprimand", String.valueOf(reprimands));
        data.addProperty("dayOffs", String.valueOf(dayOffs));
        data.addProperty("reimbursement", reimbursement);
        data.addProperty("loan", (double) loan);
        data.addProperty("payout", (double) payout);
        data.addProperty("overtime", String.valueOf(overtime));
        data.addProperty("showLate", !Boolean.FALSE.equals(Store.bool(employee, "showLate")));
        data.addProperty("late", (double) late);
        data.addProperty("viewProfile", mayViewProfile(store, request.employee, employee));
        return Reply.ok(data);
    }

    /** Where the employee works now: level, position, organization, company. */
    private static Reply employeeInfo(Request request) {
        Store store = request.store;
        JsonObject employee = asked(request);
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        JsonObject membership = new JsonObject();
        membership.add("level", employee.get("levelName"));
        membership.add("position", employee.get("positionName"));
        membership.addProperty("organization", Store.text(EmployeeRoutes.organization(store, employee), "name"));
        membership.addProperty("company", Store.text(store.find("companies", Store.text(employee, "companyID")), "name"));
        JsonArray memberships = new JsonArray();
        memberships.add(membership);
        JsonObject data = new JsonObject();
        data.add("membership", memberships);
        data.addProperty("viewProfile", mayViewProfile(store, request.employee, employee));
        return Reply.ok(data);
    }

    /** upBracket: the employee's approver chain from the top down to the employee; lowBracket: those he approves for directly. */
    private static Reply chart(Request request) {
        Store store = request.store;
        JsonObject employee = asked(request);
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        List<JsonObject> up = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject e = employee; e != null && seen.add(Store.text(e, "employeeID"));
             e = store.find("employees", Store.text(e, "approverID"))) {
            up.add(0, e);
        }
        JsonArray upBracket = new JsonArray();
        up.forEach(e -> upBracket.add(chartRow(store, e)));
        JsonArray lowBracket = new JsonArray();
        String id = Store.text(employee, "employeeID");
        byName(store.filter("employees", e -> id.equals(Store.text(e, "approverID"))))
                .forEach(e -> lowBracket.add(chartRow(store, e)));
        JsonObject data = new JsonObject();
        data.add("upBracket", upBracket);
        data.add("lowBracket", lowBracket);
        data.addProperty("status", "ok");
        JsonObject body = Reply.envelope(0, "Success");
        body.add("data", data);
        return Reply.json(200, body);
    }

    private static JsonObject chartRow(Store store, JsonObject employee) {
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        JsonObject row = new JsonObject();
        row.add("employeeCompanyName", summary.get("employeeCompanyName"));
        row.addProperty("organizationName", Store.text(EmployeeRoutes.organization(store, employee), "name"));
        row.addProperty("fullName", EmployeeRoutes.fullName(employee));
        row.add("employeePosition", summary.get("employeePosition"));
        row.add("employeePhotoUrl", summary.get("employeePhotoUrl"));
        row.add("employeeLevel", summary.get("employeeLevel"));
        return row;
    }

    /** One of the history tabs: the employee's entries, oldest first, in the tab's model keys. */
    private static Reply history(Request request, String collection) {
        JsonObject employee = asked(request);
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        JsonArray data = new JsonArray();
        List<JsonElement> rows = new ArrayList<>();
        historyRows(request.store, employee, collection, mayViewProfile(request.store, request.employee, employee)).forEach(rows::add);
        request.page(rows).forEach(data::add);
        return Reply.ok(data);
    }

    private static JsonArray historyRows(Store store, JsonObject employee, String collection, boolean visible) {
        String id = Store.text(employee, "employeeID");
        List<JsonObject> entries = store.filter(collection, e -> id.equals(Store.text(e, "employeeID")));
        entries.sort(Comparator.comparing(e -> String.valueOf(Store.text(e, e.has("dateStart") ? "dateStart" : e.has("dateFrom") ? "dateFrom" : "dob"))));
        JsonArray data = new JsonArray();
        for (JsonObject entry : entries) {
            JsonObject row = entry.deepCopy();
            if (collection.equals("employeeRelatives")) {
                LocalDate dob = Store.date(Store.text(entry, "dob"));
                row.addProperty("age", dob == null ? 0 : Period.between(dob, store.today()).getYears());
            } else if (collection.equals("employeeEducations")) {
                row.add("educationLevel", named(store, "educationLevels", Store.text(entry, "educationLevelID")));
                row.add("major", named(store, "majors", Store.text(entry, "majorID")));
                row.add("isGraduate", entry.get("graduate"));
            } else if (collection.equals("employeeCertificates")) {
                row.add("isGraduate", entry.get("graduate"));
            }
            row.addProperty("viewProfile", visible);
            data.add(row);
        }
        return data;
    }

    /**
     * The whole profile the detail screen shares (its profile, relatives, organizations, jobs,
     * educations with their majors, certificates and where the employee works); isAllow false
     * when the caller may not see it.
     */
    private static Reply share(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.path("id"));
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        boolean visible = mayViewProfile(store, request.employee, employee);
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"employeeID", "photoUrl", "notes", "dob", "joinDate", "contractExpiredDate", "nik",
                "firstName", "lastName", "gender", "email", "phone", "address"}) {
            profile.add(key.equals("notes") ? "note" : key, employee.get(key));
        }
        JsonObject item = new JsonObject();
        item.add("profile", profile);
        item.add("relative", historyRows(store, employee, "employeeRelatives", visible));
        item.add("organization", historyRows(store, employee, "employeeOrganizations", visible));
        item.add("employment", historyRows(store, employee, "employeeEmployments", visible));
        JsonArray educations = new JsonArray();
        for (JsonElement education : historyRows(store, employee, "employeeEducations", visible)) {
            JsonObject pair = new JsonObject();
            pair.add("c", education);
            JsonObject major = education.getAsJsonObject().getAsJsonObject("major").deepCopy();
            major.add("majorID", education.getAsJsonObject().get("majorID"));
            pair.add("m", major);
            educations.add(pair);
        }
        item.add("education", educations);
        item.add("certificate", historyRows(store, employee, "employeeCertificates", visible));
        item.add("jabatan", employee.get("positionName"));
        item.addProperty("organisasi", Store.text(EmployeeRoutes.organization(store, employee), "name"));
        item.addProperty("company", Store.text(store.find("companies", Store.text(employee, "companyID")), "name"));
        item.addProperty("isAllow", visible);
        JsonArray data = new JsonArray();
        data.add(item);
        return Reply.ok(data);
    }

    /** {name} of a listed record (education level, major), or an empty name. */
    private static JsonObject named(Store store, String collection, String id) {
        JsonObject named = new JsonObject();
        named.addProperty("name", Store.text(store.find(collection, id), "name"));
        return named;
    }

    // Access rules

    /** "canApproveDayOff" -> "Can Approve Day Off"; "MenuDayoff" -> "Menu Dayoff". */
    private static String label(String key) {
        String spaced = key.replaceAll("([a-z])([A-Z])", "$1 $2");
        return Character.toUpperCase(spaced.charAt(0)) + spaced.substring(1);
    }

    private static JsonArray permissionList(JsonObject flags) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> flag : flags.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", label(flag.getKey()));
            row.addProperty("isAllow", !flag.getValue().isJsonNull() && flag.getValue().getAsBoolean());
            list.add(row);
        }
        return list;
    }

    /** The employee's rights: his Can* flags. */
    private static Reply generalRules(Request request) {
        JsonArray all = permissionList(AuthRoutes.permission(request.store, subject(request)));
        List<JsonElement> rows = new ArrayList<>();
        all.forEach(rows::add);
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        return Reply.ok(data);
    }

    /** His rights over each organization of his team (his own included). Filters CompanyId, OrganizationId. */
    private static List<JsonObject> organizationRuleRows(Store store, JsonObject employee, String company, String organization) {
        JsonArray permissions = permissionList(AuthRoutes.permission(store, employee));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : teamOrganizations(store, employee, company)) {
            if (!ReprimandRoutes.matches(organization, Store.text(o, "organizationID"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("companyID", o.get("companyID"));
            row.add("organizationID", o.get("organizationID"));
            row.addProperty("companyName", Store.text(store.find("companies", Store.text(o, "companyID")), "name"));
            row.add("organizationName", o.get("name"));
            row.add("listPermission", permissions.deepCopy());
            rows.add(row);
        }
        return rows;
    }

    private static Reply organizationRules(Request request) {
        JsonArray data = new JsonArray();
        request.page(organizationRuleRows(request.store, subject(request), request.query("CompanyId"), request.query("OrganizationId")))
                .forEach(data::add);
        return Reply.ok(data);
    }

    /** His rights over each employee of his team. Filters (when a request is given) CompanyId, OrganizationId, search. */
    private static List<JsonObject> employeeRuleRows(Store store, JsonObject employee, Request request) {
        JsonArray permissions = permissionList(AuthRoutes.permission(store, employee));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : byName(team(store, employee))) {
            if (request != null && !filtered(request, member)) {
                continue;
            }
            JsonObject row = EmployeeRoutes.summary(store, member);
            row.add("companyID", member.get("companyID"));
            row.addProperty("companyName", row.get("employeeCompanyName").getAsString());
            row.add("organizationID", member.get("organizationID"));
            row.addProperty("organizationName", Store.text(EmployeeRoutes.organization(store, member), "name"));
            row.add("listPermission", permissions.deepCopy());
            rows.add(row);
        }
        return rows;
    }

    private static Reply employeeRules(Request request) {
        JsonArray data = new JsonArray();
        request.page(employeeRuleRows(request.store, subject(request), request)).forEach(data::add);
        return Reply.ok(data);
    }

    /** The companies whose web pages he uses: his own and his team's. */
    private static List<String> webCompanies(Store store, JsonObject employee) {
        return teamCompanies(store, employee);
    }

    /** His menu rights in each of those companies. Filter CompanyId. */
    private static List<JsonObject> webRuleRows(Store store, JsonObject employee, String company) {
        JsonArray permissions = permissionList(AuthRoutes.menuApp(store, employee));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : webCompanies(store, employee)) {
            if (!ReprimandRoutes.matches(company, id)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("companyID", Long.parseLong(id));
            row.addProperty("companyName", Store.text(store.find("companies", id), "name"));
            row.add("listPermission", permissions.deepCopy());
            rows.add(row);
        }
        return rows;
    }

    private static Reply webRules(Request request) {
        JsonArray data = new JsonArray();
        request.page(webRuleRows(request.store, subject(request), request.query("CompanyId"))).forEach(data::add);
        return Reply.ok(data);
    }

    private static Reply employeeRuleOrganizations(Request request) {
        JsonObject employee = subject(request);
        String company = request.query("CompanyId");
        JsonArray data = new JsonArray();
        Map<String, JsonObject> organizations = new LinkedHashMap<>();
        for (JsonObject member : team(request.store, employee)) {
            if (ReprimandRoutes.matches(company, Store.text(member, "companyID"))) {
                organizations.putIfAbsent(Store.text(member, "organizationID"),
                        request.store.find("organizations", Store.text(member, "organizationID")));
            }
        }
        for (JsonObject o : organizations.values()) {
            JsonObject row = new JsonObject();
            row.add("organizationID", o.get("organizationID"));
            row.add("name", o.get("name"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** How many of each kind of right the employee holds and lacks (EmployeeId as employeeId). */
    private static Reply rulesSummary(Request request) {
        Store store = request.store;
        JsonObject employee = asked(request);
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        JsonObject data = new JsonObject();
        count(data, "generalRules", List.of(permissionList(AuthRoutes.permission(store, employee))));
        count(data, "organizarionRules", lists(organizationRuleRows(store, employee, null, null)));
        count(data, "employeeRules", lists(employeeRuleRows(store, employee, null)));
        count(data, "webRules", lists(webRuleRows(store, employee, null)));
        data.addProperty("viewProfile", mayViewProfile(store, request.employee, employee));
        return Reply.ok(data);
    }

    private static List<JsonArray> lists(List<JsonObject> rows) {
        List<JsonArray> lists = new ArrayList<>();
        rows.forEach(r -> lists.add(r.getAsJsonArray("listPermission")));
        return lists;
    }

    private static void count(JsonObject data, String prefix, List<JsonArray> lists) {
        int allowed = 0;
        int notAllowed = 0;
        for (JsonArray list : lists) {
            for (JsonElement permission : list) {
                if (permission.getAsJsonObject().get("isAllow").getAsBoolean()) {
                    allowed++;
                } else {
                    notAllowed++;
                }
            }
        }
        data.addProperty(prefix + "Allowed", allowed);
        data.addProperty(prefix + "NotAllowed", notAllowed);
    }

    // Transfers

    private static JsonObject membershipView(Store store, JsonObject m) {
        JsonObject view = m.deepCopy();
        JsonObject employee = store.find("employees", Store.text(m, "employeeID"));
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        for (String key : new String[]{"employeeName", "employeeCompanyName", "employeePosition", "employeeLevel",
                "employeePhotoUrl", "employeeIsLeader"}) {
            view.add(key, summary.get(key));
        }
        view.addProperty("employeeOrganizationName", Store.text(EmployeeRoutes.organization(store, employee), "name"));
        JsonObject creator = store.find("employees", Store.text(m, "creatorID"));
        view.addProperty("creator", creator != null ? EmployeeRoutes.fullName(creator) : null);
        return view;
    }

    /**
     * The transfers of the employee the app sends under "status" (the employee detail's id); with
     * Grab=approval only those of myself or my team. Filters CompanyId, OrganizationId, search. Newest first.
     */
    private static Reply memberships(Request request) {
        Store store = request.store;
        String employeeId = request.query("status");
        List<JsonObject> rows = store.filter("memberships", m -> {
            JsonObject employee = store.find("employees", Store.text(m, "employeeID"));
            if (employee == null || !filtered(request, employee)) {
                return false;
            }
            if (employeeId != null && !employeeId.isEmpty() && !employeeId.equals(Store.text(m, "employeeID"))) {
                return false;
            }
            return !"approval".equalsIgnoreCase(request.query("Grab"))
                    || request.me() == Store.number(employee, "employeeID") || inTeam(store, request.employee, employee);
        });
        rows.sort((a, b) -> String.valueOf(Store.text(b, "dateCreated")).compareTo(String.valueOf(Store.text(a, "dateCreated"))));
        JsonArray data = new JsonArray();
        request.page(rows).forEach(m -> data.add(membershipView(store, m)));
        return Reply.ok(data);
    }

    private static Reply membership(Request request) {
        JsonObject m = request.store.find("memberships", request.path("id"));
        if (m == null) {
            return Reply.fail(200, 404, "Data mutasi tidak ditemukan");
        }
        return Reply.ok(membershipView(request.store, m));
    }

    // Holidays

    /**
     * The employee's (query id) days that differ from his working pattern, from a year back to a
     * year ahead, by date: the public and company holidays (isHoliday), and the days set apart
     * from his working pattern ("schedules" marked changed, e.g. by an approved shift change).
     */
    private static Reply holidayCalendar(Request request) {
        Store store = request.store;
        String id = request.query("id");
        JsonObject employee = store.find("employees", id == null || id.isEmpty() ? String.valueOf(request.me()) : id);
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        LocalDate from = store.today().minusYears(1);
        LocalDate to = store.today().plusYears(1);
        Set<LocalDate> days = new java.util.TreeSet<>();
        String company = Store.text(employee, "companyID");
        for (JsonObject holiday : store.all("holidays")) {
            if (Store.number(holiday, "companyID") == null || Store.text(holiday, "companyID").equals(company)) {
                days.add(Store.date(Store.text(holiday, "tanggal")));
            }
        }
        for (JsonObject set : store.filter("schedules", s -> Store.text(employee, "employeeID").equals(Store.text(s, "employeeID"))
                && Boolean.TRUE.equals(Store.bool(s, "changed")))) {
            days.add(Store.date(Store.text(set, "tanggal")));
        }
        JsonArray data = new JsonArray();
        for (LocalDate day : days) {
            if (day == null || day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            JsonObject schedule = HomeRoutes.schedule(store, employee, day);
            JsonObject row = new JsonObject();
            row.add("tanggal", schedule.get("tanggal"));
            row.addProperty("isHoliday", Boolean.TRUE.equals(Store.bool(schedule, "isHoliday")));
            for (String key : new String[]{"keterangan", "jamMasuk", "jamPulang"}) {
                row.add(key, schedule.get(key));
            }
            data.add(row);
        }
        return Reply.ok(data);
    }
}
