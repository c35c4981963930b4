/*
 * Part of the replacement for the HR server that can't be had here: what the home screen shows.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records of other domains are read under these collection names and keys (the later route files
 * create them): "attendances" (employeeID, inOut "IN"/"OUT", dateTime, isLate), "dayoffs" (start,
 * end), "loans", "reprimands", "schedules" (one employee's day: employeeID, tanggal, jamMasuk,
 * jamPulang, breakStart, breakEnd, isHoliday, keterangan), and the request collections counted in
 * PENDING; their approval state is read by Approvals.
 */
final class HomeRoutes {

    /** CounterNotifHome key -> the collection whose pending requests it counts. */
    static final Map<String, String> PENDING = new LinkedHashMap<>();

    static {
        PENDING.put("attendance", "attendanceRequests");
        PENDING.put("dayoff", "dayoffs");
        PENDING.put("overtime", "overtimes");
        PENDING.put("reimbursement", "reimbursements");
        PENDING.put("loan", "loans");
        PENDING.put("task", "tasks");
        PENDING.put("asset", "assets");
        PENDING.put("insurance", "insurances");
        PENDING.put("changeProfile", "profileRequests");
        PENDING.put("changeShift", "shiftChanges");
        PENDING.put("officialTravel", "officialTravels");
    }

    private static final String[] DAYS = {"senin", "selasa", "rabu", "kamis", "jumat", "sabtu", "minggu"};

