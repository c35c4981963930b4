/*
 * Part of the replacement for the HR server that can't be had here: company assets, who holds
 * them and how they were handed on.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collection "assets": assetID, name, constantaID (an "asset" constant), lastLocation, note,
 * employeeID (who registered it), dateCreated, filePath, expiredDate; and "assetTrackings":
 * assetTrackingID, assetID, originHolderID, destinationHolderID, isAccepted (false until the
 * receiver accepts, as the app reads it), isRejected, date, note, comment, filePath. Registering an asset opens its first
 * tracking, accepted, from the employee to himself; each handover adds one that the receiver
 * accepts or rejects (a rejected asset goes back to the sender). The asset also keeps its latest
 * tracking's state as isApproved / approverID, so the home counter (Approvals) counts the
 * handovers waiting for an employee.
 */
final class AssetRoutes {

    private AssetRoutes() {
    }

    static void register(Router router) {
        router.get("/api/Assets/GetAssetCategory", AssetRoutes::categories);
        router.get("/api/Assets/Employee", AssetRoutes::byEmployee);
        router.get("/api/Assets/filter", AssetRoutes::filter);
        // The older asset lists (AssetActivity, MyAssetsActivity) ask the same with page, size, start, end, search.
        router.get("/api/assets", AssetRoutes::filter);
        router.get("/api/Assets/{id}", AssetRoutes::detail);
        router.post("/api/Assets", AssetRoutes::create);
        router.post("/api/Assets/HandoverPhoto", AssetRoutes::handover);
        router.post("/api/Assets/Approve", AssetRoutes::approve);
        router.post("/api/Assets/EditExpiryDate", AssetRoutes::editExpiry);
        // Whom an asset can be handed to: the colleagues of my company.
        router.get("/api/searchEmployee", request -> ReprimandRoutes.searchReply(request,
                e -> !Long.valueOf(request.me()).equals(Store.number(e, "employeeID"))
                        && String.valueOf(Store.text(request.employee, "companyID")).equals(Store.text(e, "companyID"))));
    }

