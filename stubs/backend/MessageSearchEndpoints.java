// Part of the backend stand-in (see BackendServer): the endpoints of search (hot labels, tribes, users, posts) and the web page bridge.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MessageSearchEndpoints {
    /** Rows a search page holds when the app sends no limit. */
    static final int PAGE = 20;

    private MessageSearchEndpoints() {
    }

    static void register(BackendServer server) {
        // the hot labels: the tribes with the most members, as search results
        server.endpoint("sea/hot", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            List<Map<String, Object>> tribes = new ArrayList<>(server.tribes.values());
            tribes.sort(Comparator.comparingInt((Map<String, Object> t) -> -((Map<?, ?>) t.get("members")).size())
                    .thenComparing(t -> Integer.parseInt((String) t.get("id"))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> tribe : tribes.subList(0, Math.min(10, tribes.size()))) {
                list.add(tribeResult(server, tribe, (String) user.get("id")));
            }
            return list;
        });
        // type 1 tribes by name, 2 users by nickname or id, 3 the posts of one tribe by content
        server.endpoint("sea/search", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String words = form.getOrDefault("content", "").trim().toLowerCase(Locale.ROOT);
            if (words.isEmpty() || "null".equals(words)) return reply.fail("400", "Enter something to search for");
            String userId = (String) user.get("id");
            List<Map<String, Object>> found = new ArrayList<>();
            String type = String.valueOf(form.get("type"));
            if ("1".equals(type)) {
                for (Map<String, Object> tribe : byId(server.tribes.values())) {
                    if (lower(tribe.get("name")).contains(words)) found.add(tribeResult(server, tribe, userId));
                }
            } else if ("2".equals(type)) {
                for (Map<String, Object> other : byId(server.users.values())) {
                    if (!lower(other.get("nickname")).contains(words) && !words.equals(other.get("id"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", other.get("id"));
                    row.put("nickname", other.get("nickname"));
                    row.put("portrait", other.get("portrait"));
                    row.put("itemType", 1);
                    found.add(row);
                }
            } else if ("3".equals(type)) {
                String tribeId = form.get("circle_id");
                if (!server.tribes.containsKey(String.valueOf(tribeId))) return reply.fail("400", "No such tribe");
                List<Map<String, Object>> posts = byId(server.posts.values());
                Collections.reverse(posts); // newest first
                for (Map<String, Object> post : posts) {
                    if (tribeId.equals(post.get("circle_id")) && lower(post.get("content")).contains(words)) {
                        found.add(server.postView(post, userId));
                    }
                }
            } else {
                return reply.fail("400", "Unknown search type");
            }
            int page = Math.max(1, parseInt(form.get("page"), 1));
            int limit = Math.max(1, parseInt(form.get("limit"), PAGE));
            int from = Math.min(found.size(), (page - 1) * limit);
            return new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit)));
        });
        // a page whose button calls the app's bridge (the "question" object the web screen adds)
        server.server.createContext("/bridge/over.html", exchange -> {
            String page = "<html><head><title>Done</title></head><body><h1>Done</h1>"
                    + "<button id=\"over\" onclick=\"question.over()\">Close</button></body></html>";
            exchange.getRequestBody().close();
            BackendServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A tribe as a search result (itemType 2) for this user. */
    static Map<String, Object> tribeResult(BackendServer server, Map<String, Object> tribe, String userId) {
        Map<String, Object> view = server.tribeView(tribe, userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", view.get("id"));
        row.put("nickname", view.get("name"));
        row.put("portrait", view.get("portrait"));
        row.put("masterName", view.get("masterName"));
        row.put("created_at", view.get("created_at"));
        row.put("is_pay", view.get("is_pay"));
        row.put("cost", view.get("cost"));
        row.put("is_join", view.get("is_join"));
        row.put("itemType", 2);
        return row;
    }

    private static List<Map<String, Object>> byId(Collection<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingLong(r -> Long.parseLong(String.valueOf(r.get("id")))));
        return list;
    }

    private static String lower(Object text) {
        return String.valueOf(text).toLowerCase(Locale.ROOT);
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
