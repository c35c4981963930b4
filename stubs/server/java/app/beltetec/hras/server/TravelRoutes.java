/*
 * Part of the replacement for the HR server that can't be had here: business trips.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A trip lives in "officialTravels" (employeeID, name, dateStart, dateEnd, description, note,
 * createByOther, creatorID, creatorName, layerApproval, the approval keys of Approvals, isFinish,
 * dateFinish) and its items in "officialTravelDetails" (officialTravelHeaderID, categoryID,
 * amount, amountRequested, date, note, activityID, filePath and each item's own approval keys).
 * An item starts as a budget line; its realization brings a date, a note and a receipt (filePath),
 * after which the approvers decide it line by line. approverID / approverID2 on a record hold the
 * user id of whoever decided that layer (the app compares them with its pref_id); who must decide
 * comes from the requester's approverID / approverID2 (Approvals).
 */
final class TravelRoutes {

    private TravelRoutes() {
    }

    static void register(Router router) {
        router.get("/api/OfficialTravels/Filter", TravelRoutes::filter);
        router.get("/api/OfficialTravels/Constanta", TravelRoutes::constanta);
        router.get("/api/OfficialTravels/SearchEmployee", TravelRoutes::searchEmployee);
        router.post("/api/OfficialTravels/PostAddOfficialTravel", TravelRoutes::create);
        router.get("/api/OfficialTravels/{id}", TravelRoutes::detail);
        router.delete("/api/OfficialTravels/Detail/{id}", TravelRoutes::deleteItem);
        router.delete("/api/OfficialTravels/{id}", TravelRoutes::delete);
        router.post("/api/OfficialTravels/Approve", TravelRoutes::approve);
        router.post("/api/OfficialTravels/Close", TravelRoutes::close);
        router.post("/api/OfficialTravels/MultipleApprove", TravelRoutes::multipleApprove);
        router.post("/api/OfficialTravels/PostDetail", TravelRoutes::postDetail);
    }

