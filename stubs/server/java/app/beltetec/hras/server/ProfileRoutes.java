/*
 * Part of the replacement for the HR server that can't be had here: requests to change one's
 * profile and their approval, the profile photo, and the lists the profile forms pick from
 * (/Province, /City).
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An employee never changes their profile data directly: each form posts a request
 * ("profileRequests": employeeID, type, action, recordID, dateRequest, layerApproval, the approval
 * keys of Approvals, responderID/responderID2, comment/comment2, changes). Its changes hold, per
 * field that differs, the key, the label the detail screen shows (propertyName), the value before
 * and after as text, and the value to store. When every layer of the requester's approver chain
 * has approved, the values are written: the basic, detail and other data onto the employee, the
 * list entries into "employeeRelatives", "employeeEducations", "employeeCertificates",
 * "employeeEmployments" and "employeeOrganizations" (keyed by employeeID). A section or entry with
 * a request still waiting takes no second one.
 */
final class ProfileRoutes {

    /** Request types, as the app labels them (ListRequestChangeProfileAdapter.cekType). */
    static final int BASIC = 0, INFORMATION = 1, OTHER = 2, RELATIVE = 4, EDUCATION = 5, CERTIFICATE = 6,
            EMPLOYMENT = 7, ORGANIZATION = 8;
    /** Request actions: 0 add, 1 edit. */
    static final int ADD = 0, EDIT = 1;

