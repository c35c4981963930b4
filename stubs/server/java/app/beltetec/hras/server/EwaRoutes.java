/*
 * Part of the replacement for the HR server that can't be had here: earned wage access through
 * the partner "Kini", with the partner's withdrawal pages that the app opens in a WebView.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Joining Kini gives the employee a kiniUserID, a 6-digit PIN (kiniPin) and a phone (kiniPhone),
 * kept on the employee record so that /api/employees/{id} hands them to the app, and a first bank
 * account ("kiniBankAccounts"). The amount one may draw in a month is half of the wages earned so
 * far: (gajiPokok + tunjanganTetap) / the month's working days (HomeRoutes.schedule) x the days
 * checked in ("attendances"), less what was drawn that month with its fees. A withdrawal
 * ("kiniTransactions") is made on the partner's page, reached through a one-time session
 * ("kiniSessions"); it counts as paid ("terpotong") once a payroll run of its month exists, whose
 * payslip deducts it (SalaryRoutes).
 */
final class EwaRoutes {

    /** Share of the earned wages that may be drawn early. */
    private static final double LIMIT = 0.5;
    private static final int SESSION_MINUTES = 30;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter REFF = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private EwaRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Ewa/Filter", EwaRoutes::providers);
        router.post("/api/Ewa/KINIAddEmployee", EwaRoutes::join);
        router.post("/api/Ewa/KINIAddBank", EwaRoutes::addBank);
        router.get("/api/Ewa/KINIBankFilter", EwaRoutes::banks);
        router.post("/api/Ewa/KINIChangePIN", EwaRoutes::changePin);
        router.post("/api/Ewa/KINIForgetPin", EwaRoutes::forgetPin);
        router.post("/api/Ewa/KINIUpdatePhone", EwaRoutes::updatePhone);
        router.post("/api/Ewa/KINIInitWebview", EwaRoutes::initWebview);
        router.get("/api/Ewa/KINIFilter", EwaRoutes::transactions);
        router.get("/api/Ewa/KINIDetail", EwaRoutes::transaction);
        // The partner's pages: the WebView sends no token, the session in the address stands for it.
        router.open("GET", "/kini/webview", EwaRoutes::withdrawPage);
        router.open("POST", "/kini/withdraw", EwaRoutes::withdraw);
    }

    /** The wage access partners on offer (DataEwa), paged by Page and Size. */
    private static Reply providers(Request request) {
        JsonArray data = new JsonArray();
        request.page(request.store.all("ewaProviders")).forEach(data::add);
        return Reply.ok(data);
    }

    /** ResponsePostGeneral's data: status "Success" or "Failed" and the reason in result. */
    private static Reply outcome(boolean success, String result) {
        JsonObject data = new JsonObject();
        data.addProperty("status", success ? "Success" : "Failed");
        data.addProperty("result", result);
        return Reply.ok(data);
    }

    /** The EmployeeID the app sends must be the caller's own. */
    private static boolean mine(Request request, String employeeID) {
        return String.valueOf(request.me()).equals(employeeID);
    }

    private static boolean joined(JsonObject employee) {
        return Store.number(employee, "kiniUserID") != null;
    }

    private static boolean validPin(String pin) {
        return pin != null && pin.matches("\\d{6}");
    }

    /** Multipart EmployeeID, BankName, BankCode, BankAccNum, BankAccName, Pin: joins Kini. */
    private static Reply join(Request request) {
        Store store = request.store;
        JsonObject employee = request.employee;
        if (!mine(request, request.field("EmployeeID"))) {
            return outcome(false, "Data karyawan tidak sesuai");
        }
        if (joined(employee)) {
            // The partner's own answer when the employee is already registered; the app words it.
            return outcome(false, "GET ID GEN FAILED");
        }
        if (!validPin(request.field("Pin"))) {
            return outcome(false, "PIN harus 6 angka");
        }
        String problem = bankProblem(store, request.field("BankCode"), request.field("BankAccNum"), request.field("BankAccName"));
        if (problem != null) {
            return outcome(false, problem);
        }
        long kiniUserID = 1;
        for (JsonObject other : store.all("employees")) {
            Long id = Store.number(other, "kiniUserID");
            if (id != null && id >= kiniUserID) {
                kiniUserID = id + 1;
            }
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("kiniUserID", kiniUserID);
        changes.addProperty("kiniPin", request.field("Pin"));
        changes.add("kiniPhone", employee.get("phone"));
        store.update("employees", request.me(), changes);
        addAccount(store, request.me(), request.field("BankCode"), request.field("BankName"),
                request.field("BankAccNum"), request.field("BankAccName"), true);
        return outcome(true, "Akun berhasil dibuat");
    }

    /** Multipart EmployeeID, fk_bank_id, accn_no, accn_name, BankCode, BankName: one more account. */
    private static Reply addBank(Request request) {
        Store store = request.store;
        if (!mine(request, request.field("EmployeeID")) || !joined(request.employee)) {
            return outcome(false, "Akun akses gaji belum terdaftar");
        }
        String problem = bankProblem(store, request.field("BankCode"), request.field("accn_no"), request.field("accn_name"));
        if (problem != null) {
            return outcome(false, problem);
        }
        String number = request.field("accn_no").trim();
        if (!store.filter("kiniBankAccounts", a -> Long.valueOf(request.me()).equals(Store.number(a, "employeeID"))
                && number.equals(Store.text(a, "bankAccNum"))).isEmpty()) {
            return outcome(false, "Nomor rekening sudah terdaftar");
        }
        addAccount(store, request.me(), request.field("BankCode"), request.field("BankName"), number, request.field("accn_name"), false);
        return outcome(true, "Rekening berhasil ditambahkan");
    }

    /** The bank must be one of the partner's ("banks") and the account number digits only. */
    private static String bankProblem(Store store, String bankCode, String number, String holder) {
        if (bankCode == null || store.findBy("banks", "bank_code", bankCode.trim()) == null) {
            return "Bank tidak dikenal";
        }
        if (number == null || !number.trim().matches("\\d{6,20}")) {
            return "Nomor rekening tidak valid";
        }
        if (holder == null || holder.trim().isEmpty()) {
            return "Nama pemilik rekening harus diisi";
        }
        return null;
    }

    private static void addAccount(Store store, long employeeID, String bankCode, String bankName, String number,
                                   String holder, boolean isDefault) {
        JsonObject bank = store.findBy("banks", "bank_code", bankCode.trim());
        JsonObject account = new JsonObject();
        account.addProperty("employeeID", employeeID);
        account.addProperty("bankCode", bankCode.trim());
        account.addProperty("bankName", bankName != null && !bankName.trim().isEmpty() ? bankName.trim() : Store.text(bank, "bank_name"));
        account.addProperty("bankAccNum", number.trim());
        account.addProperty("bankAccName", holder.trim());
        account.addProperty("isDefault", isDefault);
        account.add("pkey", bank.get("pkey"));
        store.insert("kiniBankAccounts", account);
    }

    private static List<JsonObject> accounts(Store store, long employeeID) {
        List<JsonObject> accounts = store.filter("kiniBankAccounts", a -> Long.valueOf(employeeID).equals(Store.number(a, "employeeID")));
        accounts.sort((a, b) -> Boolean.compare(Boolean.TRUE.equals(Store.bool(b, "isDefault")), Boolean.TRUE.equals(Store.bool(a, "isDefault"))));
        return accounts;
    }

    /** My accounts (DataBankEwaKini), the default first, paged by Page and Size. */
    private static Reply banks(Request request) {
        if (!mine(request, request.query("EmployeeID"))) {
            return Reply.fail(200, 1, "Data karyawan tidak sesuai");
        }
        JsonArray data = new JsonArray();
        request.page(accounts(request.store, request.me())).forEach(data::add);
        return Reply.ok(data);
    }

    /** Multipart EmployeeID, NewPin (the app has checked the old one against kiniPin). */
    private static Reply changePin(Request request) {
        if (!mine(request, request.field("EmployeeID")) || !joined(request.employee)) {
            return outcome(false, "Akun akses gaji belum terdaftar");
        }
        String pin = request.field("NewPin");
        if (!validPin(pin)) {
            return outcome(false, "PIN harus 6 angka");
        }
        if (pin.equals(Store.text(request.employee, "kiniPin"))) {
            return outcome(false, "PIN baru tidak boleh sama dengan PIN lama");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("kiniPin", pin);
        request.store.update("employees", request.me(), changes);
        return outcome(true, "PIN berhasil diubah");
    }

    /** Query EmployeeID: a new PIN is made and sent to the employee's email ("kiniPinResets"). */
    private static Reply forgetPin(Request request) {
        Store store = request.store;
        if (!mine(request, request.query("EmployeeID")) || !joined(request.employee)) {
            return outcome(false, "Akun akses gaji belum terdaftar");
        }
        String pin = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject changes = new JsonObject();
        changes.addProperty("kiniPin", pin);
        store.update("employees", request.me(), changes);
        // No mail host here: the message is kept as the mail that would go out.
        JsonObject mail = new JsonObject();
        mail.addProperty("employeeID", request.me());
        mail.add("email", request.employee.get("email"));
        mail.addProperty("pin", pin);
        mail.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        store.insert("kiniPinResets", mail);
        return outcome(true, "PIN baru telah dikirim ke " + Store.text(request.employee, "email"));
    }

    /** Query EmployeeID, phone: the number the partner reaches the employee on. */
    private static Reply updatePhone(Request request) {
        if (!mine(request, request.query("EmployeeID")) || !joined(request.employee)) {
            return outcome(false, "Akun akses gaji belum terdaftar");
        }
        String phone = request.query("phone") == null ? "" : request.query("phone").trim();
        if (!phone.matches("\\+?\\d{9,15}")) {
            return outcome(false, "Nomor handphone tidak valid");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("kiniPhone", phone);
        request.store.update("employees", request.me(), changes);
        return outcome(true, "Nomor handphone berhasil diubah");
    }

    /** Query EmployeeID: opens a session on the partner's withdrawal page and gives its address. */
    private static Reply initWebview(Request request) {
        Store store = request.store;
        if (!mine(request, request.query("EmployeeID")) || !joined(request.employee)) {
            return outcome(false, "Akun akses gaji belum terdaftar");
        }
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("employeeID", request.me());
        session.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
        session.addProperty("used", false);
        session = store.insert("kiniSessions", session);
        String host = request.headers.get("Host");
        JsonObject data = new JsonObject();
        data.addProperty("status", "Success");
        data.addProperty("result", "");
        data.addProperty("url", "http://" + host + "/kini/webview?session=" + Store.text(session, "token"));
        return Reply.ok(data);
    }

    /**
     * Query EmployeeID, Page, Size, Status (paid / unpaid; none for all): my withdrawals, newest
     * first (DataKiniTransaction), and isAllow while something is left to draw.
     */
    private static Reply transactions(Request request) {
        Store store = request.store;
        if (!mine(request, request.query("EmployeeID"))) {
            return Reply.fail(200, 1, "Data karyawan tidak sesuai");
        }
        String status = request.query("Status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject transaction : store.filter("kiniTransactions", t -> Long.valueOf(request.me()).equals(Store.number(t, "employeeID")))) {
            JsonObject view = transactionView(store, transaction);
            boolean paid = Boolean.TRUE.equals(Store.bool(view, "isPaid"));
            if (("paid".equalsIgnoreCase(status) && !paid) || ("unpaid".equalsIgnoreCase(status) && paid)) {
                continue;
            }
            JsonObject row = employeeKeys(store, request.employee);
            row.add("kiniTransaction", view);
            rows.add(row);
        }
        rows.sort((a, b) -> Store.text(b.getAsJsonObject("kiniTransaction"), "dateCreated")
                .compareTo(Store.text(a.getAsJsonObject("kiniTransaction"), "dateCreated")));
        JsonArray page = new JsonArray();
        request.page(rows).forEach(page::add);
        long fee = adminFee(store);
        JsonObject data = new JsonObject();
        data.add("kiniFilter", page);
        data.addProperty("isAllow", joined(request.employee) && available(store, request.employee) > fee);
        return Reply.ok(data);
    }

    /** Query id: one of my withdrawals with the account it went to (DataDetailAksesGaji). */
    private static Reply transaction(Request request) {
        Store store = request.store;
        JsonObject transaction = store.find("kiniTransactions", request.query("id"));
        if (transaction == null || !Long.valueOf(request.me()).equals(Store.number(transaction, "employeeID"))) {
            return Reply.fail(200, 1, "Transaksi tidak ditemukan");
        }
        JsonObject data = employeeKeys(store, request.employee);
        data.add("employeeNik", request.employee.get("nik"));
        data.add("employeeEmail", request.employee.get("email"));
        data.add("employeePhone", request.employee.get("kiniPhone"));
        data.add("kiniTransaction", transactionView(store, transaction));
        data.add("bank", store.find("kiniBankAccounts", Store.text(transaction, "fkUserBankAccountID")));
        return Reply.ok(data);
    }

    private static JsonObject employeeKeys(Store store, JsonObject employee) {
        JsonObject summary = EmployeeRoutes.summary(store, employee);
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        JsonObject keys = new JsonObject();
        keys.add("employeeName", summary.get("employeeName"));
        keys.add("employeeCompanyName", summary.get("employeeCompanyName"));
        keys.add("employeePosition", summary.get("employeePosition"));
        keys.add("employeeLevel", summary.get("employeeLevel"));
        String photo = Store.text(employee, "photoUrl");
        keys.addProperty("employeePhotoUrl", photo == null || photo.isEmpty() ? null : photo);
        keys.add("employeeIsLeader", summary.get("employeeIsLeader"));
        keys.addProperty("employeeOrganizationName", organization == null ? null : Store.text(organization, "name"));
        return keys;
    }

    /** The stored withdrawal with isPaid / datePaid: paid on the last day of a month that has its payroll run. */
    private static JsonObject transactionView(Store store, JsonObject transaction) {
        JsonObject view = transaction.deepCopy();
        LocalDate month = Store.date(Store.text(transaction, "dateCreated")).withDayOfMonth(1);
        boolean paid = !store.filter("payrolls", p -> Store.text(transaction, "employeeID").equals(Store.text(p, "employeeID"))
                && month.equals(Store.date(Store.text(p, "date")).withDayOfMonth(1))).isEmpty();
        view.addProperty("isPaid", paid);
        view.addProperty("datePaid", paid ? month.plusMonths(1).minusDays(1).atStartOfDay().format(Store.DATE_TIME) : null);
        return view;
    }

    /** What the employee drew in the month (amounts and fees), deducted from that month's payslip. */
    static long drawn(Store store, Long employeeID, LocalDate month) {
        long sum = 0;
        for (JsonObject t : store.filter("kiniTransactions", t -> String.valueOf(employeeID).equals(Store.text(t, "employeeID")))) {
            LocalDate day = Store.date(Store.text(t, "dateCreated"));
            if (day != null && day.getYear() == month.getYear() && day.getMonth() == month.getMonth()) {
                sum += Store.number(t, "amount") + Store.number(t, "feeAmount");
            }
        }
        return sum;
    }

    /** Half the wages earned this month so far by the days checked in, less what was drawn. */
    static long available(Store store, JsonObject employee) {
        LocalDate today = store.today();
        Long id = Store.number(employee, "employeeID");
        JsonObject pay = SalaryRoutes.remuneration(store, id, today);
        if (pay == null) {
            return 0;
        }
        int workingDays = 0;
        int worked = 0;
        for (LocalDate day = today.withDayOfMonth(1); day.getMonth() == today.getMonth(); day = day.plusDays(1)) {
            if (!Boolean.TRUE.equals(Store.bool(HomeRoutes.schedule(store, employee, day), "isHoliday"))) {
                workingDays++;
            }
            if (!day.isAfter(today) && AttendanceRoutes.firstIn(store, id, day) != null) {
                worked++;
            }
        }
        if (workingDays == 0) {
            return 0;
        }
        long monthly = nz(Store.number(pay, "gajiPokok")) + nz(Store.number(pay, "tunjanganTetap"));
        long earned = monthly * Math.min(worked, workingDays) / workingDays;
        return Math.max(0, (long) (earned * LIMIT) - drawn(store, id, today));
    }

    private static long nz(Long value) {
        return value == null ? 0 : value;
    }

    private static long adminFee(Store store) {
        JsonObject kini = store.findBy("ewaProviders", "name", "Kini");
        return nz(Store.number(kini, "adminFee"));
    }

    /** The live session of the token, or null. */
    private static JsonObject session(Store store, String token) {
        JsonObject session = token == null ? null : store.findBy("kiniSessions", "token", token);
        if (session == null || Boolean.TRUE.equals(Store.bool(session, "used"))) {
            return null;
        }
        LocalDateTime made = Store.dateTime(Store.text(session, "dateCreated"));
        return made.plusMinutes(SESSION_MINUTES).isBefore(store.now()) ? null : session;
    }

    /** The partner's page: what may be drawn, and the form (amount, account, PIN) to draw it. */
    private static Reply withdrawPage(Request request) {
        return page(request.store, session(request.store, request.query("session")), null);
    }

    private static Reply page(Store store, JsonObject session, String message) {
        if (session == null) {
            return SalaryRoutes.html("<h2>Kini</h2><p>Sesi telah berakhir, silakan buka kembali dari aplikasi.</p>");
        }
        JsonObject employee = store.find("employees", Store.text(session, "employeeID"));
        long fee = adminFee(store);
        StringBuilder page = new StringBuilder("<h2>Kini - Akses Gaji</h2>");
        if (message != null) {
            page.append("<p class=\"error\">").append(SalaryRoutes.escape(message)).append("</p>");
        }
        page.append("<p>").append(SalaryRoutes.escape(EmployeeRoutes.fullName(employee))).append("</p>")
                .append("<p>Dapat ditarik: <b id=\"available\">").append(SalaryRoutes.rupiah(available(store, employee))).append("</b><br>")
                .append("Biaya admin: ").append(SalaryRoutes.rupiah(fee)).append("</p>")
                .append("<form method=\"post\" action=\"/kini/withdraw\">")
                .append("<input type=\"hidden\" name=\"session\" value=\"").append(SalaryRoutes.escape(Store.text(session, "token"))).append("\">")
                .append("<p>Jumlah <input type=\"number\" name=\"amount\" min=\"1\"></p><p>Rekening <select name=\"account\">");
        for (JsonObject account : accounts(store, Store.number(employee, "employeeID"))) {
            page.append("<option value=\"").append(Store.text(account, "kiniEmployeeBankID")).append("\">")
                    .append(SalaryRoutes.escape(Store.text(account, "bankName") + " " + Store.text(account, "bankAccNum")))
                    .append("</option>");
        }
        page.append("</select></p><p>PIN <input type=\"password\" name=\"pin\" maxlength=\"6\"></p>")
                .append("<button type=\"submit\">Tarik</button></form>");
        return SalaryRoutes.html(page.toString());
    }

    /** The form's post: session, amount, account, pin. Amount plus fee must fit what may be drawn. */
    private static Reply withdraw(Request request) {
        Store store = request.store;
        JsonObject session = session(store, request.field("session"));
        if (session == null) {
            return page(store, null, null);
        }
        JsonObject employee = store.find("employees", Store.text(session, "employeeID"));
        long amount;
        try {
            amount = Long.parseLong(String.valueOf(request.field("amount")).trim());
        } catch (NumberFormatException e) {
            return page(store, session, "Jumlah penarikan tidak valid");
        }
        JsonObject account = store.find("kiniBankAccounts", request.field("account"));
        long fee = adminFee(store);
        if (amount <= 0) {
            return page(store, session, "Jumlah penarikan tidak valid");
        }
        if (account == null || !Store.text(employee, "employeeID").equals(Store.text(account, "employeeID"))) {
            return page(store, session, "Pilih rekening tujuan");
        }
        if (!String.valueOf(request.field("pin")).equals(Store.text(employee, "kiniPin"))) {
            return page(store, session, "PIN salah");
        }
        if (amount + fee > available(store, employee)) {
            return page(store, session, "Jumlah penarikan dan biaya admin melebihi saldo yang dapat ditarik");
        }
        LocalDateTime now = store.now();
        JsonObject transaction = new JsonObject();
        transaction.add("employeeID", employee.get("employeeID"));
        transaction.add("fkUserID", employee.get("kiniUserID"));
        transaction.add("fkCompanyID", employee.get("companyID"));
        transaction.addProperty("amount", amount);
        transaction.addProperty("feeAmount", fee);
        transaction.addProperty("dateCreated", now.format(Store.DATE_TIME));
        transaction.addProperty("trxType", "WITHDRAW");
        transaction.add("fkUserBankAccountID", account.get("kiniEmployeeBankID"));
        transaction.addProperty("desc", "Penarikan gaji ke " + Store.text(account, "bankName") + " " + Store.text(account, "bankAccNum"));
        transaction.addProperty("headerStatus", "SUCCESS");
        transaction.addProperty("headerStatusCode", "00");
        transaction.addProperty("headerDesc", "Dana berhasil dikirim");
        transaction.addProperty("reffID", "KINI" + now.format(REFF) + Store.text(employee, "employeeID"));
        transaction = store.insert("kiniTransactions", transaction);
        JsonObject used = new JsonObject();
        used.addProperty("used", true);
        store.update("kiniSessions", Store.text(session, "kiniSessionID"), used);
        return SalaryRoutes.html("<h2>Kini - Akses Gaji</h2><p>Penarikan berhasil</p><p>"
                + SalaryRoutes.rupiah(amount) + " ke " + SalaryRoutes.escape(Store.text(account, "bankName") + " "
                + Store.text(account, "bankAccNum")) + "</p><p>No. referensi " + Store.text(transaction, "reffID") + "</p>");
    }
}
