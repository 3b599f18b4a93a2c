// Part of the backend stand-in (see BackendServer): the endpoints of novels and videos (chapters, episodes, buying them, the video file).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A novel chapter or a video episode is a post (itemType 4 or 5) holding novel_data or video_data
 * {series, collection, price, ...}; the posts of one series are its chapters or episodes. video/pay
 * takes a paid order (type 7 chapter, 8 video) for the post named in its parameter and records it
 * as bought; pla/details then gives each user is_pay and, once readable, the chapter text or the
 * video's address (served under /videos/).
 */
public final class NovelVideoEndpoints {
    private NovelVideoEndpoints() {
    }

    static void register(BackendServer server) {
        server.server.createContext("/videos/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/videos/".length());
            byte[] body = BackendServer.readAll(exchange.getRequestBody());
            if (body.length == 0 && server.files.containsKey(name)) BackendServer.send(exchange, 200, "video/mp4", server.files.get(name));
            else BackendServer.send(exchange, 404, "text/plain", "not found".getBytes());
        });
        BackendServer.Endpoint plain = server.endpoints.get("pla/details");
        if (plain != null) server.endpoint("pla/details", (form, reply) -> {
            Object data = plain.handle(form, reply);
            Map<String, Object> user = server.userOf(form);
            if (!(data instanceof Map) || user == null) return data;
            @SuppressWarnings("unchecked") Map<String, Object> view = (Map<String, Object>) data;
            Map<String, Object> post = server.posts.get(String.valueOf(view.get("id")));
            if (post != null && post.get("novel_data") != null) view.put("novel_data", seriesView(server, post, "novel_data", (String) user.get("id")));
            if (post != null && post.get("video_data") != null) view.put("video_data", seriesView(server, post, "video_data", (String) user.get("id")));
            return data;
        });
        server.endpoint("video/pay", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String uid = (String) user.get("id");
            Map<String, Object> order = server.paidOrder(form.get("order_no"), uid, "7");
            if (order == null) order = server.paidOrder(form.get("order_no"), uid, "8");
            if (order == null) return reply.fail("400", "The order is not paid");
            Map<String, Object> post = server.posts.get(String.valueOf(parameter(order, "placard_id")));
            if (post == null || post.get("7".equals(order.get("type")) ? "novel_data" : "video_data") == null) {
                return reply.fail("400", "No such chapter or episode");
            }
            if (order.put("bought", true) == null) {
                WalletEndpoints.earn(server, (String) post.get("uid"), (Double) order.get("total"), uid,
                        WalletEndpoints.KINDS.get(order.get("type")), (String) form.get("order_no"));
            }
            return "ok";
        });
    }

    /** A test's input: a series of chapters (itemType 4) or episodes (5), one post each, at this price each. */
    public static List<Map<String, Object>> addSeries(BackendServer server, String tribeId, String authorId, int itemType,
                                                      String name, double price, String... contents) {
        List<Map<String, Object>> series = new ArrayList<>();
        String seriesId = server.nextId();
        for (int i = 0; i < contents.length; i++) {
            Map<String, Object> post = server.addPost(tribeId, authorId, itemType, itemType == 4 ? "" : contents[i]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", seriesId);
            data.put("cover", server.url() + server.covers.get(0));
            data.put("collection", i + 1);
            data.put("price", price);
            if (itemType == 4) {
                data.put("novel_name", name);
                data.put("novel", contents[i]);
            } else {
                data.put("video_id", seriesId);
                data.put("video_name", name);
                data.put("collection", String.valueOf(i + 1));
                data.put("type", "1");
                data.put("pay_type", "1");
                data.put("video_url", server.url() + "/videos/" + post.get("id") + ".mp4");
                server.files.put(post.get("id") + ".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
                        0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            }
            post.put(itemType == 4 ? "novel_data" : "video_data", data);
            series.add(post);
        }
        return series;
    }

    /** The post's novel_data or video_data as this user sees it: is_pay, the series, and the text or address once readable. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> seriesView(BackendServer server, Map<String, Object> post, String key, String userId) {
        Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) post.get(key));
        boolean readable = userId.equals(post.get("uid")) || ((Number) data.get("price")).doubleValue() == 0 || bought(server, post, userId);
        data.put("is_pay", readable ? "1" : "0");
        if (!readable) data.remove("novel_data".equals(key) ? "novel" : "video_url");
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Map<String, Object> other : server.posts.values()) {
            Map<String, Object> item = (Map<String, Object>) other.get(key);
            if (item == null || !data.get("id").equals(item.get("id"))) continue;
            Map<String, Object> chapter = new LinkedHashMap<>();
            chapter.put("circle_id", other.get("circle_id"));
            chapter.put("placard_id", other.get("id"));
            chapter.put("collection", String.valueOf(item.get("collection")));
            if ("novel_data".equals(key)) chapter.put("collection_name", "第" + item.get("collection") + "章");
            chapters.add(chapter);
        }
        chapters.sort(Comparator.comparing(chapter -> Integer.valueOf((String) chapter.get("collection"))));
        data.put("all_collection_data", chapters);
        data.put("collections", String.valueOf(chapters.size()));
        data.put("placard_id", post.get("id"));
        data.put("circle_id", post.get("circle_id"));
        return data;
    }

    /** Whether video/pay took a paid order of this user for the post. */
    static boolean bought(BackendServer server, Map<String, Object> post, String userId) {
        for (Map<String, Object> order : server.orders.values()) {
            if (Boolean.TRUE.equals(order.get("bought")) && userId.equals(order.get("uid"))
                    && post.get("id").equals(String.valueOf(parameter(order, "placard_id")))) return true;
        }
        return false;
    }

    /** A field of the order's parameter (the Parameter map the payment screen sends with the order). */
    static Object parameter(Map<String, Object> order, String key) {
        Object parameter = order.get("parameter");
        if (parameter instanceof Map && ((Map<?, ?>) parameter).containsKey(key)) return ((Map<?, ?>) parameter).get(key);
        return order.get(key);
    }
}
