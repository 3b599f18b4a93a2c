// Part of the backend stand-in (see BackendServer): the endpoints of posts (details, comments, likes, collections, tips, delete, report).
package backend;

final class PostEndpoints {
    private PostEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