    /**
     * My own trips, or with Grab=approval those of the employees I approve. status: inreview
     * (still waiting for a layer), approved (every layer), rejected (a layer said no), mine (a
     * layer I decided); start/end keep the trips that overlap the range; search matches the
     * employee's or the trip's name.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        long me = request.me();
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        if (approval && !AuthRoutes.can(store, request.employee, "canApproveOfficialTravel")) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        String status = request.query("status");
        String userId = Store.text(request.employee, "id");
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String search = request.query("search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject trip : store.all("officialTravels")) {
            JsonObject employee = store.find("employees", Approvals.requester(trip));
            if (employee == null) {
                continue;
            }
            boolean own = Long.valueOf(me).equals(Approvals.requester(trip));
            if (approval ? own || !leads(employee, me) : !own) {
                continue;
            }
            if (!inCompany(employee, request.query("CompanyId"), request.query("OrganizationId"))) {
                continue;
            }
            if (status != null && !hasStatus(store, trip, status, userId)) {
                continue;
            }
            LocalDate from = Store.date(Store.text(trip, "dateStart"));
            LocalDate to = Store.date(Store.text(trip, "dateEnd"));
            if ((start != null && to != null && to.isBefore(start)) || (end != null && from != null && from.isAfter(end))) {
                continue;
            }
            if (search != null && !search.isEmpty() && !contains(EmployeeRoutes.fullName(employee), search)
                    && !contains(Store.text(trip, "name"), search)) {
                continue;
            }
            rows.add(view(store, trip, employee));
        }
        rows.sort((a, b) -> {
            int byDate = String.valueOf(Store.text(b, "dateCreated")).compareTo(String.valueOf(Store.text(a, "dateCreated")));
            return byDate != 0 ? byDate : Long.compare(Store.number(b, "officialTravelHeaderID"), Store.number(a, "officialTravelHeaderID"));
        });
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        return Reply.ok(data);
    }

    private static boolean hasStatus(Store store, JsonObject trip, String status, String userId) {
        switch (status.toLowerCase()) {
            case "inreview":
                return Approvals.isPending(store, trip);
            case "approved":
                return Approvals.isApproved(store, trip);
            case "rejected":
                return Boolean.FALSE.equals(Store.bool(trip, "isApproved")) || Boolean.FALSE.equals(Store.bool(trip, "isApproved2"));
            case "mine":
                return userId != null && (userId.equals(Store.text(trip, "approverID")) || userId.equals(Store.text(trip, "approverID2")));
            default:
                return true;
        }
    }

    /** The budget categories: the constants of type officialTravel (DataConstantaPerjalanDinas). */
    private static Reply constanta(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject constant : request.store.filter("constants", c -> "officialTravel".equals(Store.text(c, "type")))) {
            JsonObject row = new JsonObject();
            row.add("constantaID", constant.get("constantaID"));
            row.add("name", constant.get("name"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    private static Reply searchEmployee(Request request) {
        JsonObject body = Reply.envelope(0, "Success");
        body.add("dataFetchEmployee", searchTeam(request));
        return Reply.json(200, body);
    }

    /**
     * The employees the caller approves (DataFetchEmployeeItem) whose name or NIK holds the "q"
     * query; the task screens search the same way.
     */
    static JsonArray searchTeam(Request request) {
        Store store = request.store;
        String q = request.query("q") == null ? "" : request.query("q").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject employee : store.all("employees")) {
            String fullNameNik = EmployeeRoutes.fullName(employee) + " - " + Store.text(employee, "nik");
            if (!leads(employee, request.me()) || !contains(fullNameNik, q)) {
                continue;
            }
            JsonObject row = EmployeeRoutes.summary(store, employee);
            row.add("firstName", employee.get("firstName"));
            row.add("lastName", employee.get("lastName"));
            row.addProperty("fullNameNik", fullNameNik);
            JsonObject organization = EmployeeRoutes.organization(store, employee);
            row.add("organizationName", organization != null ? organization.get("name") : JsonNull.INSTANCE);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Body model PerjalananDinas. A trip for myself waits for my approvers; one that an approver
     * makes for an employee of theirs (createByOther) counts as approved by its maker at once.
     */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        String name = Store.text(body, "name");
        LocalDate start = Store.date(Store.text(body, "dateStart"));
        LocalDate end = Store.date(Store.text(body, "dateEnd"));
        Long employeeID = Store.number(body, "employeeID");
        JsonObject employee = employeeID == null ? null : store.find("employees", employeeID);
        if (employee == null) {
            return Reply.fail(200, 1, "Karyawan tidak ditemukan");
        }
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(200, 1, "Nama perjalanan dinas tidak boleh kosong");
        }
        if (start == null || end == null || start.isAfter(end)) {
            return Reply.fail(200, 1, "Tanggal mulai tidak boleh melebihi tanggal selesai");
        }
        JsonArray items = body.has("officialTravelDetails") && body.get("officialTravelDetails").isJsonArray()
                ? body.getAsJsonArray("officialTravelDetails") : new JsonArray();
        if (items.size() == 0) {
            return Reply.fail(200, 1, "Minimal harus ada satu item anggaran");
        }
        for (JsonElement item : items) {
            JsonObject line = item.getAsJsonObject();
            Long amount = Store.number(line, "amount");
            if (category(store, Store.text(line, "category")) == null || amount == null || amount <= 0) {
                return Reply.fail(200, 1, "Item anggaran dan dana tidak boleh kosong");
            }
        }
        long me = request.me();
        boolean byOther = employeeID != me;
        if (byOther && (!leads(employee, me) || !AuthRoutes.can(store, request.employee, "canApproveOfficialTravel"))) {
            return Reply.fail(200, 1, "Anda tidak berhak membuat perjalanan dinas untuk karyawan ini");
        }

        String now = store.now().format(Store.DATE_TIME);
        JsonObject trip = new JsonObject();
        trip.addProperty("employeeID", employeeID);
        trip.addProperty("name", name.trim());
        trip.addProperty("dateStart", start.atStartOfDay().format(Store.DATE_TIME));
        trip.addProperty("dateEnd", end.atStartOfDay().format(Store.DATE_TIME));
        trip.add("description", body.get("description"));
        trip.add("note", body.get("note"));
        trip.addProperty("dateCreated", now);
        trip.addProperty("createByOther", byOther);
        trip.addProperty("creatorID", me);
        trip.addProperty("creatorName", EmployeeRoutes.fullName(request.employee));
        trip.addProperty("isFinish", false);
        if (byOther) {
            trip.addProperty("layerApproval", "1");
            decide(trip, "", true, null, request, now);
        } else {
            trip.addProperty("layerApproval", Store.number(employee, "approverID2") != null ? "2" : "1");
        }
        trip = store.insert("officialTravels", trip);
        for (JsonElement item : items) {
            JsonObject line = item.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.add("officialTravelHeaderID", trip.get("officialTravelHeaderID"));
            detail.addProperty("categoryID", Store.number(line, "category"));
            detail.addProperty("amount", Store.number(line, "amount"));
            detail.addProperty("amountRequested", Store.number(line, "amount"));
            detail.add("layerApproval", trip.get("layerApproval"));
            store.insert("officialTravelDetails", detail);
        }
        return Reply.ok(view(store, trip, employee));
    }

    /** DataDetailPerjalananDinas; only the traveller, the maker and the traveller's approvers see it. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject trip = store.find("officialTravels", request.path("id"));
        JsonObject employee = trip == null ? null : store.find("employees", Approvals.requester(trip));
        if (employee == null) {
            return Reply.fail(200, 1, "Perjalanan dinas tidak ditemukan");
        }
        long me = request.me();
        if (!Long.valueOf(me).equals(Approvals.requester(trip)) && !Long.valueOf(me).equals(Store.number(trip, "creatorID"))
                && !leads(employee, me)) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        JsonObject view = view(store, trip, employee);
        JsonObject person = new JsonObject();
        for (String key : new String[]{"firstName", "lastName", "nik", "email", "phone"}) {
            person.add(key, employee.get(key));
        }
        person.addProperty("fullName", EmployeeRoutes.fullName(employee));
        view.add("employee", person);
        JsonArray details = new JsonArray();
        items(store, trip).forEach(details::add);
        view.add("officialTravelDetails", details);
        return Reply.ok(view);
    }

    /** The traveller takes back a request nobody has decided yet, with its items. */
    private static Reply delete(Request request) {
        Store store = request.store;
        JsonObject trip = store.find("officialTravels", request.path("id"));
        if (trip == null) {
            return Reply.fail(200, 1, "Perjalanan dinas tidak ditemukan");
        }
        if (!Long.valueOf(request.me()).equals(Approvals.requester(trip)) || Store.bool(trip, "isApproved") != null) {
            return Reply.fail(200, 1, "Perjalanan dinas yang sudah diproses tidak dapat dihapus");
        }
        for (JsonObject item : items(store, trip)) {
            store.delete("officialTravelDetails", Store.text(item, "officialTravelDetailID"));
        }
        store.delete("officialTravels", request.path("id"));
        return success();
    }

    /** The traveller drops a line that no approver has decided, while the trip is open. */
    private static Reply deleteItem(Request request) {
        Store store = request.store;
        JsonObject item = store.find("officialTravelDetails", request.path("id"));
        JsonObject trip = item == null ? null : store.find("officialTravels", Store.text(item, "officialTravelHeaderID"));
        if (trip == null) {
            return Reply.fail(200, 1, "Item tidak ditemukan");
        }
        if (!Long.valueOf(request.me()).equals(Approvals.requester(trip)) || Store.bool(item, "isApproved") != null
                || Boolean.TRUE.equals(Store.bool(trip, "isFinish"))) {
            return Reply.fail(200, 1, "Item yang sudah diproses tidak dapat dihapus");
        }
        store.delete("officialTravelDetails", request.path("id"));
        return success();
    }

    /** Multipart id, IsApprove (1/0), Comment: the decision of whichever layer is due, by its approver. */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject trip = store.find("officialTravels", request.field("id"));
        if (trip == null) {
            return Reply.fail(200, 1, "Perjalanan dinas tidak ditemukan");
        }
        if (!AuthRoutes.can(store, request.employee, "canApproveOfficialTravel")
                || !Long.valueOf(request.me()).equals(Approvals.nextApprover(store, trip))) {
            return Reply.fail(200, 1, "Perjalanan dinas ini tidak menunggu persetujuan Anda");
        }
        String comment = request.field("Comment");
        if (comment == null || comment.trim().isEmpty()) {
            return Reply.fail(200, 1, "Catatan harus diisi");
        }
        String layer = Store.bool(trip, "isApproved") == null ? "" : "2";
        JsonObject changes = new JsonObject();
        decide(changes, layer, "1".equals(request.field("IsApprove")), comment, request, store.now().format(Store.DATE_TIME));
        store.update("officialTravels", Store.text(trip, "officialTravelHeaderID"), changes);
        return success();
    }

    /**
     * The realization (multipart): OfficialTravelHeaderID, then per line x the fields
     * OfficialTravelDetailPostLists[x][OfficialTravelDetailID|CategoryID|Date|Amount|Note|ActivityID]
     * and the x-th "files" part (a part named "-" means no new receipt). Line 0 ids are new lines;
     * each line needs an amount, a date, a note and a receipt, new or kept.
     */
    private static Reply postDetail(Request request) {
        Store store = request.store;
        JsonObject trip = store.find("officialTravels", request.field("OfficialTravelHeaderID"));
        if (trip == null) {
            return Reply.fail(200, 1, "Perjalanan dinas tidak ditemukan");
        }
        if (!Long.valueOf(request.me()).equals(Approvals.requester(trip)) || !Approvals.isApproved(store, trip)
                || Boolean.TRUE.equals(Store.bool(trip, "isFinish"))) {
            return Reply.fail(200, 1, "Perjalanan dinas ini tidak dapat direalisasikan");
        }
        List<Request.Upload> files = request.files();
        List<JsonObject> lines = new ArrayList<>();
        for (int x = 0; request.field(line(x, "CategoryID")) != null; x++) {
            JsonObject posted = fields(request, x);
            Long id = Store.number(posted, "OfficialTravelDetailID");
            boolean added = id == null || id == 0;
            JsonObject item = added ? new JsonObject() : store.find("officialTravelDetails", id);
            if (item == null || (!added && (!Store.text(trip, "officialTravelHeaderID").equals(Store.text(item, "officialTravelHeaderID"))
                    || Store.bool(item, "isApproved") != null))) {
                return Reply.fail(200, 1, "Item yang sudah diproses tidak dapat diubah");
            }
            Long amount = Store.number(posted, "Amount");
            JsonObject category = category(store, Store.text(posted, "CategoryID"));
            String note = Store.text(posted, "Note");
            if (category == null || amount == null || amount <= 0) {
                return Reply.fail(200, 1, "Dana harus lebih dari 0");
            }
            if (Store.dateTime(Store.text(posted, "Date")) == null) {
                return Reply.fail(200, 1, "Tanggal harap diisi dahulu");
            }
            if (note == null || note.trim().isEmpty()) {
                return Reply.fail(200, 1, "Keterangan tidak boleh kosong");
            }
            Request.Upload receipt = x < files.size() ? files.get(x) : null;
            boolean newReceipt = receipt != null && receipt.data.length > 0 && !"-".equals(receipt.fileName);
            if (!newReceipt && (Store.text(item, "filePath") == null || Store.text(item, "filePath").isEmpty())) {
                return Reply.fail(200, 1, "Silahkan pilih foto nota dahulu");
            }
            item.add("officialTravelHeaderID", trip.get("officialTravelHeaderID"));
            item.add("categoryID", category.get("constantaID"));
            item.addProperty("amount", amount);
            item.addProperty("amountRequested", amount);
            item.addProperty("date", Store.dateTime(Store.text(posted, "Date")).format(Store.DATE_TIME));
            item.addProperty("note", note.trim());
            Long activity = Store.number(posted, "ActivityID");
            item.addProperty("activityID", activity == null || activity == 0 ? null : activity);
            item.add("layerApproval", trip.get("layerApproval"));
            if (newReceipt) {
                item.addProperty("filePath", store.saveFile(receipt.fileName, receipt.contentType, receipt.data));
            }
            lines.add(item);
        }
        if (lines.isEmpty()) {
            return Reply.fail(200, 1, "Masukkan item biaya");
        }
        for (JsonObject item : lines) {
            if (item.has("officialTravelDetailID")) {
                store.update("officialTravelDetails", Store.text(item, "officialTravelDetailID"), item);
            } else {
                store.insert("officialTravelDetails", item);
            }
        }
        return success();
    }

    /**
     * Body MultipleApprove: the approver due on each realized line decides it, at the amount they
     * post (an adjusted amount replaces the claimed one). Nothing changes unless every line may be
     * decided by the caller.
     */
    private static Reply multipleApprove(Request request) {
        Store store = request.store;
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonArray posted = body.has("officialTravelDetailPostLists") && body.get("officialTravelDetailPostLists").isJsonArray()
                ? body.getAsJsonArray("officialTravelDetailPostLists") : new JsonArray();
        if (posted.size() == 0) {
            return Reply.fail(200, 1, "Data realisasi kosong");
        }
        if (!AuthRoutes.can(store, request.employee, "canApproveOfficialTravel")) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        List<JsonObject> changes = new ArrayList<>();
        String now = store.now().format(Store.DATE_TIME);
        boolean approve = "1".equals(Store.text(body, "isApprove"));
        for (JsonElement element : posted) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = store.find("officialTravelDetails", Store.text(line, "officialTravelDetailID"));
            JsonObject trip = item == null ? null : store.find("officialTravels", Store.text(item, "officialTravelHeaderID"));
            if (trip == null || Store.text(item, "filePath") == null || Boolean.TRUE.equals(Store.bool(trip, "isFinish"))) {
                return Reply.fail(200, 1, "Item realisasi tidak ditemukan");
            }
            // The item's own decisions, read against the traveller's approvers.
            JsonObject turn = item.deepCopy();
            turn.add("employeeID", trip.get("employeeID"));
            if (!Long.valueOf(request.me()).equals(Approvals.nextApprover(store, turn))) {
                return Reply.fail(200, 1, "Item realisasi ini tidak menunggu persetujuan Anda");
            }
            Long amount = Store.number(line, "amount");
            JsonObject change = new JsonObject();
            change.add("officialTravelDetailID", item.get("officialTravelDetailID"));
            if (approve && amount != null && amount > 0) {
                change.addProperty("amount", amount);
            }
            decide(change, Store.bool(item, "isApproved") == null ? "" : "2", approve, Store.text(body, "comment"), request, now);
            changes.add(change);
        }
        for (JsonObject change : changes) {
            store.update("officialTravelDetails", Store.text(change, "officialTravelDetailID"), change);
        }
        return Reply.ok();
    }

