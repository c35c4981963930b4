/*
 * Part of the replacement for the HR server that can't be had here: loans, their approval,
 * pay-out and instalments.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Collection "loans": loanID, employeeID, name, date, datePaid, amount, installment (the number
 * of instalments, 1 for a weekly pay-slip advance, IsPbonMingguan), note, isPbonMingguan,
 * layerApproval, the decisions as on reimbursements, loanStartDate (set by the approval that
 * settles the loan), and the pay-out. The app reads a loan as two steps: where the requester
 * has no second approver, the one decision stands for both. The instalments are worked out on
 * each read: amount / installment (the last one takes the remainder), due monthly (weekly for a
 * pay-slip advance) from loanStartDate; once the loan is paid out, an instalment falls due and is
 * deducted from the salary on its date.
 */
final class LoanRoutes {

    private LoanRoutes() {
    }

    static void register(Router router) {
        router.post("/api/Loans", LoanRoutes::create);
        router.get("/api/loans/filter", LoanRoutes::filter);
        router.get("/api/Loans/GetLatestLoanByEmployeeID", LoanRoutes::latest);
        router.get("/api/Loans/{id}", LoanRoutes::detail);
        router.delete("/api/Loans/{id}", LoanRoutes::delete);
        router.post("/api/Loans/Approve", LoanRoutes::approve);
        router.post("/api/Loans/Cair", LoanRoutes::cair);
    }

    /** Multipart Name, Date, Amount, Installment, Note, IsPbonMingguan, EmployeeID, DatePaid of my request. */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        String name = request.field("Name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(200, 1, "Nama pinjaman wajib diisi");
        }
        Long amount = ReimbursementRoutes.number(request.field("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.fail(200, 1, "Jumlah pinjaman harus lebih dari 0");
        }
        boolean weekly = "true".equalsIgnoreCase(request.field("IsPbonMingguan"));
        Long installment = weekly ? Long.valueOf(1) : ReimbursementRoutes.number(request.field("Installment"));
        if (installment == null || installment < 1 || installment > 12) {
            return Reply.fail(200, 1, "Tenor harus antara 1 dan 12 kali");
        }
        String date = ReimbursementRoutes.dateTime(request.field("Date"));
        JsonObject loan = new JsonObject();
        loan.add("employeeID", me.get("employeeID"));
        loan.addProperty("name", name.trim());
        loan.addProperty("date", date != null ? date : store.now().format(Store.DATE_TIME));
        loan.addProperty("datePaid", ReimbursementRoutes.dateTime(request.field("DatePaid")));
        loan.addProperty("amount", amount);
        loan.addProperty("installment", installment);
        loan.addProperty("note", request.field("Note"));
        loan.addProperty("isPbonMingguan", weekly);
        loan.addProperty("layerApproval", Store.number(me, "approverID2") != null ? "2" : "1");
        loan.addProperty("isCair", false);
        loan.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        store.insert("loans", loan);
        return Reply.ok();
    }

    /**
     * My loans, or with Grab=approval those of the employees I approve; filters start/end, status
     * (inreview, approved, rejected, mine, cairfalse, cairtrue), CompanyId, OrganizationId, search.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        Predicate<JsonObject> whose = approval
                ? l -> !ReimbursementRoutes.owns(me, l) && ReimbursementRoutes.inChain(store, me, l)
                : l -> ReimbursementRoutes.owns(me, l);
        String status = request.query("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject loan : store.filter("loans", whose)) {
            if (ReimbursementRoutes.claimStatus(store, loan, status, me)) {
                JsonObject view = header(store, loan);
                if (ReimbursementRoutes.matches(request, view, "loanID", null)) {
                    rows.add(view);
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject v) -> String.valueOf(Store.text(v, "date")))
                .thenComparing(v -> Store.number(v, "loanID")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** {resultHeader, resultDetail}: the loan and its instalments. */
    private static Reply detail(Request request) {
        JsonObject loan = request.store.find("loans", request.path("id"));
        if (loan == null) {
            return Reply.fail(404, 404, "Data tidak ditemukan");
        }
        JsonObject data = new JsonObject();
        data.add("resultHeader", header(request.store, loan));
        data.add("resultDetail", installments(request.store, loan));
        return Reply.ok(data);
    }