    private static Reply categories(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject constant : request.store.filter("constants", c -> "asset".equals(Store.text(c, "type")))) {
            data.add(constant);
        }
        return Reply.ok(data);
    }

    /** Multipart Name, LastLocation, Note, ExpiredDate (yyyy-MM-dd or empty), ConstantaID and the photo. */
    private static Reply create(Request request) {
        Store store = request.store;
        String name = request.field("Name");
        String location = request.field("LastLocation");
        if (name == null || name.trim().isEmpty() || location == null || location.trim().isEmpty()) {
            return Reply.fail(200, 1, "Nama aset dan lokasi harus diisi");
        }
        JsonObject category = store.find("constants", request.field("ConstantaID"));
        if (category == null || !"asset".equals(Store.text(category, "type"))) {
            return Reply.fail(200, 1, "Kategori aset tidak ditemukan");
        }
        String expiry = request.field("ExpiredDate");
        LocalDate expired = null;
        if (expiry != null && !expiry.isEmpty()) {
            expired = Store.date(expiry);
            if (expired == null || expired.isBefore(store.today())) {
                return Reply.fail(200, 1, "Tanggal kadaluarsa tidak valid");
            }
        }
        String now = store.now().format(Store.DATE_TIME);
        JsonObject asset = new JsonObject();
        asset.addProperty("name", name.trim());
        asset.addProperty("lastLocation", location.trim());
        asset.addProperty("note", request.field("Note"));
        asset.add("constantaID", category.get("constantaID"));
        asset.addProperty("employeeID", request.me());
        asset.addProperty("dateCreated", now);
        asset.addProperty("expiredDate", expired != null ? expired.atStartOfDay().format(Store.DATE_TIME) : null);
        List<Request.Upload> files = request.files();
        if (!files.isEmpty()) {
            asset.addProperty("filePath", store.saveFile(files.get(0).fileName, files.get(0).contentType, files.get(0).data));
        }
        asset.addProperty("isApproved", true);
        asset.addProperty("approverID", request.me());
        asset.addProperty("layerApproval", "1");
        asset = store.insert("assets", asset);

        JsonObject first = new JsonObject();
        first.add("assetID", asset.get("assetID"));
        first.addProperty("originHolderID", request.me());
        first.addProperty("destinationHolderID", request.me());
        first.addProperty("isAccepted", true);
        first.addProperty("date", now);
        first.addProperty("note", request.field("Note"));
        store.insert("assetTrackings", first);
        return Reply.ok(view(store, asset));
    }

    /**
     * My assets (query employeeId, which must be me or an employee I approve for): those I hold and
     * those on their way to or from me. Page counts from 0 here, as the app asks for it.
     */
    private static Reply byEmployee(Request request) {
        Store store = request.store;
        JsonObject employee = store.find("employees", request.query("employeeId"));
        if (employee == null) {
            return Reply.fail(200, 404, "Karyawan tidak ditemukan");
        }
        if (!Long.valueOf(request.me()).equals(Store.number(employee, "employeeID")) && !ReprimandRoutes.oversees(request.employee, employee)) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses aset karyawan ini");
        }
        String id = Store.text(employee, "employeeID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject asset : filtered(request, request.query("startDate"), request.query("endDate"), id)) {
            JsonObject latest = latest(store, asset);
            if (id.equals(holder(store, asset)) || id.equals(Store.text(latest, "destinationHolderID"))
                    || id.equals(Store.text(latest, "originHolderID"))) {
                JsonObject row = new JsonObject();
                row.add("asset", view(store, asset));
                row.addProperty("isAccepted", !pending(latest));
                row.add("originHolder", holderView(store, Store.text(latest, "originHolderID")));
                row.add("destinationHolder", holderView(store, Store.text(latest, "destinationHolderID")));
                row.add("date", latest.get("date"));
                rows.add(row);
            }
        }
        Integer page = integer(request.query("page"));
        Integer size = integer(request.query("size"));
        JsonArray data = new JsonArray();
        int from = page == null || size == null ? 0 : page * size;
        int to = page == null || size == null ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) {
            data.add(rows.get(i));
        }
        JsonObject body = Reply.envelope(0, "Success");
        body.add("data", data);
        return Reply.json(200, body);
    }

    /**
     * The assets of the employees I approve for and my own (canViewAsset): myAssets / otherAssets
     * (registered by me or by others), employeeName (holder or registrant), CompanyId and
     * OrganizationId (the holder's), ConstantaID, start/end (expiry date), search (asset name),
     * status. Paged from 1.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        if (!AuthRoutes.can(store, request.employee, "canViewAsset")) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses aset");
        }
        String me = String.valueOf(request.me());
        String employeeName = request.query("employeeName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject asset : filtered(request, request.query("start"), request.query("end"), me)) {
            JsonObject holder = store.find("employees", holder(store, asset));
            JsonObject creator = store.find("employees", Store.text(asset, "employeeID"));
            boolean mine = me.equals(Store.text(asset, "employeeID"));
            boolean visible = mine || me.equals(Store.text(holder, "employeeID"))
                    || ReprimandRoutes.oversees(request.employee, holder) || ReprimandRoutes.oversees(request.employee, creator);
            if (visible
                    && (!"true".equalsIgnoreCase(request.query("myAssets")) || mine)
                    && (!"true".equalsIgnoreCase(request.query("otherAssets")) || !mine)
                    && (employeeName == null || employeeName.isEmpty()
                    || ReprimandRoutes.nameMatches(holder, employeeName) || ReprimandRoutes.nameMatches(creator, employeeName))
                    && ReprimandRoutes.matches(request.query("CompanyId"), Store.text(holder, "companyID"))
                    && ReprimandRoutes.matches(request.query("OrganizationId"), Store.text(holder, "organizationID"))) {
                rows.add(asset);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject asset : request.page(rows)) {
            JsonObject row = view(store, asset);
            JsonObject latest = latest(store, asset);
            row.addProperty("isAccepted", !pending(latest));
            row.add("holder", holderView(store, holder(store, asset)));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The assets that pass the query's category, expiry range, name and status filters, newest first. */
    private static List<JsonObject> filtered(Request request, String start, String end, String viewer) {
        Store store = request.store;
        LocalDate from = Store.date(start);
        LocalDate to = Store.date(end);
        String category = request.query("ConstantaID");
        String search = request.query("search");
        String status = request.query("status");
        List<JsonObject> assets = store.filter("assets", a -> {
            LocalDate expired = Store.date(Store.text(a, "expiredDate"));
            JsonObject latest = latest(store, a);
            boolean pending = pending(latest);
            return ReprimandRoutes.matches(category, Store.text(a, "constantaID"))
                    && (from == null || (expired != null && !expired.isBefore(from)))
                    && (to == null || (expired != null && !expired.isAfter(to)))
                    && (search == null || search.isEmpty()
                    || String.valueOf(Store.text(a, "name")).toLowerCase().contains(search.trim().toLowerCase()))
                    && (!"PENDING".equalsIgnoreCase(status) || pending)
                    && (!"TIDAK".equalsIgnoreCase(status) || !pending)
                    && (!"true".equalsIgnoreCase(request.query("PendingMasuk")) || viewer.equals(Store.text(latest, "destinationHolderID")))
                    && (!"true".equalsIgnoreCase(request.query("PendingKeluar")) || viewer.equals(Store.text(latest, "originHolderID")));
        });
        assets.sort(Comparator.comparing((JsonObject a) -> Store.number(a, "assetID")).reversed());
        return assets;
    }

    /** Readable by whoever took part in its trackings, whoever approves for them, and canViewAsset. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject asset = store.find("assets", request.path("id"));
        if (asset == null) {
            return Reply.fail(200, 404, "Aset tidak ditemukan");
        }
        boolean allowed = AuthRoutes.can(store, request.employee, "canViewAsset");
        for (JsonObject tracking : trackings(store, asset)) {
            for (String key : new String[]{"originHolderID", "destinationHolderID"}) {
                JsonObject holder = store.find("employees", Store.text(tracking, key));
                allowed |= Long.valueOf(request.me()).equals(Store.number(holder, "employeeID")) || ReprimandRoutes.oversees(request.employee, holder);
            }
        }
        if (!allowed) {
            return Reply.fail(200, 403, "Anda tidak memiliki hak akses aset ini");
        }
        JsonObject data = view(store, asset);
        JsonArray list = new JsonArray();
        for (JsonObject tracking : trackings(store, asset)) {
            JsonObject row = tracking.deepCopy();
            row.add("originHolder", holderView(store, Store.text(tracking, "originHolderID")));
            row.add("destinationHolder", holderView(store, Store.text(tracking, "destinationHolderID")));
            list.add(row);
        }
        data.add("assetTrackings", list);
        return Reply.ok(data);
    }

    /** Multipart AssetID, DestinationHolderID, Note and the photo of the handover: only the holder hands on. */
    private static Reply handover(Request request) {
        Store store = request.store;
        JsonObject asset = store.find("assets", request.field("AssetID"));
        if (asset == null) {
            return Reply.fail(200, 404, "Aset tidak ditemukan");
        }
        JsonObject latest = latest(store, asset);
        if (!Boolean.TRUE.equals(Store.bool(latest, "isAccepted")) || !String.valueOf(request.me()).equals(holder(store, asset))) {
            return Reply.fail(200, 1, "Hanya pemegang aset yang dapat menyerahkannya");
        }
        JsonObject destination = store.find("employees", request.field("DestinationHolderID"));
        if (destination == null || Long.valueOf(request.me()).equals(Store.number(destination, "employeeID"))) {
            return Reply.fail(200, 1, "Penerima aset tidak valid");
        }
        String note = request.field("Note");
        if (note == null || note.trim().isEmpty()) {
            return Reply.fail(200, 1, "Catatan harus diisi");
        }
        List<Request.Upload> files = request.files();
        if (files.isEmpty()) {
            return Reply.fail(200, 1, "Foto serah terima harus dilampirkan");
        }
        JsonObject tracking = new JsonObject();
        tracking.add("assetID", asset.get("assetID"));
        tracking.addProperty("originHolderID", request.me());
        tracking.add("destinationHolderID", destination.get("employeeID"));
        tracking.addProperty("isAccepted", false);
        tracking.addProperty("date", store.now().format(Store.DATE_TIME));
        tracking.addProperty("note", note.trim());
        tracking.addProperty("filePath", store.saveFile(files.get(0).fileName, files.get(0).contentType, files.get(0).data));
        store.insert("assetTrackings", tracking);
        latestState(store, asset, null, Store.number(destination, "employeeID"));
        return Reply.ok();
    }

    /**
     * Multipart id (the asset), isApprove (1 accept, 0 reject) and comment: the receiver answers the
     * handover waiting for him. A rejected asset goes back to the sender.
     */
    private static Reply approve(Request request) {
        Store store = request.store;
        JsonObject asset = store.find("assets", request.field("id"));
        if (asset == null) {
            return Reply.fail(200, 404, "Aset tidak ditemukan");
        }
        JsonObject latest = latest(store, asset);
        if (!pending(latest) || !String.valueOf(request.me()).equals(Store.text(latest, "destinationHolderID"))) {
            return Reply.fail(200, 1, "Tidak ada serah terima aset yang menunggu jawaban Anda");
        }
        String answer = request.field("isApprove");
        if (!"1".equals(answer) && !"0".equals(answer)) {
            return Reply.fail(200, 1, "Jawaban tidak valid");
        }
        boolean accepted = "1".equals(answer);
        String now = store.now().format(Store.DATE_TIME);
        JsonObject changes = new JsonObject();
        changes.addProperty("isAccepted", accepted);
        changes.addProperty("isRejected", !accepted);
        changes.addProperty("comment", request.field("comment"));
        changes.addProperty("dateAnswered", now);
        store.update("assetTrackings", Store.text(latest, "assetTrackingID"), changes);
        if (accepted) {
            latestState(store, asset, true, request.me());
        } else {
            JsonObject back = new JsonObject();
            back.add("assetID", asset.get("assetID"));
            back.addProperty("originHolderID", request.me());
            back.add("destinationHolderID", latest.get("originHolderID"));
            back.addProperty("isAccepted", true);
            back.addProperty("date", now);
            back.addProperty("note", request.field("comment"));
            store.insert("assetTrackings", back);
            latestState(store, asset, true, Store.number(latest, "originHolderID"));
        }
        return Reply.ok();
    }

    /** Multipart id and expiryDate (yyyy-MM-dd, not in the past): only the holder changes it. */
    private static Reply editExpiry(Request request) {
        Store store = request.store;
        JsonObject asset = store.find("assets", request.field("id"));
        if (asset == null) {
            return Reply.fail(200, 404, "Aset tidak ditemukan");
        }
        if (!Boolean.TRUE.equals(Store.bool(latest(store, asset), "isAccepted"))
                || !String.valueOf(request.me()).equals(holder(store, asset))) {
            return Reply.fail(200, 1, "Hanya pemegang aset yang dapat mengubah tanggal kadaluarsa");
        }
        LocalDate date = Store.date(request.field("expiryDate"));
        if (date == null || date.isBefore(store.today())) {
            return Reply.fail(200, 1, "Tanggal kadaluarsa tidak valid");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("expiredDate", date.atStartOfDay().format(Store.DATE_TIME));
        store.update("assets", Store.text(asset, "assetID"), changes);
        return Reply.ok();
    }

    private static void latestState(Store store, JsonObject asset, Boolean accepted, Long next) {
        JsonObject changes = new JsonObject();
        changes.addProperty("isApproved", accepted);
        changes.addProperty("approverID", next);
        store.update("assets", Store.text(asset, "assetID"), changes);
    }

    /** The asset's trackings, oldest first. */
    static List<JsonObject> trackings(Store store, JsonObject asset) {
        List<JsonObject> list = store.filter("assetTrackings",
                t -> Store.text(asset, "assetID").equals(Store.text(t, "assetID")));
        list.sort(Comparator.comparing((JsonObject t) -> Store.number(t, "assetTrackingID")));
        return list;
    }

    /** Handed on and neither accepted nor rejected yet. */
    private static boolean pending(JsonObject tracking) {
        return tracking != null && !Boolean.TRUE.equals(Store.bool(tracking, "isAccepted"))
                && !Boolean.TRUE.equals(Store.bool(tracking, "isRejected"));
    }

    private static JsonObject latest(Store store, JsonObject asset) {
        List<JsonObject> list = trackings(store, asset);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Who holds the asset: the receiver of its last accepted tracking. */
    static String holder(Store store, JsonObject asset) {
        String holder = null;
        for (JsonObject tracking : trackings(store, asset)) {
            if (Boolean.TRUE.equals(Store.bool(tracking, "isAccepted"))) {
                holder = Store.text(tracking, "destinationHolderID");
            }
        }
        return holder;
    }

    /** The asset's own keys with its category and registrant (DataDetailAsetGeneral, AssetMyAssetList). */
    private static JsonObject view(Store store, JsonObject asset) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"assetID", "name", "lastLocation", "note", "dateCreated", "expiredDate", "filePath"}) {
            view.add(key, asset.get(key));
        }
        view.add("constanta", store.find("constants", Store.text(asset, "constantaID")));
        view.add("employee", holderView(store, Store.text(asset, "employeeID")));
        return view;
    }

    private static JsonObject holderView(Store store, String employeeID) {
        JsonObject employee = store.find("employees", employeeID);
        if (employee == null) {
            return null;
        }
        JsonObject view = new JsonObject();
        view.add("employeeID", employee.get("employeeID"));
        view.add("firstName", employee.get("firstName"));
        view.add("lastName", employee.get("lastName"));
        view.add("photoUrl", employee.get("photoUrl"));
        return view;
    }

    private static Integer integer(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