    /** The traveller closes a trip once every line is realized and decided. */
    private static Reply close(Request request) {
        Store store = request.store;
        JsonObject trip = store.find("officialTravels", request.field("id"));
        if (trip == null) {
            return Reply.fail(200, 1, "Perjalanan dinas tidak ditemukan");
        }
        if (!Long.valueOf(request.me()).equals(Approvals.requester(trip)) || !Approvals.isApproved(store, trip)
                || Boolean.TRUE.equals(Store.bool(trip, "isFinish"))) {
            return Reply.fail(200, 1, "Perjalanan dinas ini tidak dapat ditutup");
        }
        List<JsonObject> items = items(store, trip);
        for (JsonObject item : items) {
            JsonObject turn = item.deepCopy();
            turn.add("employeeID", trip.get("employeeID"));
            if (Store.text(item, "filePath") == null || Approvals.isPending(store, turn)) {
                return Reply.fail(200, 1, "Masih ada item realisasi yang belum diproses");
            }
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("isFinish", true);
        changes.addProperty("dateFinish", store.now().format(Store.DATE_TIME));
        store.update("officialTravels", Store.text(trip, "officialTravelHeaderID"), changes);
        return Reply.ok();
    }

    /** Writes one layer's decision ("" the first, "2" the second) on a trip or an item. */
    private static void decide(JsonObject record, String layer, boolean approve, String comment, Request request, String now) {
        record.addProperty("isApproved" + layer, approve);
        record.addProperty("approverID" + layer, Store.text(request.employee, "id"));
        record.addProperty("approverName" + layer, EmployeeRoutes.fullName(request.employee));
        record.addProperty("dateApproved" + layer, now);
        record.addProperty("comment" + layer, comment);
    }

    /** A trip as the list rows show it (PerjalananDinasItem), its total over its lines. */
    private static JsonObject view(Store store, JsonObject trip, JsonObject employee) {
        JsonObject view = trip.deepCopy();
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        for (String key : summary.keySet()) {
            view.add(key, summary.get(key));
        }
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organization", organization != null ? organization.get("name") : JsonNull.INSTANCE);
        JsonObject names = new JsonObject();
        names.add("firstName", employee.get("firstName"));
        names.add("lastName", employee.get("lastName"));
        names.addProperty("fullName", EmployeeRoutes.fullName(employee));
        view.add("employee", names);
        long total = 0;
        for (JsonObject item : items(store, trip)) {
            total += Store.number(item, "amount");
        }
        view.addProperty("summary", total);
        return view;
    }

    /** The trip's lines (OfficialTravelDetailsItem) with their category and activity names. */
    private static List<JsonObject> items(Store store, JsonObject trip) {
        String id = Store.text(trip, "officialTravelHeaderID");
        List<JsonObject> items = store.filter("officialTravelDetails", i -> id.equals(Store.text(i, "officialTravelHeaderID")));
        for (JsonObject item : items) {
            JsonObject category = category(store, Store.text(item, "categoryID"));
            item.add("categoryName", category != null ? category.get("name") : JsonNull.INSTANCE);
            JsonObject activity = store.find("activities", Store.text(item, "activityID"));
            item.add("activityName", activity != null ? activity.get("description") : JsonNull.INSTANCE);
        }
        return items;
    }

    private static JsonObject category(Store store, String id) {
        JsonObject constant = store.find("constants", id);
        return constant != null && "officialTravel".equals(Store.text(constant, "type")) ? constant : null;
    }

    /** Line x of the realization's part map, its keys without the prefix. */
    private static JsonObject fields(Request request, int x) {
        JsonObject fields = new JsonObject();
        for (String key : new String[]{"OfficialTravelDetailID", "CategoryID", "Date", "Amount", "Note", "ActivityID"}) {
            fields.addProperty(key, request.field(line(x, key)));
        }
        return fields;
    }

    private static String line(int x, String key) {
        return "OfficialTravelDetailPostLists[" + x + "][" + key + "]";
    }

    /** The employee has me as first or second approver. */
    static boolean leads(JsonObject employee, long me) {
        return Long.valueOf(me).equals(Store.number(employee, "approverID")) || Long.valueOf(me).equals(Store.number(employee, "approverID2"));
    }

    /** The employee belongs to the company and organization the list is filtered on ("" or absent: any). */
    static boolean inCompany(JsonObject employee, String companyId, String organizationId) {
        return (companyId == null || companyId.isEmpty() || companyId.equals(Store.text(employee, "companyID")))
                && (organizationId == null || organizationId.isEmpty() || organizationId.equals(Store.text(employee, "organizationID")));
    }

    static boolean contains(String text, String part) {
        return part == null || (text != null && text.toLowerCase().contains(part.toLowerCase().trim()));
    }

    /** ResponseGeneralWithData: the screens read data.status. */
    private static Reply success() {
        JsonObject data = new JsonObject();
        data.addProperty("status", "Success");
        return Reply.ok(data);
    }
}
