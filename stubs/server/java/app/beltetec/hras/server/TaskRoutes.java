/*
 * Part of the replacement for the HR server that can't be had here: tasks.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A task given to one employee lives in "tasks" (employeeID, creatorID, taskName, note, dueDate,
 * dateCreated, taskScheduleType, taskHeaderScheduleID) with its items in "taskDetails"
 * (taskHeaderID, taskName, isFinish and the assignee's report: note, latitude, longitude, address,
 * filePath, dateFinish). A recurring task lives in "taskSchedules" (employeeID, creatorID,
 * taskName, note, items, taskType 1 daily / 2 weekly / 3 monthly, senin..minggu, dateStart,
 * dateEnd, isActive); each of its days gets its own task, made when that day has come (expand).
 * A task is finished when all its items are, expired when unfinished after its due day, ongoing
 * otherwise. The app writes "0001-01-01..." for no due date.
 */
final class TaskRoutes {

    private static final String NO_DUE_DATE = "0001-01-01T00:00:00";
    private static final String[] DAYS = {"senin", "selasa", "rabu", "kamis", "jumat", "sabtu", "minggu"};

    private TaskRoutes() {
    }

    static void register(Router router) {
        router.get("/api/TaskHeaders/SearchEmployee", TaskRoutes::searchEmployee);
        router.post("/api/TaskHeaders/PostAddTaskHeaderMultiple", TaskRoutes::create);
        router.post("/api/TaskHeaderSchedules/PostAddTaskHeaderScheduleMultiple", TaskRoutes::createSchedule);
        router.get("/api/TaskHeaderSchedules/TaskFilter", TaskRoutes::filter);
        router.get("/api/TaskHeaderSchedules/FilterTanggalTask", TaskRoutes::countRange);
        router.get("/api/TaskHeaders/{id}", TaskRoutes::detail);
        router.get("/api/TaskHeaderSchedules/{id}", TaskRoutes::scheduleDetail);
        router.delete("/api/TaskHeaders/{id}", TaskRoutes::delete);
        router.delete("/api/TaskHeaderSchedules/{id}", TaskRoutes::deleteSchedule);
        router.post("/api/TaskHeaders/EditDetailHeaderTask", TaskRoutes::report);
        router.post("/api/TaskHeaderSchedules/EditStatus", TaskRoutes::editSchedule);
    }

    private static Reply searchEmployee(Request request) {
        JsonObject body = Reply.envelope(0, "Success");
        body.add("dataFetchEmployee", TravelRoutes.searchTeam(request));
        return Reply.json(200, body);
    }

