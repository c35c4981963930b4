/*
 * Part of the replacement for the HR server that can't be had here: coaching (MySkill) and the
 * video content service the app reads its materials from.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * The content service (open routes under /video, as the app calls it without a token) serves the
 * seeded "videoSubcategories" (id, idCategory, code, icon, type 0 video / 1 bootcamp / 2 siap
 * karir) and "videos" (id, name, description, priceSell, priceOri, type, url, idSubcategory), a
 * course page per coaching where the employee works through it, and the generated thumbnails and
 * certificates. Collection "coachings": one record per employee a material is assigned to
 * (mySkillID, employeeID, creatorID, videoID and the material's name, type, prices, note,
 * thumbnail; isPaid once the employee registered on the content service, percentage, isFinish,
 * dateFinish, certificateUrl once completed).
 */
final class CoachingRoutes {

    private CoachingRoutes() {
    }

    static void register(Router router) {
        router.open("GET", "/video/subcategory", CoachingRoutes::subcategories);
        router.open("GET", "/video", CoachingRoutes::videos);
        router.open("GET", "/video/detail", CoachingRoutes::video);
        router.open("GET", "/video/thumbnail/{id}", CoachingRoutes::thumbnail);
        router.open("GET", "/video/course/{id}", CoachingRoutes::course);
        router.open("GET", "/video/course/{id}/progress", CoachingRoutes::progress);
        router.open("GET", "/video/certificate/{id}", CoachingRoutes::certificate);

        router.get("/api/Coaching/filter", CoachingRoutes::filter);
        router.get("/api/Coaching/MySkillDetail/{id}", CoachingRoutes::detail);
        router.get("/api/Coaching/SearchEmployee", request -> ReprimandRoutes.searchReply(request,
                e -> ReprimandRoutes.oversees(request.employee, e)));
        router.delete("/api/Coaching/DeleteMySkill/{id}", CoachingRoutes::delete);
        router.post("/api/Coaching/PostCoaching", CoachingRoutes::create);
        router.post("/api/Coaching/MySkillAddEmployee", CoachingRoutes::register);
    }

    // The content service.

    private static Reply subcategories(Request request) {
        String type = request.query("type");
        JsonArray data = new JsonArray();
        for (JsonObject sub : request.store.filter("videoSubcategories",
                s -> type == null || type.equals(Store.text(s, "type")))) {
            data.add(sub);
        }
        return Reply.ok(data);
    }

