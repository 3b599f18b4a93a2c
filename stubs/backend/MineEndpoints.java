// Part of the backend stand-in (see BackendServer): the endpoints of "Mine" (profile changes, favorites, binding a phone).
package backend;

import java.util.Map;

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
    }
}
