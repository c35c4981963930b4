/*
 * Part of the replacement for the HR server that can't be had here: the employees' insurance
 * requests, their approval and cancellation and the premiums paid on a policy, and a stand-in for
 * the insurer's own API (Simasjiwa, which the app calls at base_url_simasjiwa: the "token/..."
 * paths with their "token" header) and the documents it links to.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The insurer's side: its products ("insuranceProducts"), their plans ("insuranceSubProducts"),
 * the plans' monthly rates per mille of the sum insured by age band ("insuranceRates"), the health
 * questions ("insuranceQuestions", some only for one gender or from an age) and the beneficiary
 * relations ("insuranceRelations"), asked with a partner's token ("insurerPartners"). Its answers
 * carry responseCode ("00" ok, "751" data to check, "752" age outside the plan, "753" pay mode or
 * term not sold, "754" voucher, "755" transaction) and responseMessage ("SUCCESS" when ok). A
 * premium is the sum insured times the rate of the insured's age in whole years on the day asked,
 * due monthly (payMode 6, the only mode these products sell) over the term.
 *
 * The HR side: "insurances" (the PostInsurance keys, employeeID, approverID, dateCreated, status
 * Pending, Process or Cancel, the decision isApproved/approvedBy/dateConfirm, answers) with their
 * "insuranceBeneficiaries". The requester's first approver decides alone (layerApproval "1"); the
 * approval buys the policy: an insurer transaction ("insurerTransactions") which, confirmed, issues
 * the policy ("insuranceConfirms") from the day of approval. The request is then in Process, and
 * Finish once the policy's end has passed. Premiums fall due monthly from the policy's start until
 * its end or its cancellation.
 */
final class InsuranceRoutes {

    private static final DateTimeFormatter INSURER_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String[] HOLDER_FIELDS = {"polisFullName", "polisIdentityNumber", "email", "mobileNumber",
            "polisbirthDate", "polisGender", "polisAddress", "provinceName", "cityName", "postalCode"};
    private static final String[] POST_KEYS = {"polisFullName", "polisIdentityNumber", "idType", "email", "mobileNumber",
            "npwp", "polisGender", "polisAddress", "provinceName", "cityName", "postalCode", "productId", "subProductId",
            "subProductName", "sumInsured", "payMode", "currencyCode", "print", "insPeriod", "insPeriodType", "begDate",
            "begDateHour", "endDate", "endDateHour", "relation"};

    private InsuranceRoutes() {
    }

    static void register(Router router) {
        router.post("/api/Insurances", InsuranceRoutes::create);
        router.get("/api/Insurances/Filter", InsuranceRoutes::filter);
        router.get("/api/Insurances/{id}", InsuranceRoutes::detail);
        router.post("/api/Insurances/Approve", InsuranceRoutes::approve);
        router.post("/api/Insurances/CancelPolis", InsuranceRoutes::cancel);
        router.get("/api/InsuranceRecurring/Filter", InsuranceRoutes::recurring);

        String api = "/simasjiwa/token/";
        router.open("GET", api + "product/infoProduct", partner(InsuranceRoutes::infoProduct));
        router.open("POST", api + "product/calculaterate", partner(InsuranceRoutes::calculateRate));
        router.open("POST", api + "product/getQuestioner", partner(InsuranceRoutes::questioner));
        router.open("GET", api + "product/riplay/umum/{productId}/{subProductId}", partner(InsuranceRoutes::riplayUmum));
        router.open("POST", api + "product/riplay/personal", partner(InsuranceRoutes::riplayPersonal));
        router.open("POST", api + "product/confirmTransaction", partner(InsuranceRoutes::confirmTransaction));
        router.open("GET", api + "common/getProvince", partner(InsuranceRoutes::provinces));
        router.open("GET", api + "common/getCityByProvinceId/{provinceId}", partner(InsuranceRoutes::cities));
        router.open("GET", api + "common/getRelation/{relationType}", partner(InsuranceRoutes::relations));
        // The links the insurer hands out are opened by a PDF viewer, which sends no token.
        router.open("GET", "/simasjiwa/document/riplay/umum/{productId}/{subProductId}", InsuranceRoutes::riplayUmumDocument);
        router.open("GET", "/simasjiwa/document/riplay/personal/{id}", InsuranceRoutes::riplayPersonalDocument);
        router.open("GET", "/simasjiwa/document/policy/{policyNo}", InsuranceRoutes::policyDocument);
    }

    // The HR server's requests

