// Part of the backend stand-in (see BackendServer): the endpoints of novels and videos (chapters, episodes, buying them, the video file).
package backend;

final class NovelVideoEndpoints {
    private NovelVideoEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