    private HomeRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Employees/GetHome", HomeRoutes::home);
        router.get("/api/Employees/GetCounterManager", HomeRoutes::counter);
        router.get("/api/Dashboards", HomeRoutes::dashboard);
        router.get("/api/articles/filter", HomeRoutes::news);
        router.get("/api/Articles/{id}", HomeRoutes::article);
    }

    /**
     * Today's schedule and check times, the latest news, my leader's star, and for a cashier the
     * company's payment-service key that the pay-out screens use (DataGetHome).
     */
    private static Reply home(Request request) {
        Store store = request.store;
        JsonObject data = new JsonObject();
        data.addProperty("isLeader", Boolean.TRUE.equals(Store.bool(request.employee, "employeeIsLeader")));
        JsonObject account = store.findBy("xenditAccounts", "companyID", Store.text(request.employee, "companyID"));
        if (Boolean.TRUE.equals(Store.bool(request.employee, "kasir")) && account != null) {
            data.add("keyXendit", account.get("key"));
        }
        data.add("jadwal", jadwal(store, request.employee, store.today()));
        JsonArray articles = new JsonArray();
        List<JsonObject> news = articles(store, request.employee);
        for (JsonObject article : news.subList(0, Math.min(5, news.size()))) {
            articles.add(article);
        }
        data.add("listArticles", articles);
        return Reply.ok(data);
    }

    private static Reply counter(Request request) {
        return Reply.ok(pendingCounts(request.store, request.me()));
    }

    /**
     * DataDashboard: the logged-in employee's own figures (leave and overtime requests this year,
     * with those approved and rejected; lateness this month; unfinished tasks given to him;
     * warning letters; his running insurance policies), colleagues' coming birthdays and the
     * coworkers of his organization, each marked present when checked in today.
     */
    private static Reply dashboard(Request request) {
        Store store = request.store;
        String me = String.valueOf(request.me());
        LocalDate today = store.today();
        long late = 0;
        for (LocalDate day = today.withDayOfMonth(1); !day.isAfter(today); day = day.plusDays(1)) {
            JsonObject firstIn = AttendanceRoutes.firstIn(store, request.me(), day);
            if (firstIn != null && Boolean.TRUE.equals(Store.bool(firstIn, "isLate"))) {
                late++;
            }
        }
        JsonObject data = new JsonObject();
        for (String[] kind : new String[][]{{"dayoff", "dayoffs"}, {"overtime", "overtimes"}}) {
            List<JsonObject> mine = store.filter(kind[1], r -> me.equals(String.valueOf(Approvals.requester(r)))
                    && thisYear(store, r));
            data.addProperty(kind[0], mine.size());
            data.addProperty(kind[0] + "Approved", mine.stream().filter(r -> Approvals.isApproved(store, r)).count());
            data.addProperty(kind[0] + "Rejected", mine.stream().filter(r -> Boolean.FALSE.equals(Store.bool(r, "isApproved"))
                    || Boolean.FALSE.equals(Store.bool(r, "isApproved2"))).count());
        }
        data.addProperty("late", late);
        data.addProperty("task", store.filter("tasks", t -> me.equals(Store.text(t, "employeeID")) && unfinished(store, t)).size());
        data.addProperty("reprimand", store.filter("reprimands", r -> me.equals(Store.text(r, "employeeID"))).size());
        // "Active insurance policies": approved, not yet ended nor cancelled.
        data.addProperty("insurance", store.filter("insurances", i -> me.equals(String.valueOf(Approvals.requester(i)))
                && "Process".equals(InsuranceRoutes.status(store, i))).size());

        JsonArray birthdays = new JsonArray();
        BirthdayRoutes.upcoming(store, request.employee).forEach(birthdays::add);
        data.add("birthday", birthdays);

        JsonArray coworkers = new JsonArray();
        String organization = Store.text(request.employee, "organizationID");
        for (JsonObject employee : store.filter("employees", e -> !me.equals(Store.text(e, "employeeID"))
                && organization != null && organization.equals(Store.text(e, "organizationID")))) {
            JsonObject summary = EmployeeRoutes.summary(store, employee);
            JsonObject coworker = new JsonObject();
            coworker.add("employeeID", employee.get("employeeID"));
            coworker.add("firstName", employee.get("firstName"));
            coworker.add("lastName", employee.get("lastName"));
            coworker.add("organization", EmployeeRoutes.organization(store, employee));
            coworker.add("employeePosition", summary.get("employeePosition"));
            coworker.add("employeeLevel", summary.get("employeeLevel"));
            coworker.add("employeeCompanyName", summary.get("employeeCompanyName"));
            coworker.add("employeePhotoUrl", summary.get("employeePhotoUrl"));
            coworker.add("isLeader", summary.get("employeeIsLeader"));
            coworker.add("phone", employee.get("phone"));
            coworker.addProperty("present", AttendanceRoutes.firstIn(store, Store.number(employee, "employeeID"), today) != null);
            coworkers.add(coworker);
        }
        data.add("coworker", coworkers);
        return Reply.ok(data);
    }

    /** A task with an item not yet finished. */
    private static boolean unfinished(Store store, JsonObject task) {
        String id = Store.text(task, "taskHeaderID");
        return !store.filter("taskDetails", d -> id.equals(Store.text(d, "taskHeaderID"))
                && !Boolean.TRUE.equals(Store.bool(d, "isFinish"))).isEmpty();
    }

    /** Falls in this year, by its start (leave "start", overtime "dateStart"), else when it was made. */
    private static boolean thisYear(Store store, JsonObject record) {
        for (String key : new String[]{"start", "dateStart", "dateCreated"}) {
            LocalDate day = Store.date(Store.text(record, key));
            if (day != null) {
                return day.getYear() == store.today().getYear();
            }
        }
        return false;
    }

    /** Published articles for the employee's company, newest first, paged; ResponseNews reads "data2". */
    private static Reply news(Request request) {
        JsonArray rows = new JsonArray();
        for (JsonObject article : request.page(articles(request.store, request.employee))) {
            rows.add(article);
        }
        JsonObject body = Reply.envelope(0, "Success");
        body.add("data2", rows);
        return Reply.json(200, body);
    }

    /** One article the employee may read (DataNews). */
    private static Reply article(Request request) {
        for (JsonObject article : articles(request.store, request.employee)) {
            if (Store.text(article, "articleID").equals(request.path("id"))) {
                return Reply.ok(article);
            }
        }
        return Reply.fail(404, 404, "Artikel tidak ditemukan");
    }

    /** Active articles (ListArticlesItemHome / DataNews keys) of all companies (companyID 0) or the employee's. */
    static List<JsonObject> articles(Store store, JsonObject employee) {
        String company = Store.text(employee, "companyID");
        List<JsonObject> articles = store.filter("articles", a -> Boolean.TRUE.equals(Store.bool(a, "isActive"))
                && (Store.number(a, "companyID") == null || Store.number(a, "companyID") == 0
                || Store.text(a, "companyID").equals(company)));
        articles.sort((a, b) -> String.valueOf(Store.text(b, "date")).compareTo(String.valueOf(Store.text(a, "date"))));
        return articles;
    }

    /**
     * CounterNotifHome: per request kind, the records whose next approver is me (a task only while
     * unfinished: it has no decision that would end its wait); kontrak: contracts I oversee
     * ending within 3 months.
     */
    static JsonObject pendingCounts(Store store, long me) {
        JsonObject counts = new JsonObject();
        for (Map.Entry<String, String> kind : PENDING.entrySet()) {
            counts.addProperty(kind.getKey(), store.filter(kind.getValue(),
                    r -> Long.valueOf(me).equals(Approvals.nextApprover(store, r))
                    && (!kind.getValue().equals("tasks") || unfinished(store, r))).size());
        }
        LocalDate today = store.today();
        counts.addProperty("kontrak", store.filter("employees", e -> {
            LocalDate end = Store.date(Store.text(e, "contractExpiredDate"));
            boolean mine = Long.valueOf(me).equals(Store.number(e, "approverID"))
                    || Long.valueOf(me).equals(Store.number(e, "approverID2"));
            return mine && end != null && !end.isBefore(today) && !end.isAfter(today.plusMonths(3));
        }).size());
        return counts;
    }

    /** JadwalHome: the day's working hours and note, with the first check-in and last check-out. */
    static JsonObject jadwal(Store store, JsonObject employee, LocalDate day) {
        JsonObject schedule = schedule(store, employee, day);
        JsonObject jadwal = new JsonObject();
        jadwal.add("jamMasuk", schedule.get("jamMasuk"));
        jadwal.add("jamPulang", schedule.get("jamPulang"));
        jadwal.add("keterangan", schedule.get("keterangan"));
        Long id = Store.number(employee, "employeeID");
        JsonObject in = AttendanceRoutes.firstIn(store, id, day);
        JsonObject out = null;
        for (JsonObject check : AttendanceRoutes.checks(store, id, day)) {
            if ("OUT".equalsIgnoreCase(Store.text(check, "inOut"))
                    && (out == null || Store.text(check, "dateTime").compareTo(Store.text(out, "dateTime")) > 0)) {
                out = check;
            }
        }
        jadwal.addProperty("jamAbsenMasuk", in != null ? Store.dateTime(Store.text(in, "dateTime")).format(Store.TIME) : null);
        jadwal.addProperty("jamAbsenPulang", out != null ? Store.dateTime(Store.text(out, "dateTime")).format(Store.TIME) : null);
        return jadwal;
    }

    /**
     * One employee's day in DataWorkingPattern's keys: a day set for the employee in "schedules"
     * if any, else the weekday of the employee's working pattern; a company holiday makes it free.
     */
    static JsonObject schedule(Store store, JsonObject employee, LocalDate day) {
        String id = Store.text(employee, "employeeID");
        List<JsonObject> set = store.filter("schedules", s -> id.equals(Store.text(s, "employeeID"))
                && day.equals(Store.date(Store.text(s, "tanggal"))));
        JsonObject schedule = new JsonObject();
        if (!set.isEmpty()) {
            schedule = set.get(0);
        } else {
            JsonObject pattern = store.find("workingPatterns", Store.text(employee, "workingPatternID"));
            String dayName = DAYS[day.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()];
            if (pattern != null && pattern.has(dayName)) {
                schedule = pattern.getAsJsonObject(dayName);
            }
            boolean free = !schedule.has("jamMasuk") || Boolean.TRUE.equals(Store.bool(schedule, "isHoliday"));
            schedule.addProperty("isHoliday", free);
            schedule.addProperty("keterangan", free ? "Libur" : Store.text(pattern, "name"));
        }
        String company = Store.text(employee, "companyID");
        for (JsonObject holiday : store.filter("holidays", h -> day.equals(Store.date(Store.text(h, "tanggal"))))) {
            if (Store.number(holiday, "companyID") == null || Store.text(holiday, "companyID").equals(company)) {
                schedule.addProperty("isHoliday", true);
                schedule.addProperty("keterangan", Store.text(holiday, "name"));
            }
        }
        if (Boolean.TRUE.equals(Store.bool(schedule, "isHoliday"))) {
            schedule.remove("jamMasuk");
            schedule.remove("jamPulang");
            schedule.remove("breakStart");
            schedule.remove("breakEnd");
        }
        schedule.addProperty("tanggal", day.atStartOfDay().format(Store.DATE_TIME));
        return schedule;
    }
}
