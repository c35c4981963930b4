/*
 * Part of the replacement for the HR server that can't be had here: reimbursements, cash
 * advances (kasbon) and their realisation, the pay-out by the cashier, and the receipt snaps.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Collections: "reimbursements" (reimbursementID, employeeID, reimbursementCategoryID, date,
 * amount, note, filePath, activityID, kasbonID, kasbon, close, layerApproval, the decisions
 * isApproved/approvedBy/comment/dateApproved and isApproved2/approvedBy2/comment2/dateApproved2,
 * the pay-out isCair/methodCair/userCairID/dateCair/cashOutID and xendit, the ids of its
 * transfers); "realisasiKasbons", the items spent from a paid kasbon (realisasiKasbonID,
 * reimbursementID of the kasbon, employeeID, reimbursementCategoryID of the item's type, date,
 * amount, note, filePath, activityID and one decision); "cashOuts", one pay-out voucher each
 * (bukti kas keluar); "snaps", receipt photos kept by the user part of an email.
 * A category flagged "kasbon" is a cash advance (the app's category 6); one flagged "realisasi"
 * (the app's 7) files an item against a paid, open kasbon of the same employee, typed by a
 * category with neither flag. A realisation item has a single decision, taken by the
 * employee's approvers or the company's cashier.
 */
final class ReimbursementRoutes {