    private static final String WAITING = "Menunggu";
    private static final String APPROVED = "Disetujui";
    private static final String REJECTED = "Ditolak";

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.forLanguageTag("id"));
    /** The phone's languages, for a date given as shown ("dd MMM yyyy") rather than as yyyy-MM-dd. */
    private static final Locale[] PHONE_LOCALES = {Locale.ENGLISH, Locale.forLanguageTag("id")};

    private static final String[] RELIGIONS = {"Islam", "Kristen Protestan", "Katolik", "Buddha", "Khonghucu", "Hindu"};
    private static final String[] MARITAL = {"Lajang", "Menikah"};
    private static final String[] BLOOD = {"A", "O", "B", "AB"};
    private static final String[] LICENSES = {"SIM A", "SIM B", "SIM B1", "SIM B2", "SIM C", "SIM D"};
    private static final String[] GENDERS = {"Laki-laki", "Perempuan"};

    private enum Kind { TEXT, NUMBER, DECIMAL, YES_NO, DATE, GENDER, CODE, PROVINCE, CITY, EDUCATION_LEVEL, MAJOR, PHOTO }

    /** One field of a form: its key in the store and the app's models, its multipart name, its label. */
    private static final class Field {
        final String key;
        final String part;
        final String label;
        final Kind kind;
        final boolean required;
        final String[] names;

        Field(String key, String part, String label, Kind kind, boolean required, String... names) {
            this.key = key;
            this.part = part;
            this.label = label;
            this.kind = kind;
            this.required = required;
            this.names = names;
        }
    }

    /** A form: the basic, detail and other data live on the employee, the rest in their own collection. */
    private static final class Section {
        final int type;
        final String collection;
        final String idKey;
        final Field[] fields;

        Section(int type, String collection, String idKey, Field... fields) {
            this.type = type;
            this.collection = collection;
            this.idKey = idKey;
            this.fields = fields;
        }
    }

    private static final Section BASIC_INFO = new Section(BASIC, null, null,
            new Field("idCardNumber", "IdCardNumber", "Nomor KTP", Kind.TEXT, true),
            new Field("firstName", "FirstName", "Nama Depan", Kind.TEXT, true),
            new Field("lastName", "LastName", "Nama Belakang", Kind.TEXT, false),
            new Field("dob", "Dob", "Tanggal Lahir", Kind.DATE, true),
            new Field("gender", "Gender", "Jenis Kelamin", Kind.GENDER, false),
            new Field("phone", "Phone", "No Telepon", Kind.TEXT, true),
            new Field("email", "Email", "Email", Kind.TEXT, false),
            new Field("photoUrl", "PhotoFile", "URL", Kind.PHOTO, false));
    private static final Section DETAIL_INFO = new Section(INFORMATION, null, null,
            new Field("provinceID", "ProvinceID", "Provinsi", Kind.PROVINCE, false),
            new Field("cityID", "CityID", "Kota", Kind.CITY, false),
            new Field("address", "Address", "Alamat", Kind.TEXT, false),
            new Field("statusOfResidence", "StatusOfResidence", "Status Kepemilikan", Kind.TEXT, false),
            new Field("religion", "Religion", "Agama", Kind.CODE, false, RELIGIONS),
            new Field("nationality", "Nationality", "Kebangsaan", Kind.TEXT, false),
            new Field("maritalStatus", "MaritalStatus", "Status Pernikahan", Kind.CODE, false, MARITAL),
            new Field("numberOfChildren", "NumberOfChildren", "Jumlah Anak", Kind.TEXT, false),
            new Field("bloodType", "BloodType", "Golongan Darah", Kind.CODE, false, BLOOD),
            new Field("driverLicenseType", "DriverLicenseType", "Jenis SIM", Kind.CODE, false, LICENSES),
            new Field("typeOfVehicle", "TypeOfVehicle", "Jenis Kendaraan", Kind.TEXT, false));
    private static final Section OTHER_INFO = new Section(OTHER, null, null,
            new Field("height", "Height", "Tinggi Badan", Kind.NUMBER, false),
            new Field("weight", "Weight", "Berat Badan", Kind.NUMBER, false),
            new Field("isUsingGlasses", "IsUsingGlasses", "Memakai Kacamata?", Kind.YES_NO, false),
            new Field("strengthness", "Strengthness", "Kelebihan", Kind.TEXT, false),
            new Field("weakness", "Weakness", "Kekurangan", Kind.TEXT, false),
            new Field("diseaseHistory", "DiseaseHistory", "Riwayat Penyakit", Kind.TEXT, false),
            new Field("expectedSalary", "ExpectedSalary", "Gaji yang Diharapkan", Kind.DECIMAL, false),
            new Field("contactEmergencyName", "ContactEmergencyName", "Orang yg dapat dihubungi", Kind.TEXT, true),
            new Field("contactEmergencyPhone", "ContactEmergencyPhone", "No telp yg dapat dihubungi", Kind.TEXT, true),
            new Field("noKK", "NoKK", "Nomor Kartu Keluarga", Kind.TEXT, true),
            new Field("noBpjsKesehatan", "NoBpjsKesehatan", "Nomor BPJS Kesehatan", Kind.TEXT, true),
            new Field("noBpjsKetenagakerjaan", "NoBpjsKetenagakerjaan", "Nomor BPJS Ketenagakerjaan", Kind.TEXT, true));
    private static final Section RELATIVES = new Section(RELATIVE, "employeeRelatives", "employeeRelativeID",
            new Field("name", "Name", "Nama", Kind.TEXT, true),
            new Field("relation", "Relation", "Hubungan", Kind.TEXT, true),
            new Field("dob", "Dob", "Tanggal Lahir", Kind.DATE, true),
            new Field("gender", "Gender", "Jenis Kelamin", Kind.CODE, false, GENDERS),
            new Field("job", "Job", "Pekerjaan", Kind.TEXT, false),
            new Field("educationLevelID", "EducationLevelID", "Pendidikan Terakhir", Kind.EDUCATION_LEVEL, false));
    private static final Section EDUCATIONS = new Section(EDUCATION, "employeeEducations", "employeeEducationID",
            new Field("educationLevelID", "EducationLevelID", "Pendidikan Terakhir", Kind.EDUCATION_LEVEL, true),
            new Field("majorID", "MajorID", "Jurusan", Kind.MAJOR, false),
            new Field("dateStart", "DateStart", "Tanggal Mulai", Kind.DATE, true),
            new Field("dateEnd", "DateEnd", "Tanggal Selesai", Kind.DATE, false),
            new Field("instituteName", "InstituteName", "Nama Institusi", Kind.TEXT, true),
            new Field("address", "Address", "Alamat", Kind.TEXT, false),
            new Field("score", "Score", "Nilai IPK", Kind.DECIMAL, false),
            new Field("graduate", "isGraduate", "Telah Lulus?", Kind.YES_NO, false));
    private static final Section CERTIFICATES = new Section(CERTIFICATE, "employeeCertificates", "employeeCertificateID",
            new Field("name", "Name", "Sertifikat", Kind.TEXT, true),
            new Field("dateFrom", "DateFrom", "Tanggal Mulai", Kind.DATE, true),
            new Field("dateTo", "DateTo", "Tanggal Selesai", Kind.DATE, false),
            new Field("description", "Description", "Deskripsi", Kind.TEXT, false),
            new Field("graduate", "IsGraduate", "Telah lulus?", Kind.YES_NO, false));
    private static final Section EMPLOYMENTS = new Section(EMPLOYMENT, "employeeEmployments", "employeeEmploymentID",
            new Field("company", "Company", "Perusahaan", Kind.TEXT, true),
            new Field("position", "Position", "Jabatan", Kind.TEXT, true),
            new Field("dateStart", "DateStart", "Tanggal Mulai", Kind.DATE, true),
            new Field("dateEnd", "DateEnd", "Tanggal Selesai", Kind.DATE, false),
            new Field("jobDescription", "JobDescription", "Deskripsi Pekerjaan", Kind.TEXT, false),
            new Field("headBoss", "HeadBoss", "Atasan", Kind.TEXT, false),
            new Field("contactNumber", "ContactNumber", "Tlp. Atasan", Kind.TEXT, false));
    private static final Section ORGANIZATIONS = new Section(ORGANIZATION, "employeeOrganizations", "employeeOrganizationID",
            new Field("name", "Name", "Nama", Kind.TEXT, true),
            new Field("dateStart", "DateStart", "Tanggal Mulai", Kind.DATE, true),
            new Field("dateEnd", "DateEnd", "Tanggal Selesai", Kind.DATE, false),
            new Field("description", "Description", "Deskripsi", Kind.TEXT, false));

    private static final Section[] SECTIONS = {BASIC_INFO, DETAIL_INFO, OTHER_INFO, RELATIVES, EDUCATIONS,
            CERTIFICATES, EMPLOYMENTS, ORGANIZATIONS};

    private ProfileRoutes() {
    }

    static void register(Router router) {
        router.get("/api/RequestEditProfile/BasicInformation", r -> employeeData(r, BASIC_INFO));
        router.get("/api/RequestEditProfile/Information", r -> employeeData(r, DETAIL_INFO));
        router.get("/api/RequestEditProfile/Other", r -> employeeData(r, OTHER_INFO));
        router.post("/api/RequestEditProfile/BasicInformation", r -> requestEmployeeData(r, BASIC_INFO));
        router.post("/api/RequestEditProfile/Information", r -> requestEmployeeData(r, DETAIL_INFO));
        router.post("/api/RequestEditProfile/Other", r -> requestEmployeeData(r, OTHER_INFO));

        router.get("/api/RequestEditProfile/Relative", r -> entries(r, RELATIVES));
        router.get("/api/RequestEditProfile/Education", r -> entries(r, EDUCATIONS));
        router.get("/api/RequestEditProfile/Certificate", r -> entries(r, CERTIFICATES));
        router.get("/api/RequestEditProfile/Employment", r -> entries(r, EMPLOYMENTS));
        router.get("/api/RequestEditProfile/Organization", r -> entries(r, ORGANIZATIONS));
        router.post("/api/RequestEditProfile/AddRelative", r -> requestEntry(r, RELATIVES, false));
        router.post("/api/RequestEditProfile/EditRelative", r -> requestEntry(r, RELATIVES, true));
        router.post("/api/RequestEditProfile/AddEducation", r -> requestEntry(r, EDUCATIONS, false));
        router.post("/api/RequestEditProfile/EditEducation", r -> requestEntry(r, EDUCATIONS, true));
        router.post("/api/RequestEditProfile/AddCertificate", r -> requestEntry(r, CERTIFICATES, false));
        router.post("/api/RequestEditProfile/EditCertificate", r -> requestEntry(r, CERTIFICATES, true));
        router.post("/api/RequestEditProfile/AddEmployment", r -> requestEntry(r, EMPLOYMENTS, false));
        router.post("/api/RequestEditProfile/EditEmployment", r -> requestEntry(r, EMPLOYMENTS, true));
        router.post("/api/RequestEditProfile/AddOrganization", r -> requestEntry(r, ORGANIZATIONS, false));
        router.post("/api/RequestEditProfile/EditOrganization", r -> requestEntry(r, ORGANIZATIONS, true));

        router.get("/api/RequestEditProfile/GetEducation", r -> Reply.ok(list(r.store, "educationLevels")));
        router.get("/api/RequestEditProfile/GetMajor", r -> Reply.ok(list(r.store, "majors")));
        router.get("/Province", r -> Reply.ok(list(r.store, "provinces")));
        router.get("/City", ProfileRoutes::cities);

        router.get("/api/RequestEditProfile/Filter", ProfileRoutes::filter);
        router.get("/api/RequestEditProfile/{id}", ProfileRoutes::detail);
        router.delete("/api/RequestEditProfile/{id}", ProfileRoutes::delete);
        router.post("/api/RequestEditProfile/ApproveRequest", r -> decide(r, true));
        router.post("/api/RequestEditProfile/RejectRequest", r -> decide(r, false));

        // The app names this path in two letter cases; routes ignore case, so one answers both.
        router.post("/api/Employees/UploadImage", ProfileRoutes::uploadImage);
    }

    // The forms' current data

    /** The section's fields as the employee has them now, with the state of its latest request. */
    private static Reply employeeData(Request request, Section section) {
        Store store = request.store;
        JsonObject employee = request.employee;
        JsonObject data = new JsonObject();
        for (Field field : section.fields) {
            data.add(field.key, shown(store, field, employee.get(field.key)));
        }
        if (section == DETAIL_INFO) {
            data.addProperty("provinceName", Store.text(store.find("provinces", Store.text(employee, "provinceID")), "name"));
            data.addProperty("cityName", Store.text(store.find("cities", Store.text(employee, "cityID")), "name"));
        }
        JsonObject latest = latest(store, request.me(), section.type, null);
        data.addProperty("status", latest == null ? null : state(store, latest));
        data.addProperty("requestDate", Store.text(latest, "dateRequest"));
        return Reply.ok(data);
    }

    /** The employee's entries of a list section, then the additions still waiting, marked "Menunggu". */
    private static Reply entries(Request request, Section section) {
        Store store = request.store;
        long me = request.me();
        JsonArray data = new JsonArray();
        for (JsonObject entry : store.filter(section.collection, e -> Long.valueOf(me).equals(Store.number(e, "employeeID")))) {
            JsonObject latest = latest(store, me, section.type, Store.number(entry, section.idKey));
            entry.addProperty("status", latest == null ? null : state(store, latest));
            entry.addProperty("requestDate", Store.text(latest, "dateRequest"));
            data.add(entryView(store, section, entry));
        }
        for (JsonObject pending : store.filter("profileRequests", r -> Long.valueOf(me).equals(Approvals.requester(r))
                && Store.number(r, "type") == section.type && Store.number(r, "action") == ADD && Approvals.isPending(store, r))) {
            JsonObject entry = new JsonObject();
            entry.addProperty(section.idKey, 0);
            for (JsonElement change : pending.getAsJsonArray("changes")) {
                JsonObject c = change.getAsJsonObject();
                entry.add(Store.text(c, "key"), c.get("value"));
            }
            entry.addProperty("status", WAITING);
            entry.add("requestDate", pending.get("dateRequest"));
            data.add(entryView(store, section, entry));
        }
        return Reply.ok(data);
    }

    /** The stored entry with the names its ids stand for and, for a relative, the age. */
    private static JsonObject entryView(Store store, Section section, JsonObject entry) {
        if (entry.has("educationLevelID")) {
            entry.addProperty("educationLevelName", Store.text(store.find("educationLevels", Store.text(entry, "educationLevelID")), "name"));
        }
        if (entry.has("majorID")) {
            entry.addProperty("majorName", Store.text(store.find("majors", Store.text(entry, "majorID")), "name"));
        }
        if (section == RELATIVES) {
            LocalDate dob = Store.date(Store.text(entry, "dob"));
            entry.addProperty("age", dob == null ? 0 : Period.between(dob, store.today()).getYears());
        }
        return entry;
    }

    private static JsonArray list(Store store, String collection) {
        JsonArray data = new JsonArray();
        store.all(collection).forEach(data::add);
        return data;
    }

    private static Reply cities(Request request) {
        String province = request.query("ProvinceID");
        JsonArray data = new JsonArray();
        request.store.filter("cities", c -> province == null || province.equals(Store.text(c, "provinceID"))).forEach(data::add);
        return Reply.ok(data);
    }

    // New requests

    /** A change to the basic, detail or other data, with the values the form posts. */
    private static Reply requestEmployeeData(Request request, Section section) {
        Store store = request.store;
        JsonObject employee = request.employee;
        if (latestWaiting(store, request.me(), section.type, null)) {
            return Reply.fail(200, 1, "Masih ada pengajuan perubahan data yang menunggu persetujuan");
        }
        JsonArray changes = new JsonArray();
        String problem = changes(request, section, employee, changes);
        if (problem != null) {
            return Reply.fail(200, 1, problem);
        }
        if (changes.size() == 0) {
            return Reply.fail(200, 1, "Tidak ada data yang berubah");
        }
        JsonObject created = create(request, section.type, EDIT, null, changes);
        return Reply.ok(employeeDataOf(store, created));
    }

    /** The data key of the answer holds the request that was made. */
    private static JsonObject employeeDataOf(Store store, JsonObject created) {
        JsonObject data = new JsonObject();
        data.add("requestChangeProfileDataID", created.get("requestChangeProfileDataID"));
        data.addProperty("status", state(store, created));
        data.add("requestDate", created.get("dateRequest"));
        return data;
    }

    /**
     * An entry to add, or a change to one of mine (edit: the entry's id part). A refusal goes as
     * HTTP 400 with {"errMessage": {"errMessage": ...}}, the form the entry screens read.
     */
    private static Reply requestEntry(Request request, Section section, boolean edit) {
        Store store = request.store;
        JsonObject entry = new JsonObject();
        Long id = null;
        if (edit) {
            String idPart = Character.toUpperCase(section.idKey.charAt(0)) + section.idKey.substring(1);
            entry = store.find(section.collection, request.field(idPart));
            if (entry == null || !Long.valueOf(request.me()).equals(Store.number(entry, "employeeID"))) {
                return refuse("Data tidak ditemukan");
            }
            id = Store.number(entry, section.idKey);
            if (latestWaiting(store, request.me(), section.type, id)) {
                return refuse("Masih ada pengajuan perubahan data ini yang menunggu persetujuan");
            }
        }
        JsonArray changes = new JsonArray();
        String problem = changes(request, section, entry, changes);
        if (problem != null) {
            return refuse(problem);
        }
        if (changes.size() == 0) {
            return refuse("Tidak ada data yang berubah");
        }
        create(request, section.type, edit ? EDIT : ADD, id, changes);
        return Reply.ok();
    }

    private static Reply refuse(String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("errMessage", message);
        JsonObject body = new JsonObject();
        body.addProperty("errCode", 400);
        body.add("errMessage", inner);
        return Reply.json(400, body);
    }

    /**
     * Reads the section's parts and puts a change into changes for each field whose value differs
     * from current's. Returns what is wrong with the input, or null.
     */
    private static String changes(Request request, Section section, JsonObject current, JsonArray changes) {
        Store store = request.store;
        LocalDate start = null;
        for (Field field : section.fields) {
            JsonElement value;
            if (field.kind == Kind.PHOTO) {
                Request.Upload photo = request.file(field.part);
                if (photo == null || photo.data.length == 0) {
                    continue;
                }
                value = new JsonPrimitive(store.saveFile(photo.fileName, photo.contentType, photo.data));
            } else {
                String posted = request.field(field.part);
                String text = posted == null ? "" : posted.trim();
                // "-" is what the forms post for a choice never made.
                if (text.equals("-") || (text.equals("0") && (field.kind == Kind.PROVINCE || field.kind == Kind.CITY))) {
                    text = "";
                }
                if (text.isEmpty()) {
                    if (field.required) {
                        return field.label + " harus diisi";
                    }
                    if (posted == null && section.collection == null) {
                        continue;
                    }
                }
                value = stored(store, field, text);
                if (value == null) {
                    return field.label + " tidak valid";
                }
                if (field.kind == Kind.DATE && !value.isJsonNull()) {
                    LocalDate date = Store.date(value.getAsString());
                    if (field.key.equals("dob") && date.isAfter(store.today())) {
                        return field.label + " tidak boleh melebihi hari ini";
                    }
                    if (start == null) {
                        start = date;
                    } else if (date.isBefore(start)) {
                        return "Tanggal selesai tidak boleh sebelum tanggal mulai";
                    }
                }
            }
            JsonElement before = current.get(field.key);
            String shownBefore = text(store, field, before);
            String shownAfter = text(store, field, value);
            if (shownBefore.equals(shownAfter)) {
                continue;
            }
            JsonObject change = new JsonObject();
            change.addProperty("key", field.key);
            change.addProperty("propertyName", field.label);
            change.addProperty("dataBefore", field.kind == Kind.PHOTO ? Store.text(current, field.key) : shownBefore);
            change.addProperty("dataAfter", field.kind == Kind.PHOTO ? value.getAsString() : shownAfter);
            change.add("value", value);
            changes.add(change);
        }
        if (section == DETAIL_INFO) {
            JsonObject city = store.find("cities", request.field("CityID"));
            if (city != null && !String.valueOf(request.field("ProvinceID")).equals(Store.text(city, "provinceID"))) {
                return "Kota tidak berada di provinsi yang dipilih";
            }
        }
        return null;
    }

    /** The value to store for the posted text: null when the text can't be read, JSON null when empty. */
    private static JsonElement stored(Store store, Field field, String text) {
        if (text.isEmpty()) {
            switch (field.kind) {
                case NUMBER:
                case DECIMAL:
                    return new JsonPrimitive(0);
                case YES_NO:
                    return new JsonPrimitive(false);
                default:
                    return JsonNull.INSTANCE;
            }
        }
        switch (field.kind) {
            case NUMBER:
            case DECIMAL:
                try {
                    // The score field takes a comma as the decimal sign.
                    double number = Double.parseDouble(text.replace(',', '.'));
                    if (number < 0 || (field.kind == Kind.NUMBER && number != Math.rint(number))) {
                        return null;
                    }
                    return field.kind == Kind.NUMBER ? new JsonPrimitive((long) number) : new JsonPrimitive(number);
                } catch (NumberFormatException e) {
                    return null;
                }
            case YES_NO:
                return new JsonPrimitive(text.equals("1") || text.equalsIgnoreCase("true"));
            case DATE:
                LocalDate date = parseDate(text);
                return date == null ? null : new JsonPrimitive(date.atStartOfDay().format(Store.DATE_TIME));
            case GENDER:
                // The app's codes are "0" male and "1" female; the employee keeps the words.
                return text.equals("0") ? new JsonPrimitive("Male") : text.equals("1") ? new JsonPrimitive("Female") : null;
            case CODE:
                int code = index(text);
                return code < 0 || code >= field.names.length ? null : new JsonPrimitive(text);
            case PROVINCE:
                return store.find("provinces", text) == null ? null : new JsonPrimitive(Long.parseLong(text));
            case CITY:
                return store.find("cities", text) == null ? null : new JsonPrimitive(Long.parseLong(text));
            case EDUCATION_LEVEL:
                return store.find("educationLevels", text) == null ? null : new JsonPrimitive(Long.parseLong(text));
            case MAJOR:
                return store.find("majors", text) == null ? null : new JsonPrimitive(Long.parseLong(text));
            default:
                return new JsonPrimitive(text);
        }
    }

    /** A stored value as the app's models read it (the gender as its code). */
    private static JsonElement shown(Store store, Field field, JsonElement value) {
        if (field.kind == Kind.GENDER && value != null && !value.isJsonNull()) {
            return new JsonPrimitive("Female".equalsIgnoreCase(value.getAsString()) || "1".equals(value.getAsString()) ? "1" : "0");
        }
        if (field.kind == Kind.PHOTO && value != null && !value.isJsonNull() && value.getAsString().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return value == null ? JsonNull.INSTANCE : value;
    }

    /** A stored value as the request detail shows it ("-" for nothing). */
    private static String text(Store store, Field field, JsonElement value) {
        if (field.kind == Kind.NUMBER || field.kind == Kind.DECIMAL) {
            double number = value == null || value.isJsonNull() ? 0 : value.getAsDouble();
            return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        }
        if (field.kind == Kind.YES_NO) {
            return value != null && !value.isJsonNull() && value.getAsBoolean() ? "Ya" : "Tidak";
        }
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            return "-";
        }
        String raw = value.getAsString();
        switch (field.kind) {
            case DATE:
                LocalDate date = Store.date(raw);
                return date == null ? raw : date.format(SHOWN);
            case GENDER:
                return "Female".equalsIgnoreCase(raw) ? GENDERS[1] : GENDERS[0];
            case CODE:
                int code = index(raw);
                return code < 0 || code >= field.names.length ? raw : field.names[code];
            case PROVINCE:
                return String.valueOf(Store.text(store.find("provinces", raw), "name"));
            case CITY:
                return String.valueOf(Store.text(store.find("cities", raw), "name"));
            case EDUCATION_LEVEL:
                return String.valueOf(Store.text(store.find("educationLevels", raw), "name"));
            case MAJOR:
                return String.valueOf(Store.text(store.find("majors", raw), "name"));
            default:
                return raw;
        }
    }

    private static int index(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** "yyyy-MM-dd" (with or without a time), or "dd MMM yyyy" in English or Indonesian month names. */
    static LocalDate parseDate(String text) {
        LocalDate date = Store.date(text);
        if (date != null) {
            return date;
        }
        for (Locale locale : PHONE_LOCALES) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern("d MMM yyyy", locale));
            } catch (RuntimeException e) {
                // try the next language
            }
        }
        return null;
    }

    /** Stores a new request waiting for the requester's first approver. */
    private static JsonObject create(Request request, int type, int action, Long recordID, JsonArray changes) {
        Store store = request.store;
        JsonObject record = new JsonObject();
        record.addProperty("employeeID", request.me());
        record.addProperty("type", type);
        record.addProperty("action", action);
        record.addProperty("recordID", recordID);
        record.addProperty("dateRequest", store.now().format(Store.DATE_TIME));
        record.addProperty("layerApproval", Store.number(request.employee, "approverID2") != null ? "2" : "1");
        record.add("isApproved", JsonNull.INSTANCE);
        record.add("isApproved2", JsonNull.INSTANCE);
        record.add("changes", changes);
        return store.insert("profileRequests", record);
    }

    /** The newest request of mine for the section (and entry, when recordID is given), or null. */
    private static JsonObject latest(Store store, long me, int type, Long recordID) {
        JsonObject latest = null;
        for (JsonObject r : store.filter("profileRequests", r -> Long.valueOf(me).equals(Approvals.requester(r))
                && Store.number(r, "type") == type
                && (recordID == null || recordID.equals(Store.number(r, "recordID"))))) {
            if (latest == null || Store.number(r, "requestChangeProfileDataID") > Store.number(latest, "requestChangeProfileDataID")) {
                latest = r;
            }
        }
        return latest;
    }

    private static boolean latestWaiting(Store store, long me, int type, Long recordID) {
        JsonObject latest = latest(store, me, type, recordID);
        return latest != null && Approvals.isPending(store, latest);
    }

    private static String state(Store store, JsonObject record) {
        return Approvals.isPending(store, record) ? WAITING : Approvals.isApproved(store, record) ? APPROVED : REJECTED;
    }

    // Tracking and deciding requests

    /**
     * My requests, or with Grab=approval those whose requester I approve (first or second layer).
     * status: inreview (still waiting), approved, rejected, mine (decided by me); start/end limit
     * the request date; CompanyId, OrganizationId and search (name) pick the requesters.
     */
    private static Reply filter(Request request) {
        Store store = request.store;
        long me = request.me();
        boolean approval = "approval".equalsIgnoreCase(request.query("Grab"));
        if (approval && !AuthRoutes.can(store, request.employee, "canApproveRequestChangeProfile")) {
            return Reply.fail(200, 1, "Anda tidak memiliki hak akses");
        }
        String status = request.query("status");
        LocalDate start = parseDate(String.valueOf(request.query("start")));
        LocalDate end = parseDate(String.valueOf(request.query("end")));
        String search = request.query("search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.all("profileRequests")) {
            JsonObject employee = store.find("employees", Approvals.requester(record));
            if (employee == null) {
                continue;
            }
            boolean own = Long.valueOf(me).equals(Approvals.requester(record));
            if (approval ? !approves(employee, me) : !own) {
                continue;
            }
            if (!matches(request.query("CompanyId"), Store.text(employee, "companyID"))
                    || !matches(request.query("OrganizationId"), Store.text(employee, "organizationID"))) {
                continue;
            }
            if (status != null && !hasStatus(store, record, status, me)) {
                continue;
            }
            LocalDate day = Store.date(Store.text(record, "dateRequest"));
            if ((start != null && day.isBefore(start)) || (end != null && day.isAfter(end))) {
                continue;
            }
            if (search != null && !search.trim().isEmpty()
                    && !EmployeeRoutes.fullName(employee).toLowerCase().contains(search.trim().toLowerCase())) {
                continue;
            }
            rows.add(row(store, record, employee));
        }
        rows.sort((a, b) -> Long.compare(Store.number(b, "requestChangeProfileDataID"), Store.number(a, "requestChangeProfileDataID")));
        JsonArray page = new JsonArray();
        request.page(rows).forEach(page::add);
        JsonObject data = new JsonObject();
        data.add("dataRequest", page);
        data.addProperty("isAllowed", Boolean.TRUE.equals(Store.bool(AuthRoutes.menuApp(store, request.employee), "MenuChangeProfile")));
        return Reply.ok(data);
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals("0") || wanted.equals(value);
    }

    private static boolean approves(JsonObject employee, long me) {
        return Long.valueOf(me).equals(Store.number(employee, "approverID")) || Long.valueOf(me).equals(Store.number(employee, "approverID2"));
    }

    private static boolean hasStatus(Store store, JsonObject record, String status, long me) {
        switch (status.toLowerCase()) {
            case "inreview":
                return Approvals.isPending(store, record);
            case "approved":
                return Approvals.isApproved(store, record);
            case "rejected":
                return Boolean.FALSE.equals(Store.bool(record, "isApproved")) || Boolean.FALSE.equals(Store.bool(record, "isApproved2"));
            case "mine":
                return Long.valueOf(me).equals(Store.number(record, "responderID")) || Long.valueOf(me).equals(Store.number(record, "responderID2"));
            default:
                return true;
        }
    }

    /** A list row (DataChangeRequestProfile). */
    private static JsonObject row(Store store, JsonObject record, JsonObject employee) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"requestChangeProfileDataID", "employeeID", "type", "action", "dateRequest",
                "layerApproval", "isApproved", "isApproved2", "dateApproved", "dateApproved2",
                "approveeAspNetUserID", "approveeAspNetUserID2"}) {
            row.add(key, record.has(key) ? record.get(key) : JsonNull.INSTANCE);
        }
        row.add("note", record.get("comment"));
        row.add("requesterAspNetUserID", employee.get("id"));
        JsonObject organization = EmployeeRoutes.organization(store, employee);
        row.addProperty("employeeName", EmployeeRoutes.fullName(employee));
        row.add("employeeLevelName", employee.get("levelName"));
        row.add("employeePositionName", employee.get("positionName"));
        row.add("employeeOrganizationName", organization == null ? JsonNull.INSTANCE : organization.get("name"));
        row.addProperty("employeeCompanyName", Store.text(store.find("companies", Store.text(employee, "companyID")), "name"));
        String photo = Store.text(employee, "photoUrl");
        row.addProperty("employeePhotoUrl", photo == null || photo.isEmpty() ? null : photo);
        row.addProperty("employeeIsLeader", Boolean.TRUE.equals(Store.bool(employee, "employeeIsLeader")));
        return row;
    }

    /** DataRequestUpdateProfile: the request, each changed field before and after, and whether I decide next. */
    private static Reply detail(Request request) {
        Store store = request.store;
        JsonObject record = store.find("profileRequests", request.path("id"));
        JsonObject employee = record == null ? null : store.find("employees", Approvals.requester(record));
        long me = request.me();
        if (employee == null || (!Long.valueOf(me).equals(Approvals.requester(record)) && !approves(employee, me))) {
            return Reply.fail(200, 1, "Pengajuan tidak ditemukan");
        }
        JsonObject view = row(store, record, employee);
        view.remove("isApproved");
        view.remove("isApproved2");
        view.add("approved", record.get("isApproved"));
        view.add("approved2", record.get("isApproved2"));
        view.add("email", employee.get("email"));
        view.add("nik", employee.get("nik"));
        view.add("phone", employee.get("phone"));
        view.add("comment", record.get("comment"));
        view.add("comment2", record.get("comment2"));
        view.addProperty("responderName", responderName(store, record, "responderID"));
        view.addProperty("responderName2", responderName(store, record, "responderID2"));
        JsonArray results = new JsonArray();
        for (JsonElement change : record.getAsJsonArray("changes")) {
            JsonObject c = change.getAsJsonObject();
            JsonObject result = new JsonObject();
            result.add("propertyName", c.get("propertyName"));
            result.add("dataBefore", c.get("dataBefore"));
            result.add("dataAfter", c.get("dataAfter"));
            results.add(result);
        }
        JsonObject data = new JsonObject();
        data.add("request", view);
        data.add("results", results);
        data.addProperty("allowed", Long.valueOf(me).equals(Approvals.nextApprover(store, record)));
        return Reply.ok(data);
    }

    private static String responderName(Store store, JsonObject record, String key) {
        JsonObject responder = store.find("employees", Store.text(record, key));
        return responder == null ? null : EmployeeRoutes.fullName(responder);
    }

    /** The requester takes back a request nobody has decided yet. */
    private static Reply delete(Request request) {
        Store store = request.store;
        JsonObject record = store.find("profileRequests", request.path("id"));
        if (record == null || !Long.valueOf(request.me()).equals(Approvals.requester(record))) {
            return Reply.fail(200, 1, "Pengajuan tidak ditemukan");
        }
        if (Store.bool(record, "isApproved") != null) {
            return Reply.fail(200, 1, "Pengajuan yang sudah diproses tidak dapat dihapus");
        }
        store.delete("profileRequests", request.path("id"));
        return Reply.ok();
    }

    /**
     * Multipart id and comment: the decision of whichever layer is due, by its approver. Once the
     * last layer approves, the changes are written. Refusals go as data.status "Failed" with the
     * reason in data.result, which the detail screen shows.
     */
    private static Reply decide(Request request, boolean approve) {
        Store store = request.store;
        JsonObject record = store.find("profileRequests", request.field("id"));
        if (record == null) {
            return outcome(false, "Pengajuan tidak ditemukan");
        }
        if (!AuthRoutes.can(store, request.employee, "canApproveRequestChangeProfile")
                || !Long.valueOf(request.me()).equals(Approvals.nextApprover(store, record))) {
            return outcome(false, "Pengajuan ini tidak menunggu persetujuan Anda");
        }
        String comment = request.field("comment");
        if (comment == null || comment.trim().isEmpty()) {
            return outcome(false, "Catatan harus diisi");
        }
        String layer = Store.bool(record, "isApproved") == null ? "" : "2";
        String now = store.now().format(Store.DATE_TIME);
        JsonObject changes = new JsonObject();
        changes.addProperty("isApproved" + layer, approve);
        changes.addProperty("dateApproved" + layer, now);
        changes.addProperty("responderID" + layer, request.me());
        changes.add("approveeAspNetUserID" + layer, request.employee.get("id"));
        changes.addProperty("comment" + layer, comment.trim());
        record = store.update("profileRequests", Store.text(record, "requestChangeProfileDataID"), changes);
        if (Approvals.isApproved(store, record)) {
            apply(store, record);
        }
        return outcome(true, approve ? "Pengajuan disetujui" : "Pengajuan ditolak");
    }

    private static Reply outcome(boolean success, String result) {
        JsonObject data = new JsonObject();
        data.addProperty("status", success ? "Success" : "Failed");
        data.addProperty("result", result);
        return Reply.ok(data);
    }

    /** Writes an approved request's values onto the employee or into the section's collection. */
    private static void apply(Store store, JsonObject record) {
        Section section = null;
        for (Section s : SECTIONS) {
            if (s.type == Store.number(record, "type")) {
                section = s;
            }
        }
        JsonObject values = new JsonObject();
        for (JsonElement change : record.getAsJsonArray("changes")) {
            JsonObject c = change.getAsJsonObject();
            values.add(Store.text(c, "key"), c.get("value"));
        }
        Long requester = Approvals.requester(record);
        if (section.collection == null) {
            store.update("employees", requester, values);
        } else if (Store.number(record, "action") == ADD) {
            values.addProperty("employeeID", requester);
            JsonObject added = store.insert(section.collection, values);
            store.update("profileRequests", Store.text(record, "requestChangeProfileDataID"),
                    single("recordID", added.get(section.idKey)));
        } else {
            store.update(section.collection, Store.text(record, "recordID"), values);
        }
    }

    private static JsonObject single(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    // The profile photo (the profile screen's photo sheet)

    /**
     * Multipart Id and Image: sets my photo at once (no approval, as the profile screen's photo
     * sheet does); a request without an Image part removes it.
     */
    private static Reply uploadImage(Request request) {
        Store store = request.store;
        String id = request.field("Id");
        if (id != null && !id.equals(String.valueOf(request.me())) && !id.equals(Store.text(request.employee, "id"))) {
            return Reply.fail(200, 1, "Anda hanya dapat mengubah foto Anda sendiri");
        }
        Request.Upload image = request.file("Image");
        String path = image == null || image.data.length == 0 ? "" : store.saveFile(image.fileName, image.contentType, image.data);
        store.update("employees", request.me(), single("photoUrl", new JsonPrimitive(path)));
        JsonObject data = new JsonObject();
        data.addProperty("photoUrl", path.isEmpty() ? null : path);
        return Reply.ok(data);
    }
}
