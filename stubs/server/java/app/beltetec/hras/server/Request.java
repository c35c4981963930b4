/*
 * Part of the replacement for the HR server that can't be had here: one parsed request
 * (path parameters, query, JSON, form-urlencoded or multipart body, and the logged-in employee).
 */
package app.beltetec.hras.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Names are looked up ignoring case everywhere (the app sends "page" to one endpoint and "Page"
 * to another). field() reads the body: a form or multipart text part, or a top-level key of a
 * JSON object.
 */
public final class Request {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    public final String path;
    public final Headers headers;
    public final Store store;
    /** The logged-in employee (a copy of the stored record), null on open routes without a token. */
    public JsonObject employee;
    public String token;

    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Upload> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Every file part in body order; parts may share a name (e.g. one "files" part per item). */
    private final List<Upload> uploads = new ArrayList<>();
    private JsonElement json;

    private Request(String method, String path, Headers headers, Store store) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.store = store;
    }

    static Request read(RecordedRequest recorded, Store store) {
        // base_url ends in "/" and some screens add "/Laporan/...": empty segments are dropped.
        HttpUrl url = recorded.getRequestUrl();
        String path = ("/" + String.join("/", url.pathSegments())).replaceAll("/+", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Request request = new Request(recorded.getMethod().toUpperCase(), path, recorded.getHeaders(), store);
        parsePairs(url.encodedQuery(), request.query);

        byte[] body = recorded.getBody().readByteArray();
        String type = recorded.getHeader("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase();
        if (body.length == 0) {
            return request;
        }
        if (lower.startsWith("multipart/")) {
            request.parseMultipart(body, boundary(type));
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), request.fields);
        } else {
            // Retrofit's @Body goes out as application/json; anything that is not JSON is left unread.
            try {
                request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                request.json = null;
            }
        }
        return request;
    }

    public String path(String name) {
        return params.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** A body value: form or multipart text part, else a top-level key of the JSON object. */
    public String field(String name) {
        if (fields.containsKey(name)) {
            return fields.get(name);
        }
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isJsonNull()) {
                    JsonElement value = entry.getValue();
                    return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                }
            }
        }
        return null;
    }

    /** The first of the names that the body holds. */
    public String field(String... names) {
        for (String name : names) {
            String value = field(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public JsonElement json() {
        return json;
    }

    public Upload file(String name) {
        return files.get(name);
    }

    public List<Upload> files() {
        return new ArrayList<>(uploads);
    }

    /** The logged-in employee's id. */
    public long me() {
        return Store.number(employee, "employeeID");
    }

    /**
     * One page of rows when the query has page and size (page counts from 1), all rows otherwise.
     * A page past the end is empty: the app's lists stop loading on an empty page.
     */
    public <T> List<T> page(List<T> rows) {
        Integer page = integer(query("page"));
        Integer size = integer(query("size"));
        if (page == null || size == null || size <= 0) {
            return rows;
        }
        int from = Math.max(0, (page - 1) * size);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static Integer integer(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.putIfAbsent(key, value);
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    /** Splits the body at "--boundary" lines; a part with a filename is a file, the rest text. */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, Math.max(headEnd + blank.length, next - 2));
            String name = null;
            String fileName = null;
            String partType = null;
            for (String line : head.split("\r\n")) {
                String lowerLine = line.toLowerCase();
                if (lowerLine.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lowerLine.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    Upload upload = new Upload(name, fileName, partType, content);
                    files.put(name, upload);
                    uploads.add(upload);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String line, String attribute) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith(attribute + "=")) {
                String value = p.substring(attribute.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
