/*
 * Part of the replacement for the HR server that can't be had here: payslips and the payroll of
 * the employees one may see.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * "remunerations" holds each employee's pay components from a date on (the keys of the app's
 * RemunerationPolis: gajiPokok, tunjanganTetap, uangMakan, tunjanganLainLain, tunjanganAdminBank,
 * the BPJS flags with their bases gajiPokokBpjs / gajiPokokBpjsKesehatan, pph21BuktiPotong);
 * "payrolls" holds the monthly runs (payrollID, employeeID, date = the month's first day). A
 * payslip is worked out from the remuneration in force in its month: the earnings, less the
 * employee's BPJS shares, the income tax and the wages drawn early that month (EwaRoutes).
 */
final class SalaryRoutes {

    /** The employee's BPJS shares: health 1%, old-age (JHT) 2%, pension (JP) 1% of their bases. */
    private static final double BPJS_HEALTH = 0.01;
    private static final double BPJS_JHT = 0.02;
    private static final double BPJS_JP = 0.01;

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.forLanguageTag("id"));

    private SalaryRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Remunerations/RemunerationFilter", SalaryRoutes::myPayslips);
        router.get("/api/Remunerations/EmployeeFilter", SalaryRoutes::employees);
        router.get("/api/Remunerations/RemunerationEmployeeFilter", SalaryRoutes::employeePayslips);
        // DetailGajiActivity's WebView loads the page without the token header.
        router.open("GET", "/Payrolls/CetakSlipGajiMobile/{id}", SalaryRoutes::payslipPage);
    }

    /** My payslips, newest first; start alone is a month, start and end a range of months. */
    private static Reply myPayslips(Request request) {
        return payslips(request, request.me());
    }

    /** The payroll list of the employees I may see (myself and my team), with canViewPayroll. */
    private static Reply employees(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewPayroll")) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        String company = request.query("CompanyId");
        String organization = request.query("OrganizationId");
        String search = request.query("search") == null ? "" : request.query("search").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employee : store.all("employees")) {
            if (!visible(store, request.employee, employee)
                    || (company != null && !company.isEmpty() && !company.equals("0") && !company.equals(Store.text(employee, "companyID")))
                    || (organization != null && !organization.isEmpty() && !organization.equals("0")
                    && !organization.equals(Store.text(employee, "organizationID")))
                    || !(EmployeeRoutes.fullName(employee) + " " + Store.text(employee, "nik")).toLowerCase().contains(search)) {
                continue;
            }
            rows.add(EmployeeRoutes.view(store, employee));
        }
        rows.sort((a, b) -> EmployeeRoutes.fullName(a).compareToIgnoreCase(EmployeeRoutes.fullName(b)));
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        return Reply.ok(data);
    }

    /** One employee's payslips (employeeID), for whoever may see that employee's payroll. */
    private static Reply employeePayslips(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeID"));
        if (employee == null || !AuthRoutes.can(store, request.employee, "canViewPayroll") || !visible(store, request.employee, employee)) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        return payslips(request, Store.number(employee, "employeeID"));
    }

    /** Whose payroll a viewer sees: his own and his team's (the approver chain), as the role filters list them. */
    private static boolean visible(Store store, JsonObject viewer, JsonObject employee) {
        return Store.text(viewer, "employeeID").equals(Store.text(employee, "employeeID"))
                || OrganizationRoutes.inTeam(store, viewer, employee);
    }

    private static Reply payslips(Request request, long employeeID) {
        Store store = request.store;
        LocalDate start = month(request.query("start"));
        LocalDate end = month(request.query("end"));
        if (start != null && end == null) {
            end = start;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject payroll : store.filter("payrolls", p -> Long.valueOf(employeeID).equals(Store.number(p, "employeeID")))) {
            LocalDate period = Store.date(Store.text(payroll, "date")).withDayOfMonth(1);
            if ((start != null && period.isBefore(start)) || (end != null && period.isAfter(end))) {
                continue;
            }
            JsonObject slip = payslip(store, payroll);
            JsonObject row = new JsonObject();
            row.add("payrollID", payroll.get("payrollID"));
            row.add("employeeID", payroll.get("employeeID"));
            row.add("date", payroll.get("date"));
            row.add("totalEarning", slip.get("totalEarning"));
            row.add("totalDeduction", slip.get("totalDeduction"));
            row.add("takeHomePay", slip.get("takeHomePay"));
            rows.add(row);
        }
        rows.sort((a, b) -> Store.text(b, "date").compareTo(Store.text(a, "date")));
        JsonArray data = new JsonArray();
        request.page(rows).forEach(data::add);
        return Reply.ok(data);
    }

    /** The first day of the month of "yyyy-M-d" text (the month picker does not pad), or null. */
    static LocalDate month(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] parts = text.trim().split("[-T]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The payslip of a payroll run: earnings and deductions as [name, amount] lines with their
     * totals, and takeHomePay = totalEarning - totalDeduction. No remuneration in force gives
     * empty lines.
     */
    static JsonObject payslip(Store store, JsonObject payroll) {
        LocalDate period = Store.date(Store.text(payroll, "date")).withDayOfMonth(1);
        Long employeeID = Store.number(payroll, "employeeID");
        JsonObject pay = remuneration(store, employeeID, period.plusMonths(1).minusDays(1));
        JsonArray earnings = new JsonArray();
        JsonArray deductions = new JsonArray();
        if (pay != null) {
            line(earnings, "Gaji Pokok", amount(pay, "gajiPokok"));
            line(earnings, "Tunjangan Tetap", amount(pay, "tunjanganTetap"));
            line(earnings, "Uang Makan", amount(pay, "uangMakan"));
            line(earnings, "Tunjangan Lain-lain", amount(pay, "tunjanganLainLain"));
            line(earnings, "Tunjangan Admin Bank", amount(pay, "tunjanganAdminBank"));
            if (Boolean.TRUE.equals(Store.bool(pay, "bpjsKesehatan"))) {
                line(deductions, "BPJS Kesehatan (1%)", Math.round(amount(pay, "gajiPokokBpjsKesehatan") * BPJS_HEALTH));
            }
            if (Boolean.TRUE.equals(Store.bool(pay, "bpjsKetenagakerjaanJht"))) {
                line(deductions, "BPJS Ketenagakerjaan JHT (2%)", Math.round(amount(pay, "gajiPokokBpjs") * BPJS_JHT));
            }
            if (Boolean.TRUE.equals(Store.bool(pay, "bpjsKetenagakerjaanJp"))) {
                line(deductions, "BPJS Ketenagakerjaan JP (1%)", Math.round(amount(pay, "gajiPokokBpjs") * BPJS_JP));
            }
            line(deductions, "PPh 21", amount(pay, "pph21BuktiPotong"));
        }
        line(deductions, "Akses Gaji (EWA)", EwaRoutes.drawn(store, employeeID, period));
        long earned = total(earnings);
        long deducted = total(deductions);
        JsonObject slip = new JsonObject();
        slip.add("earnings", earnings);
        slip.add("deductions", deductions);
        slip.addProperty("totalEarning", earned);
        slip.addProperty("totalDeduction", deducted);
        slip.addProperty("takeHomePay", earned - deducted);
        return slip;
    }

    /** The employee's latest remuneration dated on or before the day, or null. */
    static JsonObject remuneration(Store store, Long employeeID, LocalDate day) {
        JsonObject latest = null;
        for (JsonObject pay : store.filter("remunerations", r -> String.valueOf(employeeID).equals(Store.text(r, "employeeID")))) {
            LocalDate from = Store.date(Store.text(pay, "date"));
            if (from != null && !from.isAfter(day) && (latest == null || from.isAfter(Store.date(Store.text(latest, "date"))))) {
                latest = pay;
            }
        }
        return latest;
    }

    private static long amount(JsonObject pay, String key) {
        Long value = Store.number(pay, key);
        return value == null ? 0 : value;
    }

    private static void line(JsonArray lines, String name, long amount) {
        if (amount == 0) {
            return;
        }
        JsonObject line = new JsonObject();
        line.addProperty("name", name);
        line.addProperty("amount", amount);
        lines.add(line);
    }

    private static long total(JsonArray lines) {
        long sum = 0;
        for (int i = 0; i < lines.size(); i++) {
            sum += lines.get(i).getAsJsonObject().get("amount").getAsLong();
        }
        return sum;
    }

    /** The printable payslip page that DetailGajiActivity shows and hands to the print manager. */
    private static Reply payslipPage(Request request) {
        Store store = request.store;
        JsonObject payroll = store.find("payrolls", request.path("id"));
        JsonObject employee = payroll == null ? null : store.find("employees", Store.text(payroll, "employeeID"));
        if (employee == null) {
            return Reply.fail(404, 404, "Slip gaji tidak ditemukan");
        }
        JsonObject slip = payslip(store, payroll);
        JsonObject company = store.find("companies", Store.text(employee, "companyID"));
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        StringBuilder page = new StringBuilder();
        page.append("<h2>Slip Gaji</h2><p>").append(escape(Store.text(company, "name"))).append("<br>")
                .append("Periode ").append(Store.date(Store.text(payroll, "date")).format(MONTH)).append("</p>")
                .append("<table><tr><td>Nama</td><td>").append(escape(EmployeeRoutes.fullName(employee))).append("</td></tr>")
                .append("<tr><td>NIK</td><td>").append(escape(Store.text(employee, "nik"))).append("</td></tr>")
                .append("<tr><td>Jabatan</td><td>").append(escape(Store.text(employee, "positionName"))).append("</td></tr>")
                .append("<tr><td>Organisasi</td><td>").append(organization == null ? "-" : escape(Store.text(organization, "name")))
                .append("</td></tr></table>");
        section(page, "Pendapatan", slip.getAsJsonArray("earnings"), slip.get("totalEarning").getAsLong());
        section(page, "Potongan", slip.getAsJsonArray("deductions"), slip.get("totalDeduction").getAsLong());
        page.append("<h3>Gaji Bersih: ").append(rupiah(slip.get("takeHomePay").getAsLong())).append("</h3>");
        return html(page.toString());
    }

    private static void section(StringBuilder page, String title, JsonArray lines, long total) {
        page.append("<h3>").append(title).append("</h3><table>");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            page.append("<tr><td>").append(escape(Store.text(line, "name"))).append("</td><td align=\"right\">")
                    .append(rupiah(line.get("amount").getAsLong())).append("</td></tr>");
        }
        page.append("<tr><th>Total ").append(title).append("</th><th align=\"right\">").append(rupiah(total)).append("</th></tr></table>");
    }

    static String rupiah(long amount) {
        return "Rp " + NumberFormat.getIntegerInstance(Locale.forLanguageTag("id")).format(amount);
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>" + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
