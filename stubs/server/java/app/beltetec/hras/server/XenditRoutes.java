/*
 * Stand-in for the payment service (Xendit) that can't be had here: its balance and
 * disbursement endpoints, which the app calls at base_url_xendid, and the HR server's
 * Xendits/GetKeyXendit that hands the app a transfer's company key.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A company's account (collection "xenditAccounts": companyID, key, userId, balance) is found by
 * "Authorization: Basic base64(key + ':')", as the app sends it. A disbursement (collection
 * "disbursements", id "disb-<n>") settles at once: COMPLETED, taken from the balance, when the
 * bank code names a bank of the "banks" list; FAILED, the balance untouched, when it names none.
 * Refusals come as the app reads them: HTTP 400/401/404 with errorCode and message.
 */
final class XenditRoutes {

    private XenditRoutes() {
    }

    static void register(Router router) {
        router.open("GET", "/balance", XenditRoutes::balance);
        router.open("POST", "/disbursements", XenditRoutes::disburse);
        router.open("GET", "/disbursements/{id}", XenditRoutes::disbursement);
        router.get("/api/Xendits/GetKeyXendit", XenditRoutes::key);
    }

    private static Reply balance(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return refusal(401, "INVALID_API_KEY", "API key is invalid");
        }
        JsonObject body = new JsonObject();
        body.add("balance", account.get("balance"));
        return Reply.json(200, body);
    }

    /** Body ResponseDisbursement: externalId, amount, bankCode, accountHolderName, accountNumber, ... */
    private static Reply disburse(Request request) {
        Store store = request.store;
        JsonObject account = account(request);
        if (account == null) {
            return refusal(401, "INVALID_API_KEY", "API key is invalid");
        }
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        double amount = Store.text(body, "amount") != null ? Double.parseDouble(Store.text(body, "amount")) : 0;
        for (String key : new String[]{"externalId", "bankCode", "accountHolderName", "accountNumber"}) {
            if (Store.text(body, key) == null || Store.text(body, key).isEmpty()) {
                return refusal(400, "API_VALIDATION_ERROR", key + " is required");
            }
        }
        if (amount <= 0) {
            return refusal(400, "API_VALIDATION_ERROR", "amount must be greater than 0");
        }
        double balance = Double.parseDouble(Store.text(account, "balance"));
        if (amount > balance) {
            return refusal(400, "INSUFFICIENT_BALANCE", "The balance is not enough for this disbursement");
        }
        boolean known = knownBank(store, Store.text(body, "bankCode"));
        JsonObject d = new JsonObject();
        d.addProperty("id", "disb-" + (store.all("disbursements").size() + 1));
        d.add("userId", account.get("userId"));
        d.add("companyID", account.get("companyID"));
        for (String key : new String[]{"externalId", "bankCode", "accountHolderName", "accountNumber",
                "disbursementDescription", "emailTo", "emailCc"}) {
            d.add(key, body.get(key));
        }
        d.addProperty("amount", amount);
        d.addProperty("status", known ? "COMPLETED" : "FAILED");
        d.addProperty("created", store.now().format(Store.DATE_TIME));
        store.insert("disbursements", d);
        if (known) {
            JsonObject changes = new JsonObject();
            changes.addProperty("balance", balance - amount);
            store.update("xenditAccounts", Store.text(account, "xenditAccountID"), changes);
        }
        return Reply.json(200, view(d));
    }

    private static Reply disbursement(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return refusal(401, "INVALID_API_KEY", "API key is invalid");
        }
        JsonObject d = request.store.find("disbursements", request.path("id"));
        if (d == null || !Store.text(d, "companyID").equals(Store.text(account, "companyID"))) {
            return refusal(404, "DIRECT_DISBURSEMENT_NOT_FOUND_ERROR", "Disbursement not found");
        }
        return Reply.json(200, view(d));
    }

    /**
     * For TransferDetailActivity: by a disbursement id, the key of its company's account, the
     * claims it paid and their voucher number (idBuktiKasHeader); a loan's transfer has neither.
     */
    private static Reply key(Request request) {
        Store store = request.store;
        JsonObject d = store.find("disbursements", request.query("id"));
        JsonObject data = new JsonObject();
        if (d == null || !Store.text(d, "companyID").equals(Store.text(request.employee, "companyID"))) {
            data.addProperty("status", "Failed");
            data.addProperty("result", "Transfer tidak ditemukan");
            return Reply.ok(data);
        }
        JsonObject account = store.findBy("xenditAccounts", "companyID", Store.text(d, "companyID"));
        data.addProperty("status", "Success");
        data.add("result", account.get("key"));
        String id = Store.text(d, "id");
        JsonArray claims = new JsonArray();
        Long voucher = null;
        for (JsonObject r : store.filter("reimbursements", r -> r.has("xendit") && contains(r.getAsJsonArray("xendit"), id))) {
            claims.add(ReimbursementRoutes.claimView(store, r, request.employee));
            voucher = Store.number(r, "cashOutID");
        }
        if (claims.size() > 0) {
            data.add("reimbursement", claims);
            data.addProperty("idBuktiKasHeader", voucher);
        }
        return Reply.ok(data);
    }

    /** A disbursement as the app's ResponseDisbursement, without the account's company. */
    static JsonObject view(JsonObject d) {
        JsonObject view = d.deepCopy();
        view.remove("companyID");
        return view;
    }

    private static JsonObject account(Request request) {
        String header = request.headers.get("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        String key = colon >= 0 ? decoded.substring(0, colon) : decoded;
        return key.isEmpty() ? null : request.store.findBy("xenditAccounts", "key", key);
    }

    private static boolean knownBank(Store store, String code) {
        for (JsonObject bank : store.all("banks")) {
            if (code.equalsIgnoreCase(Store.text(bank, "bank_code")) || code.equalsIgnoreCase(Store.text(bank, "bank_name"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement element : ids) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Reply refusal(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", code);
        body.addProperty("message", message);
        return Reply.json(status, body);
    }
}