    /** An employee's paid-out loans: their total and what the instalments have repaid; data null when none. */
    private static Reply latest(Request request) {
        Store store = request.store;
        String employee = request.query("employeeId");
        List<JsonObject> loans = store.filter("loans", l -> Store.text(l, "employeeID").equals(employee)
                && Approvals.isApproved(store, l) && ReimbursementRoutes.flag(l, "isCair"));
        if (loans.isEmpty()) {
            JsonObject body = Reply.envelope(0, "Success");
            body.add("data", null);
            return Reply.json(200, body);
        }
        double total = 0;
        double repaid = 0;
        for (JsonObject loan : loans) {
            total += Store.number(loan, "amount");
            repaid += paid(installments(store, loan));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPinjaman", total);
        data.addProperty("totalPembayaran", repaid);
        return Reply.ok(data);
    }

    private static Reply delete(Request request) {
        JsonObject loan = request.store.find("loans", request.path("id"));
        if (loan == null || !ReimbursementRoutes.owns(request.employee, loan)) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        if (Store.bool(loan, "isApproved") != null) {
            return Reply.fail(200, 1, "Pinjaman yang sudah diproses tidak dapat dihapus");
        }
        request.store.delete("loans", request.path("id"));
        return Reply.ok();
    }

    /**
     * Multipart id, isApprove (1/0), comment, amount, installment, loanStartDate: the approver of
     * the step now open decides; an approval may change amount and tenor, and the one that
     * settles the loan needs the date the deductions start (today or later), unless set before.
     */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject loan = store.find("loans", request.field("id"));
        if (loan == null) {
            return Reply.fail(200, 1, "Data tidak ditemukan");
        }
        int layer = ReimbursementRoutes.pendingLayer(store, loan);
        if (layer == 0) {
            return Reply.fail(200, 1, "Pinjaman sudah diproses");
        }
        if (ReimbursementRoutes.owns(me, loan) || !ReimbursementRoutes.isApprover(store, loan, layer, me)) {
            return Reply.fail(200, 1, "Anda tidak berhak memproses pinjaman ini");
        }
        boolean approve = "1".equals(request.field("isApprove"));
        boolean last = layer == 2 || !Approvals.hasSecondLayer(store, loan);
        JsonObject changes = ReimbursementRoutes.decision(store, me, layer, approve, request.field("comment"));
        if (approve) {
            Long amount = ReimbursementRoutes.number(request.field("amount"));
            if (amount != null) {
                if (amount <= 0) {
                    return Reply.fail(200, 1, "Jumlah pinjaman harus lebih dari 0");
                }
                changes.addProperty("amount", amount);
            }
            Long installment = ReimbursementRoutes.number(request.field("installment"));
            if (installment != null && !ReimbursementRoutes.flag(loan, "isPbonMingguan")) {
                if (installment < 1 || installment > 12) {
                    return Reply.fail(200, 1, "Tenor harus antara 1 dan 12 kali");
                }
                changes.addProperty("installment", installment);
            }
            String start = request.field("loanStartDate");
            if (start != null && !start.trim().isEmpty()) {
                LocalDate day = Store.date(start.trim());
                if (day == null || day.isBefore(store.today())) {
                    return Reply.fail(200, 1, "Tanggal mulai potong tidak valid");
                }
                changes.addProperty("loanStartDate", day.atStartOfDay().format(Store.DATE_TIME));
            } else if (last && Store.text(loan, "loanStartDate") == null) {
                return Reply.fail(200, 1, "Tanggal mulai potong wajib diisi");
            }
        }
        if (layer == 1 && !Approvals.hasSecondLayer(store, loan)) {
            // One approver: the decision stands for the step the app reads second as well.
            JsonObject second = ReimbursementRoutes.decision(store, me, 2, approve, request.field("comment"));
            for (String key : second.keySet()) {
                changes.add(key, second.get(key));
            }
        }
        store.update("loans", Store.text(loan, "loanID"), changes);
        return Reply.ok();
    }

