// Part of the backend stand-in (see BackendServer): the endpoints of publishing (topics, mentions, novels, video series, new posts, Qiniu uploads).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class PublishEndpoints {
    private PublishEndpoints() {
    }

    static void register(BackendServer server) {
        // topics: id, name, circle_id, uid (who created it); novels and video series: the CatalogueModel fields
        List<Map<String, Object>> topics = new CopyOnWriteArrayList<>();
        List<Map<String, Object>> novels = new CopyOnWriteArrayList<>();
        List<Map<String, Object>> series = new CopyOnWriteArrayList<>();
        // Qiniu: upload token -> the key it allows; uploaded videos by key
        Map<String, String> uploadTokens = new ConcurrentHashMap<>();
        Map<String, byte[]> videos = new ConcurrentHashMap<>();

        // master: the tribe owner's topics; owner: the caller's own topics (when the caller is not the owner)
        server.endpoint("topic/list", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(String.valueOf(form.get("circle_id")));
            if (tribe == null) return reply.fail("404", "No such tribe");
            List<Map<String, Object>> master = new ArrayList<>();
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> topic : topics) {
                if (!tribe.get("id").equals(topic.get("circle_id"))) continue;
                if (tribe.get("uid").equals(topic.get("uid"))) master.add(0, topicView(topic));
                else if (user.get("id").equals(topic.get("uid"))) own.add(0, topicView(topic));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("master", master);
            data.put("owner", own);
            return data;
        });
        server.endpoint("topic/newTopic", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(String.valueOf(form.get("circle_id")));
            if (tribe == null) return reply.fail("404", "No such tribe");
            String name = form.get("name");
            if (name == null || !name.matches("#[^#]+#")) return reply.fail("400", "A topic is named #text#");
            for (Map<String, Object> topic : topics) {
                if (tribe.get("id").equals(topic.get("circle_id")) && name.equals(topic.get("name"))) return topicView(topic);
            }
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("id", server.nextId());
            topic.put("name", name);
            topic.put("circle_id", tribe.get("id"));
            topic.put("uid", user.get("id"));
            topics.add(topic);
            return topicView(topic);
        });
        // clears the caller's own topics in the tribe
        server.endpoint("topic/delTopic", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            if (!server.tribes.containsKey(String.valueOf(form.get("circle_id")))) return reply.fail("404", "No such tribe");
            topics.removeIf(t -> t.get("circle_id").equals(form.get("circle_id")) && t.get("uid").equals(user.get("id")));
            return new LinkedHashMap<>();
        });
        // the tribe's members, a page at a time, or those whose in-tribe name holds the typed name
        server.endpoint("pla/ctUser", (form, reply) -> {
            if (server.userOf(form) == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(String.valueOf(form.get("circle_id")));
            if (tribe == null) return reply.fail("404", "No such tribe");
            @SuppressWarnings("unchecked")
            Map<String, String> members = (Map<String, String>) tribe.get("members");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> member : members.entrySet()) {
                if (form.containsKey("name") && !member.getValue().contains(form.get("name"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", member.getKey());
                row.put("circle_name", member.getValue());
                Map<String, Object> user = server.users.get(member.getKey());
                row.put("portrait", user == null ? "" : user.get("portrait"));
                row.put("role", tribe.get("uid").equals(member.getKey()) ? "1" : "5");
                list.add(row);
            }
            list.sort((a, b) -> (a.get("role") + ":" + a.get("uid")).compareTo(b.get("role") + ":" + b.get("uid")));
            if (form.containsKey("name")) return list;
            int page = Integer.parseInt(form.getOrDefault("page", "1"));
            int limit = Integer.parseInt(form.getOrDefault("limit", "30"));
            int from = Math.min(list.size(), Math.max(0, (page - 1) * limit));
            return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
        });
        server.endpoint("novel/all", (form, reply) -> {
            if (server.userOf(form) == null) return reply.fail("402", "Login expired");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", ofTribe(novels, form.get("circle_id")));
            return data;
        });
        // the tribe's series and an upload token for the key named (Qiniu's put policy: scope, deadline)
        server.endpoint("video/all", (form, reply) -> {
            if (server.userOf(form) == null) return reply.fail("402", "Login expired");
            String key = form.get("name");
            if (key == null || key.isEmpty()) return reply.fail("400", "No file name");
            Base64.Encoder base64 = Base64.getUrlEncoder();
            String policy = "{\"scope\":\"videos:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "standin:" + base64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                    + ":" + base64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            uploadTokens.put(token, key);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("list", ofTribe(series, form.get("circle_id")));
            return data;
        });
        server.endpoint("pla/post", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(String.valueOf(form.get("circle_id")));
            if (tribe == null) return reply.fail("404", "No such tribe");
            if (!server.isMember(tribe, (String) user.get("id"))) return reply.fail("403", "Join the tribe first");
            String type = String.valueOf(form.get("type"));
            String content = form.getOrDefault("content", "");
            if ("1".equals(type)) {
                List<String> pictures = form.containsKey("picture")
                        ? server.gson.fromJson(form.get("picture"), new TypeToken<List<String>>() { }.getType()) : new ArrayList<>();
                if (content.isEmpty() && pictures.isEmpty()) return reply.fail("400", "Empty post");
                Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) user.get("id"), pictures.isEmpty() ? 1 : 2, content);
                post.put("picture", pictures);
                post.put("topic", labels(server, form.get("topic")));
                post.put("ctuser", labels(server, form.get("ctuser")));
            } else if ("3".equals(type)) {
                JsonObject data = form.containsKey("novel_data") ? JsonParser.parseString(form.get("novel_data")).getAsJsonObject() : new JsonObject();
                String name = text(data, "novel_name");
                String chapter = text(data, "novel");
                if (content.isEmpty() || name.isEmpty() || chapter.isEmpty()) return reply.fail("400", "A chapter needs a novel, a title and text");
                Map<String, Object> novel = find(novels, text(data, "id"), tribe.get("id"));
                if (novel == null && !text(data, "id").isEmpty()) return reply.fail("404", "No such novel");
                if (novel == null) {
                    novel = catalogue(server, tribe, user, name, text(data, "price"));
                    novel.put("cover", text(data, "cover"));
                    novels.add(novel);
                }
                int number = Integer.parseInt(String.valueOf(novel.get("max_collection"))) + 1;
                novel.put("max_collection", String.valueOf(number));
                novel.put("max_collection_name", content);
                Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) user.get("id"), 4, content);
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", novel.get("id"));
                view.put("novel_name", novel.get("name"));
                view.put("cover", novel.get("cover"));
                view.put("novel", chapter);
                view.put("collection", number);
                view.put("price", Double.parseDouble(String.valueOf(novel.get("price"))));
                post.put("novel_data", view);
                post.put("collection", String.valueOf(number));
            } else if ("4".equals(type)) {
                JsonObject data = form.containsKey("video_data") ? JsonParser.parseString(form.get("video_data")).getAsJsonObject() : new JsonObject();
                String key = text(data, "video_url");
                if (!videos.containsKey(key)) return reply.fail("400", "The video was not uploaded");
                String name = text(data, "video_name");
                if (name.isEmpty() || !text(data, "collection").matches("[0-9]+") || !text(data, "collections").matches("[0-9]+")) {
                    return reply.fail("400", "A video needs a series name and its episode numbers");
                }
                int number = Integer.parseInt(text(data, "collection"));
                int total = Integer.parseInt(text(data, "collections"));
                if (number < 1 || number > total) return reply.fail("400", "No such episode");
                Map<String, Object> one = find(series, text(data, "id"), tribe.get("id"));
                if (one == null && !text(data, "id").isEmpty()) return reply.fail("404", "No such series");
                if (one == null) {
                    one = catalogue(server, tribe, user, name, text(data, "price"));
                    series.add(one);
                }
                one.put("price", text(data, "price"));
                one.put("pay_type", text(data, "pay_type"));
                one.put("collections", total);
                Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) user.get("id"), 5, content);
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", one.get("id"));
                view.put("video_name", one.get("name"));
                view.put("cover", text(data, "cover"));
                view.put("video_url", server.url() + "/qiniu/" + key);
                view.put("type", text(data, "type"));
                view.put("pay_type", one.get("pay_type"));
                view.put("price", Double.parseDouble(String.valueOf(one.get("price"))));
                view.put("collections", String.valueOf(total));
                view.put("collection", String.valueOf(number));
                view.put("circle_id", tribe.get("id"));
                view.put("placard_id", post.get("id"));
                post.put("video_data", view);
                post.put("collection", String.valueOf(number));
            } else {
                return reply.fail("400", "Unknown post type");
            }
            return null;
        });

        // Qiniu's form upload (multipart token, key, file) with a token video/all gave; the videos are read back by key
        server.server.createContext("/qiniu", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = BackendServer.readAll(exchange.getRequestBody());
            exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
            String name = path.startsWith("/qiniu/") ? path.substring(7) : "";
            if ("GET".equals(exchange.getRequestMethod()) && videos.containsKey(name)) {
                BackendServer.send(exchange, 200, "video/mp4", videos.get(name));
                return;
            }
            Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
            String reply;
            int status;
            if (!"POST".equals(exchange.getRequestMethod()) || !parts.containsKey("file")) {
                status = 400;
                reply = "{\"error\":\"no file\"}";
            } else if (!key.equals(uploadTokens.get(token))) {
                status = 401;
                reply = "{\"error\":\"bad token\"}";
            } else {
                videos.put(key, parts.get("file"));
                status = 200;
                reply = "{\"hash\":\"" + UUID.nameUUIDFromBytes(parts.get("file")) + "\",\"key\":\"" + key + "\"}";
            }
            BackendServer.send(exchange, status, "application/json", reply.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Map<String, Object> topicView(Map<String, Object> topic) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", topic.get("id"));
        view.put("name", topic.get("name"));
        return view;
    }

    private static List<Map<String, Object>> ofTribe(List<Map<String, Object>> catalogues, String tribeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> one : catalogues) if (one.get("circle_id").equals(tribeId)) list.add(one);
        return list;
    }

    private static Map<String, Object> find(List<Map<String, Object>> catalogues, String id, Object tribeId) {
        for (Map<String, Object> one : catalogues) if (one.get("id").equals(id) && one.get("circle_id").equals(tribeId)) return one;
        return null;
    }

    /** A new novel or video series (CatalogueModel fields). */
    private static Map<String, Object> catalogue(BackendServer server, Map<String, Object> tribe, Map<String, Object> user, String name, String price) {
        Map<String, Object> one = new LinkedHashMap<>();
        one.put("id", server.nextId());
        one.put("name", name);
        one.put("circle_id", tribe.get("id"));
        one.put("uid", user.get("id"));
        one.put("price", price.matches("[0-9]+(\\.[0-9]+)?") ? price : "0");
        one.put("pay_type", "1");
        one.put("collections", 0);
        one.put("max_collection", "0");
        one.put("max_collection_name", "");
        one.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
        return one;
    }

    private static String text(JsonObject data, String name) {
        return data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsString() : "";
    }

    /** The PostLabel list the app sends as JSON (id, name, type, start, end), or an empty list. */
    private static List<Map<String, Object>> labels(BackendServer server, String json) {
        if (json == null || json.isEmpty()) return new ArrayList<>();
        return server.gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** Every part of a multipart/form-data body by its name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int next = text.indexOf(boundary, start + boundary.length());
            int headerEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = text.substring(start, headerEnd);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                parts.put(name, text.substring(headerEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
            start = next;
        }
        return parts;
    }
}
