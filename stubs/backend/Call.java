// Stand-in for the app's backend servers: Call, one request the stand-in received, as recorded for tests.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app sent in one request: method, server (the first path segment that the host setting
 * keeps), path, query, form and multipart fields, uploaded files, JSON body and headers, and the
 * body the stand-in answered with (before any Base64 wrapping).
 */
public final class Call {

    /** One uploaded file of a multipart request: its field name, file name, type and size. */
    public static final class FilePart {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final int size;

        FilePart(String field, String fileName, String contentType, int size) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.size = size;
        }

        @Override
        public String toString() {
            return field + "=" + fileName + " (" + contentType + ", " + size + " bytes)";
        }
    }

    public final String method;
    /** The original server, e.g. "api.campus.example" ("" when the path carried none). */
    public final String host;
    /** The path on that server without a leading slash, e.g. "api/Account/Login". */
    public final String path;
    public final String rawQuery;
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    /** Fields of a url-encoded or multipart form body (multipart text parts only). */
    public final Map<String, List<String>> form = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();
    /** Request headers, first value of each, names as sent. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The JSON body when the request carried one, else null. */
    public JsonElement json;
    /** The body as text for non-multipart requests ("" when empty). */
    public String body = "";
    /** The token the request carried (AuthToken header, AccessToken field or parameter), else null. */
    public String token;
    /** The answer the stand-in sent, before any Base64 wrapping. */
    public String answer;

    Call(String method, String host, String path, String rawQuery) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.rawQuery = rawQuery;
    }

    /** "host/path", the form the stand-in keys its answers by. */
    public String fullPath() {
        return host.length() == 0 ? path : host + "/" + path;
    }

    /** A header by name, ignoring case, or null. */
    public String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * The first value of a field by name, ignoring case, looked up in the query, then the form
     * fields, then the top level of a JSON object body; null when absent.
     */
    public String param(String name) {
        String v = first(query, name);
        if (v == null) {
            v = first(form, name);
        }
        if (v == null && json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                    JsonElement el = e.getValue();
                    v = el.isJsonPrimitive() ? el.getAsString() : el.toString();
                    break;
                }
            }
        }
        return v;
    }

    /** Every value a form or query field was sent with (repeated multipart names keep their order). */
    public List<String> params(String name) {
        List<String> all = new ArrayList<>();
        for (Map<String, List<String>> m : java.util.Arrays.asList(query, form)) {
            for (Map.Entry<String, List<String>> e : m.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    all.addAll(e.getValue());
                }
            }
        }
        return all;
    }

    static String first(Map<String, List<String>> m, String name) {
        for (Map.Entry<String, List<String>> e : m.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    static void add(Map<String, List<String>> m, String name, String value) {
        List<String> l = m.get(name);
        if (l == null) {
            l = new ArrayList<>();
            m.put(name, l);
        }
        l.add(value);
    }

    /** This call as JSON (for the admin path and for printing). */
    public JsonObject toJson() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JsonObject o = new JsonObject();
        o.addProperty("method", method);
        o.addProperty("host", host);
        o.addProperty("path", path);
        o.addProperty("rawQuery", rawQuery);
        o.add("query", gson.toJsonTree(query));
        o.add("form", gson.toJsonTree(form));
        o.add("files", gson.toJsonTree(files));
        o.add("headers", gson.toJsonTree(headers));
        o.add("json", json);
        o.addProperty("body", body);
        o.addProperty("token", token);
        o.addProperty("answer", answer);
        return o;
    }

    @Override
    public String toString() {
        return method + " /" + fullPath() + (rawQuery == null ? "" : "?" + rawQuery)
                + (form.isEmpty() ? "" : " form=" + form) + (files.isEmpty() ? "" : " files=" + files)
                + (json == null ? "" : " json=" + json);
    }
}