    /** Body ResultDisbursementLoan: the company's cashier pays out an approved loan, in cash or by its transfer. */
    private static Reply cair(Request request) {
        Store store = request.store;
        JsonObject me = request.employee;
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonObject loan = store.find("loans", Store.text(body, "loanID"));
        if (!ReimbursementRoutes.flag(me, "kasir")) {
            return Reply.fail(200, 1, "Hanya kasir yang dapat mencairkan");
        }
        if (loan == null || !ReimbursementRoutes.cashierOf(store, me, loan) || !Approvals.isApproved(store, loan)
                || !ReimbursementRoutes.payable(store, loan)) {
            return Reply.fail(200, 1, "Pinjaman tidak dapat dicairkan");
        }
        JsonObject cashOut = ReimbursementRoutes.payOut(store, me, body, Store.number(loan, "amount"), Store.text(loan, "employeeID"));
        if (cashOut.has("refusal")) {
            return Reply.fail(200, 1, Store.text(cashOut, "refusal"));
        }
        store.update("loans", Store.text(loan, "loanID"), ReimbursementRoutes.paid(store, loan, cashOut));
        return Reply.ok();
    }

    /** ResultHeaderDetailLoanWithDetailData (also the list's DataLoan). */
    private static JsonObject header(Store store, JsonObject loan) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"loanID", "date", "amount", "name", "note", "isPbonMingguan", "loanStartDate"}) {
            view.add(key, loan.get(key));
        }
        view.addProperty("installment", Store.text(loan, "installment"));
        ReimbursementRoutes.decisions(store, loan, view);
        view.remove("layerApproval");
        ReimbursementRoutes.employee(store, store.find("employees", Store.text(loan, "employeeID")), view);
        ReimbursementRoutes.payOutView(store, loan, view);
        view.remove("buktiKasKeluarDetailID");
        JsonArray installments = installments(store, loan);
        long repaid = paid(installments);
        view.addProperty("installmentPayOut", repaid);
        view.addProperty("installmentAmount", Store.number(loan, "amount") / Store.number(loan, "installment"));
        view.addProperty("isPaid", installments.size() > 0 && repaid >= Store.number(loan, "amount"));
        return view;
    }

    /** ResultDetailDetailLoanWithDetailData rows; none before the loan is paid out with a start date. */
    private static JsonArray installments(Store store, JsonObject loan) {
        JsonArray rows = new JsonArray();
        LocalDate start = Store.date(Store.text(loan, "loanStartDate"));
        if (!ReimbursementRoutes.flag(loan, "isCair") || start == null) {
            return rows;
        }
        long amount = Store.number(loan, "amount");
        long count = Store.number(loan, "installment");
        boolean weekly = ReimbursementRoutes.flag(loan, "isPbonMingguan");
        long each = amount / count;
        long repaid = 0;
        for (int i = 0; i < count; i++) {
            LocalDate due = weekly ? start.plusWeeks(i) : start.plusMonths(i);
            long value = i == count - 1 ? amount - each * (count - 1) : each;
            boolean paid = !due.isAfter(store.today());
            if (paid) {
                repaid += value;
            }
            JsonObject row = new JsonObject();
            row.addProperty("installmentNumber", i + 1);
            row.addProperty("date", due.atStartOfDay().format(Store.DATE_TIME));
            row.addProperty("amount", value);
            row.addProperty("isPaid", paid);
            row.addProperty("installmentPayOut", repaid);
            row.addProperty("remaining", amount - repaid);
            row.addProperty("method", paid ? "Potong gaji" : null);
            rows.add(row);
        }
        return rows;
    }

    private static long paid(JsonArray installments) {
        long paid = 0;
        for (int i = 0; i < installments.size(); i++) {
            JsonObject row = installments.get(i).getAsJsonObject();
            if (Boolean.TRUE.equals(Store.bool(row, "isPaid"))) {
                paid += Store.number(row, "amount");
            }
        }
        return paid;
    }
}
