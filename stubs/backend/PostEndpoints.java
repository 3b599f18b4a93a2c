// Part of the backend stand-in (see BackendServer): the endpoints of posts (details, comments, likes, collections, tips, delete, report).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A post keeps, beside the PostsModel fields: "supporters", "collectors" (user ids), "comments"
 * (each: id, uid, placard_id, circle_id, content, picture, to_comment_id, is_anonymous,
 * is_privacy, created_at, "supporters"), "rewards" (each: uid, integral, comment_id,
 * is_anonymous, order_no) and "reports" (each: uid, reason, type, id).
 */
final class PostEndpoints {
    /** The random tip amounts pla/details offers when the post names none of its own. */
    static final String TIP_AMOUNTS = "5,10,20";

    private PostEndpoints() {
    }

    static void register(BackendServer server) {
        server.endpoint("pla/details", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> post = server.posts.get(String.valueOf(form.get("placard_id")));
            if (post == null) return reply.fail("404", "The post no longer exists");
            return details(server, post, (String) user.get("id"));
        });
        server.endpoint("pla/oneComment", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> post = server.posts.get(String.valueOf(form.get("placard_id")));
            if (post == null) return reply.fail("404", "The post no longer exists");
            int page = number(form.get("page"), 1);
            int limit = number(form.get("comment_limit"), 10);
            if (page < 1 || limit < 1) return reply.fail("400", "Invalid page");
            String uid = (String) user.get("id");
            List<Map<String, Object>> firsts = new ArrayList<>();
            for (Map<String, Object> comment : comments(post)) {
                if ("0".equals(comment.get("to_comment_id")) && visible(post, comment, uid)) firsts.add(comment);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * limit; i < firsts.size() && i < page * limit; i++) {
                Map<String, Object> view = commentView(server, post, firsts.get(i), uid);
                List<Map<String, Object>> replies = new ArrayList<>();
                for (Map<String, Object> comment : comments(post)) {
                    if (firsts.get(i).get("id").equals(comment.get("to_comment_id")) && visible(post, comment, uid)) {
                        replies.add(commentView(server, post, comment, uid));
                    }
                }
                view.put("reply", replies);
                list.add(view);
            }
            return list;
        });
        server.endpoint("com/newComment", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> post = server.posts.get(String.valueOf(form.get("placard_id")));
            if (post == null) return reply.fail("404", "The post no longer exists");
            Map<String, Object> tribe = server.tribes.get(String.valueOf(post.get("circle_id")));
            if (!server.isMember(tribe, (String) user.get("id"))) return reply.fail("403", "Join the tribe first");
            String content = form.getOrDefault("content", "");
            String picture = form.getOrDefault("picture", "");
            if (content.trim().isEmpty() && picture.isEmpty()) return reply.fail("400", "Empty comment");
            String to = form.getOrDefault("to_comment_id", "0");
            if (!"0".equals(to) && comment(post, to) == null) return reply.fail("404", "The comment no longer exists");
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", server.nextId());
            comment.put("uid", user.get("id"));
            comment.put("placard_id", post.get("id"));
            comment.put("circle_id", post.get("circle_id"));
            comment.put("content", content);
            comment.put("picture", picture);
            comment.put("to_comment_id", to);
            comment.put("is_anonymous", "1".equals(form.get("is_anonymous")) ? "1" : "0");
            comment.put("is_privacy", "1".equals(form.get("is_privacy")) ? "1" : "0");
            comment.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            comment.put("supporters", ConcurrentHashMap.newKeySet());
            comments(post).add(comment);
            return null;
        });
        server.endpoint("pla/support", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String id = String.valueOf(form.get("id"));
            Map<String, Object> post = server.posts.get(id);
            Map<String, Object> target = post;
            if ("2".equals(form.get("type"))) {
                post = postOfComment(server, id);
                target = post == null ? null : comment(post, id);
            } else if (!"1".equals(form.get("type"))) {
                return reply.fail("400", "Unknown type");
            }
            if (target == null) return reply.fail("404", "No such post or comment");
            if (!server.isMember(server.tribes.get(String.valueOf(post.get("circle_id"))), (String) user.get("id"))) {
                return reply.fail("403", "Join the tribe first");
            }
            if (!"1".equals(form.get("status")) && !"0".equals(form.get("status"))) return reply.fail("400", "Unknown status");
            @SuppressWarnings("unchecked")
            Set<String> supporters = (Set<String>) target.get("supporters");
            if ("1".equals(form.get("status"))) supporters.add((String) user.get("id"));
            else supporters.remove(user.get("id"));
            return String.valueOf(supporters.size());
        });
        server.endpoint("pla/collection", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> post = server.posts.get(String.valueOf(form.get("placard_id")));
            if (post == null) return reply.fail("404", "The post no longer exists");
            if (!"1".equals(form.get("type")) && !"0".equals(form.get("type"))) return reply.fail("400", "Unknown type");
            @SuppressWarnings("unchecked")
            Set<String> collectors = (Set<String>) post.get("collectors");
            if ("1".equals(form.get("type"))) collectors.add((String) user.get("id"));
            else collectors.remove(user.get("id"));
            reply.message = "1".equals(form.get("type")) ? "Collected" : "Collection cancelled";
            return null;
        });
        server.endpoint("pla/delPlacard", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> post = server.posts.get(String.valueOf(form.get("placard_id")));
            if (post == null) return reply.fail("404", "The post no longer exists");
            Map<String, Object> tribe = server.tribes.get(String.valueOf(post.get("circle_id")));
            if (!user.get("id").equals(post.get("uid")) && !user.get("id").equals(tribe.get("uid"))) {
                return reply.fail("403", "Only the author or the tribe's creator may delete it");
            }
            server.posts.remove(post.get("id"));
            reply.message = "Deleted";
            return null;
        });
        server.endpoint("rew/RewardInt", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> order = server.paidOrder(form.get("order_no"), (String) user.get("id"), "4");
            if (order == null) return reply.fail("400", "The order is not paid");
            if (order.putIfAbsent("rewarded", true) != null) return reply.fail("400", "The order was used already");
            @SuppressWarnings("unchecked")
            Map<String, String> parameter = (Map<String, String>) order.get("parameter");
            boolean toComment = "2".equals(parameter.get("status"));
            Map<String, Object> post = toComment ? postOfComment(server, parameter.get("comment_id"))
                    : server.posts.get(String.valueOf(parameter.get("placard_id")));
            if (post == null) {
                order.remove("rewarded");
                return reply.fail("404", "No such post or comment");
            }
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("uid", user.get("id"));
            reward.put("integral", parameter.get("integral"));
            reward.put("comment_id", toComment ? parameter.get("comment_id") : "");
            reward.put("is_anonymous", "1".equals(form.get("is_anonymous")) ? "1" : "0");
            reward.put("order_no", form.get("order_no"));
            rewards(post).add(reward);
            // the tipped user: the commenter for a comment's tip, else the post's author
            Object tipped = toComment ? comment(post, parameter.get("comment_id")).get("uid") : post.get("uid");
            WalletEndpoints.earn(server, (String) tipped, (Double) order.get("total"),
                    "1".equals(reward.get("is_anonymous")) ? null : (String) user.get("id"),
                    WalletEndpoints.KINDS.get("4"), (String) form.get("order_no"));
            return "ok";
        });
        server.endpoint("mem/report", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String reason = form.getOrDefault("reason", "");
            if (reason.trim().isEmpty()) return reply.fail("400", "Pick a reason");
            String id = String.valueOf(form.get("id"));
            Map<String, Object> post = "2".equals(form.get("type")) ? postOfComment(server, id) : server.posts.get(id);
            if (post == null) return reply.fail("404", "No such post or comment");
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("uid", user.get("id"));
            report.put("reason", reason);
            report.put("type", form.get("type"));
            report.put("id", id);
            reports(post).add(report);
            reply.message = "Reported";
            return null;
        });
    }

    /** pla/details: the post's own fields (novel_data, video_data...), its counts and this user's state. */
    static Map<String, Object> details(BackendServer server, Map<String, Object> post, String uid) {
        Map<String, Object> view = server.postView(post, uid);
        view.remove("rewards");
        view.remove("reports");
        Map<String, Object> tribe = server.tribes.get(String.valueOf(post.get("circle_id")));
        view.put("is_join", server.isMember(tribe, uid) ? "1" : "0");
        view.put("placardUInfo", role(tribe, String.valueOf(post.get("uid"))));
        view.put("userRole", role(tribe, uid));
        view.putIfAbsent("is_essence", "0");
        view.putIfAbsent("is_task", "0");
        view.putIfAbsent("is_anonymous", "0");
        view.putIfAbsent("random", TIP_AMOUNTS);
        List<Map<String, Object>> tippers = new ArrayList<>();
        for (Map<String, Object> reward : rewards(post)) {
            if (!"".equals(reward.get("comment_id"))) continue;
            Map<String, Object> tipper = new LinkedHashMap<>();
            Map<String, Object> who = server.users.get(String.valueOf(reward.get("uid")));
            tipper.put("portrait", "1".equals(reward.get("is_anonymous")) || who == null ? "" : who.get("portrait"));
            tippers.add(tipper);
        }
        view.put("manyReward", tippers);
        Map<String, Object> tribeView = server.tribeView(tribe, uid);
        Map<String, Object> circleData = new LinkedHashMap<>();
        for (String key : new String[] {"background", "portrait", "masterName", "member_count", "is_pay", "cost"}) {
            circleData.put(key, tribeView.get(key));
        }
        view.put("circleData", circleData);
        return view;
    }

    /** A comment as CommentFirstlyModel reads it: circle_name is the commenter's in-tribe name. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> commentView(BackendServer server, Map<String, Object> post, Map<String, Object> comment, String uid) {
        Map<String, Object> view = new LinkedHashMap<>(comment);
        Set<String> supporters = (Set<String>) view.remove("supporters");
        Map<String, Object> tribe = server.tribes.get(String.valueOf(post.get("circle_id")));
        String author = String.valueOf(comment.get("uid"));
        Map<String, Object> who = server.users.get(author);
        boolean anonymous = "1".equals(comment.get("is_anonymous"));
        String name = ((Map<String, String>) tribe.get("members")).get(author);
        view.put("circle_name", anonymous ? "Anonymous" : name != null ? name : who == null ? "" : who.get("nickname"));
        view.put("portrait", anonymous || who == null ? "" : who.get("portrait"));
        view.put("role", role(tribe, author));
        view.put("support_down", supporters.size());
        view.put("is_support", supporters.contains(uid) ? "1" : "0");
        Map<String, Object> to = comment(post, String.valueOf(comment.get("to_comment_id")));
        if (to != null) view.put("to_comment_content", to.get("content"));
        return view;
    }

    /** A private comment shows only to its writer and to the post's author. */
    static boolean visible(Map<String, Object> post, Map<String, Object> comment, String uid) {
        return !"1".equals(comment.get("is_privacy")) || uid.equals(comment.get("uid")) || uid.equals(post.get("uid"));
    }

    /** "1" the tribe's creator, "5" a member, "0" not in the tribe. */
    static String role(Map<String, Object> tribe, String uid) {
        return uid.equals(tribe.get("uid")) ? "1" : ((Map<?, ?>) tribe.get("members")).containsKey(uid) ? "5" : "0";
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> comments(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.get("comments");
    }

    static Map<String, Object> comment(Map<String, Object> post, String id) {
        for (Map<String, Object> comment : comments(post)) if (comment.get("id").equals(id)) return comment;
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rewards(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.computeIfAbsent("rewards", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reports(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.computeIfAbsent("reports", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    /** The post that holds this comment, or null. */
    static Map<String, Object> postOfComment(BackendServer server, String commentId) {
        for (Map<String, Object> post : server.posts.values()) if (comment(post, commentId) != null) return post;
        return null;
    }

    static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
