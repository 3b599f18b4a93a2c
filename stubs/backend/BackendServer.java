// Stand-in for the app's backend (https://api.appserver.example/api/client/..., uploads and pages on
// https://api.service.example/...), which can't be had. A small HTTP server on loopback (the JDK's own
// HttpServer) that keeps users, SMS codes, tokens and uploads in memory and answers each endpoint with
// the fields the app reads, wrapped as {"err_code","err_msg","data"}; an unknown token answers "402".
// The app reaches it when the system property hrq.server names it (see README).
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class BackendServer {
    public interface Endpoint {
        Object handle(Map<String, String> form, Reply reply);
    }

    /** Lets an endpoint answer another err_code than "200". */
    public static class Reply {
        String code = "200";
        String message = "ok";

        public Object fail(String code, String message) {
            this.code = code;
            this.message = message;
            return null;
        }
    }

    /** Area files may add their own contexts (e.g. a download or an upload host) to it. */
    final HttpServer server;
    final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Users by id, each the UserInfo fields the app reads. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The endpoints the app called, in order (e.g. "sms/send", "login"). */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The newest app version offered by home/version, and the oldest one still allowed. */
    public int latestVersion = 1;
    public int minimumVersion = 1;
    public String versionTitle = "New version";
    /** The coin amounts offered by config/configuration. */
    public final List<String> coinPresets = new ArrayList<>(Arrays.asList("6", "30", "98", "298"));
    /** Tribes by id: the tribe fields the app reads, plus "members" (user id -> in-tribe name). */
    public final Map<String, Map<String, Object>> tribes = new ConcurrentHashMap<>();
    /** Posts by id: the PostsModel fields, plus "supporters" and "collectors" (user ids) and "comments". */
    public final Map<String, Map<String, Object>> posts = new ConcurrentHashMap<>();
    /**
     * Orders by order_no: uid, type, total, parameter, paid. Billing can't be had here: an order stays
     * unpaid until a test's own call of markPaid.
     */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    /** Tribe categories (id, name) and preset tribe covers, as home/category gives them. */
    public final List<Map<String, Object>> categories = new CopyOnWriteArrayList<>();
    public final List<String> covers = new CopyOnWriteArrayList<>();

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        endpoint("sms/send", (form, reply) -> {
            String phone = form.get("phone");
            if (phone == null || !phone.matches("1[0-9]{10}")) return reply.fail("400", "Invalid phone number");
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        endpoint("login", (form, reply) -> {
            String phone = form.get("phone");
            String code = smsCodes.get(phone == null ? "" : phone);
            if (code == null || !code.equals(form.get("code"))) return reply.fail("400", "Wrong verification code");
            smsCodes.remove(phone);
            Map<String, Object> user = findUser("phone", phone);
            if (user == null) user = newUser(phone, null);
            return signIn(user);
        });
        endpoint("wxLogin", (form, reply) -> {
            String code = form.get("code");
            if (code == null || code.isEmpty()) return reply.fail("400", "Missing WeChat code");
            String openid = "wx_" + code;
            if ("2".equals(form.get("type"))) {
                Map<String, Object> user = userOf(form);
                if (user == null) return reply.fail("402", "Login expired");
                user.put("bind_openid", openid);
                user.put("bind_nickname", "WeChat user");
                Map<String, Object> bind = new LinkedHashMap<>();
                bind.put("bind_nickname", user.get("bind_nickname"));
                bind.put("bind_openid", openid);
                return bind;
            }
            Map<String, Object> user = findUser("bind_openid", openid);
            if (user == null) user = newUser(null, openid);
            return signIn(user);
        });
        endpoint("mem/info", (form, reply) -> {
            Map<String, Object> user = userOf(form);
            return user == null ? reply.fail("402", "Login expired") : user;
        });
        endpoint("home/version", (form, reply) -> {
            if (userOf(form) == null) return reply.fail("402", "Login expired");
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("max", String.valueOf(latestVersion));
            version.put("min", String.valueOf(minimumVersion));
            version.put("title", versionTitle);
            return version;
        });
        registerAreas();
        endpoint("config/configuration", (form, reply) -> {
            if (userOf(form) == null) return reply.fail("402", "Login expired");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String value : coinPresets) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("value", value);
                list.add(item);
            }
            return list;
        });
    }

    /** The area endpoints, each in its own file beside this one. */
    private void registerAreas() {
        String[] names = {"Culture", "Games", "Travel"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", String.valueOf(i + 1));
            category.put("name", names[i]);
            categories.add(category);
            String cover = "cover" + (i + 1) + ".png";
            files.put(cover, image(i));
            covers.add("/files/" + cover);
        }
        endpoint("home/category", (form, reply) -> {
            if (userOf(form) == null) return reply.fail("402", "Login expired");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("category", categories);
            List<String> urls = new ArrayList<>();
            for (String cover : covers) urls.add(url() + cover);
            data.put("circleGround", urls);
            return data;
        });
        WalletEndpoints.register(this);
        HomeEndpoints.register(this);
        TribeEndpoints.register(this);
        PostEndpoints.register(this);
        NovelVideoEndpoints.register(this);
        PublishEndpoints.register(this);
        MineEndpoints.register(this);
        MessageSearchEndpoints.register(this);
    }

    /** A small solid PNG, a shade a number: the stand-in's preset covers. */
    static byte[] image(int shade) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40 + 60 * shade, 120, 200 - 50 * shade));
        g.fillRect(0, 0, 8, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A tribe as the lists show it to this user: its own fields, is_join and the counts. */
    public Map<String, Object> tribeView(Map<String, Object> tribe, String userId) {
        Map<String, Object> view = new LinkedHashMap<>(tribe);
        view.remove("members");
        view.put("is_join", isMember(tribe, userId) ? "1" : "0");
        view.put("member_count", String.valueOf(((Map<?, ?>) tribe.get("members")).size()));
        int count = 0;
        for (Map<String, Object> post : posts.values()) if (tribe.get("id").equals(post.get("circle_id"))) count++;
        view.put("pla_count", String.valueOf(count));
        for (Map<String, Object> category : categories) {
            if (category.get("id").equals(tribe.get("category_id"))) view.put("category_name", category.get("name"));
        }
        return view;
    }

    /** A post as the lists show it to this user: the PostsModel fields, with its author and counts. */
    public Map<String, Object> postView(Map<String, Object> post, String userId) {
        Map<String, Object> view = new LinkedHashMap<>(post);
        Set<?> supporters = (Set<?>) view.remove("supporters");
        Set<?> collectors = (Set<?>) view.remove("collectors");
        List<?> comments = (List<?>) view.remove("comments");
        Map<String, Object> author = users.get(String.valueOf(post.get("uid")));
        view.put("nickname", author == null ? "" : author.get("nickname"));
        view.put("portrait", author == null ? "" : author.get("portrait"));
        view.put("support_count", supporters.size());
        view.put("is_support", supporters.contains(userId) ? "1" : "0");
        view.put("collection", collectors.contains(userId) ? "1" : "0");
        view.put("comment_count", comments.size());
        Map<String, Object> tribe = tribes.get(String.valueOf(post.get("circle_id")));
        if (tribe != null) view.put("userRole", PostEndpoints.role(tribe, userId));
        return view;
    }

    public void endpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the app as hrq.server, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent by SMS to this phone (the stand-in's outbox). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The user that holds this token, or null when the token is unknown. */
    public Map<String, Object> userOf(Map<String, String> form) {
        String id = tokens.get(String.valueOf(form.get("token")));
        return id == null ? null : users.get(id);
    }

    /** A new id for a tribe, post, comment or order. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A test's input: a tribe owned by this user, free or with a price (cost) per cycle. */
    public Map<String, Object> addTribe(String ownerId, String name, boolean paid, String cost) {
        Map<String, Object> tribe = new LinkedHashMap<>();
        tribe.put("id", nextId());
        tribe.put("name", name);
        tribe.put("uid", ownerId);
        tribe.put("masterName", users.get(ownerId).get("nickname"));
        tribe.put("portrait", "");
        tribe.put("background", "");
        tribe.put("slogan", "");
        tribe.put("describe", "");
        tribe.put("category_id", "1");
        tribe.put("is_pay", paid ? "1" : "0");
        tribe.put("cost", paid ? cost : "0");
        tribe.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, String> members = new ConcurrentHashMap<>();
        members.put(ownerId, (String) users.get(ownerId).get("nickname"));
        tribe.put("members", members);
        tribes.put((String) tribe.get("id"), tribe);
        return tribe;
    }

    /** A test's input: a post in a tribe (itemType 1 text, 2 pictures, 3 red packet, 4 novel, 5 video). */
    public Map<String, Object> addPost(String tribeId, String authorId, int itemType, String content) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", nextId());
        post.put("circle_id", tribeId);
        post.put("circle_name", tribes.get(tribeId).get("name"));
        post.put("uid", authorId);
        post.put("itemType", itemType);
        post.put("content", content);
        post.put("picture", new ArrayList<String>());
        post.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
        post.put("supporters", ConcurrentHashMap.newKeySet());
        post.put("collectors", ConcurrentHashMap.newKeySet());
        post.put("comments", new CopyOnWriteArrayList<Map<String, Object>>());
        posts.put((String) post.get("id"), post);
        return post;
    }

    /** Whether the user is a member of the tribe. */
    @SuppressWarnings("unchecked")
    public boolean isMember(Map<String, Object> tribe, String userId) {
        return ((Map<String, String>) tribe.get("members")).containsKey(userId);
    }

    /** A test's own call: the order was paid (nothing else marks an order paid). */
    public void markPaid(String orderNo) {
        orders.get(orderNo).put("paid", true);
    }

    /** The user's paid order of this type, or null (the caller then refuses). */
    public Map<String, Object> paidOrder(String orderNo, String userId, String type) {
        Map<String, Object> order = orders.get(orderNo == null ? "" : orderNo);
        if (order == null || !userId.equals(order.get("uid")) || !type.equals(order.get("type"))) return null;
        return Boolean.TRUE.equals(order.get("paid")) ? order : null;
    }

    /** A test's input: a user signed in on the stand-in, as the login endpoints create one. */
    public Map<String, Object> addUser(String phone) {
        return signIn(newUser(phone, null));
    }

    Map<String, Object> findUser(String field, String value) {
        for (Map<String, Object> user : users.values()) {
            if (value != null && value.equals(user.get(field))) return user;
        }
        return null;
    }

    Map<String, Object> newUser(String phone, String openid) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = String.valueOf(10000 + users.size() + 1);
        user.put("id", id);
        user.put("phone", phone == null ? "" : phone);
        user.put("nickname", "User" + id);
        user.put("portrait", "");
        user.put("signature", "");
        user.put("sex", "0");
        user.put("vip", "0");
        user.put("redgill", 0.0);
        user.put("redgill_sum", 0.0);
        user.put("integral", 0.0);
        user.put("bind_openid", openid == null ? "" : openid);
        user.put("bind_nickname", openid == null ? "" : "WeChat user");
        user.put("comment_status", "1");
        user.put("placard_status", "1");
        users.put(id, user);
        return user;
    }

    Map<String, Object> signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) user.get("id"));
        user.put("token", token);
        return user;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/api/client/")) {
                String name = path.substring("/api/client/".length()).replaceAll("^/+", "");
                calls.add(name);
                Endpoint endpoint = endpoints.get(name);
                if (endpoint == null) {
                    send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Reply reply = new Reply();
                Object data = endpoint.handle(parseForm(new String(body, StandardCharsets.UTF_8)), reply);
                Map<String, Object> wrapped = new LinkedHashMap<>();
                wrapped.put("err_code", reply.code);
                wrapped.put("err_msg", reply.message);
                wrapped.put("data", data);
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(wrapped).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploadImg/select/")) {
                List<String> urls = new ArrayList<>();
                for (byte[] file : multipartFiles(exchange.getRequestHeaders().getFirst("Content-Type"), body)) {
                    String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
                    files.put(name, file);
                    urls.add(url() + "/files/" + name);
                }
                Map<String, Object> wrapped = new LinkedHashMap<>();
                wrapped.put("err_code", urls.isEmpty() ? "400" : "200");
                wrapped.put("err_msg", urls.isEmpty() ? "No file" : "ok");
                wrapped.put("data", urls);
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(wrapped).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path.substring(7)));
            } else if (path.endsWith(".html")) {
                String title = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
                String page = "<html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>The " + title + " page of the app.</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app writes url-encoded form values: "a=1&b=x%26y&". */
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The file parts (those with a filename) of a multipart/form-data body. */
    static List<byte[]> multipartFiles(String contentType, byte[] body) {
        List<byte[]> parts = new ArrayList<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headerStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) parts.add(Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in alone: java backend.BackendServer (prints its address). */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start();
        System.out.println("backend stand-in at " + server.url());
    }
}
