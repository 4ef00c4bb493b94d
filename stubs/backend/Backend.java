// Stand-in for the app's backend servers (HOST, HOST94, HOST2, HOST6, AMS, HOSTAms and the other addresses in bean.URLs): a small loopback HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A plain stand-in for the app's servers, on 127.0.0.1 and a free port.
 *
 * <p>The app reaches it through the system property {@value #PROPERTY} (read by
 * {@code bean.URLs.route}): with it set to {@link #address()}, "https://api.campus.example/api/x"
 * is called as "http://127.0.0.1:PORT/api.campus.example/api/x", so the first path segment names
 * the original server. {@link #start()} sets the property when it is unset; it must be set before
 * the app's {@code URLs} class is first used.
 *
 * <p>Answers are given per path (the data file's "answers", {@link #answer}, or POST
 * /_backend/answer) and wrapped in the envelope of the server the path belongs to:
 * {@code {"Status","Message","Data"}} for the HOST-style servers, {@code {"ret","msg","data"}} for
 * HOST94 and HOSTAms. A path with no given answer gets that envelope's success with empty data
 * ({@code {}}); the image server path (Api/Common/GetBaseUrlPath) gets this stand-in's own address for
 * uploaded files. Sign-in and billing are answered by {@link SignIn}; every order state is unpaid.
 * A request to a token-checked server whose token the stand-in never issued gets the token-expired
 * status (Status 403 / ret 4), except on the paths sent before login. Every request is recorded
 * as a {@link Call}.
 */
public final class Backend {

    /** The system property that points the app's server addresses at the stand-in. */
    public static final String PROPERTY = "backend.url";
    /** Optional system property naming the data file to load at start. */
    public static final String DATA_PROPERTY = "backend.data";
    /** The data file shipped beside these sources, relative to the project root. */
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    static final String STATUS = "status";
    static final String RET = "ret";
    static final String DETECT = "detect";
    static final String PAGE = "page";

    private static final Map<String, String> HOST_ENVELOPES = new HashMap<>();
    private static final Set<String> TOKEN_HOSTS = new HashSet<>();
    private static final Set<String> OPEN_PATHS = new HashSet<>();

    static {
        for (String h : Arrays.asList("api.campus.example", "test.campus.example:8093", "assess.campus.example",
                "test.campus.example:8089", "ams.campus.example", "amstest.campus.example", "user.campus.example",
                "usertest.campus.example", "event.campus.example", "eventtest.campus.example", "kidsapp.example",
                "upload.example")) {
            HOST_ENVELOPES.put(h, STATUS);
        }
        for (String h : Arrays.asList("newapi.campus.example", "test.campus.example:8094", "203.0.113.10")) {
            HOST_ENVELOPES.put(h, RET);
        }
        for (String h : Arrays.asList("ai-center.example", "ai-center.wavewisdom-bj.com")) {
            HOST_ENVELOPES.put(h, DETECT);
        }
        // The servers the app sends its token to (AccessToken field or AuthToken header).
        TOKEN_HOSTS.addAll(Arrays.asList("api.campus.example", "test.campus.example:8093", "newapi.campus.example",
                "test.campus.example:8094", "ams.campus.example", "amstest.campus.example"));
        // Paths the app sends before login, or without any token: never refused.
        OPEN_PATHS.addAll(Arrays.asList("api/account/login", "api/account/verification", "api/account/sendvalidcode",
                "api/account/updatapassword", "api/account/setuserchange", "api/account/useragreementalertinfo",
                "api/account/isexistusernickname", "api/account/passwordalertinfo", "api/common/ifhavetoupdateapp",
                "checkversion.js", "api/common/getappstartupimages", "api/common/getbaseurlpath", "api/common/ifactivitytime",
                "api/common/getsubtitlelist"));
    }

    /** A given answer: data wrapped in the envelope, or a raw body. */
    static final class Answer {
        final Integer status;
        final String message;
        final JsonElement data;
        final boolean raw;

        Answer(Integer status, String message, JsonElement data, boolean raw) {
            this.status = status;
            this.message = message;
            this.data = data;
            this.raw = raw;
        }
    }

    private static Backend shared;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String address;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Answer> answers = Collections.synchronizedMap(new LinkedHashMap<String, Answer>());
    /** The data file's answers, which {@link #forget} puts back. */
    private final Map<String, Answer> fileAnswers = Collections.synchronizedMap(new HashMap<String, Answer>());
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final Map<String, String> hostEnvelopes = Collections.synchronizedMap(new HashMap<String, String>());
    private final Set<String> openPaths = Collections.synchronizedSet(new HashSet<String>());
    /** Users by UserId, as the data file gives them (with Password). */
    final Map<Integer, JsonObject> users = Collections.synchronizedMap(new LinkedHashMap<Integer, JsonObject>());
    final Map<Integer, JsonObject> classes = Collections.synchronizedMap(new LinkedHashMap<Integer, JsonObject>());
    final Map<Integer, JsonObject> kindergartens = Collections.synchronizedMap(new LinkedHashMap<Integer, JsonObject>());
    /** Extra OrderInfo fields from the data file; orderStatus is always forced to UnPay. */
    volatile JsonObject order = new JsonObject();
    /** Issued tokens: token to UserId. */
    final Map<String, Integer> tokens = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());
    /** The last validation code sent to each UserId. */
    final Map<Integer, String> codes = Collections.synchronizedMap(new HashMap<Integer, String>());
    private final SignIn signIn = new SignIn(this);

    private Backend(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (Throwable t) {
                    byte[] b = ("stand-in error: " + t).getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(500, b.length);
                    exchange.getResponseBody().write(b);
                } finally {
                    exchange.close();
                }
            }
        });
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
        // never keeps the JVM of a test or run alive.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        }, "backend-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        address = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
    }

    // ------------------------------------------------------------------ starting and stopping

    /**
     * Starts the shared stand-in once per JVM (later calls return it), loads the data file
     * ({@value #DATA_PROPERTY} or {@value #DEFAULT_DATA}) and sets {@value #PROPERTY} to its
     * address when unset. When the property already names a loopback address with a port, that
     * port is used.
     */
    public static synchronized Backend start() {
        return start(System.getProperty(DATA_PROPERTY));
    }

    /** As {@link #start()}, loading the given data file (null: the default one). */
    public static synchronized Backend start(String dataFile) {
        if (shared != null) {
            return shared;
        }
        String preset = System.getProperty(PROPERTY, "").trim();
        int port = presetPort(preset);
        Backend b;
        try {
            try {
                b = new Backend(port);
            } catch (IOException e) {
                if (port == 0) {
                    throw e;
                }
                System.err.println("backend stand-in: port " + port + " of " + PROPERTY + " is taken, using a free one");
                b = new Backend(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot open a loopback port", e);
        }
        File data = dataFile(dataFile);
        if (data != null) {
            b.loadFile(data);
        } else {
            System.err.println("backend stand-in: no data file found (" + DEFAULT_DATA + "), no users loaded");
        }
        if (preset.length() == 0 || (port != 0 && b.port() != port)) {
            System.setProperty(PROPERTY, b.address);
        } else if (port == 0) {
            System.err.println("backend stand-in: " + PROPERTY + " is " + preset + ", not this stand-in (" + b.address + ")");
        }
        shared = b;
        return b;
    }

    /** A separate stand-in on the given port (0: a free one) with the given data file (null: none); it does not touch the property. */
    public static Backend startOn(int port, String dataFile) throws IOException {
        Backend b = new Backend(port);
        if (dataFile != null) {
            b.loadFile(new File(dataFile));
        }
        return b;
    }

    /** The stand-in {@link #start()} started, or null. */
    public static synchronized Backend shared() {
        return shared;
    }

    /** Stops this stand-in (the shared one may then be started again). */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (Backend.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    /** "http://127.0.0.1:PORT", the value for {@value #PROPERTY}. */
    public String address() {
        return address;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static int presetPort(String preset) {
        if (preset.length() == 0) {
            return 0;
        }
        try {
            URI u = new URI(preset);
            String h = u.getHost();
            if (h != null && (h.equals("127.0.0.1") || h.equals("localhost")) && u.getPort() > 0) {
                return u.getPort();
            }
        } catch (Exception ignored) {
            // not a loopback address: leave it
        }
        return 0;
    }

    private static File dataFile(String given) {
        if (given != null && given.length() > 0) {
            File f = new File(given);
            return f.isFile() ? f : null;
        }
        File dir = new File(System.getProperty("user.dir", ".")).getAbsoluteFile();
        for (int i = 0; dir != null && i < 4; i++, dir = dir.getParentFile()) {
            File f = new File(dir, DEFAULT_DATA);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Runs the stand-in until killed: {@code java -cp <classes>:<gson.jar> backend.Backend [dataFile] [port]}.
     * Prints the address to pass as {@code -Dbackend.url=...}.
     */
    public static void main(String[] args) throws Exception {
        String data = args.length > 0 ? args[0] : null;
        if (data == null) {
            File f = dataFile(null);
            data = f == null ? null : f.getPath();
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        Backend b = startOn(port, data);
        System.out.println("backend stand-in at " + b.address() + "  (run the app with -D" + PROPERTY + "=" + b.address()
                + "; data: " + data + ", " + b.users.size() + " users)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ data

    /** Loads (merges) a data file. */
    public void loadFile(File file) {
        try {
            load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalArgumentException("backend stand-in: cannot read " + file, e);
        }
    }

    /**
     * Loads (merges) data in the data-file format: "users", "classes", "kindergartens", "order",
     * "answers" (a list of {"path","data"[, "status", "message", "raw"]}), "hosts" (server name to
     * "status" | "ret" | "detect" | "page") and "openPaths".
     */
    public void load(String json) {
        JsonObject root = parse(json).getAsJsonObject();
        for (JsonElement e : array(root, "kindergartens")) {
            JsonObject k = e.getAsJsonObject();
            kindergartens.put(k.get("KindergartenId").getAsInt(), k);
        }
        for (JsonElement e : array(root, "classes")) {
            JsonObject c = e.getAsJsonObject();
            classes.put(c.get("ClassId").getAsInt(), c);
        }
        for (JsonElement e : array(root, "users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("UserId").getAsInt(), u);
        }
        if (root.has("order") && root.get("order").isJsonObject()) {
            order = root.getAsJsonObject("order");
        }
        for (JsonElement e : array(root, "answers")) {
            JsonObject a = e.getAsJsonObject();
            Answer given = new Answer(
                    a.has("status") ? a.get("status").getAsInt() : null,
                    a.has("message") ? a.get("message").getAsString() : null,
                    a.has("data") ? a.get("data") : null,
                    a.has("raw") && a.get("raw").getAsBoolean());
            answers.put(key(a.get("path").getAsString()), given);
            fileAnswers.put(key(a.get("path").getAsString()), given);
        }
        if (root.has("hosts")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("hosts").entrySet()) {
                hostEnvelopes.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().getAsString());
            }
        }
        for (JsonElement e : array(root, "openPaths")) {
            openPaths.add(key(e.getAsString()));
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    @SuppressWarnings("deprecation")
    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    /** The users the data gives, keyed by UserId (copies, Password included). */
    public Map<Integer, JsonObject> users() {
        Map<Integer, JsonObject> copy = new LinkedHashMap<>();
        synchronized (users) {
            for (Map.Entry<Integer, JsonObject> e : users.entrySet()) {
                copy.put(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** The classes the data gives, keyed by ClassId (copies). */
    public Map<Integer, JsonObject> classes() {
        Map<Integer, JsonObject> copy = new LinkedHashMap<>();
        synchronized (classes) {
            for (Map.Entry<Integer, JsonObject> e : classes.entrySet()) {
                copy.put(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    // ------------------------------------------------------------------ answers (Java API)

    /**
     * Answers the path with this data in its server's envelope (success status). The path is
     * "server/path" (e.g. "newapi.campus.example/UserHabit/GetHabitList") or just the path on any
     * server ("UserHabit/GetHabitList"); case and a query are ignored. data: a JsonElement, a JSON
     * text, or any object Gson can write (a String that is not JSON is sent as a JSON string).
     */
    public void answer(String path, Object data) {
        answers.put(key(path), new Answer(null, null, toJson(data), false));
    }

    /** Answers the path with this status and message (Status/ret value) and data. */
    public void answer(String path, int status, String message, Object data) {
        answers.put(key(path), new Answer(status, message, toJson(data), false));
    }

    /** Answers the path with this body as it is, without an envelope (a String is sent as text). */
    public void answerRaw(String path, Object body) {
        answers.put(key(path), new Answer(null, null, body instanceof String ? new JsonPrimitive((String) body) : toJson(body), true));
    }

    /** Forgets the given answer of a path; the data file's answer to it, if any, stands again. */
    public void forget(String path) {
        answers.remove(key(path));
        if (fileAnswers.containsKey(key(path))) {
            answers.put(key(path), fileAnswers.get(key(path)));
        }
    }

    public void clearAnswers() {
        answers.clear();
    }

    /** Lets requests to this path through without a token. */
    public void open(String path) {
        openPaths.add(key(path));
    }

    private JsonElement toJson(Object data) {
        if (data == null) {
            return null;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof String) {
            String s = ((String) data).trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                return parse(s);
            }
            return new JsonPrimitive((String) data);
        }
        return gson.toJsonTree(data);
    }

    /** Lower case, no leading or trailing '/', no query: the form answers are keyed by. */
    static String key(String path) {
        String p = path.trim();
        int at = p.indexOf("://");
        if (at >= 0) {
            p = p.substring(at + 3);
        }
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    // ------------------------------------------------------------------ records (Java API)

    /** Every request recorded so far, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The recorded requests whose "server/path" equals or ends with the given path (case ignored). */
    public List<Call> calls(String path) {
        String k = key(path);
        List<Call> out = new ArrayList<>();
        for (Call c : calls()) {
            String full = key(c.fullPath());
            if (full.equals(k) || full.endsWith("/" + k)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The last recorded request to the path, or null. */
    public Call lastCall(String path) {
        List<Call> l = calls(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public void clearCalls() {
        calls.clear();
    }

    // ------------------------------------------------------------------ sessions (Java API)

    /**
     * Signs the user in (by UserName or LoginName) as a successful login would, and returns the
     * login answer's Data as JSON text: {"AccessToken", "User", "OrderInfo"} (the order unpaid), so a
     * test can save user and token the way the app saves them.
     */
    public String loginData(String account) {
        JsonObject u = signIn.findAccount(account);
        if (u == null) {
            throw new IllegalArgumentException("backend stand-in: no user " + account);
        }
        return gson.toJson(signIn.loginData(u));
    }

    /** A fresh token for the user (by UserName or LoginName), as a login issues it. */
    public String issueToken(String account) {
        JsonObject u = signIn.findAccount(account);
        if (u == null) {
            throw new IllegalArgumentException("backend stand-in: no user " + account);
        }
        return signIn.issue(u.get("UserId").getAsInt());
    }

    public boolean isIssued(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** Forgets every issued token (the app's next request gets the token-expired status). */
    public void revokeTokens() {
        tokens.clear();
    }

    /** The last validation code sent to the user (what the SMS would carry), or null. */
    public String validCode(int userId) {
        return codes.get(userId);
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String full = uri.getPath() == null ? "" : uri.getPath();
        while (full.startsWith("/")) {
            full = full.substring(1);
        }
        int slash = full.indexOf('/');
        String host = slash < 0 ? full : full.substring(0, slash);
        String path = slash < 0 ? "" : full.substring(slash + 1);
        Call call = new Call(ex.getRequestMethod(), host, path, uri.getRawQuery());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                call.headers.put(h.getKey(), h.getValue().get(0));
            }
        }
        form(call.query, uri.getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = call.header("Content-Type");
        String lowerType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lowerType.startsWith("multipart/")) {
            String boundary = Multipart.boundary(type);
            if (boundary != null) {
                Multipart.parse(body, boundary, call);
            }
        } else {
            call.body = new String(body, StandardCharsets.UTF_8);
            String t = call.body.trim();
            if (lowerType.startsWith("application/x-www-form-urlencoded")) {
                form(call.form, call.body);
            } else if (lowerType.contains("json") || t.startsWith("{") || t.startsWith("[")) {
                try {
                    call.json = parse(call.body);
                } catch (RuntimeException notJson) {
                    call.json = null;
                }
            } else if (t.length() > 0 && t.contains("=") && !t.contains(" ")) {
                form(call.form, call.body);
            }
        }
        call.token = token(call);

        if (host.equals("_backend")) {
            admin(ex, call);
            return;
        }
        calls.add(call);

        String envelope = envelope(host);
        String pathKey = key(path);
        String text;
        String contentType = "application/json; charset=utf-8";
        boolean encode = call.header("AdminToken") != null;
        SignIn.Reply reply = STATUS.equals(envelope) && isTokenHost(host) ? signIn.handle(pathKey, call) : null;
        byte[] bytes = null;
        if (reply != null) {
            text = gson.toJson(reply.body);
            encode |= reply.encode;
        } else if (isTokenHost(host) && !isOpen(pathKey) && !isIssued(call.token)) {
            text = gson.toJson(refusal(envelope));
        } else {
            Answer a = given(host, pathKey);
            JsonElement computed = a == null ? signIn.computed(pathKey, call) : null;
            if (a != null && a.raw) {
                text = a.data == null ? "" : a.data.isJsonPrimitive() ? a.data.getAsString() : gson.toJson(a.data);
                contentType = looksJson(text) ? contentType : "text/html; charset=utf-8";
            } else if (a != null) {
                text = gson.toJson(wrap(envelope, a.status, a.message, a.data));
                if (PAGE.equals(envelope) && a.data != null && a.data.isJsonPrimitive()) {
                    text = a.data.getAsString();
                    contentType = "text/html; charset=utf-8";
                }
            } else if (computed != null) {
                text = gson.toJson(computed);
            } else if (pathKey.equals("api/common/getbaseurlpath")) {
                // the address of uploaded files ("/Upload/..." is appended), which this stand-in serves
                text = gson.toJson(wrap(envelope, null, null, new JsonPrimitive(address + "/" + host)));
            } else if (isImage(pathKey)) {
                text = "";
                bytes = PNG;
                contentType = "image/png";
            } else if (PAGE.equals(envelope) || pathKey.endsWith(".html") || pathKey.endsWith(".htm")) {
                text = "<html><head><meta charset=\"utf-8\"></head><body></body></html>";
                contentType = "text/html; charset=utf-8";
            } else {
                text = gson.toJson(wrap(envelope, null, null, null));
            }
        }
        text = unpaid(text);
        call.answer = text;
        if (bytes == null) {
            if (encode) {
                text = SignIn.encode(text);
                contentType = "text/plain; charset=utf-8";
            }
            bytes = text.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.flush();
        }
    }

    private Answer given(String host, String pathKey) {
        Answer a = answers.get(key(host + "/" + pathKey));
        return a != null ? a : answers.get(pathKey);
    }

    String envelope(String host) {
        String h = host.toLowerCase(Locale.ROOT);
        String e = hostEnvelopes.get(h);
        if (e == null) {
            e = HOST_ENVELOPES.get(h);
        }
        return e == null ? PAGE : e;
    }

    private static boolean isTokenHost(String host) {
        return TOKEN_HOSTS.contains(host.toLowerCase(Locale.ROOT));
    }

    private boolean isOpen(String pathKey) {
        // Uploaded files are served as they are, to anyone who has their address.
        return OPEN_PATHS.contains(pathKey) || openPaths.contains(pathKey) || pathKey.startsWith("upload/");
    }

    /** The envelope's success (or the given status) around data; absent data is {}. */
    JsonObject wrap(String envelope, Integer status, String message, JsonElement data) {
        JsonElement d = data == null ? new JsonObject() : data;
        JsonObject o = new JsonObject();
        if (RET.equals(envelope)) {
            o.addProperty("ret", status == null ? 0 : status);
            o.addProperty("msg", message == null ? "" : message);
            o.add("data", d);
        } else if (DETECT.equals(envelope)) {
            o.addProperty("status", status == null || status == 200 ? "success" : "fail");
            if (data == null) {
                d = new JsonObject();
                ((JsonObject) d).addProperty("msg", "success");
                ((JsonObject) d).addProperty("data", "");
            }
            o.add("data", d);
        } else {
            o.addProperty("Status", status == null ? 200 : status);
            o.addProperty("Message", message == null ? "" : message);
            o.add("Data", d);
        }
        return o;
    }

    /** The token-expired answer: Status 403 or ret 4, which sends the app back to Login. */
    JsonObject refusal(String envelope) {
        JsonObject o = new JsonObject();
        if (RET.equals(envelope)) {
            o.addProperty("ret", 4);
            o.addProperty("msg", "登录已失效，请重新登录");
        } else {
            o.addProperty("Status", 403);
            o.addProperty("Message", "登录已失效，请重新登录");
        }
        return o;
    }

    /** The token the request carries: AuthToken header, or an AccessToken/AuthToken field anywhere. */
    private static String token(Call c) {
        String t = c.header("AuthToken");
        if (t == null) {
            t = c.param("AccessToken");
        }
        if (t == null) {
            t = c.param("AuthToken");
        }
        return t == null || t.length() == 0 ? null : t;
    }

    // ------------------------------------------------------------------ the order state

    /**
     * Every order state in an answer is unpaid: any "orderStatus" member (any case, at any depth,
     * also inside JSON carried as a string) becomes "UnPay". Text that is not JSON is left as is.
     */
    static String unpaid(String text) {
        String t = text.trim();
        if (!looksJson(t)) {
            return text;
        }
        JsonElement e;
        try {
            e = parse(t);
        } catch (RuntimeException notJson) {
            return text;
        }
        return unpaid(e) ? new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(e) : text;
    }

    private static boolean unpaid(JsonElement e) {
        boolean changed = false;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (m.getKey().equalsIgnoreCase("orderStatus")) {
                    if (!(v.isJsonPrimitive() && "UnPay".equals(v.getAsString()))) {
                        m.setValue(new JsonPrimitive("UnPay"));
                        changed = true;
                    }
                } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String s = v.getAsString();
                    String u = unpaid(s);
                    if (!u.equals(s)) {
                        m.setValue(new JsonPrimitive(u));
                        changed = true;
                    }
                } else if (!v.isJsonNull()) {
                    changed |= unpaid(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String u = unpaid(v.getAsString());
                    if (!u.equals(v.getAsString())) {
                        a.set(i, new JsonPrimitive(u));
                        changed = true;
                    }
                } else if (!v.isJsonNull()) {
                    changed |= unpaid(v);
                }
            }
        }
        return changed;
    }

    private static boolean looksJson(String t) {
        String s = t.trim();
        return (s.startsWith("{") && s.endsWith("}")) || (s.startsWith("[") && s.endsWith("]"));
    }

    // ------------------------------------------------------------------ the admin path

    /**
     * /_backend/answer?path=P[&status=N&message=M&raw=1] (POST, body: the data as JSON),
     * /_backend/forget?path=P, /_backend/open?path=P, /_backend/data (POST, body: data-file JSON),
     * /_backend/calls[?path=P] (GET), /_backend/reset (answers and records), /_backend/revoke
     * (tokens), /_backend/login?user=ACCOUNT (login Data with a fresh token),
     * /_backend/code?userId=N (the last validation code).
     */
    private void admin(HttpExchange ex, Call call) throws IOException {
        String op = key(call.path);
        JsonElement out = new JsonPrimitive("ok");
        int code = 200;
        try {
            String p = call.param("path");
            if (op.equals("answer")) {
                String st = call.param("status");
                JsonElement data = call.body.trim().length() == 0 ? null : parse(call.body);
                answers.put(key(p), new Answer(st == null ? null : Integer.valueOf(st), call.param("message"), data,
                        "1".equals(call.param("raw")) || "true".equals(call.param("raw"))));
            } else if (op.equals("forget")) {
                forget(p);
            } else if (op.equals("open")) {
                open(p);
            } else if (op.equals("data")) {
                load(call.body);
            } else if (op.equals("calls")) {
                JsonArray a = new JsonArray();
                for (Call c : p == null ? calls() : calls(p)) {
                    a.add(c.toJson());
                }
                out = a;
            } else if (op.equals("reset")) {
                clearAnswers();
                clearCalls();
            } else if (op.equals("revoke")) {
                revokeTokens();
            } else if (op.equals("login")) {
                out = parse(loginData(call.param("user")));
            } else if (op.equals("code")) {
                String c = validCode(Integer.parseInt(call.param("userId")));
                out = c == null ? JsonNull.INSTANCE : new JsonPrimitive(c);
            } else {
                code = 404;
                out = new JsonPrimitive("unknown admin path " + op);
            }
        } catch (RuntimeException e) {
            code = 400;
            out = new JsonPrimitive(String.valueOf(e));
        }
        byte[] b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }

    // ------------------------------------------------------------------ helpers

    private static void form(Map<String, List<String>> into, String encoded) {
        if (encoded == null || encoded.length() == 0) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            Call.add(into, decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s; // the app appends some values unencoded
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean isImage(String pathKey) {
        for (String ext : Arrays.asList(".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp")) {
            if (pathKey.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /** A 1x1 transparent PNG, the answer to image paths with no given answer. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
}
