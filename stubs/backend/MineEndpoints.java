// Part of the backend stand-in (see BackendServer): the endpoints of "Mine" (profile changes, favorites, binding a phone).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(BackendServer server) {
        // Keeps each of portrait, nickname, sex and signature the app sends; mem/info then returns them.
        server.endpoint("mem/modify", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String nickname = form.get("nickname");
            if (nickname != null && nickname.trim().isEmpty()) return reply.fail("400", "Nickname is empty");
            String sex = form.get("sex");
            if (sex != null && !sex.matches("[123]")) return reply.fail("400", "Unknown sex");
            for (String field : new String[]{"portrait", "nickname", "sex", "signature"}) {
                if (form.containsKey(field)) user.put(field, form.get(field));
            }
            reply.message = "Saved";
            return null;
        });
        // The posts the user collected (pla/collection fills each post's "collectors"), newest first, by page and limit.
        server.endpoint("mem/collection", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            int page = Integer.parseInt(form.getOrDefault("page", "1"));
            int limit = Integer.parseInt(form.getOrDefault("limit", "30"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> post : server.posts.values()) {
                if (((Set<?>) post.get("collectors")).contains(user.get("id"))) list.add(server.postView(post, (String) user.get("id")));
            }
            list.sort(Comparator.comparing((Map<String, Object> post) -> Integer.parseInt((String) post.get("id"))).reversed());
            int from = Math.min(list.size(), Math.max(0, page - 1) * limit);
            return list.subList(from, Math.min(list.size(), from + limit));
        });
        // Binds the phone the SMS code was sent to (sms/send), once the code matches.
        server.endpoint("bindingPhone", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String phone = form.get("phone");
            String code = server.smsCodes.get(phone == null ? "" : phone);
            if (code == null || !code.equals(form.get("code"))) return reply.fail("400", "Wrong verification code");
            Map<String, Object> owner = server.findUser("phone", phone);
            if (owner != null && owner != user) return reply.fail("400", "Phone already bound");
            server.smsCodes.remove(phone);
            user.put("phone", phone);
            return null;
        });
    }
}
