// Part of the backend stand-in (see BackendServer): the endpoints of the main screen, the home and tribe tabs (recommended posts, feed, hot tribes, tribe lists, the version download).
package backend;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
