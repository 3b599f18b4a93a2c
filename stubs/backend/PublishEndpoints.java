// Part of the backend stand-in (see BackendServer): the endpoints of publishing (topics, mentions, novels, video series, new posts, Qiniu uploads).
package backend;

final class PublishEndpoints {
    private PublishEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
