// Part of the backend stand-in (see BackendServer): the endpoints of tribes (pay cycles, create, home, posts of a tribe, join, leave, profile, member card).
package backend;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TribeEndpoints {
    private TribeEndpoints() {
    }

    /** The pay cycles a paid tribe may charge by: id, name and length in days. */
    static final String[][] CYCLES = {{"1", "Month", "30"}, {"2", "Quarter", "91"}, {"3", "Year", "365"}};
    /** The tribe fields an owner may change with cirMod/modify. */
    static final List<String> EDITABLE = Arrays.asList("name", "slogan", "describe", "portrait", "background");

    static void register(BackendServer server) {
        // "<tribe id>/<user id>" -> when the user joined (ms); the orders already spent on a join
        Map<String, Long> joined = new ConcurrentHashMap<>();
        Set<String> spentOrders = ConcurrentHashMap.newKeySet();

        server.endpoint("cir/payconfig", (form, reply) -> {
            if (server.userOf(form) == null) return reply.fail("402", "Login expired");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] cycle : CYCLES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", cycle[0]);
                item.put("name", cycle[1]);
                list.add(item);
            }
            return list;
        });
        server.endpoint("cir/new", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String name = form.getOrDefault("name", "");
            if (name.isEmpty()) return reply.fail("400", "The name is missing");
            if (form.getOrDefault("describe", "").length() < 10) return reply.fail("400", "The intro is too short");
            if (form.getOrDefault("background", "").isEmpty()) return reply.fail("400", "The cover is missing");
            boolean known = false;
            for (Map<String, Object> category : server.categories) known |= category.get("id").equals(form.get("category_id"));
            if (!known) return reply.fail("400", "Unknown category");
            boolean paid = "1".equals(form.get("is_pay"));
            if (paid && (cycle(form.get("pay_config_id")) == null || !form.getOrDefault("cost", "").matches("[0-9]+")))
                return reply.fail("400", "A paid tribe needs a pay cycle and a price");
            Map<String, Object> tribe = server.addTribe((String) user.get("id"), name, paid, form.get("cost"));
            tribe.put("category_id", form.get("category_id"));
            tribe.put("describe", form.get("describe"));
            tribe.put("background", form.get("background"));
            tribe.put("portrait", form.get("background"));
            tribe.put("pay_config_id", paid ? form.get("pay_config_id") : "");
            joined.put(tribe.get("id") + "/" + user.get("id"), System.currentTimeMillis());
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("circle_id", tribe.get("id"));
            created.put("name", name);
            created.put("background", tribe.get("background"));
            return created;
        });
        server.endpoint("cir/home", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            String userId = (String) user.get("id");
            if (!server.isMember(tribe, userId)) return reply.fail("301", "Join the tribe first");
            Map<String, Object> home = view(server, tribe, userId);
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("circle_name", members(tribe).get(userId));
            member.put("role", userId.equals(tribe.get("uid")) ? "1" : "0");
            long since = joined.getOrDefault(tribe.get("id") + "/" + userId, 0L);
            member.put("term_time", date(since));
            String[] cycle = cycle((String) tribe.get("pay_config_id"));
            boolean forever = cycle == null || userId.equals(tribe.get("uid"));
            member.put("end_time", forever ? "-1" : date(since + Long.parseLong(cycle[2]) * 86400000L));
            home.put("memberInfo", member);
            home.put("now", date(System.currentTimeMillis()));
            List<Map<String, Object>> series = new ArrayList<>();
            for (Map<String, Object> post : posts(server, tribe)) {
                String[] id = series(post);
                if (id == null) continue;
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("id", id[0]);
                tab.put("name", id[1]);
                tab.put("type", String.valueOf(post.get("itemType")));
                if (!series.contains(tab)) series.add(tab);
            }
            home.put("videoAndnovel", series);
            return home;
        });
        server.endpoint("cir/placard", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            if (!server.isMember(tribe, (String) user.get("id"))) return reply.fail("301", "Join the tribe first");
            String type = form.getOrDefault("type", "0");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> post : posts(server, tribe)) {
                String[] series = series(post);
                boolean inTab = "0".equals(type) || type.equals(String.valueOf(post.get("itemType")))
                        && series != null && series[0].equals(form.get("deputy_id"));
                if (inTab) list.add(server.postView(post, (String) user.get("id")));
            }
            int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
            int limit = Math.max(1, Integer.parseInt(form.getOrDefault("limit", "30")));
            return list.subList(Math.min(list.size(), (page - 1) * limit), Math.min(list.size(), page * limit));
        });
        server.endpoint("cir/docstoc", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            Map<String, Object> info = view(server, tribe, (String) user.get("id"));
            Map<String, Object> owner = server.users.get(String.valueOf(tribe.get("uid")));
            info.put("masterName", owner.get("nickname"));
            info.put("masterPortrait", owner.get("portrait"));
            int essence = 0;
            for (Map<String, Object> post : posts(server, tribe)) if ("1".equals(post.get("is_essence"))) essence++;
            info.put("essenceNum", String.valueOf(essence));
            List<Map<String, Object>> portraits = new ArrayList<>();
            for (String id : members(tribe).keySet()) {
                Map<String, Object> portrait = new LinkedHashMap<>();
                portrait.put("portrait", server.users.get(id).get("portrait"));
                portraits.add(portrait);
            }
            info.put("member_portraits", portraits);
            return info;
        });
        server.endpoint("cir/join", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            String userId = (String) user.get("id");
            if (server.isMember(tribe, userId)) return reply.fail("400", "Already a member");
            if ("1".equals(tribe.get("is_pay"))) {
                String orderNo = form.get("order_no");
                Map<String, Object> order = server.paidOrder(orderNo, userId, "5");
                if (order == null || !tribe.get("id").equals(circleOf(server, order)) || spentOrders.contains(orderNo))
                    return reply.fail("403", "This tribe charges to join: pay first");
                spentOrders.add(orderNo);
            }
            members(tribe).put(userId, (String) user.get("nickname"));
            joined.put(tribe.get("id") + "/" + userId, System.currentTimeMillis());
            reply.message = "Joined";
            return "";
        });
        server.endpoint("cir/signOut", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            String userId = (String) user.get("id");
            if (!server.isMember(tribe, userId)) return reply.fail("400", "Not a member");
            if (userId.equals(tribe.get("uid"))) return reply.fail("400", "The owner can't leave the tribe");
            members(tribe).remove(userId);
            joined.remove(tribe.get("id") + "/" + userId);
            reply.message = "Left the tribe";
            return null;
        });
        server.endpoint("cirMod/modify", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            if (!user.get("id").equals(tribe.get("uid"))) return reply.fail("403", "Only the owner can change the tribe");
            int changed = 0;
            for (String field : EDITABLE) {
                String value = form.get(field);
                if (value == null) continue;
                if (value.isEmpty()) return reply.fail("400", "The " + field + " is empty");
                tribe.put(field, value);
                changed++;
            }
            if (changed == 0) return reply.fail("400", "Nothing to change");
            for (Map<String, Object> post : posts(server, tribe)) post.put("circle_name", tribe.get("name"));
            return null;
        });
        server.endpoint("cirMe/personalInfo", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            String userId = (String) user.get("id");
            if (!server.isMember(tribe, userId)) return reply.fail("301", "Join the tribe first");
            int posts = 0, likes = 0;
            for (Map<String, Object> post : posts(server, tribe)) {
                if (!userId.equals(post.get("uid"))) continue;
                posts++;
                likes += ((Set<?>) post.get("supporters")).size();
            }
            long since = joined.getOrDefault(tribe.get("id") + "/" + userId, System.currentTimeMillis());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("already_time", (int) ((System.currentTimeMillis() - since) / 86400000L) + 1);
            info.put("pla_count", posts);
            info.put("super_count", likes);
            info.put("circle_name", members(tribe).get(userId));
            return info;
        });
        server.endpoint("cirMe/editCircleName", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> tribe = server.tribes.get(form.getOrDefault("circle_id", ""));
            if (tribe == null) return reply.fail("404", "No such tribe");
            String userId = (String) user.get("id");
            if (!server.isMember(tribe, userId)) return reply.fail("301", "Join the tribe first");
            String name = form.getOrDefault("circle_name", "");
            if (name.isEmpty()) return reply.fail("400", "The name is empty");
            members(tribe).put(userId, name);
            reply.message = "Name changed";
            return null;
        });
    }

    /** The tribe as its home and join card show it: tribeView without the Tribe tab's record of visits. */
    static Map<String, Object> view(BackendServer server, Map<String, Object> tribe, String userId) {
        Map<String, Object> view = server.tribeView(tribe, userId);
        view.remove("visits");
        return view;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> members(Map<String, Object> tribe) {
        return (Map<String, String>) tribe.get("members");
    }

    /** The tribe's posts, newest first. */
    static List<Map<String, Object>> posts(BackendServer server, Map<String, Object> tribe) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : server.posts.values()) if (tribe.get("id").equals(post.get("circle_id"))) list.add(post);
        list.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("id")), Long.parseLong((String) a.get("id"))));
        return list;
    }

    /** The novel or video series (id, name) a post belongs to, or null. */
    static String[] series(Map<String, Object> post) {
        Object data = post.get(Integer.valueOf(4).equals(post.get("itemType")) ? "novel_data" : "video_data");
        if (!(data instanceof Map)) return null;
        Map<?, ?> map = (Map<?, ?>) data;
        Object id = map.containsKey("novel") ? map.get("novel") : map.get("video_id");
        Object name = map.containsKey("novel_name") ? map.get("novel_name") : map.get("video_name");
        return id == null ? null : new String[]{String.valueOf(id), String.valueOf(name)};
    }

    static String[] cycle(String id) {
        for (String[] cycle : CYCLES) if (cycle[0].equals(id)) return cycle;
        return null;
    }

    /** The circle_id an order pays for: its parameter, kept as a map or as the JSON the app sent. */
    static Object circleOf(BackendServer server, Map<String, Object> order) {
        Object parameter = order.get("parameter");
        if (parameter instanceof String) {
            parameter = server.gson.fromJson((String) parameter, new TypeToken<Map<String, Object>>() { }.getType());
        }
        return parameter instanceof Map ? ((Map<?, ?>) parameter).get("circle_id") : null;
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