    private ReimbursementRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Reimbursements/Category", ReimbursementRoutes::categories);
        router.get("/api/Reimbursements/RealisasiCategory", ReimbursementRoutes::realisasiCategories);
        router.get("/api/Reimbursements/GetKasbonByUser", ReimbursementRoutes::kasbons);
        router.post("/api/Reimbursements", ReimbursementRoutes::create);
        router.get("/api/reimbursements/filter", ReimbursementRoutes::filter);
        router.get("/api/reimbursements/GetByEmployee", ReimbursementRoutes::byEmployee);
        router.get("/api/Reimbursements/{id}", ReimbursementRoutes::detail);
        router.get("/api/Reimbursements/GetRealisasiKasbon/{id}", ReimbursementRoutes::realisasiDetail);
        router.get("/api/Reimbursements/GetLatestReimbursementByEmployeeIDNew", ReimbursementRoutes::latest);
        router.get("/api/Reimbursements/GetListApprovedReimbursementByEmployeeID", ReimbursementRoutes::payable);
        router.post("/api/Reimbursements/Approve", ReimbursementRoutes::approve);
        router.post("/api/Reimbursements/ApproveMultiple", ReimbursementRoutes::approveMultiple);
        router.post("/api/Reimbursements/MultipleCair", ReimbursementRoutes::cair);
        router.post("/api/Reimbursements/CloseKasbon", ReimbursementRoutes::closeKasbon);
        router.delete("/api/Reimbursements/{id}", ReimbursementRoutes::delete);
        router.delete("/api/RealisasiKasbon/{id}", ReimbursementRoutes::deleteRealisasi);
        // The snap screens send no token (the interface declares none).
        router.open("GET", "/api/Snap/GetListFile", ReimbursementRoutes::snaps);
        router.open("POST", "/api/Snap", ReimbursementRoutes::createSnap);
    }

    // Categories

    private static Reply categories(Request request) {
        return categoryReply(request, c -> true);
    }

    /** The types a realisation item may have: the company's categories that are neither flag. */
    private static Reply realisasiCategories(Request request) {
        return categoryReply(request, c -> !flag(c, "kasbon") && !flag(c, "realisasi"));
    }

    private static Reply categoryReply(Request request, Predicate<JsonObject> test) {
        JsonArray rows = new JsonArray();
        for (JsonObject category : companyCategories(request.store, request.employee)) {
            if (test.test(category)) {
                rows.add(categoryView(category));
            }
        }
        JsonObject body = Reply.envelope(0, "Success");
        body.add("dataReimbursCategory", rows);
        return Reply.json(200, body);
    }

    private static List<JsonObject> companyCategories(Store store, JsonObject employee) {
        String company = Store.text(employee, "companyID");
        return store.filter("reimbursementCategories", c -> Store.number(c, "companyID") == null
                || Store.text(c, "companyID").equals(company));
    }

    /** The employee's company's category with that id, or null. */
    private static JsonObject category(Store store, JsonObject employee, String id) {
        for (JsonObject category : companyCategories(store, employee)) {
            if (id != null && id.trim().equals(Store.text(category, "reimbursementCategoryID"))) {
                return category;
            }
        }
        return null;
    }

    private static JsonObject categoryView(JsonObject category) {
        JsonObject view = new JsonObject();
        view.add("reimbursementCategoryID", category.get("reimbursementCategoryID"));
        view.add("name", category.get("name"));
        view.add("note", category.get("note"));
        return view;
    }

    // Kasbons offered by the form

    /** My kasbons that can take realisation items: approved, paid out and not closed. */
    private static Reply kasbons(Request request) {
        Store store = request.store;
        String me = String.valueOf(request.me());
        JsonArray rows = new JsonArray();
        for (JsonObject kasbon : sorted(store.filter("reimbursements", r -> me.equals(Store.text(r, "employeeID"))
                && openKasbon(store, r)))) {
            JsonObject row = new JsonObject();
            row.add("reimbursementID", kasbon.get("reimbursementID"));
            row.add("note", kasbon.get("note"));
            row.add("amount", kasbon.get("amount"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    static boolean openKasbon(Store store, JsonObject r) {
        return flag(r, "kasbon") && Approvals.isApproved(store, r) && flag(r, "isCair") && !flag(r, "close");
    }

    // Submitting

    /**
     * Multipart form of CreateReimbursementActivity: a claim, a kasbon, or (category flagged
     * "realisasi") an item against one of my open kasbons. The date must lie in the company's
     * reimbursement range around today, as the form's picker offers it.
     */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject category = category(store, me, request.field("ReimbursementCategoryID"));
        if (category == null) {
            return Reply.fail(200, 1, "Kategori tidak ditemukan");
        }
        Long amount = number(request.field("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.fail(200, 1, "Jumlah harus lebih dari 0");
        }
        String date = dateTime(request.field("Date"));
        if (date == null) {
            return Reply.fail(200, 1, "Tanggal tidak valid");
        }
        if (!inRange(store, me, Store.date(date))) {
            return Reply.fail(200, 1, "Tanggal di luar rentang yang diizinkan");
        }
        JsonObject record = new JsonObject();
        record.add("employeeID", me.get("employeeID"));
        record.addProperty("date", date);
        record.addProperty("amount", amount);
        record.addProperty("note", request.field("Note"));
        record.addProperty("activityID", orZero(number(request.field("ActivityID"))));
        record.addProperty("filePath", upload(store, request.file("reimbursementFile")));
        record.addProperty("dateCreated", store.now().format(Store.DATE_TIME));

        if (flag(category, "realisasi")) {
            JsonObject kasbon = store.find("reimbursements", request.field("KasbonID"));
            if (kasbon == null || !Store.text(kasbon, "employeeID").equals(Store.text(me, "employeeID"))
                    || !openKasbon(store, kasbon)) {
                return Reply.fail(200, 1, "Kasbon tidak ditemukan atau sudah ditutup");
            }
            JsonObject type = category(store, me, request.field("KasbonReimbursementCategoryID"));
            if (type == null || flag(type, "kasbon") || flag(type, "realisasi")) {
                return Reply.fail(200, 1, "Tipe realisasi harus dipilih");
            }
            record.add("reimbursementID", kasbon.get("reimbursementID"));
            record.add("reimbursementCategoryID", type.get("reimbursementCategoryID"));
            store.insert("realisasiKasbons", record);
            return Reply.ok();
        }
        record.add("reimbursementCategoryID", category.get("reimbursementCategoryID"));
        record.addProperty("kasbonID", 0);
        record.addProperty("kasbon", flag(category, "kasbon"));
        record.addProperty("close", false);
        record.addProperty("isCair", false);
        record.addProperty("layerApproval", Store.number(me, "approverID2") != null ? "2" : "1");
        store.insert("reimbursements", record);
        return Reply.ok();
    }

    /** Between today minus rangeStartReimbursement and today plus rangeEndReimbursement days. */
    private static boolean inRange(Store store, JsonObject employee, LocalDate day) {
        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        JsonObject settings = company != null && company.has("settings") ? company.getAsJsonObject("settings") : null;
        Long before = Store.number(settings, "rangeStartReimbursement");
        Long after = Store.number(settings, "rangeEndReimbursement");
        LocalDate today = store.today();
        return !day.isBefore(today.minusDays(before != null ? before : 0))
                && !day.isAfter(today.plusDays(after != null ? after : 0));
    }

    // Lists

    /**
     * My claims (no Grab), or with Grab=approval those of the employees I approve, or of my
     * company when I am its cashier; realisation items are rows too (realisasi true). Filters:
     * start/end on the date, status, constantaID (category), CompanyId, OrganizationId, search
     * (employee name); newest first, paged.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        Predicate<JsonObject> whose = approval
                ? r -> !owns(me, r) && mayView(store, me, r)
                : r -> owns(me, r);
        return listReply(request, rows(request, whose));
    }

    /** One employee's claims, as an approver sees them (SelectedReimburseActivity). */
    private static Reply byEmployee(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        String employee = request.query("employeeId");
        return listReply(request, rows(request, r -> Store.text(r, "employeeID").equals(employee)
                && (owns(me, r) || mayView(store, me, r))));
    }

    private static Reply listReply(Request request, List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** Claim and realisation views passing whose and the query's filters, newest first. */
    private static List<JsonObject> rows(Request request, Predicate<JsonObject> whose) {
        Store store = request.store;
        JsonObject me = request.employee;
        String status = request.query("status");
        String category = request.query("constantaID");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : store.filter("reimbursements", whose)) {
            if (claimStatus(store, r, status, me)) {
                records.add(claimView(store, r, me));
            }
        }
        for (JsonObject item : store.filter("realisasiKasbons", whose)) {
            if (realisasiStatus(item, status, me)) {
                records.add(realisasiView(store, item, me));
            }
        }
        records.removeIf(v -> !matches(request, v, "reimbursementCategoryID", category));
        records.sort(Comparator.comparing((JsonObject v) -> String.valueOf(Store.text(v, "date")))
                .thenComparing(v -> Store.number(v, "reimbursementID")).reversed());
        return records;
    }

    /** The query filters the claim and loan lists share, read on a row's view. */
    static boolean matches(Request request, JsonObject view, String categoryKey, String category) {
        Store store = request.store;
        if (category != null && !category.isEmpty() && !category.equals("0")
                && !category.equals(Store.text(view, categoryKey))) {
            return false;
        }
        JsonObject employee = store.find("employees", Store.text(view.getAsJsonObject("employee"), "employeeID"));
        String company = request.query("CompanyId");
        if (company != null && !company.isEmpty() && !company.equals("0")
                && !company.equals(Store.text(employee, "companyID"))) {
            return false;
        }
        String organization = request.query("OrganizationId");
        if (organization != null && !organization.isEmpty() && !organization.equals("0")
                && !organization.equals(Store.text(employee, "organizationID"))) {
            return false;
        }
        String search = request.query("search");
        if (search != null && !search.isEmpty()
                && !EmployeeRoutes.fullName(employee).toLowerCase().contains(search.toLowerCase())) {
            return false;
        }
        LocalDate day = Store.date(Store.text(view, "date"));
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        return (start == null || (day != null && !day.isBefore(start)))
                && (end == null || (day != null && !day.isAfter(end)));
    }

    /** The list statuses: inreview, approved, rejected, mine (I decided a layer), cairfalse, cairtrue, kasbon. */
    static boolean claimStatus(Store store, JsonObject r, String status, JsonObject me) {
        if (status == null || status.isEmpty()) {
            return true;
        }
        switch (status.toLowerCase()) {
            case "inreview":
                return pendingLayer(store, r) > 0;
            case "approved":
                return Approvals.isApproved(store, r);
            case "rejected":
                return rejected(r);
            case "mine":
                return decidedBy(r, me);
            case "cairfalse":
                return Approvals.isApproved(store, r) && payable(store, r);
            case "cairtrue":
                return flag(r, "isCair");
            case "kasbon":
                return flag(r, "kasbon");
            default:
                return true;
        }
    }

    /** A realisation item is never paid out by itself, nor a kasbon. */
    private static boolean realisasiStatus(JsonObject item, String status, JsonObject me) {
        if (status == null || status.isEmpty()) {
            return true;
        }
        Boolean approved = Store.bool(item, "isApproved");
        switch (status.toLowerCase()) {
            case "inreview":
                return approved == null;
            case "approved":
                return Boolean.TRUE.equals(approved);
            case "rejected":
                return Boolean.FALSE.equals(approved);
            case "mine":
                return decidedBy(item, me);
            case "cairfalse":
            case "cairtrue":
            case "kasbon":
                return false;
            default:
                return true;
        }
    }

    // Details

    private static Reply detail(Request request) {
        JsonObject r = request.store.find("reimbursements", request.path("id"));
        if (r == null) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        return Reply.ok(claimView(request.store, r, request.employee));
    }

    private static Reply realisasiDetail(Request request) {
        JsonObject item = request.store.find("realisasiKasbons", request.path("id"));
        if (item == null) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        return Reply.ok(realisasiView(request.store, item, request.employee));
    }

    /**
     * For the approval sheet: the same employee's latest other claim before this one, and the
     * total of the employee's approved claims in this one's month.
     */
    private static Reply latest(Request request) {
        Store store = request.store;
        boolean realisasi = "true".equalsIgnoreCase(request.query("isRealisasi"));
        JsonObject current = store.find(realisasi ? "realisasiKasbons" : "reimbursements", request.query("ReimbursementId"));
        if (current == null) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        String employee = Store.text(current, "employeeID");
        String date = Store.text(current, "date");
        LocalDate day = Store.date(date);
        String id = Store.text(current, "reimbursementID");
        List<JsonObject> others = store.filter("reimbursements", r -> employee.equals(Store.text(r, "employeeID"))
                && (realisasi || !Store.text(r, "reimbursementID").equals(id))
                && String.valueOf(Store.text(r, "date")).compareTo(date) <= 0);
        long total = 0;
        for (JsonObject r : store.filter("reimbursements", r -> employee.equals(Store.text(r, "employeeID"))
                && Approvals.isApproved(store, r))) {
            LocalDate other = Store.date(Store.text(r, "date"));
            if (other != null && other.getYear() == day.getYear() && other.getMonth() == day.getMonth()) {
                total += orZero(Store.number(r, "amount"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.addProperty("dateSelected", date);
        List<JsonObject> previous = sorted(others);
        if (!previous.isEmpty()) {
            JsonObject last = previous.get(0);
            JsonObject view = new JsonObject();
            view.add("date", last.get("date"));
            view.add("note", last.get("note"));
            view.add("amount", last.get("amount"));
            view.add("category", store.find("reimbursementCategories", Store.text(last, "reimbursementCategoryID")).get("name"));
            JsonObject responder = store.find("employees", Store.text(last, "approvedBy"));
            view.addProperty("responder", responder != null ? EmployeeRoutes.fullName(responder) : null);
            data.add("reimbursement", view);
        }
        return Reply.ok(data);
    }

    /** An employee's approved claims still to pay out (or whose last transfer failed), for the cashier's sheet. */
    private static Reply payable(Request request) {
        Store store = request.store;
        String employee = request.query("employeeId");
        JsonArray rows = new JsonArray();
        for (JsonObject r : sorted(store.filter("reimbursements", r -> Store.text(r, "employeeID").equals(employee)
                && Approvals.isApproved(store, r) && payable(store, r)))) {
            rows.add(claimView(store, r, request.employee));
        }
        return Reply.ok(rows);
    }

    /** Not paid out yet, or its latest pay-out was a transfer that failed, so the cashier may pay again. */
    static boolean payable(Store store, JsonObject r) {
        if (!flag(r, "isCair")) {
            return true;
        }
        JsonObject cashOut = store.find("cashOuts", Store.text(r, "cashOutID"));
        JsonObject transfer = cashOut == null ? null : store.find("disbursements", Store.text(cashOut, "disbursementID"));
        return transfer != null && "FAILED".equals(Store.text(transfer, "status"));
    }

    // Decisions

    /**
     * Multipart id, isApprove (1/0), comment, isRealisasi, amount: the caller decides the layer
     * now open, as its approver or as the company's cashier; an approval may set the amount.
     */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        boolean approve = "1".equals(request.field("isApprove"));
        String comment = request.field("comment");
        Long amount = number(request.field("amount"));
        if ("true".equalsIgnoreCase(request.field("isRealisasi"))) {
            JsonObject item = store.find("realisasiKasbons", request.field("id"));
            String refusal = realisasiRefusal(store, me, item);
            if (refusal != null) {
                return Reply.fail(200, 1, refusal);
            }
            JsonObject changes = decision(store, me, 1, approve, comment);
            if (approve && amount != null && amount > 0) {
                changes.addProperty("amount", amount);
            }
            store.update("realisasiKasbons", Store.text(item, "realisasiKasbonID"), changes);
            return Reply.ok();
        }
        JsonObject r = store.find("reimbursements", request.field("id"));
        if (r == null) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        int layer = pendingLayer(store, r);
        if (layer == 0) {
            return Reply.fail(200, 1, "Pengajuan sudah diproses");
        }
        if (owns(me, r) || !(isApprover(store, r, layer, me) || cashierOf(store, me, r))) {
            return Reply.fail(200, 1, "Anda tidak berhak memproses pengajuan ini");
        }
        JsonObject changes = decision(store, me, layer, approve, comment);
        if (approve && amount != null && amount > 0) {
            changes.addProperty("amount", amount);
        }
        store.update("reimbursements", Store.text(r, "reimbursementID"), changes);
        return Reply.ok();
    }

    /** JSON {id: [realisasiKasbonID...], approved: 1/0, moreInformation}: all decided together, or none. */
    private static Reply approveMultiple(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonArray ids = body.has("id") && body.get("id").isJsonArray() ? body.getAsJsonArray("id") : new JsonArray();
        if (ids.size() == 0) {
            return Reply.fail(200, 1, "Pilih item terlebih dahulu");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject item = store.find("realisasiKasbons", id.getAsString());
            String refusal = realisasiRefusal(store, me, item);
            if (refusal != null) {
                return Reply.fail(200, 1, refusal);
            }
            items.add(item);
        }
        boolean approve = Store.number(body, "approved") != null && Store.number(body, "approved") == 1;
        for (JsonObject item : items) {
            store.update("realisasiKasbons", Store.text(item, "realisasiKasbonID"),
                    decision(store, me, 1, approve, Store.text(body, "moreInformation")));
        }
        return Reply.ok();
    }

    /** Why the caller may not decide this realisation item, or null. */
    private static String realisasiRefusal(Store store, JsonObject me, JsonObject item) {
        if (item == null) {
            return "Data tidak ditemukan";
        }
        if (Store.bool(item, "isApproved") != null) {
            return "Realisasi sudah diproses";
        }
        JsonObject kasbon = store.find("reimbursements", Store.text(item, "reimbursementID"));
        if (kasbon == null || flag(kasbon, "close")) {
            return "Kasbon sudah ditutup";
        }
        if (owns(me, item) || !(inChain(store, me, item) || cashierOf(store, me, item))) {
            return "Anda tidak berhak memproses realisasi ini";
        }
        return null;
    }

    /** The keys of one layer's decision (layer 1 or 2), taken now by me. */
    static JsonObject decision(Store store, JsonObject me, int layer, boolean approve, String comment) {
        String suffix = layer == 2 ? "2" : "";
        JsonObject changes = new JsonObject();
        changes.addProperty("isApproved" + suffix, approve);
        changes.add("approvedBy" + suffix, me.get("employeeID"));
        changes.addProperty("comment" + suffix, comment);
        changes.addProperty("dateApproved" + suffix, store.now().format(Store.DATE_TIME));
        return changes;
    }

    /** The layer waiting for a decision: 1, 2 (after an approval, when the record has a second layer) or 0. */
    static int pendingLayer(Store store, JsonObject r) {
        Boolean first = Store.bool(r, "isApproved");
        if (first == null) {
            return 1;
        }
        if (first && Approvals.hasSecondLayer(store, r) && Store.bool(r, "isApproved2") == null) {
            return 2;
        }
        return 0;
    }

    /** The requester's approver for that layer (approverID, approverID2) is me. */
    static boolean isApprover(Store store, JsonObject r, int layer, JsonObject me) {
        JsonObject requester = store.find("employees", Store.text(r, "employeeID"));
        Long approver = Store.number(requester, layer == 2 ? "approverID2" : "approverID");
        return approver != null && approver.equals(Store.number(me, "employeeID"));
    }

    static boolean rejected(JsonObject r) {
        return Boolean.FALSE.equals(Store.bool(r, "isApproved")) || Boolean.FALSE.equals(Store.bool(r, "isApproved2"));
    }

    static boolean decidedBy(JsonObject r, JsonObject me) {
        String id = Store.text(me, "employeeID");
        return id.equals(Store.text(r, "approvedBy")) || id.equals(Store.text(r, "approvedBy2"));
    }

    static boolean owns(JsonObject me, JsonObject r) {
        return Store.text(me, "employeeID").equals(Store.text(r, "employeeID"));
    }

    /** One of the requester's approvers. */
    static boolean inChain(Store store, JsonObject me, JsonObject r) {
        return isApprover(store, r, 1, me) || isApprover(store, r, 2, me);
    }

    /** A cashier ("kasir") of the requester's company. */
    static boolean cashierOf(Store store, JsonObject me, JsonObject r) {
        JsonObject requester = store.find("employees", Store.text(r, "employeeID"));
        return flag(me, "kasir") && requester != null
                && Store.text(requester, "companyID").equals(Store.text(me, "companyID"));
    }

    private static boolean mayView(Store store, JsonObject me, JsonObject r) {
        return inChain(store, me, r) || cashierOf(store, me, r);
    }

    // Pay-out and closing

    /**
     * Body ResultDisbursement: the cashier pays the listed approved claims of one employee, in cash
     * (id "0") or by the transfer the payment service made (id), whose amount must be their sum.
     * One voucher (cashOuts) records the pay-out.
     */
    private static Reply cair(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonArray ids = body.has("reimbursementIDs") && body.get("reimbursementIDs").isJsonArray()
                ? body.getAsJsonArray("reimbursementIDs") : new JsonArray();
        if (!flag(me, "kasir")) {
            return Reply.fail(200, 1, "Hanya kasir yang dapat mencairkan");
        }
        if (ids.size() == 0) {
            return Reply.fail(200, 1, "Pilih pengajuan yang akan dicairkan");
        }
        List<JsonObject> claims = new ArrayList<>();
        long sum = 0;
        for (JsonElement id : ids) {
            JsonObject r = store.find("reimbursements", id.getAsString());
            if (r == null || !cashierOf(store, me, r) || !Approvals.isApproved(store, r) || !payable(store, r)
                    || (!claims.isEmpty() && !Store.text(claims.get(0), "employeeID").equals(Store.text(r, "employeeID")))) {
                return Reply.fail(200, 1, "Pengajuan " + id.getAsString() + " tidak dapat dicairkan");
            }
            claims.add(r);
            sum += orZero(Store.number(r, "amount"));
        }
        JsonObject cashOut = payOut(store, me, body, sum, Store.text(claims.get(0), "employeeID"));
        if (cashOut.has("refusal")) {
            return Reply.fail(200, 1, Store.text(cashOut, "refusal"));
        }
        for (JsonObject r : claims) {
            store.update("reimbursements", Store.text(r, "reimbursementID"), paid(store, r, cashOut));
        }
        return Reply.ok();
    }

    /**
     * Records the voucher of a pay-out of amount to employee, in cash or by the transfer named in
     * body.id; returns it, or {refusal} when the transfer is not this company's or not that amount.
     */
    static JsonObject payOut(Store store, JsonObject me, JsonObject body, long amount, String employee) {
        String transfer = Store.text(body, "id");
        boolean cash = transfer == null || transfer.isEmpty() || transfer.equals("0");
        JsonObject refusal = new JsonObject();
        if (!cash) {
            JsonObject d = store.find("disbursements", transfer);
            if (d == null || !Store.text(d, "companyID").equals(Store.text(me, "companyID"))) {
                refusal.addProperty("refusal", "Transfer tidak ditemukan");
                return refusal;
            }
            if (Math.round(Double.parseDouble(Store.text(d, "amount"))) != amount) {
                refusal.addProperty("refusal", "Jumlah transfer tidak sama dengan jumlah pencairan");
                return refusal;
            }
        }
        JsonObject cashOut = new JsonObject();
        cashOut.addProperty("employeeID", Long.valueOf(employee));
        cashOut.add("userCairID", me.get("employeeID"));
        cashOut.addProperty("date", store.now().format(Store.DATE_TIME));
        cashOut.addProperty("method", cash ? "Tunai" : "Transfer");
        cashOut.addProperty("note", Store.text(body, "note"));
        cashOut.addProperty("amount", amount);
        cashOut.addProperty("disbursementID", cash ? null : transfer);
        return store.insert("cashOuts", cashOut);
    }

    /** The pay-out keys a claim or loan takes from its voucher. */
    static JsonObject paid(Store store, JsonObject record, JsonObject cashOut) {
        JsonObject changes = new JsonObject();
        changes.addProperty("isCair", true);
        String note = Store.text(cashOut, "note");
        changes.addProperty("methodCair", Store.text(cashOut, "method") + (note != null && !note.isEmpty() ? " - " + note : ""));
        changes.add("userCairID", cashOut.get("userCairID"));
        changes.add("dateCair", cashOut.get("date"));
        changes.add("cashOutID", cashOut.get("cashOutID"));
        JsonArray transfers = record.has("xendit") ? record.getAsJsonArray("xendit") : new JsonArray();
        if (Store.text(cashOut, "disbursementID") != null) {
            transfers.add(Store.text(cashOut, "disbursementID"));
        }
        changes.add("xendit", transfers);
        return changes;
    }

    /**
     * Multipart Id of a kasbon: the company's cashier closes a paid kasbon once no realisation
     * item waits for a decision and at least one was approved.
     */
    private static Reply closeKasbon(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject kasbon = store.find("reimbursements", request.field("Id"));
        if (kasbon == null || !flag(kasbon, "kasbon")) {
            return Reply.fail(200, 1, "Kasbon tidak ditemukan");
        }
        if (owns(me, kasbon) || !cashierOf(store, me, kasbon)) {
            return Reply.fail(200, 1, "Hanya kasir yang dapat menutup kasbon");
        }
        if (!openKasbon(store, kasbon)) {
            return Reply.fail(200, 1, "Kasbon belum dicairkan atau sudah ditutup");
        }
        List<JsonObject> items = items(store, kasbon);
        boolean pending = items.stream().anyMatch(i -> Store.bool(i, "isApproved") == null);
        boolean approved = items.stream().anyMatch(i -> Boolean.TRUE.equals(Store.bool(i, "isApproved")));
        if (pending || !approved) {
            return Reply.fail(200, 1, "Realisasi kasbon belum selesai diproses");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("close", true);
        changes.addProperty("dateClose", store.now().format(Store.DATE_TIME));
        store.update("reimbursements", Store.text(kasbon, "reimbursementID"), changes);
        return Reply.ok();
    }

    private static List<JsonObject> items(Store store, JsonObject kasbon) {
        String id = Store.text(kasbon, "reimbursementID");
        List<JsonObject> items = store.filter("realisasiKasbons", i -> id.equals(Store.text(i, "reimbursementID")));
        items.sort(Comparator.comparing(i -> Store.number(i, "realisasiKasbonID")));
        return items;
    }

    // Deleting: only my own, while nobody has decided

    private static Reply delete(Request request) {
        JsonObject r = request.store.find("reimbursements", request.path("id"));
        if (r == null || !owns(request.employee, r)) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        if (Store.bool(r, "isApproved") != null) {
            return Reply.fail(200, 1, "Pengajuan yang sudah diproses tidak dapat dihapus");
        }
        request.store.delete("reimbursements", request.path("id"));
        return Reply.ok();
    }

    private static Reply deleteRealisasi(Request request) {
        JsonObject item = request.store.find("realisasiKasbons", request.path("id"));
        if (item == null || !owns(request.employee, item)) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        if (Store.bool(item, "isApproved") != null) {
            return Reply.fail(200, 1, "Realisasi yang sudah diproses tidak dapat dihapus");
        }
        request.store.delete("realisasiKasbons", request.path("id"));
        return Reply.ok();
    }

    // Snaps

    /** The snaps kept under the user part of an email (ResponseSnap: status, result). */
    private static Reply snaps(Request request) {
        String email = request.query("email");
        JsonObject body = new JsonObject();
        if (email == null || email.isEmpty()) {
            body.addProperty("status", "Failed");
            return Reply.json(200, body);
        }
        List<JsonObject> snaps = request.store.filter("snaps", s -> email.equalsIgnoreCase(Store.text(s, "email")));
        snaps.sort(Comparator.comparing((JsonObject s) -> Store.number(s, "snapID")).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject snap : snaps) {
            JsonObject row = new JsonObject();
            row.add("filePath", snap.get("filePath"));
            row.add("fileName", snap.get("fileName"));
            result.add(row);
        }
        body.addProperty("status", "Success");
        body.add("result", result);
        return Reply.json(200, body);
    }

    /** Multipart email and a photo part (ResponseCreateSnap: status, result). */
    private static Reply createSnap(Request request) {
        String email = request.field("email");
        List<Request.Upload> files = request.files();
        JsonObject body = new JsonObject();
        if (email == null || email.isEmpty() || files.isEmpty() || files.get(0).data.length == 0) {
            body.addProperty("status", "Failed");
            body.addProperty("result", "Email dan foto wajib diisi");
            return Reply.json(200, body);
        }
        Request.Upload photo = files.get(0);
        JsonObject snap = new JsonObject();
        snap.addProperty("email", email);
        snap.addProperty("fileName", photo.fileName);
        snap.addProperty("filePath", request.store.saveFile(photo.fileName, photo.contentType, photo.data));
        snap.addProperty("dateCreated", request.store.now().format(Store.DATE_TIME));
        request.store.insert("snaps", snap);
        body.addProperty("status", "Success");
        body.addProperty("result", photo.fileName);
        return Reply.json(200, body);
    }

    // Views (DataClaim keys)

    /** A claim as DataClaim: its keys, the employee's, the decisions, the pay-out and, for a kasbon, its items. */
    static JsonObject claimView(Store store, JsonObject r, JsonObject viewer) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"reimbursementID", "date", "amount", "note", "filePath", "activityID",
                "kasbonID", "reimbursementCategoryID", "kasbon", "close", "isCair"}) {
            view.add(key, r.get(key));
        }
        view.addProperty("realisasi", false);
        JsonObject category = store.find("reimbursementCategories", Store.text(r, "reimbursementCategoryID"));
        view.add("reimbursementCategory", category != null ? categoryView(category) : new JsonObject());
        decisions(store, r, view);
        employee(store, store.find("employees", Store.text(r, "employeeID")), view);
        payOutView(store, r, view);
        if (flag(r, "kasbon")) {
            JsonArray list = new JsonArray();
            for (JsonObject item : items(store, r)) {
                list.add(itemView(store, item));
            }
            view.add("realisasiKasbonList", list);
        }
        view.addProperty("isAllow", owns(viewer, r) || mayView(store, viewer, r));
        return view;
    }

    /** A realisation item as DataClaim (realisasi true): its type as category, its kasbon as kasbonID. */
    static JsonObject realisasiView(Store store, JsonObject item, JsonObject viewer) {
        JsonObject kasbon = store.find("reimbursements", Store.text(item, "reimbursementID"));
        JsonObject view = new JsonObject();
        view.add("reimbursementID", item.get("realisasiKasbonID"));
        for (String key : new String[]{"date", "amount", "note", "filePath", "activityID", "reimbursementCategoryID"}) {
            view.add(key, item.get(key));
        }
        view.add("kasbonID", item.get("reimbursementID"));
        view.addProperty("realisasi", true);
        view.addProperty("kasbon", false);
        view.addProperty("close", flag(kasbon, "close"));
        view.addProperty("isCair", false);
        view.addProperty("layerApproval", "1");
        JsonObject category = store.find("reimbursementCategories", Store.text(item, "reimbursementCategoryID"));
        view.add("reimbursementCategory", category != null ? categoryView(category) : new JsonObject());
        decisions(store, item, view);
        employee(store, store.find("employees", Store.text(item, "employeeID")), view);
        view.addProperty("isAllow", owns(viewer, item) || mayView(store, viewer, item));
        return view;
    }

    /** DataRealisasiKasbon, a row of a kasbon's item list. */
    private static JsonObject itemView(Store store, JsonObject item) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"realisasiKasbonID", "date", "activityID", "note", "amount", "dateCreated",
                "dateApproved", "filePath", "comment", "isApproved"}) {
            view.add(key, item.get(key));
        }
        JsonObject category = store.find("reimbursementCategories", Store.text(item, "reimbursementCategoryID"));
        view.add("reimbursementCategoryName", category != null ? category.get("name") : null);
        JsonObject approver = store.find("employees", Store.text(item, "approvedBy"));
        view.add("approverID", item.get("approvedBy"));
        view.addProperty("approverFullName", approver != null ? EmployeeRoutes.fullName(approver) : null);
        return view;
    }

    /**
     * The decision keys of a claim or loan view: layerApproval, isApproved, approver {firstName,
     * lastName, id} and approverID (the user id of the first decider, as the app compares it with
     * its pref_id), comment, dateApproved, and the second layer's with approver2 as a name.
     */
    static void decisions(Store store, JsonObject r, JsonObject view) {
        view.addProperty("layerApproval", Approvals.hasSecondLayer(store, r) ? "2" : "1");
        view.add("isApproved", r.get("isApproved"));
        view.add("comment", r.get("comment"));
        view.add("dateApproved", r.get("dateApproved"));
        JsonObject first = store.find("employees", Store.text(r, "approvedBy"));
        if (first != null) {
            JsonObject approver = new JsonObject();
            approver.add("firstName", first.get("firstName"));
            approver.add("lastName", first.get("lastName"));
            approver.add("id", first.get("id"));
            view.add("approver", approver);
            view.add("approverID", first.get("id"));
        }
        view.add("isApproved2", r.get("isApproved2"));
        view.add("comment2", r.get("comment2"));
        view.add("dateApproved2", r.get("dateApproved2"));
        JsonObject second = store.find("employees", Store.text(r, "approvedBy2"));
        view.addProperty("approver2", second != null ? EmployeeRoutes.fullName(second) : null);
    }

    /** The requester's keys of a claim or loan view, with the bank account a transfer goes to. */
    static void employee(Store store, JsonObject employee, JsonObject view) {
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        for (String key : new String[]{"employeeLevel", "employeeCompanyName", "employeePosition",
                "employeePhotoUrl", "employeeIsLeader"}) {
            view.add(key, summary.get(key));
        }
        if (Store.text(employee, "photoUrl") == null || Store.text(employee, "photoUrl").isEmpty()) {
            view.remove("employeePhotoUrl");
        }
        JsonObject person = new JsonObject();
        for (String key : new String[]{"employeeID", "firstName", "lastName", "nik", "email", "phone", "photoUrl"}) {
            person.add(key, employee.get(key));
        }
        view.add("employee", person);
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("organization", organization != null ? organization.get("name") : null);
        for (String key : new String[]{"bankName", "bankNumber", "bankAccountName"}) {
            view.add(key, employee.get(key));
        }
    }

    /** isCair's companions: methodCair, userCair (a name), dateCair, the transfers and the company's payment key. */
    static void payOutView(Store store, JsonObject r, JsonObject view) {
        view.addProperty("isCair", flag(r, "isCair"));
        view.add("methodCair", r.get("methodCair"));
        JsonObject cashier = store.find("employees", Store.text(r, "userCairID"));
        view.addProperty("userCair", cashier != null ? EmployeeRoutes.fullName(cashier) : null);
        view.add("dateCair", r.get("dateCair"));
        view.addProperty("buktiKasKeluarDetailID", Store.text(r, "cashOutID"));
        JsonArray transfers = new JsonArray();
        String company = null;
        if (r.has("xendit")) {
            for (JsonElement id : r.getAsJsonArray("xendit")) {
                JsonObject d = store.find("disbursements", id.getAsString());
                if (d != null) {
                    company = Store.text(d, "companyID");
                    transfers.add(XenditRoutes.view(d));
                }
            }
        }
        view.add("xendit", transfers);
        JsonObject account = company != null ? store.findBy("xenditAccounts", "companyID", company) : null;
        view.add("keyXendit", account != null ? account.get("key") : null);
    }

    // Small readers

    static boolean flag(JsonObject record, String key) {
        return Boolean.TRUE.equals(Store.bool(record, key));
    }

    static Long number(String text) {
        if (text == null) {
            return null;
        }
        try {
            return (long) Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long orZero(Long value) {
        return value != null ? value : 0;
    }

    /** "yyyy-MM-dd'T'HH:mm[:ss]" or "yyyy-MM-dd" as the stored date-time text, or null. */
    static String dateTime(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim().length() == 16 ? text.trim() + ":00" : text.trim();
        LocalDateTime parsed = Store.dateTime(value);
        return parsed != null ? parsed.format(Store.DATE_TIME) : null;
    }

    static String upload(Store store, Request.Upload file) {
        return file != null && file.data.length > 0 ? store.saveFile(file.fileName, file.contentType, file.data) : null;
    }

    /** Newest date first, then the higher id. */
    private static List<JsonObject> sorted(List<JsonObject> records) {
        records.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.text(r, "date")))
                .thenComparing(r -> Store.number(r, "reimbursementID")).reversed());
        return records;
    }
}