    /** The materials of a type and subcategory (DataListContentCoaching). */
    private static Reply videos(Request request) {
        String type = request.query("type");
        String sub = request.query("id_subcategory");
        JsonArray data = new JsonArray();
        for (JsonObject video : request.store.filter("videos", v -> (type == null || type.equals(Store.text(v, "type")))
                && (sub == null || sub.equals(Store.text(v, "idSubcategory"))))) {
            JsonObject row = new JsonObject();
            row.add("id", video.get("id"));
            row.add("name", video.get("name"));
            row.add("priceSell", video.get("priceSell"));
            row.addProperty("thumbnail", thumbnailPath(video));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** One material with its subcategory (DataDetailContentCoaching). */
    private static Reply video(Request request) {
        JsonObject video = request.store.find("videos", request.query("id_video"));
        if (video == null) {
            return Reply.fail(404, 404, "Materi tidak ditemukan");
        }
        JsonObject data = video.deepCopy();
        data.addProperty("id", Store.text(video, "id"));
        data.addProperty("type", Store.text(video, "type"));
        data.addProperty("idSubcategory", Store.text(video, "idSubcategory"));
        data.addProperty("thumbnail", thumbnailPath(video));
        data.add("subcategory", request.store.find("videoSubcategories", Store.text(video, "idSubcategory")));
        return Reply.ok(data);
    }

    private static String thumbnailPath(JsonObject video) {
        return "video/thumbnail/" + Store.text(video, "id");
    }

    /** A title card in the material's own colour. */
    private static Reply thumbnail(Request request) throws IOException {
        JsonObject video = request.store.find("videos", request.path("id"));
        if (video == null) {
            return Reply.fail(404, 404, "Materi tidak ditemukan");
        }
        return Reply.bytes("image/png", card(Color.decode(String.valueOf(Store.text(video, "color"))),
                Store.text(video, "name"), null));
    }

    /**
     * The course page the app opens in its WebView after registration: the material, the
     * employee's progress, and the steps that report progress back.
     */
    private static Reply course(Request request) {
        JsonObject coaching = request.store.find("coachings", request.path("id"));
        if (coaching == null || !String.valueOf(request.query("empid")).equals(Store.text(coaching, "employeeID"))) {
            return Reply.fail(404, 404, "Kursus tidak ditemukan");
        }
        String base = "/video/course/" + Store.text(coaching, "mySkillID") + "/progress?empid="
                + Store.text(coaching, "employeeID") + "&percent=";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Store.text(coaching, "name"))
                + "</title></head><body><h1>" + escape(Store.text(coaching, "name")) + "</h1>"
                + "<p>" + escape(Store.text(coaching, "description")) + "</p>"
                + "<p>Progres: " + Store.number(coaching, "percentage") + "%</p>"
                + (Boolean.TRUE.equals(Store.bool(coaching, "isFinish"))
                ? "<p>Selesai. <a href=\"" + escape(Store.text(coaching, "callback")) + "\">Kembali ke aplikasi</a></p>"
                : "<p><a href=\"" + base + "50\">Tandai 50%</a></p><p><a href=\"" + base + "100\">Selesai</a></p>")
                + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The course reports progress (0..100). At 100 the coaching is completed: finish date and
     * certificate are set, and the page then links back to the app through the callback given at
     * registration (the app's myskill share link).
     */
    private static Reply progress(Request request) {
        Store store = request.store;
        JsonObject coaching = store.find("coachings", request.path("id"));
        if (coaching == null || !String.valueOf(request.query("empid")).equals(Store.text(coaching, "employeeID"))) {
            return Reply.fail(404, 404, "Kursus tidak ditemukan");
        }
        if (!Boolean.TRUE.equals(Store.bool(coaching, "isPaid"))) {
            return Reply.fail(400, 400, "Karyawan belum terdaftar pada kursus ini");
        }
        long percent;
        try {
            percent = Long.parseLong(String.valueOf(request.query("percent")));
        } catch (NumberFormatException e) {
            percent = -1;
        }
        if (percent < 0 || percent > 100) {
            return Reply.fail(400, 400, "Progres tidak valid");
        }
        JsonObject changes = new JsonObject();
        if (!Boolean.TRUE.equals(Store.bool(coaching, "isFinish"))) {
            changes.addProperty("percentage", Math.max(percent, Store.number(coaching, "percentage")));
        }
        if (percent == 100 && !Boolean.TRUE.equals(Store.bool(coaching, "isFinish"))) {
            changes.addProperty("isFinish", true);
            changes.addProperty("dateFinish", store.now().format(Store.DATE_TIME));
            changes.addProperty("certificateUrl", origin(request) + "/video/certificate/" + Store.text(coaching, "mySkillID"));
        }
        store.update("coachings", Store.text(coaching, "mySkillID"), changes);
        return course(request);
    }

    /** The completion certificate: the employee's name under the material's title. */
    private static Reply certificate(Request request) throws IOException {
        JsonObject coaching = request.store.find("coachings", request.path("id"));
        if (coaching == null || !Boolean.TRUE.equals(Store.bool(coaching, "isFinish"))) {
            return Reply.fail(404, 404, "Sertifikat tidak ditemukan");
        }
        JsonObject employee = request.store.find("employees", Store.text(coaching, "employeeID"));
        return Reply.bytes("image/png", card(new Color(0xF5F1E6), Store.text(coaching, "name"),
                EmployeeRoutes.fullName(employee) + " - " + LocalDate.parse(Store.text(coaching, "dateFinish").substring(0, 10))));
    }

    private static byte[] card(Color background, String title, String line) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 16));
        g.drawString(String.valueOf(title), 16, 80);
        if (line != null) {
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
            g.drawString(line, 16, 110);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** This server's address as the app called it (the content service lives on it too). */
    private static String origin(Request request) {
        return "http://" + request.headers.get("Host");
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // Coaching.

    /**
     * Grab=self: the coachings assigned to me; Grab=approval: those I created or of the employees
     * I approve for. status inreview (not finished), approved (finished), mine (created by me);
     * start/end on the assignment date, CompanyId, OrganizationId, search (employee or material).
     * Newest first, paged.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        String me = String.valueOf(request.me());
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        String status = request.query("status");
        LocalDate start = Store.date(request.query("start"));
        LocalDate end = Store.date(request.query("end"));
        String search = request.query("search");
        List<JsonObject> rows = store.filter("coachings", c -> {
            JsonObject employee = store.find("employees", Store.text(c, "employeeID"));
            if (employee == null) {
                return false;
            }
            boolean created = me.equals(Store.text(c, "creatorID"));
            boolean visible = approval ? created || ReprimandRoutes.oversees(request.employee, employee)
                    : me.equals(Store.text(c, "employeeID"));
            boolean finished = Boolean.TRUE.equals(Store.bool(c, "isFinish"));
            LocalDate date = Store.date(Store.text(c, "dateCreated"));
            return visible
                    && (!"inreview".equalsIgnoreCase(status) || !finished)
                    && (!"approved".equalsIgnoreCase(status) || finished)
                    && (!"mine".equalsIgnoreCase(status) || created)
                    && (start == null || (date != null && !date.isBefore(start)))
                    && (end == null || (date != null && !date.isAfter(end)))
                    && ReprimandRoutes.matches(request.query("CompanyId"), Store.text(employee, "companyID"))
                    && ReprimandRoutes.matches(request.query("OrganizationId"), Store.text(employee, "organizationID"))
                    && (search == null || search.isEmpty() || ReprimandRoutes.nameMatches(employee, search)
                    || String.valueOf(Store.text(c, "name")).toLowerCase().contains(search.trim().toLowerCase()));
        });
        rows.sort(Comparator.comparing((JsonObject c) -> Store.number(c, "mySkillID")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : request.page(rows)) {
            data.add(view(store, row));
        }
        return Reply.ok(data);
    }

    /** Readable by the employee, the creator and whoever approves for the employee. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject coaching = store.find("coachings", request.path("id"));
        if (coaching == null) {
            return Reply.fail(200, 404, "Pelatihan tidak ditemukan");
        }
        String me = String.valueOf(request.me());
        if (!me.equals(Store.text(coaching, "employeeID")) && !me.equals(Store.text(coaching, "creatorID"))
                && !ReprimandRoutes.oversees(request.employee, store.find("employees", Store.text(coaching, "employeeID")))) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses pelatihan ini");
        }
        return Reply.ok(view(store, coaching));
    }

    /** The creator may withdraw a coaching until the employee has registered for it. */
    private static Reply delete(Request request) {
        Store store = request.store;
        JsonObject coaching = store.find("coachings", request.path("id"));
        if (coaching == null) {
            return Reply.fail(200, 404, "Pelatihan tidak ditemukan");
        }
        if (!String.valueOf(request.me()).equals(Store.text(coaching, "creatorID"))) {
            return Reply.fail(200, 403, "Hanya pembuat yang dapat menghapus pelatihan ini");
        }
        if (Boolean.TRUE.equals(Store.bool(coaching, "isPaid")) || Boolean.TRUE.equals(Store.bool(coaching, "isFinish"))) {
            return Reply.fail(200, 1, "Pelatihan yang sudah berjalan tidak dapat dihapus");
        }
        store.delete("coachings", request.path("id"));
        return Reply.ok();
    }

    /**
     * Body PostCoaching: the material (mySkillID is the content's id) assigned to every employee
     * in employeeIDs, all of whom the creator approves for. An employee who still has this
     * material open is refused.
     */
    private static Reply create(Request request) {
        Store store = request.store;
        JsonElement body = request.json();
        if (body == null || !body.isJsonObject()) {
            return Reply.fail(400, 400, "Data pelatihan tidak valid");
        }
        JsonObject post = body.getAsJsonObject();
        JsonObject video = store.find("videos", Store.text(post, "mySkillID"));
        if (video == null) {
            return Reply.fail(200, 1, "Materi tidak ditemukan");
        }
        String note = Store.text(post, "note");
        if (note == null || note.trim().isEmpty()) {
            return Reply.fail(200, 1, "Catatan harus diisi");
        }
        JsonArray ids = post.has("employeeIDs") && post.get("employeeIDs").isJsonArray() ? post.getAsJsonArray("employeeIDs") : new JsonArray();
        if (ids.size() == 0) {
            return Reply.fail(200, 1, "Pilih karyawan terlebih dahulu");
        }
        for (JsonElement id : ids) {
            JsonObject employee = store.find("employees", id.getAsString());
            if (!ReprimandRoutes.oversees(request.employee, employee)) {
                return Reply.fail(200, 1, "Anda tidak dapat memberi pelatihan kepada karyawan ini");
            }
            if (!store.filter("coachings", c -> id.getAsString().equals(Store.text(c, "employeeID"))
                    && Store.text(video, "id").equals(Store.text(c, "videoID"))
                    && !Boolean.TRUE.equals(Store.bool(c, "isFinish"))).isEmpty()) {
                return Reply.fail(200, 1, EmployeeRoutes.fullName(employee) + " masih mengikuti materi ini");
            }
        }
        JsonObject sub = store.find("videoSubcategories", Store.text(video, "idSubcategory"));
        for (JsonElement id : ids) {
            JsonObject coaching = new JsonObject();
            coaching.addProperty("employeeID", id.getAsLong());
            coaching.addProperty("creatorID", request.me());
            coaching.add("videoID", video.get("id"));
            coaching.add("name", video.get("name"));
            coaching.add("description", video.get("description"));
            coaching.add("type", video.get("type"));
            coaching.add("priceSell", video.get("priceSell"));
            coaching.add("priceOri", video.get("priceOri"));
            coaching.add("url", video.get("url"));
            coaching.addProperty("subCategoryName", Store.text(sub, "code"));
            coaching.add("thumbnail", post.get("thumbnail"));
            coaching.addProperty("note", note.trim());
            coaching.addProperty("isPaid", false);
            coaching.addProperty("isFinish", false);
            coaching.addProperty("percentage", 0);
            coaching.addProperty("dateCreated", store.now().format(Store.DATE_TIME));
            store.insert("coachings", coaching);
        }
        return Reply.ok();
    }

    /**
     * Query EmployeeID, Callback, MySkillID: the employee registers on the content service for his
     * coaching. Status "Success" with the course page to open, or "Exist" when it is completed
     * already.
     */
    private static Reply register(Request request) {
        Store store = request.store;
        JsonObject coaching = store.find("coachings", request.query("MySkillID"));
        if (coaching == null) {
            return Reply.fail(200, 404, "Pelatihan tidak ditemukan");
        }
        String me = String.valueOf(request.me());
        if (!me.equals(request.query("EmployeeID")) || !me.equals(Store.text(coaching, "employeeID"))) {
            return Reply.fail(200, 403, "Pelatihan ini bukan milik Anda");
        }
        JsonObject data = new JsonObject();
        if (Boolean.TRUE.equals(Store.bool(coaching, "isFinish"))) {
            data.addProperty("status", "Exist");
            data.addProperty("result", "Pelatihan sudah selesai");
            return Reply.ok(data);
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("isPaid", true);
        changes.addProperty("callback", request.query("Callback"));
        store.update("coachings", Store.text(coaching, "mySkillID"), changes);
        data.addProperty("status", "Success");
        data.addProperty("result", "Terdaftar");
        data.addProperty("url", origin(request) + "/video/course/"
                + Store.text(coaching, "mySkillID") + "?empid=" + URLEncoder.encode(me, StandardCharsets.UTF_8));
        return Reply.ok(data);
    }

    /** DataCoaching: the coaching with its employee's details and the material under "myskill". */
    private static JsonObject view(Store store, JsonObject coaching) {
        JsonObject employee = store.find("employees", Store.text(coaching, "employeeID"));
        JsonObject creator = store.find("employees", Store.text(coaching, "creatorID"));
        JsonObject view = EmployeeRoutes.summary(store, employee);
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        view.add("mySkillID", coaching.get("mySkillID"));
        view.add("creatorID", coaching.get("creatorID"));
        view.addProperty("creatorName", EmployeeRoutes.fullName(creator));
        view.add("name", coaching.get("name"));
        view.add("type", coaching.get("type"));
        view.add("subCategoryName", coaching.get("subCategoryName"));
        view.add("dateCreated", coaching.get("dateCreated"));
        view.add("isPaid", coaching.get("isPaid"));
        view.add("isFinish", coaching.get("isFinish"));
        view.add("percentage", coaching.get("percentage"));
        view.add("companyID", employee.get("companyID"));
        view.add("organizationID", employee.get("organizationID"));
        view.addProperty("organizationName", Store.text(organization, "name"));
        view.add("contractExpired", employee.get("contractExpiredDate"));
        view.add("email", employee.get("email"));
        view.add("nik", employee.get("nik"));
        view.add("phone", employee.get("phone"));
        JsonObject myskill = new JsonObject();
        for (String key : new String[]{"name", "type", "priceSell", "note", "percentage", "thumbnail",
                "certificateUrl", "dateFinish", "isFinish", "isPaid"}) {
            myskill.add(key, coaching.get(key));
        }
        view.add("myskill", myskill);
        return view;
    }
}
