// Part of the backend stand-in (see BackendServer): the endpoints of the main screen, the home and tribe tabs (recommended posts, feed, hot tribes, tribe lists, the version download).
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        // the app's new version, at the address VersionDialog names (hrq.server + /links/4636)
        server.server.createContext("/links/4636", exchange -> {
            byte[] apk = new byte[64 * 1024];
            byte[] head = ("version " + server.latestVersion).getBytes(StandardCharsets.UTF_8);
            System.arraycopy(head, 0, apk, 0, head.length);
            BackendServer.send(exchange, 200, "application/vnd.android.package-archive", apk);
        });
        // a tribe's home (cir/home) is a visit: kept per user in the tribe's "visits", then answered as usual
        server.server.createContext("/api/client/cir/home", exchange -> {
            Map<String, String> form = BackendServer.parseForm(
                    new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Map<String, Object> user = server.userOf(form);
            Map<String, Object> tribe = server.tribes.get(String.valueOf(form.get("circle_id")));
            if (user != null && tribe != null) visits(tribe).put((String) user.get("id"), System.currentTimeMillis());
            answer(server, exchange, "cir/home", form);
        });
        // every post, newest first
        server.endpoint("home/recommend", (form, reply) -> posts(server, form, reply, post -> true));
        // the posts of the tribes the user is in, newest first
        server.endpoint("home/fallow", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            return posts(server, form, reply, post -> {
                Map<String, Object> tribe = server.tribes.get(String.valueOf(post.get("circle_id")));
                return user != null && tribe != null && server.isMember(tribe, (String) user.get("id"));
            });
        });
        // free (type 0) or paid (type 1) tribes of a category ("0": every category), most members first
        server.endpoint("home/hotlist", (form, reply) -> {
            String paid = "1".equals(form.get("type")) ? "1" : "0";
            String category = form.getOrDefault("category", "0");
            return tribes(server, form, reply, (tribe, user) -> paid.equals(tribe.get("is_pay"))
                    && ("0".equals(category) || category.equals(tribe.get("category_id"))), byMembers());
        });
        // the tribes the user is not in, most members first
        server.endpoint("cir/recommend", (form, reply) -> tribes(server, form, reply,
                (tribe, user) -> !server.isMember(tribe, user), byMembers()));
        // the user's tribes: 1 all, 2 visited (latest visit first), 3 updated since the last visit
        // (latest post first), 4 created by the user, 5 joined (not created)
        server.endpoint("cir/all", (form, reply) -> {
            String type = form.getOrDefault("type", "");
            if (!type.matches("[1-5]")) return reply.fail("400", "Unknown type");
            Tribes mine = (tribe, user) -> server.isMember(tribe, user);
            Comparator<Map<String, Object>> newest = Comparator.comparing(t -> -Long.parseLong((String) t.get("id")));
            switch (type) {
                case "2":
                    return tribes(server, form, reply, (t, user) -> mine.test(t, user) && visits(t).containsKey(user),
                            (a, b) -> Long.compare(visit(b, form, server), visit(a, form, server)));
                case "3":
                    return tribes(server, form, reply, (t, user) -> mine.test(t, user)
                                    && lastPost(server, t) > visits(t).getOrDefault(user, 0L),
                            (a, b) -> Long.compare(lastPost(server, b), lastPost(server, a)));
                case "4":
                    return tribes(server, form, reply, (t, user) -> user.equals(t.get("uid")), newest);
                case "5":
                    return tribes(server, form, reply, (t, user) -> mine.test(t, user) && !user.equals(t.get("uid")), newest);
                default:
                    return tribes(server, form, reply, mine, newest);
            }
        });
    }

    interface Tribes {
        boolean test(Map<String, Object> tribe, String userId);
    }

    /** The page (1 on) of this list that the form's page and limit name. */
    static <T> List<T> page(List<T> list, Map<String, String> form) {
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        int limit = Integer.parseInt(form.getOrDefault("limit", "10"));
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    static Object posts(BackendServer server, Map<String, String> form, BackendServer.Reply reply,
                        Predicate<Map<String, Object>> which) {
        Map<String, Object> user = server.userOf(form);
        if (user == null) return reply.fail("402", "Login expired");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : server.posts.values()) if (which.test(post)) list.add(post);
        list.sort(Comparator.comparing(p -> -Long.parseLong((String) p.get("id"))));
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> post : page(list, form)) views.add(server.postView(post, (String) user.get("id")));
        return views;
    }

    static Object tribes(BackendServer server, Map<String, String> form, BackendServer.Reply reply, Tribes which,
                         Comparator<Map<String, Object>> order) {
        Map<String, Object> user = server.userOf(form);
        if (user == null) return reply.fail("402", "Login expired");
        String userId = (String) user.get("id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> tribe : server.tribes.values()) if (which.test(tribe, userId)) list.add(tribe);
        list.sort(order);
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> tribe : page(list, form)) {
            Map<String, Object> view = server.tribeView(tribe, userId);
            view.remove("visits");
            view.put("update", lastPost(server, tribe) > visits(tribe).getOrDefault(userId, 0L) ? "1" : "0");
            views.add(view);
        }
        return views;
    }

    static Comparator<Map<String, Object>> byMembers() {
        return Comparator.comparing(t -> -((Map<?, ?>) t.get("members")).size());
    }

    /** The user's visits of the tribe (user id -> time in ms), added to the tribe on first use. */
    @SuppressWarnings("unchecked")
    static Map<String, Long> visits(Map<String, Object> tribe) {
        return (Map<String, Long>) tribe.computeIfAbsent("visits", k -> new ConcurrentHashMap<String, Long>());
    }

    static long visit(Map<String, Object> tribe, Map<String, String> form, BackendServer server) {
        return visits(tribe).getOrDefault((String) server.userOf(form).get("id"), 0L);
    }

    /** The time (ms) of the tribe's newest post, 0 with none. */
    static long lastPost(BackendServer server, Map<String, Object> tribe) {
        long last = 0;
        for (Map<String, Object> post : server.posts.values()) {
            if (tribe.get("id").equals(post.get("circle_id"))) {
                last = Math.max(last, Long.parseLong((String) post.get("created_at")) * 1000);
            }
        }
        return last;
    }

    /** Answers a call as the stand-in's own endpoints are answered. */
    static void answer(BackendServer server, com.sun.net.httpserver.HttpExchange exchange, String name,
                       Map<String, String> form) throws IOException {
        server.calls.add(name);
        BackendServer.Endpoint endpoint = server.endpoints.get(name);
        BackendServer.Reply reply = new BackendServer.Reply();
        Object data;
        try {
            data = endpoint == null ? reply.fail("404", "No such endpoint") : endpoint.handle(form, reply);
        } catch (RuntimeException e) {
            BackendServer.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> wrapped = new LinkedHashMap<>();
        wrapped.put("err_code", reply.code);
        wrapped.put("err_msg", reply.message);
        wrapped.put("data", data);
        BackendServer.send(exchange, 200, "application/json; charset=utf-8",
                server.gson.toJson(wrapped).getBytes(StandardCharsets.UTF_8));
    }
}
