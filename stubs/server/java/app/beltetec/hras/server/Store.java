/*
 * Part of the replacement for the HR server that can't be had here: its in-memory state,
 * seeded at each start from seed.json and its parts.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Named collections of JSON records, each with the key that holds its records' ids (e.g.
 * "employees" by "employeeID"). The seed declares every collection, also the ones that start
 * empty, so that insert knows the id key. Reads hand out copies: a handler that dresses a record
 * up for its answer never changes the stored one; only insert, update and delete do.
 */
public final class Store {

    /** The date-time form the app parses ("yyyy-MM-dd'T'HH:mm:ss"). */
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> idKeys = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private Clock clock = Clock.systemDefaultZone();

    /**
     * Loads the seed: seed.json and the domain parts it lists under "_parts" (seed/<part>.json),
     * each read from the folder named by the system property hras.seed if set, else from the class
     * path, else from stubs/server/resources under the working folder.
     */
    public static Store load() throws IOException {
        JsonObject seed = read("seed.json");
        if (seed.has("_parts")) {
            for (JsonElement part : seed.getAsJsonArray("_parts")) {
                merge(seed, read("seed/" + part.getAsString() + ".json"));
            }
        }
        return fromJson(seed);
    }

    private static JsonObject read(String name) throws IOException {
        String dir = System.getProperty("hras.seed");
        InputStream in = dir == null ? Store.class.getResourceAsStream("/" + name) : null;
        if (in == null) {
            in = Files.newInputStream(Paths.get(dir != null ? dir : "stubs/server/resources", name));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A part declares its own collections, or adds records to one that the seed declares. */
    private static void merge(JsonObject seed, JsonObject part) {
        for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
            JsonObject collection = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject() : null;
            if (entry.getKey().startsWith("_") || collection == null) {
                continue;
            }
            JsonObject declared = seed.getAsJsonObject(entry.getKey());
            if (declared == null) {
                seed.add(entry.getKey(), collection);
            } else if (collection.has("records")) {
                if (!declared.has("records")) {
                    declared.add("records", new JsonArray());
                }
                declared.getAsJsonArray("records").addAll(collection.getAsJsonArray("records"));
            }
        }
    }

    /** Seed form: { "name": { "id": "idKey", "records": [ {...}, ... ] }, ... }; "_" keys are notes. */
    static Store fromJson(JsonObject seed) {
        Store store = new Store();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().startsWith("_")) {
                continue;
            }
            JsonObject collection = entry.getValue().getAsJsonObject();
            List<JsonObject> records = new ArrayList<>();
            if (collection.has("records")) {
                for (JsonElement record : collection.getAsJsonArray("records")) {
                    records.add(record.getAsJsonObject());
                }
            }
            store.collections.put(entry.getKey(), records);
            store.idKeys.put(entry.getKey(), collection.get("id").getAsString());
        }
        return store;
    }

    public synchronized List<JsonObject> all(String name) {
        return filter(name, record -> true);
    }

    /** Copies of the records that pass; an unknown collection is empty. */
    public synchronized List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : collections.getOrDefault(name, List.of())) {
            if (test.test(record)) {
                result.add(record.deepCopy());
            }
        }
        return result;
    }

    /** The record whose id is id (compared as text, so 3 and "3" match), or null. */
    public synchronized JsonObject find(String name, Object id) {
        JsonObject record = stored(name, id);
        return record != null ? record.deepCopy() : null;
    }

    /** The first record whose key holds value (text, ignoring case), or null. */
    public synchronized JsonObject findBy(String name, String key, String value) {
        for (JsonObject record : collections.getOrDefault(name, List.of())) {
            if (value != null && value.equalsIgnoreCase(text(record, key))) {
                return record.deepCopy();
            }
        }
        return null;
    }

    /** Stores record under the next free id (unless it brings its own) and returns a copy. */
    public synchronized JsonObject insert(String name, JsonObject record) {
        List<JsonObject> records = collections.get(name);
        if (records == null) {
            throw new IllegalStateException("collection " + name + " is not declared in seed.json");
        }
        String idKey = idKeys.get(name);
        JsonObject stored = record.deepCopy();
        if (!stored.has(idKey) || stored.get(idKey).isJsonNull()) {
            long next = 1;
            for (JsonObject other : records) {
                Long id = number(other, idKey);
                if (id != null && id >= next) {
                    next = id + 1;
                }
            }
            stored.addProperty(idKey, next);
        }
        records.add(stored);
        return stored.deepCopy();
    }

    /** Sets the given keys on the record with that id; returns the updated copy or null. */
    public synchronized JsonObject update(String name, Object id, JsonObject changes) {
        JsonObject record = stored(name, id);
        if (record == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            record.add(change.getKey(), change.getValue().deepCopy());
        }
        return record.deepCopy();
    }

    public synchronized boolean delete(String name, Object id) {
        JsonObject record = stored(name, id);
        return record != null && collections.get(name).remove(record);
    }

    public String idKey(String name) {
        return idKeys.get(name);
    }

    /** Keeps an upload and returns its path relative to the base URL, served back by GET /files/{name}. */
    public synchronized String saveFile(String fileName, String contentType, byte[] data) {
        String safe = fileName == null || fileName.isEmpty() ? "upload" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (files.size() + 1) + "-" + safe;
        files.put(name, data);
        fileTypes.put(name, contentType != null ? contentType : "application/octet-stream");
        return "files/" + name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public synchronized String fileType(String name) {
        return fileTypes.get(name);
    }

    /** Tests may fix the server's "today" (birthdays, contracts, today's schedule). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public LocalDateTime now() {
        return LocalDateTime.now(clock).withNano(0);
    }

    public LocalDate today() {
        return LocalDate.now(clock);
    }

    private JsonObject stored(String name, Object id) {
        String idKey = idKeys.get(name);
        if (idKey == null || id == null) {
            return null;
        }
        for (JsonObject record : collections.get(name)) {
            if (String.valueOf(id).equals(text(record, idKey))) {
                return record;
            }
        }
        return null;
    }

    // Small readers used by every route file.

    /** The key's value as text, or null when absent or JSON null. */
    public static String text(JsonObject record, String key) {
        JsonElement value = record == null ? null : record.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static Long number(JsonObject record, String key) {
        String value = text(record, key);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True, false, or null when the key is absent or JSON null (a decision not yet taken). */
    public static Boolean bool(JsonObject record, String key) {
        String value = text(record, key);
        return value == null ? null : Boolean.valueOf(value);
    }

    /** A date from "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd" text, or null. */
    public static LocalDate date(String value) {
        if (value == null || value.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(value.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static LocalDateTime dateTime(String value) {
        if (value == null) {
            return null;
        }
        try {
            return value.length() > 10 ? LocalDateTime.parse(value.substring(0, 19), DATE_TIME)
                    : LocalDate.parse(value).atStartOfDay();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
