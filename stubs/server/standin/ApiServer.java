// Stand-in for the app's PHP server (api.php?mod=X&act=Y), which can't be had here. Test scope only: it runs
// beside the app in the tests and the start command and is not part of the app.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server: a JDK HTTP server on 127.0.0.1 on a free port. {@link #start()} starts it once per class
 * loader and sets the system property {@code lianwo.host} to its base URL ("http://127.0.0.1:PORT/app/"), which the
 * app reads through LianwoConfig.getHost(). It keeps everything the app sends in memory for the run and computes
 * each answer from that state and the request; nothing comes from a fixed file. Repeated slashes in a path are
 * read as one: the app joins BASE_API + "/" + "api.php..." and getHost() + "/dochtml/...". The base URL has a path
 * ("/app/") because the JDK server refuses a request path that begins with "//", which those joins would give
 * against a bare host.
 *
 * <h3>Adding a request (each area in its own XxxApi.register)</h3>
 * <pre>
 * server.on("Address.addAddress", req -&gt; {          // "Mod.act" as in ApiService's path; needs a login
 *     Row user = req.user();                          // the user of the token pair, never null here
 *     if (!req.has("phone")) return ApiServer.fail("请填写电话");
 *     Row a = server.table("addresses").insert("uid", user.id(), "phone", req.field("phone"));
 *     return ApiServer.ok("添加成功").data(a);       // {"status":1,"msg":..,"message":..,"data":{..}}
 * });
 * server.open("Public.getAppIndexAds", req -&gt; ...); // answered without a login; req.user() may be null
 * </pre>
 * A request registered with {@link #on} whose oauth_token/oauth_token_secret pair is unknown never reaches the
 * handler: it is answered status {@link #TOKEN_UNKNOWN} (or {@link #TOKEN_REPLACED} when a later login of that
 * user replaced the pair), on which the app logs out. A mod/act nobody registered answers status 0 with
 * "未实现的接口 Mod.act". A mod/act can be registered once only.
 *
 * <h3>Reading the request</h3>
 * {@link Request#field(String)} (null when absent), {@link Request#field(String, String)} (default when absent
 * or empty), {@link Request#intField}, {@link Request#has}: query parameters, url-encoded form fields and the text
 * parts of multipart uploads (Retrofit @Multipart, okhttputils, xUtils), merged. {@link Request#file()} is the
 * first uploaded file (part "0" or "file"...), {@link Request#files()} all of them. {@link Request#user()} is the
 * current user's row.
 *
 * <h3>State</h3>
 * {@link #table(String)} gives a named {@link Table} (made on first use) of {@link Row}s; a row is a map with
 * "id" and "ctime" (seconds) set on insert; {@link Row#str}, {@link Row#integer}, {@link Row#money},
 * {@link Row#flag} read it, {@link Row#set} writes it. The users are the rows of {@link #users()}: "id" is the uid,
 * with "phone", "email", "password" (the hash the app sends), "ppassword" (pay password hash, "" when unset),
 * "uname", "avatar" (full URL), "lianwonumber", the flags "is_new", "is_money", "is_public" ("" or "1"),
 * "oauth_token", "oauth_token_secret". Per-user values of other areas (balances, membership, certification
 * status...) are further keys on the user's row; lists (addresses, rules, covers, envelopes, follows, bills...)
 * are tables with a "uid" key. Handlers run one at a time, so a handler may read and write freely; a test reads
 * the same objects through ServerTestCase.server().
 *
 * <h3>Answering</h3>
 * {@link #ok(String)} / {@link #fail(String)} / {@link #fail(int, String)} make a {@link Reply};
 * {@link Reply#data(Object)} sets "data" (a Row, a List, a Map or a value), {@link Reply#with} a top-level key for
 * the BaseResp subclasses that read keys beside "status". Beans that are not BaseResp (bean.Login...) are read
 * from "data". Codes the app tests: 0 failure, 2 not following (getCashBonus), 4 wrong pay password.
 * Times for display: {@link #time(long)}. Money: BigDecimal (written as a number).
 *
 * <h3>Files, pages, payments</h3>
 * {@link #saveUpload} keeps an uploaded file and gives its row ("url" is where it is served, "path" the same
 * relative to the host); {@link #upload(Object)} finds it again by id. {@link #page} serves a plain HTML page at a
 * path (the agreement pages /dochtml/*.html are served so). {@link #newOrder} records an order that stays unpaid:
 * no request can pay it; only a test's own call of {@link #markPaid(String)} does, which then runs the hooks that
 * the area registered with {@link #onPaid}.
 */
public final class ApiServer {

    public static final int OK = 1;
    public static final int FAIL = 0;
    public static final int TOKEN_UNKNOWN = 10001;
    public static final int TOKEN_REPLACED = 10002;

    public interface Handler {
        Reply handle(Request req);
    }

    public interface Page {
        String html(Request req);
    }

    private static final String PREFIX = "/app/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static ApiServer running;

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> needLogin = new HashSet<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, Table> tables = new HashMap<>();
    private final Map<Integer, byte[]> uploadBytes = new HashMap<>();
    private final Set<String> retiredTokens = new HashSet<>();
    private final Map<String, List<Consumer<Row>>> paidHooks = new HashMap<>();

    /**
     * Starts the server (once; later calls return the same one) and points the app at it through the system
     * property lianwo.host.
     */
    public static synchronized ApiServer start() {
        if (running == null) {
            running = new ApiServer();
            System.setProperty("lianwo.host", running.baseUrl);
        }
        return running;
    }

    private ApiServer() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not open a port", e);
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        http.createContext("/", this::exchange);
        agreementPages();
        AccountApi.register(this);
        HomeApi.register(this);
        DiscoverApi.register(this);
        SendApi.register(this);
        MerchantApi.register(this);
        CouponApi.register(this);
        WalletApi.register(this);
        ProfileApi.register(this);
        ShareApi.register(this);
        // Started from a daemon thread, so the server's own thread is a daemon too and never keeps the JVM up.
        Thread starter = new Thread(http::start, "standin-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** "http://127.0.0.1:PORT/app/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The full URL of a path on this server ("uploads/3.jpg" -> "http://127.0.0.1:PORT/app/uploads/3.jpg"). */
    public String url(String path) {
        return baseUrl + path.replaceFirst("^/+", "");
    }

    // ---- registration ----

    /** Registers a request that needs a login: the handler sees only requests with a known token pair. */
    public void on(String modAct, Handler handler) {
        add(modAct, handler);
        needLogin.add(modAct);
    }

    /** Registers a request answered without a login (log-in, registration, public lists...). */
    public void open(String modAct, Handler handler) {
        add(modAct, handler);
    }

    private synchronized void add(String modAct, Handler handler) {
        if (handlers.put(modAct, handler) != null) {
            throw new IllegalStateException("registered twice: " + modAct);
        }
    }

    /** Serves a plain HTML page at a path such as "/dochtml/user_agreement.html". */
    public synchronized void page(String path, Page page) {
        pages.put(normalise(path), page);
    }

    // ---- answers ----

    public static Reply ok(String msg) {
        return new Reply(OK, msg);
    }

    public static Reply fail(String msg) {
        return new Reply(FAIL, msg);
    }

    public static Reply fail(int status, String msg) {
        return new Reply(status, msg);
    }

    // ---- state ----

    /** The named table, made empty on first use. */
    public synchronized Table table(String name) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table();
            tables.put(name, t);
        }
        return t;
    }

    public Table users() {
        return table("users");
    }

    /** The user registered with this phone number or e-mail address, or null. */
    public Row userByAccount(String account) {
        if (account == null || account.trim().isEmpty()) {
            return null;
        }
        String a = account.trim();
        List<Row> found = users().where(u -> a.equals(u.str("phone")) || a.equalsIgnoreCase(u.str("email")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Issues a new token pair to the user; the previous pair, if any, is retired. */
    synchronized void issueTokens(Row user) {
        if (!user.str("oauth_token").isEmpty()) {
            retiredTokens.add(user.str("oauth_token"));
        }
        user.set("oauth_token", UUID.randomUUID().toString().replace("-", ""));
        user.set("oauth_token_secret", UUID.randomUUID().toString().replace("-", ""));
    }

    /** Forgets the user's token pair (log-out): a request still carrying it is refused as unknown. */
    synchronized void forgetTokens(Row user) {
        user.set("oauth_token", "");
        user.set("oauth_token_secret", "");
    }

    /** The code last e-mailed to this address (Ad.putmail), or null. */
    public String mailCode(String address) {
        Row row = table("mail_codes").first("mail", address);
        return row == null ? null : row.str("code");
    }

    // ---- uploads ----

    /** Keeps an uploaded file; its row holds "uid", "name", "type", "path" and "url" (served by this server). */
    public synchronized Row saveUpload(Request.FilePart file, Row user) {
        String ext = file.filename == null ? "" : file.filename.replaceFirst("^.*\\.", "");
        if (!ext.matches("[A-Za-z0-9]{1,5}")) {
            ext = "bin";
        }
        Row row = table("uploads").insert("uid", user == null ? 0 : user.id(), "name", file.filename,
                "type", file.contentType == null ? "application/octet-stream" : file.contentType);
        String path = "uploads/" + row.id() + "." + ext.toLowerCase(Locale.ROOT);
        row.set("path", path).set("url", url(path));
        uploadBytes.put(row.id(), file.bytes);
        return row;
    }

    /** The upload with this id, or null. */
    public Row upload(Object id) {
        return table("uploads").get(id);
    }

    // ---- orders ----

    /** Records an unpaid order ("order_no", "kind", "uid", "money", "paid" = "0"). */
    public synchronized Row newOrder(String kind, Row user, BigDecimal money) {
        Row order = table("orders").insert("kind", kind, "uid", user.id(), "money", money, "paid", "0");
        order.set("order_no", String.format(Locale.ROOT, "LW%d%06d", Long.parseLong(order.str("ctime")), order.id()));
        return order;
    }

    /** Runs the hook each time an order of this kind is marked paid. */
    public synchronized void onPaid(String kind, Consumer<Row> hook) {
        paidHooks.computeIfAbsent(kind, k -> new ArrayList<>()).add(hook);
    }

    /** For tests only (no request reaches it): marks the order paid and runs its kind's hooks. */
    public synchronized Row markPaid(String orderNo) {
        Row order = table("orders").first("order_no", orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no such order: " + orderNo);
        }
        if (!order.flag("paid")) {
            order.set("paid", "1").set("pay_time", now());
            for (Consumer<Row> hook : paidHooks.getOrDefault(order.str("kind"), new ArrayList<>())) {
                hook.accept(order);
            }
        }
        return order;
    }

    // ---- time ----

    /** Now, in seconds. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = normalise(ex.getRequestURI().getPath());
            Map<String, String> query = new LinkedHashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
            Map<String, String> fields = new LinkedHashMap<>(query);
            List<Request.FilePart> files = new ArrayList<>();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, boundary(contentType), fields, files);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
            }
            String mod = query.getOrDefault("mod", fields.getOrDefault("mod", ""));
            String act = query.getOrDefault("act", fields.getOrDefault("act", ""));
            Request req = new Request(path, mod, act, fields, files, ex.getRequestHeaders());
            Matcher uploadPath = UPLOAD_PATH.matcher(path);
            synchronized (this) {
                if (path.equals("/api.php")) {
                    send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer(req)).getBytes(StandardCharsets.UTF_8));
                } else if (pages.containsKey(path)) {
                    req.user = tokenUser(req);
                    send(ex, 200, "text/html;charset=utf-8", pages.get(path).html(req).getBytes(StandardCharsets.UTF_8));
                } else if (uploadPath.matches() && upload(uploadPath.group(1)) != null) {
                    Row up = upload(uploadPath.group(1));
                    send(ex, 200, up.str("type"), uploadBytes.get(up.id()));
                } else {
                    send(ex, 404, "text/plain;charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", ("stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply answer(Request req) {
        String modAct = req.mod + "." + req.act;
        Handler handler = handlers.get(modAct);
        if (handler == null) {
            return fail("未实现的接口 " + modAct);
        }
        req.user = tokenUser(req);
        if (req.user == null && needLogin.contains(modAct)) {
            return retiredTokens.contains(req.field("oauth_token", nonNull(req.header("oauth_token"))))
                    ? fail(TOKEN_REPLACED, "你的账号已在其他设备登录")
                    : fail(TOKEN_UNKNOWN, "登录已失效，请重新登录");
        }
        return handler.handle(req);
    }

    /** The user of the token pair in the fields, or in the headers (BrowserActivity sends it so to pages). */
    private Row tokenUser(Request req) {
        String token = req.field("oauth_token", nonNull(req.header("oauth_token")));
        String secret = req.field("oauth_token_secret", nonNull(req.header("oauth_token_secret")));
        if (token.isEmpty()) {
            return null;
        }
        List<Row> found = users().where(u -> token.equals(u.str("oauth_token")) && secret.equals(u.str("oauth_token_secret")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    /** The path with repeated slashes read as one and the base URL's "/app" taken off. */
    private static String normalise(String path) {
        String p = path == null ? "/" : path.replaceAll("/{2,}", "/");
        return p.startsWith(PREFIX) ? p.substring(PREFIX.length() - 1) : p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static final Pattern UPLOAD_PATH = Pattern.compile("/uploads/(\\d+)\\.\\w+");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    private static String boundary(String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<Request.FilePart> files) {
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
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            Matcher type = PART_TYPE.matcher(head);
            String partName = name.find() ? name.group(1) : "";
            if (filename.find()) {
                files.add(new Request.FilePart(partName, filename.group(1), type.find() ? type.group(1) : null, content));
            } else {
                fields.put(partName, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- the agreement pages of api/UrlConstant ----

    private void agreementPages() {
        String[][] docs = {
                {"user_agreement", "用户协议"},
                {"privacy_policy", "隐私政策"},
                {"bonus_agreement", "红包协议"},
                {"Payment_agreement", "支付协议"},
                {"company_agreement", "企业认证协议"},
                {"seller_agreement", "商家协议"},
        };
        for (String[] doc : docs) {
            page("/dochtml/" + doc[0] + ".html", req -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + doc[1] + "</title></head><body><h1>" + doc[1] + "</h1><p>" + doc[1]
                    + "的条款以本页为准。使用本应用即表示你已阅读并同意" + doc[1] + "。</p></body></html>");
        }
    }
}