    /** Body PostInsurance: my request for a plan, with its beneficiaries and health answers. */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject body = body(request);
        for (String key : HOLDER_FIELDS) {
            if (blank(Store.text(body, key))) {
                return Reply.fail(200, 1, key + " wajib diisi");
            }
        }
        if (!Store.text(body, "polisIdentityNumber").trim().matches("\\d{16}")) {
            return Reply.fail(200, 1, "Nomor identitas harus 16 digit");
        }
        JsonObject plan = store.find("insuranceSubProducts", Store.text(body, "subProductId"));
        if (plan == null || !Store.text(plan, "productId").equals(Store.text(body, "productId"))) {
            return Reply.fail(200, 1, "Produk asuransi tidak ditemukan");
        }
        if (!Store.text(plan, "productSumInsured").equals(String.valueOf(Store.number(body, "sumInsured")))) {
            return Reply.fail(200, 1, "Uang pertanggungan tidak sesuai dengan plan");
        }
        LocalDate birth = Store.date(Store.text(body, "polisbirthDate"));
        JsonObject rate = rate(store, plan, birth, intOf(body, "payMode"), intOf(body, "insPeriod"),
                Store.text(body, "insPeriodType"), intOf(body, "print") == 0, null);
        if (!"00".equals(Store.text(rate, "responseCode"))) {
            return Reply.fail(200, 1, Store.text(rate, "responseMessage"));
        }
        JsonArray beneficiaries = body.has("insuranceBeneficieryPost") && body.get("insuranceBeneficieryPost").isJsonArray()
                ? body.getAsJsonArray("insuranceBeneficieryPost") : new JsonArray();
        String refusal = beneficiaryRefusal(beneficiaries, "persen", "fullName");
        if (refusal != null) {
            return Reply.fail(200, 1, refusal);
        }
        JsonArray answers = body.has("insuranceQuestionerAnswerPost") && body.get("insuranceQuestionerAnswerPost").isJsonArray()
                ? body.getAsJsonArray("insuranceQuestionerAnswerPost") : new JsonArray();
        List<JsonObject> questions = questions(store, Store.text(plan, "productId"), Store.text(body, "polisGender"),
                Period.between(birth, store.today()).getYears());
        for (int i = 0; i < questions.size(); i++) {
            Boolean yes = answer(answers, i + 1);
            if (yes == null) {
                return Reply.fail(200, 1, "Kuesioner kesehatan belum lengkap");
            }
            if ("STOP".equals(Store.text(questions.get(i), yes ? "questionerYesAction" : "questionerNoAction"))) {
                return Reply.fail(200, 1, "Jawaban kuesioner nomor " + (i + 1) + " tidak memenuhi ketentuan produk");
            }
        }
        if (Store.number(me, "approverID") == null) {
            return Reply.fail(200, 1, "Tidak ada atasan yang dapat menyetujui pengajuan ini");
        }
        String mine = Store.text(me, "employeeID");
        for (JsonObject other : store.filter("insurances", i -> mine.equals(Store.text(i, "employeeID"))
                && Store.text(plan, "subProductId").equals(Store.text(i, "subProductId")))) {
            String status = status(store, other);
            if (status.equals("Pending") || status.equals("Process")) {
                return Reply.fail(200, 1, "Anda sudah memiliki pengajuan atau polis berjalan untuk " + Store.text(plan, "subProductName"));
            }
        }