    /** Body PostTask: the same task, with its items, for each employee of employeeIDs. */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject body = body(request);
        String failure = checkNew(request, body);
        if (failure != null) {
            return Reply.fail(200, 1, failure);
        }
        LocalDate due = Store.date(Store.text(body, "dueDate"));
        if (due != null && due.getYear() > 1 && due.isBefore(store.today())) {
            return Reply.fail(200, 1, "Tanggal kadaluarsa sudah lewat");
        }
        String dueDate = due == null || due.getYear() <= 1 ? NO_DUE_DATE : due.atStartOfDay().format(Store.DATE_TIME);
        for (JsonElement employeeID : body.getAsJsonArray("employeeIDs")) {
            JsonObject task = new JsonObject();
            task.add("employeeID", employeeID);
            task.addProperty("creatorID", request.me());
            task.addProperty("taskName", Store.text(body, "taskName").trim());
            task.add("note", body.get("note"));
            task.addProperty("dueDate", dueDate);
            task.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
            task.addProperty("taskScheduleType", 0);
            addTask(store, task, body.getAsJsonArray("detail"));
        }
        return Reply.ok();
    }

    /** Body PostTaskSchedule: a recurring task for each employee of employeeIDs. */
    private static Reply createSchedule(Request request) {
        Store store = request.store;
        JsonObject body = body(request);
        String failure = checkNew(request, body);
        if (failure == null) {
            failure = checkSchedule(Store.number(body, "taskType"), Store.text(body, "dateStart"), Store.text(body, "dateEnd"), body);
        }
        if (failure != null) {
            return Reply.fail(200, 1, failure);
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : body.getAsJsonArray("detail")) {
            items.add(Store.text(item.getAsJsonObject(), "taskName").trim());
        }
        for (JsonElement employeeID : body.getAsJsonArray("employeeIDs")) {
            JsonObject schedule = new JsonObject();
            schedule.add("employeeID", employeeID);
            schedule.addProperty("creatorID", request.me());
            schedule.addProperty("taskName", Store.text(body, "taskName").trim());
            schedule.add("note", body.get("note"));
            schedule.add("items", items);
            schedule.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
            schedule.addProperty("isActive", true);
            setSchedule(schedule, Store.number(body, "taskType"), Store.text(body, "dateStart"), Store.text(body, "dateEnd"), body);
            store.insert("taskSchedules", schedule);
        }
        expand(store);
        return Reply.ok();
    }

    /** The checks shared by both bodies; null when the body may be stored. */
    private static String checkNew(Request request, JsonObject body) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewTask")) {
            return "Anda tidak memiliki hak akses";
        }
        String name = Store.text(body, "taskName");
        if (name == null || name.trim().isEmpty()) {
            return "Nama tugas harus diisi";
        }
        JsonArray employees = body.has("employeeIDs") && body.get("employeeIDs").isJsonArray() ? body.getAsJsonArray("employeeIDs") : new JsonArray();
        if (employees.size() == 0) {
            return "Pegawai harus diisi";
        }
        for (JsonElement id : employees) {
            JsonObject employee = store.find("employees", id.getAsString());
            if (employee == null || (employee.get("employeeID").getAsLong() != request.me() && !TravelRoutes.leads(employee, request.me()))) {
                return "Anda tidak berhak memberi tugas kepada karyawan ini";
            }
        }
        JsonArray items = body.has("detail") && body.get("detail").isJsonArray() ? body.getAsJsonArray("detail") : new JsonArray();
        if (items.size() == 0) {
            return "Minimal harus ada satu item";
        }
        for (JsonElement item : items) {
            String text = item.isJsonObject() ? Store.text(item.getAsJsonObject(), "taskName") : null;
            if (text == null || text.trim().isEmpty()) {
                return "Item tidak boleh kosong";
            }
        }
        return null;
    }

    /** A schedule's type, days and dates as EditStatus and PostTaskSchedule send them; null when valid. */
    private static String checkSchedule(Long type, String start, String end, JsonObject days) {
        if (type == null || type < 1 || type > 3) {
            return "Tipe tugas tidak dikenal";
        }
        LocalDate from = Store.date(start);
        LocalDate to = end == null || end.isEmpty() ? null : Store.date(end);
        if (from == null || (end != null && !end.isEmpty() && to == null)) {
            return "Tanggal harus diisi";
        }
        if (to != null && to.isBefore(from)) {
            return "Tanggal mulai lebih besar dari tanggal selesai";
        }
        if (type == 2) {
            boolean any = false;
            for (String day : DAYS) {
                any |= Boolean.TRUE.equals(Store.bool(days, day));
            }
            if (!any) {
                return "Minimal satu hari aktif";
            }
        }
        return null;
    }

    private static void setSchedule(JsonObject schedule, Long type, String start, String end, JsonObject days) {
        schedule.addProperty("taskType", type);
        for (String day : DAYS) {
            schedule.addProperty(day, Boolean.TRUE.equals(Store.bool(days, day)));
        }
        schedule.addProperty("dateStart", Store.date(start).atStartOfDay().format(Store.DATE_TIME));
        LocalDate to = end == null || end.isEmpty() ? null : Store.date(end);
        schedule.addProperty("dateEnd", to == null ? null : to.atStartOfDay().format(Store.DATE_TIME));
    }

    /** Stores a task and one unfinished item per entry of items ({taskName} objects or plain names). */
    private static void addTask(Store store, JsonObject task, JsonArray items) {
        JsonObject stored = store.insert("tasks", task);
        for (JsonElement item : items) {
            JsonObject detail = new JsonObject();
            detail.add("taskHeaderID", stored.get("taskHeaderID"));
            detail.addProperty("taskName", (item.isJsonObject() ? Store.text(item.getAsJsonObject(), "taskName") : item.getAsString()).trim());
            detail.addProperty("isFinish", false);
            store.insert("taskDetails", detail);
        }
    }

    /**
     * Gives each active schedule its task for every day, up to today and its end, that its type
     * picks and that has none yet: daily every day (or the ticked days, if any), weekly the ticked
     * days, monthly the day of the month it starts on. The task is due on its day.
     */
    static synchronized void expand(Store store) {
        LocalDate today = store.today();
        for (JsonObject schedule : store.filter("taskSchedules", s -> Boolean.TRUE.equals(Store.bool(s, "isActive")))) {
            LocalDate start = Store.date(Store.text(schedule, "dateStart"));
            LocalDate end = Store.date(Store.text(schedule, "dateEnd"));
            LocalDate done = Store.date(Store.text(schedule, "generatedUntil"));
            LocalDate last = end == null || end.isAfter(today) ? today : end;
            String id = Store.text(schedule, "taskHeaderScheduleID");
            LocalDate day = done != null && !done.isBefore(start) ? done.plusDays(1) : start;
            for (; !day.isAfter(last); day = day.plusDays(1)) {
                if (!picks(schedule, start, day)) {
                    continue;
                }
                JsonObject task = new JsonObject();
                task.add("employeeID", schedule.get("employeeID"));
                task.add("creatorID", schedule.get("creatorID"));
                task.add("taskName", schedule.get("taskName"));
                task.add("note", schedule.get("note"));
                task.addProperty("dueDate", day.atStartOfDay().format(Store.DATE_TIME));
                task.addProperty("dateCreated", day.atStartOfDay().format(Store.DATE_TIME));
                task.add("taskScheduleType", schedule.get("taskType"));
                task.add("taskHeaderScheduleID", schedule.get("taskHeaderScheduleID"));
                addTask(store, task, schedule.getAsJsonArray("items"));
            }
            if (!last.isBefore(start)) {
                JsonObject changes = new JsonObject();
                changes.addProperty("generatedUntil", last.atStartOfDay().format(Store.DATE_TIME));
                store.update("taskSchedules", id, changes);
            }
        }
    }

    private static boolean picks(JsonObject schedule, LocalDate start, LocalDate day) {
        boolean dayTicked = Boolean.TRUE.equals(Store.bool(schedule, DAYS[day.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()]));
        boolean anyTicked = false;
        for (String name : DAYS) {
            anyTicked |= Boolean.TRUE.equals(Store.bool(schedule, name));
        }
        long type = Store.number(schedule, "taskType");
        if (type == 1) {
            return !anyTicked || dayTicked;
        }
        if (type == 2) {
            return dayTicked;
        }
        return day.getDayOfMonth() == Math.min(start.getDayOfMonth(), day.lengthOfMonth());
    }

    /**
     * ResponseDataTask. Without Grab: the tasks given to me; with Grab=approval (canViewTask): the
     * tasks I gave and those of the employees I approve. status: process, finish, expired, mine (I
     * gave it), daily (the recurring tasks themselves, which "all" lists too). start/end: the days
     * the tasks were given; they also bound the counts, by default this month.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        expand(store);
        long me = request.me();
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        if (approval && !AuthRoutes.can(store, request.employee, "canViewTask")) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        String status = request.query("status") == null ? "" : request.query("status").toLowerCase();
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String search = request.query("search");
        LocalDate today = store.today();
        LocalDate from = start != null ? start : today.withDayOfMonth(1);
        LocalDate to = end != null ? end : today.withDayOfMonth(today.lengthOfMonth());

        List<JsonObject> rows = new ArrayList<>();
        long[] counts = new long[3];
        LocalDate earliest = from;
        for (String kind : new String[]{"tasks", "taskSchedules"}) {
            boolean daily = kind.equals("taskSchedules");
            for (JsonObject task : store.all(kind)) {
                JsonObject employee = store.find("employees", Store.text(task, "employeeID"));
                boolean mine = Long.valueOf(me).equals(Store.number(task, "creatorID"));
                if (employee == null || !(approval ? mine || TravelRoutes.leads(employee, me) : me == Store.number(task, "employeeID"))
                        || !TravelRoutes.inCompany(employee, request.query("CompanyId"), request.query("OrganizationId"))
                        || (search != null && !search.isEmpty() && !TravelRoutes.contains(EmployeeRoutes.fullName(employee), search)
                        && !TravelRoutes.contains(Store.text(task, "taskName"), search))) {
                    continue;
                }
                LocalDate given = Store.date(Store.text(task, daily ? "dateStart" : "dateCreated"));
                LocalDate until = daily && Store.date(Store.text(task, "dateEnd")) != null ? Store.date(Store.text(task, "dateEnd")) : given;
                if (!daily && given != null && given.isBefore(earliest)) {
                    earliest = given;
                }
                String state = daily ? "daily" : state(store, task);
                if (!daily && given != null && !given.isBefore(from) && !given.isAfter(to)) {
                    counts[state.equals("finish") ? 0 : state.equals("expired") ? 1 : 2]++;
                }
                if ((start != null && until != null && until.isBefore(start)) || (end != null && given != null && given.isAfter(end))) {
                    continue;
                }
                if (!status.isEmpty() && !(status.equals("mine") ? mine : status.equals(state))) {
                    continue;
                }
                rows.add(row(store, task, employee, state));
            }
        }
        rows.sort((a, b) -> String.valueOf(Store.text(b, "dateCreated")).compareTo(String.valueOf(Store.text(a, "dateCreated"))));
        JsonArray list = new JsonArray();
        request.page(rows).forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("sdhSelesai", counts[0]);
        data.addProperty("expired", counts[1]);
        data.addProperty("blmSelesai", counts[2]);
        data.addProperty("dateStart", from.atStartOfDay().format(Store.DATE_TIME));
        data.addProperty("dateEnd", to.atStartOfDay().format(Store.DATE_TIME));
        data.addProperty("dateMax", earliest.atStartOfDay().format(Store.DATE_TIME));
        data.add("data", list);
        return Reply.ok(data);
    }

    /** One list row (DataTask): a task, or with flag "daily" a recurring task (its id in taskHeaderID). */
    private static JsonObject row(Store store, JsonObject task, JsonObject employee, String state) {
        boolean daily = state.equals("daily");
        JsonObject row = EmployeeRoutes.summary(store, employee);
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        row.add("organization", organization != null ? organization.get("name") : JsonNull.INSTANCE);
        row.add("taskHeaderID", task.get(daily ? "taskHeaderScheduleID" : "taskHeaderID"));
        row.addProperty("flag", daily ? "daily" : "task");
        row.add("taskName", task.get("taskName"));
        row.add("dateCreated", task.get("dateCreated"));
        row.add("dueDate", task.get(daily ? "dateEnd" : "dueDate"));
        row.add("taskScheduleType", task.get(daily ? "taskType" : "taskScheduleType"));
        row.addProperty("status", state);
        JsonObject creator = store.find("employees", Store.text(task, "creatorID"));
        row.addProperty("creatorName", EmployeeRoutes.fullName(creator));
        return row;
    }

    /** finish, expired or process (ongoing). */
    private static String state(Store store, JsonObject task) {
        String id = Store.text(task, "taskHeaderID");
        List<JsonObject> items = store.filter("taskDetails", d -> id.equals(Store.text(d, "taskHeaderID")));
        boolean finished = !items.isEmpty();
        for (JsonObject item : items) {
            finished &= Boolean.TRUE.equals(Store.bool(item, "isFinish"));
        }
        if (finished) {
            return "finish";
        }
        LocalDate due = Store.date(Store.text(task, "dueDate"));
        return due != null && due.getYear() > 1 && due.isBefore(store.today()) ? "expired" : "process";
    }

    /** FilterTanggalTask: an employee's finished, expired and ongoing tasks given within start..end. */
    private static Reply countRange(Request request) {
        Store store = request.store;
        expand(store);
        Long employeeID = number(request.query("EmployeeId"));
        JsonObject employee = employeeID == null ? null : store.find("employees", employeeID);
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        if (employeeID != request.me() && !TravelRoutes.leads(employee, request.me())) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        LocalDate from = Store.date(request.query("start"));
        LocalDate to = Store.date(request.query("end"));
        if (from == null || to == null || to.isBefore(from)) {
            return Reply.fail(200, 1, "Tanggal tidak valid");
        }
        long[] counts = counts(store, employeeID, null, from, to);
        JsonObject data = new JsonObject();
        data.addProperty("taskFinish", counts[0]);
        data.addProperty("taskExpired", counts[1]);
        data.addProperty("taskOngoing", counts[2]);
        return Reply.ok(data);
    }

    /** {finish, expired, ongoing} of an employee's tasks (of one schedule, if given) given within from..to. */
    private static long[] counts(Store store, Long employeeID, String scheduleID, LocalDate from, LocalDate to) {
        long[] counts = new long[3];
        for (JsonObject task : store.filter("tasks", t -> String.valueOf(employeeID).equals(Store.text(t, "employeeID"))
                && (scheduleID == null || scheduleID.equals(Store.text(t, "taskHeaderScheduleID"))))) {
            LocalDate given = Store.date(Store.text(task, "dateCreated"));
            if (given == null || given.isBefore(from) || given.isAfter(to)) {
                continue;
            }
            String state = state(store, task);
            counts[state.equals("finish") ? 0 : state.equals("expired") ? 1 : 2]++;
        }
        return counts;
    }

    /** ResponseDataTaskIDDetail: a one-element list, for the assignee, the giver and the assignee's approvers. */
    private static Reply detail(Request request) {
        Store store = request.store;
        expand(store);
        JsonObject task = store.find("tasks", request.path("id"));
        if (task == null || !mayView(request, task)) {
            return Reply.fail(200, 1, "Tugas tidak ditemukan");
        }
        String id = Store.text(task, "taskHeaderID");
        JsonObject data = about(store, task, null);
        JsonObject header = new JsonObject();
        for (String key : new String[]{"taskHeaderID", "dateCreated", "dueDate", "taskScheduleType", "taskName", "note", "creatorID"}) {
            header.add(key, task.get(key));
        }
        String state = state(store, task);
        header.addProperty("isFinish", state.equals("finish"));
        data.add("header", header);
        data.addProperty("isExpired", state.equals("expired"));
        JsonArray detail = new JsonArray();
        store.filter("taskDetails", d -> id.equals(Store.text(d, "taskHeaderID"))).forEach(detail::add);
        data.add("detail", detail);
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /** ResponseDataTaskIDDetailSchedule: the recurring task, its items, and the counts of the tasks it gave. */
    private static Reply scheduleDetail(Request request) {
        Store store = request.store;
        expand(store);
        JsonObject schedule = store.find("taskSchedules", request.path("id"));
        if (schedule == null || !mayView(request, schedule)) {
            return Reply.fail(200, 1, "Tugas tidak ditemukan");
        }
        JsonObject data = about(store, schedule, Store.text(schedule, "taskHeaderScheduleID"));
        JsonObject header = new JsonObject();
        for (String key : new String[]{"taskHeaderScheduleID", "dateCreated", "dateStart", "dateEnd", "taskType", "isActive",
                "senin", "selasa", "rabu", "kamis", "jumat", "sabtu", "minggu", "taskName", "note", "creatorID"}) {
            header.add(key, schedule.get(key));
        }
        data.add("header", header);
        JsonArray detail = new JsonArray();
        int number = 0;
        for (JsonElement name : schedule.getAsJsonArray("items")) {
            JsonObject item = new JsonObject();
            item.addProperty("taskDetailID", ++number);
            item.add("taskName", name);
            item.addProperty("isFinish", false);
            detail.add(item);
        }
        data.add("detail", detail);
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /**
     * What both detail answers say about the assignee and the giver, with the assignee's counts
     * over this month (of one schedule's tasks, if given): taskFinish/taskExpired/taskOngoing for
     * the summary, and the same as the performance over the month's cut-off.
     */
    private static JsonObject about(Store store, JsonObject task, String scheduleID) {
        JsonObject employee = store.find("employees", Store.text(task, "employeeID"));
        JsonObject data = new JsonObject();
        JsonObject person = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
            person.add(key, employee.get(key));
        }
        JsonArray employees = new JsonArray();
        employees.add(person);
        data.add("employees", employees);
        JsonObject giver = store.find("employees", Store.text(task, "creatorID"));
        JsonObject creator = new JsonObject();
        creator.add("firstName", giver != null ? giver.get("firstName") : JsonNull.INSTANCE);
        creator.add("lastName", giver != null ? giver.get("lastName") : JsonNull.INSTANCE);
        JsonArray creators = new JsonArray();
        creators.add(creator);
        data.add("creator", creators);
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        data.add("employeeLevel", summary.get("employeeLevel"));
        data.add("employeeCompanyName", summary.get("employeeCompanyName"));
        data.add("employeePosition", summary.get("employeePosition"));
        data.add("employeeIsLeader", summary.get("employeeIsLeader"));
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        data.add("organizations", organization != null ? organization.get("name") : JsonNull.INSTANCE);

        LocalDate today = store.today();
        LocalDate from = today.withDayOfMonth(1);
        LocalDate to = today.withDayOfMonth(today.lengthOfMonth());
        Long employeeID = Store.number(employee, "employeeID");
        long[] counts = counts(store, employeeID, scheduleID, from, to);
        data.addProperty("taskFinish", counts[0]);
        data.addProperty("taskExpired", counts[1]);
        data.addProperty("taskOngoing", counts[2]);
        data.addProperty("dateStart", from.atStartOfDay().format(Store.DATE_TIME));
        data.addProperty("dateEnd", to.atStartOfDay().format(Store.DATE_TIME));
        LocalDate earliest = from;
        for (JsonObject other : store.filter("tasks", t -> String.valueOf(employeeID).equals(Store.text(t, "employeeID")))) {
            LocalDate given = Store.date(Store.text(other, "dateCreated"));
            if (given != null && given.isBefore(earliest)) {
                earliest = given;
            }
        }
        data.addProperty("dateMax", earliest.atStartOfDay().format(Store.DATE_TIME));

        long total = counts[0] + counts[1] + counts[2];
        JsonObject performance = new JsonObject();
        performance.addProperty("dateCutOffStart", from.atStartOfDay().format(Store.DATE_TIME));
        performance.addProperty("dateCutOffEnd", to.atStartOfDay().format(Store.DATE_TIME));
        performance.addProperty("finish", String.valueOf(counts[0]));
        performance.addProperty("expired", String.valueOf(counts[1]));
        performance.addProperty("ongoing", String.valueOf(counts[2]));
        performance.addProperty("percentFinish", total == 0 ? 0 : Math.round(counts[0] * 100.0 / total));
        performance.addProperty("percentExpired", total == 0 ? 0 : Math.round(counts[1] * 100.0 / total));
        performance.addProperty("percentOngoing", total == 0 ? 0 : Math.round(counts[2] * 100.0 / total));
        data.add("performance", performance);
        return data;
    }

    private static boolean mayView(Request request, JsonObject task) {
        long me = request.me();
        JsonObject employee = request.store.find("employees", Store.text(task, "employeeID"));
        return me == Store.number(task, "employeeID") || me == Store.number(task, "creatorID")
                || (employee != null && TravelRoutes.leads(employee, me) && AuthRoutes.can(request.store, request.employee, "canViewTask"));
    }

    /** The giver takes back a task whose items are all still open. */
    private static Reply delete(Request request) {
        Store store = request.store;
        JsonObject task = store.find("tasks", request.path("id"));
        if (task == null || request.me() != Store.number(task, "creatorID")) {
            return Reply.fail(200, 1, "Tugas tidak dapat dihapus");
        }
        String id = Store.text(task, "taskHeaderID");
        List<JsonObject> items = store.filter("taskDetails", d -> id.equals(Store.text(d, "taskHeaderID")));
        for (JsonObject item : items) {
            if (Boolean.TRUE.equals(Store.bool(item, "isFinish"))) {
                return Reply.fail(200, 1, "Tugas yang sudah dikerjakan tidak dapat dihapus");
            }
        }
        for (JsonObject item : items) {
            store.delete("taskDetails", Store.text(item, "taskDetailID"));
        }
        store.delete("tasks", id);
        return Reply.ok();
    }

    /** The giver ends a recurring task; the days it gave that nobody has worked on go with it. */
    private static Reply deleteSchedule(Request request) {
        Store store = request.store;
        JsonObject schedule = store.find("taskSchedules", request.path("id"));
        if (schedule == null || request.me() != Store.number(schedule, "creatorID")) {
            return Reply.fail(200, 1, "Tugas tidak dapat dihapus");
        }
        String id = Store.text(schedule, "taskHeaderScheduleID");
        for (JsonObject task : store.filter("tasks", t -> id.equals(Store.text(t, "taskHeaderScheduleID")))) {
            String taskID = Store.text(task, "taskHeaderID");
            List<JsonObject> items = store.filter("taskDetails", d -> taskID.equals(Store.text(d, "taskHeaderID")));
            if (items.stream().noneMatch(item -> Boolean.TRUE.equals(Store.bool(item, "isFinish")))) {
                items.forEach(item -> store.delete("taskDetails", Store.text(item, "taskDetailID")));
                store.delete("tasks", taskID);
            }
        }
        store.delete("taskSchedules", id);
        return Reply.ok();
    }

    /**
     * Multipart TaskDetailID, Note, Latitude, Longitude, Address and the photo "TaskDetaiFile": the
     * assignee reports one item done, before the task's due day has passed.
     */
    private static Reply report(Request request) {
        Store store = request.store;
        JsonObject item = store.find("taskDetails", request.field("TaskDetailID"));
        JsonObject task = item == null ? null : store.find("tasks", Store.text(item, "taskHeaderID"));
        if (task == null || request.me() != Store.number(task, "employeeID")) {
            return Reply.fail(200, 1, "Tugas tidak ditemukan");
        }
        if (Boolean.TRUE.equals(Store.bool(item, "isFinish"))) {
            return Reply.fail(200, 1, "Item sudah selesai");
        }
        if (state(store, task).equals("expired")) {
            return Reply.fail(200, 1, "Tanggal kadaluarsa sudah lewat");
        }
        String note = request.field("Note");
        Request.Upload photo = request.file("TaskDetaiFile");
        Double latitude = coordinate(request.field("Latitude"));
        Double longitude = coordinate(request.field("Longitude"));
        if (note == null || note.trim().isEmpty()) {
            return Reply.fail(200, 1, "Isian harus diisi");
        }
        if (photo == null || photo.data.length == 0) {
            return Reply.fail(200, 1, "Silahkan pilih foto dahulu");
        }
        if (latitude == null || longitude == null || (latitude == 0 && longitude == 0)) {
            return Reply.fail(200, 1, "Gagal mendapatkan lokasi");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("isFinish", true);
        changes.addProperty("note", note.trim());
        changes.addProperty("latitude", request.field("Latitude"));
        changes.addProperty("longitude", request.field("Longitude"));
        changes.addProperty("address", request.field("Address"));
        changes.addProperty("filePath", store.saveFile(photo.fileName, photo.contentType, photo.data));
        changes.addProperty("dateFinish", store.now().format(Store.DATE_TIME));
        store.update("taskDetails", Store.text(item, "taskDetailID"), changes);
        return Reply.ok();
    }

    /** Multipart Id, TaskType, Senin..Minggu, DateStart, DateEnd, IsActive: the giver changes a recurring task. */
    private static Reply editSchedule(Request request) {
        Store store = request.store;
        JsonObject schedule = store.find("taskSchedules", request.field("Id"));
        if (schedule == null || request.me() != Store.number(schedule, "creatorID")) {
            return Reply.fail(200, 1, "Tugas tidak ditemukan");
        }
        JsonObject days = new JsonObject();
        for (String day : DAYS) {
            days.addProperty(day, request.field(day));
        }
        Long type = number(request.field("TaskType"));
        String failure = checkSchedule(type, request.field("DateStart"), request.field("DateEnd"), days);
        if (failure != null) {
            return Reply.fail(200, 1, failure);
        }
        JsonObject changes = new JsonObject();
        setSchedule(changes, type, request.field("DateStart"), request.field("DateEnd"), days);
        changes.addProperty("isActive", Boolean.parseBoolean(request.field("IsActive")));
        store.update("taskSchedules", Store.text(schedule, "taskHeaderScheduleID"), changes);
        expand(store);
        return Reply.ok();
    }

    private static Double coordinate(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long number(String text) {
        try {
            return text == null ? null : Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject body(Request request) {
        return request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
    }
}