        JsonObject insurance = new JsonObject();
        for (String key : POST_KEYS) {
            if (body.has(key)) {
                insurance.add(key, body.get(key));
            }
        }
        insurance.add("employeeID", me.get("employeeID"));
        insurance.addProperty("polisbirthDate", birth.atStartOfDay().format(Store.DATE_TIME));
        insurance.add("subProductName", plan.get("subProductName"));
        insurance.add("approverID", me.get("approverID"));
        insurance.addProperty("layerApproval", "1");
        insurance.addProperty("status", "Pending");
        insurance.add("answers", answers);
        insurance.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        insurance = store.insert("insurances", insurance);
        for (JsonElement element : beneficiaries) {
            JsonObject given = element.getAsJsonObject();
            JsonObject beneficiary = new JsonObject();
            for (String key : new String[]{"fullName", "gender", "identityNumber", "persen", "relation", "relationName"}) {
                beneficiary.add(key, given.get(key));
            }
            LocalDate born = Store.date(Store.text(given, "birthDate"));
            beneficiary.addProperty("birthDate", born != null ? born.atStartOfDay().format(Store.DATE_TIME) : null);
            beneficiary.add("insuranceID", insurance.get("insuranceID"));
            store.insert("insuranceBeneficiaries", beneficiary);
        }
        return Reply.ok();
    }

    /**
     * My requests, or with grab=approval those I decide (holding canApproveInsurance); filters
     * status (pending, process, finish, cancel), start/end on the day asked, CompanyId and
     * OrganizationId of the requester; newest first, paged. ResponseGetInsurance reads
     * "dataGetInsurance".
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        String mine = Store.text(me, "employeeID");
        boolean approval = "approval".equalsIgnoreCase(request.query("grab"));
        if (approval && !AuthRoutes.can(store, me, "canApproveInsurance")) {
            return Reply.fail(403, 403, "Tidak ada hak akses");
        }
        String status = request.query("status");
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String company = request.query("CompanyId");
        String organization = request.query("OrganizationId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject insurance : store.filter("insurances", i -> approval
                ? mine.equals(Store.text(i, "approverID")) : mine.equals(Store.text(i, "employeeID")))) {
            JsonObject requester = store.find("employees", Store.text(insurance, "employeeID"));
            LocalDate day = Store.date(Store.text(insurance, "dateCreated"));
            if ((blank(status) || status.equalsIgnoreCase(status(store, insurance)))
                    && (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))
                    && (blank(company) || company.equals("0") || company.equals(Store.text(requester, "companyID")))
                    && (blank(organization) || organization.equals("0") || organization.equals(Store.text(requester, "organizationID")))) {
                rows.add(row(store, insurance, requester));
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "dateCreated"))
                .thenComparing(r -> Store.number(r, "insuranceID")).reversed());
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        JsonObject reply = Reply.envelope(0, "Success");
        reply.add("dataGetInsurance", data);
        return Reply.json(200, reply);
    }

    /** ResponseDetailInsurance: the request, its beneficiaries, who decided, and the policy issued. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject insurance = store.find("insurances", request.path("id"));
        if (insurance == null || !mayView(request.employee, insurance)) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        String id = Store.text(insurance, "insuranceID");
        JsonObject item = new JsonObject();
        item.add("insurance", view(store, insurance));
        JsonArray beneficiaries = new JsonArray();
        store.filter("insuranceBeneficiaries", b -> id.equals(Store.text(b, "insuranceID"))).forEach(beneficiaries::add);
        item.add("beneficiery", beneficiaries);
        JsonObject approver = store.find("employees", Store.text(insurance, "approvedBy"));
        if (approver != null) {
            JsonObject decided = new JsonObject();
            decided.addProperty("fullName", EmployeeRoutes.fullName(approver));
            decided.add("confirmDate", insurance.get("dateConfirm"));
            item.add("approver", decided);
        }
        JsonArray confirms = new JsonArray();
        store.filter("insuranceConfirms", c -> id.equals(Store.text(c, "idInsurance"))).forEach(confirms::add);
        item.add("insuranceConfirms", confirms);
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject reply = Reply.envelope(0, "Success");
        reply.add("dataDetailInsurance", data);
        return Reply.json(200, reply);
    }

    /** Query InsuranceID: the request's approver approves, which buys the policy from the insurer. */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject insurance = store.find("insurances", request.query("InsuranceID"));
        if (insurance == null) {
            return decision("Failed", "Pengajuan asuransi tidak ditemukan");
        }
        Long next = Approvals.nextApprover(store, insurance);
        if (next == null || !"Pending".equals(status(store, insurance))) {
            return decision("Failed", "Pengajuan asuransi ini sudah diputuskan");
        }
        if (!next.equals(request.me()) || !AuthRoutes.can(store, me, "canApproveInsurance")) {
            return decision("Failed", "Anda tidak berhak menyetujui pengajuan asuransi ini");
        }
        JsonObject plan = store.find("insuranceSubProducts", Store.text(insurance, "subProductId"));
        JsonObject rate = rate(store, plan, Store.date(Store.text(insurance, "polisbirthDate")), intOf(insurance, "payMode"),
                intOf(insurance, "insPeriod"), Store.text(insurance, "insPeriodType"), intOf(insurance, "print") == 0, null);
        if (!"00".equals(Store.text(rate, "responseCode"))) {
            // The insured may have passed the plan's age limit since asking.
            return decision("Failed", Store.text(rate, "responseMessage"));
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("partnerID", 1);
        transaction.add("insuranceID", insurance.get("insuranceID"));
        transaction.add("premium", rate.get("premium"));
        transaction.add("totalPremium", rate.get("totalPremium"));
        transaction.addProperty("status", "NEW");
        transaction.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        transaction = store.insert("insurerTransactions", transaction);
        JsonObject policy = confirm(store, transaction, base(request), true);

        JsonObject changes = new JsonObject();
        changes.addProperty("isApproved", true);
        changes.add("approvedBy", me.get("employeeID"));
        changes.addProperty("dateConfirm", store.now().format(Store.DATE_TIME));
        changes.addProperty("status", "Process");
        changes.add("confirmID", policy.get("policyNo"));
        changes.add("begDate", policy.get("startDate"));
        changes.add("endDate", policy.get("endDate"));
        store.update("insurances", Store.text(insurance, "insuranceID"), changes);
        return decision("Success", "Pengajuan asuransi disetujui, polis " + Store.text(policy, "policyNo") + " terbit");
    }

    /**
     * Query InsuranceID, cancellationType (2 surrender, 3 lapse), cancellationReason and
     * cancellationEffectiveDate (yyyy-MM-dd, within the policy's term): the request's approver ends
     * a running policy.
     */
    private static Reply cancel(Request request) {
        Store store = request.store;
        JsonObject insurance = store.find("insurances", request.query("InsuranceID"));
        if (insurance == null) {
            return decision("Failed", "Polis tidak ditemukan");
        }
        if (!String.valueOf(request.me()).equals(Store.text(insurance, "approverID"))
                || !AuthRoutes.can(store, request.employee, "canApproveInsurance")) {
            return decision("Failed", "Anda tidak berhak membatalkan polis ini");
        }
        if (!"Process".equals(status(store, insurance))) {
            return decision("Failed", "Hanya polis yang sedang berjalan yang dapat dibatalkan");
        }
        String type = request.query("cancellationType");
        if (!"2".equals(type) && !"3".equals(type)) {
            return decision("Failed", "Tipe pembatalan tidak dikenal");
        }
        String reason = request.query("cancellationReason");
        if (blank(reason)) {
            return decision("Failed", "Alasan pembatalan wajib diisi");
        }
        LocalDate effective = Store.date(request.query("cancellationEffectiveDate"));
        LocalDate begin = Store.date(Store.text(insurance, "begDate"));
        LocalDate end = Store.date(Store.text(insurance, "endDate"));
        if (effective == null || effective.isBefore(begin) || effective.isAfter(end)) {
            return decision("Failed", "Tanggal efektif harus di dalam masa polis (" + begin + " s/d " + end + ")");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", "Cancel");
        changes.addProperty("cancellationType", Integer.parseInt(type));
        changes.addProperty("cancellationReason", reason.trim());
        changes.addProperty("cancellationEffectiveDate", effective.atStartOfDay().format(Store.DATE_TIME));
        changes.addProperty("cancelledBy", request.me());
        store.update("insurances", Store.text(insurance, "insuranceID"), changes);
        return decision("Success", "Polis dibatalkan");
    }

    /**
     * Query idInsurance: the premiums due so far on the policy, newest first, paged
     * (ResponseListRecurring); start/end keep those due within the days asked.
     */
    private static Reply recurring(Request request) {
        Store store = request.store;
        LocalDate from = Store.date(request.query("start"));
        LocalDate to = Store.date(request.query("end"));
        JsonObject insurance = store.find("insurances", request.query("idInsurance"));
        if (insurance == null || !mayView(request.employee, insurance)) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        String id = Store.text(insurance, "insuranceID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject policy : store.filter("insuranceConfirms", c -> id.equals(Store.text(c, "idInsurance")))) {
            LocalDate start = Store.date(Store.text(policy, "startDate"));
            LocalDate end = Store.date(Store.text(policy, "endDate"));
            LocalDate stop = Store.date(Store.text(insurance, "cancellationEffectiveDate"));
            List<JsonObject> premiums = new ArrayList<>();
            for (int month = 0; ; month++) {
                LocalDate due = start.plusMonths(month);
                if (due.isAfter(store.today()) || !due.isBefore(end) || (stop != null && !due.isBefore(stop))) {
                    break;
                }
                if ((from != null && due.isBefore(from)) || (to != null && due.isAfter(to))) {
                    continue;
                }
                JsonObject premium = new JsonObject();
                premium.addProperty("transactionDate", due.atStartOfDay().format(Store.DATE_TIME));
                premium.addProperty("premiKe", month + 1);
                premium.add("premi", policy.get("premi"));
                premiums.add(0, premium);
            }
            rows.addAll(premiums);
        }
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        JsonObject reply = Reply.envelope(0, "Success");
        reply.add("dataListRecurring", data);
        return Reply.json(200, reply);
    }

    /** Pending or Process as stored; a running policy whose end has passed is Finish. */
    static String status(Store store, JsonObject insurance) {
        String status = Store.text(insurance, "status");
        LocalDate end = Store.date(Store.text(insurance, "endDate"));
        if ("Process".equals(status) && end != null && end.isBefore(store.today())) {
            return "Finish";
        }
        return status;
    }

    private static boolean mayView(JsonObject me, JsonObject insurance) {
        String id = Store.text(me, "employeeID");
        return id.equals(Store.text(insurance, "employeeID")) || id.equals(Store.text(insurance, "approverID"));
    }

    /** DataGetInsuranceItem: the request with its requester. */
    private static JsonObject row(Store store, JsonObject insurance, JsonObject requester) {
        JsonObject summary = EmployeeRoutes.summary(store, requester);
        JsonObject row = new JsonObject();
        row.add("insuranceID", insurance.get("insuranceID"));
        row.add("dateCreated", insurance.get("dateCreated"));
        row.add("sumInsured", insurance.get("sumInsured"));
        row.add("subProductName", insurance.get("subProductName"));
        row.addProperty("status", status(store, insurance));
        row.add("photoUrl", summary.get("employeePhotoUrl"));
        for (String key : new String[]{"employeeName", "employeePosition", "employeeCompanyName", "employeeLevel"}) {
            row.add(key, summary.get(key));
        }
        return row;
    }

    /** The Insurance model's keys: the decision's own keys stay on the server. */
    private static JsonObject view(Store store, JsonObject insurance) {
        JsonObject view = insurance.deepCopy();
        for (String key : new String[]{"answers", "isApproved", "approvedBy", "approverID", "layerApproval"}) {
            view.remove(key);
        }
        view.addProperty("status", status(store, insurance));
        return view;
    }

    /** ResponseApprovalRequestInsurance: errCode 0, and data.status "Failed" with the reason as result. */
    private static Reply decision(String status, String result) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("result", result);
        return Reply.ok(data);
    }

    // The insurer

    /** Runs the insurer's handler only for a partner's token. */
    private static Router.Handler partner(Router.Handler handler) {
        return request -> {
            String token = request.headers.get("token");
            JsonObject partner = request.store.findBy("insurerPartners", "token", token);
            if (partner == null || !token.equals(Store.text(partner, "token"))) {
                return insurer(401, "401", "Token tidak valid");
            }
            return handler.handle(request);
        };
    }

    /** ResponseInfoProduct: the products by group, each with its plans (ids as text). */
    private static Reply infoProduct(Request request) {
        Store store = request.store;
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject product : store.all("insuranceProducts")) {
            String id = Store.text(product, "productId");
            JsonArray plans = new JsonArray();
            for (JsonObject plan : store.filter("insuranceSubProducts", s -> id.equals(Store.text(s, "productId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("subProductId", Store.text(plan, "subProductId"));
                item.add("subProductName", plan.get("subProductName"));
                item.add("productSumInsured", plan.get("productSumInsured"));
                plans.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("productId", id);
            item.add("productName", product.get("productName"));
            item.add("subProductList", plans);
            groups.computeIfAbsent(Store.text(product, "groupName"), g -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("groupName", group.getKey());
            item.add("productList", group.getValue());
            list.add(item);
        }
        JsonObject reply = success();
        reply.add("groupProductList", list);
        return Reply.json(200, reply);
    }

    /** Body RequestCalculateRate: the premium of a plan for a birth date (ResponseCalculateRate). */
    private static Reply calculateRate(Request request) {
        Store store = request.store;
        JsonObject body = body(request);
        JsonObject plan = plan(store, Store.text(body, "productId"), Store.text(body, "subProductId"));
        if (plan == null || !Store.text(plan, "productSumInsured").equals(String.valueOf(Store.number(body, "sumInsured")))) {
            return insurer(200, "751", "Produk atau uang pertanggungan tidak sesuai");
        }
        return Reply.json(200, rate(store, plan, insurerDate(Store.text(body, "birthDate")), intOf(body, "payMode"),
                intOf(body, "insPeriod"), Store.text(body, "insPeriodType"), intOf(body, "print") == 0,
                Store.text(body, "voucherCode")));
    }

    /** Body GetQuestioner: the product's health questions for the insured's gender and age. */
    private static Reply questioner(Request request) {
        Store store = request.store;
        JsonObject body = body(request);
        JsonObject plan = plan(store, Store.text(body, "productId"), Store.text(body, "subProductId"));
        LocalDate birth = insurerDate(Store.text(body, "birthDate"));
        if (plan == null) {
            return insurer(200, "751", "Produk tidak ditemukan");
        }
        if (birth == null) {
            return insurer(200, "751", "Tanggal lahir tidak valid");
        }
        JsonArray list = new JsonArray();
        List<JsonObject> questions = questions(store, Store.text(plan, "productId"), Store.text(body, "gender"),
                Period.between(birth, store.today()).getYears());
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("questionerNumber", i + 1);
            item.add("questionerQuestion", question.get("questionerQuestion"));
            item.add("questionerYesAction", question.get("questionerYesAction"));
            item.add("questionerNoAction", question.get("questionerNoAction"));
            item.addProperty("questionType", "YN");
            item.addProperty("choose", false);
            list.add(item);
        }
        JsonObject reply = success();
        reply.add("questionerList", list);
        return Reply.json(200, reply);
    }

    /** The plan's general product summary (RIPLAY umum), as a link. */
    private static Reply riplayUmum(Request request) {
        if (plan(request.store, request.path("productId"), request.path("subProductId")) == null) {
            return insurer(200, "751", "Produk tidak ditemukan");
        }
        JsonObject link = new JsonObject();
        link.addProperty("riplayUmumLink", base(request) + "simasjiwa/document/riplay/umum/"
                + request.path("productId") + "/" + request.path("subProductId"));
        JsonObject reply = success();
        reply.add("riplayUmum", link);
        return Reply.json(200, reply);
    }

    /** Body PostRiplayPersonal: the summary for this insured and beneficiaries, kept and linked. */
    private static Reply riplayPersonal(Request request) {
        Store store = request.store;
        JsonObject body = body(request);
        JsonObject product = body.has("productInsured") && body.get("productInsured").isJsonObject()
                ? body.getAsJsonObject("productInsured") : new JsonObject();
        JsonObject insured = body.has("insured") && body.get("insured").isJsonObject()
                ? body.getAsJsonObject("insured") : new JsonObject();
        JsonObject plan = plan(store, Store.text(product, "productId"), Store.text(product, "subProductId"));
        if (plan == null || !Store.text(plan, "productSumInsured").equals(String.valueOf(Store.number(product, "sumInsured")))) {
            return insurer(200, "751", "Produk atau uang pertanggungan tidak sesuai");
        }
        if (blank(Store.text(insured, "fullName"))) {
            return insurer(200, "751", "Nama tertanggung wajib diisi");
        }
        JsonObject rate = rate(store, plan, insurerDate(Store.text(insured, "birthDate")), intOf(product, "payMode"),
                intOf(product, "insPeriod"), Store.text(product, "insPeriodType"), intOf(product, "print") == 0, null);
        if (!"00".equals(Store.text(rate, "responseCode"))) {
            return Reply.json(200, rate);
        }
        JsonArray beneficiaries = body.has("listBenefeciary") && body.get("listBenefeciary").isJsonArray()
                ? body.getAsJsonArray("listBenefeciary") : new JsonArray();
        String refusal = beneficiaryRefusal(beneficiaries, "persen", "fullName");
        if (refusal != null) {
            return insurer(200, "751", refusal);
        }
        JsonObject riplay = body.deepCopy();
        riplay.add("rate", rate);
        riplay.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        riplay = store.insert("riplays", riplay);
        JsonObject link = new JsonObject();
        link.addProperty("riplayPersonalLink", base(request) + "simasjiwa/document/riplay/personal/" + Store.text(riplay, "riplayID"));
        JsonObject reply = success();
        reply.add("riplayPersonal", link);
        return Reply.json(200, reply);
    }

    /** Body PostConfirmTransaction: the partner confirms one of its transactions, which issues the policy. */
    private static Reply confirmTransaction(Request request) {
        Store store = request.store;
        JsonObject body = body(request);
        JsonObject partner = store.findBy("insurerPartners", "token", request.headers.get("token"));
        if (!Store.text(partner, "cin").equals(Store.text(body, "cin"))) {
            return insurer(200, "755", "CIN tidak sesuai");
        }
        JsonObject transaction = store.find("insurerTransactions", Store.text(body, "trxId"));
        if (transaction == null || !Store.text(partner, "partnerID").equals(Store.text(transaction, "partnerID"))) {
            return insurer(200, "755", "Transaksi tidak ditemukan");
        }
        if (!"NEW".equals(Store.text(transaction, "status"))) {
            return insurer(200, "755", "Transaksi sudah dikonfirmasi");
        }
        confirm(store, transaction, base(request), Boolean.TRUE.equals(Store.bool(body, "sendEmail")));
        return Reply.json(200, success());
    }

    private static Reply provinces(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject province : request.store.all("provinces")) {
            JsonObject item = new JsonObject();
            item.addProperty("provinceId", Store.text(province, "provinceID"));
            item.add("provinceName", province.get("name"));
            list.add(item);
        }
        JsonObject reply = success();
        reply.add("provinceList", list);
        return Reply.json(200, reply);
    }

    private static Reply cities(Request request) {
        String province = request.path("provinceId");
        if (request.store.find("provinces", province) == null) {
            return insurer(200, "751", "Provinsi tidak ditemukan");
        }
        JsonArray list = new JsonArray();
        for (JsonObject city : request.store.filter("cities", c -> province.equals(Store.text(c, "provinceID")))) {
            JsonObject item = new JsonObject();
            item.add("cityName", city.get("name"));
            list.add(item);
        }
        JsonObject reply = success();
        reply.add("cityList", list);
        return Reply.json(200, reply);
    }

    /** The relations of one type ("B": a beneficiary to the insured). */
    private static Reply relations(Request request) {
        String type = request.path("relationType");
        JsonArray list = new JsonArray();
        for (JsonObject relation : request.store.filter("insuranceRelations", r -> type.equalsIgnoreCase(Store.text(r, "relationType")))) {
            JsonObject item = new JsonObject();
            item.add("relationCode", relation.get("relationCode"));
            item.add("relationName", relation.get("relationName"));
            list.add(item);
        }
        JsonObject reply = success();
        reply.add("relationList", list);
        return Reply.json(200, reply);
    }

    /**
     * The premium of a plan: ResponseCalculateRate's figures with responseCode "00", or a refusal.
     * printed asks for a printed policy (the app's print 0), which costs the product's print fee;
     * no voucher is on offer, so a voucher code is refused and the discount is nil.
     */
    static JsonObject rate(Store store, JsonObject plan, LocalDate birth, int payMode, int insPeriod, String periodType,
                           boolean printed, String voucher) {
        JsonObject product = store.find("insuranceProducts", Store.text(plan, "productId"));
        if (birth == null) {
            return refusal("751", "Tanggal lahir tidak valid");
        }
        if (payMode != intOf(product, "payMode")) {
            return refusal("753", "Cara bayar tidak tersedia untuk produk ini");
        }
        boolean term = false;
        for (JsonElement years : product.getAsJsonArray("insPeriods")) {
            term |= years.getAsInt() == insPeriod;
        }
        if (!"Y".equals(periodType) || !term) {
            return refusal("753", "Masa asuransi tidak tersedia untuk produk ini");
        }
        if (!blank(voucher)) {
            return refusal("754", "Kode voucher tidak valid");
        }
        int age = Period.between(birth, store.today()).getYears();
        String id = Store.text(plan, "subProductId");
        List<JsonObject> band = store.filter("insuranceRates", r -> id.equals(Store.text(r, "subProductId"))
                && intOf(r, "ageFrom") <= age && age <= intOf(r, "ageTo"));
        if (age < intOf(plan, "minAge") || age > intOf(plan, "maxAge") || band.isEmpty()) {
            return refusal("752", "Usia tertanggung " + age + " tahun di luar ketentuan " + Store.text(plan, "subProductName")
                    + " (" + Store.text(plan, "minAge") + "-" + Store.text(plan, "maxAge") + " tahun)");
        }
        long premium = new BigDecimal(Store.text(plan, "productSumInsured"))
                .multiply(new BigDecimal(Store.text(band.get(0), "monthlyRatePerMille")))
                .divide(BigDecimal.valueOf(1000), 0, RoundingMode.HALF_UP).longValue();
        long discount = 0;
        long adminFee = Store.number(product, "adminFee");
        long printFee = printed ? Store.number(product, "printFee") : 0;
        JsonObject rate = success();
        rate.addProperty("premium", premium);
        rate.addProperty("discountPremium", discount);
        rate.addProperty("premiumPoint", premium - discount);
        rate.addProperty("adminFee", adminFee);
        rate.addProperty("printFee", printFee);
        rate.addProperty("totalPremium", premium - discount + adminFee + printFee);
        rate.addProperty("insPeriod", insPeriod);
        rate.addProperty("insPeriodType", periodType);
        rate.addProperty("insuredAge", age);
        return rate;
    }

    /** The product's questions that apply to this gender ("M"/"F") and age, in their order. */
    private static List<JsonObject> questions(Store store, String productId, String gender, int age) {
        List<JsonObject> questions = store.filter("insuranceQuestions", q -> productId.equals(Store.text(q, "productId"))
                && (Store.text(q, "gender") == null || Store.text(q, "gender").equalsIgnoreCase(gender))
                && intOf(q, "minAge") <= age);
        questions.sort(Comparator.comparing(q -> Store.number(q, "order")));
        return questions;
    }

    /** The answer to question n (InsuranceQuestionerAnswerPostItem), or null when not answered. */
    private static Boolean answer(JsonArray answers, int number) {
        for (JsonElement answer : answers) {
            if (answer.isJsonObject() && Long.valueOf(number).equals(Store.number(answer.getAsJsonObject(), "questionerNumber"))) {
                return Store.bool(answer.getAsJsonObject(), "questionerAnswers");
            }
        }
        return null;
    }

    /** Why the beneficiaries can't stand: none, one without a name, or shares not adding up to 100%. */
    private static String beneficiaryRefusal(JsonArray beneficiaries, String shareKey, String nameKey) {
        if (beneficiaries.size() == 0) {
            return "Ahli waris wajib diisi";
        }
        long total = 0;
        for (JsonElement beneficiary : beneficiaries) {
            if (!beneficiary.isJsonObject() || blank(Store.text(beneficiary.getAsJsonObject(), nameKey))) {
                return "Nama ahli waris wajib diisi";
            }
            Long share = Store.number(beneficiary.getAsJsonObject(), shareKey);
            total += share != null ? share : 0;
        }
        return total == 100 ? null : "Total manfaat ahli waris harus 100%";
    }

    /**
     * Confirms an insurer transaction and issues its policy: from today for the request's term, the
     * monthly premium of the transaction, a link to the policy document.
     */
    private static JsonObject confirm(Store store, JsonObject transaction, String base, boolean sendEmail) {
        JsonObject insurance = store.find("insurances", Store.text(transaction, "insuranceID"));
        JsonObject product = store.find("insuranceProducts", Store.text(insurance, "productId"));
        LocalDate start = store.today();
        int years = intOf(insurance, "insPeriod");
        String policyNo = String.format("SJ%d%06d", start.getYear(), Store.number(transaction, "trxId"));
        JsonObject policy = new JsonObject();
        policy.add("idInsurance", insurance.get("insuranceID"));
        policy.add("employeeID", insurance.get("employeeID"));
        policy.add("trxId", transaction.get("trxId"));
        policy.addProperty("policyNo", policyNo);
        policy.add("productName", product.get("productName"));
        policy.add("planName", insurance.get("subProductName"));
        policy.add("name", insurance.get("polisFullName"));
        policy.add("insuredName", insurance.get("polisFullName"));
        policy.add("sumInsured", insurance.get("sumInsured"));
        policy.add("premi", transaction.get("premium"));
        policy.addProperty("period", years + " Tahun");
        policy.addProperty("startDate", start.atStartOfDay().format(Store.DATE_TIME));
        policy.addProperty("endDate", start.plusYears(years).atStartOfDay().format(Store.DATE_TIME));
        policy.addProperty("policyLink", base + "simasjiwa/document/policy/" + policyNo);
        policy.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        policy = store.insert("insuranceConfirms", policy);
        JsonObject changes = new JsonObject();
        changes.addProperty("status", "CONFIRMED");
        changes.addProperty("sendEmail", sendEmail);
        changes.addProperty("dateConfirm", store.now().format(Store.DATE_TIME));
        store.update("insurerTransactions", Store.text(transaction, "trxId"), changes);
        return policy;
    }

    // The documents

    private static Reply riplayUmumDocument(Request request) {
        Store store = request.store;
        JsonObject plan = plan(store, request.path("productId"), request.path("subProductId"));
        if (plan == null) {
            return Reply.fail(404, 404, "Dokumen tidak ditemukan");
        }
        JsonObject product = store.find("insuranceProducts", Store.text(plan, "productId"));
        List<String> lines = new ArrayList<>();
        lines.add("RINGKASAN INFORMASI PRODUK DAN LAYANAN (RIPLAY) UMUM");
        lines.add(Store.text(product, "productName") + " - " + Store.text(plan, "subProductName"));
        lines.add("Uang pertanggungan: Rp " + rupiah(Store.number(plan, "productSumInsured")));
        lines.add("Usia masuk: " + Store.text(plan, "minAge") + "-" + Store.text(plan, "maxAge") + " tahun");
        List<String> terms = new ArrayList<>();
        product.getAsJsonArray("insPeriods").forEach(years -> terms.add(years.getAsString()));
        lines.add("Masa asuransi: " + String.join("/", terms) + " tahun, premi dibayar bulanan");
        String id = Store.text(plan, "subProductId");
        for (JsonObject band : store.filter("insuranceRates", r -> id.equals(Store.text(r, "subProductId")))) {
            long premium = new BigDecimal(Store.text(plan, "productSumInsured"))
                    .multiply(new BigDecimal(Store.text(band, "monthlyRatePerMille")))
                    .divide(BigDecimal.valueOf(1000), 0, RoundingMode.HALF_UP).longValue();
            lines.add("Usia " + Store.text(band, "ageFrom") + "-" + Store.text(band, "ageTo") + " tahun: premi Rp " + rupiah(premium) + " per bulan");
        }
        lines.add("Biaya administrasi: Rp " + rupiah(Store.number(product, "adminFee"))
                + ", polis cetak: Rp " + rupiah(Store.number(product, "printFee")));
        return Reply.bytes("application/pdf", pdf(lines));
    }

    private static Reply riplayPersonalDocument(Request request) {
        JsonObject riplay = request.store.find("riplays", request.path("id"));
        if (riplay == null) {
            return Reply.fail(404, 404, "Dokumen tidak ditemukan");
        }
        JsonObject insured = riplay.getAsJsonObject("insured");
        JsonObject product = riplay.getAsJsonObject("productInsured");
        JsonObject rate = riplay.getAsJsonObject("rate");
        JsonObject plan = request.store.find("insuranceSubProducts", Store.text(product, "subProductId"));
        List<String> lines = new ArrayList<>();
        lines.add("RINGKASAN INFORMASI PRODUK DAN LAYANAN (RIPLAY) PERSONAL");
        lines.add("Tertanggung: " + Store.text(insured, "fullName") + ", lahir " + Store.text(insured, "birthDate")
                + ", usia " + Store.text(rate, "insuredAge") + " tahun");
        lines.add("Plan: " + Store.text(plan, "subProductName") + ", uang pertanggungan Rp " + rupiah(Store.number(product, "sumInsured")));
        lines.add("Premi: Rp " + rupiah(Store.number(rate, "premium")) + " per bulan, pembayaran pertama Rp "
                + rupiah(Store.number(rate, "totalPremium")));
        for (JsonElement beneficiary : riplay.getAsJsonArray("listBenefeciary")) {
            lines.add("Ahli waris: " + Store.text(beneficiary.getAsJsonObject(), "fullName") + " ("
                    + Store.text(beneficiary.getAsJsonObject(), "persen") + "%)");
        }
        return Reply.bytes("application/pdf", pdf(lines));
    }

    private static Reply policyDocument(Request request) {
        JsonObject policy = request.store.findBy("insuranceConfirms", "policyNo", request.path("policyNo"));
        if (policy == null) {
            return Reply.fail(404, 404, "Dokumen tidak ditemukan");
        }
        List<String> lines = new ArrayList<>();
        lines.add("POLIS " + Store.text(policy, "productName").toUpperCase(Locale.ROOT));
        lines.add("Nomor polis: " + Store.text(policy, "policyNo"));
        lines.add("Pemegang polis / tertanggung: " + Store.text(policy, "name"));
        lines.add("Plan: " + Store.text(policy, "planName") + ", uang pertanggungan Rp " + rupiah(Store.number(policy, "sumInsured")));
        lines.add("Premi: Rp " + rupiah(Store.number(policy, "premi")) + " per bulan");
        lines.add("Masa asuransi: " + Store.text(policy, "period") + ", " + Store.date(Store.text(policy, "startDate"))
                + " s/d " + Store.date(Store.text(policy, "endDate")));
        String id = Store.text(policy, "idInsurance");
        for (JsonObject beneficiary : request.store.filter("insuranceBeneficiaries", b -> id.equals(Store.text(b, "insuranceID")))) {
            lines.add("Ahli waris: " + Store.text(beneficiary, "fullName") + " (" + Store.text(beneficiary, "relationName")
                    + ", " + Store.text(beneficiary, "persen") + "%)");
        }
        return Reply.bytes("application/pdf", pdf(lines));
    }

    /** A one-page PDF holding the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1) + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    // Small helpers

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String rupiah(Long amount) {
        return String.format(Locale.forLanguageTag("id-ID"), "%,d", amount != null ? amount : 0);
    }

    /** A plan of the product, or null when either is unknown or they don't belong together. */
    private static JsonObject plan(Store store, String productId, String subProductId) {
        JsonObject plan = store.find("insuranceSubProducts", subProductId);
        return plan != null && Store.text(plan, "productId").equals(productId) ? plan : null;
    }

    private static LocalDate insurerDate(String text) {
        try {
            return LocalDate.parse(text, INSURER_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject body(Request request) {
        return request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
    }

    private static int intOf(JsonObject record, String key) {
        Long value = Store.number(record, key);
        return value != null ? value.intValue() : 0;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The address the app reached this server at, for the links the insurer hands out. */
    private static String base(Request request) {
        return "http://" + request.headers.get("Host") + "/";
    }

    private static JsonObject success() {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", "00");
        reply.addProperty("responseMessage", "SUCCESS");
        return reply;
    }

    private static JsonObject refusal(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", code);
        reply.addProperty("responseMessage", message);
        return reply;
    }

    private static Reply insurer(int status, String code, String message) {
        return Reply.json(status, refusal(code, message));
    }
}
